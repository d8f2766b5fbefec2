package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipInputStream;

/**
 * Stand-in endpoints of coaching history and monitoring, answered from the coaching results the app sent
 * (collection coachingResults: the DataCoaching bodies of POST /beats2/coaching/result, see ObservationArea, plus
 * submitDate) and the master data (master.db's coaching_topic, coaching_question, m_lokasi, m_pja,
 * m_tools_obs_lookup; employees, companies, sidProfiles; coachingQuestionCategories):
 * the JSON:API resource GET https://hseautomation.example/beats2/japi/coachingResult (CoachingService:
 * filter[coacher.id|coachee.id|topic.id], sort [-]date, include paths; Content-Type application/vnd.api+json),
 * and GET /beats2/coaching/monitoring/coachee/filter/{coacherId} and /beats2/coaching/monitoring/topic/filter
 * (?coacherId, coacheeId) on service.example (RestService). A result's score is the share of "Y" answers to its
 * coaching (category 1) questions, in percent; its predicate names the band of that score.
 */
final class CoachingArea {

    private static final String JSONAPI = "application/vnd.api+json";
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter RFC3339 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    /** JSON:API relationship names, with the filter names the app uses, to the DataCoaching fields. */
    private static final Map<String, String> FILTERS = Map.of("coacher.id", "coacherId", "coachee.id", "coacheeId",
            "topic.id", "topicId");

    private CoachingArea() {
    }

    static void register(StubServer s) {
        Master master = new Master(new MasterDb(new File(System.getProperty("stubs.dir", "stubs"), "data/masterdb").getAbsoluteFile()));
        s.on("hseautomation.example", "GET", "/beats2/japi/coachingResult",
                req -> req.user() == null ? unauthorized() : results(req, master));
        s.on("service.example", "GET", "/beats2/coaching/monitoring/coachee/filter/{id}",
                req -> req.user() == null ? unauthorized() : coachees(req));
        s.on("service.example", "GET", "/beats2/coaching/monitoring/topic/filter",
                req -> req.user() == null ? unauthorized() : topics(req, master));
    }

    // ---- JSON:API coachingResult ----

    private static StubServer.Reply results(StubServer.Req req, Master master) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (Map.Entry<String, String> q : req.query.entrySet()) {
            String field = q.getKey().startsWith("filter[") ? q.getKey().substring(7, q.getKey().length() - 1) : null;
            if (field != null && !FILTERS.containsKey(field)) {
                return StubServer.Reply.json(400, StubServer.error("unknown filter " + field));
            }
            if (field != null) query.put("filter[" + FILTERS.get(field) + "]", q.getValue());
        }
        List<JsonObject> records = req.store().where("coachingResults", query);
        String sort = req.query.getOrDefault("sort", "");
        if (sort.equals("date") || sort.equals("-date")) {
            Comparator<JsonObject> byDate = Comparator.comparing(o -> text(o, "submitDate"));
            records.sort(sort.startsWith("-") ? byDate.reversed() : byDate);
        }

