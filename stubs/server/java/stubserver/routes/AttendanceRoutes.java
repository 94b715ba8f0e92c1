// Stand-in backend routes (not the real server): employee attendance.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;

import static stubserver.routes.CoreRoutes.status;
import static stubserver.routes.CoreRoutes.text;

/**
 * Attendance rows ("attendance" in the seed) are kept per user and date; employees (Xiphias users
 * other than admins) with no row on a date count as absent. Each user's office and its radius are
 * in "attendance_offices". A fresh mark is "PRESENT- NOT APPROVED" until a high authority approves
 * it; its remark tells how far from the office it was made. Photos are served by URL.
 */
public final class AttendanceRoutes {

    private static final String BASE = "/services/api/ATPEmployeeAttendence/";
    private static final String NOT_APPROVED = "PRESENT- NOT APPROVED";

    private AttendanceRoutes() {
    }

    public static void register(StubServer s) {
        s.route("GET", BASE + "loadEmployeeAttendenceData", r -> {
            JsonObject caller = r.user();
            if (caller == null) return status("responsestatus", false, "Session expired");
            String date = r.query("StarteDate");
            boolean mine = "true".equalsIgnoreCase(r.query("isMyattednece"));
            String photoBase = "http://" + r.header("Host") + BASE + "AttendencePhoto/";
            JsonObject reply = status("responsestatus", true, "");
            JsonArray records = new JsonArray();
            for (JsonElement element : s.list("users")) {
                JsonObject user = element.getAsJsonObject();
                boolean listed = mine ? text(user, "user_id").equals(text(caller, "user_id"))
                        : user.get("is_xiphias").getAsBoolean() && !user.get("is_admin").getAsBoolean();
                if (listed) records.add(record(s, user, find(s, text(user, "user_id"), date), date, caller, photoBase));
            }
            reply.add("attendencerecords", records);
            return reply;
        });
        s.route("POST", BASE + "CreateEmployeeAttendence", r -> {
            JsonObject caller = r.user();
            if (caller == null) return status("responsestatus", false, "Session expired");
            JsonObject body = r.body();
            String when = text(body, "ATE_DATE");
            if (when.length() < 10 || text(body, "ATE_PHOTO_STREAM").isEmpty()) {
                return status("responsestatus", false, "Date and photo are required");
            }
            String date = when.substring(0, 10);
            if (find(s, text(caller, "user_id"), date) != null) {
                return status("responsestatus", false, "Attendance is already marked for " + date);
            }
            double lat = body.get("ATE_CURRENT_LAT").getAsDouble();
            double lon = body.get("ATE_CURRENT_LONG").getAsDouble();
            JsonObject office = office(s, text(caller, "user_id"));
            String remarks = "";
            if (office != null) {
                long metres = Math.round(distance(lat, lon, office.get("lat").getAsDouble(), office.get("long").getAsDouble()));
                remarks = metres <= office.get("radius_m").getAsLong()
                        ? "Marked at " + text(office, "name")
                        : "Marked " + metres + " m from " + text(office, "name");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(s.nextId("attendance")));
            row.addProperty("user_id", text(caller, "user_id"));
            row.addProperty("date", date);
            row.addProperty("time", when.length() > 11 ? when.substring(11) : "");
            row.addProperty("lat", lat);
            row.addProperty("long", lon);
            row.addProperty("photo_name", text(body, "ATE_PHOTO"));
            row.addProperty("photo", text(body, "ATE_PHOTO_STREAM"));
            row.addProperty("status", NOT_APPROVED);
            row.addProperty("approved_status", "Not Approved");
            row.addProperty("approved_by", "");
            row.addProperty("approved_on", "");
            row.addProperty("reason", "");
            row.addProperty("remarks", remarks);
            s.list("attendance").add(row);
            return status("responsestatus", true, "Attendance marked for " + date);
        });
        s.route("POST", BASE + "ApproveEmployeeAttendence", r -> {
            JsonObject caller = r.user();
            if (caller == null) return status("responsestatus", false, "Session expired");
            if (!isHighAuthority(caller)) {
                return status("responsestatus", false, "Only a high authority can approve attendance");
            }
            JsonObject body = r.body();
            for (JsonElement element : s.list("attendance")) {
                JsonObject row = element.getAsJsonObject();
                if (!text(row, "id").equals(text(body, "attendenceId"))) continue;
                if (!body.has("isApproved") || !body.get("isApproved").getAsBoolean()) {
                    return status("responsestatus", false, "Nothing to approve");
                }
                row.addProperty("status", "PRESENT");
                row.addProperty("approved_status", "Approved");
                row.addProperty("approved_by", text(caller, "name"));
                row.addProperty("approved_on", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date()));
                row.addProperty("reason", text(body, "approvedreason"));
                return status("responsestatus", true, "Attendance approved");
            }
            return status("responsestatus", false, "Attendance record not found");
        });
        s.route("GET", BASE + "AttendencePhoto/{id}", r -> {
            for (JsonElement element : s.list("attendance")) {
                JsonObject row = element.getAsJsonObject();
                if (text(row, "id").equals(r.param("id"))) return Base64.getDecoder().decode(text(row, "photo"));
            }
            return status("responsestatus", false, "Photo not found");
        });
    }

    /** The record the app reads for one employee on one date; no row means absent. */
    private static JsonObject record(StubServer s, JsonObject user, JsonObject row, String date, JsonObject caller, String photoBase) {
        JsonObject office = office(s, text(user, "user_id"));
        JsonObject record = new JsonObject();
        record.addProperty("attendenceid", row == null ? "" : text(row, "id"));
        record.addProperty("employeeName", text(user, "name"));
        record.addProperty("employefullinfo", text(user, "name") + " (" + text(user, "email") + ")");
        record.addProperty("employeeofficelocation", office == null ? "" : text(office, "name"));
        record.addProperty("attendence_on", row == null ? date : date + "T" + text(row, "time"));
        record.addProperty("attendencestatus", row == null ? "ABSENT" : text(row, "status"));
        record.addProperty("attendenceimagepath", row == null ? "" : photoBase + text(row, "id"));
        record.addProperty("attendencelocation", row == null ? ""
                : String.format(Locale.ENGLISH, "%.5f, %.5f", row.get("lat").getAsDouble(), row.get("long").getAsDouble()));
        record.addProperty("attendenceremarks", row == null ? "" : text(row, "remarks"));
        record.addProperty("attendenceapprovedstatus", row == null ? "" : text(row, "approved_status"));
        record.addProperty("attendenceapprovedby", row == null ? "" : text(row, "approved_by"));
        record.addProperty("attendenceapprovedon", row == null ? "" : text(row, "approved_on"));
        record.addProperty("attendenceapprovedreason", row == null ? "" : text(row, "reason"));
        record.addProperty("ishighauthority", isHighAuthority(caller));
        return record;
    }

    private static JsonObject find(StubServer s, String userId, String date) {
        for (JsonElement element : s.list("attendance")) {
            JsonObject row = element.getAsJsonObject();
            if (text(row, "user_id").equals(userId) && text(row, "date").equals(date)) return row;
        }
        return null;
    }

    private static JsonObject office(StubServer s, String userId) {
        for (JsonElement element : s.list("attendance_offices")) {
            JsonObject office = element.getAsJsonObject();
            for (JsonElement id : office.getAsJsonArray("user_ids")) {
                if (id.getAsString().equals(userId)) return office;
            }
        }
        return null;
    }

    /** The roles the dashboard lets see other employees' attendance. */
    private static boolean isHighAuthority(JsonObject user) {
        return FaultRoutes.HIGH_AUTHORITY.contains(text(user, "role_name"));
    }

    /** Metres between two positions (haversine). */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
