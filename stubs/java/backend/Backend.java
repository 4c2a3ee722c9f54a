/*
 * Stands in for the app's HTTPS backend: every https://<host>.example URL written in
 * src/main/java (content API, sign-in, billing, support and visit reports, media files). It is
 * a JDK HttpsServer on 127.0.0.1:443 with the self-signed certificate that
 * stubs/backend/make-tls.sh makes; the app's JVM reaches it through -Djdk.net.hosts.file and
 * -Djavax.net.ssl.trustStore* alone. Requests are routed by path, whatever the host. The content
 * comes from stubs/backend/data.json; per-user state is kept in memory (Api.java).
 *
 * Settings (system properties, as the pom's backend.argLine passes them): backend.keystore
 * (server.p12), backend.password, backend.data (data.json).
 *   in-process (tests):  Backend.start(), once per JVM whatever the class loader; then
 *                        lastCode, visits, tickets, progress, markBought, addGiftCode, expireAccessTokens,
 *                        failOnce, reset, stop (see Control)
 *   own process:         java -cp <classes>:<gson jar> -Dbackend.keystore=... -Dbackend.password=...
 *                             -Dbackend.data=stubs/backend/data.json backend.Backend
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.management.JMX;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {
    private static final int PORT = 443;

    /**
     * What tests may ask of the running server. The server registers itself under this
     * interface with the platform MBean server, so a Robolectric sandbox (which loads its own
     * copy of these classes) reaches the one server of the JVM.
     */
    public interface Control {
        /** The last verification code made for this phone number (null if none is pending). */
        String lastCode(String phoneNumber);

        /** The page visits received (visit/send), each as its JSON body. */
        List<String> visits();

        /** The support tickets received (support/send), each as its JSON body. */
        List<String> tickets();

        /** The user's progress holder of a session as JSON (what user/progress answers), or null. */
        String progress(String username, long sessionId);

        /** Marks the user as having bought the pack until the given time (ms since the epoch). */
        void markBought(String username, int packId, long untilEpochMillis);

        /** Registers a gift code for course/<id> or pack/<id> (for the given days); none ships. */
        void addGiftCode(String code, String productUrl, int days);

        /** Makes the user's access tokens invalid (their refresh tokens still work). */
        void expireAccessTokens(String username);

        /** Makes the next request to this path (e.g. /api/v1.0/srp/home) answer with this status. */
        void failOnce(String path, int code);

        /** Drops all per-user state, visits and tickets (back to the data file). */
        void reset();

        void stop();
    }

    private static final ObjectName NAME = name();

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    /**
     * Starts the server in this JVM unless one runs already (started by any class loader, or
     * another process listening on the port, whose state is then out of reach).
     */
    public static void start() {
        MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
        synchronized (Backend.class.getName().intern()) {
            if (mbs.isRegistered(NAME)) return;
            try {
                Api api = new Api(Paths.get(System.getProperty("backend.data", "stubs/backend/data.json")));
                SSLContext ctx = tls(System.getProperty("backend.keystore", "target/tls/server.p12"),
                        System.getProperty("backend.password", "changeit").toCharArray());
                HttpsServer server;
                try {
                    server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 50);
                } catch (BindException e) {
                    if (!listening()) throw e;
                    System.out.println("[backend] 127.0.0.1:" + PORT + " is taken: using the server already there");
                    return;
                }
                server.setHttpsConfigurator(new HttpsConfigurator(ctx) {
                    @Override
                    public void configure(HttpsParameters params) {
                        params.setSSLParameters(getSSLContext().getDefaultSSLParameters());
                    }
                });
                ExecutorService pool = Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend");
                    t.setDaemon(true);
                    return t;
                });
                Running running = new Running(server, pool, api);
                server.createContext("/", exchange -> serve(api, exchange));
                server.setExecutor(pool);
                server.start();
                mbs.registerMBean(new StandardMBean(running, Control.class), NAME);
                Runtime.getRuntime().addShutdownHook(new Thread(() -> server.stop(0)));
                System.out.println("[backend] listening on https://127.0.0.1:" + PORT);
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
    }

    public static String lastCode(String phoneNumber) {
        return control().lastCode(phoneNumber);
    }

    public static List<String> visits() {
        return control().visits();
    }

    public static List<String> tickets() {
        return control().tickets();
    }

    public static String progress(String username, long sessionId) {
        return control().progress(username, sessionId);
    }

    public static void markBought(String username, int packId, long untilEpochMillis) {
        control().markBought(username, packId, untilEpochMillis);
    }

    public static void addGiftCode(String code, String productUrl, int days) {
        control().addGiftCode(code, productUrl, days);
    }

    public static void expireAccessTokens(String username) {
        control().expireAccessTokens(username);
    }

    public static void failOnce(String path, int code) {
        control().failOnce(path, code);
    }

    public static void reset() {
        control().reset();
    }

    public static void stop() {
        if (ManagementFactory.getPlatformMBeanServer().isRegistered(NAME)) control().stop();
    }

    private static Control control() {
        MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
        if (!mbs.isRegistered(NAME))
            throw new IllegalStateException("backend stand-in is not running in this JVM (Backend.start())");
        return JMX.newMBeanProxy(mbs, NAME, Control.class);
    }

    /** The server of this JVM, as registered under Control. */
    private static final class Running implements Control {
        private final HttpsServer server;
        private final ExecutorService pool;
        private final Api api;

        Running(HttpsServer server, ExecutorService pool, Api api) {
            this.server = server;
            this.pool = pool;
            this.api = api;
        }

        @Override
        public String lastCode(String phoneNumber) {
            return api.lastCode(phoneNumber);
        }

        @Override
        public List<String> visits() {
            return api.visits();
        }

        @Override
        public List<String> tickets() {
            return api.tickets();
        }

        @Override
        public String progress(String username, long sessionId) {
            return api.progress(username, sessionId);
        }

        @Override
        public void markBought(String username, int packId, long untilEpochMillis) {
            api.markBought(username, packId, untilEpochMillis);
        }

        @Override
        public void addGiftCode(String code, String productUrl, int days) {
            api.addGiftCode(code, productUrl, days);
        }

        @Override
        public void expireAccessTokens(String username) {
            api.expireAccessTokens(username);
        }

        @Override
        public void failOnce(String path, int code) {
            api.failOnce(path, code);
        }

        @Override
        public void reset() {
            api.reset();
        }

        @Override
        public void stop() {
            server.stop(0);
            pool.shutdownNow();
            try {
                ManagementFactory.getPlatformMBeanServer().unregisterMBean(NAME);
            } catch (Exception ignored) {
            }
            System.out.println("[backend] stopped");
        }
    }

    // HTTP

    /** One request as the handlers see it. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final String body;
        final HttpExchange exchange;

        Request(HttpExchange e) throws IOException {
            exchange = e;
            method = e.getRequestMethod();
            path = e.getRequestURI().getRawPath();
            query = params(e.getRequestURI().getRawQuery(), false);
            try (InputStream in = e.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        Map<String, String> form() {
            return params(body, true);
        }
    }

    /** One answer: status, MIME type and bytes. */
    static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    /**
     * key=value pairs split on '&'. In a form body '+' is a space (URLEncoder); in a query it is
     * kept, as the app puts phone numbers such as +1555... into some queries unencoded.
     */
    static Map<String, String> params(String raw, boolean form) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            if (!form) v = v.replace("+", "%2B");
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void serve(Api api, HttpExchange exchange) throws IOException {
        Reply reply;
        String what = exchange.getRequestMethod() + " " + exchange.getRequestURI();
        try {
            reply = api.handle(new Request(exchange));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Api.error(500, "server_error");
        }
        System.out.println("[backend] " + what + " -> " + reply.code);
        try (HttpExchange e = exchange) {
            e.getResponseHeaders().set("Content-Type", reply.type);
            e.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) {
                try (OutputStream out = e.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        }
    }

    // TLS

    private static SSLContext tls(String keystore, char[] password) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(keystore))) {
            ks.load(in, password);
        }
        // the JDK's own TLS stack on the server side, whatever provider comes first
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, password);
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        warmUp(ctx);
        return ctx;
    }

    /**
     * Robolectric puts Conscrypt first among the providers before each test. If SunJSSE's static
     * tables (NamedGroup, SignatureScheme, SSLSessionImpl) are first built while Conscrypt is
     * first, they fail for good ("unhandled field class java.security.spec.ECFieldF2m") and the
     * server answers nothing. Making one SSLEngine now, with Conscrypt briefly removed, builds
     * them safely.
     */
    private static void warmUp(SSLContext ctx) {
        Provider[] all = Security.getProviders();
        Provider conscrypt = null;
        int position = 0;
        for (int i = 0; i < all.length; i++) {
            if (all[i].getName().equals("Conscrypt")) {
                conscrypt = all[i];
                position = i + 1;
            }
        }
        if (conscrypt != null) Security.removeProvider("Conscrypt");
        try {
            ctx.createSSLEngine().getSession();
        } finally {
            if (conscrypt != null) Security.insertProviderAt(conscrypt, position);
        }
    }

    private static boolean listening() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static ObjectName name() {
        try {
            return new ObjectName("backend:type=Backend");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
