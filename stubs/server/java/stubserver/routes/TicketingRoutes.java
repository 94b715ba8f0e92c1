// Stand-in backend routes (not the real server): support ticketing.
package stubserver.routes;

import stubserver.StubServer;

public final class TicketingRoutes {

    private TicketingRoutes() {
    }

    public static void register(StubServer s) {
        // support ticketing
    }
}
