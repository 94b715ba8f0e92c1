// Stand-in backend routes (not the real server): employee expenses, with their receipt pictures served by URL.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;

import static stubserver.routes.CoreRoutes.find;
import static stubserver.routes.CoreRoutes.status;
import static stubserver.routes.CoreRoutes.text;
import static stubserver.routes.FaultRoutes.HIGH_AUTHORITY;
import static stubserver.routes.FaultRoutes.TIMESTAMP;
import static stubserver.routes.FaultRoutes.inRange;
import static stubserver.routes.FaultRoutes.seedDaysAgo;

public final class ExpenseRoutes {

    private static final String BASE = "/services/api/ATPEmployeeExpenses/";
    private static final DateTimeFormatter SHOWN_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private ExpenseRoutes() {
    }

    public static void register(StubServer s) {
        seedDaysAgo(s.list("expenses"), "ATP_EX_EXPENSEDATE", "ATP_EX_CREATED_ON", "ATP_Approved_On");
        s.route("GET", BASE + "loadExpensesCatgory", r -> {
            if (r.user() == null) return status("responsestatus", false, "Session expired");
            JsonObject reply = status("responsestatus", true, "");
            reply.add("expensesmasters", s.list("expense_categories"));
            return reply;
        });
        s.route("GET", BASE + "loadExpensesDropdown", r -> {
            JsonObject user = r.user();
            if (user == null) return status("responsestatus", false, "Session expired");
            boolean mine = Boolean.parseBoolean(r.query("isMyexepenses"));
            JsonArray employees = new JsonArray();
            for (JsonElement element : s.list("users")) {
                JsonObject employee = element.getAsJsonObject();
                if (mine && !text(employee, "user_id").equals(text(user, "user_id"))) continue;
                JsonObject row = new JsonObject();
                row.add("userId", employee.get("user_id"));
                row.add("userName", employee.get("name"));
                employees.add(row);
            }
            JsonObject reply = status("responsestatus", true, "");
            reply.add("expensesemployees", employees);
            reply.add("expensesstatus", s.list("expense_statuses"));
            return reply;
        });
        s.route("POST", BASE + "CreateEmployeeExpenses", r -> {
            JsonObject user = r.user();
            if (user == null) return status("responsestatus", false, "Session expired");
            JsonObject body = r.body();
            if (text(body, "ATP_EX_EXPENSENAME").isEmpty() || text(body, "ATP_EX_EXPENSEDATE").isEmpty()
                    || find(s.list("expense_categories"), "ATP_EXP_ID", text(body, "ATP_EX_CATEGORY")) == null
                    || !isAmount(text(body, "ATP_EX_AMOUNT"))) {
                return status("responsestatus", false, "Name, category, date and a valid amount are required");
            }
            JsonObject expense = new JsonObject();
            expense.addProperty("ATP_EX_ID", s.nextId("expense"));
            for (String key : new String[]{"ATP_EX_EXPENSENAME", "ATP_EX_CATEGORY", "ATP_EX_DESCRIPTION", "ATP_EX_AMOUNT", "ATP_EX_EXPENSEDATE"}) {
                expense.addProperty(key, text(body, key));
            }
            expense.addProperty("ATP_EX_ISACTIVE", true);
            expense.addProperty("ATP_EX_ISAPPROVED", false);
            expense.addProperty("ATP_EX_ISDISAPPROVED", false);
            expense.addProperty("ATP_EX_APPROVEDAMT", "0");
            expense.addProperty("ATP_EX_CREATED_BY", text(user, "user_id"));
            expense.addProperty("ATP_EX_CREATED_ON", LocalDateTime.now().format(TIMESTAMP));
            JsonArray files = new JsonArray();
            if (body.has("expensefiles")) {
                for (JsonElement element : body.getAsJsonArray("expensefiles")) {
                    files.add(element.getAsJsonObject());
                }
            }
            expense.add("expensefiles", files);
            s.list("expenses").add(expense);
            return status("responsestatus", true, "Expense submitted");
        });
        s.route("POST", BASE + "loadEmployeeExpensesData", r -> {
            JsonObject user = r.user();
            if (user == null) return status("responsestatus", false, "Session expired");
            JsonObject body = r.body();
            boolean mine = body.has("ismyexpenses") && body.get("ismyexpenses").getAsBoolean();
            String userId = text(body, "expensesUserId");
            String statusId = text(body, "expensesStatusId");
            String categoryId = text(body, "categoryid");
            JsonArray records = new JsonArray();
            for (JsonElement element : s.list("expenses")) {
                JsonObject expense = element.getAsJsonObject();
                String creator = text(expense, "ATP_EX_CREATED_BY");
                if (mine && !creator.equals(text(user, "user_id"))) continue;
                if (!userId.isEmpty() && !userId.equals("0") && !userId.equals(creator)) continue;
                if (!categoryId.isEmpty() && !categoryId.equals("0") && !categoryId.equals(text(expense, "ATP_EX_CATEGORY"))) continue;
                if (!statusId.isEmpty() && !statusId.equals("0") && !statusId.equals(statusIdOf(expense))) continue;
                if (!inRange(text(expense, "ATP_EX_EXPENSEDATE"), text(body, "fromdate"), text(body, "todate"))) continue;
                records.add(record(s, expense, "http://" + r.header("Host")));
            }
            JsonObject reply = status("responsestatus", true, "");
            reply.add("expensesrecords", records);
            return reply;
        });
        s.route("POST", BASE + "ApproveEmployeeExpenses", r -> {
            JsonObject user = r.user();
            if (user == null) return status("responsestatus", false, "Session expired");
            if (!HIGH_AUTHORITY.contains(text(user, "role_name"))) {
                return status("responsestatus", false, "Only a higher authority can approve an expense");
            }
            JsonObject body = r.body();
            JsonObject expense = find(s.list("expenses"), "ATP_EX_ID", text(body, "expensesId"));
            if (expense == null) return status("responsestatus", false, "No such expense");
            boolean approved = body.has("isApproved") && body.get("isApproved").getAsBoolean();
            boolean disapproved = body.has("isdisapporved") && body.get("isdisapporved").getAsBoolean();
            if (approved && !isAmount(text(body, "approvedAmt"))) return status("responsestatus", false, "Enter a valid approved amount");
            expense.addProperty("ATP_EX_ISAPPROVED", approved);
            expense.addProperty("ATP_EX_ISDISAPPROVED", disapproved);
            expense.addProperty("ATP_EX_APPROVEDAMT", approved ? text(body, "approvedAmt") : "0");
            expense.addProperty("ATP_EX_APPROVECOMMENT", text(body, "approvedreason"));
            expense.addProperty("ATP_EX_APPROVER", text(user, "user_id"));
            expense.addProperty("ATP_Approved_On", LocalDateTime.now().format(TIMESTAMP));
            return status("responsestatus", true, approved ? "Expense approved" : "Expense disapproved");
        });
        s.route("GET", BASE + "receipt/{id}/{index}", r -> {
            JsonObject expense = find(s.list("expenses"), "ATP_EX_ID", r.param("id"));
            JsonArray files = expense == null ? new JsonArray() : expense.getAsJsonArray("expensefiles");
            int index = Integer.parseInt(r.param("index"));
            if (index >= files.size()) return status("responsestatus", false, "No such receipt");
            return Base64.getDecoder().decode(text(files.get(index).getAsJsonObject(), "filestream"));
        });
    }

