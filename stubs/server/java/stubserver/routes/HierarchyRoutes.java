// Stand-in backend routes (not the real server): area hierarchy shared by the pickers (areas, circles, divisions, subdivisions, locations).
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stubserver.routes.CoreRoutes.status;
import static stubserver.routes.CoreRoutes.text;

public final class HierarchyRoutes {

    private HierarchyRoutes() {
    }

    public static void register(StubServer s) {
        // Areas whose id is in the comma list "names"; all areas for an admin request or without names.
        s.route("POST", "/services/api/AreaLists/Areas", r -> {
            JsonObject body = r.body();
            boolean all = body.has("is_xiphias") && body.get("is_xiphias").getAsBoolean();
            return levelReply(s, "areas", null, all ? "" : text(body, "names"), "No area found");
        });
        // Circles of the areas in "names" ("areaid" in the app's id variant).
        s.route("POST", "/services/api/circle/circles", r -> levelReply(s, "circles", "area_id", parents(r.body()), "No circle found"));
        // Divisions of the circles in "names"; roles that start at divisions send their area ids, taken too.
        s.route("POST", "/services/api/DivisionLists/Divisions", r -> {
            Set<String> ids = ids(parents(r.body()));
            JsonArray found = new JsonArray();
            for (JsonObject division : objects(s, "divisions")) {
                JsonObject circle = byId(s, "circles", text(division, "circle_id"));
                if (ids.isEmpty() || ids.contains(text(division, "circle_id"))
                        || (circle != null && ids.contains(text(circle, "area_id")))) {
                    found.add(level(division));
                }
            }
            return listReply(found, "No division found");
        });
        s.route("POST", "/services/api/SubDivision/SubDivisions", r -> levelReply(s, "subdivisions", "division_id", parents(r.body()), "No subdivision found"));
        // Locations under the named area/circle/division/subdivision, active when the machine logged in that day.
        s.route("POST", "/services/api/Locations/location", r -> {
            JsonObject body = r.body();
            LocalDate day = day(text(body, "date"));
            JsonArray details = new JsonArray();
            for (JsonObject location : locations(s, r.user(), text(body, "area"), text(body, "circle"),
                    text(body, "division"), text(body, "sub_division"))) {
                JsonObject detail = new JsonObject();
                detail.addProperty("location", text(location, "name"));
                detail.addProperty("machine_code", text(location, "machine_code"));
                detail.addProperty("isInsideOffice", location.get("inside_office").getAsBoolean());
                detail.addProperty("active", loggedIn(s, text(location, "machine_code"), day));
                details.add(detail);
            }
            JsonObject reply = status("status", !details.isEmpty(), details.isEmpty() ? "No location found" : "");
            reply.add("statusdetails", details);
            return reply;
        });
    }

    /**
     * Locations matching the given names (empty = no filter) within the user's scope: a user who is not admin
     * and holds area ids sees only locations whose area, circle or division id is among them.
     */
    public static List<JsonObject> locations(StubServer s, JsonObject user, String areaName, String circleName,
                                             String divisionName, String subdivisionName) {
        Set<String> scope = user == null || user.get("is_admin").getAsBoolean() ? new HashSet<>() : ids(text(user, "area_ids"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject location : objects(s, "locations")) {
            JsonObject subdivision = byId(s, "subdivisions", text(location, "subdivision_id"));
            JsonObject division = subdivision == null ? null : byId(s, "divisions", text(subdivision, "division_id"));
            JsonObject circle = division == null ? null : byId(s, "circles", text(division, "circle_id"));
            JsonObject area = circle == null ? null : byId(s, "areas", text(circle, "area_id"));
            if (named(area, areaName) && named(circle, circleName) && named(division, divisionName) && named(subdivision, subdivisionName)
                    && (scope.isEmpty() || scope.contains(text(area, "id")) || scope.contains(text(circle, "id"))
                    || scope.contains(text(division, "id")))) {
                found.add(location);
            }
        }
        return found;
    }

    /** The location holding this machine code ("-" and "/" alike), or null. */
    public static JsonObject locationOf(StubServer s, String machineCode) {
        for (JsonObject location : objects(s, "locations")) {
            if (sameMachine(text(location, "machine_code"), machineCode)) return location;
        }
        return null;
    }

    public static boolean sameMachine(String a, String b) {
        return a != null && b != null && a.replace('/', '-').equalsIgnoreCase(b.replace('/', '-'));
    }

    /** True when the machine has a login event (seed key kiosk_login_events) on that day. */
    public static boolean loggedIn(StubServer s, String machineCode, LocalDate day) {
        for (JsonObject event : objects(s, "kiosk_login_events")) {
            if (sameMachine(text(event, "machine_code"), machineCode) && day != null && day.equals(day(text(event, "date")))
                    && !text(event, "login_time").isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** A date sent as y-M-d, y/M/d or d/M/y, padded or not; null when it is not one. */
    public static LocalDate day(String text) {
        String[] parts = text == null ? new String[0] : text.trim().split("[-/]");
        if (parts.length != 3) return null;
        try {
            int first = Integer.parseInt(parts[0]);
            int month = Integer.parseInt(parts[1]);
            int last = Integer.parseInt(parts[2]);
            return parts[0].length() == 4 ? LocalDate.of(first, month, last) : LocalDate.of(last, month, first);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static List<JsonObject> objects(StubServer s, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : s.list(key)) list.add(element.getAsJsonObject());
        return list;
    }

    private static JsonObject byId(StubServer s, String key, String id) {
        for (JsonObject object : objects(s, key)) {
            if (text(object, "id").equals(id)) return object;
        }
        return null;
    }

    private static boolean named(JsonObject level, String name) {
        return name == null || name.isEmpty() || (level != null && text(level, "name").equalsIgnoreCase(name));
    }

    private static String parents(JsonObject body) {
        return text(body, "names").isEmpty() ? text(body, "areaid") : text(body, "names");
    }

    private static Set<String> ids(String commaList) {
        Set<String> ids = new HashSet<>();
        for (String id : Arrays.asList(commaList.split(","))) {
            if (!id.trim().isEmpty()) ids.add(id.trim());
        }
        return ids;
    }

    private static JsonObject levelReply(StubServer s, String key, String parentKey, String parentIds, String none) {
        Set<String> ids = ids(parentIds);
        JsonArray found = new JsonArray();
        for (JsonObject object : objects(s, key)) {
            if (ids.isEmpty() || ids.contains(parentKey == null ? text(object, "id") : text(object, parentKey))) {
                found.add(level(object));
            }
        }
        return listReply(found, none);
    }

    private static JsonObject level(JsonObject object) {
        JsonObject item = new JsonObject();
        item.addProperty("id", text(object, "id"));
        item.addProperty("names", text(object, "name"));
        return item;
    }

    private static JsonObject listReply(JsonArray found, String none) {
        JsonObject reply = status("status", !found.isEmpty(), found.isEmpty() ? none : "");
        reply.add("areas", found);
        return reply;
    }
}
