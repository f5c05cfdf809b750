package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's server, which can't be had here: a small HTTP server on this machine
 * that answers the calls of api.ApiService from the data files in data/ and serves the files in
 * files/ that those answers point to. "{base}" in the data is this server's address. The licence
 * status call always answers that the app is not valid.
 *
 * Start (README): with gson on the class path, java stubs/server/stubserver/StubServer.java [port]
 * (18080, the port of the app's base_url).
 */
public class StubServer {
    private final HttpServer server;
    private final Path dir;
    private final String base;
    private final Map<String, JsonElement> data = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();

    public StubServer(int port, Path dir) throws IOException {
        this.dir = dir;
        this.base = "http://127.0.0.1:" + port + "/";
        for (String name : new String[]{"types", "items", "details", "version", "feedback"}) {
            data.put(name, JsonParser.parseString(Files.readString(dir.resolve("data/" + name + ".json"))));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::api);
        server.createContext("/files/", this::file);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        new StubServer(port, Paths.get("stubs/server")).start();
        System.out.println("stub server on http://127.0.0.1:" + port + "/");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Replaces the content of one data file (types, items, details, version, feedback).
     */
    public void putData(String name, String json) {
        data.put(name, JsonParser.parseString(json));
    }

    /**
     * The activation reports received so far.
     */
    public List<JsonObject> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    private void api(HttpExchange exchange) throws IOException {
        Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            query.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        String path = exchange.getRequestURI().getPath();
        JsonObject answer;
        switch (path) {
            case "/api/type":
                answer = lookup("types", query.get("parent_id"), "分类不存在");
                break;
            case "/api/type/list":
                answer = page(query);
                break;
            case "/api/detail":
                answer = lookup("details", query.get("id"), "内容不存在");
                break;
            case "/api/version":
                answer = version(exchange.getRequestHeaders().getFirst("version-code"));
                break;
            case "/api/status":
                JsonObject status = new JsonObject();
                status.addProperty("status", 0);
                answer = ok(status);
                break;
            case "/api/active":
                JsonObject report = new JsonObject();
                report.addProperty("app_id", exchange.getRequestHeaders().getFirst("app-id"));
                report.addProperty("type", query.get("type"));
                report.addProperty("device", query.get("device"));
                synchronized (reports) {
                    reports.add(report);
                }
                answer = ok(JsonNull.INSTANCE);
                break;
            case "/api/feedback/list":
                answer = ok(data.get("feedback"));
                break;
            default:
                answer = error(404, "接口不存在");
        }
        byte[] body = answer.toString().replace("{base}", base).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, body);
    }

    private JsonObject lookup(String name, String key, String missing) {
        JsonObject table = data.get(name).getAsJsonObject();
        return key != null && table.has(key) ? ok(table.get(key)) : error(404, missing);
    }

    private JsonObject page(Map<String, String> query) {
        JsonObject answer = lookup("items", query.get("type_id"), "分类不存在");
        if (answer.get("code").getAsInt() != 200) {
            return answer;
        }
        JsonArray all = answer.getAsJsonArray("data");
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int size = Integer.parseInt(query.getOrDefault("size", "20"));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            items.add(all.get(i));
        }
        return ok(items);
    }

    /**
     * The newest version record when it is newer than the caller's version code, else null.
     */
    private JsonObject version(String callerCode) {
        JsonObject newest = data.get("version").getAsJsonObject();
        long caller = callerCode == null ? 0 : Long.parseLong(callerCode);
        return ok(newest.get("version_code").getAsLong() > caller ? newest : JsonNull.INSTANCE);
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        Path file = dir.resolve("files").resolve(name).normalize();
        if (!file.startsWith(dir.resolve("files")) || !Files.isRegularFile(file)) {
            send(exchange, 404, new byte[0]);
            return;
        }
        byte[] body = Files.readAllBytes(file);
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range == null || !range.startsWith("bytes=")) {
            send(exchange, 200, body);
            return;
        }
        // a part of the file, as downloaders ask for it: "bytes=start-" or "bytes=start-end"
        String[] bounds = range.substring("bytes=".length()).split("-", -1);
        int start = Integer.parseInt(bounds[0]);
        int end = bounds[1].isEmpty() ? body.length - 1 : Math.min(Integer.parseInt(bounds[1]), body.length - 1);
        exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + body.length);
        send(exchange, 206, Arrays.copyOfRange(body, start, end + 1));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject ok(JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("message", "ok");
        answer.add("data", payload);
        return answer;
    }

    private static JsonObject error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.add("data", JsonNull.INSTANCE);
        return answer;
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
