/*
 * Routes the stub server's profile, photo, ID card QR, account, logout, notification,
 * location-interval config and location-history requests to handlers that read and change records
 * in the request's Store. Each handler looks its records up by a path or query value, mostly the
 * SID, and joins them with employee or company records. It answers JSON or PNG bytes, and several
 * lookups answer 404 when a needed record is absent. The QR handler draws the matching SID code as
 * a 120×120 black-and-white PNG with ZXing. The account change answers 401 unless the server maps
 * the request's token to the same username.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Stand-in endpoints of the profile area: the SID profile parts (SidService karyawan/query, RfidApi documents,
 * karyawan/photo, the working permit check, the BeRecord register), the profile photo and the ID card QR images,
 * the account changes (RestService.changePassword/changeProfile) and the logout (deleteToken), the notifications
 * (getLatestNotification, readNotification), the location interval config (getConfig GEO_UNIT_TIME/GEO_TIME) and
 * the geo service's location history (BaseApiService.locationSend).
 * Collections: sidProfiles (per SID: positions, licenses, kompetensi/spesialis/mcu, photoFileId, sidCodePath),
 * workingPermits (per SID: messages and results), beRecordRegister, notifications, config, locationHistory;
 * users/employees/logins of the start area.
 */
final class ProfileArea {

    private ProfileArea() {
    }

    static void register(StubServer s) {
        s.on("service.example", "GET", "/sid/api/karyawan/query/{sid}", ProfileArea::sid);
        s.on("service.example", "GET", "/sid/api/RfidApi/getDataEmployeeBySidCode/{sid}", ProfileArea::documents);
        s.on("service.example", "GET", "/sid/api/karyawan/photo/{sid}", ProfileArea::photo);
        s.on("service.example", "GET", "/sid2/employee/permit/check/sid/{sid}", ProfileArea::permit);
        s.on("service.example", "GET", "/sid2/api/beRecordRegister",
                req -> StubServer.Reply.json(200, Store.array(req.store().where("beRecordRegister", req.query))));
        for (String host : new String[]{"profile-host.example", "hse.example", "app.example"}) {
            s.on(host, "GET", "/sid2/employeeInfo/photo/bySid/{sid}", ProfileArea::photoImage);
        }
        s.on("portal.example", "GET", "/beats2/file", ProfileArea::qr);

        s.on("service.example", "POST", "/beats/api/updateUserMobile/{username}", ProfileArea::updateUser);
        s.on("service.example", "GET", "/beats/api/removeTokenLogout/{token}", ProfileArea::removeToken);

        s.on("service.example", "GET", "/beats2/notification", ProfileArea::notifications);
        s.on("service.example", "PATCH", "/beats2/notification/read", ProfileArea::readNotification);

        for (String key : new String[]{"GEO_UNIT_TIME", "GEO_TIME"}) {
            s.on("service.example", "GET", "/beats2/config/" + key, req -> {
                JsonObject config = req.store().find("config", "key", key);
                return config == null ? StubServer.Reply.json(404, StubServer.error("no config " + key))
                        : StubServer.Reply.json(200, config);
            });
        }
        s.on("hseautomation.example", "POST", "/geo/locationHistory/locations", req -> {
            JsonObject history = req.store().add("locationHistory", req.json().getAsJsonObject());
            return StubServer.Reply.json(200, history);
        });
    }

    /** DataSid: the employee (name, company) joined with the SID profile record. */
    private static StubServer.Reply sid(StubServer.Req req) {
        Store store = req.store();
        JsonObject employee = store.find("employees", "sid", req.param("sid"));
        JsonObject profile = store.find("sidProfiles", "sidCode", req.param("sid"));
        if (employee == null || profile == null) {
            return StubServer.Reply.json(404, StubServer.error("no SID " + req.param("sid")));
        }
        JsonObject company = store.find("companies", "id", text(employee, "companyId"));
        JsonObject out = new JsonObject();
        out.add("id", employee.get("id"));
        out.addProperty("sidCode", text(employee, "sid"));
        out.add("nama", employee.get("name"));
        out.addProperty("namaPerusahaan", company == null ? null : text(company, "name"));
        for (String field : new String[]{"jabatanStruktural", "jabatanFungsional", "isBlacklisted", "licenses",
                "trackRecords", "dedicateSite", "sidCodePath"}) {
            out.add(field, profile.get(field));
        }
        return StubServer.Reply.json(200, out);
    }

    /** DataSIDNew: the SID's competences, external certifications and medical check-ups. */
    private static StubServer.Reply documents(StubServer.Req req) {
        JsonObject profile = req.store().find("sidProfiles", "sidCode", req.param("sid"));
        if (profile == null) return StubServer.Reply.json(404, StubServer.error("no SID " + req.param("sid")));
        JsonObject out = new JsonObject();
        for (String field : new String[]{"kompetensi", "spesialis", "mcu"}) {
            out.add(field, profile.has(field) ? profile.get(field) : new JsonArray());
        }
        return StubServer.Reply.json(200, out);
    }

    /** DataPhoto: the SID's photo file as base64. */
    private static StubServer.Reply photo(StubServer.Req req) {
        byte[] image = photoBytes(req);
        if (image == null) return StubServer.Reply.json(404, StubServer.error("no photo for " + req.param("sid")));
        JsonObject out = new JsonObject();
        out.addProperty("image", Base64.getEncoder().encodeToString(image));
        out.addProperty("deskripsi", "Foto " + req.param("sid"));
        out.addProperty("description", req.param("sid"));
        return StubServer.Reply.json(200, out);
    }

