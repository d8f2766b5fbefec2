package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in endpoints of the commissioning area on service.example (SidService): the PIC mappings
 * (/sid2/api/commissioningPic), the task lists and task steps (/sid2/commissioning/task/...), the commissioning
 * registers (/sid2/api/commissioningRegister: GET for monitoring, calendar and a unit's history, also by
 * filter[unit.sidCodeOrUnit.hullNumber]; POST for the execution proof documents), the checklist items, the units
 * (/sid2/api/unit) and a unit's permit check per operating site (/sid2/commissioning/permit/check/{sid_code}).
 * <p>
 * Collections: commissioningRegister (references: unit, site, submitBy and commissioningPic by id, status by id;
 * taskId and taskKey of the open task), units (company and sites by id), commissioningPic (employee, privilege
 * code, site), commissioningStatus, commissioningChecklistItem, companyRelations (a company's contract with the
 * parent company at a site), commissioningDocuments (proofs made from uploads); employees, companies, sites and
 * files of the start area. Answers are the records with their references filled in.
 * <p>
 * A task step (PATCH task/{taskId}, body {userId, output, note, commissioningDate, commissioningPicId}) moves the
 * register on: approval (4101) true to scheduling (4102, PIC = commissioningPicId), false to revision 4111;
 * scheduling with a commissioningDate to execution (4103); execution complete to release (4104), reschedule back
 * to scheduling, reject to revision 4112; release true to done (4106, SKO issued), false to revision 4113;
 * revision true back to approval, false cancels (4105). Each step is kept in the register's histories. A release
 * makes the register the unit's current SKO at that site.
 */
final class CommissioningArea {

    private static final String HOST = "service.example";
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private CommissioningArea() {
    }

    static void register(StubServer s) {
        s.on(HOST, "GET", "/sid2/api/commissioningPic", signedIn(CommissioningArea::pics));
        s.on(HOST, "GET", "/sid2/commissioning/task/byKey/{key}", signedIn(CommissioningArea::tasks));
        s.on(HOST, "PATCH", "/sid2/commissioning/task/{id}", signedIn(CommissioningArea::step));
        s.on(HOST, "GET", "/sid2/api/commissioningRegister", signedIn(CommissioningArea::registers));
        s.on(HOST, "POST", "/sid2/api/commissioningRegister", signedIn(CommissioningArea::documents));
        s.on(HOST, "GET", "/sid2/api/commissioningChecklistItem", signedIn(req ->
                json(req.store().where("commissioningChecklistItem", Map.of("filter[isActive]", req.query.getOrDefault("isActive", "true"))))));
        s.on(HOST, "GET", "/sid2/api/unit", signedIn(CommissioningArea::units));
        s.on(HOST, "GET", "/sid2/commissioning/permit/check/{sid}", signedIn(CommissioningArea::permit));
    }

