// Stand-in backend routes (not the real server): sms, mail and push communication. Recipients are the
// seeded users, grouped by the option codes of comms_sms_groups / comms_mail_groups and by the
// departments and roles of comms_departments; every send is stored in comms_outbox (nothing leaves).
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stubserver.routes.CoreRoutes.status;
import static stubserver.routes.CoreRoutes.text;

public final class CommsRoutes {

    private static final String BASE = "/services/api/";

    private CommsRoutes() {
    }

    public static void register(StubServer s) {
        s.route("POST", BASE + "receipentlistsms/receipents", r -> recipients(s, r, "comms_sms_groups"));
        s.route("POST", BASE + "receipentlists/receipents", r -> recipients(s, r, "comms_mail_groups"));
        s.route("GET", BASE + "simplesms/templates", r -> {
            if (r.user() == null) return refusal("status", "Session expired", "lists");
            JsonObject reply = status("status", true, "");
            reply.add("lists", s.list("comms_templates").deepCopy());
            return reply;
        });
        s.route("POST", BASE + "simplesms/simple", r -> {
            JsonObject user = r.user();
            if (user == null) return status("status", false, "Session expired");
            JsonObject body = r.body();
            List<JsonObject> group = groupMembers(s, "comms_sms_groups", text(body, "id"));
            JsonObject recipient = group == null ? null : byUserId(group, text(body, "userid"));
            if (recipient == null) return status("status", false, "Unknown recipient");
            JsonObject template = null;
            for (JsonElement t : s.list("comms_templates")) {
                if (text(t.getAsJsonObject(), "id").equals(text(body, "tempid"))) template = t.getAsJsonObject();
            }
            if (template == null) return status("status", false, "Unknown template");
            List<String> values = new ArrayList<>(Arrays.asList(text(body, "template").split(",", -1)));
            if (values.get(values.size() - 1).isEmpty()) values.remove(values.size() - 1);
            String pattern = text(template, "names");
            if (values.size() != pattern.length() - pattern.replace("*", "").length()) {
                return status("status", false, "Fill every blank of the template");
            }
            StringBuilder filled = new StringBuilder();
            int next = 0;
            for (char c : pattern.toCharArray()) {
                if (c == '*') filled.append(values.get(next++));
                else filled.append(c);
            }
            JsonObject sent = outbox(s, "sms", user, single(recipient));
            sent.addProperty("group", text(body, "id"));
            sent.addProperty("template_id", template.get("id").getAsInt());
            sent.addProperty("text", filled.toString());
            return status("status", true, "SMS sent to " + text(recipient, "name"));
        });
        s.route("POST", BASE + "BulkSMS/bulk", r -> {
            JsonObject user = r.user();
            if (user == null) return status("status", false, "Session expired");
            String message = text(r.body(), "template").trim();
            if (message.isEmpty()) return status("status", false, "Message is empty");
            List<JsonObject> everyone = users(s);
            outbox(s, "bulk_sms", user, everyone).addProperty("text", message);
            return status("status", true, "Bulk SMS sent to " + everyone.size() + " recipients");
        });
        s.route("POST", BASE + "simplemail/simple", r -> {
            JsonObject user = r.user();
            if (user == null) return status("status", false, "Session expired");
            JsonObject body = r.body();
            JsonObject recipient = byUserId(users(s), text(body, "id"));
            if (recipient == null) return status("status", false, "Unknown recipient");
            if (text(body, "subject").trim().isEmpty() || text(body, "body").trim().isEmpty()) {
                return status("status", false, "Subject and body are required");
            }
            JsonObject sent = outbox(s, "mail", user, single(recipient));
            sent.addProperty("subject", text(body, "subject"));
            sent.addProperty("text", text(body, "body"));
            return status("status", true, "Mail sent to " + text(recipient, "name"));
        });

        s.route("GET", BASE + "PushNotificationLoad/loadPushNotificationMaster", r -> {
            if (r.user() == null) return refusal("responsestatus", "Session expired", "DepartmentMasters");
            JsonArray departments = new JsonArray();
            for (JsonElement d : s.list("comms_departments")) {
                departments.add(entry(d.getAsJsonObject().get("Id").getAsInt(), text(d.getAsJsonObject(), "Name")));
            }
            JsonObject reply = status("responsestatus", true, "");
            reply.add("DepartmentMasters", departments);
            return reply;
        });
        s.route("GET", BASE + "PushNotificationLoad/loadROles", r -> {
            if (r.user() == null) return refusal("responsestatus", "Session expired", "UserRoles");
            JsonObject department = department(s, r.query("deptRole"));
            if (department == null) return refusal("responsestatus", "Unknown department", "UserRoles");
            JsonArray roles = new JsonArray();
            for (JsonElement roleId : department.getAsJsonArray("role_ids")) {
                for (JsonObject u : users(s)) {
                    if (text(u, "role_id").equals(roleId.getAsString())) {
                        roles.add(entry(roleId.getAsInt(), text(u, "role_name")));
                        break;
                    }
                }
            }
            JsonObject reply = status("responsestatus", true, "");
            reply.add("UserRoles", roles);
            return reply;
        });
        s.route("POST", BASE + "PushNotificationLoad/receipents", r -> {
            if (r.user() == null) return refusal("status", "Session expired", "lists");
            JsonArray lists = new JsonArray();
            for (JsonObject u : users(s)) {
                if (text(u, "role_id").equals(text(r.body(), "names"))) lists.add(recipientEntry(u));
            }
            JsonObject reply = status("status", true, "");
            reply.add("lists", lists);
            return reply;
        });
        s.route("POST", BASE + "PushSimple/pushsingledata", r -> {
            JsonObject user = r.user();
            if (user == null) return status("status", false, "Session expired");
            JsonObject recipient = byUserId(users(s), text(r.body(), "userid"));
            if (recipient == null) return status("status", false, "Unknown recipient");
            return push(s, r.body(), user, "user:" + text(r.body(), "id"), single(recipient),
                    "Notification sent to " + text(recipient, "name"));
        });
        s.route("POST", BASE + "Group_push/pushgrpdata", r -> {
            JsonObject user = r.user();
            if (user == null) return status("status", false, "Session expired");
            String group = text(r.body(), "group").trim();
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject u : users(s)) {
                if (text(u, "role_name").equalsIgnoreCase(group)) members.add(u);
            }
            if (members.isEmpty()) return status("status", false, "No users in group " + group);
            return push(s, r.body(), user, "group:" + group, members,
                    "Notification sent to " + members.size() + " users of " + group);
        });
        s.route("POST", BASE + "PushNotifictaion/PushMessage", r -> {
            JsonObject user = r.user();
            if (user == null) return status("status", false, "Session expired");
            List<JsonObject> everyone = users(s);
            return push(s, r.body(), user, "all", everyone, "Notification sent to all " + everyone.size() + " users");
        });
    }

    /** The recipients of an option code ("2", or "3,<level>" for a group chosen by level). */
    private static JsonObject recipients(StubServer s, StubServer.Req r, String groupsKey) {
        if (r.user() == null) return refusal("status", "Session expired", "lists");
        List<JsonObject> members = groupMembers(s, groupsKey, text(r.body(), "names"));
        if (members == null) return refusal("status", "Unknown recipient group", "lists");
        JsonArray lists = new JsonArray();
        for (JsonObject u : members) lists.add(recipientEntry(u));
        JsonObject reply = status("status", true, "");
        reply.add("lists", lists);
        return reply;
    }

    /** A refusal that still carries its (empty) list. */
    private static JsonObject refusal(String statusKey, String message, String listKey) {
        JsonObject reply = status(statusKey, false, message);
        reply.add(listKey, new JsonArray());
        return reply;
    }

    /** Users of the group with that code, or null for an unknown code or a level group without a valid level. */
    private static List<JsonObject> groupMembers(StubServer s, String groupsKey, String code) {
        String[] parts = code.split(",");
        for (JsonElement element : s.list(groupsKey)) {
            JsonObject group = element.getAsJsonObject();
            if (!text(group, "code").equals(parts[0])) continue;
            boolean byLevel = group.has("by_level") && group.get("by_level").getAsBoolean();
            if (byLevel != (parts.length == 2)) return null;
            JsonArray roleIds = group.has("department")
                    ? department(s, text(group, "department")).getAsJsonArray("role_ids")
                    : group.getAsJsonArray("role_ids");
            if (byLevel) {
                int level = Integer.parseInt(parts[1].trim());
                if (level < 1 || level > roleIds.size()) return null;
                JsonArray one = new JsonArray();
                one.add(roleIds.get(level - 1));
                roleIds = one;
            }
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject u : users(s)) {
                if (roleIds.contains(u.get("role_id"))) members.add(u);
            }
            return members;
        }
        return null;
    }

    private static JsonObject department(StubServer s, String id) {
        for (JsonElement d : s.list("comms_departments")) {
            if (text(d.getAsJsonObject(), "Id").equals(id)) return d.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject push(StubServer s, JsonObject body, JsonObject sender, String target,
                                   List<JsonObject> recipients, String message) {
        if (text(body, "body").trim().isEmpty()) return status("status", false, "Message is empty");
        JsonObject sent = outbox(s, "push", sender, recipients);
        sent.addProperty("target", target);
        sent.addProperty("title", text(body, "title"));
        sent.addProperty("text", text(body, "body"));
        return status("status", true, message);
    }

    /** Stores one send in the outbox and returns it for the caller to complete. */
    private static JsonObject outbox(StubServer s, String kind, JsonObject sender, List<JsonObject> recipients) {
        JsonObject sent = new JsonObject();
        sent.addProperty("id", s.nextId("comms_outbox"));
        sent.addProperty("kind", kind);
        sent.addProperty("sender", text(sender, "user_id"));
        JsonArray to = new JsonArray();
        for (JsonObject u : recipients) to.add(text(u, "user_id"));
        sent.add("recipients", to);
        s.list("comms_outbox").add(sent);
        return sent;
    }

    private static List<JsonObject> users(StubServer s) {
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement u : s.list("users")) users.add(u.getAsJsonObject());
        return users;
    }

    private static JsonObject byUserId(List<JsonObject> users, String userId) {
        for (JsonObject u : users) {
            if (text(u, "user_id").equals(userId)) return u;
        }
        return null;
    }

    private static List<JsonObject> single(JsonObject user) {
        List<JsonObject> one = new ArrayList<>();
        one.add(user);
        return one;
    }

    private static JsonObject recipientEntry(JsonObject user) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", text(user, "user_id"));
        entry.addProperty("names", text(user, "name"));
        return entry;
    }

    private static JsonObject entry(int id, String name) {
        JsonObject entry = new JsonObject();
        entry.addProperty("Id", id);
        entry.addProperty("Name", name);
        return entry;
    }
}
