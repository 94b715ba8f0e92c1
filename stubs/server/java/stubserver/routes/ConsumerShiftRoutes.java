// Stand-in backend routes (not the real server): consumer search, operator shifting.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer;

import java.time.LocalDate;

import static stubserver.routes.CoreRoutes.find;
import static stubserver.routes.CoreRoutes.status;
import static stubserver.routes.CoreRoutes.text;

public final class ConsumerShiftRoutes {

    private static final String SEARCH = "/portal/webservices/search/user/placeholder/";
    private static final String SERVICES = "/services/api/";

    private ConsumerShiftRoutes() {
    }

    public static void register(StubServer s) {
        // The latest bill of the consumer at the location (machine code), with the location's hierarchy ids.
        s.route("GET", SEARCH + "{consumer}/{locationId}/", r -> {
            JsonObject location = HierarchyRoutes.locationOf(s, r.param("locationId"));
            if (location == null) return status("status", false, "Unknown location " + r.param("locationId"));
            JsonObject latest = null;
            for (JsonElement element : s.list("consumer_bills")) {
                JsonObject bill = element.getAsJsonObject();
                if (HierarchyRoutes.sameMachine(text(bill, "machine_code"), text(location, "machine_code"))
                        && text(bill, "Consumer No").equalsIgnoreCase(r.param("consumer"))
                        && (latest == null || text(bill, "Bill Date").compareTo(text(latest, "Bill Date")) > 0)) {
                    latest = bill;
                }
            }
            if (latest == null) {
                return status("status", false, "No bill found for consumer " + r.param("consumer") + " at " + text(location, "name"));
            }
            JsonObject reply = latest.deepCopy();
            reply.remove("machine_code");
            JsonObject subdivision = find(s.list("subdivisions"), "id", text(location, "subdivision_id"));
            JsonObject division = find(s.list("divisions"), "id", text(subdivision, "division_id"));
            JsonObject circle = find(s.list("circles"), "id", text(division, "circle_id"));
            reply.addProperty("Sub Division", Integer.parseInt(text(subdivision, "id")));
            reply.addProperty("Division", Integer.parseInt(text(division, "id")));
            reply.addProperty("Circle", Integer.parseInt(text(circle, "id")));
            reply.addProperty("Area", Integer.parseInt(text(circle, "area_id")));
            reply.addProperty("status", true);
            reply.addProperty("message", "");
            return reply;
        });

        // Every operator leave with its status, the location named from the machine code.
        s.route("POST", SERVICES + "LeaveApproval/ATP__Leave_Approval", r -> {
            JsonArray leaves = new JsonArray();
            if (r.user() == null) return leaves;
            for (JsonElement element : s.list("operator_leaves")) {
                JsonObject leave = element.getAsJsonObject().deepCopy();
                JsonObject location = HierarchyRoutes.locationOf(s, text(leave, "Machinecode"));
                leave.addProperty("Location", location == null ? "" : text(location, "name"));
                leaves.add(leave);
            }
            return leaves;
        });

        s.route("POST", SERVICES + "StatusLeaveList/StatusLeavelists", r -> {
            if (r.user() == null) return status("status", false, "Session expired");
            JsonObject reply = status("status", true, "");
            reply.add("statusdetails", nameAndId(s.list("leave_statuses")));
            return reply;
        });

        // Operators free to stand in: not on a leave of their own (unless rejected), not already
        // the replacement of an approved leave.
        s.route("POST", SERVICES + "ReplacementList/ReplacementListData", r -> {
            if (r.user() == null) return status("status", false, "Session expired");
            if (!r.body().has("is_operator") || !r.body().get("is_operator").getAsBoolean()) {
                return status("status", false, "Replacements are chosen among operators");
            }
            JsonArray free = new JsonArray();
            for (JsonElement element : s.list("shift_operators")) {
                JsonObject operator = element.getAsJsonObject();
                boolean busy = false;
                for (JsonElement leaveElement : s.list("operator_leaves")) {
                    JsonObject leave = leaveElement.getAsJsonObject();
                    busy |= text(leave, "UserId").equals(text(operator, "id")) && !isRejected(s, leave);
                    busy |= text(leave, "AssignedUser").equals(text(operator, "Name")) && needsReplacement(s, text(leave, "IsApproved"));
                }
                if (!busy) free.add(operator);
            }
            JsonObject reply = status("status", true, "");
            reply.addProperty("is_operator", true);
            reply.add("replacementdetails", nameAndId(free));
            return reply;
        });

        s.route("POST", SERVICES + "LeaveApprovalUpdate/ATPLeaveApproval", r -> {
            JsonObject user = r.user();
            if (user == null) return status("status", false, "Session expired");
            JsonObject body = r.body();
            JsonObject leave = null;
            for (JsonElement element : s.list("operator_leaves")) {
                if (text(element.getAsJsonObject(), "Id").equals(text(body, "Id"))) leave = element.getAsJsonObject();
            }
            if (leave == null) return status("status", false, "Leave not found");
            if (find(s.list("leave_statuses"), "id", text(body, "is_approved")) == null) {
                return status("status", false, "Unknown leave status");
            }
            JsonObject replacement = find(s.list("shift_operators"), "id", text(body, "assignedUser"));
            if (replacement == null && needsReplacement(s, text(body, "is_approved"))) {
                return status("status", false, "Choose a replacement operator");
            }
            leave.addProperty("IsApproved", text(body, "is_approved"));
            if (replacement != null) leave.addProperty("AssignedUser", text(replacement, "Name"));
            leave.addProperty("ApprovalDate", LocalDate.now().toString());
            leave.addProperty("ApprovedBy", text(user, "name"));
            return status("status", true, "Leave updated");
        });
    }

    private static boolean needsReplacement(StubServer s, String statusId) {
        JsonObject status = find(s.list("leave_statuses"), "id", statusId);
        return status != null && status.has("needs_replacement");
    }

    private static boolean isRejected(StubServer s, JsonObject leave) {
        JsonObject status = find(s.list("leave_statuses"), "id", text(leave, "IsApproved"));
        return status != null && "Rejected".equals(text(status, "Name"));
    }

    private static JsonArray nameAndId(JsonArray list) {
        JsonArray reply = new JsonArray();
        for (JsonElement element : list) {
            JsonObject item = new JsonObject();
            item.addProperty("Name", text(element.getAsJsonObject(), "Name"));
            item.addProperty("id", text(element.getAsJsonObject(), "id"));
            reply.add(item);
        }
        return reply;
    }
}
