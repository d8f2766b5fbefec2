package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.sqlite.SQLiteDataSource;

/**
 * Stand-in endpoints of the task list hub: RestService's /beats/api/master/task/... (task list, monitoring, one
 * document, actions and the workflow steps), /beats/api/dokumen/getPhoto and /beats/api/MTindakanTipe on
 * service.example, and ReportService's /report/api/... (report history) on hseautomation.example.
 * <p>
 * Collection {@code tasks}: one record per report, in the shape the app reads as DataTaskList: "id" (= car.id),
 * "car" (DataTaskListInfo: id, status, sumberdata HAZARD/INSPEKSI/OBSERVASI/INSIDEN, tanggalPembuatan
 * yyyy-MM-dd'T'HH:mm:ss, namaPerusahaan, site, lokasi, detailLokasi, lokasiKeterangan, kategori, deskripsi,
 * pelapor, pelaporPerusahaan, pic, goldenRule, nilaiResiko, namePjaParent, namePjaChild, nameQuickAction,
 * idOakRegister, nameToolsObservation), "obyek" {id, nama, idSumberdata}, "obyekDet" {idObyekDetil, nama, idObyek},
 * "pairId" {pelaporId, picId, verifikatorId, evaluatorId, statusId}, "komentar", "isComment", "tindakan"
 * (DataTaskListAction records, each may hold "foto"), "obyekDetil"; plus "foto" {image, deskripsi} (the report
 * photo) and, for observations, "personnels" and "feedbacks" as the report service names them. A report submitted
 * in the field-report area becomes such a record with status 1000 (SUBMITTED); collection {@code actionTypes}
 * holds the action types.
 * <p>
 * A workflow step moves the task to its next status. The task list of an employee holds the open tasks waiting
 * for them (who acts follows the status), the monitoring list the open tasks they take part in while someone
 * else acts; the report service lists the reports (filter[reporter.id]) and myDocuments/mobile/{id} shows one.
 */
final class TaskArea {

    private static final String HOST = "service.example";
    private static final String TASK = "/beats/api/master/task/";

    /** Status id: its name and the pairId member of the one who acts on it (none once the report is done). */
    private static final Map<Integer, String[]> STATUS = new HashMap<>();
    /** Workflow step (path word before /{id}/{employee}) and the status it moves the task to. */
    private static final Map<String, Integer> STEPS = new HashMap<>();
    /** Report kinds and their data source ids. */
    private static final Map<String, Integer> SOURCES = Map.of("HAZARD", 100, "OBSERVASI", 200, "INSPEKSI", 300,
            "INSIDEN", 400);

    static {
        status("SUBMITTED", "picId", 1000);
        status("RESUBMITTED", "picId", 1001);
        status("OPEN", "pelaporId", 2100);
        status("PROGRESS", "picId", 311);
        status("DONE", "pelaporId", 511);
        status("REJECTED", "pelaporId", 6000);
        status("REJECTED", "picId", 2001, 6001);
        status("ESCALATION", "evaluatorId", 710, 711, 712);
        status("CONFIRMED", "picId", 3000, 3100, 3200);
        status("OVERDUE", "picId", 611);
        status("OVERDUE", "pelaporId", 612);
        status("OVERDUE", "evaluatorId", 631);
        status("CLOSED", null, 5000);
        status("BUKAN TEMUAN", null, 8000);
        STEPS.put("sendTindakanToPelapor", 2100);
        STEPS.put("rejectLaporanToPelapor", 6000);
        STEPS.put("approveTindakanToPic", 311);
        STEPS.put("rejectTindakanToPic", 2001);
        STEPS.put("doneTindakanToPelapor", 511);
        STEPS.put("closePenyelesaian", 5000);
        STEPS.put("rejectPenyelesaian", 6001);
        STEPS.put("cancelLaporan", 8000);
        STEPS.put("confirmLaporan", 3000);
        STEPS.put("confirmTindakan", 3100);
        STEPS.put("confirmPenyelesaian", 3200);
        STEPS.put("rubahLaporan", 1001);
    }

    private TaskArea() {
    }

