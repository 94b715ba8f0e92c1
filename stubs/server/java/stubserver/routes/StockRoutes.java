// Stand-in backend routes (not the real server): stationary, items/devices.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashSet;
import java.util.Set;

import static stubserver.routes.CoreRoutes.status;
import static stubserver.routes.CoreRoutes.text;

public final class StockRoutes {

    private static final String BASE = "/services/api/";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("y-M-d");

    private StockRoutes() {
    }

    public static void register(StubServer s) {
        // stationary, items/devices
        s.route("POST", BASE + "stationaryrequest/stationaryItems", r -> {
            if (r.user() == null) return status("status", false, "Session expired");
            JsonObject reply = status("status", true, "");
            reply.add("itemlists", s.list("stationary_items"));
            return reply;
        });
        s.route("POST", BASE + "stationaryrequest/stationaryrequestdetails", r -> {
            if (r.user() == null) return status("status", false, "Session expired");
            JsonObject body = r.body();
            JsonArray details = new JsonArray();
            for (JsonElement element : s.list("stationary_requests")) {
                JsonObject request = element.getAsJsonObject();
                if (!inRange(requestDate(request), text(body, "from_date"), text(body, "end_date"))
                        || !matches(text(body, "location"), text(request, "location"))
                        || !matches(text(body, "item_name"), text(request, "name"))) continue;
                JsonObject detail = new JsonObject();
                for (String key : new String[]{"machine_code", "name", "user_id", "user_comments", "request_qty", "priority",
                        "received", "received_qty", "received_by", "received_date", "location", "remark"}) {
                    detail.add(key, request.get(key));
                }
                detail.addProperty("request_date", requestDate(request).toString());
                details.add(detail);
            }
            if (details.size() == 0) return status("status", false, "No stationary requests found");
            JsonObject reply = status("status", true, "");
            reply.add("stationaryrequdetails", details);
            return reply;
        });
        s.route("POST", BASE + "stationaryusername/stationaryrequestdetails", r -> {
            if (r.user() == null) return status("status", false, "Session expired");
            String userName = text(r.body(), "username");
            JsonObject reply = requests(s.list("stationary_requests"), "user_id", "name", new JsonObject(), userName, "");
            if (userName.isEmpty()) reply.remove("requestlist");
            else reply.remove("usernameslists");
            return reply;
        });
        s.route("POST", BASE + "stationaryitemapprove/approve", r -> {
            JsonObject user = r.user();
            if (user == null) return status("status", false, "Session expired");
            for (JsonElement element : s.list("stationary_requests")) {
                JsonObject request = element.getAsJsonObject();
                if (!text(request, "id").equals(text(r.body(), "id"))) continue;
                if (request.get("approved").getAsBoolean()) return status("status", false, "Already approved");
                request.addProperty("approved", true);
                request.addProperty("received", "True");
                request.addProperty("received_qty", text(request, "request_qty"));
                request.addProperty("received_by", text(user, "user_id"));
                request.addProperty("received_date", LocalDate.now().toString());
                return status("status", true, "Approved " + text(request, "name") + " for " + text(request, "user_id"));
            }
            return status("status", false, "Request not found");
        });
        s.route("GET", BASE + "locationitem/locationrequest", r -> {
            JsonArray locations = new JsonArray();
            for (JsonElement element : s.list("locations")) {
                JsonObject location = new JsonObject();
                location.addProperty("loactionid", text(element.getAsJsonObject(), "id"));
                location.addProperty("location", text(element.getAsJsonObject(), "name"));
                locations.add(location);
            }
            JsonObject reply = status("status", true, "");
            reply.add("ATPlocation", locations);
            return reply;
        });
        s.route("GET", BASE + "Item/itemsrequest", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement element : s.list("stationary_items")) {
                JsonObject item = new JsonObject();
                item.addProperty("ItemId", text(element.getAsJsonObject(), "id"));
                item.addProperty("Items", text(element.getAsJsonObject(), "item_name"));
                items.add(item);
            }
            JsonObject reply = status("status", true, "");
            reply.add("ATPItemRecord", items);
            return reply;
        });
        s.route("GET", BASE + "locationitemstatus/statusrequest", r -> {
            JsonObject reply = status("status", true, "");
            reply.add("statuslist", s.list("stationary_statuses"));
            return reply;
        });
        s.route("POST", BASE + "StationaryMovement/stationaryrequestdetails", r -> {
            JsonObject body = r.body();
            String item = text(body, "item").equals("0") ? "" : text(body, "item");
            String itemStatus = text(body, "status").equals("0") ? "" : text(body, "status");
            JsonArray details = new JsonArray();
            for (JsonElement element : s.list("stationary_movements")) {
                JsonObject movement = element.getAsJsonObject();
                String location = text(body, "location");
                if (!location.isEmpty() && !location.equals(text(movement, "from")) && !location.equals(text(movement, "to"))
                        || !matches(item, text(movement, "item_id")) || !matches(itemStatus, text(movement, "status_id"))) continue;
                JsonObject detail = new JsonObject();
                for (String key : new String[]{"id", "description", "quantity", "reason", "purpose", "respons_person"}) {
                    detail.addProperty(key, text(movement, key));
                }
                detail.addProperty("from", name(s.list("locations"), "id", text(movement, "from"), "name"));
                detail.addProperty("to", name(s.list("locations"), "id", text(movement, "to"), "name"));
                detail.addProperty("date", requestDate(movement).toString());
                detail.addProperty("item_name", name(s.list("stationary_items"), "id", text(movement, "item_id"), "item_name"));
                detail.addProperty("item_status", name(s.list("stationary_statuses"), "statusid", text(movement, "status_id"), "statusname"));
                details.add(detail);
            }
            if (details.size() == 0) return status("status", false, "No stationary movement found");
            JsonObject reply = status("status", true, "");
            reply.add("stationarymovementdetails", details);
            return reply;
        });
        s.route("POST", BASE + "itemrequestlists/deviceItems", r -> {
            if (r.user() == null) return status("status", false, "Session expired");
            JsonObject reply = status("status", true, "");
            reply.add("itemlists", s.list("device_items"));
            return reply;
        });
        // Device requests: the username path answers the requesting users and their requests, the
        // lists path the requests only; both filter by whatever the body holds.
        s.route("POST", BASE + "itemrequestusername/itemrequestdetails", r -> {
            if (r.user() == null) return status("status", false, "Session expired");
            return deviceRequests(s, r.body());
        });
        s.route("POST", BASE + "itemrequestlists/itemrequestdetails", r -> {
            if (r.user() == null) return status("status", false, "Session expired");
            JsonObject reply = deviceRequests(s, r.body());
            reply.remove("usernameslists");
            return reply;
        });
    }

    private static JsonObject deviceRequests(StubServer s, JsonObject body) {
        String userName = text(body, "username").isEmpty() ? text(body, "user_name") : text(body, "username");
        String item = text(body, "item_name").isEmpty() ? text(body, "item") : text(body, "item_name");
        return requests(s.list("device_requests"), "user_name", "item_name", body, userName, item);
    }

    /**
     * The requests matching the body's dates and location and the given user and item, as
     * requestlist rows, with their distinct requesters as usernameslists.
     */
    private static JsonObject requests(JsonArray all, String userKey, String itemKey, JsonObject body, String userName, String item) {
        JsonArray requestList = new JsonArray();
        Set<String> users = new LinkedHashSet<>();
        for (JsonElement element : all) {
            JsonObject request = element.getAsJsonObject();
            if (!inRange(requestDate(request), text(body, "from_date"), text(body, "end_date"))
                    || !matches(text(body, "location"), text(request, "location"))
                    || !matches(userName, text(request, userKey)) || !matches(item, text(request, itemKey))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", text(request, "id"));
            row.addProperty("user_name", text(request, userKey));
            row.addProperty("location", text(request, "location"));
            row.addProperty("request_date", requestDate(request).toString());
            row.addProperty("approved", request.get("approved").getAsBoolean());
            row.addProperty("item_name", text(request, itemKey));
            requestList.add(row);
            users.add(text(request, userKey));
        }
        if (requestList.size() == 0) return status("status", false, "No requests found");
        JsonArray names = new JsonArray();
        for (String user : users) {
            JsonObject name = new JsonObject();
            name.addProperty("id", String.valueOf(names.size() + 1));
            name.addProperty("user_name", user);
            names.add(name);
        }
        JsonObject reply = status("status", true, "");
        reply.add("usernameslists", names);
        reply.add("requestlist", requestList);
        return reply;
    }

    /** Seeded records carry their age in days; the date is counted back from today. */
    private static LocalDate requestDate(JsonObject record) {
        return LocalDate.now().minusDays(record.get("days_ago").getAsLong());
    }

    /** Dates arrive as yyyy-MM-dd or unpadded y-M-d; an empty bound is no bound. */
    private static boolean inRange(LocalDate date, String from, String to) {
        return (from.isEmpty() || !date.isBefore(LocalDate.parse(from, DATE)))
                && (to.isEmpty() || !date.isAfter(LocalDate.parse(to, DATE)));
    }

    private static boolean matches(String wanted, String value) {
        return wanted.isEmpty() || wanted.equalsIgnoreCase(value);
    }

    private static String name(JsonArray records, String idKey, String id, String nameKey) {
        for (JsonElement element : records) {
            if (text(element.getAsJsonObject(), idKey).equals(id)) return text(element.getAsJsonObject(), nameKey);
        }
        return "";
    }
}
