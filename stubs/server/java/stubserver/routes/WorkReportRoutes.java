// Stand-in backend routes (not the real server): work reports.
package stubserver.routes;

import stubserver.StubServer;

public final class WorkReportRoutes {

    private WorkReportRoutes() {
    }

    public static void register(StubServer s) {
        // work reports
    }
}
