// Stand-in backend routes (not the real server): sms, mail and push communication.
package stubserver.routes;

import stubserver.StubServer;

public final class CommsRoutes {

    private CommsRoutes() {
    }

    public static void register(StubServer s) {
        // sms, mail and push communication
    }
}
