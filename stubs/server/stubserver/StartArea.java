package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in endpoints of the start path: the splash images (RestService.getSplashScreen), the stored files behind
 * /beats2/file/{id} on the image hosts, and the login (RestService.userLogin), which checks the password and
 * answers the user with a token made for this login; the offline master database (DBRepository: checksum and
 * master.zip download on safety-portal.example, see {@link MasterDb}), for a signed-in token.
 * Collections: splashImage, files, users, employees, companies, menus, privileges, masterdb; logins (one per login).
 */
final class StartArea {

    /** Hosts whose /beats2/file/{id} URLs the app loads images and documents from. */
    private static final String[] FILE_HOSTS = {"hse.example", "hseautomation.example", "files.example",
            "app-server.example", "app.example", "photos.example", "portal.example", "docs.example", "uploads.example"};

    private StartArea() {
    }

    static void register(StubServer s) {
        s.on("service.example", "GET", "/beats2/api/splashImage",
                req -> StubServer.Reply.json(200, Store.array(req.store().where("splashImage", req.query))));

        for (String host : FILE_HOSTS) {
            s.on(host, "GET", "/beats2/file/{id}", req -> {
                byte[] content = req.store().blob(req.param("id"));
                if (content == null) return StubServer.Reply.json(404, StubServer.error("no file " + req.param("id")));
                JsonObject file = req.store().find("files", "id", req.param("id"));
                String type = file != null && file.has("contentType") ? file.get("contentType").getAsString() : "application/octet-stream";
                return StubServer.Reply.bytes(200, type, content);
            });
        }

        s.on("service.example", "POST", "/beats/api/mobile/login", StartArea::login);

        MasterDb master = new MasterDb(new File(System.getProperty("stubs.dir", "stubs"), "data/masterdb").getAbsoluteFile());
        s.on("safety-portal.example", "GET", "/offline/db/checksum", req -> req.user() == null ? unauthorized()
                : StubServer.Reply.bytes(200, "text/plain", master.checksum(req.store()).getBytes(StandardCharsets.UTF_8)));
        s.on("safety-portal.example", "GET", "/offline/db/download", req -> req.user() == null ? unauthorized()
                : StubServer.Reply.bytes(200, "application/zip", master.zip(req.store()))
                        .header("Content-Disposition", "attachment; filename=\"master.zip\""));
    }

    private static StubServer.Reply unauthorized() {
        return StubServer.Reply.json(401, StubServer.error("Unauthorized"));
    }

    /** Body DataAuth {username, password, token, appVersion}; answer DataUser, or 401. */
    private static StubServer.Reply login(StubServer.Req req) {
        Store store = req.store();
        JsonObject auth = req.json().getAsJsonObject();
        String username = text(auth, "username");
        JsonObject user = username == null ? null : store.find("users", "username", username);
        if (user == null || !text(user, "password").equals(text(auth, "password"))) {
            return StubServer.Reply.json(401, StubServer.error("Wrong username or password"));
        }
        JsonObject employee = store.find("employees", "sid", username);
        JsonObject company = store.find("companies", "id", text(employee, "companyId"));
        String jwt = req.server.newToken(username);

        JsonObject login = new JsonObject();
        login.addProperty("username", username);
        login.addProperty("token", text(auth, "token"));
        login.addProperty("appVersion", text(auth, "appVersion"));
        login.addProperty("jwtToken", jwt);
        store.add("logins", login);

        JsonObject out = new JsonObject();
        out.add("employeeId", employee.get("id"));
        out.add("employeeName", employee.get("name"));
        out.add("employeeCode", employee.get("code"));
        out.addProperty("username", username);
        out.add("email", employee.get("email"));
        out.add("phone", employee.get("phone"));
        out.addProperty("companyId", text(employee, "companyId"));
        out.addProperty("companyName", company == null ? null : text(company, "name"));
        out.addProperty("jwtToken", jwt);
        out.add("menus", pick(store, "menus", "labelName", user.getAsJsonArray("menus")));
        out.add("privileges", pick(store, "privileges", "code", user.getAsJsonArray("privileges")));
        return StubServer.Reply.json(200, out);
    }

    /** The records of a collection named by the keys, in the keys' order. */
    private static JsonArray pick(Store store, String collection, String field, JsonArray keys) {
        JsonArray out = new JsonArray();
        for (JsonElement key : keys) {
            JsonObject o = store.find(collection, field, key.getAsString());
            if (o != null) out.add(o);
        }
        return out;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
