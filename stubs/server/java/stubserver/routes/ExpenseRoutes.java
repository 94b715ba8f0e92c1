// Stand-in backend routes (not the real server): employee expenses.
package stubserver.routes;

import stubserver.StubServer;

public final class ExpenseRoutes {

    private ExpenseRoutes() {
    }

    public static void register(StubServer s) {
        // employee expenses
    }
}
