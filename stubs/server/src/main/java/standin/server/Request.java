package standin.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Part of the stand-in for the platform's server. One request as the server received it: path without the leading "/", query and form fields. */
public class Request {

    public final String method;
    public final String path;
    public final Map<String, String> query;
    /** Form fields, or for a multipart body the text parts and the file parts' names. */
    public final Map<String, String> form;
    /** A multipart body's file parts: their bytes by their file names. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final byte[] body;

    private Request(String method, String path, Map<String, String> query, Map<String, String> form, byte[] body) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.form = form;
        this.body = body;
    }

    static Request read(HttpExchange exchange, byte[] body) throws UnsupportedEncodingException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form = new LinkedHashMap<>();
        Map<String, byte[]> uploads = new LinkedHashMap<>();
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            form = parse(new String(body, StandardCharsets.UTF_8));
        } else if (contentType != null && contentType.startsWith("multipart/form-data")) {
            form = Multipart.fields(contentType, body, uploads);
        }
        Request request = new Request(exchange.getRequestMethod(),
                exchange.getRequestURI().getPath().substring(1),
                parse(exchange.getRequestURI().getRawQuery()), form, body);
        request.uploads.putAll(uploads);
        exchange.getRequestHeaders().forEach((name, values) -> request.headers.put(name.toLowerCase(), values.get(0)));
        return request;
    }

    static Map<String, String> parse(String encoded) throws UnsupportedEncodingException {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    /** A query or form value, or "" when absent. */
    public String param(String name) {
        String value = query.containsKey(name) ? query.get(name) : form.get(name);
        return value == null ? "" : value;
    }

    public int intParam(String name, int fallback) {
        String value = param(name);
        return value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    /** The bearer token of the Authorization header, or "". */
    public String token() {
        String authorization = headers.getOrDefault("authorization", "");
        return authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : "";
    }

    @Override
    public String toString() {
        return method + " " + path + " " + query + " " + form;
    }
}
