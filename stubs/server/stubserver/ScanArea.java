package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in endpoints of the SIB, PJA and vaccine areas on service.example: the SIB masters of a company
 * (SidService.getSIBMaster) and the SIB registers (getSIBRegister, getSibRegister: one route for the SIB screens
 * and the critical area observation's picker), the PJA coverage and the monitoring area PJA list
 * (RestService.getPjaCoverage, getMonitoringAreaPja), and the vaccination records (getListVaccineById,
 * getDataVaccineById, sendDataVaccine / sendDataVaccineWithID, deleteVaccineDataById). A scanned person is answered
 * by the profile and home areas, a scanned unit by the commissioning area.
 * <p>
 * Collections: {@code sibMaster} (DataSIBMaster records, with the owner "company" and the status of the
 * "currentSibRegister"), {@code sibRegister} (DataSIBRegister records, shared with the observation area; a
 * register's "sibMaster" {codeSib} is answered as that master's record when there is one; "requestor" is who
 * supervises it), {@code pjaAreas} (the detail locations an employee is PJA of: employeeId, site, pja, location,
 * detailLocation), {@code vaccines} (DataVaccine records); employees/companies of the start area and the tasks of
 * the task area.
 */
final class ScanArea {

    private static final String HOST = "service.example";
    private static final String VACCINE = "/sid2/api/beVaccine/";

    private ScanArea() {
    }

    static void register(StubServer s) {
        s.on(HOST, "GET", "/sid2/api/sibMaster", signedIn(req -> list(filter(req, req.store().list("sibMaster")))));

        s.on(HOST, "GET", "/beats2/api/pja/coverageStatus", signedIn(ScanArea::coverage));
        s.on(HOST, "GET", "/beats/api/master/task/pjaHistory/{id}", signedIn(ScanArea::pjaHistory));

        s.on(HOST, "GET", VACCINE + "getData/vaksin/{employeeId}", signedIn(req ->
                list(req.store().where("vaccines", Map.of("filter[employee.id]", req.param("employeeId"))))));
        s.on(HOST, "GET", VACCINE + "getDataById/vaksin/{id}", signedIn(req -> {
            JsonObject vaccine = req.store().find("vaccines", "id", req.param("id"));
            return vaccine == null ? notFound("vaksin " + req.param("id")) : StubServer.Reply.json(200, vaccine);
        }));
        s.on(HOST, "POST", VACCINE + "input/vaksin", signedIn(ScanArea::inputVaccine));
        s.on(HOST, "DELETE", VACCINE + "delete/vaksin/{id}", signedIn(req -> {
            JsonObject vaccine = req.store().find("vaccines", "id", req.param("id"));
            if (vaccine == null) return notFound("vaksin " + req.param("id"));
            req.store().remove("vaccines", vaccine);
            return StubServer.Reply.json(200, StubServer.error("Data vaksin dihapus"));
        }));
    }

    private static StubServer.Handler signedIn(StubServer.Handler handler) {
        return req -> req.user() == null ? StubServer.Reply.json(401, StubServer.error("Unauthorized")) : handler.handle(req);
    }

    /**
     * The records that pass every filter[field]=value of the request (field a dotted path; a repeated key passes
     * on any of its values; a last segment "ids" compares "id").
     */
    private static List<JsonObject> filter(StubServer.Req req, List<JsonObject> records) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : records) {
            boolean keep = true;
            for (Map.Entry<String, List<String>> q : req.queryAll.entrySet()) {
                if (!q.getKey().startsWith("filter[") || !q.getKey().endsWith("]")) continue;
                String field = q.getKey().substring(7, q.getKey().length() - 1).replaceFirst("\\.ids$", ".id");
                JsonElement v = Store.get(o, field);
                keep &= v != null && v.isJsonPrimitive() && q.getValue().contains(v.getAsString());
            }
            if (keep) out.add(o);
        }
        return out;
    }

    /** GET /sid2/api/sibRegister: the registers that pass the filters, each with its master record, by id. */
    static StubServer.Reply sibRegisters(StubServer.Req req) {
        List<JsonObject> joined = new ArrayList<>();
        for (JsonObject register : req.store().list("sibRegister")) {
            JsonObject out = register.deepCopy();
            JsonElement code = Store.get(register, "sibMaster.codeSib");
            JsonObject master = code == null ? null : req.store().find("sibMaster", "codeSib", code.getAsString());
            if (master != null) out.add("sibMaster", master.deepCopy());
            joined.add(out);
        }
        return list(filter(req, joined));
    }

    /**
     * DataPjaCoverage rows: each detail location the employee is PJA of, with whether a report was made there in
     * the days from startDate to endDate (or on startDate alone, dd-MM-yyyy) by the PJA (isPja) and by someone
     * else (isNonPja).
     */
    private static StubServer.Reply coverage(StubServer.Req req) {
        try {
            return coverage(req, req.query.get("employeeId"));
        } catch (ParseException | NullPointerException e) {
            return StubServer.Reply.json(400, StubServer.error("Tanggal tidak sesuai"));
        }
    }

    private static StubServer.Reply coverage(StubServer.Req req, String employee) throws ParseException {
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Date start = day.parse(req.query.get("startDate"));
        Date end = day.parse(req.query.getOrDefault("endDate", req.query.get("startDate")));
        end = new Date(end.getTime() + 24L * 3600 * 1000);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        JsonArray out = new JsonArray();
        for (JsonObject area : req.store().where("pjaAreas", Map.of("filter[employeeId]", String.valueOf(employee)))) {
            boolean pja = false;
            boolean nonPja = false;
            for (JsonObject task : tasksIn(req.store(), area)) {
                Date made = iso.parse(task.getAsJsonObject("car").get("tanggalPembuatan").getAsString());
                if (made.before(start) || !made.before(end)) continue;
                boolean byPja = employee.equals(task.getAsJsonObject("pairId").get("pelaporId").getAsString());
                pja |= byPja;
                nonPja |= !byPja;
            }
            JsonObject row = new JsonObject();
            for (String field : new String[]{"site", "pja", "location", "detailLocation"}) row.add(field, area.get(field));
            row.addProperty("isPja", pja);
            row.addProperty("isNonPja", nonPja);
            out.add(row);
        }
        return StubServer.Reply.json(200, out);
    }

    /** The reports made in the employee's PJA areas, newest first, as the monitoring list shows them. */
    private static StubServer.Reply pjaHistory(StubServer.Req req) {
        List<JsonObject[]> found = new ArrayList<>();
        for (JsonObject area : req.store().where("pjaAreas", Map.of("filter[employeeId]", req.param("id")))) {
            for (JsonObject task : tasksIn(req.store(), area)) found.add(new JsonObject[]{task, area});
        }
        found.sort(Comparator.comparingLong((JsonObject[] f) -> f[0].get("id").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject[] f : found) {
            JsonObject row = TaskArea.flat(req.store(), f[0], "true".equals(req.query.get("detailed")));
            if (row.get("namePjaParent") == null || row.get("namePjaParent").isJsonNull()) {
                row.add("namePjaParent", f[1].get("pja"));
            }
            out.add(row);
        }
        return StubServer.Reply.json(200, out);
    }

    private static List<JsonObject> tasksIn(Store store, JsonObject area) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject task : store.list("tasks")) {
            JsonObject car = task.getAsJsonObject("car");
            if (area.get("site").getAsString().equals(text(car, "site"))
                    && area.get("location").getAsString().equals(text(car, "lokasi"))
                    && area.get("detailLocation").getAsString().equals(text(car, "detailLokasi"))) {
                out.add(task);
            }
        }
        return out;
    }

    /**
     * A new vaccination (BodyInputVaccine: the employee, one status and type, the date) is stored with the
     * employee's SID, name and company; a stored one (DataVaccine with its id) takes the scanned certificate code,
     * unless another record holds that code. Answers DataResult / DataResultVaccine.
     */
    private static StubServer.Reply inputVaccine(StubServer.Req req) {
        Store store = req.store();
        JsonObject body = req.json().getAsJsonObject();
        JsonObject answer = new JsonObject();
        if (body.has("id") && !body.get("id").isJsonNull()) {
            JsonObject vaccine = store.find("vaccines", "id", body.get("id").getAsString());
            if (vaccine == null) return notFound("vaksin " + body.get("id").getAsString());
            String code = text(body, "codeSertifikat");
            JsonObject holder = code == null ? null : store.find("vaccines", "codeSertifikat", code);
            if (code == null || code.isEmpty() || (holder != null && holder != vaccine)) {
                answer.addProperty("status", false);
                answer.addProperty("message", code == null || code.isEmpty() ? "Kode sertifikat dibutuhkan"
                        : "Sertifikat " + code + " sudah digunakan.");
                answer.add("employee", holder == null ? null : holder.get("employee"));
                return StubServer.Reply.json(200, answer);
            }
            vaccine.addProperty("codeSertifikat", code);
            vaccine.add("submitDate", body.get("submitDate"));
            vaccine.add("scannedBy", body.get("scannedBy"));
            answer.addProperty("status", true);
            answer.addProperty("message", "Sertifikat vaksin tersimpan");
            return StubServer.Reply.json(200, answer);
        }
        JsonElement id = Store.get(body, "employee.id");
        JsonObject employee = id == null || id.isJsonNull() ? null : store.find("employees", "id", id.getAsString());
        JsonArray items = body.has("beVaccineItems") && body.get("beVaccineItems").isJsonArray()
                ? body.getAsJsonArray("beVaccineItems") : new JsonArray();
        if (employee == null || items.size() == 0 || text(body, "vaccineDate") == null) {
            answer.addProperty("status", false);
            answer.addProperty("message", employee == null ? "Karyawan tidak ditemukan" : "Data vaksin tidak lengkap");
            return StubServer.Reply.json(200, answer);
        }
        JsonObject company = store.find("companies", "id", text(employee, "companyId"));
        JsonObject who = new JsonObject();
        who.add("id", employee.get("id"));
        who.add("sidCode", employee.get("sid"));
        who.add("name", employee.get("name"));
        JsonObject firm = new JsonObject();
        firm.addProperty("id", text(employee, "companyId"));
        firm.addProperty("name", company == null ? null : text(company, "name"));
        who.add("company", firm);
        JsonObject vaccine = body.deepCopy();
        vaccine.add("employee", who);
        store.add("vaccines", vaccine);
        answer.addProperty("status", true);
        answer.addProperty("message", "Data vaksin berhasil disimpan");
        return StubServer.Reply.json(200, answer);
    }

    private static StubServer.Reply list(List<JsonObject> records) {
        records.sort(Comparator.comparingLong(o -> o.get("id").getAsLong()));
        return StubServer.Reply.json(200, Store.array(records));
    }

    private static StubServer.Reply notFound(String what) {
        return StubServer.Reply.json(404, StubServer.error("Data " + what + " tidak ditemukan"));
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
