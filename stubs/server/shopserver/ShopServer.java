// Stand-in for the shop server, which is not to be had: a small HTTP server on this machine that
// answers the app's endpoints (common.URL) from state kept in memory, seeded from data.json beside
// it. Answers are {"code":200,"data":...}; errors are HTTP 400 with {"code":400,"data":"message"}.
// A member is known by the session cookie that login sets or by the authorization header.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class ShopServer {
    /** One endpoint: answers the request with the value of "data", or throws ApiError. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** An error answer whose message the app shows. */
    public static class ApiError extends RuntimeException {
        public ApiError(String message) {
            super(message);
        }
    }

    public static class Request {
        public String method;
        public String path;
        public List<String> pathVars = new ArrayList<>();
        public Map<String, String> params = new LinkedHashMap<>();
        public Map<String, byte[]> files = new LinkedHashMap<>();
        public Map<String, Object> member;
        String setCookie;

        public String param(String name) {
            return params.get(name);
        }

        public String require(String name, String message) {
            String value = params.get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new ApiError(message);
            }
            return value;
        }

        public int intParam(String name, int fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
        }

        /** The logged-in member; an error answer when there is none. */
        public Map<String, Object> member() {
            if (member == null) {
                throw new ApiError("请先登录");
            }
            return member;
        }

        /** Starts a session for the member: sets the session cookie and returns its token. */
        public String login(Map<String, Object> member, ShopServer server) {
            String token = UUID.randomUUID().toString().replace("-", "");
            server.sessions.put(token, member);
            setCookie = "SESSION=" + token + "; Path=/";
            return token;
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        boolean matches(String method, String[] path, List<String> vars) {
            if (!this.method.equals(method) || path.length != parts.length) {
                return false;
            }
            vars.clear();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("{}")) {
                    vars.add(path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Map<String, Object> data;
    public final Map<String, Map<String, Object>> sessions = new LinkedHashMap<>();
    public final File uploadDir;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer httpServer;
    private int nextId = 1000;

    @SuppressWarnings("unchecked")
    public ShopServer(int port) throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("data.json")) {
            data = (Map<String, Object>) plain(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)));
        }
        uploadDir = Files.createTempDirectory("shop-upload").toFile();
        new ContentApi(this);
        new AccountApi(this);
        new AddressApi(this);
        new MessageApi(this);
        new PostApi(this);
        new WalletApi(this);
        new ProfileApi(this);
        new ShopApi(this);
        new HomeApi(this);
        new CartApi(this);
        new OrderApi(this);
        new AfterSaleApi(this);
        httpServer = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        httpServer.createContext("/", this::serve);
        httpServer.setExecutor(Executors.newFixedThreadPool(4));
        httpServer.start();
    }

    /** A JSON value as plain maps, lists, strings, booleans and numbers (whole numbers as long). */
    private static Object plain(JsonElement element) {
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), plain(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(plain(item));
            }
            return list;
        }
        if (element.isJsonNull()) {
            return null;
        }
        if (element.getAsJsonPrimitive().isNumber()) {
            double number = element.getAsDouble();
            return number == Math.rint(number) ? (Object) element.getAsLong() : (Object) number;
        }
        return element.getAsJsonPrimitive().isBoolean() ? (Object) element.getAsBoolean() : element.getAsString();
    }

    /** Adds the starting data of one part of the server, a JSON object in a file beside this one. */
    @SuppressWarnings("unchecked")
    public void seed(String resource) throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream(resource)) {
            data.putAll((Map<String, Object>) plain(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8))));
        }
    }

    /** Starts the server on the port of the "shop.url" setting (default 8090). */
    public static void main(String[] args) throws IOException {
        int port = URI.create(System.getProperty("shop.url", "http://localhost:8090/")).getPort();
        new ShopServer(port);
        System.out.println("shop server stand-in on http://localhost:" + port + "/");
    }

    public int port() {
        return httpServer.getAddress().getPort();
    }

    public void stop() {
        httpServer.stop(0);
    }

    /** Adds an endpoint; "{}" in the pattern stands for one path part, handed on in pathVars. */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    public synchronized int newId() {
        return nextId++;
    }

    /** The list of starting data under that name (created empty when absent). */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) data.computeIfAbsent(name, key -> new ArrayList<>());
    }

    public Map<String, Object> find(String table, Object id) {
        for (Map<String, Object> row : table(table)) {
            if (sameId(row.get("id"), id)) {
                return row;
            }
        }
        throw new ApiError("记录不存在");
    }

    public static boolean sameId(Object a, Object b) {
        return a != null && b != null && idText(a).equals(idText(b));
    }

    public static String idText(Object id) {
        return id instanceof Number ? String.valueOf(((Number) id).longValue()) : String.valueOf(id);
    }

    /** A row built from keys and values in turn. */
    public static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    /** Saves an uploaded file and returns its path under the server's address. */
    public String saveUpload(byte[] bytes, String name) throws IOException {
        String stored = newId() + "-" + name.replaceAll("[^A-Za-z0-9._]", "_");
        Files.write(new File(uploadDir, stored).toPath(), bytes);
        return "upload/files/" + stored;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        int status = 200;
        Object body;
        try {
            if (request.method.equals("GET") && request.path.startsWith("upload/files/")) {
                sendFile(exchange, new File(uploadDir, request.path.substring("upload/files/".length())));
                return;
            }
            readParams(exchange, request);
            request.member = memberOf(exchange);
            Route route = null;
            String[] path = request.path.split("/");
            for (Route candidate : routes) {
                if (candidate.matches(request.method, path, request.pathVars)) {
                    route = candidate;
                    break;
                }
            }
            if (route == null) {
                throw new ApiError("没有这个接口：" + request.method + " /" + request.path);
            }
            Object result;
            synchronized (this) {
                result = route.handler.handle(request);
            }
            body = row("code", 200, "data", result);
        } catch (ApiError e) {
            status = 400;
            body = row("code", 400, "data", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = row("code", 500, "data", "服务器错误：" + e);
        }
        if (request.setCookie != null) {
            exchange.getResponseHeaders().add("Set-Cookie", request.setCookie);
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> memberOf(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("authorization");
        if (authorization != null && sessions.containsKey(authorization)) {
            return sessions.get(authorization);
        }
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String cookie : header.split(";")) {
                    String[] pair = cookie.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals("SESSION") && sessions.containsKey(pair[1])) {
                        return sessions.get(pair[1]);
                    }
                }
            }
        }
        return null;
    }

    private void sendFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void readParams(HttpExchange exchange, Request request) throws IOException {
        parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) {
            return;
        }
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), request.params);
        }
    }

    private static void parseQuery(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            String name = between(head, "name=\"", "\"");
            if (head.contains("filename=\"")) {
                request.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                request.params.put(name + ".filename", between(head, "filename=\"", "\""));
            } else {
                request.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String text, String start, String end) {
        int from = text.indexOf(start) + start.length();
        return text.substring(from, text.indexOf(end, from));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
