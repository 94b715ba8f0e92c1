// Stand-in backend routes (not the real server): area picker, DCR, MCR, zero billing, login logs, ATP OTP.
package stubserver.routes;

import stubserver.StubServer;

public final class ReportsRoutes {

    private ReportsRoutes() {
    }

    public static void register(StubServer s) {
        // area picker, DCR, MCR, zero billing, login logs, ATP OTP
    }
}
