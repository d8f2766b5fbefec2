package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.sqlite.SQLiteDataSource;

/**
 * Stand-in endpoints of the field reports and their offline queue (UploadDataOfflineWorker and the offline detail
 * screens): the report inputs POST /beats/mobile/input/{hazard,inspeksi,observasi,insiden} (RestService.create*,
 * answer DataResult), the file upload POST /beats2/upload (multipart part "file", answer the file's token as text,
 * the file then served at /beats2/file/{token}), the coaching result POST /beats2/coaching/result, the critical
 * area observation register POST/GET /beats2/api/oakRegister (createOAKReport, getHistoryOAKReport,
 * getDetailOAKReport), the failed-upload log POST /beats2/api/beatsTasklistOffline and the SIB registers the
 * critical area observation picks from, GET /sid2/api/sibRegister (SidService.getSibRegister: filter[site.id],
 * filter[lokasi.id], filter[detailLokasi.id], filter[default]; records are kept expanded).
 * Collections: tasks (a report input becomes a task in the shape TaskArea documents, status 1000 SUBMITTED, plus
 * the report's mobileUUID and submittedBy = the signed-in username), files (uploads), coachingResults (DataCoaching
 * bodies plus submitDate), oakRegister (SendBodyOAK bodies plus id, submitDate, photoId, isNotSuitable) and
 * tasklistOffline (DataOfflineJson bodies); sibRegister (DataSIBRegister records, seeded).
 */
final class ObservationArea {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Report types and the data source names the task list gives them. */
    private static final Map<String, String> SOURCES = Map.of("HAZARD", "HAZARD", "INSPECTION", "INSPEKSI",
            "OBSERVATION", "OBSERVASI", "INCIDENT", "INSIDEN");

    private ObservationArea() {
    }

    static void register(StubServer s) {
        Map<String, String> inputs = new HashMap<>();
        inputs.put("hazard", "HAZARD");
        inputs.put("inspeksi", "INSPECTION");
        inputs.put("observasi", "OBSERVATION");
        inputs.put("insiden", "INCIDENT");
        inputs.forEach((path, type) -> s.on("service.example", "POST", "/beats/mobile/input/" + path,
                req -> signedIn(req) ? report(req, type) : unauthorized()));
        s.on("service.example", "POST", "/beats2/upload", req -> signedIn(req) ? upload(req) : unauthorized());
        s.on("service.example", "POST", "/beats2/coaching/result", req -> signedIn(req) ? coaching(req) : unauthorized());
        s.on("service.example", "POST", "/beats2/api/oakRegister", req -> signedIn(req) ? oak(req) : unauthorized());
        s.on("service.example", "GET", "/beats2/api/oakRegister", req -> signedIn(req) ? oakList(req) : unauthorized());
        s.on("service.example", "GET", "/sid2/api/sibRegister", req -> signedIn(req)
                ? ScanArea.sibRegisters(req) : unauthorized());
        s.on("service.example", "POST", "/beats2/api/beatsTasklistOffline", req -> {
            if (!signedIn(req)) return unauthorized();
            JsonObject log = req.store().add("tasklistOffline", req.json().getAsJsonObject());
            return StubServer.Reply.json(200, log);
        });
    }

