// Stand-in backend routes (not the real server): support ticketing.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

import static stubserver.routes.CoreRoutes.find;
import static stubserver.routes.CoreRoutes.status;
import static stubserver.routes.CoreRoutes.text;

public final class TicketingRoutes {

    private static final String BASE = "/services/api/TicketingSystem/";
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** Reads both the padded defaults (2024-03-05) and the picker's unpadded dates (2024-3-5). */
    private static final DateTimeFormatter REQUEST_DATE = DateTimeFormatter.ofPattern("yyyy-M-d");

    private TicketingRoutes() {
    }

    public static void register(StubServer s) {
        // Seeded tickets and comments carry their age in days; they get a real timestamp at start.
        for (String key : new String[]{"support_tickets", "support_comments"}) {
            for (JsonElement e : s.list(key)) {
                JsonObject record = e.getAsJsonObject();
                if (record.has("days_ago")) {
                    String stamp = LocalDateTime.now().minusDays(record.remove("days_ago").getAsLong()).format(STAMP);
                    record.addProperty(key.equals("support_tickets") ? "CREATED" : "TIMESTAMP", stamp);
                }
            }
        }

        s.route("GET", BASE + "loadSupportModuleData", r -> {
            if (r.user() == null) return status("status", false, "Session expired");
            JsonObject reply = status("status", true, "");
            JsonArray types = new JsonArray();
            for (JsonElement e : s.list("ticket_types")) {
                JsonObject type = new JsonObject();
                type.add("ID", e.getAsJsonObject().get("ID"));
                type.add("TYPE", e.getAsJsonObject().get("TYPE"));
                types.add(type);
            }
            reply.add("_supportType", types);
            reply.add("_supportPriority", s.list("ticket_priorities"));
            reply.add("_Devices", s.list("ticket_devices"));
            reply.add("_Stationay", s.list("ticket_stationary"));
            return reply;
        });

        s.route("GET", BASE + "getassignedToUsers", r -> {
            if (r.user() == null) return status("status", false, "Session expired");
            JsonObject type = find(s.list("ticket_types"), "ID", r.query("catgoryId"));
            JsonArray assignees = new JsonArray();
            if (type != null) {
                for (JsonElement userId : type.getAsJsonArray("assignees")) {
                    JsonObject assignee = new JsonObject();
                    assignee.addProperty("ID", staffNumber(s, userId.getAsString()));
                    assignee.addProperty("NAME", text(user(s, userId.getAsString()), "name"));
                    assignees.add(assignee);
                }
            }
            JsonObject reply = status("status", true, "");
            reply.add("_assignedTo", assignees);
            return reply;
        });

        s.route("POST", BASE + "CreateSupportTicket", r -> {
            JsonObject caller = r.user();
            if (caller == null) return status("status", false, "Session expired");
            JsonObject body = r.body();
            JsonObject type = find(s.list("ticket_types"), "ID", text(body, "catId"));
            if (type == null) return status("status", false, "Unknown request type");
            String assignee = staffUser(s, text(body, "userId"));
            boolean assignable = false;
            for (JsonElement e : type.getAsJsonArray("assignees")) assignable |= e.getAsString().equals(assignee);
            if (!assignable) return status("status", false, "This user does not handle " + text(type, "TYPE"));
            if (find(s.list("ticket_priorities"), "ID", text(body, "priorityId")) == null) return status("status", false, "Unknown priority");
            String machineCode = text(body, "locationId");
            if (type.get("needs_location").getAsBoolean() && location(s, machineCode).size() == 0) {
                return status("status", false, "A location is required for " + text(type, "TYPE"));
            }
            String message = text(body, "message").trim();
            if (message.isEmpty()) return status("status", false, "A description is required");

            JsonObject device = find(s.list("ticket_devices"), "ID", text(body, "deviceId"));
            JsonObject stationary = find(s.list("ticket_stationary"), "ID", text(body, "stationaryId"));
            String about = device != null ? text(device, "NAME") : stationary != null ? text(stationary, "NAME")
                    : message.length() > 40 ? message.substring(0, 40) : message;

            JsonObject ticket = new JsonObject();
            int id = s.nextId("ticket");
            ticket.addProperty("ID", id);
            ticket.add("CAT_ID", type.get("ID"));
            ticket.add("raiser", caller.get("user_id"));
            ticket.addProperty("assignee", assignee);
            ticket.addProperty("PriorityId", Integer.parseInt(text(body, "priorityId")));
            ticket.addProperty("DeviceId", device == null ? 0 : device.get("ID").getAsInt());
            ticket.addProperty("StationaryId", stationary == null ? 0 : stationary.get("ID").getAsInt());
            ticket.addProperty("LocationId", machineCode.isEmpty() ? null : machineCode);
            ticket.addProperty("MESSAGE", text(body, "message"));
            ticket.addProperty("SUBJECT", text(type, "TYPE") + " - " + about);
            ticket.addProperty("CREATED", LocalDateTime.now().format(STAMP));
            ticket.addProperty("closed", false);
            ticket.addProperty("closed_text", "");
            ticket.addProperty("approve_asked", false);
            ticket.addProperty("approve_text", "");
            s.list("support_tickets").add(ticket);
            return status("status", true, "Ticket #" + id + " created");
        });

        s.route("POST", BASE + "supportTicketList", r -> {
            JsonObject caller = r.user();
            if (caller == null) return status("status", false, "Session expired");
            JsonObject body = r.body();
            LocalDate from = date(text(body, "fromDate"));
            LocalDate to = date(text(body, "toDate"));
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("support_tickets")) {
                JsonObject ticket = e.getAsJsonObject();
                if (!caller.get("is_admin").getAsBoolean() && !text(ticket, "raiser").equals(text(caller, "user_id"))
                        && !text(ticket, "assignee").equals(text(caller, "user_id"))) continue;
                if (body.has("ticketId") && !text(body, "ticketId").trim().equals(text(ticket, "ID"))) continue;
                if (body.has("requestType") && !text(body, "requestType").equals(text(ticket, "CAT_ID"))) continue;
                if (body.has("assignor") && !text(body, "assignor").equals(String.valueOf(staffNumber(s, text(ticket, "assignee"))))) continue;
                if (body.has("ticketStatus") && !text(body, "ticketStatus").equalsIgnoreCase(supportStatus(ticket))) continue;
                LocalDate created = LocalDate.parse(text(ticket, "CREATED").substring(0, 10));
                if (from != null && created.isBefore(from) || to != null && created.isAfter(to)) continue;
                JsonObject row = new JsonObject();
                row.add("ID", ticket.get("ID"));
                row.addProperty("TYPE", text(byIdOrEmpty(s.list("ticket_types"), text(ticket, "CAT_ID")), "TYPE"));
                row.add("SUBJECT", ticket.get("SUBJECT"));
                row.addProperty("SupportStatus", supportStatus(ticket));
                row.addProperty("Priroity", priority(s, ticket));
                row.addProperty("RESPONSIBLE", text(user(s, text(ticket, "assignee")), "name"));
                row.addProperty("ASSIGNER", text(user(s, text(ticket, "raiser")), "name"));
                row.add("CREATED", ticket.get("CREATED"));
                rows.add(row);
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) newestFirst.add(rows.get(i));
            JsonObject reply = status("status", true, "");
            reply.add("_supportTickets", newestFirst);
            return reply;
        });

