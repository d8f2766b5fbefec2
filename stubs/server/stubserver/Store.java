package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's state: named collections of JSON objects, each seeded from {@code stubs/data/<name>.json}
 * (a JSON array), plus file contents by id (seeded from the {@code files} collection, whose records name a
 * {@code path} under {@code stubs/data/}). Handlers read and add records; tests check what a submit stored.
 */
public class Store {

    private final File dataDir;
    private final Map<String, List<JsonObject>> collections = new HashMap<>();
    private final Map<String, byte[]> blobs = new HashMap<>();

    Store(File dataDir) {
        this.dataDir = dataDir;
        load();
    }

    /** (Re)reads every seed file. */
    public synchronized void load() {
        collections.clear();
        blobs.clear();
        File[] files = dataDir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) throw new IllegalStateException("stub server: no data directory " + dataDir);
        try {
            for (File f : files) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : JsonParser.parseString(Files.readString(f.toPath(), StandardCharsets.UTF_8)).getAsJsonArray()) {
                    list.add(e.getAsJsonObject());
                }
                collections.put(f.getName().substring(0, f.getName().length() - 5), list);
            }
            for (JsonObject file : list("files")) {
                blobs.put(file.get("id").getAsString(), Files.readAllBytes(new File(dataDir, file.get("path").getAsString()).toPath()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The records of a collection, in insertion order (a copy of the list; the records are live). */
    public synchronized List<JsonObject> list(String collection) {
        return new ArrayList<>(collections.computeIfAbsent(collection, k -> new ArrayList<>()));
    }

    /** Stores a record; one without an "id" gets the next number. Returns the record. */
    public synchronized JsonObject add(String collection, JsonObject record) {
        List<JsonObject> list = collections.computeIfAbsent(collection, k -> new ArrayList<>());
        if (!record.has("id")) {
            long max = 0;
            for (JsonObject o : list) {
                if (o.has("id") && o.get("id").isJsonPrimitive() && o.get("id").getAsJsonPrimitive().isNumber()) {
                    max = Math.max(max, o.get("id").getAsLong());
                }
            }
            record.addProperty("id", max + 1);
        }
        list.add(record);
        return record;
    }

    /** Takes a record out of its collection (a delete). */
    public synchronized void remove(String collection, JsonObject record) {
        collections.computeIfAbsent(collection, k -> new ArrayList<>()).remove(record);
    }

    /** The first record whose field (a dotted path such as site.id) reads as the value, or null. */
    public synchronized JsonObject find(String collection, String field, String value) {
        for (JsonObject o : list(collection)) {
            JsonElement v = get(o, field);
            if (v != null && v.isJsonPrimitive() && v.getAsString().equals(value)) return o;
        }
        return null;
    }

    /**
     * The records that pass the request's {@code filter[field]=[OP]value} parameters (field a dotted path;
     * OP one of EQ (also when absent), GE, LE); other parameters are ignored.
     */
    public synchronized List<JsonObject> where(String collection, Map<String, String> query) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(collection)) {
            boolean keep = true;
            for (Map.Entry<String, String> q : query.entrySet()) {
                if (!q.getKey().startsWith("filter[") || !q.getKey().endsWith("]")) continue;
                String field = q.getKey().substring(7, q.getKey().length() - 1);
                String op = "EQ";
                String value = q.getValue();
                if (value.matches("^\\[[A-Z]+\\].*")) {
                    op = value.substring(1, value.indexOf(']'));
                    value = value.substring(value.indexOf(']') + 1);
                }
                keep &= test(get(o, field), op, value);
            }
            if (keep) out.add(o);
        }
        return out;
    }

    private static boolean test(JsonElement v, String op, String value) {
        if (v == null || !v.isJsonPrimitive()) return false;
        JsonPrimitive p = v.getAsJsonPrimitive();
        int cmp = p.isNumber() && value.matches("-?\\d+(\\.\\d+)?")
                ? Double.compare(p.getAsDouble(), Double.parseDouble(value))
                : p.getAsString().compareTo(value);
        switch (op) {
            case "GE": return cmp >= 0;
            case "LE": return cmp <= 0;
            default: return cmp == 0;
        }
    }

    /** The value at a dotted path (a.b.c), or null. */
    public static JsonElement get(JsonObject o, String path) {
        JsonElement cur = o;
        for (String part : path.split("\\.")) {
            if (cur == null || !cur.isJsonObject()) return null;
            cur = cur.getAsJsonObject().get(part);
        }
        return cur;
    }

    /** The contents of a stored file, or null. */
    public synchronized byte[] blob(String id) {
        return blobs.get(id);
    }

    /** Stores a file's contents under an id. */
    public synchronized void putBlob(String id, byte[] content) {
        blobs.put(id, content);
    }

    /** A JSON array of records (for replies). */
    public static JsonArray array(List<JsonObject> records) {
        JsonArray a = new JsonArray();
        records.forEach(a::add);
        return a;
    }
}
