// Stand-in backend routes (not the real server): Xpay transaction reports.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.StubServer;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubserver.routes.CoreRoutes.text;

public final class XpayRoutes {

    private static final int PAGE_SIZE = 10;

    private XpayRoutes() {
    }

    public static void register(StubServer s) {
        s.route("POST", "/services/api/XPayATPCollectionReport/XPayATPDCRReport", r -> totals(s, r, false));
        s.route("POST", "/services/api/XPayATPCollectionReport/XPayATPMCRReport", r -> totals(s, r, true));

        // One agent's (machine's) transactions of the day, or of the month of dcrdate for MCR, latest
        // first and paged; the totals cover the whole range. Success is errorStatus true.
        s.route("POST", "/api/TransactionReport/XPAYDCRTxnDetails", r -> {
            if (r.user() == null) return txnError("Session expired");
            JsonObject body = r.body();
            String agent = text(body, "agentid");
            LocalDate day = HierarchyRoutes.day(text(body, "dcrdate"));
            if (day == null) return txnError("Choose a day");
            boolean month = "MCR".equalsIgnoreCase(text(body, "reportType"));
            if (agents(s, r.user(), body, "", "", "", "").stream().noneMatch(code -> HierarchyRoutes.sameMachine(code, agent))) {
                return txnError("Unknown agent " + agent);
            }
            LocalDate from = month ? day.withDayOfMonth(1) : day;
            LocalDate to = month ? day.withDayOfMonth(day.lengthOfMonth()) : day;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject txn : HierarchyRoutes.objects(s, "xpay_transactions")) {
                if (HierarchyRoutes.sameMachine(text(txn, "agent"), agent) && within(txn, from, to)) rows.add(txn);
            }
            if (rows.isEmpty()) {
                return txnError("No transactions for " + agent + (month
                        ? " in " + day.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)) : " on " + day));
            }
            rows.sort((a, b) -> text(b, "payment_date").compareTo(text(a, "payment_date")));
            int pages = (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE;
            int page = body.has("pagenmbr") ? body.get("pagenmbr").getAsInt() : 1;
            if (page < 1 || page > pages) return txnError("No more transactions");
            int paid = 0, failed = 0;
            double paidAmount = 0, failedAmount = 0;
            for (JsonObject txn : rows) {
                String status = text(txn, "payment_status");
                if (status.equalsIgnoreCase("Paid")) {
                    paid++;
                    paidAmount += Double.parseDouble(text(txn, "AmountPaid"));
                } else if (!status.equalsIgnoreCase("Pending")) {
                    failed++;
                    failedAmount += Double.parseDouble(text(txn, "AmountPaid"));
                }
            }
            JsonArray details = new JsonArray();
            for (JsonObject txn : rows.subList((page - 1) * PAGE_SIZE, Math.min(page * PAGE_SIZE, rows.size()))) {
                JsonObject detail = txn.deepCopy();
                detail.remove("agent");
                details.add(detail);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("errorStatus", true);
            reply.addProperty("errorMsg", "");
            reply.addProperty("total_receipts", String.valueOf(paid));
            reply.addProperty("total_collection", money(paidAmount));
            reply.addProperty("total_successful_payment_amount", money(paidAmount));
            reply.addProperty("total_failed_payment_amount", money(failedAmount));
            reply.addProperty("total_successful_transaction", String.valueOf(paid));
            reply.addProperty("total_failed_transaction", String.valueOf(failed));
            reply.addProperty("total_pages", pages);
            reply.addProperty("current_page", page);
            reply.add("kioskPaymentDetails", details);
            return reply;
        });
    }

    /**
     * Receipts and collection of the paid transactions at the locations under the named filters (and
     * machineCode when given), on the day fromDate (DCR) or from fromDate to toDate (MCR).
     */
    private static JsonObject totals(StubServer s, StubServer.Req r, boolean month) {
        if (r.user() == null) return reportReply(false, "Session expired");
        JsonObject body = r.body();
        LocalDate from = HierarchyRoutes.day(text(body, "fromDate"));
        LocalDate to = month ? HierarchyRoutes.day(text(body, "toDate")) : from;
        if (from == null || to == null) return reportReply(false, month ? "Choose a month" : "Choose a day");
        List<String> agents = agents(s, r.user(), body, text(body, "area"), text(body, "circle"),
                text(body, "division"), text(body, "subDivision"));
        int receipts = 0;
        double collection = 0;
        for (JsonObject txn : HierarchyRoutes.objects(s, "xpay_transactions")) {
            if (agents.stream().anyMatch(code -> HierarchyRoutes.sameMachine(code, text(txn, "agent")))
                    && within(txn, from, to) && text(txn, "payment_status").equalsIgnoreCase("Paid")) {
                receipts++;
                collection += Double.parseDouble(text(txn, "AmountPaid"));
            }
        }
        JsonObject reply = reportReply(true, "");
        reply.addProperty("TotalRecipts", String.valueOf(receipts));
        reply.addProperty("TotalCollection", money(collection));
        return reply;
    }

    /** Machine codes of the user's locations under the named filters, narrowed to body's machineCode when set. */
    private static List<String> agents(StubServer s, JsonObject user, JsonObject body, String area, String circle,
                                       String division, String subDivision) {
        List<String> codes = new ArrayList<>();
        for (JsonObject location : HierarchyRoutes.locations(s, user, area, circle, division, subDivision)) {
            String code = text(location, "machine_code");
            if (text(body, "machineCode").isEmpty() || HierarchyRoutes.sameMachine(code, text(body, "machineCode"))) {
                codes.add(code);
            }
        }
        return codes;
    }

    private static boolean within(JsonObject txn, LocalDate from, LocalDate to) {
        LocalDate day = HierarchyRoutes.day(text(txn, "payment_date").split(" ")[0]);
        return day != null && !day.isBefore(from) && !day.isAfter(to);
    }

    private static String money(double amount) {
        return String.format(Locale.ENGLISH, "%.2f", amount);
    }

    private static JsonObject reportReply(boolean ok, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("responsestatus", ok);
        reply.addProperty("Message", message);
        return reply;
    }

    private static JsonObject txnError(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errorStatus", false);
        reply.addProperty("errorMsg", message);
        reply.add("kioskPaymentDetails", new JsonArray());
        return reply;
    }
}