    /** PIC mappings filtered by employee and privilege code, with site and privilege filled in. */
    private static StubServer.Reply pics(StubServer.Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject pic : req.store().where("commissioningPic", req.query)) {
            JsonObject copy = pic.deepCopy();
            copy.add("site", site(req.store(), id(pic, "site")));
            copy.add("privilege", req.store().find("privileges", "code", text(Store.get(pic, "privilege.code"))));
            out.add(copy);
        }
        return StubServer.Reply.json(200, out);
    }

    /** Open tasks of a kind: per site (variableFilter[siteId]) or per assignee (userId: PIC, or the submitter for revisions). */
    private static StubServer.Reply tasks(StubServer.Req req) {
        String key = req.param("key");
        String site = req.query.get("variableFilter[siteId]");
        String user = req.query.get("userId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : req.store().list("commissioningRegister")) {
            if (!key.equals(text(r.get("taskKey")))) continue;
            if (site != null && !site.equals(id(r, "site"))) continue;
            if (user != null && !user.equals(id(r, key.equals("revision") ? "submitBy" : "commissioningPic"))) continue;
            out.add(view(req.store(), r));
        }
        return json(out);
    }

    /** One step of the open task: checks the output for the task, moves the register on and keeps the step. */
    private static StubServer.Reply step(StubServer.Req req) {
        Store store = req.store();
        JsonObject r = store.find("commissioningRegister", "taskId", req.param("id"));
        if (r == null) return StubServer.Reply.json(404, StubServer.error("no open task " + req.param("id")));
        JsonObject body = req.json().getAsJsonObject();
        String key = text(r.get("taskKey"));
        String output = text(body.get("output"));
        String date = text(body.get("commissioningDate"));
        int next;
        switch (key + ":" + output) {
            case "approval:true": next = 4102; break;
            case "approval:false": next = 4111; break;
            case "scheduling:null": next = date == null ? 0 : 4103; break;
            case "commissioningExecution:complete": next = 4104; break;
            case "commissioningExecution:reschedule": next = 4102; break;
            case "commissioningExecution:reject": next = 4112; break;
            case "release:true": next = 4106; break;
            case "release:false": next = 4113; break;
            case "revision:true": next = 4101; break;
            case "revision:false": next = 4105; break;
            default: next = 0;
        }
        boolean noteMissing = Arrays.asList("false", "reschedule", "reject").contains(output) && text(body.get("note")) == null;
        if (next == 0 || noteMissing) {
            return StubServer.Reply.json(400, StubServer.error("output " + output + " not valid for task " + key));
        }
        if (body.has("commissioningPicId") && !body.get("commissioningPicId").isJsonNull()) {
            r.add("commissioningPic", ref(body.get("commissioningPicId")));
        }
        if (date != null) r.addProperty("scheduledCommissioningDate", date);
        String today = LocalDate.now().toString();
        if (next == 4104) r.addProperty("actualCommissioningDate", today);
        if (next == 4106) {
            r.addProperty("releaseDate", today);
            r.addProperty("permitNumber", "SKO/" + text(site(store, id(r, "site")).getAsJsonObject().get("shortName")) + "/"
                    + LocalDate.now().getYear() + "/" + String.format("%04d", r.get("id").getAsInt()));
            r.addProperty("permitPublishDate", today);
            r.addProperty("permitExpiryDate", LocalDate.now().plusYears(1).toString());
            for (JsonObject other : store.list("commissioningRegister")) {
                if (id(other, "unit").equals(id(r, "unit")) && id(other, "site").equals(id(r, "site"))) other.addProperty("isCurrent", false);
            }
            r.addProperty("isCurrent", true);
        }
        JsonArray histories = r.has("histories") ? r.getAsJsonArray("histories") : new JsonArray();
        JsonObject history = new JsonObject();
        history.addProperty("id", histories.size() + 1);
        history.addProperty("date", LocalDateTime.now().format(STAMP));
        history.addProperty("action", key);
        history.addProperty("output", output);
        history.add("note", body.has("note") ? body.get("note") : JsonNull.INSTANCE);
        history.add("userId", body.get("userId"));
        histories.add(history);
        r.add("histories", histories);
        r.add("status", ref(next));
        JsonObject status = store.find("commissioningStatus", "id", String.valueOf(next));
        String nextKey = text(status.get("category"));
        r.add("taskKey", nextKey == null ? JsonNull.INSTANCE : status.get("category"));
        r.add("taskId", nextKey == null ? JsonNull.INSTANCE : new JsonPrimitive(r.get("id").getAsString() + "-" + (histories.size() + 1)));
        return StubServer.Reply.bytes(204, "text/plain", new byte[0]);
    }

    /**
     * Registers by submitter, status (repeated filter[status.id] means any of them), site, unit company, or a unit's
     * SID code or hull number.
     */
    private static StubServer.Reply registers(StubServer.Req req) {
        List<String> statuses = req.queryAll.getOrDefault("filter[status.id]", List.of());
        String unit = req.query.get("filter[unit.sidCodeOrUnit.hullNumber]");
        String company = req.query.get("filter[unit.company.id]");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : req.store().list("commissioningRegister")) {
            JsonObject v = view(req.store(), r);
            if (!statuses.isEmpty() && !statuses.contains(id(r, "status"))) continue;
            if (req.query.containsKey("filter[submitBy.id]") && !req.query.get("filter[submitBy.id]").equals(id(r, "submitBy"))) continue;
            if (req.query.containsKey("filter[site.id]") && !req.query.get("filter[site.id]").equals(id(r, "site"))) continue;
            if (company != null && !company.equals(text(Store.get(v, "unit.company.id")))) continue;
            if (unit != null && !unit.equals(text(Store.get(v, "unit.sidCode"))) && !unit.equals(text(Store.get(v, "unit.hullNumber")))) continue;
            out.add(v);
        }
        return json(out);
    }

    /**
     * The execution proofs of a register (DataCommissioningResult with commissioningDocumentNToken = an uploaded
     * file's token, or commissioningDocumentNId to keep, null to drop): answered with each document filled in.
     */
    private static StubServer.Reply documents(StubServer.Req req) {
        Store store = req.store();
        JsonObject body = req.json().getAsJsonObject();
        JsonObject r = store.find("commissioningRegister", "id", text(body.get("id")));
        if (r == null) return StubServer.Reply.json(404, StubServer.error("no register " + text(body.get("id"))));
        for (int n = 1; n <= 5; n++) {
            String token = text(body.get("commissioningDocument" + n + "Token"));
            JsonElement id = body.get("commissioningDocument" + n + "Id");
            if (token != null) {
                if (store.blob(token) == null) return StubServer.Reply.json(400, StubServer.error("unknown token " + token));
                JsonObject doc = store.find("commissioningDocuments", "token", token);
                if (doc == null) {
                    JsonObject file = store.find("files", "id", token);
                    doc = new JsonObject();
                    doc.addProperty("token", token);
                    doc.add("fileName", file.get("name"));
                    doc.add("originalFileName", file.get("name"));
                    doc.add("mimeType", file.get("contentType"));
                    store.add("commissioningDocuments", doc);
                    JsonObject copy = file.deepCopy();
                    copy.addProperty("id", doc.get("id").getAsString());
                    store.add("files", copy);
                    store.putBlob(doc.get("id").getAsString(), store.blob(token));
                }
                id = doc.get("id");
            }
            r.add("commissioningDocument" + n + "Id", id == null || id.isJsonNull() ? JsonNull.INSTANCE : new JsonPrimitive(id.getAsString()));
        }
        JsonObject out = view(store, r);
        for (int n = 1; n <= 5; n++) {
            String id = text(r.get("commissioningDocument" + n + "Id"));
            JsonObject doc = id == null ? null : store.find("commissioningDocuments", "id", id);
            out.add("commissioningDocument" + n, doc == null ? JsonNull.INSTANCE : doc);
        }
        return StubServer.Reply.json(200, out);
    }

    /** Units by company, operating site (filter[siteOperation.ids], comma-separated: any of them) and SID code. */
    private static StubServer.Reply units(StubServer.Req req) {
        Map<String, String> query = new java.util.HashMap<>(req.query);
        String sites = query.remove("filter[siteOperation.ids]");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : req.store().where("units", query)) {
            boolean operates = sites == null;
            for (JsonElement s : u.getAsJsonArray("sites")) {
                operates |= Arrays.asList(sites == null ? new String[0] : sites.split(",")).contains(id(s.getAsJsonObject()));
            }
            if (operates) out.add(unit(req.store(), u));
        }
        return json(out);
    }

    /**
     * DataPermitUnit: the unit and, per contract of its company at a site it operates on, whether it may work
     * there: a current SKO of that site (an expired one is a problem with its expiry date) and every document value
     * filled in (an empty one is a problem with the value).
     */
    private static StubServer.Reply permit(StubServer.Req req) {
        Store store = req.store();
        JsonObject u = store.find("units", "sidCode", req.param("sid"));
        if (u == null) return StubServer.Reply.json(404, StubServer.error("no unit " + req.param("sid")));
        JsonObject unit = unit(store, u);
        JsonArray results = new JsonArray();
        for (JsonObject relation : store.list("companyRelations")) {
            String site = id(relation, "site");
            boolean operates = false;
            for (JsonElement s : u.getAsJsonArray("sites")) operates |= site.equals(id(s.getAsJsonObject()));
            if (!operates || !text(Store.get(relation, "company.id")).equals(text(Store.get(unit, "company.id")))) continue;
            JsonArray problems = new JsonArray();
            JsonObject sko = null;
            for (JsonObject r : store.list("commissioningRegister")) {
                if (id(r, "unit").equals(u.get("id").getAsString()) && site.equals(id(r, "site"))
                        && r.has("isCurrent") && r.get("isCurrent").getAsBoolean()) sko = r;
            }
            if (sko != null && LocalDate.parse(text(sko.get("permitExpiryDate"))).isBefore(LocalDate.now())) {
                JsonObject p = new JsonObject();
                p.addProperty("alertType", "danger");
                p.addProperty("reason", "SKO sudah kedaluwarsa");
                p.add("expiryDate", sko.get("permitExpiryDate"));
                problems.add(p);
            }
            for (JsonElement v : unit.getAsJsonArray("values")) {
                JsonObject value = v.getAsJsonObject();
                if ("content".equals(text(Store.get(value, "attribute.type"))) && text(value.get("contentValueId")) == null) {
                    JsonObject p = new JsonObject();
                    p.add("value", value);
                    p.addProperty("alertType", "danger");
                    p.addProperty("reason", "Dokumen belum diunggah");
                    problems.add(p);
                }
            }
            JsonObject assignment = new JsonObject();
            assignment.add("id", relation.get("id"));
            assignment.add("companyRelation", relation(store, relation));
            JsonObject result = new JsonObject();
            result.add("commissioningAssignment", assignment);
            boolean passed = sko != null && problems.size() == 0;
            result.addProperty("passed", passed);
            result.addProperty("alertType", passed ? "success" : "danger");
            result.addProperty("message", sko == null ? "Belum ada SKO di site ini" : passed ? "Unit boleh beroperasi" : "Unit belum boleh beroperasi");
            result.add("problems", problems);
            results.add(result);
        }
        JsonObject out = new JsonObject();
        out.add("unit", unit);
        out.add("results", results);
        return StubServer.Reply.json(200, out);
    }

    /** A register with its references filled in, and its assignments: the unit company's contracts at its site. */
    private static JsonObject view(Store store, JsonObject r) {
        JsonObject v = r.deepCopy();
        JsonObject unit = unit(store, store.find("units", "id", id(r, "unit")));
        v.add("unit", unit);
        v.add("site", site(store, id(r, "site")));
        v.add("status", store.find("commissioningStatus", "id", id(r, "status")));
        v.add("submitBy", employee(store, id(r, "submitBy")));
        v.add("commissioningPic", employee(store, id(r, "commissioningPic")));
        JsonArray checklists = new JsonArray();
        if (r.has("checklists")) {
            for (JsonElement c : r.getAsJsonArray("checklists")) {
                JsonObject copy = c.getAsJsonObject().deepCopy();
                copy.add("item", store.find("commissioningChecklistItem", "id", id(copy, "item")));
                checklists.add(copy);
            }
        }
        v.add("checklists", checklists);
        JsonArray assignments = new JsonArray();
        for (JsonObject relation : store.list("companyRelations")) {
            if (id(relation, "site").equals(id(r, "site"))
                    && text(Store.get(relation, "company.id")).equals(text(Store.get(unit, "company.id")))) {
                JsonObject a = new JsonObject();
                a.add("id", relation.get("id"));
                a.add("companyRelation", relation(store, relation));
                assignments.add(a);
            }
        }
        v.add("commissioningAssignments", assignments);
        return v;
    }

    private static JsonObject unit(Store store, JsonObject u) {
        JsonObject v = u.deepCopy();
        v.add("company", company(store, text(Store.get(u, "company.id"))));
        JsonArray sites = new JsonArray();
        for (JsonElement s : u.getAsJsonArray("sites")) sites.add(site(store, id(s.getAsJsonObject())));
        v.add("sites", sites);
        return v;
    }

    private static JsonObject relation(Store store, JsonObject relation) {
        JsonObject v = relation.deepCopy();
        v.remove("company");
        v.add("parent", company(store, text(Store.get(relation, "parent.id"))));
        v.add("site", site(store, id(relation, "site")));
        return v;
    }

    /** An employee as SID answers it (v2.sid.Employee): id, name, sidCode, code, company. */
    private static JsonElement employee(Store store, String id) {
        JsonObject e = id == null ? null : store.find("employees", "id", id);
        if (e == null) return JsonNull.INSTANCE;
        JsonObject out = new JsonObject();
        out.add("id", e.get("id"));
        out.add("name", e.get("name"));
        out.add("sidCode", e.get("sid"));
        out.add("code", e.get("code"));
        out.add("company", company(store, text(e.get("companyId"))));
        return out;
    }

    private static JsonElement company(Store store, String id) {
        JsonObject c = id == null ? null : store.find("companies", "id", id);
        if (c == null) return JsonNull.INSTANCE;
        JsonObject out = new JsonObject();
        out.add("id", c.get("id"));
        out.add("name", c.get("name"));
        out.add("companyCode", c.get("code"));
        return out;
    }

    /** A site as DataUnitSite: id, name, shortName, isActive. */
    private static JsonElement site(Store store, String id) {
        JsonObject s = id == null ? null : store.find("sites", "id", id);
        if (s == null) return JsonNull.INSTANCE;
        JsonObject out = new JsonObject();
        out.add("id", s.get("id"));
        out.add("name", s.get("name"));
        out.add("shortName", s.get("code"));
        out.addProperty("isActive", true);
        return out;
    }

    private static JsonObject ref(Object id) {
        JsonObject o = new JsonObject();
        if (id instanceof JsonElement) o.add("id", (JsonElement) id); else o.addProperty("id", (Number) id);
        return o;
    }

    /** The id of a referenced record ({"field": {"id": ...}}), or null. */
    private static String id(JsonObject o, String field) {
        return text(Store.get(o, field + ".id"));
    }

    private static String id(JsonObject o) {
        return text(o.get("id"));
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static StubServer.Reply json(List<JsonObject> records) {
        return StubServer.Reply.json(200, Store.array(records));
    }

    private static StubServer.Handler signedIn(StubServer.Handler handler) {
        return req -> req.user() == null ? StubServer.Reply.json(401, StubServer.error("Unauthorized")) : handler.handle(req);
    }
}
