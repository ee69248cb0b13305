package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (the ACO API, the lib_http API and the vehicle SDK gateway, which
 * all share one root here), on the loopback address only. State is kept in memory per server.
 *
 * <p>The app is pointed at it by the system property {@value #PORT_PROPERTY}: when set, every base
 * URL of the app becomes http://127.0.0.1:&lt;port&gt;/ (see cn.com.jallatec.core.Constants and
 * com.eltera.acosdk.common.EnvInternalConfig).
 */
public final class StubServer {

    /** The one setting: port of this server, read by the app to build its base URLs. */
    public static final String PORT_PROPERTY = "atlas.server.port";

    private final HttpServer http;
    private final ExecutorService pool;
    private final Routes routes = new Routes();
    private final Accounts accounts = new Accounts();
    private final Resources resources = new Resources();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        for (Part part : Parts.all()) {
            part.register(routes, this);
        }
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:&lt;port&gt;/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Accounts, codes and sessions; other parts check tokens through it. */
    public Accounts accounts() {
        return accounts;
    }

    /** Published documents, app releases and the app menu. */
    public Resources resources() {
        return resources;
    }

    /**
     * Standalone use: port from the first argument, else from the system property
     * {@value #PORT_PROPERTY}, else 8080. Runs until the process ends.
     */
    public static void main(String[] args) throws InterruptedException {
        String p = args.length > 0 ? args[0] : System.getProperty(PORT_PROPERTY, "8080");
        StubServer server = start(Integer.parseInt(p));
        System.out.println("stub server listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            // The whole request target, so that a doubled slash is not read as an authority.
            String target = ex.getRequestURI().toString();
            int q = target.indexOf('?');
            String path = java.net.URLDecoder.decode(
                    (q < 0 ? target : target.substring(0, q)).replace("+", "%2B"), StandardCharsets.UTF_8);
            path = path.replaceAll("/+", "/").replaceAll("^/|/$", "");
            String body;
            // A multipart body (an upload) one char per byte, so that its file part keeps its bytes.
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            try (InputStream in = ex.getRequestBody()) {
                body = new String(in.readAllBytes(), type != null && type.startsWith("multipart/")
                        ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
            }
            Call call = new Call(ex.getRequestMethod(), path, q < 0 ? null : target.substring(q + 1),
                    ex.getRequestHeaders(), body);
            Map<String, String> params = new HashMap<>();
            Handler handler = routes.find(call.method, path, params);
            if (handler == null) {
                reply = routes.knowsPath(path)
                        ? Reply.raw(405, Map.of("code", 405, "msg", "method not allowed"))
                        : Reply.raw(404, Map.of("code", 404, "msg", "no such endpoint: " + path));
            } else {
                call.pathParams.putAll(params);
                try {
                    reply = handler.handle(call);
                } catch (Fail f) {
                    reply = Reply.fail(f.code, f.getMessage());
                }
            }
        } catch (Exception e) {
            reply = Reply.raw(500, Map.of("code", 500, "msg", String.valueOf(e)));
        }
        byte[] bytes = reply.bytes != null ? reply.bytes : reply.json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
