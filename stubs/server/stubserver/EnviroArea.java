package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in endpoints of BeEnviro, BeRecord and BeSurvey on service.example.
 * <p>
 * BeEnviro (RestService): the PIC assignments of an employee (/beats2/api/enviroPicDetail), categories, items and
 * their report sub-items (/beats2/api/enviroItem, filter[parent.id]), quality standards, the look-ups
 * (/beats2/api/lookup, also BeRecord's types), reports (/beats2/api/enviroReport, with the collection-date filters
 * collectionDate, collectionDateStart/End and collectionDateYear), the submit (/beats2/enviroReport/submitMobile)
 * and the verification task list. A submitted report waits for PIC group "1" (status SUBMITTED), then group "2"
 * (PENDING APPROVAL), then is APPROVED; a rejection sends it back to its reporter (REVISION) until it is
 * resubmitted (SUBMITTED REVISE, group "1" again). A report's open task is kept on its record: taskId, taskKey,
 * taskName, candidateGroups, candidateUsers; each decision becomes its latestHistory.
 * <p>
 * BeRecord (SidService): categories, types (penalties), incident cases, working types; a record made by
 * /sid2/beRecord/init is kept in beRecordRegister. A violation goes PJO upload (the company's PJO uploads the
 * treatment) -> verification (picVerifikasi) -> approval (picApprove) -> current; a rejection goes to revision (the
 * PJO uploads the treatment again) -> verification. An achievement is current at once. Uploaded files (tokens of
 * /beats2/upload) become numbered files, served at /beats2/file/{id}.
 * <p>
 * BeSurvey (SidService): the questions of a survey (filter[masterSurvey.id]), their options with the question
 * (expand=beSurveyQuestion) and the answers (/sid2/api/beSurveyRegisterResult), which must answer every mandatory
 * ("WAJIB") question. The survey list itself is HomeArea's.
 * <p>
 * Collections: enviroPicDetails, enviroCategories, enviroItems, enviroQualityStandards, lookups, enviroReports;
 * beRecordCategories, beRecordTypes, incidentCases, workingTypes, beRecordRegister (shared with ProfileArea);
 * surveyQuestions, surveyValues, surveyResults; employees, companies and files of the start area.
 */
final class EnviroArea {

    private static final String HOST = "service.example";
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private EnviroArea() {
    }

