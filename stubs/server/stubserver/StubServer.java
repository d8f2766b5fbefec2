package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's servers (service.example, api.example, hseautomation.example, the image hosts, ...):
 * one program on 127.0.0.1, http on port 80 and https on port 443, that routes each request by Host header,
 * method and path to a handler of an area file (see {@link StartArea}). State lives in a {@link Store} seeded
 * from {@code stubs/data/}. The host names reach it through {@code -Djdk.net.hosts.file=stubs/hosts}; the
 * certificate in {@code stubs/tls/} is trusted through {@code -Djavax.net.ssl.trustStore}.
 */
public class StubServer {

    /** Answers one request. */
    public interface Handler {
        Reply handle(Req req) throws IOException;
    }

    /** JVM-wide slot for the running servers, so a copy of this class in another class loader (Robolectric) can take over the ports. */
    private static final String RUNNING = "stubserver.running";
    private static final String PASSWORD = "stubpass";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static StubServer instance;

    private final File dir;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private HttpServer http;
    private HttpsServer https;

    private StubServer(File dir) {
        this.dir = dir;
        this.store = new Store(new File(dir, "data"));
        StartArea.register(this);
        ScanArea.register(this);
        BegemsArea.register(this);
        EnviroArea.register(this);
        CommissioningArea.register(this);
        FormsArea.register(this);
        HomeArea.register(this);
        SintesisArea.register(this);
        TaskArea.register(this);
        CoachingArea.register(this);
        CampaignArea.register(this);
        ProfileArea.register(this);
        ObservationArea.register(this);
    }

    /** Starts the server once per JVM and returns it; later calls return the running one. */
    public static synchronized StubServer start() {
        HttpServer[] running = (HttpServer[]) System.getProperties().get(RUNNING);
        if (instance != null && running != null && running[0] == instance.http) {
            return instance;
        }
        if (running != null) {           // started by a copy of this class in another class loader
            running[0].stop(0);
            running[1].stop(0);
        }
        StubServer server = new StubServer(new File(System.getProperty("stubs.dir", "stubs")).getAbsoluteFile());
        try {
            server.bind();
        } catch (Exception e) {
            throw new IllegalStateException("stub server: cannot listen on 127.0.0.1:80/443", e);
        }
        System.getProperties().put(RUNNING, new HttpServer[]{server.http, server.https});
        instance = server;
        return server;
    }

    /** Runs the server by hand ({@code stubs.dir} defaults to ./stubs) until the process is killed. */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stub server listening on 127.0.0.1:80 and :443");
        Thread.currentThread().join();
    }

    private void bind() throws Exception {
        InetSocketAddress local80 = new InetSocketAddress("127.0.0.1", 80);
        InetSocketAddress local443 = new InetSocketAddress("127.0.0.1", 443);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, "tls/server.p12"))) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        http = HttpServer.create(local80, 0);
        https = HttpsServer.create(local443, 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", this::dispatch);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            s.start();
        }
    }

    /** The state the handlers read and write, for tests to seed or check. */
    public Store store() {
        return store;
    }

    /** Reseeds the store from the data files and forgets pending failures and tokens. */
    public synchronized void reset() {
        store.load();
        failures.clear();
        tokens.clear();
    }

    /** The next request on this path (as sent, or as a route pattern such as /beats2/file/{id}) gets a 500. */
    public synchronized void failNext(String path) {
        failures.merge(path, 1, Integer::sum);
    }

    /** Adds a route; {@code path} may hold {name} segments, read back with {@link Req#param}. */
    public void on(String host, String method, String path, Handler handler) {
        routes.add(new Route(host, method, path, handler));
    }

    /** Makes a new token for the user (per login). */
    public synchronized String newToken(String username) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "")
                + java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, username);
        return token;
    }

    /** The username a token was made for, or null. */
    public synchronized String userOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    private synchronized boolean takeFailure(String path, String pattern) {
        for (String key : new String[]{path, pattern}) {
            Integer n = failures.get(key);
            if (n != null) {
                if (n == 1) failures.remove(key); else failures.put(key, n - 1);
                return true;
            }
        }
        return false;
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            Route route = null;
            Map<String, String> params = null;
            for (Route r : routes) {
                if (r.host.equals(host) && r.method.equals(method) && (params = r.match(path)) != null) {
                    route = r;
                    break;
                }
            }
            if (route == null) {
                System.err.println("stub server: no route for " + method + " " + host + path);
                reply = Reply.json(404, error("no route for " + method + " " + host + path));
            } else if (takeFailure(path, route.path)) {
                reply = Reply.json(500, error("failure requested by the test"));
            } else {
                reply = route.handler.handle(new Req(this, ex, host, path, params));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, error(String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        reply.headers.forEach(ex.getResponseHeaders()::set);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** A JSON error body: {"message": ...}. */
    public static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    private static final class Route {
        final String host;
        final String method;
        final String path;
        final String[] parts;
        final Handler handler;

        Route(String host, String method, String path, Handler handler) {
            this.host = host;
            this.method = method;
            this.path = path;
            this.parts = path.split("/");
            this.handler = handler;
        }

        Map<String, String> match(String requestPath) {
            String[] got = requestPath.split("/");
            if (got.length != parts.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), decode(got[i]));
                } else if (!parts[i].equals(got[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** One request as the handlers see it. */
    public static final class Req {
        public final StubServer server;
        public final String host;
        public final String method;
        public final String path;
        /** Query parameters, decoded (first value of each). */
        public final Map<String, String> query = new LinkedHashMap<>();
        /** Every value of each query parameter, in order (repeated keys such as expand=a&expand=b). */
        public final Map<String, List<String>> queryAll = new LinkedHashMap<>();
        public final byte[] body;
        private final HttpExchange ex;
        private final Map<String, String> params;

        Req(StubServer server, HttpExchange ex, String host, String path, Map<String, String> params) throws IOException {
            this.server = server;
            this.ex = ex;
            this.host = host;
            this.method = ex.getRequestMethod();
            this.path = path;
            this.params = params;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                    query.putIfAbsent(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                    queryAll.computeIfAbsent(key, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            try (InputStream in = ex.getRequestBody()) {
                this.body = in.readAllBytes();
            }
        }

        public Store store() {
            return server.store;
        }

        /** A {name} segment of the route's path. */
        public String param(String name) {
            return params.get(name);
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The body parsed as JSON (JsonNull when empty). */
        public JsonElement json() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }

        /** The token the request carries in x-api-key or Authorization (a "Bearer " prefix is dropped). */
        public String token() {
            String t = header("x-api-key");
            if (t == null) t = header("Authorization");
            return t == null ? null : t.replaceFirst("^Bearer\\s+", "");
        }

        /** The signed-in user record (from users.json) the token belongs to, or null. */
        public JsonObject user() {
            String username = server.userOf(token());
            return username == null ? null : store().find("users", "username", username);
        }
    }

    /** One answer: status, content type, body. */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Reply json(int status, Object value) {
            String text = value instanceof JsonElement ? GSON.toJson((JsonElement) value) : GSON.toJson(value);
            return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply bytes(int status, String type, byte[] body) {
            return new Reply(status, type, body);
        }

        /** Adds a response header. */
        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }
}