        s.route("GET", BASE + "SupportTicketDetails", r -> {
            JsonObject caller = r.user();
            if (caller == null) return status("status", false, "Session expired");
            JsonObject ticket = find(s.list("support_tickets"), "ID", r.query("Id"));
            if (ticket == null) return status("status", false, "Ticket not found");
            boolean closed = ticket.get("closed").getAsBoolean();
            boolean highAuthority = highAuthority(s, caller);
            JsonObject reply = status("status", true, "");
            reply.add("ID", ticket.get("ID"));
            reply.add("SUBJECT", ticket.get("SUBJECT"));
            reply.add("MESSAGE", ticket.get("MESSAGE"));
            reply.add("CREATED", ticket.get("CREATED"));
            reply.addProperty("TicketSTATUS", closed);
            reply.addProperty("priority", priority(s, ticket));
            reply.addProperty("requestCategory", text(byIdOrEmpty(s.list("ticket_types"), text(ticket, "CAT_ID")), "TYPE"));
            reply.addProperty("raiseBy", text(user(s, text(ticket, "raiser")), "name"));
            JsonObject assignee = user(s, text(ticket, "assignee"));
            reply.addProperty("Responsible", text(assignee, "name"));
            reply.addProperty("ResponsibleRole", text(assignee, "role_name"));
            reply.addProperty("deviceName", text(byIdOrEmpty(s.list("ticket_devices"), text(ticket, "DeviceId")), "NAME"));
            reply.addProperty("stationayName", text(byIdOrEmpty(s.list("ticket_stationary"), text(ticket, "StationaryId")), "NAME"));
            reply.addProperty("location", text(location(s, text(ticket, "LocationId")), "name"));
            reply.addProperty("isShowStatusCheckbox", !closed && mayClose(s, caller, ticket));
            reply.addProperty("ticketStatustext", closed ? text(ticket, "closed_text")
                    : "Only the raiser, the assignee or an admin can close this ticket");
            reply.addProperty("isHighAuthority", highAuthority);
            reply.addProperty("isApproveNotify", ticket.get("approve_asked").getAsBoolean());
            reply.add("apporveNotifyText", ticket.get("approve_text"));
            return reply;
        });

