package standin.server;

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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the platform's server (which commands the chargers): a plain HTTP server on
 * 127.0.0.1 at a free port, answering the app's endpoints from in-memory state, in the JSON shapes
 * of the app's result classes. Each area's endpoints are registered by its own class; every request
 * is recorded so that a test can check what the server received.
 */
public class StandInServer {

    /** Answers one request. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    public final Accounts accounts = new Accounts(this);
    public final Home home = new Home(this);
    public final Wallets wallets = new Wallets(this);
    public final Stations stations = new Stations(this);
    public final Orders orders = new Orders(this);
    public final RoutePlans routePlans = new RoutePlans(this);
    public final SupplyOrders supplyOrders = new SupplyOrders(this);
    public final Piles piles = new Piles(this);
    public final Mine mine = new Mine(this);
    /** Files served as they are (images, pages), by path. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final Messages messages = new Messages(this);
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final List<Request> received = new CopyOnWriteArrayList<>();
    private HttpServer http;

    public StandInServer() {
        accounts.register();
        home.register();
        wallets.register();
        messages.register();
        stations.register();
        orders.register();
        routePlans.register();
        supplyOrders.register();
        piles.register();
        mine.register();
    }

    /**
     * Adds the answer to METHOD path, e.g. on("GET", "pub/api/v0.1/paras", ...); a "*" segment stands for any
     * one segment (a path parameter).
     */
    public void on(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    public StandInServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** The base URL the app is pointed at, ending with "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Every request received so far, oldest first. */
    public List<Request> received() {
        return Collections.unmodifiableList(received);
    }

    /** The last request to path, or null. */
    public Request last(String path) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).path.equals(path)) {
                return received.get(i);
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = Request.read(exchange, readAll(exchange.getRequestBody()));
            received.add(request);
            Handler handler = route(request.method + " " + request.path);
            byte[] file = files.get(request.path);
            reply = handler != null ? handler.handle(request)
                    : file != null ? Reply.bytes(file, contentType(request.path))
                    : Reply.error(404, "未找到 " + request.method + " " + request.path);
        } catch (Accounts.Unauthorized e) {
            reply = Reply.error(401, "登录已过期");
        } catch (Exception e) {
            reply = Reply.error(500, "服务器异常: " + e);
        }
        byte[] body = reply.body(gson);
        SimpleDateFormat date = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        date.setTimeZone(TimeZone.getTimeZone("GMT"));
        exchange.getResponseHeaders().set("Date", date.format(new Date()));
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String path) {
        String type = java.net.URLConnection.guessContentTypeFromName(path);
        return type != null ? type : "application/octet-stream";
    }

    private Handler route(String key) {
        Handler handler = routes.get(key);
        if (handler != null) {
            return handler;
        }
        String[] parts = key.split("/");
        for (Map.Entry<String, Handler> entry : routes.entrySet()) {
            String[] pattern = entry.getKey().split("/");
            boolean match = pattern.length == parts.length;
            for (int i = 0; match && i < parts.length; i++) {
                match = pattern[i].equals("*") || pattern[i].equals(parts[i]);
            }
            if (match) {
                return entry.getValue();
            }
        }
        return null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A JSON object built in order: json("ret", 200, "msg", "成功"). */
    public static Map<String, Object> json(Object... keysAndValues) {
        Map<String, Object> map = new java.util.LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The success envelope {ret: 200, msg: "成功"} followed by the given fields. */
    public static Map<String, Object> ok(Object... keysAndValues) {
        Map<String, Object> map = json("ret", 200, "msg", "成功");
        map.putAll(json(keysAndValues));
        return map;
    }

    /** A page of items: pageNum counts from 1. */
    public static <T> List<T> page(List<T> items, int pageNum, int totalNum) {
        int from = Math.max(0, (pageNum - 1) * totalNum);
        return new ArrayList<>(items.subList(Math.min(from, items.size()), Math.min(from + totalNum, items.size())));
    }

    /** The time now as the platform writes it: 2026-12-16 10:00:00. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** An amount with two decimals: 16.00. */
    public static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The great-circle distance between two points, in metres. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