    /**
     * A report input: refused (status false, the report type named in the message) without a reporter or a
     * location; otherwise stored as a new task (status 1000 SUBMITTED) in the shape TaskArea reads, with the
     * master-data names the real server joins in.
     */
    private static StubServer.Reply report(StubServer.Req req, String type) throws IOException {
        JsonObject body = req.json().getAsJsonObject();
        JsonObject result = new JsonObject();
        String missing = isBlank(body, "idPelapor") ? "idPelapor" : isBlank(body, "idLokasi") ? "idLokasi" : null;
        if (missing != null) {
            result.addProperty("status", false);
            result.addProperty("message", "Failed to save " + word(type) + " report: " + missing + " is empty");
            return StubServer.Reply.json(200, result);
        }
        JsonObject task = new JsonObject();
        try (Master m = new Master(req.store())) {
            boolean observation = type.equals("OBSERVATION");
            JsonElement detail = observation ? body.get("idLokasi") : body.get("idLokasiDetil");
            JsonElement location = observation ? number(m.get("m_lokasi", "id_parent", detail)) : body.get("idLokasi");
            JsonElement site = observation ? number(m.get("m_lokasi", "id_parent", location)) : body.get("idSite");
            JsonElement reporter = body.get("idPelapor");
            JsonObject car = new JsonObject();
            car.addProperty("status", "SUBMITTED");
            car.addProperty("sumberdata", SOURCES.get(type));
            car.addProperty("tanggalPembuatan", LocalDateTime.now().format(STAMP).replace(' ', 'T'));
            car.addProperty("namaPerusahaan", m.get("m_perusahaan", "nama", body.get("idPerusahaan")));
            car.addProperty("site", m.get("m_lokasi", "nama", site));
            car.addProperty("lokasi", m.get("m_lokasi", "nama", location));
            car.addProperty("detailLokasi", m.get("m_lokasi", "nama", detail));
            car.add("lokasiKeterangan", body.get("ketLokasi"));
            car.addProperty("kategori", m.get("m_kategori_tipe", "nama", body.get("idKategori")));
            car.add("deskripsi", body.get(type.equals("INCIDENT") ? "kronologi" : "deskripsi"));
            car.addProperty("pelapor", m.get("m_karyawan", "nama", reporter));
            car.addProperty("pelaporPerusahaan", m.get("m_perusahaan", "nama", number(m.get("m_karyawan", "id_perusahaan", reporter))));
            car.addProperty("pic", m.get("m_karyawan", "nama", body.get("idPic")));
            car.addProperty("goldenRule", m.get("m_goldenrule", "nama", body.get("idGoldenRule")));
            car.addProperty("namePjaParent", m.get("m_pja", "name", body.get("idPja")));
            car.addProperty("namePjaChild", m.get("m_pja", "name", body.get("idPjaChild")));
            car.addProperty("nameQuickAction", m.get("m_quick_action", "name", body.get("idQuickAction")));
            car.add("idOakRegister", body.get("idOakRegister"));
            car.addProperty("nameToolsObservation", m.get("m_tools_obs_lookup", "name", body.get("idToolsObservation")));
            task.add("car", car);

            JsonArray details = body.has("odr") && body.get("odr").isJsonArray() ? body.getAsJsonArray("odr") : new JsonArray();
            JsonElement objectDetail = observation && details.size() > 0 ? Store.get(details.get(0).getAsJsonObject(), "idObyekDetil")
                    : body.get("idObyekDetil");
            JsonElement object = observation ? number(m.get("m_obyek_detil", "id_obyek", objectDetail)) : body.get("idObyek");
            JsonObject obyek = new JsonObject();
            obyek.add("id", object);
            obyek.addProperty("nama", m.get("m_obyek", "nama", object));
            obyek.add("idSumberdata", number(m.get("m_obyek", "id_sumberdata", object)));
            task.add("obyek", obyek);
            JsonObject obyekDet = new JsonObject();
            obyekDet.add("idObyekDetil", objectDetail);
            obyekDet.addProperty("nama", m.get("m_obyek_detil", "nama", objectDetail));
            obyekDet.add("idObyek", object);
            task.add("obyekDet", obyekDet);

            JsonObject pair = new JsonObject();
            pair.add("pelaporId", reporter);
            pair.add("picId", body.get("idPic"));
            pair.addProperty("statusId", 1000);
            task.add("pairId", pair);
            task.addProperty("isComment", "0");
            task.add("tindakan", new JsonArray());
            task.add("obyekDetil", details);
            JsonArray photos = body.has("ffr") && body.get("ffr").isJsonArray() ? body.getAsJsonArray("ffr") : new JsonArray();
            if (photos.size() > 0 && photos.get(0).isJsonObject()) {
                JsonObject foto = new JsonObject();
                foto.add("image", photos.get(0).getAsJsonObject().get("image"));
                foto.add("deskripsi", photos.get(0).getAsJsonObject().get("deskripsi"));
                task.add("foto", foto);
            }
            if (observation) {
                JsonArray personnels = new JsonArray();
                personnel(personnels, body.get("listKR"), "TIM");
                personnel(personnels, body.get("listOP"), "PERSONIL");
                task.add("personnels", personnels);
                JsonObject feedback = new JsonObject();
                feedback.addProperty("id", 1);
                feedback.add("correctiveAction", body.get("tindakanPerbaikan"));
                feedback.add("feedback", body.get("umpanBalik"));
                feedback.add("activityType", body.get("jenisKegiatan"));
                JsonArray feedbacks = new JsonArray();
                feedbacks.add(feedback);
                task.add("feedbacks", feedbacks);
            }
        }
        task.add("mobileUUID", body.get("mobileUUID"));
        task.addProperty("submittedBy", req.server.userOf(req.token()));
        JsonObject stored = req.store().add("tasks", task);
        task.getAsJsonObject("car").add("id", stored.get("id"));
        result.addProperty("status", true);
        result.addProperty("message", "Success save " + word(type) + " report with ID " + stored.get("id").getAsString());
        return StubServer.Reply.json(200, result);
    }

