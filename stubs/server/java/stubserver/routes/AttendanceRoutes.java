// Stand-in backend routes (not the real server): employee attendance.
package stubserver.routes;

import stubserver.StubServer;

public final class AttendanceRoutes {

    private AttendanceRoutes() {
    }

    public static void register(StubServer s) {
        // employee attendance
    }
}
