// Stand-in backend routes (not the real server): cashier reports and cash tracking.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer;

import java.time.LocalDate;

public final class CashierRoutes {

    private CashierRoutes() {
    }

    public static void register(StubServer s) {
        // Seeded submissions carry their age in days; they get a calendar date at start.
        for (JsonElement element : s.list("cash_submissions")) {
            JsonObject submission = element.getAsJsonObject();
            if (submission.has("days_ago")) {
                submission.addProperty("Submittedon", LocalDate.now().minusDays(submission.get("days_ago").getAsLong()).toString());
                submission.remove("days_ago");
            }
        }
        s.route("POST", "/services/api/CashSubmissionApproval/CashAprroverList", r -> {
            if (r.user() == null) return cashStatus(false, "Session expired");
            JsonObject body = r.body();
            String machineCode = CoreRoutes.text(body, "searchparameter");
            LocalDate from = date(CoreRoutes.text(body, "fromDate"));
            LocalDate to = date(CoreRoutes.text(body, "toDate"));
            JsonArray rows = new JsonArray();
            for (JsonElement element : s.list("cash_submissions")) {
                JsonObject submission = element.getAsJsonObject();
                LocalDate on = LocalDate.parse(CoreRoutes.text(submission, "Submittedon"));
                if (!machineCode.isEmpty() && !machineCode.equals(CoreRoutes.text(submission, "Machinecode"))) continue;
                if ((from != null && on.isBefore(from)) || (to != null && on.isAfter(to))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("Id", CoreRoutes.text(submission, "Id"));
                row.addProperty("Location", locationName(s, CoreRoutes.text(submission, "Machinecode")));
                row.addProperty("OperatorName", CoreRoutes.text(submission, "OperatorName"));
                row.addProperty("cashSubmittedStatus", submission.get("CashSubmittedStatus").getAsBoolean() ? "Submitted" : "Not Submitted");
                row.addProperty("SubmittedDate", on.toString());
                row.addProperty("CashierApprovedStatus", CoreRoutes.text(submission, "CashierApprovedStatus"));
                row.addProperty("CashierName", userName(s, CoreRoutes.text(submission, "CashierId")));
                row.addProperty("Amount", CoreRoutes.text(submission, "Amount"));
                rows.add(row);
            }
            JsonObject reply = cashStatus(true, "");
            reply.add("cashsubmissionList", rows);
            return reply;
        });
        s.route("POST", "/api/JSEBApplication/DcrCasierApprove", r -> {
            JsonObject user = r.user();
            if (user == null) return CoreRoutes.status("status", false, "Session expired");
            JsonObject body = r.body();
            String error = decide(s, user, CoreRoutes.text(body, "id"), body.has("status") && body.get("status").getAsBoolean(),
                    CoreRoutes.text(body, "comment"));
            if (error != null) return CoreRoutes.status("status", false, error);
            return CoreRoutes.status("status", true, body.get("status").getAsBoolean() ? "Cash submission approved" : "Cash submission rejected");
        });
        s.route("POST", "/services/api/CashSubmissionApproval/CashApproveStatus", r -> {
            JsonObject user = r.user();
            if (user == null) return cashStatus(false, "Session expired");
            String error = decide(s, user, r.query("ID"), true, "");
            return error != null ? cashStatus(false, error) : cashStatus(true, "Approved");
        });
        s.route("POST", "/services/api/CashSubmissionApproval/ProgressBarDetails", r -> {
            if (r.user() == null) return cashStatus(false, "Session expired");
            JsonObject submission = find(s, r.query("ID"));
            if (submission == null) return cashStatus(false, "No cash submission " + r.query("ID"));
            JsonObject progress = new JsonObject();
            progress.add("CashSubmittedStatus", submission.get("CashSubmittedStatus"));
            progress.addProperty("CashierApproverProcess", "Approved".equals(CoreRoutes.text(submission, "CashierApprovedStatus")));
            JsonObject reply = cashStatus(true, "");
            reply.add("cashSubmission", progress);
            return reply;
        });
    }

    /** Approves or rejects a pending submission for the user; the refusal message, or null when done. */
    private static String decide(StubServer s, JsonObject user, String id, boolean approve, String comment) {
        JsonObject submission = find(s, id);
        if (submission == null) return "No cash submission " + id;
        if (!submission.get("CashSubmittedStatus").getAsBoolean()) return "Cash has not been submitted yet";
        if (!"Pending".equals(CoreRoutes.text(submission, "CashierApprovedStatus"))) {
            return "Already " + CoreRoutes.text(submission, "CashierApprovedStatus").toLowerCase();
        }
        if (!approve && comment.trim().isEmpty()) return "A comment is required to reject";
        submission.addProperty("CashierApprovedStatus", approve ? "Approved" : "Rejected");
        submission.addProperty("CashierId", CoreRoutes.text(user, "user_id"));
        if (!approve) submission.addProperty("comment", comment);
        return null;
    }

    private static JsonObject find(StubServer s, String id) {
        for (JsonElement element : s.list("cash_submissions")) {
            if (CoreRoutes.text(element.getAsJsonObject(), "Id").equals(id)) return element.getAsJsonObject();
        }
        return null;
    }

    private static String locationName(StubServer s, String machineCode) {
        for (JsonElement element : s.list("locations")) {
            if (CoreRoutes.text(element.getAsJsonObject(), "machine_code").equals(machineCode)) {
                return CoreRoutes.text(element.getAsJsonObject(), "name");
            }
        }
        return machineCode;
    }

    private static String userName(StubServer s, String userId) {
        for (JsonElement element : s.list("users")) {
            if (CoreRoutes.text(element.getAsJsonObject(), "user_id").equals(userId)) {
                return CoreRoutes.text(element.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    /** A date sent as yyyy-MM-dd or unpadded y-M-d; null when empty (no bound). */
    static LocalDate date(String text) {
        if (text.trim().isEmpty()) return null;
        String[] parts = text.trim().split("-");
        return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    /** The cashier envelope: responsestatus and a capitalised Message. */
    private static JsonObject cashStatus(boolean ok, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("responsestatus", ok);
        reply.addProperty("Message", message);
        return reply;
    }
}
