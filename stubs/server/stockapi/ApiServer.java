/* Stand-in for the app's HTTP API, which has no server here: the three ports and the routing. */
package stockapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's HTTP API, which has no server here: the JSON API on port 12413
 * (callback/ApiClient, plus the stored files at /storage/{id}), the web pages on 12414 (about,
 * agreement, privacy, assistance and the share pages) and the message service on 12415
 * (callback/ServiceClient). Every API reply is {"code", "text", "data"}; a code the app reads in
 * its failure callbacks is sent with HTTP status 400. State lives in memory while it runs; the
 * market comes from market.txt next to this file.
 */
public final class ApiServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static Store store;
    private static final List<HttpServer> servers = new ArrayList<>();

    private ApiServer() {
    }

    /**
     * Starts the three ports on host once per JVM; later calls do nothing, also from a copy of
     * this class in another class loader (a Robolectric sandbox), which then shares the verify codes.
     */
    public static synchronized void start(String host) {
        if (store != null) {
            return;
        }
        synchronized (System.getProperties()) {
            if (System.getProperties().get(SHARED) != null) {
                return;
            }
            System.getProperties().put(SHARED, codes());
        }
        Market market = Market.load();
        Store s = new Store(market);
        s.seed();
        store = s;
        Routes api = new Routes();
        AccountApi.register(api);
        TradeApi.register(api);
        SocialApi.register(api);
        Routes service = new Routes();
        SocialApi.registerService(service);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stockapi");
            t.setDaemon(true);
            return t;
        });
        try {
            servers.add(listen(host, 12413, ex -> handleApi(ex, api, true), pool));
            servers.add(listen(host, 12414, WebPages::handle, pool));
            servers.add(listen(host, 12415, ex -> handleApi(ex, service, false), pool));
        } catch (IOException e) {
            for (HttpServer server : servers) {
                server.stop(0);
            }
            servers.clear();
            store = null;
            System.getProperties().remove(SHARED);
            throw new IllegalStateException("cannot listen on " + host, e);
        }
        log("listening on " + host + ":12413 (api), :12414 (web), :12415 (service)");
    }

    public static void main(String[] args) {
        start(args.length > 0 ? args[0] : "127.0.0.1");
    }

    /** The last verify code sent to a mobile number or e-mail address, or null. */
    public static String lastVerifyCode(String address) {
        return codes().get(address);
    }

    private static final String SHARED = "stockapi.verifyCodes";

    /** The verify codes, one map per JVM (kept in the system properties, shared by class loaders). */
    @SuppressWarnings("unchecked")
    static Map<String, String> codes() {
        Object shared = System.getProperties().get(SHARED);
        return shared != null ? (Map<String, String>) shared : Collections.synchronizedMap(new HashMap<>());
    }

    static void log(String line) {
        System.out.println("[stockapi] " + line);
    }

    private interface Exchange {
        void handle(HttpExchange ex) throws IOException;
    }

    private static HttpServer listen(String host, int port, Exchange h, ExecutorService pool) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", ex -> {
            try {
                h.handle(ex);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", "server error".getBytes(StandardCharsets.UTF_8), null);
            } finally {
                ex.close();
            }
        });
        server.setExecutor(pool);
        server.start();
        return server;
    }

    private static void handleApi(HttpExchange ex, Routes routes, boolean files) throws IOException {
        Req r = Req.parse(ex);
        if (files && r.path.startsWith("/storage/")) {
            Store.StoredFile f;
            synchronized (store) {
                f = store.files.get(Req.toInt(r.path.substring(9), -1));
            }
            if (f == null || !"GET".equals(r.method) && !"HEAD".equals(r.method)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
            } else {
                send(ex, 200, f.mime, f.data, null);
            }
            return;
        }
        int status = 200;
        int code = 0;
        String text = "ok";
        String data;
        String extra = "";
        synchronized (store) {
            r.session = store.sessions.get(r.cookie("sid"));
            try {
                Routes.Route route = routes.find(r);
                if (route == null) {
                    throw new ApiError(404, 4, "接口不存在: " + r.method + " " + r.path);
                }
                data = GSON.toJson(route.handler.handle(r));
            } catch (ApiError e) {
                status = e.status;
                code = e.code;
                text = e.getMessage();
                data = e.data == null ? "null" : GSON.toJson(e.data);
                for (Map.Entry<String, Object> f : e.top.entrySet()) {
                    extra += "," + GSON.toJson(f.getKey()) + ":" + GSON.toJson(f.getValue());
                }
            }
        }
        String body = "{\"code\":" + code + ",\"text\":" + GSON.toJson(text) + ",\"data\":" + data + extra + "}";
        Map<String, String> shown = new LinkedHashMap<>(r.params);
        shown.replaceAll((k, v) -> k.equals("password") || k.equals("current") ? "***" : v);
        log(r.method + " " + r.path + " " + shown + " -> " + code + (code == 0 ? "" : " " + text));
        send(ex, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8), r.setCookie);
    }

    static void send(HttpExchange ex, int status, String type, byte[] body, String cookie) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (cookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", cookie);
        }
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** A result code for the app; status 400 when its callbacks read the code in onFailure. */
    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;
        final int code;
        final Object data;
        /** Fields sent beside code/text/data (the 5001 reply carries the masked content). */
        final Map<String, Object> top = new LinkedHashMap<>();

        ApiError(int status, int code, String text) {
            this(status, code, text, null);
        }

        ApiError(int status, int code, String text, Object data) {
            super(text);
            this.status = status;
            this.code = code;
            this.data = data;
        }
    }

    static ApiError err(int code, String text) {
        return new ApiError(200, code, text);
    }

    static ApiError bad(int code, String text) {
        return new ApiError(400, code, text);
    }

    interface Handler {
        Object handle(Req r) throws ApiError;
    }

    /** Paths with {n} for a number segment, matched per verb ("*" for any verb). */
    static final class Routes {
        static final class Route {
            final String method;
            final Pattern pattern;
            final Handler handler;

            Route(String method, Pattern pattern, Handler handler) {
                this.method = method;
                this.pattern = pattern;
                this.handler = handler;
            }
        }

        private final List<Route> list = new ArrayList<>();

        void on(String method, String path, Handler h) {
            String regex = Pattern.quote(path).replace("{n}", "\\E(-?\\d+|null)\\Q");
            list.add(new Route(method, Pattern.compile(regex), h));
        }

        Route find(Req r) {
            for (String want : new String[]{r.method, "*"}) {
                for (Route route : list) {
                    Matcher m = route.pattern.matcher(r.path);
                    if (route.method.equals(want) && m.matches()) {
                        r.vars = new String[m.groupCount()];
                        for (int i = 0; i < r.vars.length; i++) {
                            r.vars[i] = m.group(i + 1);
                        }
                        return route;
                    }
                }
            }
            return null;
        }
    }

    /** One request: query and form or multipart fields together in params, uploads in files. */
    static final class Req {
        String method;
        String path;
        String host;
        String[] vars = new String[0];
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Store.StoredFile> files = new HashMap<>();
        final Map<String, String> cookies = new HashMap<>();
        Store.Session session;
        String setCookie;

        static Req parse(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase();
            r.path = ex.getRequestURI().getRawPath();
            r.host = ex.getRequestHeaders().getFirst("Host");
            form(ex.getRequestURI().getRawQuery(), r.params);
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if (cookie != null) {
                for (String c : cookie.split(";")) {
                    int eq = c.indexOf('=');
                    if (eq > 0) {
                        r.cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
                    }
                }
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0 && type != null) {
                if (type.startsWith("multipart/form-data")) {
                    multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
                } else if (type.startsWith("application/x-www-form-urlencoded")) {
                    form(new String(body, StandardCharsets.UTF_8), r.params);
                }
            }
            return r;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }

        private static void form(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private static void multipart(byte[] body, String boundary, Req r) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length + 2;
                int next = indexOf(body, delim, start);
                if (next < 0 || start >= body.length) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > next) {
                    break;
                }
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
                String name = attr(headers, "name");
                String filename = attr(headers, "filename");
                if (name != null) {
                    if (filename == null) {
                        r.params.put(name, new String(data, StandardCharsets.UTF_8));
                    } else {
                        Matcher m = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
                        String mime = m.find() ? m.group(1).trim() : "application/octet-stream";
                        if (mime.equals("application/octet-stream") && data.length > 3) {
                            mime = data[0] == (byte) 0xFF && data[1] == (byte) 0xD8 ? "image/jpeg"
                                    : data[0] == (byte) 0x89 && data[1] == 'P' && data[2] == 'N' ? "image/png" : mime;
                        }
                        r.files.put(name, new Store.StoredFile(filename, mime, data));
                    }
                }
                pos = next;
            }
        }

        private static String attr(String headers, String key) {
            Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) {
                    if (a[i + j] != b[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        static int toInt(String s, int def) {
            try {
                return s == null ? def : (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String cookie(String name) {
            return cookies.get(name);
        }

        String s(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }

        int i(String k, int def) {
            return toInt(params.get(k), def);
        }

        double d(String k, double def) {
            try {
                return has(k) ? Double.parseDouble(s(k)) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int var(int n) {
            return toInt(vars[n], -1);
        }

        int limit() {
            return Math.max(0, i("limit", 20));
        }

        int offset() {
            return Math.max(0, i("offset", 0));
        }

        /** The logged-in user, or null for a guest. */
        Store.User user() {
            return session == null ? null : store.users.get(session.user);
        }

        /** The logged-in user; code 1001 for a guest. */
        Store.User me() throws ApiError {
            Store.User u = user();
            if (u == null) {
                throw err(1001, "请先登录");
            }
            return u;
        }

        /** Starts a session (cookie sid) for user id u, 0 for a guest session. */
        Store.Session login(int u) {
            Store.Session s = new Store.Session();
            s.user = u;
            String id = UUID.randomUUID().toString().replace("-", "");
            store.sessions.put(id, s);
            session = s;
            setCookie = "sid=" + id + "; Path=/";
            return s;
        }

        /** "http://host:port" of this request, for links back to the stand-in. */
        String origin(int port) {
            String h = host == null ? "127.0.0.1" : host;
            int colon = h.lastIndexOf(':');
            if (colon > 0 && h.indexOf(']') < colon) {
                h = h.substring(0, colon);
            }
            return "http://" + h + ":" + port;
        }
    }

    // ---- JSON helpers -------------------------------------------------------------------

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    static BigDecimal n(double v, int scale) {
        if (Double.isNaN(v) || Double.isInfinite(v)) {
            v = 0;
        }
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP);
    }

    static Map<String, Object> paged(int limit, int offset, int count) {
        return o("limit", limit, "offset", offset, "count", count);
    }

    static <T> List<T> page(List<T> all, Req r) {
        int from = Math.min(r.offset(), all.size());
        int to = Math.min(all.size(), from + r.limit());
        return new ArrayList<>(all.subList(from, to));
    }

    static <T> List<T> reversed(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }
}
