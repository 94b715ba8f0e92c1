// Stand-in backend routes (not the real server): cashier reports and cash tracking.
package stubserver.routes;

import stubserver.StubServer;

public final class CashierRoutes {

    private CashierRoutes() {
    }

    public static void register(StubServer s) {
        // cashier reports and cash tracking
    }
}
