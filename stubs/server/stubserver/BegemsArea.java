package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in endpoints of BeGems on service.example (RestService): the document library (/beats2/api/begemsLookup
 * categories and document types, /beats2/api/begemsDepartment, /beats2/api/begemsDocument list and one document),
 * the document feedback (/beats2/api/begemsFeedBack: a submit without id is a new feedback, status 13001; with an
 * id it is the PIC's decision on it, 13005 approved or 13006 rejected) and the socialisation quiz
 * (/beats2/api/begemsSelfSocializationQuizResult getQuiz, startQuiz, submitQuiz and the result history).
 * The documents' files and banners are the files of {@link StartArea} (/beats2/file/{id}).
 * Collections: begemsLookup {id, code, name, sortOrder, isActive, parent {id, code}}, begemsDepartment,
 * begemsDocument (LibraryDocument, with "parent" {id} on an older revision), begemsFeedBack (BegemsUmpanBalik
 * bodies plus createdDate, createdByEmployee, approvalBy, approvalDate), begemsQuiz (BegemsSelfSocializationQuiz
 * plus "employeeIds" it is given to), begemsQuizQuestion {quizId, id, questionName, answers [{id, answerName,
 * sortOrder, isAnswerKey}]}, begemsQuizResult (a result with quizId, employee, status NOT_YET until submitted,
 * then PASSED or NOT_PASSED, score, attempt, details with the answers given); employees, files.
 */
final class BegemsArea {

    private static final String HOST = "service.example";
    private static final String API = "/beats2/api/";
    private static final String QUIZ = API + "begemsSelfSocializationQuizResult";

    private BegemsArea() {
    }

    static void register(StubServer s) {
        s.on(HOST, "GET", API + "begemsLookup", req -> signedIn(req, () -> {
            List<JsonObject> out = match(req.store().list("begemsLookup"), req.query);
            out.sort(Comparator.comparingInt(o -> o.get("sortOrder").getAsInt()));
            return ok(Store.array(out));
        }));
        s.on(HOST, "GET", API + "begemsDepartment", req -> signedIn(req, () ->
                ok(Store.array(req.store().list("begemsDepartment")))));
        s.on(HOST, "GET", API + "begemsDocument", req -> signedIn(req, () -> documents(req)));
        s.on(HOST, "GET", API + "begemsDocument/{id}", req -> signedIn(req, () -> {
            JsonObject doc = req.store().find("begemsDocument", "id", req.param("id"));
            return doc == null ? StubServer.Reply.json(404, StubServer.error("no document " + req.param("id"))) : ok(doc);
        }));
        s.on(HOST, "GET", API + "begemsFeedBack", req -> signedIn(req, () -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : match(req.store().list("begemsFeedBack"), req.query)) {
                out.add(expandFeedback(req.store(), f));
            }
            out.sort(Comparator.comparingLong((JsonObject o) -> o.get("id").getAsLong()).reversed());
            return ok(Store.array(out));
        }));
        s.on(HOST, "POST", API + "begemsFeedBack", req -> signedIn(req, () -> feedback(req)));
        s.on(HOST, "GET", QUIZ + "/getQuiz", req -> signedIn(req, () -> quizzes(req)));
        s.on(HOST, "POST", QUIZ + "/startQuiz", req -> signedIn(req, () -> startQuiz(req)));
        s.on(HOST, "POST", QUIZ + "/submitQuiz", req -> signedIn(req, () -> submitQuiz(req)));
        s.on(HOST, "GET", QUIZ, req -> signedIn(req, () -> history(req)));
    }

    /**
     * Documents that pass the filters: filter[detail.detailLookups.lookupId1] (any lookup1 id in the list),
     * filter[status.id] and filter[status.id.ne], filter[name], filter[no] (documentNo), filter[department.id],
     * filter[documentType] (documentType ids), filter[year] (publish years), filter[keyword] (any of the
     * ;-separated keywords of detail.contentDocument), filter[search] (name or number containing the text) and
     * filter[parent.id] (the older revisions of a document); newest first.
     */
    private static StubServer.Reply documents(StubServer.Req req) {
        Map<String, String> q = req.query;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : req.store().list("begemsDocument")) {
            Set<String> lookups = new HashSet<>();
            JsonElement detailLookups = Store.get(d, "detail.detailLookups");
            if (detailLookups != null && detailLookups.isJsonArray()) {
                for (JsonElement l : detailLookups.getAsJsonArray()) {
                    lookups.add(text(Store.get(l.getAsJsonObject(), "lookup1.id")));
                }
            }
            List<String> keywords = new ArrayList<>();
            for (String k : text(Store.get(d, "detail.contentDocument")).split(";")) {
                keywords.add(k.trim().toLowerCase());
            }
            String search = value(q.get("filter[search]"));
            boolean keep = anyOf(q.get("filter[detail.detailLookups.lookupId1]"), lookups)
                    && in(q.get("filter[status.id]"), text(Store.get(d, "status.id")))
                    && (q.get("filter[status.id.ne]") == null || !in(q.get("filter[status.id.ne]"), text(Store.get(d, "status.id"))))
                    && in(q.get("filter[name]"), text(d.get("name")))
                    && in(q.get("filter[no]"), text(d.get("documentNo")))
                    && in(q.get("filter[department.id]"), text(Store.get(d, "department.id")))
                    && in(q.get("filter[documentType]"), text(Store.get(d, "documentType.id")))
                    && in(q.get("filter[year]"), text(d.get("publishDate")).length() < 4 ? "" : text(d.get("publishDate")).substring(0, 4))
                    && anyOf(q.get("filter[keyword]") == null ? null : q.get("filter[keyword]").toLowerCase(), new HashSet<>(keywords))
                    && in(q.get("filter[parent.id]"), text(Store.get(d, "parent.id")))
                    && (search == null || (text(d.get("name")) + " " + text(d.get("documentNo"))).toLowerCase().contains(search.toLowerCase()));
            if (keep) out.add(d);
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> o.get("id").getAsLong()).reversed());
        return ok(Store.array(out));
    }

    /** The feedback as listed: its document detail with the document it belongs to (without the document's detail). */
    private static JsonObject expandFeedback(Store store, JsonObject f) {
        JsonObject out = f.deepCopy();
        String detailId = text(Store.get(f, "begemsDocumentDetail.id"));
        for (JsonObject d : store.list("begemsDocument")) {
            if (detailId.equals(text(Store.get(d, "detail.id")))) {
                JsonObject detail = d.getAsJsonObject("detail").deepCopy();
                JsonObject document = d.deepCopy();
                document.remove("detail");
                detail.add("begemsDocument", document);
                out.add("begemsDocumentDetail", detail);
            }
        }
        return out;
    }

    /**
     * BegemsUmpanBalik without id: stored as a new feedback by the signed-in employee. With the id of an open
     * feedback (13001): the PIC's decision (status, approvalType, explainationApproval, an uploaded file by its
     * token) is stored with the approver and the time; a closed feedback is not changed again.
     */
    private static StubServer.Reply feedback(StubServer.Req req) {
        Store store = req.store();
        JsonObject body = req.json().getAsJsonObject();
        JsonObject me = store.find("employees", "sid", text(req.user().get("username")));
        if (body.get("id") == null || body.get("id").isJsonNull()) {
            if (body.get("begemsDocumentDetail") == null || body.get("begemsDocumentDetail").isJsonNull()) {
                return StubServer.Reply.json(400, StubServer.error("begemsDocumentDetail is required"));
            }
            JsonObject f = body.deepCopy();
            f.remove("id");
            f.addProperty("createdDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(new Date()));
            f.add("createdBy", me.get("id"));
            f.add("createdByEmployee", employee(me));
            store.add("begemsFeedBack", f);
            return ok(f);
        }
        JsonObject f = store.find("begemsFeedBack", "id", body.get("id").getAsString());
        if (f == null) return StubServer.Reply.json(404, StubServer.error("no feedback " + body.get("id")));
        if (!"13001".equals(text(Store.get(f, "status.id")))) {
            return StubServer.Reply.json(409, StubServer.error("feedback " + body.get("id") + " is already closed"));
        }
        f.add("status", body.get("status"));
        f.add("approvalType", body.get("approvalType"));
        f.add("explainationApproval", body.get("explainationApproval"));
        f.add("approvalBy", employee(store.find("employees", "id", text(Store.get(body, "approvalBy.id")))));
        f.addProperty("approvalDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        String token = text(body.get("approvalContentToken"));
        JsonObject upload = token.isEmpty() ? null : store.find("files", "id", token);
        if (upload != null) {
            long id = 1;
            for (JsonObject file : store.list("files")) {
                if (text(file.get("id")).matches("\\d+")) id = Math.max(id, file.get("id").getAsLong() + 1);
            }
            JsonObject copy = upload.deepCopy();
            copy.addProperty("id", String.valueOf(id));
            store.add("files", copy);
            store.putBlob(String.valueOf(id), store.blob(token));
            f.addProperty("approvalContentId", id);
        }
        return ok(f);
    }

    /**
     * The quizzes given to ?employeeId=, each with the employee's quizResultStatus (the status of their latest
     * attempt, NOT_YET when none), filtered by ?status= and filter[quizType], filter[nameQuiz], filter[startDate]
     * and filter[endDate] ([GE]/[LE] yyyy-MM-dd).
     */
    private static StubServer.Reply quizzes(StubServer.Req req) {
        Store store = req.store();
        String employeeId = req.query.get("employeeId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject quiz : store.list("begemsQuiz")) {
            boolean given = quiz.has("isAllEmployee") && quiz.get("isAllEmployee").getAsBoolean();
            for (JsonElement id : quiz.getAsJsonArray("employeeIds")) {
                given |= id.getAsString().equals(employeeId);
            }
            if (!given) continue;
            JsonObject q = quizOut(quiz);
            JsonObject latest = latestResult(store, text(quiz.get("id")), employeeId);
            q.addProperty("quizResultStatus", latest == null ? "NOT_YET" : text(latest.get("status")));
            out.add(q);
        }
        out = match(out, req.query);
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject q : out) {
            if (in(req.query.get("status"), text(q.get("quizResultStatus")))) kept.add(q);
        }
        return ok(Store.array(kept));
    }

    /**
     * ?employeeId=&quizId=: the employee's open attempt of the quiz, or a new one (attempt n+1, status NOT_YET)
     * with every question and its answers (without the answer key).
     */
    private static StubServer.Reply startQuiz(StubServer.Req req) {
        Store store = req.store();
        String employeeId = req.query.get("employeeId");
        JsonObject quiz = store.find("begemsQuiz", "id", req.query.get("quizId"));
        JsonObject e = store.find("employees", "id", employeeId);
        if (quiz == null || e == null) return StubServer.Reply.json(404, StubServer.error("no quiz or employee"));
        JsonObject latest = latestResult(store, req.query.get("quizId"), employeeId);
        JsonObject result = latest;
        if (latest == null || !"NOT_YET".equals(text(latest.get("status")))) {
            result = new JsonObject();
            result.add("quizId", quiz.get("id"));
            result.add("employee", employee(e));
            result.addProperty("status", "NOT_YET");
            result.addProperty("platform", req.query.get("platform"));
            result.addProperty("attempt", latest == null ? 1 : latest.get("attempt").getAsInt() + 1);
            result.addProperty("isCurrent", true);
            JsonArray details = new JsonArray();
            for (JsonObject question : store.list("begemsQuizQuestion")) {
                if (text(question.get("quizId")).equals(text(quiz.get("id")))) {
                    JsonObject detail = question.deepCopy();
                    detail.remove("quizId");
                    details.add(detail);
                }
            }
            result.add("details", details);
            if (latest != null) latest.addProperty("isCurrent", false);
            store.add("begemsQuizResult", result);
        }
        JsonObject out = resultOut(store, result);
        for (JsonElement detail : out.getAsJsonArray("details")) {
            for (JsonElement answer : detail.getAsJsonObject().getAsJsonArray("answers")) {
                answer.getAsJsonObject().remove("isAnswerKey");
            }
        }
        return ok(out);
    }

    /**
     * BegemsSelfSocializationQuizResult of an open attempt: each question counts when the answers given are
     * exactly its key; the score (0-100) against the quiz's passingGrade makes the attempt PASSED or NOT_PASSED.
     * Answers {"result", "score"}.
     */
    private static StubServer.Reply submitQuiz(StubServer.Req req) {
        Store store = req.store();
        JsonObject body = req.json().getAsJsonObject();
        JsonObject result = store.find("begemsQuizResult", "id", text(body.get("id")));
        if (result == null) return StubServer.Reply.json(404, StubServer.error("no quiz attempt " + text(body.get("id"))));
        if (!"NOT_YET".equals(text(result.get("status")))) {
            return StubServer.Reply.json(409, StubServer.error("quiz attempt " + text(body.get("id")) + " is already submitted"));
        }
        Map<String, Boolean> given = new HashMap<>();
        for (JsonElement detail : body.getAsJsonArray("details")) {
            for (JsonElement answer : detail.getAsJsonObject().getAsJsonArray("answers")) {
                JsonElement g = answer.getAsJsonObject().get("isGivenAnswer");
                given.put(text(answer.getAsJsonObject().get("id")), g != null && !g.isJsonNull() && g.getAsBoolean());
            }
        }
        JsonArray details = result.getAsJsonArray("details");
        int right = 0;
        for (JsonElement detail : details) {
            boolean correct = true;
            for (JsonElement a : detail.getAsJsonObject().getAsJsonArray("answers")) {
                JsonObject answer = a.getAsJsonObject();
                boolean chosen = given.getOrDefault(text(answer.get("id")), false);
                answer.addProperty("isGivenAnswer", chosen);
                correct &= chosen == answer.get("isAnswerKey").getAsBoolean();
            }
            detail.getAsJsonObject().addProperty("resultAnswer", correct);
            if (correct) right++;
        }
        JsonObject quiz = store.find("begemsQuiz", "id", text(result.get("quizId")));
        double score = details.size() == 0 ? 0 : right * 100.0 / details.size();
        String status = score >= quiz.get("passingGrade").getAsDouble() ? "PASSED" : "NOT_PASSED";
        result.addProperty("status", status);
        result.addProperty("score", score);
        result.addProperty("submitDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        result.add("startDateString", body.get("startDateString"));
        result.add("endDateString", body.get("endDateString"));
        result.add("platform", body.get("platform"));
        JsonObject out = new JsonObject();
        out.addProperty("result", status);
        out.addProperty("score", score);
        return ok(out);
    }

    /**
     * The results of filter[employee.id] (or ?employeeId=) with their quiz, filtered by filter[status] (a list)
     * and filter[quiz.quizType], filter[quiz.nameQuiz], filter[quiz.startDate], filter[quiz.endDate]; newest first.
     */
    private static StubServer.Reply history(StubServer.Req req) {
        Store store = req.store();
        Map<String, String> q = new HashMap<>(req.query);
        if (q.containsKey("employeeId")) q.put("filter[employee.id]", q.remove("employeeId"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject r : store.list("begemsQuizResult")) {
            all.add(resultOut(store, r));
        }
        List<JsonObject> out = match(all, q);
        out.sort(Comparator.comparingLong((JsonObject o) -> o.get("id").getAsLong()).reversed());
        return ok(Store.array(out));
    }

    /** A result as answered: its quiz in place of quizId. */
    private static JsonObject resultOut(Store store, JsonObject r) {
        JsonObject out = r.deepCopy();
        out.remove("quizId");
        out.add("quiz", quizOut(store.find("begemsQuiz", "id", text(r.get("quizId")))));
        return out;
    }

    private static JsonObject quizOut(JsonObject quiz) {
        JsonObject q = quiz.deepCopy();
        q.remove("employeeIds");
        return q;
    }

    /** The employee's latest attempt of a quiz, or null. */
    private static JsonObject latestResult(Store store, String quizId, String employeeId) {
        JsonObject latest = null;
        for (JsonObject r : store.list("begemsQuizResult")) {
            if (text(r.get("quizId")).equals(quizId) && text(Store.get(r, "employee.id")).equals(employeeId)
                    && (latest == null || r.get("attempt").getAsInt() > latest.get("attempt").getAsInt())) {
                latest = r;
            }
        }
        return latest;
    }

    /** An employee as the feedback and the quiz name them (id, name, sidCode). */
    private static JsonObject employee(JsonObject e) {
        if (e == null) return null;
        JsonObject out = new JsonObject();
        out.add("id", e.get("id"));
        out.add("name", e.get("name"));
        out.add("sidCode", e.get("sid"));
        return out;
    }

    /**
     * The records passing every filter[path]=[OP]value of the query (path dotted; EQ, the default, takes a
     * comma-separated list; GE and LE compare as text or numbers).
     */
    private static List<JsonObject> match(List<JsonObject> records, Map<String, String> query) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : records) {
            boolean keep = true;
            for (Map.Entry<String, String> e : query.entrySet()) {
                String key = e.getKey();
                if (!key.startsWith("filter[") || !key.endsWith("]")) continue;
                JsonElement v = Store.get(o, key.substring(7, key.length() - 1));
                String op = e.getValue().matches("^\\[[A-Z]+\\].*") ? e.getValue().substring(1, e.getValue().indexOf(']')) : "EQ";
                String value = value(e.getValue());
                String have = v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : null;
                if (have == null) {
                    keep = false;
                } else if (op.equals("GE") || op.equals("LE")) {
                    int cmp = have.matches("-?\\d+(\\.\\d+)?") && value.matches("-?\\d+(\\.\\d+)?")
                            ? Double.compare(Double.parseDouble(have), Double.parseDouble(value)) : have.compareTo(value);
                    keep &= op.equals("GE") ? cmp >= 0 : cmp <= 0;
                } else {
                    keep &= in(e.getValue(), have);
                }
            }
            if (keep) out.add(o);
        }
        return out;
    }

    /** True when no filter is given or the value is one of the filter's comma-separated values. */
    private static boolean in(String filter, String have) {
        if (filter == null) return true;
        for (String want : value(filter).split(",")) {
            if (want.trim().equals(have)) return true;
        }
        return false;
    }

    /** True when no filter is given or one of the filter's values is among the record's. */
    private static boolean anyOf(String filter, Set<String> have) {
        if (filter == null) return true;
        for (String want : value(filter).split(",")) {
            if (have.contains(want.trim())) return true;
        }
        return false;
    }

    /** A filter value without its [OP] prefix (null stays null). */
    private static String value(String filter) {
        return filter == null ? null : filter.replaceFirst("^\\[[A-Z]+\\]", "");
    }

    private interface Answer {
        StubServer.Reply get() throws java.io.IOException;
    }

    private static StubServer.Reply signedIn(StubServer.Req req, Answer answer) throws java.io.IOException {
        return req.user() == null ? StubServer.Reply.json(401, StubServer.error("Unauthorized")) : answer.get();
    }

    private static StubServer.Reply ok(JsonElement body) {
        return StubServer.Reply.json(200, body);
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
