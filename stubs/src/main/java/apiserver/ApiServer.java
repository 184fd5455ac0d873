/**
 * Replacement for the app's HTTP API server, which cannot be had here: a small server on this machine that
 * answers the endpoints of com.evtedor.gamelife.net.HttpApi from a seed data set it keeps and updates
 * (see ApiData), takes the OSS object uploads of the app, and serves the image, video and APK files that its
 * data names. Each area of the API registers its endpoints in its own class (AccountApi, HomeApi, ...).
 * Run on its own: java -cp target/classes:<gson> apiserver.ApiServer [port]
 */
package apiserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ApiServer {

    /** One endpoint: answers a call with an object that is sent as JSON, or with a String that is an HTML page. */
    public interface Endpoint {
        Object handle(Call call);
    }

    /** The parameters and the session of one request. */
    public static class Call {
        final Map<String, String> params = new HashMap<>();
        final String userId;

        Call(String userId) {
            this.userId = userId;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The user that logged in with this cookie session, or null. */
        public String userId() {
            return userId;
        }
    }

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Gson gson = new Gson();
    public final ApiData data;

    public ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        data = new ApiData(this);
        AccountApi.register(this);
        HomeApi.register(this);
        VideoApi.register(this);
        KoreaApi.register(this);
        ChinaApi.register(this);
        RoleApi.register(this);
        UserApi.register(this);
        http.createContext("/", this::serve);
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL the app is pointed at, ending in "/". */
    public String getUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Registers an endpoint under its HttpApi path, e.g. "App/User/User.ashx?Login". */
    public void on(String pathAndAction, Endpoint endpoint) {
        endpoints.put(pathAndAction.toLowerCase(Locale.US), endpoint);
    }

    /** Keeps a file that the server then serves under files/name; returns its URL. */
    public String putFile(String name, byte[] content) {
        files.put("files/" + name, content);
        return getUrl() + "files/" + name;
    }

    /** Starts a session for the user: the app's cookie store sends it back on every later call. */
    public void login(HttpExchange exchange, String userId) {
        String session = Long.toHexString(Double.doubleToLongBits(Math.random()));
        sessions.put(session, userId);
        exchange.getResponseHeaders().add("Set-Cookie", "session=" + session + "; Path=/");
    }

    private HttpExchange current;

    /** The exchange being answered, for endpoints that set a cookie. */
    public HttpExchange exchange() {
        return current;
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        current = exchange;
        try {
            // The OSS client at an IP endpoint PUTs to "//objectKey" (the bucket is in its Host header),
            // which reads as an authority and a path.
            java.net.URI uri = exchange.getRequestURI();
            String path = ((uri.getRawAuthority() == null ? "" : uri.getRawAuthority()) + uri.getRawPath())
                    .replaceFirst("^/+", "");
            String method = exchange.getRequestMethod();
            if ("PUT".equals(method) || "POST".equals(method)) {
                files.put(path, readAll(exchange.getRequestBody()));
                send(exchange, 200, "text/plain", new byte[0]);
                return;
            }
            byte[] file = files.get(path);
            if (file != null) {
                send(exchange, 200, contentType(path), file);
                return;
            }
            String query = exchange.getRequestURI().getRawQuery();
            String[] parts = query == null ? new String[]{""} : query.split("&");
            Endpoint endpoint = endpoints.get((path + "?" + parts[0]).toLowerCase(Locale.US));
            if (endpoint == null) {
                send(exchange, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call(sessions.get(cookie(exchange)));
            for (int i = 1; i < parts.length; i++) {
                int eq = parts[i].indexOf('=');
                if (eq > 0) {
                    call.params.put(parts[i].substring(0, eq), decode(parts[i].substring(eq + 1)));
                }
            }
            Object answer = endpoint.handle(call);
            if (answer instanceof String) {
                send(exchange, 200, "text/html; charset=utf-8", ((String) answer).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/json; charset=utf-8",
                    gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            current = null;
        }
    }

    private static String cookie(HttpExchange exchange) {
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String header : headers) {
                for (String pair : header.split(";")) {
                    String[] kv = pair.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("session")) {
                        return kv[1];
                    }
                }
            }
        }
        return null;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg")) return "image/jpeg";
        if (path.endsWith(".mp4")) return "video/mp4";
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    // ---- answers in the form the app reads: code 200 is success (the view models check it), "message"
    // carries an error (JsonCallback reads it).

    public static Map<String, Object> ok(Object item) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("msg", "获取成功");
        answer.put("item", item);
        return answer;
    }

    public static Map<String, Object> fail(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("msg", message);
        answer.put("message", message);
        return answer;
    }

    /** Page currentpage (from 1) of pagesize rows of the list. */
    public static <T> List<T> page(List<T> rows, Call call) {
        int page = Math.max(1, call.intParam("currentpage", 1));
        int size = Math.max(1, call.intParam("pagesize", 10));
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("API server replacement at " + server.getUrl());
    }
}
