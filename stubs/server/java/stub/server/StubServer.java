/*
 * Routes each request to a handler and wraps the result in the app's reply envelope. The
 * constructor has each Api class register its paths with on(), filling a path-to-Route map. start
 * binds a JDK HttpServer on loopback with one context that sends every request to serve. serve
 * strips leading slashes from the path and fills a Req from the query string and from a
 * url-encoded or multipart body. While holding the store's lock, it then calls the matching route,
 * or returns a stored file as Raw. Fail keeps its own message and other runtime errors get a
 * generic one, and the status line is 200 in every case.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A stand-in for the app's backend: a small HTTP server (JDK httpserver + Gson) over an in-memory
 * store seeded from seed.json. It answers every endpoint the app calls with the envelope
 * {ret, msg, data}: ret 1 with data, or ret 0 with a message the user can act on. It also stands in
 * for the SMS gateway (codes go to its log) and for WeChat's OAuth code exchange.
 * Tests: {@code StubServer s = StubServer.startLocal(); s.url(); ... s.stop();}
 */
public class StubServer {

    /** A request refused for a reason the user can fix; sent as ret 0 with this message. */
    public static class Fail extends RuntimeException {
        public Fail(String msg) { super(msg); }
    }

    /** A body sent as it is, outside the envelope (WeChat's API, web pages, files). */
    public static class Raw {
        final String type; final byte[] body;
        Raw(String type, byte[] body) { this.type = type; this.body = body; }
    }

    public interface Route { Object handle(Req r); }

    /** One uploaded file part. */
    public static class Upload {
        public String name, filename;
        public byte[] bytes;
    }

    /** Query, form and multipart parameters of one request, plus its uploaded files. */
    public static class Req {
        public final Map<String, String> params = new HashMap<>();
        public final List<Upload> files = new ArrayList<>();
        public String base;

        public String str(String key) {
            String v = params.get(key);
            return v == null ? null : v.trim();
        }

        public boolean has(String key) {
            String v = str(key);
            return v != null && !v.isEmpty() && !v.equals("null");
        }

        public int num(String key, int def) {
            try {
                return has(key) ? (int) Double.parseDouble(str(key)) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public int id(String key) { return num(key, 0); }

        public String need(String key, String msg) {
            if (!has(key)) throw new Fail(msg);
            return str(key);
        }

        public Upload file(String name) {
            for (Upload u : files) if (name.equals(u.name)) return u;
            return null;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Store store;
    final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    public StubServer(Store store) {
        this.store = store;
        Views v = new Views(store);
        UserApi.register(this, store, v);
        QuestionApi.register(this, store, v);
        ClassroomApi.register(this, store, v);
        OrderApi.register(this, store, v);
        HomeApi.register(this, store, v);
    }

    void on(String path, Route route) { routes.put(path, route); }

    /** Starts on 127.0.0.1 at the given port (0 picks a free one). */
    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    /** For tests: a fresh seeded server on a free loopback port. */
    public static StubServer startLocal() {
        try {
            return new StubServer(Store.seeded()).start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base URL, ending in "/". */
    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public Store store() { return store; }

    public void stop() { http.stop(0); }

    static void log(String line) { System.out.println("[stub-server] " + line); }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Req req = new Req();
        req.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        Object result;
        JsonObject env = new JsonObject();
        try {
            parse(ex, req);
            Route route = routes.get(path);
            synchronized (store) {
                if (route != null) result = route.handle(req);
                else if (store.file(path) != null) result = new Raw(mime(path), store.file(path));
                else throw new Fail("接口不存在: " + path);
            }
            env.addProperty("ret", 1);
            env.addProperty("msg", "成功");
            if (!(result instanceof Raw)) env.add("data", GSON.toJsonTree(result));
        } catch (Fail f) {
            result = null;
            env.addProperty("ret", 0);
            env.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            log(path + " failed: " + e);
            result = null;
            env.addProperty("ret", 0);
            env.addProperty("msg", "服务器错误");
        }
        log(ex.getRequestMethod() + " " + path + " " + req.params + " -> " + env.get("ret"));
        Raw raw = result instanceof Raw ? (Raw) result
                : new Raw("application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(200, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.body);
        }
    }

    static Raw json(JsonElement e) {
        return new Raw("application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    static Raw html(String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
        return new Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String mime(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        if (path.endsWith(".wav")) return "audio/wav";
        if (path.endsWith(".mp3")) return "audio/mpeg";
        if (path.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    // ---- request parsing: query string, url-encoded form, multipart/form-data ----

    private static void parse(HttpExchange ex, Req req) throws IOException {
        form(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
        }
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2; // skip CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (filename != null) {
                Upload u = new Upload();
                u.name = name;
                u.filename = filename;
                u.bytes = content;
                req.files.add(u);
            } else if (name != null) {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Starts the server alone: {@code main [port]} (default 8080) on 127.0.0.1. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = new StubServer(Store.seeded()).start(port);
        log("listening at " + s.url());
    }
}
