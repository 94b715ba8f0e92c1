// Stand-in backend routes (not the real server): area hierarchy shared by the pickers (areas, circles, divisions, subdivisions, locations).
package stubserver.routes;

import stubserver.StubServer;

public final class HierarchyRoutes {

    private HierarchyRoutes() {
    }

    public static void register(StubServer s) {
        // area hierarchy shared by the pickers (areas, circles, divisions, subdivisions, locations)
    }
}
