// Stand-in backend routes (not the real server): login, device session check and push/FCM token storage.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer;

public final class CoreRoutes {

    private CoreRoutes() {
    }

    public static void register(StubServer s) {
        s.route("POST", "/services/api/Login/ATP_Login", r -> {
            JsonObject body = r.body();
            for (JsonElement element : s.list("users")) {
                JsonObject user = element.getAsJsonObject();
                if (text(user, "user_id").equals(text(body, "user_name"))
                        && text(user, "password").equals(text(body, "password"))) {
                    JsonObject reply = status("status", true, "Login successful");
                    reply.addProperty("token", s.newToken(user));
                    for (String key : new String[]{"user_id", "role_name", "role_id", "area_ids", "is_admin", "is_xiphias", "is_operator"}) {
                        reply.add(key, user.get(key));
                    }
                    return reply;
                }
            }
            return status("status", false, "Invalid user name or password");
        });
        s.route("POST", "/services/api/ATPLOGINAUTHENTICATION/CreateLoginAuthenctication", r -> {
            JsonObject user = r.user();
            if (user == null) return status("responsestatus", false, "Session expired");
            JsonObject body = r.body();
            for (String key : new String[]{"device_id", "device_type", "model_type"}) {
                user.addProperty(key, text(body, key));
            }
            return status("responsestatus", true, "Device registered");
        });
        s.route("POST", "/services/api/ATPLOGINAUTHENTICATION/VaildateLoginAuthentication", r -> {
            JsonObject user = r.user();
            if (user == null) return status("responsestatus", false, "Session expired");
            if (!user.has("device_id") || !text(user, "device_id").equals(text(r.body(), "device_id"))) {
                return status("responsestatus", false, "Device is not the active login");
            }
            return status("responsestatus", true, "Session valid");
        });
        s.route("POST", "/services/api/PushupdateToid/pushdata", r -> {
            JsonObject user = r.user();
            if (user == null) return status("status", false, "Session expired");
            user.add("push_registration", r.body());
            return status("status", true, "Token saved");
        });
        s.route("POST", "/api/JSEBApplication/StoreUserFcmToken", r -> {
            JsonObject user = r.user();
            if (user == null) return status("status", false, "Session expired");
            user.addProperty("fcm_token", text(r.body(), "fcm_token"));
            return status("status", true, "Token saved");
        });
    }

    /** The string value under key, "" when absent or null. */
    public static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The first object in the list whose key holds the value (compared as text), or null. */
    public static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement element : list) {
            if (text(element.getAsJsonObject(), key).equals(value)) return element.getAsJsonObject();
        }
        return null;
    }

    public static JsonObject status(String statusKey, boolean ok, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty(statusKey, ok);
        reply.addProperty("message", message);
        return reply;
    }
}