    /** The team (TIM) or looked-up people (PERSONIL) of an observation as the report service lists them. */
    private static void personnel(JsonArray out, JsonElement people, String type) {
        if (people == null || !people.isJsonArray()) return;
        for (JsonElement p : people.getAsJsonArray()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", out.size() + 1);
            o.addProperty("type", type);
            o.add("employeeName", p.getAsJsonObject().get("nama"));
            o.add("employeePosition", p.getAsJsonObject().get("jabatan"));
            out.add(o);
        }
    }

    private static JsonElement number(String value) {
        return value == null ? JsonNull.INSTANCE : new JsonPrimitive(Long.parseLong(value));
    }

    private static String word(String type) {
        return type.toLowerCase();
    }

    /** A multipart upload: the part's bytes are kept under a new token, which is the answer. */
    private static StubServer.Reply upload(StubServer.Req req) {
        String contentType = req.header("Content-Type");
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) return StubServer.Reply.json(400, StubServer.error("multipart body expected"));
        byte[] boundary = ("--" + contentType.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = req.body;
        int start = indexOf(body, boundary, 0);
        int headersEnd = start < 0 ? -1 : indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        int end = headersEnd < 0 ? -1 : indexOf(body, ("\r\n" + new String(boundary, StandardCharsets.ISO_8859_1))
                .getBytes(StandardCharsets.ISO_8859_1), headersEnd);
        if (end < 0) return StubServer.Reply.json(400, StubServer.error("no file part"));
        String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
        String name = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
        String type = headers.replaceAll("(?s).*Content-Type:\\s*([^\\r\\n]*).*", "$1");
        byte[] content = Arrays.copyOfRange(body, headersEnd + 4, end);

        String token = UUID.randomUUID().toString();
        JsonObject file = new JsonObject();
        file.addProperty("id", token);
        file.addProperty("name", name);
        file.addProperty("contentType", type.equals(headers) ? "application/octet-stream" : type);
        file.addProperty("size", content.length);
        req.store().add("files", file);
        req.store().putBlob(token, content);
        return StubServer.Reply.bytes(200, "text/plain", token.getBytes(StandardCharsets.UTF_8));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** DataCoaching: its photo token must name an uploaded file; stored and answered with its id. */
    private static StubServer.Reply coaching(StubServer.Req req) {
        JsonObject body = req.json().getAsJsonObject();
        String token = isBlank(body, "uploadReportToken") ? null : body.get("uploadReportToken").getAsString();
        if (token != null && req.store().blob(token) == null) {
            return StubServer.Reply.json(400, StubServer.error("unknown uploadReportToken " + token));
        }
        body.remove("id");
        body.addProperty("submitDate", LocalDateTime.now().format(STAMP));
        return StubServer.Reply.json(200, req.store().add("coachingResults", body));
    }

    /**
     * SendBodyOAK: refused without activity, site or team; stored with its submit date (from submitDateString),
     * isNotSuitable (an answer "Tidak Sesuai") and the photo token as photoId; answered with its id.
     */
    private static StubServer.Reply oak(StubServer.Req req) {
        JsonObject body = req.json().getAsJsonObject();
        for (String field : new String[]{"activity", "site", "oakTeams"}) {
            if (!body.has(field) || body.get(field).isJsonNull()
                    || body.get(field).isJsonArray() && body.getAsJsonArray(field).size() == 0) {
                return StubServer.Reply.json(400, StubServer.error("oakRegister: " + field + " is required"));
            }
        }
        String token = isBlank(body, "photoToken") ? null : body.get("photoToken").getAsString();
        if (token != null && req.store().blob(token) == null) {
            return StubServer.Reply.json(400, StubServer.error("unknown photoToken " + token));
        }
        body.remove("id");
        String when = isBlank(body, "submitDateString") ? LocalDateTime.now().format(STAMP)
                : body.get("submitDateString").getAsString();
        body.addProperty("submitDate", when.replace(' ', 'T'));
        body.addProperty("photoId", token);
        boolean notSuitable = false;
        if (body.has("oakDetailObjects") && body.get("oakDetailObjects").isJsonArray()) {
            for (JsonElement answer : body.getAsJsonArray("oakDetailObjects")) {
                JsonElement name = Store.get(answer.getAsJsonObject(), "suitability.name");
                notSuitable |= name != null && name.isJsonPrimitive() && name.getAsString().equalsIgnoreCase("Tidak Sesuai");
            }
        }
        body.addProperty("isNotSuitable", notSuitable);
        return StubServer.Reply.json(200, req.store().add("oakRegister", body));
    }

    /**
     * The register's records: filter[id], filter[oakTeams.ids] (an employee id among the team) and the other
     * filter[...] parameters; sort "id" or "-id". Records are kept whole, so every expand is already met.
     */
    private static StubServer.Reply oakList(StubServer.Req req) {
        Map<String, String> query = new HashMap<>(req.query);
        String member = query.remove("filter[oakTeams.ids]");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : req.store().where("oakRegister", query)) {
            if (member == null || inTeam(o, member)) out.add(o);
        }
        String sort = req.query.get("sort");
        if ("id".equals(sort) || "-id".equals(sort)) {
            Comparator<JsonObject> byId = Comparator.comparingLong(o -> o.get("id").getAsLong());
            out.sort(sort.startsWith("-") ? byId.reversed() : byId);
        }
        return StubServer.Reply.json(200, Store.array(out));
    }

