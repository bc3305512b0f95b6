/*
 * Turns one HTTP exchange into text fields and uploaded files. parse reads the query string first
 * and then the body according to its Content-Type: a url-encoded form, multipart parts split on
 * their boundary, or a top-level JSON object whose non-primitive values are kept as JSON text.
 * Because the body is read second, a body field replaces a query field of the same name. Endpoints
 * then read the fields through get, need and user. need throws Failure with code 200 when a field
 * is missing or empty, and user does the same for an unknown token.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request to the stand-in: its fields (query, form, multipart text parts or JSON body), files and headers. */
public final class Request {

    /** Ends a request with this HTTP code and message (see Server.failure). */
    public static final class Failure extends Exception {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An uploaded file part. */
    public static final class Upload {
        public final String field, name, type;
        public final byte[] bytes;

        Upload(String field, String name, String type, byte[] bytes) {
            this.field = field;
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    public final Map<String, String> fields = new HashMap<>();
    public final Map<String, Upload> files = new HashMap<>();
    public final Store store;
    private final HttpExchange exchange;

    private Request(HttpExchange exchange, Store store) {
        this.exchange = exchange;
        this.store = store;
    }

    static Request parse(HttpExchange exchange, Store store) throws IOException {
        Request request = new Request(exchange, store);
        request.form(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            request.form(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            request.multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (type.startsWith("application/json") && body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                json.getAsJsonObject().entrySet().forEach(e ->
                        request.fields.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            }
        }
        return request;
    }

    private void form(String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = header(headers, "name"), filename = header(headers, "filename");
            if (filename == null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String type = headers.replaceFirst("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
                files.put(name, new Upload(name, filename, type.equals(headers) ? "application/octet-stream" : type.trim(), content));
            }
            at = next;
        }
    }

    private static String header(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The field, or null when the request left it out. */
    public String get(String name) {
        return fields.get(name);
    }

    /** The field, or fallback when it is missing or empty. */
    public String get(String name, String fallback) {
        String value = fields.get(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** The field; a request without it is refused as the app reads a refusal: status false (error true) and a message. */
    public String need(String name) throws Failure {
        String value = fields.get(name);
        if (value == null || value.isEmpty()) throw new Failure(200, "The " + name + " field is required.");
        return value;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The user whose token the request carries; any other token gets the app's "user not valid" answer. */
    public Map<String, Object> user() throws Failure {
        Map<String, Object> user = store.userOf(fields.get("token"));
        if (user == null) throw new Failure(200, "user not valid");
        return user;
    }

    /** The first uploaded file of these part names (any file part when none is given), or null. */
    public Upload file(String... names) {
        for (String name : names) if (files.containsKey(name)) return files.get(name);
        return names.length == 0 && !files.isEmpty() ? files.values().iterator().next() : null;
    }
}
