package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in endpoints of the Home screen and Main (HomePresenter, MainActivity): the employee by id
 * (RestService.getDataEmployee), the SID employee info with company, position, assignments and dedicated site
 * (SidService.getDataEmployeeInfo), the active assignments (SidService.getAssignments), the daily
 * "open_application" action (RestService.makeDailyPoint, stored per user and day), the helpdesk link
 * (RestService.getDataHelpdesk, from the config collection) and the survey pop-up (SidService.getSurveyByEmployeeId:
 * the surveys of the employee's company that run today).
 * Collections: employeeAssignments {employee {sidCode}, site {id}, isActive, isDedicated, ...}, gameActions,
 * surveys {idPerusahaan, tanggalMulai, tanggalSelesai, isAlways, isLock, master {id, name, imageId}}, config;
 * employees, companies, sites of the start area; sidProfiles (the structural and functional positions).
 */
final class HomeArea {

    private static final String SERVICE = "service.example";

    private HomeArea() {
    }

    static void register(StubServer s) {
        s.on(SERVICE, "GET", "/beats/karyawan/{id}", req -> {
            if (req.user() == null) return unauthorized();
            JsonObject e = req.store().find("employees", "id", req.param("id"));
            if (e == null) return StubServer.Reply.json(404, StubServer.error("no employee " + req.param("id")));
            JsonObject out = new JsonObject();
            out.add("id", e.get("id"));
            out.add("kode", e.get("sid"));
            out.add("nama", e.get("name"));
            out.add("nik", e.get("code"));
            out.add("companyId", e.get("companyId"));
            return StubServer.Reply.json(200, out);
        });
        s.on(SERVICE, "GET", "/sid2/employeeInfo/bySid/{sid}", HomeArea::employeeInfo);
        s.on(SERVICE, "GET", "/sid2/api/assignment", req -> req.user() == null ? unauthorized()
                : StubServer.Reply.json(200, assignments(req.store(), req.store().where("employeeAssignments", req.query))));
        s.on(SERVICE, "POST", "/beats2/game/action/execute", HomeArea::executeAction);
        s.on(SERVICE, "GET", "/beats2/config/URL_WA_HLPDSK", req -> {
            JsonObject config = req.store().find("config", "key", "URL_WA_HLPDSK");
            return config == null ? StubServer.Reply.json(404, StubServer.error("no config URL_WA_HLPDSK"))
                    : StubServer.Reply.json(200, config);
        });
        s.on(SERVICE, "GET", "/sid2/api/SurveyRegister/getSurvey", HomeArea::surveys);
    }

    /** DataEmployeeInfo: {employee: {..., company, functionalPosition, assignments}, dedicatedSite}. */
    private static StubServer.Reply employeeInfo(StubServer.Req req) {
        if (req.user() == null) return unauthorized();
        Store store = req.store();
        JsonObject e = store.find("employees", "sid", req.param("sid"));
        if (e == null) return StubServer.Reply.json(404, StubServer.error("no employee " + req.param("sid")));
        JsonObject employee = new JsonObject();
        employee.add("id", e.get("id"));
        employee.add("code", e.get("code"));
        employee.add("sidCode", e.get("sid"));
        employee.add("name", e.get("name"));
        employee.add("email", e.get("email"));
        employee.add("phone", e.get("phone"));
        employee.add("isMarine", e.has("isMarine") ? e.get("isMarine") : null);
        JsonObject company = store.find("companies", "id", text(e, "companyId"));
        if (company != null) {
            JsonObject c = new JsonObject();
            c.add("id", company.get("id"));
            c.add("name", company.get("name"));
            c.add("companyCode", company.get("code"));
            employee.add("company", c);
        }
        if (e.has("position")) {
            JsonObject p = new JsonObject();
            p.add("name", e.get("position"));
            employee.add("functionalPosition", p);
        }
        JsonObject profile = store.find("sidProfiles", "sidCode", text(e, "sid"));   // the SID positions
        for (String[] position : new String[][]{{"structuralPosition", "jabatanStruktural"}, {"functionalPosition", "jabatanFungsional"}}) {
            if (profile != null && profile.has(position[1]) && !employee.has(position[0])) {
                JsonObject p = new JsonObject();
                p.add("name", profile.get(position[1]));
                employee.add(position[0], p);
            }
        }
        java.util.Map<String, String> mine = new java.util.HashMap<>();
        mine.put("filter[employee.sidCode]", text(e, "sid"));
        employee.add("assignments", assignments(store, store.where("employeeAssignments", mine)));
        JsonObject out = new JsonObject();
        out.add("employee", employee);
        out.add("dedicatedSite", site(store, text(e, "siteId")));
        return StubServer.Reply.json(200, out);
    }

    /** The assignments with their site answered whole. */
    private static JsonArray assignments(Store store, List<JsonObject> records) {
        JsonArray out = new JsonArray();
        for (JsonObject a : records) {
            JsonObject copy = a.deepCopy();
            copy.remove("employee");
            copy.add("site", site(store, text(Store.get(a, "site.id"))));
            out.add(copy);
        }
        return out;
    }

    /** A site as SID answers it (v2.sid.Site): id, name, shortName, isActive. */
    private static JsonElement site(Store store, String id) {
        JsonObject s = store.find("sites", "id", id);
        if (s == null) return null;
        JsonObject out = new JsonObject();
        out.add("id", s.get("id"));
        out.add("name", s.get("name"));
        out.add("shortName", s.get("code"));
        out.addProperty("isActive", true);
        return out;
    }

    /** DataBodyDailyPoint {actionCode, username}: stores the action for the user and day; answers DataDailyPoint. */
    private static StubServer.Reply executeAction(StubServer.Req req) {
        if (req.user() == null) return unauthorized();
        JsonObject body = req.json().getAsJsonObject();
        String today = LocalDate.now().toString();
        boolean first = true;
        for (JsonObject a : req.store().list("gameActions")) {
            if (text(a, "username").equals(text(body, "username")) && text(a, "actionCode").equals(text(body, "actionCode"))
                    && text(a, "date").equals(today)) first = false;
        }
        JsonObject action = new JsonObject();
        action.add("username", body.get("username"));
        action.add("actionCode", body.get("actionCode"));
        action.addProperty("date", today);
        action.addProperty("firstOfDay", first);
        req.store().add("gameActions", action);
        JsonObject out = new JsonObject();
        out.addProperty("rewards", first ? body.get("actionCode").getAsString() : null);
        return StubServer.Reply.json(200, out);
    }

    /** ?employeeId=: the surveys of the employee's company that run today (or always). */
    private static StubServer.Reply surveys(StubServer.Req req) {
        if (req.user() == null) return unauthorized();
        JsonObject e = req.store().find("employees", "id", req.query.get("employeeId"));
        if (e == null) return StubServer.Reply.json(404, StubServer.error("no employee " + req.query.get("employeeId")));
        String today = LocalDate.now().toString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : req.store().list("surveys")) {
            boolean running = s.has("isAlways") && s.get("isAlways").getAsBoolean()
                    || text(s, "tanggalMulai").compareTo(today) <= 0 && today.compareTo(text(s, "tanggalSelesai")) <= 0;
            if (text(s, "idPerusahaan").equals(text(e, "companyId")) && running) out.add(s);
        }
        return StubServer.Reply.json(200, Store.array(out));
    }

    private static StubServer.Reply unauthorized() {
        return StubServer.Reply.json(401, StubServer.error("Unauthorized"));
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String text(JsonObject o, String field) {
        return o == null ? "" : text(o.get(field));
    }
}