    static void register(StubServer s) {
        list(s, "/beats2/api/enviroPicDetail", "enviroPicDetails");
        list(s, "/beats2/api/enviroCategory", "enviroCategories");
        list(s, "/beats2/api/enviroItem", "enviroItems");
        list(s, "/beats2/api/enviroMasterQualityStandard", "enviroQualityStandards");
        s.on(HOST, "GET", "/beats2/api/lookup", signedIn(req -> {
            List<JsonObject> out = req.store().where("lookups", req.query);
            out.sort(Comparator.comparingInt(o -> o.get("sortOrder").getAsInt()));
            return json(Store.array(out));
        }));
        s.on(HOST, "GET", "/beats2/api/enviroReport", signedIn(EnviroArea::reports));
        s.on(HOST, "GET", "/beats2/api/enviroReport/{id}", signedIn(req -> {
            JsonObject r = req.store().find("enviroReports", "id", req.param("id"));
            return r == null ? notFound("report " + req.param("id")) : json(r);
        }));
        s.on(HOST, "POST", "/beats2/enviroReport/submitMobile", signedIn(EnviroArea::submitReport));
        s.on(HOST, "GET", "/beats2/enviroReport/task", signedIn(EnviroArea::reportTasks));
        s.on(HOST, "PATCH", "/beats2/enviroReport/task/{id}", signedIn(EnviroArea::decideReport));
        s.on(HOST, "POST", "/beats2/enviroReport/submitRevise", signedIn(EnviroArea::reviseReport));

        list(s, "/sid2/api/beRecordCategory", "beRecordCategories");
        list(s, "/sid2/api/beRecordType", "beRecordTypes");
        list(s, "/beats2/api/insidenCase", "incidentCases");
        list(s, "/sid2/api/workingType", "workingTypes");
        s.on(HOST, "POST", "/sid2/beRecord/init", signedIn(EnviroArea::createRecord));
        s.on(HOST, "GET", "/sid2/beRecord/task/byKey/{name}", signedIn(EnviroArea::recordTasks));
        s.on(HOST, "PATCH", "/sid2/beRecord/task/{id}", signedIn(EnviroArea::decideRecord));
        s.on(HOST, "POST", "/sid2/api/beRecordRegister", signedIn(EnviroArea::updateRecord));

        list(s, "/sid2/api/beSurveyQuestion", "surveyQuestions");
        s.on(HOST, "GET", "/sid2/api/beSurveyMasterValue", signedIn(req -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : req.store().where("surveyValues", req.query)) {
                JsonObject value = v.deepCopy();
                value.add("beSurveyQuestion", req.store().find("surveyQuestions", "id", text(v, "question.id")));
                out.add(value);
            }
            return json(out);
        }));
        s.on(HOST, "POST", "/sid2/api/beSurveyRegisterResult", signedIn(EnviroArea::submitSurvey));
    }

    /** A list read from a collection with the request's filter[...] parameters. */
    private static void list(StubServer s, String path, String collection) {
        s.on(HOST, "GET", path, signedIn(req -> json(Store.array(req.store().where(collection, req.query)))));
    }

    // ------------------------------------------------------------------ BeEnviro

    /** Reports by the plain filters, then by collection date (same day, or within start..end; in that year). */
    private static StubServer.Reply reports(StubServer.Req req) {
        Map<String, String> plain = new HashMap<>(req.query);
        String day = plain.remove("filter[collectionDate]");
        String start = plain.remove("filter[collectionDateStart]");
        String end = plain.remove("filter[collectionDateEnd]");
        boolean sameYear = "true".equals(plain.remove("filter[collectionDateYear]"));
        String year = day != null ? day.substring(0, 4) : start != null ? start.substring(0, 4)
                : String.valueOf(LocalDate.now().getYear());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : req.store().where("enviroReports", plain)) {
            String date = text(r, "collectionDate").substring(0, 10);
            if (day != null && !date.equals(day.substring(0, 10))) continue;
            if (start != null && date.compareTo(start.substring(0, 10)) < 0) continue;
            if (end != null && date.compareTo(end.substring(0, 10)) > 0) continue;
            if (sameYear && !date.startsWith(year)) continue;
            out.add(r);
        }
        out.sort(Comparator.comparingLong((JsonObject r) -> r.get("id").getAsLong()).reversed());
        return json(Store.array(out));
    }

    /** EnviroReport body: refused (status false) when a header field or the values are missing, or it exists. */
    private static StubServer.Reply submitReport(StubServer.Req req) {
        JsonObject body = req.json().getAsJsonObject();
        String missing = null;
        for (String field : new String[]{"site", "category", "item", "enviroMasterQualityStandard", "period",
                "collectionDateString", "details"}) {
            if (missing == null && (!body.has(field) || body.get(field).isJsonNull()
                    || body.get(field).isJsonArray() && body.getAsJsonArray(field).size() == 0)) {
                missing = field;
            }
        }
        if (missing != null) return result(false, "Laporan gagal disimpan: " + missing + " kosong");
        String date = text(body, "collectionDateString").substring(0, 10);
        synchronized (req.store()) {
            for (JsonObject r : req.store().list("enviroReports")) {
                if (same(r, body, "site.id") && same(r, body, "category.id") && same(r, body, "item.id")
                        && same(r, body, "period.id") && same(r, body, "enviroMasterQualityStandard.id")
                        && text(r, "collectionDate").startsWith(date)) {
                    return result(false, "Laporan untuk tanggal " + date + " sudah ada");
                }
            }
            JsonObject report = body.deepCopy();
            report.remove("id");
            report.remove("collectionDateString");
            report.addProperty("collectionDate", date + " 00:00:00");
            report.addProperty("createdDate", LocalDateTime.now().format(STAMP));
            report.addProperty("updatedDate", LocalDateTime.now().format(STAMP));
            req.store().add("enviroReports", report);
            report.addProperty("processInstanceId", "enviro-" + report.get("id").getAsString());
            status(report, 1000, "SUBMITTED");
            task(report, "verification", "1", null);
        }
        return result(true, "Laporan berhasil disimpan");
    }

    /** The open tasks in the sites, categories and items asked for, of the groups asked for or of the user. */
    private static StubServer.Reply reportTasks(StubServer.Req req) {
        List<String> sites = split(req.query.get("filter[site.ids]"));
        List<String> categories = split(req.query.get("filter[category.ids]"));
        List<String> items = split(req.query.get("filter[item.ids]"));
        List<String> groups = split(req.query.get("groups"));
        String user = req.query.get("userId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : req.store().list("enviroReports")) {
            if (text(r, "taskId").isEmpty() || !sites.contains(text(r, "site.id"))
                    || !categories.contains(text(r, "category.id")) || !items.contains(text(r, "item.id"))) continue;
            boolean mine = false;
            for (JsonElement g : r.getAsJsonArray("candidateGroups")) mine |= groups.contains(g.getAsString());
            for (JsonElement u : r.getAsJsonArray("candidateUsers")) mine |= u.getAsString().equals(user);
            if (mine) out.add(r);
        }
        out.sort(Comparator.comparingLong((JsonObject r) -> r.get("id").getAsLong()).reversed());
        return json(Store.array(out));
    }

    /** EnviroReportSubmitTask {userId, output "true"/"false", note} on the report's open task. */
    private static StubServer.Reply decideReport(StubServer.Req req) {
        JsonObject body = req.json().getAsJsonObject();
        JsonObject report = req.store().find("enviroReports", "taskId", req.param("id"));
        if (report == null) return notFound("task " + req.param("id"));
        JsonObject user = employee(req.store(), text(body, "userId"));
        if (user == null) return StubServer.Reply.json(400, StubServer.error("userId kosong"));
        boolean approved = "true".equals(text(body, "output"));
        if (!approved && text(body, "note").isEmpty()) {
            return StubServer.Reply.json(400, StubServer.error("Alasan penolakan kosong"));
        }
        synchronized (req.store()) {
            String group = report.getAsJsonArray("candidateGroups").size() > 0
                    ? report.getAsJsonArray("candidateGroups").get(0).getAsString() : "";
            JsonObject history = new JsonObject();
            history.addProperty("date", LocalDateTime.now().format(STAMP));
            history.add("note", body.get("note"));
            history.add("user", user);
            history.addProperty("action", text(report, "taskKey"));
            history.addProperty("output", approved ? "true" : "false");
            history.addProperty("groupId", group);
            if (!approved) {
                status(report, 311, "REVISION");
                task(report, "revision", null, text(report, "createdBy"));
            } else if (group.equals("1")) {
                status(report, 2100, "PENDING APPROVAL");
                task(report, "approval", "2", null);
            } else {
                status(report, 6000, "APPROVED");
                task(report, null, null, null);
            }
            history.add("newStatus", report.get("status"));
            report.add("latestHistory", history);
            report.addProperty("updatedDate", LocalDateTime.now().format(STAMP));
        }
        return StubServer.Reply.json(200, new JsonObject());
    }

    /** EnviroReportTaskResult: the reporter's corrected values on the revision task; back to group "1". */
    private static StubServer.Reply reviseReport(StubServer.Req req) {
        JsonObject body = req.json().getAsJsonObject();
        JsonObject report = req.store().find("enviroReports", "taskId", text(body, "taskId"));
        if (report == null || !"revision".equals(text(report, "taskKey"))) return notFound("task " + text(body, "taskId"));
        if (!body.has("details") || body.getAsJsonArray("details").size() == 0) {
            return StubServer.Reply.json(400, StubServer.error("details kosong"));
        }
        synchronized (req.store()) {
            report.add("details", body.get("details"));
            status(report, 1100, "SUBMITTED REVISE");
            task(report, "verification", "1", null);
            report.addProperty("updatedDate", LocalDateTime.now().format(STAMP));
        }
        return StubServer.Reply.json(200, new JsonObject());
    }

    private static void status(JsonObject report, int id, String name) {
        JsonObject status = new JsonObject();
        status.addProperty("id", id);
        status.addProperty("name", name);
        report.add("status", status);
    }

    /** Opens the report's next task (a new task id) for a group or a user; a null key closes it. */
    private static void task(JsonObject report, String key, String group, String user) {
        JsonArray groups = new JsonArray();
        JsonArray users = new JsonArray();
        if (group != null) groups.add(group);
        if (user != null) users.add(user);
        int step = report.has("step") ? report.get("step").getAsInt() + 1 : 1;
        report.addProperty("step", step);
        report.addProperty("taskId", key == null ? null : "enviro-" + report.get("id").getAsString() + "-" + step);
        report.addProperty("taskKey", key);
        report.addProperty("taskName", key == null ? null : key.substring(0, 1).toUpperCase() + key.substring(1));
        report.add("candidateGroups", groups);
        report.add("candidateUsers", users);
    }

    private static StubServer.Reply result(boolean status, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("message", message);
        return json(out);
    }

    // ------------------------------------------------------------------ BeRecord

    /** BeRecordRegister: needs the employee, the type, both dates and the uploaded report file. */
    private static StubServer.Reply createRecord(StubServer.Req req) {
        JsonObject body = req.json().getAsJsonObject();
        Store store = req.store();
        for (String field : new String[]{"employee.id", "beRecordType.id", "beRecordType.type.code",
                "startDateBeRecord", "endDateBeRecord"}) {
            if (text(body, field).isEmpty()) return StubServer.Reply.json(400, StubServer.error(field + " kosong"));
        }
        boolean violation = "VIOLATION".equals(text(body, "beRecordType.type.code"));
        if (violation && (text(body, "picVerifikasi.id").isEmpty() || text(body, "picApprove.id").isEmpty())) {
            return StubServer.Reply.json(400, StubServer.error("PIC verifikasi dan approval kosong"));
        }
        JsonElement report = fileOf(store, text(body, "uploadReportToken"));
        if (report == null) return StubServer.Reply.json(400, StubServer.error("Bukti kejadian belum diupload"));
        synchronized (store) {
            JsonObject record = body.deepCopy();
            record.add("uploadReportId", report);
            record.remove("uploadReportToken");
            record.add("employee", employee(store, text(body, "employee.id")));
            record.add("company", company(store, text(body, "company.id")));
            record.addProperty("startDate", LocalDate.now().toString());
            record.add("histories", new JsonArray());
            store.add("beRecordRegister", record);
            record.addProperty("processInstanceId", "berecord-" + record.get("id").getAsString());
            recordTask(record, violation ? "pjoUpload" : null);
            return json(record);
        }
    }

    /** The records waiting in a task (pjoUpload, verification, approval, revision) with the request's filters. */
    private static StubServer.Reply recordTasks(StubServer.Req req) {
        Map<String, String> filters = new HashMap<>(req.query);
        String company = filters.remove("variableFilter[companyId]");
        filters.put("filter[taskKey]", req.param("name"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : req.store().where("beRecordRegister", filters)) {
            if (company == null || company.equals(text(r, "company.id"))) out.add(r);
        }
        return json(Store.array(out));
    }

    /** DataBodyBeRecord {userId, output approved/rejected, note} on the record's task. */
    private static StubServer.Reply decideRecord(StubServer.Req req) {
        JsonObject body = req.json().getAsJsonObject();
        JsonObject record = req.store().find("beRecordRegister", "taskId", req.param("id"));
        if (record == null) return notFound("task " + req.param("id"));
        String key = text(record, "taskKey");
        boolean approved = "approved".equals(text(body, "output"));
        if (!approved && (key.equals("pjoUpload") || key.equals("revision") || text(body, "note").isEmpty())) {
            return StubServer.Reply.json(400, StubServer.error("Alasan penolakan kosong"));
        }
        if ((key.equals("pjoUpload") || key.equals("revision")) && text(record, "uploadTreatmentId").isEmpty()) {
            return StubServer.Reply.json(400, StubServer.error("Treatment belum diupload"));
        }
        synchronized (req.store()) {
            JsonArray histories = record.getAsJsonArray("histories");
            JsonObject history = new JsonObject();
            history.addProperty("id", histories.size() + 1);
            history.addProperty("date", LocalDateTime.now().format(STAMP));
            history.addProperty("action", key);
            history.add("output", body.get("output"));
            history.add("note", body.get("note"));
            history.add("userId", body.get("userId"));
            histories.add(history);
            String next = !approved ? "revision" : key.equals("verification") ? "approval"
                    : key.equals("approval") ? null : "verification";
            if (next != null && next.equals("revision")) record.add("uploadTreatmentId", null);
            recordTask(record, next);
        }
        return StubServer.Reply.json(200, new JsonObject());
    }

    /** BeRecordTasklist: takes the treatment file (uploadTreatmentToken) into the record; answers it with uploadTreatment. */
    private static StubServer.Reply updateRecord(StubServer.Req req) {
        JsonObject body = req.json().getAsJsonObject();
        JsonObject record = req.store().find("beRecordRegister", "id", text(body, "id"));
        if (record == null) return notFound("beRecordRegister " + text(body, "id"));
        synchronized (req.store()) {
            JsonElement file = fileOf(req.store(), text(body, "uploadTreatmentToken"));
            if (file != null) {
                record.add("uploadTreatmentId", file);
                JsonObject treatment = new JsonObject();
                treatment.add("id", file);
                treatment.add("fileName", req.store().find("files", "id", file.getAsString()).get("name"));
                record.add("uploadTreatment", treatment);
            } else if (body.has("uploadTreatmentId") && !body.get("uploadTreatmentId").isJsonNull()) {
                return StubServer.Reply.json(400, StubServer.error("uploadTreatmentId tidak dikenal"));
            } else {
                record.add("uploadTreatmentId", null);
                record.add("uploadTreatment", null);
            }
            return json(record);
        }
    }

    /** Puts the record in its next task (a new task id), or makes it current when there is none. */
    private static void recordTask(JsonObject record, String key) {
        int step = record.has("step") ? record.get("step").getAsInt() + 1 : 1;
        record.addProperty("step", step);
        record.addProperty("taskKey", key);
        record.addProperty("taskId", key == null ? null : "berecord-" + record.get("id").getAsString() + "-" + step);
        record.addProperty("taskName", key == null ? null : key.equals("pjoUpload") ? "PJO Upload"
                : key.substring(0, 1).toUpperCase() + key.substring(1));
        record.addProperty("isCurrent", key == null);
    }

    /** The uploaded file a token names, kept again under the next number; its number, or null. */
    private static JsonElement fileOf(Store store, String token) {
        JsonObject upload = token.isEmpty() ? null : store.find("files", "id", token);
        if (upload == null) return null;
        JsonObject file = upload.deepCopy();
        file.remove("id");
        store.add("files", file);
        store.putBlob(file.get("id").getAsString(), store.blob(token));
        return file.get("id");
    }

    // ------------------------------------------------------------------ BeSurvey

    /** DataSurveyRegister: a survey register and an answer for every mandatory question of its master. */
    private static StubServer.Reply submitSurvey(StubServer.Req req) {
        JsonObject body = req.json().getAsJsonObject();
        String master = text(body, "register.master.id");
        if (text(body, "register.id").isEmpty() || master.isEmpty()) {
            return StubServer.Reply.json(400, StubServer.error("Survey kosong"));
        }
        JsonArray answers = body.has("answers") && body.get("answers").isJsonArray() ? body.getAsJsonArray("answers") : new JsonArray();
        for (JsonObject q : req.store().where("surveyQuestions", Map.of("filter[masterSurvey.id]", master))) {
            if (!"WAJIB".equalsIgnoreCase(text(q, "isNotNull"))) continue;
            boolean answered = false;
            for (JsonElement a : answers) {
                answered |= text(a.getAsJsonObject(), "question.id").equals(text(q, "id"))
                        && !text(a.getAsJsonObject(), "value").isEmpty();
            }
            if (!answered) return StubServer.Reply.json(400, StubServer.error("Pertanyaan \"" + text(q, "name") + "\" wajib dijawab"));
        }
        JsonObject stored = req.store().add("surveyResults", body.deepCopy());
        return json(stored);
    }

    // ------------------------------------------------------------------ helpers

    private static StubServer.Handler signedIn(StubServer.Handler handler) {
        return req -> req.user() == null ? StubServer.Reply.json(401, StubServer.error("Unauthorized")) : handler.handle(req);
    }

    /** An employee as the app's Employee: id, code, sidCode, name, company {id, name}; or null. */
    private static JsonObject employee(Store store, String id) {
        JsonObject e = id.isEmpty() ? null : store.find("employees", "id", id);
        if (e == null) return null;
        JsonObject out = new JsonObject();
        out.add("id", e.get("id"));
        out.add("code", e.get("code"));
        out.add("sidCode", e.get("sid"));
        out.add("name", e.get("name"));
        out.add("company", company(store, text(e, "companyId")));
        return out;
    }

    private static JsonObject company(Store store, String id) {
        JsonObject c = id.isEmpty() ? null : store.find("companies", "id", id);
        if (c == null) return null;
        JsonObject out = new JsonObject();
        out.add("id", c.get("id"));
        out.add("name", c.get("name"));
        out.add("companyCode", c.get("code"));
        return out;
    }

    private static boolean same(JsonObject a, JsonObject b, String path) {
        return text(a, path).equals(text(b, path));
    }

    private static List<String> split(String list) {
        return list == null || list.isEmpty() ? new ArrayList<>() : Arrays.asList(list.split(","));
    }

    /** The text at a dotted path, "" when absent or null. */
    private static String text(JsonObject o, String path) {
        JsonElement e = Store.get(o, path);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static StubServer.Reply json(JsonElement body) {
        return StubServer.Reply.json(200, body);
    }

    private static StubServer.Reply notFound(String what) {
        return StubServer.Reply.json(404, StubServer.error("no " + what));
    }
}
