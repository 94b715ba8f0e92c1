// Stand-in backend routes (not the real server): Xpay transaction reports.
package stubserver.routes;

import stubserver.StubServer;

public final class XpayRoutes {

    private XpayRoutes() {
    }

    public static void register(StubServer s) {
        // Xpay transaction reports
    }
}
