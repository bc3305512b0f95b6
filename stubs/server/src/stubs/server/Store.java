package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * The stand-in's data: tables of rows (users, tokens, otps, businesses, frames, designs, posts,
 * schedules, cards, orders, ...), kept in memory and, with a store folder, in its store.json and
 * uploads/; and the read-only lists of the data folder (data/NAME.json), where "{base}" stands for
 * this server's address.
 */
public final class Store {

    private static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final Type TABLES = new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType();
    private static final Type ROWS = new TypeToken<List<Map<String, Object>>>() {}.getType();
    static final SecureRandom RANDOM = new SecureRandom();

    final String base;
    private final File data, dir, uploads;
    private Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();

    Store(File data, File dir, String base) throws IOException {
        this.data = data;
        this.dir = dir;
        this.base = base;
        if (dir != null) {
            uploads = new File(dir, "uploads");
            File saved = new File(dir, "store.json");
            if (saved.isFile()) tables = GSON.fromJson(Files.readString(saved.toPath()), TABLES);
        } else {
            uploads = Files.createTempDirectory("obbelio-uploads").toFile();
            uploads.deleteOnExit();
        }
        uploads.mkdirs();
    }

    /** Writes the tables to the store folder, when there is one. */
    void save() throws IOException {
        if (dir != null) Files.writeString(new File(dir, "store.json").toPath(), GSON.toJson(tables));
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, n -> new ArrayList<>());
    }

    /** Adds the row with the next id of its table and returns it. */
    public Map<String, Object> insert(String table, Map<String, Object> row) {
        long id = 0;
        for (Map<String, Object> r : table(table)) id = Math.max(id, number(r.get("id")));
        row.put("id", id + 1);
        table(table).add(row);
        return row;
    }

    public Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> row : table(table)) if (same(row.get(key), value)) return row;
        return null;
    }

    public List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(table)) if (test.test(row)) rows.add(row);
        return rows;
    }

    public boolean delete(String table, Predicate<Map<String, Object>> test) {
        return table(table).removeIf(test);
    }

    /** Values compared as text, so 3, 3L and "3" are the same id. */
    public static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    static long number(Object value) {
        try {
            return value == null ? 0 : new java.math.BigDecimal(String.valueOf(value)).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A fresh copy of the list data/NAME.json (an empty list when there is no such file). */
    public List<Map<String, Object>> list(String name) {
        File file = new File(data, name + ".json");
        if (!file.isFile()) return new ArrayList<>();
        try {
            return GSON.fromJson(Files.readString(file.toPath()).replace("{base}", base), ROWS);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** When data/NAME.json last changed (ms). */
    long modified(String name) {
        return new File(data, name + ".json").lastModified();
    }

    /** The row of list NAME with this id, or null. */
    public Map<String, Object> item(String list, Object id) {
        for (Map<String, Object> row : list(list)) if (same(row.get("id"), id)) return row;
        return null;
    }

    /** A file the server serves under /files/: an upload or a file of the data folder. */
    File file(String name) throws IOException {
        if (name.contains("..")) return null;
        if (name.startsWith("uploads/")) return new File(uploads, name.substring("uploads/".length()));
        return new File(data, name);
    }

    /** Keeps an upload and returns its address. */
    public String save(Request.Upload upload) throws IOException {
        String ext = upload.name.contains(".") ? upload.name.substring(upload.name.lastIndexOf('.')) : "";
        String name = token().substring(0, 16) + ext.replaceAll("[^.A-Za-z0-9]", "");
        Files.write(new File(uploads, name).toPath(), upload.bytes);
        return base + "/files/uploads/" + name;
    }

    /** The bytes behind an address of this server (an upload or a data file), or null. */
    public byte[] bytes(String url) throws IOException {
        if (url == null || !url.startsWith(base + "/files/")) return null;
        File file = file(url.substring((base + "/files/").length()));
        return file != null && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    /** An address of a file of the data folder, e.g. url("images/frame.png"). */
    public String url(String path) {
        return base + "/files/" + path;
    }

    static String token() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02x", b));
        return s.toString();
    }

    /** The user a token belongs to, or null. */
    public Map<String, Object> userOf(String token) {
        Map<String, Object> t = token == null ? null : find("tokens", "token", token);
        return t == null ? null : find("users", "id", t.get("user_id"));
    }

    /** A row built from key, value pairs. */
    public static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return row;
    }

    /** The usual answer: status true, a message, and the given key, value pairs. */
    public static Map<String, Object> ok(String message, Object... keysAndValues) {
        Map<String, Object> answer = row("status", true, "error", false, "message", message);
        answer.putAll(row(keysAndValues));
        return answer;
    }

    /** The answer of a request the server refuses: status false (error true) and the message. */
    public static Map<String, Object> refuse(String message, Object... keysAndValues) {
        Map<String, Object> answer = row("status", false, "error", true, "message", message);
        answer.putAll(row(keysAndValues));
        return answer;
    }

    static String text(Object value) {
        return Objects.toString(value, "");
    }

    static String text(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
