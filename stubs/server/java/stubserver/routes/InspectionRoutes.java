// Stand-in backend routes (not the real server): inspection reports.
package stubserver.routes;

import stubserver.StubServer;

public final class InspectionRoutes {

    private InspectionRoutes() {
    }

    public static void register(StubServer s) {
        // inspection reports
    }
}