    private static StubServer.Reply photoImage(StubServer.Req req) {
        byte[] image = photoBytes(req);
        return image == null ? StubServer.Reply.json(404, StubServer.error("no photo for " + req.param("sid")))
                : StubServer.Reply.bytes(200, "image/png", image);
    }

    private static byte[] photoBytes(StubServer.Req req) {
        JsonObject profile = req.store().find("sidProfiles", "sidCode", req.param("sid"));
        return profile == null || !profile.has("photoFileId") ? null : req.store().blob(text(profile, "photoFileId"));
    }

    /** The ID card QR: a QR code of the SID whose sidCodePath ends in the requested path. */
    private static StubServer.Reply qr(StubServer.Req req) throws IOException {
        String path = req.query.get("path");
        for (JsonObject profile : req.store().list("sidProfiles")) {
            String codePath = text(profile, "sidCodePath");
            if (path != null && codePath != null && codePath.endsWith(path)) {
                try {
                    BitMatrix matrix = new QRCodeWriter().encode(text(profile, "sidCode"), BarcodeFormat.QR_CODE, 120, 120);
                    BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
                    for (int x = 0; x < matrix.getWidth(); x++) {
                        for (int y = 0; y < matrix.getHeight(); y++) {
                            image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                        }
                    }
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    ImageIO.write(image, "png", png);
                    return StubServer.Reply.bytes(200, "image/png", png.toByteArray());
                } catch (WriterException e) {
                    throw new IOException(e);
                }
            }
        }
        return StubServer.Reply.json(404, StubServer.error("no file " + path));
    }

    /**
     * DataWorkingPermit of the SID: the stored messages and results per working type; it is passed when every
     * result is passed.
     */
    private static StubServer.Reply permit(StubServer.Req req) {
        Store store = req.store();
        JsonObject permit = store.find("workingPermits", "sidCode", req.param("sid"));
        JsonObject employee = store.find("employees", "sid", req.param("sid"));
        if (permit == null || employee == null) {
            return StubServer.Reply.json(404, StubServer.error("no permit for " + req.param("sid")));
        }
        JsonObject out = permit.deepCopy();
        out.remove("sidCode");
        boolean passed = true;
        JsonArray results = permit.has("results") ? permit.getAsJsonArray("results") : new JsonArray();
        for (JsonElement result : results) {
            passed &= result.getAsJsonObject().get("passed").getAsBoolean();
        }
        out.addProperty("passed", passed);
        out.addProperty("alertType", passed ? "SUCCESS" : "DANGER");
        JsonObject who = new JsonObject();
        who.add("id", employee.get("id"));
        who.add("code", employee.get("code"));
        who.add("sidCode", employee.get("sid"));
        who.add("name", employee.get("name"));
        out.add("employee", who);
        return StubServer.Reply.json(200, out);
    }

    /**
     * One endpoint for the password change (DataAuth body with a password; answers status "1") and the profile
     * change (DataUser body with email and/or phone; answers the user).
     */
    private static StubServer.Reply updateUser(StubServer.Req req) {
        Store store = req.store();
        String username = req.param("username");
        JsonObject user = store.find("users", "username", username);
        JsonObject employee = store.find("employees", "sid", username);
        if (user == null || employee == null || !username.equals(req.server.userOf(req.token()))) {
            return StubServer.Reply.json(401, StubServer.error("not allowed for " + username));
        }
        JsonObject body = req.json().getAsJsonObject();
        if (text(body, "password") != null) {
            user.addProperty("password", text(body, "password"));
            JsonObject out = new JsonObject();
            out.addProperty("username", username);
            out.addProperty("status", "1");
            return StubServer.Reply.json(200, out);
        }
        for (String field : new String[]{"email", "phone"}) {
            if (text(body, field) != null) employee.addProperty(field, text(body, field));
        }
        JsonObject out = new JsonObject();
        out.add("employeeId", employee.get("id"));
        out.add("employeeName", employee.get("name"));
        out.addProperty("username", username);
        out.add("email", employee.get("email"));
        out.add("phone", employee.get("phone"));
        return StubServer.Reply.json(200, out);
    }

    /** Forgets the push token on every login that registered it; answers DataAuth. */
    private static StubServer.Reply removeToken(StubServer.Req req) {
        String token = req.param("token");
        String username = null;
        for (JsonObject login : req.store().list("logins")) {
            if (token.equals(text(login, "token"))) {
                login.add("token", null);
                login.addProperty("loggedOut", true);
                username = text(login, "username");
            }
        }
        if (username == null) return StubServer.Reply.json(404, StubServer.error("no token " + token));
        JsonObject out = new JsonObject();
        out.addProperty("username", username);
        out.addProperty("status", "1");
        return StubServer.Reply.json(200, out);
    }

    /** The user's notifications for the application, newest first. */
    private static StubServer.Reply notifications(StubServer.Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : req.store().list("notifications")) {
            if (String.valueOf(req.query.get("userId")).equals(text(n, "userId"))
                    && String.valueOf(req.query.get("application")).equals(text(n, "application"))) {
                out.add(0, n);
            }
        }
        return StubServer.Reply.json(200, Store.array(out));
    }

    /** Marks the notification read; answers DataCount with the number marked. */
    private static StubServer.Reply readNotification(StubServer.Req req) {
        JsonObject n = req.store().find("notifications", "id", String.valueOf(req.query.get("id")));
        int count = 0;
        if (n != null && !n.get("isRead").getAsBoolean()) {
            n.addProperty("isRead", true);
            count = 1;
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", count);
        return StubServer.Reply.json(200, out);
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
