// Stand-in backend routes (not the real server): fault finding; its form reads the ticketing lists (support types and staff).
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;

import static stubserver.routes.CoreRoutes.find;
import static stubserver.routes.CoreRoutes.status;
import static stubserver.routes.CoreRoutes.text;

public final class FaultRoutes {

    private static final String BASE = "/services/api/";
    /** Roles the dashboard opens the employees' lists for; only they approve. */
    static final List<String> HIGH_AUTHORITY = Arrays.asList("Admin", "GM Adm", "BM", "Accountant", "DGM");
    static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private FaultRoutes() {
    }

    public static void register(StubServer s) {
        seedDaysAgo(s.list("faults"), "ATP_FAULT_CREATED_ON", "ApprovedDate");
        s.route("GET", BASE + "ATPFaultFinding/loadFaultLocations", r -> {
            JsonObject user = r.user();
            if (user == null) return status("responsestatus", false, "Session expired");
            List<String> areas = Arrays.asList(text(user, "area_ids").split(","));
            JsonArray locations = new JsonArray();
            for (JsonElement element : s.list("locations")) {
                JsonObject location = element.getAsJsonObject();
                if (text(user, "area_ids").isEmpty() || areas.contains(areaOf(s, location))) {
                    JsonObject row = new JsonObject();
                    row.add("locatioName", location.get("name"));
                    row.add("machineCode", location.get("machine_code"));
                    locations.add(row);
                }
            }
            JsonObject reply = status("responsestatus", true, "");
            reply.add("FaultLocations", locations);
            return reply;
        });
        s.route("POST", BASE + "ATPFaultFinding/CreateEmployeeFault", r -> {
            JsonObject user = r.user();
            if (user == null) return status("responsestatus", false, "Session expired");
            JsonObject body = r.body();
            if (text(body, "ATP_FAULT_TYPE").isEmpty() || find(s.list("ticket_types"), "ID", text(body, "ATP_FAULT_FAULT_TYPE")) == null
                    || TicketingRoutes.staffUser(s, text(body, "ATP_FAULT_RESP_PERSON")).isEmpty()
                    || find(s.list("locations"), "machine_code", text(body, "ATP_FAULT_LOCATION")) == null) {
                return status("responsestatus", false, "Fault name, category, responsible person and location are required");
            }
            JsonObject fault = new JsonObject();
            fault.addProperty("ATP_FAULT_ID", s.nextId("fault"));
            for (String key : new String[]{"ATP_FAULT_TYPE", "ATP_FAULT_DESC", "ATP_FAULT_REFNO", "ATP_FAULT_LOCATION"}) {
                fault.addProperty(key, text(body, key));
            }
            fault.addProperty("ATP_FAULT_FAULT_TYPE", body.get("ATP_FAULT_FAULT_TYPE").getAsInt());
            fault.addProperty("ATP_FAULT_RESP_PERSON", body.get("ATP_FAULT_RESP_PERSON").getAsInt());
            fault.addProperty("ATP_FAULT_ISACTIVE", true);
            fault.addProperty("ATP_FAULT_ISAPPROVED", false);
            fault.addProperty("ATP_FAULT_CREATED_BY", text(user, "user_id"));
            fault.addProperty("ATP_FAULT_CREATED_ON", LocalDateTime.now().format(TIMESTAMP));
            s.list("faults").add(fault);
            return status("responsestatus", true, "Fault reported");
        });
        s.route("POST", BASE + "ATPFaultFinding/loadFaultFindingData", r -> {
            JsonObject user = r.user();
            if (user == null) return status("responsestatus", false, "Session expired");
            JsonObject body = r.body();
            boolean mine = body.has("ismyfault") && body.get("ismyfault").getAsBoolean();
            JsonArray records = new JsonArray();
            for (JsonElement element : s.list("faults")) {
                JsonObject fault = element.getAsJsonObject();
                if (mine && !text(fault, "ATP_FAULT_CREATED_BY").equals(text(user, "user_id"))) continue;
                if (!inRange(text(fault, "ATP_FAULT_CREATED_ON"), text(body, "fromdate"), text(body, "todate"))) continue;
                records.add(record(s, fault));
            }
            JsonObject reply = status("responsestatus", true, "");
            reply.add("faultFindRecords", records);
            return reply;
        });
        s.route("POST", BASE + "ATPFaultFinding/ApproveEmployeeFault", r -> {
            JsonObject user = r.user();
            if (user == null) return status("responsestatus", false, "Session expired");
            if (!HIGH_AUTHORITY.contains(text(user, "role_name"))) {
                return status("responsestatus", false, "Only a higher authority can approve a fault");
            }
            JsonObject body = r.body();
            JsonObject fault = find(s.list("faults"), "ATP_FAULT_ID", text(body, "faultId"));
            if (fault == null) return status("responsestatus", false, "No such fault");
            boolean approved = body.has("isApproved") && body.get("isApproved").getAsBoolean();
            String now = LocalDateTime.now().format(TIMESTAMP);
            fault.addProperty("ATP_FAULT_ISAPPROVED", approved);
            fault.addProperty("ATP_FAULT_APPROVER", text(user, "user_id"));
            fault.addProperty("ATP_FAULT_APCOMMENT", text(body, "approvedreason"));
            fault.addProperty("ApprovedDate", now);
            fault.addProperty("ATP_FAULT_UPDATED_BY", text(user, "user_id"));
            fault.addProperty("ATP_FAULT_UPDATED_ON", now);
            return status("responsestatus", true, approved ? "Fault approved" : "Fault not approved");
        });
    }

