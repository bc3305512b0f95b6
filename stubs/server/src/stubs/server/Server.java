package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's servers (not the product's code): the REST API, the e-profile API, the
 * upload server and the background-removal service that native-lib's settings name. One local
 * HTTP server on 127.0.0.1 answers all of them; each part of the app adds its endpoints in its own
 * class (AccountApi, HomeApi, ...), which registers them here with {@link #on}. Answers are JSON
 * in the shapes the app's models read; data lives in a {@link Store}.
 */
public final class Server {

    /** One endpoint: the answer (a Map/List/JsonElement sent as JSON, or a {@link Reply}). */
    public interface Endpoint {
        Object answer(Request request) throws Exception;
    }

    /** A raw answer: bytes with their content type. */
    public static final class Reply {
        final byte[] body;
        final String type;

        public Reply(byte[] body, String type) {
            this.body = body;
            this.type = type;
        }
    }

    /** The path prefixes of the base URLs that native-lib answers (see src/main/cpp/native-lib.c). */
    private static final Set<String> MOUNTS = Set.of("api", "eprofile", "port", "removebg");

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, Endpoint> routes = new HashMap<>();
    public final Store store;

    private Server(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts on 127.0.0.1:port (0: a free port) with the lists of dataDir and, if storeDir is given, keeps the data there. */
    public static Server start(int port, File dataDir, File storeDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Store store = new Store(dataDir, storeDir, "http://127.0.0.1:" + http.getAddress().getPort());
        Server server = new Server(http, store);
        AccountApi.register(server);
        HomeApi.register(server);
        BusinessApi.register(server);
        AudioApi.register(server);
        EditorApi.register(server);
        VideoApi.register(server);
        ShareApi.register(server);
        PaymentsApi.register(server);
        EProfileApi.register(server);
        BackgroundRemovalApi.register(server);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** http://127.0.0.1:port */
    public String url() {
        return store.base;
    }

    /** Adds an endpoint: path as the app's interfaces name it, e.g. "login" or "cards/getcards". */
    public void on(String path, Endpoint endpoint) {
        if (routes.put(path, endpoint) != null) throw new IllegalStateException("Endpoint added twice: " + path);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            int slash = path.indexOf('/');
            if (slash > 0 && MOUNTS.contains(path.substring(0, slash))) path = path.substring(slash + 1);
            if (path.startsWith("files/")) {
                serveFile(exchange, path.substring("files/".length()));
                return;
            }
            if (path.startsWith("s3/")) {
                BusinessApi.s3(exchange, store, path.substring("s3/".length()));
                return;
            }
            if (path.startsWith("pages/")) {
                serveFile(exchange, "pages/" + path.substring("pages/".length()) + ".html");
                return;
            }
            Endpoint endpoint = routes.get(path);
            if (endpoint == null) {
                sendJson(exchange, 404, failure("No such endpoint: " + path));
                return;
            }
            Request request = Request.parse(exchange, store);
            Object answer;
            try {
                synchronized (store) {
                    answer = endpoint.answer(request);
                    store.save();
                }
            } catch (Request.Failure failure) {
                sendJson(exchange, failure.code, failure(failure.getMessage()));
                return;
            }
            if (answer instanceof Reply) {
                send(exchange, 200, ((Reply) answer).body, ((Reply) answer).type);
            } else {
                sendJson(exchange, 200, answer);
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(exchange, 500, failure(String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    /** The app's failure answer: a false status (error true for the e-profile models) and a message. */
    static Map<String, Object> failure(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", false);
        answer.put("error", true);
        answer.put("message", message);
        return answer;
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        File file = store.file(name);
        if (file == null || !file.isFile()) {
            sendJson(exchange, 404, failure("No such file: " + name));
            return;
        }
        String type = Files.probeContentType(file.toPath());
        send(exchange, 200, Files.readAllBytes(file.toPath()), type == null ? "application/octet-stream" : type);
    }

    private static void sendJson(HttpExchange exchange, int code, Object answer) throws IOException {
        send(exchange, code, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
