// Stand-in backend routes (not the real server): area picker, DCR, MCR, zero billing, login logs, ATP OTP.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import stubserver.StubServer;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubserver.routes.CoreRoutes.status;
import static stubserver.routes.CoreRoutes.text;
import static stubserver.routes.HierarchyRoutes.day;
import static stubserver.routes.HierarchyRoutes.objects;
import static stubserver.routes.HierarchyRoutes.sameMachine;

/**
 * Seed keys: kiosk_login_events (machine_code, login_time or loginout_time), srit_payments (machine_code and the
 * SRIT row keys the app reads) and kiosk_operators (machine_code, contact_number, id_card_image). Rows given
 * "days_ago" get their "date" counted back from the day the server starts.
 */
public final class ReportsRoutes {

    private static final String SRIT = "/portal/atpapi/dcr/mno/";
    private static final String[] SRIT_KEYS = {"_receiptno", "_consno", "_netdemand", "_payamt", "_paymode", "_status", "_paytime"};

    private ReportsRoutes() {
    }

    public static void register(StubServer s) {
        for (String key : new String[]{"kiosk_login_events", "srit_payments"}) {
            for (JsonObject row : objects(s, key)) {
                if (row.has("days_ago")) {
                    row.addProperty("date", LocalDate.now().minusDays(row.get("days_ago").getAsLong()).toString());
                    row.remove("days_ago");
                }
            }
        }

        // Locations of the filter (and the user's scope) that have no bill on the day.
        s.route("POST", "/services/api/ATPZeroBilling/ATPZeroBillingLogs", r -> {
            JsonObject body = r.body();
            LocalDate date = day(text(body, "date"));
            if (date == null) return status("responsestatus", false, "Invalid date");
            JsonArray logs = new JsonArray();
            for (JsonObject location : HierarchyRoutes.locations(s, r.user(), text(body, "area"), text(body, "circle"),
                    text(body, "division"), text(body, "sub_division"))) {
                if (bills(s, text(location, "machine_code"), date, date).isEmpty()) {
                    JsonObject log = new JsonObject();
                    log.addProperty("machineCode", text(location, "machine_code"));
                    log.addProperty("location", text(location, "name"));
                    logs.add(log);
                }
            }
            JsonObject reply = status("responsestatus", !logs.isEmpty(), logs.isEmpty() ? "No zero billing location" : "");
            reply.add("zeroBillingLogs", logs);
            return reply;
        });

        // Month totals (bills and amount) over the filter's locations, for the month of BillingDate.
        s.route("GET", "/services/api/DashBoardBillingLog/GetDashboardBillingCollection", r -> {
            LocalDate date = day(r.query("BillingDate"));
            JsonObject reply = new JsonObject();
            if (date == null) {
                reply.addProperty("responsestatus", false);
                reply.addProperty("Message", "Invalid billing date");
                return reply;
            }
            LocalDate first = date.withDayOfMonth(1);
            LocalDate last = date.withDayOfMonth(date.lengthOfMonth());
            int receipts = 0;
            double collection = 0;
            for (JsonObject location : HierarchyRoutes.locations(s, r.user(), orEmpty(r.query("Area")),
                    orEmpty(r.query("circle")), orEmpty(r.query("division")), orEmpty(r.query("subdiv")))) {
                for (JsonObject bill : bills(s, text(location, "machine_code"), first, last)) {
                    receipts++;
                    collection += Double.parseDouble(text(bill, "_payamt"));
                }
            }
            reply.addProperty("responsestatus", true);
            reply.addProperty("Message", "");
            reply.addProperty("TotalMonthlyCollection", String.format(Locale.ENGLISH, "%.2f", collection));
            reply.addProperty("TotalMonthlyRecipts", String.valueOf(receipts));
            reply.addProperty("BillingDate", first.toString());
            return reply;
        });

        // The machine's payment rows dated within [fromDate, toDate].
        s.route("GET", SRIT + "{machineCode}/{fromDate}/{toDate}/0/", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject payment : payments(s, r.param("machineCode"), day(r.param("fromDate")), day(r.param("toDate")))) {
                JsonObject row = new JsonObject();
                for (String key : SRIT_KEYS) row.add(key, payment.get(key));
                rows.add(row);
            }
            return rows;
        });

        // The total the machine collected (bills only) within [fromDate, toDate].
        s.route("GET", SRIT + "{machineCode}/{fromDate}/{toDate}/1/", r -> {
            double total = 0;
            for (JsonObject bill : bills(s, r.param("machineCode"), day(r.param("fromDate")), day(r.param("toDate")))) {
                total += Double.parseDouble(text(bill, "_payamt"));
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("_total", String.format(Locale.ENGLISH, "%.2f", total));
            JsonArray reply = new JsonArray();
            reply.add(summary);
            return reply;
        });

        // The machine's login and logout events of the day, one detail each.
        s.route("POST", "/services/api/Loginoutdetails/loginout", r -> {
            JsonObject body = r.body();
            String machine = text(body, "user_name");
            JsonObject location = HierarchyRoutes.locationOf(s, machine);
            LocalDate date = day(text(body, "date"));
            JsonArray details = new JsonArray();
            for (JsonObject event : objects(s, "kiosk_login_events")) {
                if (location != null && sameMachine(text(event, "machine_code"), machine) && date != null
                        && date.equals(day(text(event, "date")))) {
                    details.add(detail(location, date, text(event, "login_time"), text(event, "loginout_time")));
                }
            }
            JsonObject reply = status("status", !details.isEmpty(), details.isEmpty() ? "No log found for this date" : "");
            reply.add("details", details);
            return reply;
        });

        // Every machine of the user's scope (or the one named in user_name) with its first login and last logout of the day.
        s.route("POST", "/services/api/atpotplogindetails/atpotplogin", r -> {
            JsonObject body = r.body();
            LocalDate date = day(text(body, "date"));
            JsonArray details = new JsonArray();
            for (JsonObject location : HierarchyRoutes.locations(s, r.user(), "", "", "", "")) {
                String machine = text(location, "machine_code");
                if (date == null || (!text(body, "user_name").isEmpty() && !sameMachine(machine, text(body, "user_name")))) continue;
                String login = "";
                String logout = "";
                for (JsonObject event : objects(s, "kiosk_login_events")) {
                    if (sameMachine(text(event, "machine_code"), machine) && date.equals(day(text(event, "date")))) {
                        if (login.isEmpty()) login = text(event, "login_time");
                        if (!text(event, "loginout_time").isEmpty()) logout = text(event, "loginout_time");
                    }
                }
                details.add(detail(location, date, login, logout));
            }
            JsonObject reply = status("status", !details.isEmpty(), details.isEmpty() ? "No log found for this date" : "");
            reply.add("details", details);
            return reply;
        });

        // The operator of the machine; a machine without one has a null image (the app says "No operator Details found").
        s.route("GET", "/services/api/KioskOperatorInfo/getKoiskOperatorDetails", r -> {
            JsonObject location = HierarchyRoutes.locationOf(s, r.query("machineCode"));
            if (location == null) return status("status", false, "Unknown machine code");
            JsonObject reply = status("status", true, "");
            reply.addProperty("machineCode", text(location, "machine_code"));
            reply.add("operatorIdCardImage", JsonNull.INSTANCE);
            reply.add("contactNumber", JsonNull.INSTANCE);
            for (JsonObject operator : objects(s, "kiosk_operators")) {
                if (sameMachine(text(operator, "machine_code"), text(location, "machine_code"))) {
                    reply.addProperty("operatorIdCardImage", text(operator, "id_card_image"));
                    reply.addProperty("contactNumber", text(operator, "contact_number"));
                }
            }
            return reply;
        });
    }

    /** The machine's payment rows dated within [from, to] (none when either bound is missing). */
    private static List<JsonObject> payments(StubServer s, String machineCode, LocalDate from, LocalDate to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject payment : objects(s, "srit_payments")) {
            LocalDate date = day(text(payment, "date"));
            if (from != null && to != null && sameMachine(text(payment, "machine_code"), machineCode)
                    && !date.isBefore(from) && !date.isAfter(to)) {
                found.add(payment);
            }
        }
        return found;
    }

    /** The payments that count as bills: status other than 0. */
    private static List<JsonObject> bills(StubServer s, String machineCode, LocalDate from, LocalDate to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject payment : payments(s, machineCode, from, to)) {
            JsonElement status = payment.get("_status");
            if (status != null && status.getAsInt() != 0) found.add(payment);
        }
        return found;
    }

    private static JsonObject detail(JsonObject location, LocalDate date, String login, String logout) {
        JsonObject detail = new JsonObject();
        detail.addProperty("user_name", text(location, "machine_code"));
        detail.addProperty("location", text(location, "name"));
        detail.addProperty("login_time", login);
        detail.addProperty("login_date", date.toString());
        detail.addProperty("loginout_time", logout);
        detail.addProperty("machine_code", text(location, "machine_code"));
        return detail;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
