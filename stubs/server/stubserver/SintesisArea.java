/*
 * Registers the learning-system routes on one host and serves each from Store collections, reading
 * parameters through form (query plus url-encoded body) or, for event registration, through a
 * hand-written multipart parser. Several quiz and assignment routes first resolve the
 * learning-system user from the token parameter and answer 401 without one. Attempts move from
 * inprogress to finished and are graded as correct answers times the quiz grade over the question
 * count, so 3 of 4 right at grade 10 gives 7.5. Registrations hold a seat while erp_status is 0 or
 * 1, which bounds joins on events of type 0 by event_max_seat.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the learning system at sintesis.example (SintesisApi): its sign-in, flash news, courses and their
 * sections, modules and completion, pages and URLs, course monitoring, quizzes and attempts, assignments with
 * their submissions, files and comments, the event calendar with registrations, the news with comments, and the
 * files behind /pluginfile/{id}/{name}. Reads are query parameters, writes form fields or multipart parts.
 * Collections: sintesisUsers (per SID: user_id, roles, approver), courseCategories, courses (with enrol),
 * enrolments, sections, modules, completions, coursePages, courseUrls, courseMonitor, quizzes (with questions),
 * attempts, assignments, submissions, draftFiles, assignmentComments, events, registrations, eventQuizzes, news,
 * newsComments, flashNews, flashNewsRead; files/users of the start area.
 */
final class SintesisArea {

    private static final String HOST = "sintesis.example";
    private static final String FILES = "https://sintesis.example/pluginfile/";
    private static final DateTimeFormatter EVENT_DATE = DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter NOW = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private SintesisArea() {
    }

    static void register(StubServer s) {
        s.on(HOST, "POST", "/login", SintesisArea::login);
        s.on(HOST, "GET", "/flashnews", SintesisArea::flashNews);
        s.on(HOST, "POST", "/flashnews/read", SintesisArea::flashNewsRead);
        s.on(HOST, "GET", "/pluginfile/{id}/{name}", req -> {
            byte[] content = req.store().blob(req.param("id"));
            JsonObject file = req.store().find("files", "id", req.param("id"));
            return content == null ? StubServer.Reply.json(404, StubServer.error("no file " + req.param("id")))
                    : StubServer.Reply.bytes(200, text(file, "contentType"), content);
        });

        s.on(HOST, "GET", "/course/all", req -> courses(req, null, null));
        s.on(HOST, "GET", "/course/category", req -> courses(req, form(req).get("category_id"), null));
        s.on(HOST, "GET", "/course/keyword", req -> courses(req, null, form(req).get("keyword")));
        s.on(HOST, "GET", "/course/search", req -> courses(req, form(req).get("category_id"), form(req).get("keyword")));
        s.on(HOST, "GET", "/course/categories", SintesisArea::categories);
        s.on(HOST, "GET", "/course/enrol/check", SintesisArea::enrolCheck);
        s.on(HOST, "POST", "/course/enrol", SintesisArea::enrol);
        s.on(HOST, "GET", "/course/my", SintesisArea::myCourses);
        s.on(HOST, "GET", "/course/section", SintesisArea::sections);
        s.on(HOST, "GET", "/course/activity", SintesisArea::activities);
        s.on(HOST, "POST", "/course/activity/complete", SintesisArea::complete);
        s.on(HOST, "GET", "/course/monitor/period", SintesisArea::monitorPeriods);
        s.on(HOST, "GET", "/course/monitor/role", SintesisArea::monitorRoles);
        s.on(HOST, "GET", "/course/monitor", SintesisArea::monitor);
        s.on(HOST, "GET", "/course/page", req -> content(req, "coursePages", "page_id"));
        s.on(HOST, "GET", "/course/url", req -> content(req, "courseUrls", "by_url_id"));

        s.on(HOST, "GET", "/quiz/course", SintesisArea::quiz);
        s.on(HOST, "POST", "/quiz/attempt/start", SintesisArea::startAttempt);
        s.on(HOST, "GET", "/quiz/view", SintesisArea::viewQuiz);
        s.on(HOST, "POST", "/quiz/attempt/process", SintesisArea::processAttempt);
        s.on(HOST, "GET", "/quiz/review", SintesisArea::review);
        s.on(HOST, "GET", "/quiz/summary", SintesisArea::summary);

        s.on(HOST, "GET", "/assignment/detail", SintesisArea::assignment);
        s.on(HOST, "GET", "/assignment/comment", SintesisArea::assignmentComments);
        s.on(HOST, "POST", "/assignment/comment/add", SintesisArea::addAssignmentComment);
        s.on(HOST, "POST", "/assignment/comment/delete", req ->
                remove(req, "assignmentComments", "comment_id", "Komentar berhasil dihapus"));
        s.on(HOST, "POST", "/assignment/file/upload", SintesisArea::uploadFile);
        s.on(HOST, "POST", "/assignment/save", SintesisArea::saveSubmission);
        s.on(HOST, "POST", "/assignment/file/delete", SintesisArea::deleteFile);
        s.on(HOST, "POST", "/assignment/submission/delete", SintesisArea::deleteSubmission);

        s.on(HOST, "GET", "/event/month", SintesisArea::eventsOfMonth);
        s.on(HOST, "GET", "/event/detail", SintesisArea::eventDetail);
        s.on(HOST, "GET", "/event/user/dic", req -> json(obj("data", flag(userOf(req), "dic"))));
        s.on(HOST, "GET", "/event/user/dephead", req -> {
            JsonObject user = userOf(req);
            return json(obj("error", user == null, "message", user == null ? "User tidak ditemukan" : "",
                    "data", arr(obj("id_dept_head", flag(user, "dep_head"), "is_multiple", flag(user, "multiple_dep_head")))));
        });
        s.on(HOST, "GET", "/event/approval/default", SintesisArea::defaultApproval);
        s.on(HOST, "GET", "/event/quiz", req -> json(obj("message", "", "data", Store.array(req.store().list("eventQuizzes")))));
        s.on(HOST, "GET", "/user/search", req -> users(req, false));
        s.on(HOST, "GET", "/user/external", req -> users(req, true));
        s.on(HOST, "GET", "/user/app-external", req -> users(req, null));
        s.on(HOST, "POST", "/event/join", SintesisArea::join);
        s.on(HOST, "POST", "/event/join/file", SintesisArea::join);
        s.on(HOST, "GET", "/event/my", SintesisArea::myEvents);
        s.on(HOST, "POST", "/event/cancel", SintesisArea::cancelEvent);

        s.on(HOST, "GET", "/news", SintesisArea::news);
        s.on(HOST, "GET", "/news/tag", SintesisArea::newsByTag);
        s.on(HOST, "GET", "/news/detail", SintesisArea::newsDetail);
        s.on(HOST, "GET", "/news/comment", SintesisArea::newsComments);
        s.on(HOST, "POST", "/news/comment/add", SintesisArea::addNewsComment);
        s.on(HOST, "POST", "/news/comment/delete", req ->
                remove(req, "newsComments", "comment_id", "Komentar berhasil dihapus"));
    }