    private static void status(String name, String actor, int... ids) {
        for (int id : ids) STATUS.put(id, new String[]{name, actor});
    }

    static void register(StubServer s) {
        s.on(HOST, "GET", TASK + "getTasklist/mobile", signedIn(req ->
                StubServer.Reply.json(200, Store.array(open(req.store(), req.query.get("idKaryawan"), true)))));
        s.on(HOST, "GET", TASK + "monitoring/{id}", signedIn(TaskArea::monitoring));
        s.on(HOST, "GET", TASK + "myDocuments/mobile/{id}", signedIn(req -> withTask(req, task -> task)));
        s.on(HOST, "GET", TASK + "carTindakan/{id}", signedIn(req -> withTask(req, task -> task.get("tindakan"))));
        s.on(HOST, "GET", "/beats/api/dokumen/getPhoto/{id}/2200", signedIn(req -> photo(task(req.store(), req.param("id")))));
        s.on(HOST, "GET", "/beats/api/dokumen/getPhoto/{id}/3300", signedIn(req -> photo(action(req.store(), req.param("id")))));
        s.on(HOST, "GET", "/beats/api/MTindakanTipe/getByIsActive/{id}", signedIn(req ->
                StubServer.Reply.json(200, Store.array(req.store().where("actionTypes", Map.of("filter[is_active]", req.param("id")))))));
        for (String step : STEPS.keySet()) {
            boolean get = Arrays.asList("approveTindakanToPic", "closePenyelesaian", "cancelLaporan", "confirmLaporan",
                    "confirmTindakan").contains(step);
            s.on(HOST, get ? "GET" : "POST", TASK + step + "/{id}/{employee}", signedIn(req -> move(req, step)));
        }
        s.on("hseautomation.example", "GET", "/report/api/hazardAndInspection", signedIn(req -> reports(req, false)));
        s.on("hseautomation.example", "GET", "/report/api/observation", signedIn(req -> reports(req, true)));
        s.on("hseautomation.example", "GET", "/report/api/observation/{id}", signedIn(req -> {
            JsonObject task = task(req.store(), req.param("id"));
            return task == null ? notFound(req.param("id")) : StubServer.Reply.json(200, report(task));
        }));
    }

    private static StubServer.Handler signedIn(StubServer.Handler handler) {
        return req -> req.user() == null ? StubServer.Reply.json(401, StubServer.error("Unauthorized")) : handler.handle(req);
    }

