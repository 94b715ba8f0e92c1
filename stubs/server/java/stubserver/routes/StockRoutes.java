// Stand-in backend routes (not the real server): stationary, items/devices.
package stubserver.routes;

import stubserver.StubServer;

public final class StockRoutes {

    private StockRoutes() {
    }

    public static void register(StubServer s) {
        // stationary, items/devices
    }
}
