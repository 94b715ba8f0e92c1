// Stand-in backend routes (not the real server): fault finding.
package stubserver.routes;

import stubserver.StubServer;

public final class FaultRoutes {

    private FaultRoutes() {
    }

    public static void register(StubServer s) {
        // fault finding
    }
}
