// Stand-in for the app's backend (not the real server): a small HTTP server written from the app's
// calls, holding its state in memory, seeded from stubs/server/seed.json. Routes live in routes/.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stubserver.routes.AttendanceRoutes;
import stubserver.routes.CashierRoutes;
import stubserver.routes.CommsRoutes;
import stubserver.routes.ConsumerShiftRoutes;
import stubserver.routes.CoreRoutes;
import stubserver.routes.ExpenseRoutes;
import stubserver.routes.FaultRoutes;
import stubserver.routes.HierarchyRoutes;
import stubserver.routes.InspectionRoutes;
import stubserver.routes.ReportsRoutes;
import stubserver.routes.StockRoutes;
import stubserver.routes.TicketingRoutes;
import stubserver.routes.WorkReportRoutes;
import stubserver.routes.XpayRoutes;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class StubServer {

    /** Answers one request; the returned object is sent as JSON with HTTP 200 (a byte[] as a JPEG image). */
    @FunctionalInterface
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/", -1);
            this.handler = handler;
        }

        /** Path parameters when the path fits this route's pattern, else null. */
        Map<String, String> match(String[] path) {
            if (path.length != segments.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String segment = segments[i];
                if (segment.startsWith("{") && segment.endsWith("}")) params.put(segment.substring(1, segment.length() - 1), path[i]);
                else if (!segment.equals(path[i])) return null;
            }
            return params;
        }
    }

    /** One incoming request as the handlers see it. */
    public final class Req {
        private final HttpExchange exchange;
        private final JsonElement body;
        private final Map<String, String> params;

        Req(HttpExchange exchange, JsonElement body, Map<String, String> params) {
            this.exchange = exchange;
            this.body = body;
            this.params = params;
        }

        public String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

        public String param(String name) { return params.get(name); }

        public String query(String name) {
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw == null) return null;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                if (key.equals(name)) return eq < 0 ? "" : decode(pair.substring(eq + 1));
            }
            return null;
        }

        public JsonObject body() { return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(); }

        /** The seeded user whose live session token is the `token` header, or null. */
        public JsonObject user() { return userByToken(header("token")); }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** The server's whole state: the seed file's object, mutable by handlers. */
    public final JsonObject seed;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    private StubServer(JsonObject seed) {
        this.seed = seed;
    }

    /** Starts a server with fresh state from the seed file; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        StubServer s = new StubServer(JsonParser.parseString(text).getAsJsonObject());
        CoreRoutes.register(s);
        HierarchyRoutes.register(s);
        ReportsRoutes.register(s);
        XpayRoutes.register(s);
        ConsumerShiftRoutes.register(s);
        StockRoutes.register(s);
        CashierRoutes.register(s);
        InspectionRoutes.register(s);
        FaultRoutes.register(s);
        ExpenseRoutes.register(s);
        AttendanceRoutes.register(s);
        WorkReportRoutes.register(s);
        TicketingRoutes.register(s);
        CommsRoutes.register(s);
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s::serve);
        s.server.start();
        return s;
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    /** Adds a route; fullPath may hold {name} segments, read back with Req.param(name). */
    public void route(String method, String fullPath, Handler handler) {
        routes.add(new Route(method, fullPath, handler));
    }

    /** The seed array under key, created empty when missing. */
    public synchronized JsonArray list(String key) {
        if (!seed.has(key) || !seed.get(key).isJsonArray()) seed.add(key, new JsonArray());
        return seed.getAsJsonArray(key);
    }

    /** Next id for this kind of record: 1001, 1002, ... (kept clear of seeded ids). */
    public synchronized int nextId(String kind) {
        int id = counters.getOrDefault(kind, 1000) + 1;
        counters.put(kind, id);
        return id;
    }

    /** Opens a live session for the user and returns its token. */
    public synchronized String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user.get("user_id").getAsString());
        return token;
    }

    /** The seeded user holding the live session token, or null. */
    public synchronized JsonObject userByToken(String token) {
        String userId = token == null ? null : sessions.get(token);
        if (userId == null) return null;
        for (JsonElement u : list("users")) {
            if (userId.equals(u.getAsJsonObject().get("user_id").getAsString())) return u.getAsJsonObject();
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String rawPath = ex.getRequestURI().getRawPath();
        int code;
        String reply;
        String type = "text/plain; charset=utf-8";
        byte[] raw = null;
        try {
            String[] segments = rawPath.split("/", -1);
            for (int i = 0; i < segments.length; i++) segments[i] = decode(segments[i].replace("+", "%2B"));
            Route route = null;
            Map<String, String> params = null;
            for (Route candidate : routes) {
                if (candidate.method.equalsIgnoreCase(method) && (params = candidate.match(segments)) != null) {
                    route = candidate;
                    break;
                }
            }
            if (route == null) {
                code = 404;
                reply = "no route for " + method + " " + rawPath;
            } else {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonElement body = parseBody(text);
                if (body == null) {
                    code = 400;
                    reply = "malformed JSON body";
                } else {
                    Object result;
                    synchronized (this) {
                        result = route.handler.handle(new Req(ex, body, params));
                    }
                    code = 200;
                    // A byte[] result (a stored file, e.g. a photo) is sent as it is.
                    raw = result instanceof byte[] ? (byte[]) result : null;
                    reply = raw != null ? "" : GSON.toJson(result);
                    type = raw != null ? "application/octet-stream" : "application/json; charset=utf-8";
                }
            }
        } catch (Exception e) {
            code = 500;
            reply = "handler failed: " + e;
        }
        byte[] bytes = raw != null ? raw : reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static JsonElement parseBody(String text) {
        try {
            return text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8089));
        System.out.println("stub server on http://127.0.0.1:" + s.port());
    }
}