    private static boolean inTeam(JsonObject oak, String employeeId) {
        JsonArray teams = oak.has("oakTeams") && oak.get("oakTeams").isJsonArray() ? oak.getAsJsonArray("oakTeams") : new JsonArray();
        for (JsonElement team : teams) {
            JsonElement id = Store.get(team.getAsJsonObject(), "employee.id");
            if (id != null && id.isJsonPrimitive() && id.getAsString().equals(employeeId)) return true;
        }
        return false;
    }

    /**
     * Master-data columns by id, read from the SQL the app's master.db is built from (stubs/data/masterdb/*.sql and
     * the store's masterdb records), as the real server reads its own master tables.
     */
    private static final class Master implements AutoCloseable {
        private final Connection connection;

        Master(Store store) throws IOException {
            File[] files = new File(System.getProperty("stubs.dir", "stubs"), "data/masterdb").listFiles((d, n) -> n.endsWith(".sql"));
            Arrays.sort(files);
            SQLiteDataSource source = new SQLiteDataSource();
            source.setUrl("jdbc:sqlite::memory:");
            try {
                connection = source.getConnection();
                try (Statement s = connection.createStatement()) {
                    for (File f : files) s.executeUpdate(Files.readString(f.toPath(), StandardCharsets.UTF_8));
                    for (JsonObject record : store.list("masterdb")) s.executeUpdate(record.get("sql").getAsString());
                }
            } catch (SQLException e) {
                throw new IOException(e);
            }
        }

        String get(String table, String column, JsonElement id) throws IOException {
            if (id == null || id.isJsonNull()) return null;
            try (PreparedStatement p = connection.prepareStatement("SELECT " + column + " FROM " + table + " WHERE id = ?")) {
                p.setLong(1, id.getAsLong());
                try (ResultSet rs = p.executeQuery()) {
                    return rs.next() ? rs.getString(1) : null;
                }
            } catch (SQLException e) {
                throw new IOException(e);
            }
        }

        @Override
        public void close() throws IOException {
            try {
                connection.close();
            } catch (SQLException e) {
                throw new IOException(e);
            }
        }
    }

    private static boolean signedIn(StubServer.Req req) {
        return req.user() != null;
    }

    private static boolean isBlank(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() || e.isJsonPrimitive() && e.getAsString().isEmpty();
    }

    private static StubServer.Reply unauthorized() {
        return StubServer.Reply.json(401, StubServer.error("Unauthorized"));
    }
}
