// Stand-in backend routes (not the real server): inspection reports.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InspectionRoutes {

    private static final DateTimeFormatter INSPECTED_ON = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private InspectionRoutes() {
    }

    public static void register(StubServer s) {
        // Photos of the reports, decoded, by "<report id>/<file name>".
        Map<String, byte[]> photos = new HashMap<>();
        // Seeded reports carry their age in days; they get a date and their overall rating at start.
        for (JsonElement element : s.list("inspection_reports")) {
            JsonObject report = element.getAsJsonObject();
            if (report.has("days_ago")) {
                report.addProperty("InspectedOn", LocalDateTime.now().minusDays(report.get("days_ago").getAsLong()).format(INSPECTED_ON));
                report.remove("days_ago");
            }
            report.addProperty("overallRating", overallRating(report.getAsJsonArray("lines")));
        }
        s.route("GET", "/services/api/InspectionReport/loadInspectionmasterData", r -> {
            if (r.user() == null) return CoreRoutes.status("responsestatus", false, "Session expired");
            JsonObject reply = CoreRoutes.status("responsestatus", true, "");
            reply.add("InspectionMasters", s.list("inspection_masters"));
            return reply;
        });
        s.route("POST", "/services/api/InspectionReport/CreateInspectionReportfiles", r -> {
            JsonObject user = r.user();
            if (user == null) return CoreRoutes.status("responsestatus", false, "Session expired");
            JsonObject body = r.body();
            JsonArray lines = new JsonArray();
            for (JsonElement element : array(body, "InspectionReports")) {
                JsonObject line = element.getAsJsonObject();
                String masterId = CoreRoutes.text(line, "masterId");
                if (masterName(s, masterId) == null) return CoreRoutes.status("responsestatus", false, "Unknown checklist item " + masterId);
                int rating = line.get("Rating").getAsInt();
                if (rating < 1 || rating > 5) return CoreRoutes.status("responsestatus", false, "Rate " + masterName(s, masterId) + " from 1 to 5");
                lines.add(line);
            }
            if (lines.size() == 0) return CoreRoutes.status("responsestatus", false, "The checklist is empty");
            int id = s.nextId("inspection");
            JsonArray files = new JsonArray();
            Map<String, byte[]> decoded = new HashMap<>();
            for (JsonElement element : array(body, "InspectionReportFiles")) {
                String name = CoreRoutes.text(element.getAsJsonObject(), "fileName");
                try {
                    decoded.put(id + "/" + name, Base64.getDecoder().decode(CoreRoutes.text(element.getAsJsonObject(), "filestream")));
                } catch (IllegalArgumentException e) {
                    return CoreRoutes.status("responsestatus", false, "Photo " + name + " could not be read");
                }
                files.add(name);
            }
            photos.putAll(decoded);
            JsonObject report = new JsonObject();
            report.addProperty("Id", id);
            report.addProperty("location", CoreRoutes.text(body, "location"));
            report.addProperty("machineCode", CoreRoutes.text(body, "machineCode"));
            report.addProperty("exactLocation", "");
            report.addProperty("Comments", CoreRoutes.text(body, "Comments"));
            report.addProperty("InspectedOn", LocalDateTime.now().format(INSPECTED_ON));
            report.addProperty("inspectedby", CoreRoutes.text(user, "user_id"));
            report.add("lines", lines);
            report.add("files", files);
            report.addProperty("overallRating", overallRating(lines));
            s.list("inspection_reports").add(report);
            return CoreRoutes.status("responsestatus", true, "Inspection report submitted");
        });
        s.route("POST", "/services/api/InspectionReport/InspectionReportList", r -> {
            if (r.user() == null) return CoreRoutes.status("responsestatus", false, "Session expired");
            JsonObject body = r.body();
            LocalDate from = CashierRoutes.date(CoreRoutes.text(body, "fromDate"));
            LocalDate to = CashierRoutes.date(CoreRoutes.text(body, "toDate"));
            String location = CoreRoutes.text(body, "filterkey");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : s.list("inspection_reports")) {
                JsonObject report = element.getAsJsonObject();
                LocalDate on = LocalDate.parse(CoreRoutes.text(report, "InspectedOn").substring(0, 10));
                if (!location.isEmpty() && !location.equals(CoreRoutes.text(report, "location"))) continue;
                if ((from != null && on.isBefore(from)) || (to != null && on.isAfter(to))) continue;
                found.add(report);
            }
            found.sort((a, b) -> CoreRoutes.text(b, "InspectedOn").compareTo(CoreRoutes.text(a, "InspectedOn")));
            JsonArray rows = new JsonArray();
            for (JsonObject report : found) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"Id", "Comments", "InspectedOn", "location", "overallRating", "exactLocation"}) {
                    row.add(key, report.get(key));
                }
                row.addProperty("inspectedbyName", userName(s, CoreRoutes.text(report, "inspectedby")));
                rows.add(row);
            }
            JsonObject reply = CoreRoutes.status("responsestatus", true, "");
            reply.add("InspectionReportEntityList", rows);
            return reply;
        });
        s.route("GET", "/services/api/InspectionReport/InspectionReportDetails", r -> {
            if (r.user() == null) return CoreRoutes.status("responsestatus", false, "Session expired");
            JsonObject report = null;
            for (JsonElement element : s.list("inspection_reports")) {
                if (CoreRoutes.text(element.getAsJsonObject(), "Id").equals(r.query("Id"))) report = element.getAsJsonObject();
            }
            if (report == null) return CoreRoutes.status("responsestatus", false, "No inspection report " + r.query("Id"));
            JsonArray actions = s.list("inspection_actions");
            JsonArray items = new JsonArray();
            for (JsonElement element : report.getAsJsonArray("lines")) {
                JsonObject line = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("MasterName", masterName(s, CoreRoutes.text(line, "masterId")));
                item.addProperty("Ratingvalue", CoreRoutes.text(line, "Rating"));
                item.add("ActionValue", actions.get(line.get("Action").getAsInt()));
                items.add(item);
            }
            JsonArray files = new JsonArray();
            for (JsonElement name : report.getAsJsonArray("files")) {
                JsonObject file = new JsonObject();
                file.addProperty("fileName", "http://" + r.header("Host") + "/files/inspection/"
                        + CoreRoutes.text(report, "Id") + "/" + name.getAsString());
                files.add(file);
            }
            JsonObject reply = CoreRoutes.status("responsestatus", true, "");
            reply.add("inspectionReportsData", items);
            reply.add("InspectionReportFiles", files);
            return reply;
        });
        s.route("GET", "/files/inspection/{id}/{name}", r -> {
            byte[] photo = photos.get(r.param("id") + "/" + r.param("name"));
            return photo != null ? photo : CoreRoutes.status("status", false, "No such photo");
        });
    }

    /** The rounded mean of the lines' ratings, as text. */
    private static String overallRating(JsonArray lines) {
        double sum = 0;
        for (JsonElement line : lines) sum += line.getAsJsonObject().get("Rating").getAsInt();
        return String.valueOf(Math.round(sum / lines.size()));
    }

    private static JsonArray array(JsonObject body, String key) {
        return body.has(key) && body.get(key).isJsonArray() ? body.getAsJsonArray(key) : new JsonArray();
    }

    private static String masterName(StubServer s, String id) {
        for (JsonElement element : s.list("inspection_masters")) {
            if (CoreRoutes.text(element.getAsJsonObject(), "Id").equals(id)) return CoreRoutes.text(element.getAsJsonObject(), "MasterName");
        }
        return null;
    }

    private static String userName(StubServer s, String userId) {
        for (JsonElement element : s.list("users")) {
            if (CoreRoutes.text(element.getAsJsonObject(), "user_id").equals(userId)) return CoreRoutes.text(element.getAsJsonObject(), "name");
        }
        return "";
    }
}