    /** The open tasks of an employee: waiting for them (waiting) or where they take part while another acts. */
    private static List<JsonObject> open(Store store, String employee, boolean waiting) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject task : store.list("tasks")) {
            JsonObject pair = task.getAsJsonObject("pairId");
            String actor = STATUS.getOrDefault(pair.get("statusId").getAsInt(), new String[2])[1];
            if (actor == null || employee == null) continue;
            boolean acts = employee.equals(text(pair, actor));
            boolean takesPart = false;
            for (String member : new String[]{"pelaporId", "picId", "verifikatorId", "evaluatorId"}) {
                takesPart |= employee.equals(text(pair, member));
            }
            if (waiting ? acts : takesPart && !acts) out.add(task);
        }
        out.sort(Comparator.comparingLong((JsonObject t) -> t.get("id").getAsLong()).reversed());
        return out;
    }

    /** GET monitoring/{id}?detailed=: the open tasks the employee takes part in, as flat DataMonitoring records. */
    private static StubServer.Reply monitoring(StubServer.Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject task : open(req.store(), req.param("id"), false)) {
            out.add(flat(req.store(), task, "true".equals(req.query.get("detailed"))));
        }
        return StubServer.Reply.json(200, out);
    }

    /** One workflow step on task {id} by {employee}; the body (comment, action, photo or changed report) is kept. */
    private static StubServer.Reply move(StubServer.Req req, String step) throws IOException {
        Store store = req.store();
        JsonObject task = task(store, req.param("id"));
        if (task == null) return notFound(req.param("id"));
        JsonObject body = req.body.length > 0 && req.json().isJsonObject() ? req.json().getAsJsonObject() : new JsonObject();
        synchronized (store) {
            JsonArray actions = task.getAsJsonArray("tindakan");
            switch (step) {
                case "sendTindakanToPelapor": {
                    JsonObject action = body.has("id") ? action(store, body.get("id").getAsString()) : null;
                    if (action == null) {
                        action = new JsonObject();
                        action.addProperty("id", nextActionId(store));
                        actions.add(action);
                    }
                    for (String key : new String[]{"idTindakanTipe", "issue", "tindakan", "tanggaljanji"}) {
                        action.add(key, body.get(key));
                    }
                    action.add("idCarRegister", task.get("id"));
                    action.add("idPic", task.getAsJsonObject("pairId").get("picId"));
                    actionStatus(action, 2100, "OPEN");
                    break;
                }
                case "approveTindakanToPic":
                    actions.forEach(a -> actionStatus(a.getAsJsonObject(), 411, "PROGRESS"));
                    break;
                case "doneTindakanToPelapor":
                    for (JsonElement a : actions) {
                        if (!body.has("idDokumen") || a.getAsJsonObject().get("id").equals(body.get("idDokumen"))) {
                            actionStatus(a.getAsJsonObject(), 511, "DONE");
                            a.getAsJsonObject().add("foto", photoOf(body.get("image"), body.get("deskripsi")));
                        }
                    }
                    break;
                case "rubahLaporan": {
                    JsonObject object = new JsonObject();
                    object.add("id", body.get("idObyek"));
                    object.addProperty("nama", master(store, "m_obyek", "nama", body.get("idObyek")));
                    object.addProperty("idSumberdata", master(store, "m_obyek", "id_sumberdata", body.get("idObyek")));
                    JsonObject detail = new JsonObject();
                    detail.add("idObyekDetil", body.get("idObyekDetil"));
                    detail.addProperty("nama", master(store, "m_obyek_detil", "nama", body.get("idObyekDetil")));
                    detail.add("idObyek", body.get("idObyek"));
                    task.add("obyek", object);
                    task.add("obyekDet", detail);
                    task.getAsJsonObject("car").add("deskripsi", body.get("deskripsi"));
                    JsonObject photo = body.has("fileFoto") && body.get("fileFoto").isJsonObject() ? body.getAsJsonObject("fileFoto") : null;
                    if (photo != null && photo.has("image") && !photo.get("image").getAsString().isEmpty()) {
                        task.add("foto", photoOf(photo.get("image"), photo.get("deskripsi")));
                    }
                    break;
                }
                default:
                    break;
            }
            if (body.has("komentar")) {
                task.add("komentar", body.get("komentar"));
                task.addProperty("isComment", "1");
            }
            int next = STEPS.get(step);
            task.getAsJsonObject("pairId").addProperty("statusId", next);
            task.getAsJsonObject("car").addProperty("status", STATUS.get(next)[0]);
        }
        return StubServer.Reply.json(200, task);
    }

    private static void actionStatus(JsonObject action, int id, String name) {
        action.addProperty("idStatus", id);
        action.addProperty("status", name);
    }

    private static long nextActionId(Store store) {
        long max = 0;
        for (JsonObject task : store.list("tasks")) {
            for (JsonElement a : task.getAsJsonArray("tindakan")) max = Math.max(max, a.getAsJsonObject().get("id").getAsLong());
        }
        return max + 1;
    }

    /** GET /report/api/{hazardAndInspection,observation}: filter[...] (e.g. reporter.id), sort, offset, limit. */
    private static StubServer.Reply reports(StubServer.Req req, boolean observations) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject task : req.store().list("tasks")) {
            String source = text(task.getAsJsonObject("car"), "sumberdata");
            if (observations != "OBSERVASI".equals(source) || "INSIDEN".equals(source)) continue;
            JsonObject report = report(task);
            boolean keep = true;
            for (Map.Entry<String, String> q : req.query.entrySet()) {
                if (q.getKey().startsWith("filter[")) {
                    JsonElement v = Store.get(report, q.getKey().substring(7, q.getKey().length() - 1));
                    keep &= v != null && v.isJsonPrimitive() && v.getAsString().equals(q.getValue());
                }
            }
            if (keep) out.add(report);
        }
        String sort = req.query.getOrDefault("sort", "id");
        Comparator<JsonObject> order = Comparator.comparingLong(r -> r.get("id").getAsLong());
        out.sort(sort.startsWith("-") ? order.reversed() : order);
        int offset = Integer.parseInt(req.query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(req.query.getOrDefault("limit", String.valueOf(out.size())));
        return StubServer.Reply.json(200, Store.array(out.subList(Math.min(offset, out.size()), Math.min(offset + limit, out.size()))));
    }

    /** A task as the report service shows it (HazardAndInspection / Observation). */
    private static JsonObject report(JsonObject task) {
        JsonObject car = task.getAsJsonObject("car");
        JsonObject pair = task.getAsJsonObject("pairId");
        JsonObject r = new JsonObject();
        r.add("id", task.get("id"));
        r.add("dataSource", named(SOURCES.get(text(car, "sumberdata")), text(car, "sumberdata")));
        JsonObject site = named(null, text(car, "site"));
        JsonObject location = named(null, text(car, "lokasi"));
        location.add("parent", site);
        JsonObject detail = named(null, text(car, "detailLokasi"));
        detail.add("parent", location);
        r.add("locationDetail", detail);
        r.add("locationDescription", car.get("lokasiKeterangan"));
        r.add("reporter", named(pair.get("pelaporId").getAsInt(), text(car, "pelapor")));
        r.add("pic", pair.get("picId") == null || pair.get("picId").isJsonNull() ? JsonNull.INSTANCE
                : named(pair.get("picId").getAsInt(), text(car, "pic")));
        r.add("company", named(null, text(car, "namaPerusahaan")));
        r.addProperty("createDate", text(car, "tanggalPembuatan").replace('T', ' '));
        r.add("description", car.get("deskripsi"));
        r.add("status", named(pair.get("statusId").getAsInt(), text(car, "status")));
        r.add("riskValue", car.get("nilaiResiko"));
        if (task.has("personnels")) r.add("personnels", task.get("personnels"));
        if (task.has("feedbacks")) r.add("feedbacks", task.get("feedbacks"));
        return r;
    }

    /** A task as the monitoring list shows it (DataMonitoring: flat, names and ids as text). */
    static JsonObject flat(Store store, JsonObject task, boolean detailed) {
        JsonObject car = task.getAsJsonObject("car");
        JsonObject pair = task.getAsJsonObject("pairId");
        JsonObject m = new JsonObject();
        String[][] fromCar = {{"id", "id"}, {"deskripsi", "deskripsi"}, {"keteranganDetail", "deskripsi"},
                {"namaSumberdata", "sumberdata"}, {"sumberdata", "sumberdata"}, {"site", "site"}, {"namaSite", "site"},
                {"lokasi", "lokasi"}, {"namaLokasi", "lokasi"}, {"detailLokasi", "detailLokasi"},
                {"namaDetailLokasi", "detailLokasi"}, {"lokasiKeterangan", "lokasiKeterangan"},
                {"namaPerusahaan", "namaPerusahaan"}, {"namaPelapor", "pelapor"}, {"pelapor", "pelapor"},
                {"namaPerusahaanPelapor", "pelaporPerusahaan"}, {"namaPic", "pic"}, {"pic", "pic"},
                {"status", "status"}, {"namaStatus", "status"}, {"kategori", "kategori"}, {"namaKategori", "kategori"},
                {"nilaiResiko", "nilaiResiko"}, {"namaGoldenrule", "goldenRule"}, {"goldenRule", "goldenRule"},
                {"namePjaParent", "namePjaParent"}, {"namePjaChild", "namePjaChild"},
                {"nameQuickAction", "nameQuickAction"}, {"idOakRegister", "idOakRegister"},
                {"nameToolsObservation", "nameToolsObservation"}};
        for (String[] f : fromCar) m.add(f[0], car.get(f[1]));
        m.add("idStatus", pair.get("statusId"));
        m.add("idPelapor", pair.get("pelaporId"));
        m.add("idPic", pair.get("picId"));
        m.add("namaObyek", task.getAsJsonObject("obyek").get("nama"));
        m.add("namaObyekDetil", task.getAsJsonObject("obyekDet").get("nama"));
        m.add("isComment", task.get("isComment"));
        m.add("komentar", task.get("komentar"));
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        try {
            m.addProperty("tanggalPembuatan", String.valueOf(iso.parse(text(car, "tanggalPembuatan")).getTime()));
            m.addProperty("tanggal", new SimpleDateFormat("dd MMMM yyyy", Locale.US).format(iso.parse(text(car, "tanggalPembuatan"))));
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
        JsonArray actions = task.getAsJsonArray("tindakan");
        if (actions.size() > 0) {
            JsonObject first = actions.get(0).getAsJsonObject();
            m.add("issue", first.get("issue"));
            m.add("tindakan", first.get("tindakan"));
            m.add("tanggalJanji", first.get("tanggaljanji"));
            m.add("idStatusTindakan", first.get("idStatus"));
            m.add("namaStatusTindakan", first.get("status"));
            m.add("idTindakanTipe", first.get("idTindakanTipe"));
            JsonObject type = first.get("idTindakanTipe") == null ? null
                    : store.find("actionTypes", "id", first.get("idTindakanTipe").getAsString());
            m.add("namaTindakanTipe", type == null ? null : type.get("nama"));
        }
        if (detailed) m.add("listTindakan", actions);
        return m;
    }

    private static StubServer.Reply withTask(StubServer.Req req, java.util.function.Function<JsonObject, JsonElement> part) {
        JsonObject task = task(req.store(), req.param("id"));
        return task == null ? notFound(req.param("id")) : StubServer.Reply.json(200, part.apply(task));
    }

    private static JsonObject task(Store store, String id) {
        return store.find("tasks", "id", id);
    }

    private static JsonObject action(Store store, String id) {
        for (JsonObject task : store.list("tasks")) {
            for (JsonElement a : task.getAsJsonArray("tindakan")) {
                if (a.getAsJsonObject().get("id").getAsString().equals(id)) return a.getAsJsonObject();
            }
        }
        return null;
    }

    /** DataPhoto {image, deskripsi, description} of a task (2200) or an action (3300). */
    private static StubServer.Reply photo(JsonObject owner) {
        if (owner == null || !owner.has("foto")) return StubServer.Reply.json(404, StubServer.error("no photo"));
        JsonObject photo = owner.getAsJsonObject("foto").deepCopy();
        photo.add("description", photo.get("deskripsi"));
        return StubServer.Reply.json(200, photo);
    }

    private static JsonObject photoOf(JsonElement image, JsonElement description) {
        JsonObject photo = new JsonObject();
        photo.add("image", image);
        photo.add("deskripsi", description);
        return photo;
    }

    private static JsonObject named(Integer id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    /**
     * A column of a master-data row, read from the SQL the app's master.db is built from (stubs/data/masterdb/*.sql
     * and the store's masterdb records), as the real server reads its own master tables.
     */
    private static String master(Store store, String table, String column, JsonElement id) throws IOException {
        if (id == null || id.isJsonNull()) return null;
        File[] files = new File(System.getProperty("stubs.dir", "stubs"), "data/masterdb").listFiles((d, n) -> n.endsWith(".sql"));
        if (files == null) return null;
        Arrays.sort(files);
        SQLiteDataSource source = new SQLiteDataSource();
        source.setUrl("jdbc:sqlite::memory:");
        try (Connection c = source.getConnection(); Statement s = c.createStatement()) {
            for (File f : files) s.executeUpdate(Files.readString(f.toPath(), StandardCharsets.UTF_8));
            for (JsonObject record : store.list("masterdb")) s.executeUpdate(record.get("sql").getAsString());
            try (PreparedStatement p = c.prepareStatement("SELECT " + column + " FROM " + table + " WHERE id = ?")) {
                p.setLong(1, id.getAsLong());
                try (ResultSet rs = p.executeQuery()) {
                    return rs.next() ? rs.getString(1) : null;
                }
            }
        } catch (SQLException e) {
            throw new IOException(e);
        }
    }

    private static StubServer.Reply notFound(String id) {
        return StubServer.Reply.json(404, StubServer.error("no task " + id));
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