        Doc doc = new Doc(req.store(), master);
        JsonArray data = new JsonArray();
        for (JsonObject record : records) {
            data.add(doc.result(record));
        }
        String include = req.query.get("include");
        if (include != null && !include.isEmpty()) {
            for (JsonElement primary : data) {
                for (String path : include.split(",")) {
                    doc.include(primary.getAsJsonObject(), path.split("\\."), 0);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        JsonArray included = new JsonArray();
        doc.included.values().forEach(included::add);
        out.add("included", included);
        return StubServer.Reply.bytes(200, JSONAPI, StubServer.GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** Builds resource objects by type and id from the store and the master data; included ones are kept once. */
    private static final class Doc {
        final Store store;
        final Master master;
        final Map<String, JsonObject> included = new LinkedHashMap<>();

        Doc(Store store, Master master) {
            this.store = store;
            this.master = master;
        }

        /** Adds the resources along one include path (a.b.c) from the given resource. */
        void include(JsonObject from, String[] path, int at) throws IOException {
            JsonElement rel = Store.get(from, "relationships." + path[at] + ".data");
            if (rel == null || rel.isJsonNull()) return;
            List<JsonElement> links = new ArrayList<>();
            if (rel.isJsonArray()) rel.getAsJsonArray().forEach(links::add); else links.add(rel);
            for (JsonElement link : links) {
                String type = text(link.getAsJsonObject(), "type");
                String id = text(link.getAsJsonObject(), "id");
                String key = type + "/" + id;
                JsonObject resource = included.get(key);
                if (resource == null) {
                    resource = resource(type, id);
                    if (resource == null) continue;
                    included.put(key, resource);
                }
                if (at + 1 < path.length) include(resource, path, at + 1);
            }
        }

        JsonObject result(JsonObject r) throws IOException {
            JsonObject res = start("coachingResult", text(r, "id"));
            JsonObject attributes = res.getAsJsonObject("attributes");
            attributes.addProperty("date", rfc3339(text(r, "submitDate")));
            Integer score = score(r);
            attributes.addProperty("score", score);
            attributes.addProperty("predicate", score == null ? null : score >= 80 ? "Baik" : score >= 60 ? "Cukup" : "Kurang");
            attributes.add("note", r.get("note"));
            attributes.add("locationInfo", r.get("locationInfo"));
            attributes.addProperty("uploadReportId", uploadId(r));
            Map<String, Object> tools = master.row(store, "SELECT id, parent_id, code, name FROM m_tools_obs_lookup WHERE id = ?",
                    text(r, "toolsObservationId"));
            if (tools != null) {
                JsonObject t = new JsonObject();
                t.addProperty("id", ((Number) tools.get("id")).intValue());
                t.addProperty("parentId", (Number) tools.get("parent_id"));
                t.addProperty("code", (String) tools.get("code"));
                t.addProperty("name", (String) tools.get("name"));
                attributes.add("toolsObservation", t);
            }
            link(res, "topic", "coachingTopic", text(r, "topicId"));
            link(res, "coacher", "employee", text(r, "coacherId"));
            link(res, "coachee", "employee", text(r, "coacheeId"));
            link(res, "location", "location", text(r, "locationId"));
            link(res, "pjaBc", "pja", text(r, "pjaBcId"));
            link(res, "pjaPartner", "pja", text(r, "pjaPartnerId"));
            JsonArray answers = new JsonArray();
            for (JsonElement a : array(r, "answers")) {
                answers.add(identifier("coachingAnswer", text(r, "id") + "-" + text(a.getAsJsonObject(), "questionId")));
            }
            relationship(res, "answers", answers);
            return res;
        }

        /** The resource of a type and id, or null when the data holds none. */
        JsonObject resource(String type, String id) throws IOException {
            switch (type) {
                case "coachingAnswer": {
                    String resultId = id.substring(0, id.indexOf('-'));
                    String questionId = id.substring(id.indexOf('-') + 1);
                    JsonObject record = store.find("coachingResults", "id", resultId);
                    if (record == null) return null;
                    for (JsonElement a : array(record, "answers")) {
                        if (questionId.equals(text(a.getAsJsonObject(), "questionId"))) {
                            JsonObject res = start(type, id);
                            res.getAsJsonObject("attributes").add("answer1", a.getAsJsonObject().get("answer1"));
                            res.getAsJsonObject("attributes").add("answer2", a.getAsJsonObject().get("answer2"));
                            link(res, "question", "coachingQuestion", questionId);
                            link(res, "result", "coachingResult", resultId);
                            return res;
                        }
                    }
                    return null;
                }
                case "coachingQuestion": {
                    Map<String, Object> q = master.row(store, "SELECT * FROM coaching_question WHERE id = ?", id);
                    if (q == null) return null;
                    JsonObject res = start(type, id);
                    res.getAsJsonObject("attributes").addProperty("question", (String) q.get("question"));
                    res.getAsJsonObject("attributes").addProperty("isActive", Integer.valueOf(1).equals(q.get("is_active")));
                    link(res, "category", "coachingQuestionCategory", str(q.get("category_id")));
                    link(res, "topic", "coachingTopic", str(q.get("topic_id")));
                    return res;
                }
                case "coachingQuestionCategory": {
                    JsonObject c = store.find("coachingQuestionCategories", "id", id);
                    return c == null ? null : named(type, id, text(c, "name"));
                }
                case "coachingTopic": {
                    Map<String, Object> t = master.row(store, "SELECT * FROM coaching_topic WHERE id = ?", id);
                    if (t == null) return null;
                    JsonObject res = named(type, id, (String) t.get("topic_name"));
                    res.getAsJsonObject("attributes").addProperty("topicCode", (String) t.get("topic_code"));
                    return res;
                }
                case "employee": {
                    JsonObject e = store.find("employees", "id", id);
                    if (e == null) return null;
                    JsonObject res = named(type, id, text(e, "name"));
                    res.getAsJsonObject("attributes").addProperty("sidCode", text(e, "sid"));
                    res.getAsJsonObject("attributes").addProperty("employeeIdNumber", text(e, "code"));
                    link(res, "company", "company", text(e, "companyId"));
                    JsonObject profile = store.find("sidProfiles", "sidCode", text(e, "sid"));
                    if (profile != null) {
                        link(res, "structuralPosition", "position", id + "-structural");
                        link(res, "functionalPosition", "position", id + "-functional");
                    }
                    return res;
                }
                case "position": {
                    String employeeId = id.substring(0, id.indexOf('-'));
                    JsonObject e = store.find("employees", "id", employeeId);
                    JsonObject profile = e == null ? null : store.find("sidProfiles", "sidCode", text(e, "sid"));
                    if (profile == null) return null;
                    return named(type, id, text(profile, id.endsWith("-structural") ? "jabatanStruktural" : "jabatanFungsional"));
                }
                case "company": {
                    JsonObject c = store.find("companies", "id", id);
                    return c == null ? null : named(type, id, text(c, "name"));
                }
                case "location": {
                    Map<String, Object> l = master.row(store, "SELECT * FROM m_lokasi WHERE id = ?", id);
                    return l == null ? null : named(type, id, (String) l.get("nama"));
                }
                case "pja": {
                    Map<String, Object> p = master.row(store, "SELECT * FROM m_pja WHERE id = ?", id);
                    return p == null ? null : named(type, id, (String) p.get("name"));
                }
                case "coachingResult": {
                    JsonObject record = store.find("coachingResults", "id", id);
                    return record == null ? null : result(record);
                }
                default:
                    return null;
            }
        }

        /** The percentage of "Y" answers among the answers to coaching (category 1) questions; null without any. */
        Integer score(JsonObject r) throws IOException {
            int asked = 0;
            int yes = 0;
            for (JsonElement a : array(r, "answers")) {
                Map<String, Object> q = master.row(store, "SELECT category_id FROM coaching_question WHERE id = ?",
                        text(a.getAsJsonObject(), "questionId"));
                if (q != null && Integer.valueOf(1).equals(q.get("category_id"))) {
                    asked++;
                    if ("Y".equals(text(a.getAsJsonObject(), "answer1"))) yes++;
                }
            }
            return asked == 0 ? null : Math.round(yes * 100f / asked);
        }

        /**
         * The numeric id the photo is served under at /beats2/file/{id}: the record's own uploadReportId, or for an
         * uploaded token a number given to that file (kept in the files collection as its "token").
         */
        Integer uploadId(JsonObject r) {
            String id = text(r, "uploadReportId");
            if (id != null && id.matches("\\d+")) return Integer.valueOf(id);
            String token = text(r, "uploadReportToken");
            if (token == null || store.blob(token) == null) return null;
            JsonObject alias = store.find("files", "token", token);
            if (alias == null) {
                alias = new JsonObject();
                alias.addProperty("id", String.valueOf(7000 + store.list("files").size()));
                alias.addProperty("token", token);
                JsonObject upload = store.find("files", "id", token);
                alias.add("contentType", upload == null ? null : upload.get("contentType"));
                store.add("files", alias);
                store.putBlob(text(alias, "id"), store.blob(token));
            }
            return Integer.valueOf(text(alias, "id"));
        }
    }

    // ---- monitoring ----

    /** The coachees the coacher has coached (SID Employee shape), in the order of their first result. */
    private static StubServer.Reply coachees(StubServer.Req req) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject r : req.store().list("coachingResults")) {
            if (req.param("id").equals(text(r, "coacherId"))) ids.add(text(r, "coacheeId"));
        }
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject e = req.store().find("employees", "id", id);
            if (e == null) continue;
            JsonObject profile = req.store().find("sidProfiles", "sidCode", text(e, "sid"));
            JsonObject o = new JsonObject();
            o.add("id", e.get("id"));
            o.add("code", e.get("code"));
            o.add("sidCode", e.get("sid"));
            o.add("employeeIdNumber", e.get("code"));
            o.add("name", e.get("name"));
            o.add("email", e.get("email"));
            o.add("phone", e.get("phone"));
            o.add("structuralPosition", profile == null ? null : position(profile, "jabatanStruktural"));
            o.add("functionalPosition", profile == null ? null : position(profile, "jabatanFungsional"));
            o.add("firstDayDate", e.get("firstDayDate"));
            out.add(o);
        }
        return StubServer.Reply.json(200, out);
    }

    private static JsonObject position(JsonObject profile, String field) {
        JsonObject p = new JsonObject();
        p.addProperty("name", text(profile, field));
        return p;
    }

    /** The topics of the coacher's results for the coachee: [{id, name}], each once. */
    private static StubServer.Reply topics(StubServer.Req req, Master master) throws IOException {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject r : req.store().list("coachingResults")) {
            if (String.valueOf(req.query.get("coacherId")).equals(text(r, "coacherId"))
                    && String.valueOf(req.query.get("coacheeId")).equals(text(r, "coacheeId"))) {
                ids.add(text(r, "topicId"));
            }
        }
        JsonArray out = new JsonArray();
        for (String id : ids) {
            Map<String, Object> t = master.row(req.store(), "SELECT id, topic_name FROM coaching_topic WHERE id = ?", id);
            if (t == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", ((Number) t.get("id")).intValue());
            o.addProperty("name", (String) t.get("topic_name"));
            out.add(o);
        }
        return StubServer.Reply.json(200, out);
    }

    // ---- master data ----

    /** Reads the master data the app's master.db is built from (MasterDb's zip, opened with sqlite-jdbc). */
    private static final class Master {
        private final MasterDb db;
        private byte[] zip;
        private Connection connection;

        Master(MasterDb db) {
            this.db = db;
        }

        /** The first row of a query with one parameter, by column name; null when none (or no parameter). */
        synchronized Map<String, Object> row(Store store, String sql, String param) throws IOException {
            if (param == null) return null;
            try (PreparedStatement st = connection(store).prepareStatement(sql)) {
                st.setString(1, param);
                try (ResultSet rs = st.executeQuery()) {
                    if (!rs.next()) return null;
                    Map<String, Object> row = new HashMap<>();
                    for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                        row.put(rs.getMetaData().getColumnName(i), rs.getObject(i));
                    }
                    return row;
                }
            } catch (SQLException e) {
                throw new IOException(e);
            }
        }

        private Connection connection(Store store) throws IOException, SQLException {
            byte[] now = db.zip(store);
            if (now != zip) {
                if (connection != null) connection.close();
                File file = File.createTempFile("coaching-master", ".db");
                file.deleteOnExit();
                try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(now))) {
                    in.getNextEntry();
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                connection = DriverManager.getConnection("jdbc:sqlite:" + file.getAbsolutePath());
                zip = now;
            }
            return connection;
        }
    }

    // ---- helpers ----

    private static JsonObject start(String type, String id) {
        JsonObject res = new JsonObject();
        res.addProperty("type", type);
        res.addProperty("id", id);
        res.add("attributes", new JsonObject());
        res.add("relationships", new JsonObject());
        return res;
    }

    private static JsonObject named(String type, String id, String name) {
        JsonObject res = start(type, id);
        res.getAsJsonObject("attributes").addProperty("name", name);
        return res;
    }

    private static JsonObject identifier(String type, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("id", id);
        return o;
    }

    /** A to-one relationship; "data": null when the id is absent. */
    private static void link(JsonObject res, String name, String type, String id) {
        relationship(res, name, id == null ? null : identifier(type, id));
    }

    private static void relationship(JsonObject res, String name, JsonElement data) {
        JsonObject rel = new JsonObject();
        rel.add("data", data);
        res.getAsJsonObject("relationships").add(name, rel);
    }

    /** A stored "yyyy-MM-dd HH:mm:ss" (server local time) as RFC 3339 with its offset. */
    private static String rfc3339(String stamp) {
        return stamp == null ? null : LocalDateTime.parse(stamp, STAMP).atZone(ZoneId.systemDefault()).format(RFC3339);
    }

    private static JsonArray array(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonArray() ? o.getAsJsonArray(field) : new JsonArray();
    }

    private static String str(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    /** A field as text (numbers as their integer text); null when absent or null. */
    private static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return null;
        if (e.getAsJsonPrimitive().isNumber() && e.getAsDouble() == Math.rint(e.getAsDouble())) {
            return String.valueOf(e.getAsLong());
        }
        return e.getAsString();
    }

    private static StubServer.Reply unauthorized() {
        return StubServer.Reply.json(401, StubServer.error("Unauthorized"));
    }
}