    /** A stored expense as the app reads it: names looked up, the status spelled out, receipts as URLs. */
    private static JsonObject record(StubServer s, JsonObject expense, String host) {
        JsonObject record = expense.deepCopy();
        JsonObject category = find(s.list("expense_categories"), "ATP_EXP_ID", text(expense, "ATP_EX_CATEGORY"));
        JsonObject creator = find(s.list("users"), "user_id", text(expense, "ATP_EX_CREATED_BY"));
        JsonObject approver = find(s.list("users"), "user_id", text(expense, "ATP_EX_APPROVER"));
        JsonObject status = find(s.list("expense_statuses"), "id", statusIdOf(expense));
        record.addProperty("ATP_EX_CATEGORYNAME", category == null ? "" : text(category, "ATP_EXP_NAME"));
        record.addProperty("AddedByName", creator == null ? "" : text(creator, "name"));
        record.addProperty("ATP_EX_APPROVERNAME", approver == null ? "" : text(approver, "name"));
        record.addProperty("ATP_Approved_Status", text(status, "name"));
        record.addProperty("expenseDate", LocalDate.parse(text(expense, "ATP_EX_EXPENSEDATE")).format(SHOWN_DATE));
        JsonArray files = new JsonArray();
        JsonArray stored = expense.getAsJsonArray("expensefiles");
        for (int i = 0; i < stored.size(); i++) {
            JsonObject file = new JsonObject();
            file.add("fileName", stored.get(i).getAsJsonObject().get("fileName"));
            file.addProperty("filestream", host + BASE + "receipt/" + text(expense, "ATP_EX_ID") + "/" + i);
            files.add(file);
        }
        record.add("expensefiles", files);
        record.addProperty("ATP_EX_INVOICE_PATH", files.size() == 0 ? "" : text(files.get(0).getAsJsonObject(), "filestream"));
        return record;
    }

    /** The id of the expense's state in expense_statuses: 1 approved, 3 disapproved, 2 neither. */
    private static String statusIdOf(JsonObject expense) {
        if (expense.get("ATP_EX_ISAPPROVED").getAsBoolean()) return "1";
        return expense.get("ATP_EX_ISDISAPPROVED").getAsBoolean() ? "3" : "2";
    }

    private static boolean isAmount(String value) {
        try {
            return Double.parseDouble(value) >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