        s.route("GET", BASE + "supportTicketComments", r -> {
            if (r.user() == null) return status("status", false, "Session expired");
            JsonArray comments = new JsonArray();
            for (JsonElement e : s.list("support_comments")) {
                JsonObject comment = e.getAsJsonObject();
                if (!text(comment, "ticket_id").equals(r.query("ticketId"))) continue;
                JsonObject row = new JsonObject();
                for (String key : new String[]{"CommentsAddedby", "COMMENT", "TIMESTAMP"}) row.add(key, comment.get(key));
                comments.add(row);
            }
            JsonObject reply = status("status", true, "");
            reply.add("_supportComments", comments);
            return reply;
        });

        s.route("POST", BASE + "UpdateSupportTicket", r -> {
            JsonObject caller = r.user();
            if (caller == null) return status("status", false, "Session expired");
            JsonObject body = r.body();
            JsonObject ticket = find(s.list("support_tickets"), "ID", text(body, "ticketId"));
            if (ticket == null) return status("status", false, "Ticket not found");
            if (text(body, "comments").trim().isEmpty()) return status("status", false, "A comment is required");
            boolean close = body.has("ticketStatus") && body.get("ticketStatus").getAsBoolean();
            if (close && !ticket.get("closed").getAsBoolean() && !mayClose(s, caller, ticket)) {
                return status("status", false, "You cannot close this ticket");
            }
            String now = LocalDateTime.now().format(STAMP);
            JsonObject comment = new JsonObject();
            comment.add("ticket_id", ticket.get("ID"));
            comment.add("CommentsAddedby", caller.get("name"));
            comment.add("COMMENT", body.get("comments"));
            comment.addProperty("TIMESTAMP", now);
            s.list("support_comments").add(comment);
            // false means "no change", never a reopen
            if (close && !ticket.get("closed").getAsBoolean()) {
                ticket.addProperty("closed", true);
                ticket.addProperty("closed_text", "Closed by " + text(caller, "name") + " on " + now);
            }
            if (body.has("isHighAuthority") && body.get("isHighAuthority").getAsBoolean() && !ticket.get("approve_asked").getAsBoolean()) {
                ticket.addProperty("approve_asked", true);
                ticket.addProperty("approve_text", "Approval asked by " + text(caller, "name") + " on " + now);
            }
            return status("status", true, "Ticket updated");
        });
    }

    private static JsonObject user(StubServer s, String userId) {
        for (JsonElement e : s.list("users")) {
            if (text(e.getAsJsonObject(), "user_id").equals(userId)) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    private static int staffNumber(StubServer s, String userId) {
        for (JsonElement e : s.list("ticket_staff")) {
            if (text(e.getAsJsonObject(), "user_id").equals(userId)) return e.getAsJsonObject().get("ID").getAsInt();
        }
        return 0;
    }

    static String staffUser(StubServer s, String number) {
        return text(byIdOrEmpty(s.list("ticket_staff"), number), "user_id");
    }

    private static JsonObject byIdOrEmpty(JsonArray records, String id) {
        JsonObject record = find(records, "ID", id);
        return record == null ? new JsonObject() : record;
    }

    /** The seeded location with this machine code, or an empty object. */
    private static JsonObject location(StubServer s, String machineCode) {
        JsonObject location = HierarchyRoutes.locationOf(s, machineCode);
        return location == null ? new JsonObject() : location;
    }

    private static String supportStatus(JsonObject ticket) {
        return ticket.get("closed").getAsBoolean() ? "Closed" : "Open";
    }

    /** The ticket's priority name, or null (no value) when its id matches no priority. */
    private static String priority(StubServer s, JsonObject ticket) {
        JsonObject priority = find(s.list("ticket_priorities"), "ID", text(ticket, "PriorityId"));
        return priority == null ? null : text(priority, "Priroity");
    }

    private static boolean highAuthority(StubServer s, JsonObject caller) {
        for (JsonElement role : s.list("ticket_high_authority_roles")) {
            if (role.getAsString().equals(text(caller, "role_name"))) return true;
        }
        return false;
    }

    private static boolean mayClose(StubServer s, JsonObject caller, JsonObject ticket) {
        String userId = text(caller, "user_id");
        return caller.get("is_admin").getAsBoolean() || userId.equals(text(ticket, "raiser")) || userId.equals(text(ticket, "assignee"));
    }

    private static LocalDate date(String value) {
        try {
            return value.isEmpty() ? null : LocalDate.parse(value, REQUEST_DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