    // ---- sign-in and flash news ----

    /** username (SID), password, token (the app's JWT): the learning-system id and a token for it. */
    private static StubServer.Reply login(StubServer.Req req) {
        Map<String, String> f = form(req);
        JsonObject appUser = req.store().find("users", "username", f.getOrDefault("username", ""));
        JsonObject user = req.store().find("sintesisUsers", "username", f.getOrDefault("username", ""));
        if (appUser == null || user == null || !text(appUser, "password").equals(f.get("password"))
                || !f.getOrDefault("username", "").equals(req.server.userOf(f.get("token")))) {
            return json(obj("status", 401, "message", "Username atau password salah", "data", null));
        }
        return json(obj("status", 200, "data", obj("sintesis_user_id", user.get("user_id"),
                "moodle_token", req.server.newToken(text(user, "username")))));
    }

    /** The flash news shown on the day (ddMMyyyy) that the user has not put away; error when there is none. */
    private static StubServer.Reply flashNews(StubServer.Req req) {
        Map<String, String> f = form(req);
        LocalDate day = LocalDate.parse(f.getOrDefault("date", ""), DateTimeFormatter.ofPattern("ddMMyyyy"));
        JsonArray out = new JsonArray();
        for (JsonObject n : req.store().list("flashNews")) {
            boolean read = !where(req.store(), "flashNewsRead", "fid_flashnews_id", text(n, "flashnews_id"),
                    "fid_user_id", f.get("user_id")).isEmpty();
            if (!read && !day.isBefore(LocalDate.parse(text(n, "start_date")))
                    && !day.isAfter(LocalDate.parse(text(n, "end_date")))) {
                out.add(n);
            }
        }
        return json(obj("error", out.size() == 0, "data", out));
    }

    /** flashnewsid[i], userid[0]: the user no longer sees these. */
    private static StubServer.Reply flashNewsRead(StubServer.Req req) {
        Map<String, String> f = form(req);
        JsonArray out = new JsonArray();
        for (int i = 0; f.containsKey("flashnewsid[" + i + "]"); i++) {
            out.add(req.store().add("flashNewsRead", obj("fid_flashnews_id", f.get("flashnewsid[" + i + "]"),
                    "fid_user_id", f.get("userid[0]"))));
        }
        return json(obj("error", false, "message", "Flash news tidak akan ditampilkan lagi", "data", out));
    }

    // ---- courses ----

    private static StubServer.Reply courses(StubServer.Req req, String category, String keyword) {
        Map<String, String> f = form(req);
        JsonArray out = new JsonArray();
        for (JsonObject c : req.store().list("courses")) {
            if (category != null && !category.equals(text(c, "categoryid"))) continue;
            if (keyword != null && !text(c, "displayname").toLowerCase().contains(keyword.toLowerCase())) continue;
            out.add(course(req.store(), c, f.get("user_id")));
        }
        return json(obj("error", false, "data", obj("courses", out)));
    }

    private static JsonObject course(Store store, JsonObject c, String userId) {
        JsonObject out = c.deepCopy();
        out.remove("enrol");
        out.addProperty("enrolled", enrolled(store, text(c, "id"), userId) ? 1 : 0);
        return out;
    }

    private static boolean enrolled(Store store, String courseId, String userId) {
        return !where(store, "enrolments", "course_id", courseId, "user_id", userId).isEmpty();
    }

