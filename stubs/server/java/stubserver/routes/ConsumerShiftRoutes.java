// Stand-in backend routes (not the real server): consumer search, operator shifting.
package stubserver.routes;

import stubserver.StubServer;

public final class ConsumerShiftRoutes {

    private ConsumerShiftRoutes() {
    }

    public static void register(StubServer s) {
        // consumer search, operator shifting
    }
}