    /** A stored fault as the app reads it: the stored keys plus names looked up from users, categories, staff, locations. */
    private static JsonObject record(StubServer s, JsonObject fault) {
        JsonObject record = fault.deepCopy();
        JsonObject creator = find(s.list("users"), "user_id", text(fault, "ATP_FAULT_CREATED_BY"));
        JsonObject approver = find(s.list("users"), "user_id", text(fault, "ATP_FAULT_APPROVER"));
        JsonObject category = find(s.list("ticket_types"), "ID", text(fault, "ATP_FAULT_FAULT_TYPE"));
        JsonObject staff = find(s.list("users"), "user_id", TicketingRoutes.staffUser(s, text(fault, "ATP_FAULT_RESP_PERSON")));
        JsonObject location = find(s.list("locations"), "machine_code", text(fault, "ATP_FAULT_LOCATION"));
        record.addProperty("AddedByName", creator == null ? "" : text(creator, "name"));
        record.addProperty("AddedByEmail", creator == null ? "" : text(creator, "email"));
        record.addProperty("ATP_FAULT_APPROVERNAME", approver == null ? "" : text(approver, "name"));
        record.addProperty("FaultType", category == null ? "" : text(category, "TYPE"));
        record.addProperty("Faultresponsibleperson", staff == null ? "" : text(staff, "name"));
        record.addProperty("faultLocation", location == null ? "" : text(location, "name"));
        record.addProperty("ApproveStatus", fault.get("ATP_FAULT_ISAPPROVED").getAsBoolean() ? "Approved" : "Not Approved");
        return record;
    }

    /** Whether the timestamp's day lies within from..to (yyyy-MM-dd, inclusive; an empty bound is open). */
    static boolean inRange(String timestamp, String from, String to) {
        String day = timestamp.length() >= 10 ? timestamp.substring(0, 10) : timestamp;
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    /**
     * Seeded rows that carry "days_ago" get their dates (the keys given, a day or a timestamp each) moved by whole days,
     * so that the first key's day falls that many days before the day the server starts; times of day stay.
     */
    static void seedDaysAgo(JsonArray rows, String... keys) {
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            if (!row.has("days_ago")) continue;
            long shift = ChronoUnit.DAYS.between(LocalDate.parse(text(row, keys[0]).substring(0, 10)),
                    LocalDate.now().minusDays(row.remove("days_ago").getAsLong()));
            for (String key : keys) {
                if (!row.has(key)) continue;
                String value = text(row, key);
                row.addProperty(key, value.length() == 10 ? LocalDate.parse(value).plusDays(shift).toString()
                        : LocalDateTime.parse(value).plusDays(shift).format(TIMESTAMP));
            }
        }
    }

    /** The area id a location belongs to, through subdivision, division and circle. */
    private static String areaOf(StubServer s, JsonObject location) {
        JsonObject subdivision = find(s.list("subdivisions"), "id", text(location, "subdivision_id"));
        JsonObject division = subdivision == null ? null : find(s.list("divisions"), "id", text(subdivision, "division_id"));
        JsonObject circle = division == null ? null : find(s.list("circles"), "id", text(division, "circle_id"));
        return circle == null ? "" : text(circle, "area_id");
    }
}