    private static StubServer.Reply categories(StubServer.Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject cat : req.store().list("courseCategories")) {
            JsonObject o = cat.deepCopy();
            o.addProperty("coursecount", where(req.store(), "courses", "categoryid", text(cat, "id")).size());
            out.add(o);
        }
        return json(obj("error", false, "data", out));
    }

    /** How the user may enrol: the course's enrol method (self, with or without password, or auto_enroll). */
    private static StubServer.Reply enrolCheck(StubServer.Req req) {
        Map<String, String> f = form(req);
        JsonObject c = req.store().find("courses", "id", f.getOrDefault("course_id", ""));
        JsonObject enrol = c == null || !c.has("enrol") ? null : c.getAsJsonObject("enrol");
        if (enrol == null) {
            return json(obj("error", true, "message", "Kursus ini tidak dapat diikuti", "data", new JsonArray()));
        }
        if (enrolled(req.store(), text(c, "id"), f.get("user_id"))) {
            return json(obj("error", true, "message", "Anda sudah terdaftar di kursus ini", "data", new JsonArray()));
        }
        return json(obj("error", false, "message", text(enrol, "message"), "data", arr(obj("type", text(enrol, "type"),
                "enrol_using_password", !text(enrol, "password").isEmpty(), "title_text", text(enrol, "title_text")))));
    }

    private static StubServer.Reply enrol(StubServer.Req req) {
        Map<String, String> f = form(req);
        JsonObject c = req.store().find("courses", "id", f.getOrDefault("course_id", ""));
        if (c == null || !c.has("enrol")) {
            return json(obj("error", true, "message", "Kursus ini tidak dapat diikuti"));
        }
        if (!text(c.getAsJsonObject("enrol"), "password").equals(f.getOrDefault("password", ""))) {
            return json(obj("error", true, "message", "Password pendaftaran salah"));
        }
        if (!enrolled(req.store(), text(c, "id"), f.get("user_id"))) {
            req.store().add("enrolments", obj("course_id", num(f, "course_id"), "user_id", num(f, "user_id")));
        }
        return json(obj("error", false, "message", "Berhasil mendaftar kursus"));
    }

    /** The user's courses with the share of tracked modules completed. */
    private static StubServer.Reply myCourses(StubServer.Req req) {
        String userId = form(req).get("user_id");
        JsonArray out = new JsonArray();
        for (JsonObject e : where(req.store(), "enrolments", "user_id", userId)) {
            JsonObject c = req.store().find("courses", "id", text(e, "course_id"));
            int tracked = 0;
            int done = 0;
            for (JsonObject m : where(req.store(), "modules", "course_id", text(c, "id"))) {
                if (m.get("completion").getAsInt() != 0) {
                    tracked++;
                    done += state(req.store(), m, userId);
                }
            }
            out.add(obj("id", c.get("id"), "displayname", c.get("displayname"), "visible", c.get("visible"),
                    "progress", tracked == 0 ? 0 : done * 100.0 / tracked, "overviewfiles", c.get("overviewfiles")));
        }
        return json(obj("error", false, "message", out.size() == 0 ? "Anda belum mengikuti kursus" : "", "data", out));
    }

    private static int state(Store store, JsonObject module, String userId) {
        List<JsonObject> c = where(store, "completions", "cmid", text(module, "id"), "user_id", userId);
        return c.isEmpty() ? 0 : c.get(0).get("state").getAsInt();
    }

    private static JsonObject module(Store store, JsonObject m, String userId) {
        JsonObject out = m.deepCopy();
        out.addProperty("disable", false);
        out.add("completiondata", obj("state", state(store, m, userId)));
        return out;
    }

    private static StubServer.Reply sections(StubServer.Req req) {
        Map<String, String> f = form(req);
        if (!enrolled(req.store(), f.get("course_id"), f.get("user_id"))) {
            return json(obj("error", true, "message", "Anda belum terdaftar di kursus ini", "data", new JsonArray()));
        }
        JsonArray out = new JsonArray();
        for (JsonObject sec : where(req.store(), "sections", "course_id", f.get("course_id"))) {
            JsonArray modules = new JsonArray();
            int tracked = 0;
            int done = 0;
            for (JsonObject m : where(req.store(), "modules", "section_id", text(sec, "id"))) {
                modules.add(module(req.store(), m, f.get("user_id")));
                if (m.get("completion").getAsInt() != 0) {
                    tracked++;
                    done += state(req.store(), m, f.get("user_id"));
                }
            }
            JsonObject o = sec.deepCopy();
            o.addProperty("enable", true);
            o.addProperty("progress", tracked == 0 ? 0 : done * 100.0 / tracked);
            o.add("modules", modules);
            out.add(o);
        }
        return json(obj("error", false, "data", out));
    }

    private static StubServer.Reply activities(StubServer.Req req) {
        Map<String, String> f = form(req);
        JsonArray out = new JsonArray();
        for (JsonObject m : where(req.store(), "modules", "course_id", f.get("course_id"), "section_id", f.get("section_id"))) {
            out.add(module(req.store(), m, f.get("user_id")));
        }
        return json(obj("error", false, "message", "", "data", out));
    }

    /** user_id, cmid, state: the user's completion of a module. */
    private static StubServer.Reply complete(StubServer.Req req) {
        Map<String, String> f = form(req);
        JsonObject m = req.store().find("modules", "id", f.getOrDefault("cmid", ""));
        if (m == null) {
            return StubServer.Reply.json(404, StubServer.error("Aktivitas tidak ditemukan"));
        }
        List<JsonObject> c = where(req.store(), "completions", "cmid", f.get("cmid"), "user_id", f.get("user_id"));
        JsonObject rec = c.isEmpty() ? req.store().add("completions", obj("cmid", num(f, "cmid"), "user_id", num(f, "user_id")))
                : c.get(0);
        rec.addProperty("state", num(f, "state"));
        rec.addProperty("timecompleted", System.currentTimeMillis() / 1000);
        return json(obj("error", false, "message", "Status aktivitas disimpan", "data", obj("cmid", rec.get("cmid"),
                "userid", rec.get("user_id"), "state", rec.get("state"), "timecompleted", rec.get("timecompleted"))));
    }

    private static StubServer.Reply monitorPeriods(StubServer.Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject m : where(req.store(), "courseMonitor", "user_id", form(req).get("user_id"))) {
            if (!out.contains(m.get("period"))) out.add(m.get("period"));
        }
        return json(obj("status", out.size() == 0 ? 404 : 200, "data", out));
    }

    private static StubServer.Reply monitorRoles(StubServer.Req req) {
        Map<String, String> f = form(req);
        JsonArray out = new JsonArray();
        for (JsonObject m : where(req.store(), "courseMonitor", "user_id", f.get("user_id"), "period", f.get("period"))) {
            out.add(obj("role_id", m.get("role_id"), "role_name", m.get("role_name")));
        }
        return json(obj("status", out.size() == 0 ? 404 : 200,
                "message", out.size() == 0 ? "Tidak ada role pada periode ini" : "", "data", out));
    }

    /** The certificates of one role in one period, and the share issued. */
    private static StubServer.Reply monitor(StubServer.Req req) {
        Map<String, String> f = form(req);
        List<JsonObject> found = where(req.store(), "courseMonitor", "user_id", f.get("user_id"), "period", f.get("period"),
                "role_id", f.get("role_id"));
        if (found.isEmpty()) {
            return json(obj("status", 404, "message", "Data monitoring tidak ditemukan", "data", new JsonArray()));
        }
        JsonArray certs = found.get(0).getAsJsonArray("certificates");
        int issued = 0;
        for (JsonElement c : certs) {
            if (c.getAsJsonObject().get("issued").getAsBoolean()) issued++;
        }
        return json(obj("status", 200, "message", "", "data",
                arr(obj("role", certs, "progress", certs.size() == 0 ? 0 : issued * 100.0 / certs.size()))));
    }

    /** A page or URL module by its instance id. */
    private static StubServer.Reply content(StubServer.Req req, String collection, String key) {
        JsonObject o = req.store().find(collection, "id", form(req).getOrDefault(key, ""));
        return json(obj("message", o == null ? "Konten tidak ditemukan" : "", "data", o == null ? new JsonArray() : arr(o)));
    }

    // ---- quiz ----

    /** The learning-system user a module token was made for, or null. */
    private static JsonObject tokenUser(StubServer.Req req, Map<String, String> f) {
        String username = req.server.userOf(f.get("token"));
        return username == null ? null : req.store().find("sintesisUsers", "username", username);
    }

    private static StubServer.Reply invalidToken() {
        return StubServer.Reply.json(401, StubServer.error("Token tidak valid"));
    }

    private static StubServer.Reply quiz(StubServer.Req req) {
        Map<String, String> f = form(req);
        if (tokenUser(req, f) == null) return invalidToken();
        JsonObject q = req.store().find("quizzes", "id", f.getOrDefault("quiz_id", ""));
        return json(obj("message", q == null ? "Kuis tidak ditemukan" : "",
                "data", q == null ? new JsonArray() : arr(obj("name", q.get("name"), "password", q.get("password")))));
    }

    /** quiz_id, user_id, token, password: the user's open attempt, or a new one. */
    private static StubServer.Reply startAttempt(StubServer.Req req) {
        Map<String, String> f = form(req);
        JsonObject user = tokenUser(req, f);
        if (user == null) return invalidToken();
        JsonObject q = req.store().find("quizzes", "id", f.getOrDefault("quiz_id", ""));
        if (q == null) return json(obj("error", true, "message", "Kuis tidak ditemukan", "data", new JsonArray()));
        if (!text(q, "password").isEmpty() && !text(q, "password").equals(f.get("password"))) {
            return json(obj("error", true, "message", "Password kuis salah", "data", new JsonArray()));
        }
        JsonObject attempt = null;
        for (JsonObject a : where(req.store(), "attempts", "quiz_id", text(q, "id"), "user_id", text(user, "user_id"))) {
            if ("inprogress".equals(text(a, "state"))) attempt = a;
        }
        if (attempt == null) {
            int number = where(req.store(), "attempts", "quiz_id", text(q, "id"), "user_id", text(user, "user_id")).size() + 1;
            attempt = req.store().add("attempts", obj("quiz_id", q.get("id"), "user_id", user.get("user_id"),
                    "attempt", number, "state", "inprogress", "timestart", System.currentTimeMillis() / 1000,
                    "answers", new JsonObject(), "flagged", new JsonArray()));
            attempt.addProperty("uniqueid", attempt.get("id").getAsInt() + 9000);
        }
        JsonArray answered = new JsonArray();
        for (String slot : attempt.getAsJsonObject("answers").keySet()) answered.add(Integer.parseInt(slot));
        return json(obj("error", false, "message", "", "data", arr(obj("id", attempt.get("id"),
                "total_questions", q.getAsJsonArray("questions").size(), "timelimit", q.get("timelimit"),
                "currentpage", 0, "answered", answered, "flagged", attempt.get("flagged")))));
    }

    private static JsonObject attempt(StubServer.Req req, Map<String, String> f) {
        JsonObject user = tokenUser(req, f);
        JsonObject a = req.store().find("attempts", "id", f.getOrDefault("attempt_id", ""));
        return user == null || a == null || !text(a, "user_id").equals(text(user, "user_id")) ? null : a;
    }

    /** One question per page (0-based). */
    private static StubServer.Reply viewQuiz(StubServer.Req req) {
        Map<String, String> f = form(req);
        JsonObject a = attempt(req, f);
        if (a == null || !"inprogress".equals(text(a, "state"))) {
            return json(obj("message", "Attempt tidak dapat dibuka", "data", new JsonArray()));
        }
        JsonArray questions = req.store().find("quizzes", "id", text(a, "quiz_id")).getAsJsonArray("questions");
        int page = num(f, "page");
        if (page < 0 || page >= questions.size()) {
            return json(obj("message", "Halaman tidak ditemukan", "data", new JsonArray()));
        }
        JsonObject q = questions.get(page).getAsJsonObject();
        String slot = text(q, "slot");
        boolean answered = a.getAsJsonObject("answers").has(slot);
        return json(obj("message", "", "data", arr(obj("attempt", obj("uniqueid", a.get("uniqueid")),
                "questions", arr(obj("slot", q.get("slot"), "type", q.get("type"), "html", q.get("html"),
                        "sequencecheck", answered ? 2 : 1, "flagged", a.getAsJsonArray("flagged").contains(q.get("slot")),
                        "status", answered ? "Answer saved" : "Not yet answered"))))));
    }

    /** Saves the page's answer and flag, or (is_finish_attempt) closes the attempt and grades it. */
    private static StubServer.Reply processAttempt(StubServer.Req req) {
        Map<String, String> f = form(req);
        JsonObject a = attempt(req, f);
        if (a == null || !"inprogress".equals(text(a, "state"))) {
            return json(obj("message", "Attempt tidak dapat diproses", "data", null));
        }
        if ("true".equals(f.get("is_finish_attempt"))) {
            a.addProperty("state", "finished");
            a.addProperty("timefinish", System.currentTimeMillis() / 1000);
            return json(obj("message", "Kuis selesai", "data", obj("state", "finished")));
        }
        String slot = f.getOrDefault("slot", "");
        if (!f.getOrDefault("answer", "").isEmpty() && !"-1".equals(f.get("answer"))) {
            a.getAsJsonObject("answers").addProperty(slot, f.get("answer"));
        }
        JsonArray flagged = a.getAsJsonArray("flagged");
        flagged.remove(new JsonPrimitive(Integer.parseInt(slot)));
        if ("1".equals(f.get("flagged"))) flagged.add(Integer.parseInt(slot));
        return json(obj("message", "Jawaban disimpan", "data", obj("state", "inprogress")));
    }

    private static int correct(JsonObject quiz, JsonObject attempt) {
        int right = 0;
        for (JsonElement e : quiz.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonElement answer = attempt.getAsJsonObject("answers").get(text(q, "slot"));
            if (answer != null && answer.getAsString().equalsIgnoreCase(text(q, "correct"))) right++;
        }
        return right;
    }

    private static double grade(JsonObject quiz, JsonObject attempt) {
        return correct(quiz, attempt) * quiz.get("grade").getAsDouble() / quiz.getAsJsonArray("questions").size();
    }

    private static StubServer.Reply review(StubServer.Req req) {
        Map<String, String> f = form(req);
        JsonObject a = attempt(req, f);
        if (a == null || !"finished".equals(text(a, "state"))) {
            return json(obj("error", true, "message", "Review belum tersedia", "data", new JsonArray()));
        }
        JsonObject q = req.store().find("quizzes", "id", text(a, "quiz_id"));
        int total = q.getAsJsonArray("questions").size();
        int answered = a.getAsJsonObject("answers").size();
        int right = correct(q, a);
        JsonArray reviews = new JsonArray();
        for (JsonElement e : q.getAsJsonArray("questions")) reviews.add(obj("html", e.getAsJsonObject().get("html")));
        DateTimeFormatter fmt = DateTimeFormatter.ofPattern("EEEE, dd MMMM yyyy, HH:mm", Locale.ENGLISH);
        long used = a.get("timefinish").getAsLong() - a.get("timestart").getAsLong();
        return json(obj("error", false, "message", "", "data", arr(obj("quiz_name", q.get("name"),
                "grade", grade(q, a), "grade_out_of", text(q, "grade"), "state", "Finished",
                "jumlah_benar", right, "jumlah_salah", answered - right, "jumlah_dilewati", total - answered,
                "time_used", (used / 60) + " mins " + (used % 60) + " secs", "mark", right + "/" + total,
                "started_on", fmt.format(time(a.get("timestart").getAsLong())),
                "finish_on", fmt.format(time(a.get("timefinish").getAsLong())), "questions", reviews))));
    }

    private static LocalDateTime time(long seconds) {
        return LocalDateTime.ofEpochSecond(seconds, 0, java.time.ZoneId.systemDefault().getRules()
                .getOffset(java.time.Instant.ofEpochSecond(seconds)));
    }

    private static StubServer.Reply summary(StubServer.Req req) {
        Map<String, String> f = form(req);
        JsonObject user = tokenUser(req, f);
        if (user == null) return invalidToken();
        JsonObject q = req.store().find("quizzes", "id", f.getOrDefault("quiz_id", ""));
        if (q == null) return json(obj("message", "Kuis tidak ditemukan", "data", new JsonArray()));
        JsonArray previous = new JsonArray();
        Double highest = null;
        for (JsonObject a : where(req.store(), "attempts", "quiz_id", text(q, "id"), "user_id", text(user, "user_id"))) {
            if (!"finished".equals(text(a, "state"))) continue;
            double grade = grade(q, a);
            highest = highest == null ? grade : Math.max(highest, grade);
            previous.add(obj("id", a.get("id"), "attempt", a.get("attempt"), "state", "Finished",
                    "mark", (double) correct(q, a), "grade", grade));
        }
        return json(obj("message", "", "data", arr(obj("title", q.get("name"), "intro", q.get("intro"),
                "summary_previous_attempt", previous, "highest_grade", highest,
                "password_required", !text(q, "password").isEmpty(),
                "time_limit", q.get("timelimit").getAsInt() / 60 + " mins", "grademethod", q.get("grademethod"),
                "grade", q.get("grade"), "mark", (double) q.getAsJsonArray("questions").size()))));
    }

    // ---- assignment ----

    /** The user's submission of an assignment; a new one is opened on first view. */
    private static JsonObject submission(Store store, JsonObject assignment, JsonObject user) {
        List<JsonObject> found = where(store, "submissions", "assignment_id", text(assignment, "id"),
                "user_id", text(user, "user_id"));
        if (!found.isEmpty()) return found.get(0);
        return store.add("submissions", obj("assignment_id", assignment.get("id"), "user_id", user.get("user_id"),
                "status", "new", "text", "", "files", new JsonArray(), "lastmodified", 0, "locked", false));
    }

    private static StubServer.Reply assignment(StubServer.Req req) {
        Map<String, String> f = form(req);
        JsonObject user = tokenUser(req, f);
        if (user == null) return invalidToken();
        JsonObject as = req.store().find("assignments", "id", f.getOrDefault("assignment_id", ""));
        if (as == null) return json(obj("message", "Tugas tidak ditemukan", "data", new JsonArray()));
        JsonObject sub = submission(req.store(), as, user);
        List<JsonObject> comments = where(req.store(), "assignmentComments", "submission_id", text(sub, "id"));
        long left = as.get("duedate").getAsLong() - System.currentTimeMillis() / 1000;
        JsonObject out = obj("cmid", as.get("cmid"), "intro", as.get("intro"), "introfiles", as.get("introfiles"),
                "duedate", as.get("duedate"), "configs", as.get("configs"),
                "submission", obj("id", sub.get("id"), "status", sub.get("status"), "totalcomments", comments.size(),
                        "timeremaining", left > 0 ? (left / 86400) + " hari " + (left % 86400 / 3600) + " jam" : "Lewat batas waktu",
                        "lastmodified", sub.get("lastmodified"), "submissionfiles", sub.get("files"),
                        "graded", sub.has("feedback"), "comments", Store.array(comments), "text_daring", sub.get("text"),
                        "locked", sub.get("locked")),
                "feedback", sub.has("feedback") ? sub.get("feedback") : JsonNull.INSTANCE);
        return json(obj("message", "", "data", arr(out)));
    }

    private static StubServer.Reply assignmentComments(StubServer.Req req) {
        Map<String, String> f = form(req);
        if (tokenUser(req, f) == null) return invalidToken();
        return json(obj("data", Store.array(where(req.store(), "assignmentComments", "submission_id", f.get("submission_id")))));
    }

    private static StubServer.Reply addAssignmentComment(StubServer.Req req) {
        Map<String, String> f = form(req);
        JsonObject user = tokenUser(req, f);
        if (user == null) return invalidToken();
        if (req.store().find("submissions", "id", f.getOrDefault("submission_id", "")) == null) {
            return StubServer.Reply.json(404, StubServer.error("Submission tidak ditemukan"));
        }
        req.store().add("assignmentComments", comment(user, f.get("content"), "submission_id", num(f, "submission_id")));
        return json(obj("message", "Komentar berhasil ditambahkan"));
    }

    private static JsonObject comment(JsonObject user, String content, String key, int value) {
        return obj(key, value, "userid", user.get("user_id"), "fullname", user.get("fullname"),
                "avatar", FILES + "lms-image/avatar.png", "content", content,
                "timecreated", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm", Locale.ENGLISH)));
    }

    /** A draft file of the user for a module (item_id = cmid), base64 content; kept until the submission is saved. */
    private static StubServer.Reply uploadFile(StubServer.Req req) {
        Map<String, String> f = form(req);
        byte[] content = Base64.getMimeDecoder().decode(f.getOrDefault("file_content", ""));
        if (content.length == 0 || f.getOrDefault("file_name", "").isEmpty()) {
            return StubServer.Reply.json(400, StubServer.error("File kosong"));
        }
        JsonObject draft = req.store().add("draftFiles", obj("item_id", num(f, "item_id"), "user_id", num(f, "instance_id"),
                "filename", f.get("file_name"), "filesize", content.length, "timemodified", System.currentTimeMillis() / 1000));
        String blob = "lms-upload-" + draft.get("id").getAsString();
        req.store().putBlob(blob, content);
        draft.addProperty("fileurl", FILES + blob + "/" + f.get("file_name"));
        return json(obj("message", "File berhasil diunggah", "data", arr(draft)));
    }

    /** assignment_id, item_id (submission), text, file_context_id (cmid), token: takes in the draft files. */
    private static StubServer.Reply saveSubmission(StubServer.Req req) {
        Map<String, String> f = form(req);
        JsonObject user = tokenUser(req, f);
        if (user == null) return invalidToken();
        JsonObject sub = req.store().find("submissions", "id", f.getOrDefault("item_id", ""));
        if (sub == null || !text(sub, "user_id").equals(text(user, "user_id"))) {
            return json(obj("error", true, "message", "Submission tidak ditemukan"));
        }
        if (sub.get("locked").getAsBoolean()) {
            return json(obj("error", true, "message", "Submission sudah dikunci"));
        }
        for (JsonObject d : where(req.store(), "draftFiles", "item_id", f.get("file_context_id"), "user_id", text(user, "user_id"))) {
            if (!d.has("taken")) {
                sub.getAsJsonArray("files").add(obj("filename", d.get("filename"), "filesize", d.get("filesize"),
                        "timemodified", d.get("timemodified"), "fileurl", d.get("fileurl")));
                d.addProperty("taken", true);
            }
        }
        sub.addProperty("text", f.getOrDefault("text", ""));
        boolean empty = text(sub, "text").isEmpty() && sub.getAsJsonArray("files").size() == 0;
        sub.addProperty("status", empty ? "new" : "submitted");
        sub.addProperty("lastmodified", System.currentTimeMillis() / 1000);
        return json(obj("error", false, "message", "Submission berhasil disimpan"));
    }

    private static JsonObject userSubmission(StubServer.Req req, Map<String, String> f) {
        JsonObject as = req.store().find("assignments", "cmid", f.getOrDefault("cmid", ""));
        List<JsonObject> subs = as == null ? new ArrayList<>()
                : where(req.store(), "submissions", "assignment_id", text(as, "id"), "user_id", f.get("user_id"));
        return subs.isEmpty() ? null : subs.get(0);
    }

    private static StubServer.Reply deleteFile(StubServer.Req req) {
        Map<String, String> f = form(req);
        JsonObject sub = userSubmission(req, f);
        if (sub != null) {
            for (JsonElement file : sub.getAsJsonArray("files")) {
                if (text(file.getAsJsonObject(), "fileurl").equals(f.get("file_url"))) {
                    sub.getAsJsonArray("files").remove(file);
                    return json(obj("message", "File berhasil dihapus"));
                }
            }
        }
        return StubServer.Reply.json(404, StubServer.error("File tidak ditemukan"));
    }

    private static StubServer.Reply deleteSubmission(StubServer.Req req) {
        Map<String, String> f = form(req);
        JsonObject sub = userSubmission(req, f);
        if (sub == null || !text(sub, "id").equals(f.get("submission_id")) || sub.get("locked").getAsBoolean()) {
            return json(obj("error", true, "message", "Submission tidak dapat dihapus"));
        }
        sub.addProperty("text", "");
        sub.add("files", new JsonArray());
        sub.addProperty("status", "new");
        return json(obj("error", false, "message", "Submission berhasil dihapus"));
    }

    // ---- events ----

    private static LocalDate eventDate(JsonObject e, String field) {
        return LocalDate.parse(text(e, field), EVENT_DATE);
    }

    /** Registrations that hold a seat (waiting or approved). */
    private static List<JsonObject> seats(Store store, String eventId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : where(store, "registrations", "erp_event_id", eventId)) {
            if (r.get("erp_status").getAsInt() <= 1) out.add(r);
        }
        return out;
    }

    private static final String[] STATUS = {"Menunggu Persetujuan", "Disetujui", "Ditolak", "Batal"};

    private static JsonObject event(Store store, JsonObject e, String userId) {
        JsonObject out = e.deepCopy();
        List<JsonObject> seats = seats(store, text(e, "event_id"));
        out.addProperty("registered", seats.size());
        out.addProperty("date_now", LocalDateTime.now().format(NOW));
        JsonArray approved = new JsonArray();
        String regStatus = "";
        for (JsonObject r : seats) {
            JsonObject u = store.find("sintesisUsers", "user_id", text(r, "erp_user_id"));
            if (r.get("erp_status").getAsInt() == 1) {
                approved.add(obj("user_username", u.get("username"), "user_firstname", u.get("fullname"),
                        "user_lastname", "", "company_name", u.get("perusahaan")));
            }
            if (text(r, "erp_user_id").equals(userId)) regStatus = STATUS[r.get("erp_status").getAsInt()];
        }
        out.addProperty("reg_status", regStatus);
        out.add("approved_user", approved);
        return out;
    }

    private static StubServer.Reply eventsOfMonth(StubServer.Req req) {
        Map<String, String> f = form(req);
        YearMonth month = YearMonth.of(num(f, "year"), num(f, "month"));
        JsonArray out = new JsonArray();
        for (JsonObject e : req.store().list("events")) {
            if (!eventDate(e, "event_date_start").isAfter(month.atEndOfMonth())
                    && !eventDate(e, "event_date_end").isBefore(month.atDay(1))) {
                out.add(event(req.store(), e, f.get("user_id")));
            }
        }
        return json(obj("error", false, "message", "", "data", arr(out)));
    }

    private static StubServer.Reply eventDetail(StubServer.Req req) {
        JsonObject e = req.store().find("events", "event_id", form(req).getOrDefault("event_id", ""));
        if (e == null) return StubServer.Reply.json(404, StubServer.error("Event tidak ditemukan"));
        return json(obj("error", false, "message", "", "data", arr(arr(event(req.store(), e, null)))));
    }

    private static JsonObject userOf(StubServer.Req req) {
        return req.store().find("sintesisUsers", "user_id", form(req).getOrDefault("userid", ""));
    }

    private static JsonObject person(JsonObject u) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"user_id", "username", "fullname", "perusahaan", "divisi", "departemen", "jabatan"}) {
            out.add(k, u.get(k));
        }
        return out;
    }

    private static StubServer.Reply defaultApproval(StubServer.Req req) {
        JsonObject user = userOf(req);
        JsonObject approver = user == null || !user.has("approver") ? null
                : req.store().find("sintesisUsers", "user_id", text(user, "approver"));
        return approver == null ? json(obj("error", true, "message", "Approver belum diatur", "data", null))
                : json(obj("error", false, "message", "", "data", person(approver)));
    }

    /** Users whose name or SID holds the keyword: internal ones (false), external ones (true) or both (null). */
    private static StubServer.Reply users(StubServer.Req req, Boolean external) {
        Map<String, String> f = form(req);
        String keyword = f.getOrDefault("keyword", "").toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonObject u : req.store().list("sintesisUsers")) {
            if (external != null && external != flag(u, "external")) continue;
            if (text(u, "user_id").equals(f.get("userid"))) continue;
            if (text(u, "fullname").toLowerCase().contains(keyword) || text(u, "username").toLowerCase().contains(keyword)) {
                out.add(person(u));
            }
        }
        return json(obj("error", out.size() == 0, "message", out.size() == 0 ? "User tidak ditemukan" : "", "data", out));
    }

    /**
     * Multipart: event_id, user_id (who registers), approval_1, peserta[i][user_id], peserta[i][quiz_id][j] or
     * peserta[i][grade], files peserta[i][file][]. One registration per participant, waiting for approval.
     */
    private static StubServer.Reply join(StubServer.Req req) {
        Map<String, List<Part>> parts = multipart(req);
        String eventId = value(parts, "event_id");
        JsonObject e = req.store().find("events", "event_id", eventId == null ? "" : eventId);
        if (e == null) return StubServer.Reply.json(404, StubServer.error("Event tidak ditemukan"));
        if (eventDate(e, "event_date_start").isBefore(LocalDate.now())) {
            return StubServer.Reply.json(400, StubServer.error("Pendaftaran event sudah ditutup"));
        }
        List<String> people = new ArrayList<>();
        for (int i = 0; value(parts, "peserta[" + i + "][user_id]") != null; i++) {
            String id = value(parts, "peserta[" + i + "][user_id]");
            for (JsonObject r : seats(req.store(), eventId)) {
                if (text(r, "erp_user_id").equals(id)) {
                    return StubServer.Reply.json(400, StubServer.error("Peserta sudah terdaftar di event ini"));
                }
            }
            people.add(id);
        }
        if (people.isEmpty()) return StubServer.Reply.json(400, StubServer.error("Peserta harus diisi"));
        if (e.get("event_type").getAsInt() == 0
                && seats(req.store(), eventId).size() + people.size() > e.get("event_max_seat").getAsInt()) {
            return StubServer.Reply.json(400, StubServer.error("Kuota peserta tidak mencukupi"));
        }
        JsonObject first = null;
        for (int i = 0; i < people.size(); i++) {
            String key = "peserta[" + i + "]";
            JsonArray quizzes = new JsonArray();
            for (int j = 0; value(parts, key + "[quiz_id][" + j + "]") != null; j++) {
                quizzes.add(Integer.parseInt(value(parts, key + "[quiz_id][" + j + "]")));
            }
            JsonArray files = new JsonArray();
            JsonObject r = req.store().add("registrations", obj("erp_event_id", Integer.parseInt(eventId),
                    "erp_user_id", Integer.parseInt(people.get(i)), "erp_register_by_user_id", value(parts, "user_id"),
                    "erp_reg_timestamp", System.currentTimeMillis() / 1000, "erp_status", 0, "erp_status_1", 0,
                    "erp_approval_1", value(parts, "approval_1") == null ? null : Integer.parseInt(value(parts, "approval_1")),
                    "quiz_ids", quizzes, "grade", value(parts, key + "[grade]"), "files", files,
                    "register_date", LocalDate.now().format(EVENT_DATE)));
            for (Part p : parts.getOrDefault(key + "[file][]", new ArrayList<>())) {
                String blob = "lms-erp-" + r.get("id").getAsString() + "-" + files.size();
                req.store().putBlob(blob, p.content);
                files.add(obj("filename", p.filename, "fileurl", FILES + blob + "/" + p.filename));
            }
            r.add("erp_id", r.get("id"));
            if (first == null) first = r;
        }
        return json(obj("error", false, "message", "Pendaftaran berhasil, menunggu persetujuan", "data",
                obj("erp_id", first.get("erp_id"), "erp_event_id", eventId, "erp_user_id", first.get("erp_user_id"),
                        "erp_register_by_user_id", value(parts, "user_id"), "erp_status", 0)));
    }

    /** The registrations the user takes part in or made, newest first, ten a page (page from 1). */
    private static StubServer.Reply myEvents(StubServer.Req req) {
        Map<String, String> f = form(req);
        String userId = f.getOrDefault("user_id", "");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : req.store().list("registrations")) {
            if (text(r, "erp_user_id").equals(userId) || userId.equals(text(r, "erp_register_by_user_id"))) mine.add(0, r);
        }
        int page = Math.max(1, num(f, "page"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(mine.size(), page * 10); i++) {
            JsonObject r = mine.get(i);
            JsonObject e = req.store().find("events", "event_id", text(r, "erp_event_id"));
            JsonObject u = req.store().find("sintesisUsers", "user_id", text(r, "erp_user_id"));
            JsonObject by = req.store().find("sintesisUsers", "user_id", text(r, "erp_register_by_user_id"));
            JsonObject approver = r.get("erp_approval_1").isJsonNull() ? null
                    : req.store().find("sintesisUsers", "user_id", text(r, "erp_approval_1"));
            StringBuilder quizNames = new StringBuilder();
            for (JsonElement q : r.getAsJsonArray("quiz_ids")) {
                JsonObject quiz = req.store().find("eventQuizzes", "id", q.getAsString());
                if (quiz != null) quizNames.append(quizNames.length() == 0 ? "" : "<br>").append(text(quiz, "name"));
            }
            out.add(obj("erp_id", r.get("erp_id"), "erp_user_id", r.get("erp_user_id"), "erp_status", r.get("erp_status"),
                    "erp_status_1", r.get("erp_status_1"), "event_id", e.get("event_id"), "event_name", e.get("course_title"),
                    "event_type", e.get("event_type"), "event_date_start", e.get("event_date_start"),
                    "event_date_end", e.get("event_date_end"), "event_time_start", e.get("event_time_start"),
                    "event_time_end", e.get("event_time_end"), "date_now", LocalDateTime.now().format(NOW),
                    "register_by", by == null ? null : by.get("fullname"), "register_date", r.get("register_date"),
                    "participant_name", u.get("fullname"), "notes", r.has("notes") ? r.get("notes") : null,
                    "quiz_name", quizNames.length() == 0 ? null : quizNames.toString(), "message", null,
                    "document_url", r.has("document_url") ? r.get("document_url") : null,
                    "approval_status", approver == null ? null : obj("approval1", obj("name", approver.get("fullname"),
                            "status", STATUS[r.get("erp_status").getAsInt()]))));
        }
        return json(obj("error", false, "message", mine.isEmpty() ? "Belum ada event yang diikuti" : "",
                "data", obj("events", out, "totalevents", mine.size())));
    }

    /** erp_id, user_id: a registration still waiting for approval is cancelled. */
    private static StubServer.Reply cancelEvent(StubServer.Req req) {
        Map<String, String> f = form(req);
        JsonObject r = req.store().find("registrations", "erp_id", f.getOrDefault("erp_id", ""));
        if (r == null || !text(r, "erp_user_id").equals(f.get("user_id"))) {
            return StubServer.Reply.json(404, StubServer.error("Pendaftaran tidak ditemukan"));
        }
        if (r.get("erp_status").getAsInt() != 0) {
            return StubServer.Reply.json(400, StubServer.error("Pendaftaran tidak dapat dibatalkan"));
        }
        r.addProperty("erp_status", 3);
        return json(obj("error", false, "message", "Pendaftaran berhasil dibatalkan", "data",
                obj("erp_id", r.get("erp_id"), "erp_event_id", r.get("erp_event_id"), "erp_user_id", r.get("erp_user_id"),
                        "erp_status", "3")));
    }

    // ---- news ----

    private static final int NEWS_PAGE = 5;

    /** The news, newest first, five a page (page from 0). */
    private static StubServer.Reply news(StubServer.Req req) {
        List<JsonObject> all = newest(req.store());
        int page = Math.max(0, num(form(req), "page"));
        JsonArray out = new JsonArray();
        for (int i = page * NEWS_PAGE; i < Math.min(all.size(), (page + 1) * NEWS_PAGE); i++) out.add(all.get(i));
        return json(obj("error", false, "data", obj("entries", out, "totalentries", all.size())));
    }

    private static List<JsonObject> newest(Store store) {
        List<JsonObject> all = store.list("news");
        all.sort((a, b) -> Long.compare(b.get("timecreated").getAsLong(), a.get("timecreated").getAsLong()));
        return all;
    }

    private static StubServer.Reply newsByTag(StubServer.Req req) {
        String tag = form(req).getOrDefault("tag", "");
        JsonArray out = new JsonArray();
        for (JsonObject n : newest(req.store())) {
            for (JsonElement t : n.getAsJsonArray("tags")) {
                if (tag.equalsIgnoreCase(text(t.getAsJsonObject(), "rawname"))) {
                    out.add(n);
                    break;
                }
            }
        }
        return json(obj("error", false, "data", obj("entries", out, "totalentries", out.size())));
    }

    private static StubServer.Reply newsDetail(StubServer.Req req) {
        JsonObject n = req.store().find("news", "id", form(req).getOrDefault("news_id", ""));
        if (n == null) return StubServer.Reply.json(404, StubServer.error("Berita tidak ditemukan"));
        return json(obj("error", false, "data", obj("entries", arr(n), "totalentries", 1)));
    }

    private static StubServer.Reply newsComments(StubServer.Req req) {
        return json(obj("error", false, "data", obj("comments",
                Store.array(where(req.store(), "newsComments", "news_id", form(req).get("news_id"))))));
    }

    private static StubServer.Reply addNewsComment(StubServer.Req req) {
        Map<String, String> f = form(req);
        JsonObject user = req.store().find("sintesisUsers", "user_id", f.getOrDefault("user_id", ""));
        if (req.store().find("news", "id", f.getOrDefault("news_id", "")) == null || user == null) {
            return json(obj("error", true, "message", "Komentar tidak dapat disimpan"));
        }
        if (f.getOrDefault("content", "").trim().isEmpty()) {
            return json(obj("error", true, "message", "Komentar kosong"));
        }
        req.store().add("newsComments", comment(user, f.get("content"), "news_id", num(f, "news_id")));
        return json(obj("error", false, "message", "Komentar berhasil ditambahkan"));
    }

    private static StubServer.Reply remove(StubServer.Req req, String collection, String key, String message) {
        JsonObject o = req.store().find(collection, "id", form(req).getOrDefault(key, ""));
        if (o == null) return json(obj("error", true, "message", "Komentar tidak ditemukan"));
        req.store().remove(collection, o);
        return json(obj("error", false, "message", message));
    }

    // ---- helpers ----

    private static StubServer.Reply json(JsonObject o) {
        return StubServer.Reply.json(200, o);
    }

    /** Query parameters and url-encoded form fields together. */
    private static Map<String, String> form(StubServer.Req req) {
        Map<String, String> out = new LinkedHashMap<>(req.query);
        String type = req.header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded") && req.body.length > 0) {
            for (String pair : new String(req.body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    /** One part of a multipart body. */
    private static final class Part {
        String filename;
        byte[] content;
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, List<Part>> multipart(StubServer.Req req) {
        Map<String, List<Part>> out = new HashMap<>();
        String type = String.valueOf(req.header("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) return out;
        byte[] boundary = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = req.body;
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            p.filename = attribute(headers, "filename");
            out.computeIfAbsent(name, k -> new ArrayList<>()).add(p);
            pos = next;
        }
        return out;
    }

    private static String attribute(String headers, String name) {
        int i = headers.indexOf(" " + name + "=\"");
        if (i < 0) i = headers.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int start = i + name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static String value(Map<String, List<Part>> parts, String name) {
        List<Part> p = parts.get(name);
        return p == null ? null : new String(p.get(0).content, StandardCharsets.UTF_8);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** The records whose fields (given as name, value pairs) read as the values. */
    private static List<JsonObject> where(Store store, String collection, String... fieldValues) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.list(collection)) {
            boolean keep = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                keep &= fieldValues[i + 1] != null && fieldValues[i + 1].equals(text(o, fieldValues[i]));
            }
            if (keep) out.add(o);
        }
        return out;
    }

    private static int num(Map<String, String> f, String key) {
        try {
            return Integer.parseInt(f.getOrDefault(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean flag(JsonObject o, String field) {
        return o != null && o.has(field) && o.get(field).getAsBoolean();
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A JSON object from name, value pairs (values: JSON elements, strings, numbers, booleans or null). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }
}
