// Stand-in backend routes (not the real server): work reports.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.routes.CoreRoutes.status;
import static stubserver.routes.CoreRoutes.text;

/**
 * Work reports ("work_reports" in the seed) are kept per user and date, each with the work done
 * (items, with ids, status and text) and the plans for later days. The day status covers the
 * employees (Xiphias users other than admins). Only the caller's items of today can be updated.
 */
public final class WorkReportRoutes {

    private static final String BASE = "/services/api/";

    private WorkReportRoutes() {
    }

    public static void register(StubServer s) {
        s.route("GET", BASE + "ATPWorkReport/loadWorkReportData", r -> {
            JsonObject caller = r.user();
            if (caller == null) return status("responsestatus", false, "Session expired");
            String date = value(r.query("workreportdate"));
            String month = value(r.query("workreportmonth"));
            boolean mine = "true".equalsIgnoreCase(r.query("isMyWorkReport"));
            String userId = value(r.query("userId"));
            JsonArray elements = new JsonArray();
            if (!mine && userId.isEmpty()) {
                for (JsonElement element : s.list("users")) {
                    JsonObject user = element.getAsJsonObject();
                    if (!user.get("is_xiphias").getAsBoolean() || user.get("is_admin").getAsBoolean()) continue;
                    JsonObject row = element(user);
                    row.addProperty("IsWorkReportSent", find(s, text(user, "user_id"), date) != null);
                    elements.add(row);
                }
            } else {
                JsonObject user = mine ? caller : userByEmail(s, userId);
                if (user == null) return status("responsestatus", false, "Unknown user");
                List<JsonObject> reports = new ArrayList<>();
                for (JsonElement element : s.list("work_reports")) {
                    JsonObject report = element.getAsJsonObject();
                    String day = text(report, "date");
                    if (text(report, "user_id").equals(text(user, "user_id"))
                            && (month.isEmpty() ? day.equals(date) : day.startsWith(month + "-"))) reports.add(report);
                }
                reports.sort(Comparator.comparing((JsonObject report) -> text(report, "date")).reversed());
                for (JsonObject report : reports) {
                    JsonObject row = element(user);
                    row.addProperty("IsWorkReportSent", true);
                    row.addProperty("WorkReportDate", text(report, "date"));
                    List<String> lines = new ArrayList<>();
                    for (JsonElement item : report.getAsJsonArray("items")) {
                        lines.add(text(item.getAsJsonObject(), "text") + " (" + text(item.getAsJsonObject(), "status") + ")");
                    }
                    row.addProperty("WorkReportText", String.join("\n", lines));
                    elements.add(row);
                }
            }
            JsonObject reply = status("responsestatus", !elements.isEmpty(), elements.isEmpty() ? "No Records Found" : "");
            reply.add("ATPEmployeeWorkReportMainActivities", elements);
            return reply;
        });
        s.route("POST", BASE + "WorkreportCreate/workreportcreate", r -> {
            JsonObject caller = r.user();
            if (caller == null) return status("status", false, "Session expired");
            JsonObject body = r.body();
            JsonArray done = body.has("workstatuscurrentdatas") ? body.getAsJsonArray("workstatuscurrentdatas") : new JsonArray();
            if (done.isEmpty()) return status("status", false, "Add the work done");
            String date = text(done.get(0).getAsJsonObject(), "Report_current_date");
            if (date.isEmpty()) date = LocalDate.now().toString();
            JsonObject report = find(s, text(caller, "user_id"), date);
            if (report == null) {
                report = new JsonObject();
                report.addProperty("id", String.valueOf(s.nextId("work_report")));
                report.addProperty("user_id", text(caller, "user_id"));
                report.addProperty("date", date);
                report.add("items", new JsonArray());
                report.add("plans", new JsonArray());
                s.list("work_reports").add(report);
            }
            report.addProperty("latitude", text(body, "latitude"));
            report.addProperty("logitude", text(body, "logitude"));
            for (JsonElement element : done) {
                JsonObject current = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("id", String.valueOf(s.nextId("work_report_item")));
                item.addProperty("time", text(current, "Report_current_time"));
                item.addProperty("status", text(current, "Report_current_status"));
                item.addProperty("text", text(current, "Report_current_text"));
                report.getAsJsonArray("items").add(item);
            }
            if (body.has("workstatusfuturedatas")) {
                for (JsonElement element : body.getAsJsonArray("workstatusfuturedatas")) {
                    JsonObject future = element.getAsJsonObject();
                    JsonObject plan = new JsonObject();
                    plan.addProperty("date", text(future, "Report_future_date"));
                    plan.addProperty("text", text(future, "Report_future_text"));
                    plan.addProperty("status", text(future, "Report_future_status"));
                    report.getAsJsonArray("plans").add(plan);
                }
            }
            return status("status", true, "Work report submitted for " + date);
        });
        s.route("POST", BASE + "WorkReportUpdate/workreportupdate", r -> {
            JsonObject caller = r.user();
            if (caller == null) return status("status", false, "Session expired");
            JsonObject body = r.body();
            for (JsonElement element : s.list("work_reports")) {
                JsonObject report = element.getAsJsonObject();
                if (!text(report, "user_id").equals(text(caller, "user_id"))) continue;
                for (JsonElement entry : report.getAsJsonArray("items")) {
                    JsonObject item = entry.getAsJsonObject();
                    if (!text(item, "id").equals(text(body, "id"))) continue;
                    if (!text(report, "date").equals(LocalDate.now().toString())) {
                        return status("status", false, "Only today's report can be updated");
                    }
                    item.addProperty("status", text(body, "Report_current_status"));
                    item.addProperty("text", text(body, "Report_current_text"));
                    return status("status", true, "Work report updated");
                }
            }
            return status("status", false, "Work report item not found");
        });
        s.route("POST", BASE + "WorkReport_List/workreportdetails", r -> {
            JsonObject caller = r.user();
            if (caller == null) return status("status", false, "Session expired");
            JsonObject body = r.body();
            String userName = text(body, "user_name");
            JsonObject user = userName.isEmpty() ? caller : userByEmail(s, userName);
            if (user == null) return status("status", false, "Unknown user");
            String date = text(body, "date");
            JsonObject report = find(s, text(user, "user_id"), date);
            JsonArray details = new JsonArray();
            if (report != null) {
                boolean editable = text(user, "user_id").equals(text(caller, "user_id")) && date.equals(LocalDate.now().toString());
                for (JsonElement entry : report.getAsJsonArray("items")) {
                    JsonObject item = entry.getAsJsonObject();
                    details.add(detail(text(item, "id"), text(item, "text"), text(item, "status"), editable));
                }
                for (JsonElement entry : report.getAsJsonArray("plans")) {
                    JsonObject plan = entry.getAsJsonObject();
                    details.add(detail("", "Plan for " + text(plan, "date") + ": " + text(plan, "text"), text(plan, "status"), false));
                }
            }
            JsonObject reply = status("status", report != null, report != null ? "" : "No work report on " + date);
            reply.add("workdetails", details);
            return reply;
        });
    }

    private static JsonObject detail(String id, String text, String status, boolean today) {
        JsonObject detail = new JsonObject();
        detail.addProperty("id", id);
        detail.addProperty("data_text", text);
        detail.addProperty("status", status);
        detail.addProperty("istoday", today);
        return detail;
    }

    private static JsonObject element(JsonObject user) {
        JsonObject element = new JsonObject();
        element.addProperty("UserName", text(user, "name"));
        element.addProperty("UserEmail", text(user, "email"));
        return element;
    }

    private static JsonObject find(StubServer s, String userId, String date) {
        for (JsonElement element : s.list("work_reports")) {
            JsonObject report = element.getAsJsonObject();
            if (text(report, "user_id").equals(userId) && text(report, "date").equals(date)) return report;
        }
        return null;
    }

    private static JsonObject userByEmail(StubServer s, String email) {
        for (JsonElement element : s.list("users")) {
            if (text(element.getAsJsonObject(), "email").equals(email)) return element.getAsJsonObject();
        }
        return null;
    }

    private static String value(String query) {
        return query == null ? "" : query;
    }
}
