package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in endpoints of the campaign and the points (gamification) areas.
 * Campaign on service.example (RestService): banners GET /beats2/api/campaignBanner, posts GET
 * /beats2/api/campaignContent and /getCampaignContent (countLike, countComment and isLiked for employeeId are
 * counted from the likes and comments), comments GET /getComment, POST /addComment and /addLike; the stored
 * files (images) at app.example/file/{id}, files.example/app/file/{id} and files.example/api/file/{id}.
 * Points on api.example (GamificationService): gameInventory, gameReward, gameLeaderboardHistoryItem,
 * game/leaderboard/getActiveLeaderboards (per active leaderboard its latest period); on service.example the My
 * Point banners GET /beats2/banner/getActive and the claim PATCH /beats2/game/reward/claim (the reward turns
 * claimed and its value is added to the user's inventory of that metric).
 * List answers honour filter[...] (see {@link Store#where}), sort (a field, "-" for descending), limit, offset,
 * expand (relations answered whole; others as their id) and include (only the named fields, dotted paths reach
 * into relations). A stored "user" {username} is answered as the user with its employee and company.
 * Collections: campaignBanner, campaignContent (status.name, employeeId = the submitter), campaignLike
 * {contentId, employeeId, isLike}, campaignComment {contentId, submitBy {id}, comment, type, commentDate},
 * gameInventory, gameReward, gameActiveLeaderboard, gameLeaderboardHistory, gameLeaderboardHistoryItem, banner.
 */
final class CampaignArea {

    private static final String SERVICE = "service.example";
    private static final String GAME = "api.example";
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private CampaignArea() {
    }

    static void register(StubServer s) {
        s.on(SERVICE, "GET", "/beats2/api/campaignBanner", req -> list(req, req.store().where("campaignBanner", req.query)));
        s.on(SERVICE, "GET", "/beats2/api/campaignContent", req -> list(req, contents(req, req.store().where("campaignContent", req.query))));
        s.on(SERVICE, "GET", "/beats2/api/campaignContent/getCampaignContent", req -> {
            Map<String, String> published = new HashMap<>();
            published.put("filter[status.name]", "AKTIF");
            return list(req, contents(req, req.store().where("campaignContent", published)));
        });
        s.on(SERVICE, "GET", "/beats2/api/campaignContent/getComment", CampaignArea::comments);
        s.on(SERVICE, "POST", "/beats2/api/campaignContent/addComment", CampaignArea::addComment);
        s.on(SERVICE, "POST", "/beats2/api/campaignContent/addLike", CampaignArea::addLike);
        String[][] images = {{"app.example", "/file/{id}"}, {"files.example", "/app/file/{id}"}, {"files.example", "/api/file/{id}"}};
        for (String[] image : images) {
            s.on(image[0], "GET", image[1], req -> {
                byte[] content = req.store().blob(req.param("id"));
                JsonObject file = req.store().find("files", "id", req.param("id"));
                return content == null ? StubServer.Reply.json(404, StubServer.error("no file " + req.param("id")))
                        : StubServer.Reply.bytes(200, text(file, "contentType"), content);
            });
        }

        s.on(GAME, "GET", "/beats2/api/gameInventory", req -> list(req, users(req, req.store().where("gameInventory", req.query))));
        s.on(GAME, "GET", "/beats2/api/gameReward", req -> list(req, users(req, req.store().where("gameReward", req.query))));
        s.on(GAME, "GET", "/beats2/api/gameLeaderboardHistoryItem",
                req -> list(req, users(req, req.store().where("gameLeaderboardHistoryItem", req.query))));
        s.on(GAME, "GET", "/beats2/game/leaderboard/getActiveLeaderboards", CampaignArea::activeLeaderboards);
        s.on(SERVICE, "GET", "/beats2/banner/getActive", req -> {
            if (req.user() == null) return unauthorized();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : req.store().list("banner")) {
                if (String.valueOf(req.query.get("bannerTypeCode")).equals(text(Store.get(b, "bannerType.code")))
                        && b.get("isActive").getAsBoolean()) out.add(b);
            }
            return StubServer.Reply.json(200, Store.array(out));
        });
        s.on(SERVICE, "PATCH", "/beats2/game/reward/claim", CampaignArea::claim);
    }

    /** The records, signed-in only, sorted, paged and shaped as the request asks. */
    private static StubServer.Reply list(StubServer.Req req, List<JsonObject> records) {
        if (req.user() == null) return unauthorized();
        List<String> sorts = values(req, "sort");
        Comparator<JsonObject> order = (a, b) -> 0;
        for (String sort : sorts) {
            String field = sort.replaceFirst("^[-+]", "");
            Comparator<JsonObject> by = (a, b) -> compare(Store.get(a, field), Store.get(b, field));
            order = order.thenComparing(sort.startsWith("-") ? by.reversed() : by);
        }
        records = new ArrayList<>(records);
        records.sort(order);
        int offset = req.query.containsKey("offset") ? Integer.parseInt(req.query.get("offset")) : 0;
        int limit = req.query.containsKey("limit") ? Integer.parseInt(req.query.get("limit")) : Integer.MAX_VALUE;
        Set<String> expand = new HashSet<>();
        for (String path : values(req, "expand")) {
            for (int i = path.indexOf('.'); i > 0; i = path.indexOf('.', i + 1)) expand.add(path.substring(0, i));
            expand.add(path);
        }
        Set<String> include = req.query.containsKey("include") ? new HashSet<>(values(req, "include")) : null;
        JsonArray out = new JsonArray();
        for (int i = offset; i < records.size() && i < (long) offset + limit; i++) {
            out.add(shape(records.get(i), "", expand, include));
        }
        return StubServer.Reply.json(200, out);
    }

    /** Every value of a query parameter, repeated or comma-separated. */
    private static List<String> values(StubServer.Req req, String key) {
        List<String> out = new ArrayList<>();
        for (String v : req.queryAll.getOrDefault(key, new ArrayList<>())) {
            for (String part : v.split(",")) if (!part.trim().isEmpty()) out.add(part.trim());
        }
        return out;
    }

    /**
     * A record as answered: plain fields (only those in include, when given); relations whole when expanded,
     * reduced to the fields include names inside them, or else to their id.
     */
    private static JsonElement shape(JsonElement value, String path, Set<String> expand, Set<String> include) {
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : value.getAsJsonArray()) out.add(shape(e, path, expand, include));
            return out;
        }
        if (!value.isJsonObject()) return value;
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> field : value.getAsJsonObject().entrySet()) {
            String p = path.isEmpty() ? field.getKey() : path + "." + field.getKey();
            JsonElement v = field.getValue();
            boolean relation = v.isJsonObject() || v.isJsonArray() && v.getAsJsonArray().size() > 0
                    && v.getAsJsonArray().get(0).isJsonObject();
            if (!relation) {
                if (include == null || include.contains(p)) out.add(field.getKey(), v);
            } else if (expand.contains(p)) {
                out.add(field.getKey(), shape(v, p, expand, null));
            } else if (include != null && include.stream().anyMatch(i -> i.startsWith(p + "."))) {
                out.add(field.getKey(), shape(v, p, expand, include));
            } else if (include == null || include.contains(p)) {
                out.add(field.getKey(), shape(v, p, new HashSet<>(), new HashSet<>(Arrays.asList(p + ".id"))));
            }
        }
        return out;
    }

    private static int compare(JsonElement a, JsonElement b) {
        boolean na = a == null || a.isJsonNull(), nb = b == null || b.isJsonNull();
        if (na || nb) return Boolean.compare(nb, na);
        JsonPrimitive pa = a.getAsJsonPrimitive(), pb = b.getAsJsonPrimitive();
        return pa.isNumber() && pb.isNumber() ? Double.compare(pa.getAsDouble(), pb.getAsDouble())
                : pa.getAsString().compareTo(pb.getAsString());
    }

    /** Posts with their like and comment counts and whether the asking employee (employeeId) likes them. */
    private static List<JsonObject> contents(StubServer.Req req, List<JsonObject> records) {
        String viewer = req.query.get("employeeId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : records) {
            JsonObject o = c.deepCopy();
            int likes = 0;
            boolean liked = false;
            for (JsonObject like : req.store().list("campaignLike")) {
                if (text(like, "contentId").equals(text(c, "id")) && like.get("isLike").getAsBoolean()) {
                    likes++;
                    liked |= text(like, "employeeId").equals(viewer);
                }
            }
            int comments = 0;
            for (JsonObject comment : req.store().list("campaignComment")) {
                if (text(comment, "contentId").equals(text(c, "id"))) comments++;
            }
            o.addProperty("countLike", likes);
            o.addProperty("countComment", comments);
            o.addProperty("isLiked", liked);
            out.add(o);
        }
        return out;
    }

    /** GET getComment?contentId=: the post's comments, submitBy answered as the employee. */
    private static StubServer.Reply comments(StubServer.Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : req.store().list("campaignComment")) {
            if (!text(c, "contentId").equals(req.query.get("contentId"))) continue;
            JsonObject o = c.deepCopy();
            JsonObject employee = req.store().find("employees", "id", text(Store.get(c, "submitBy.id")));
            if (employee != null) o.add("submitBy", employee(req.store(), employee));
            out.add(o);
        }
        return list(req, out);
    }

    /** POST addComment?contentId&employeeId&comment: stored with the time of sending. */
    private static StubServer.Reply addComment(StubServer.Req req) {
        if (req.user() == null) return unauthorized();
        if (req.store().find("campaignContent", "id", req.query.get("contentId")) == null) {
            return StubServer.Reply.json(404, StubServer.error("no content " + req.query.get("contentId")));
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("contentId", Integer.parseInt(req.query.get("contentId")));
        JsonObject by = new JsonObject();
        by.addProperty("id", Integer.parseInt(req.query.get("employeeId")));
        comment.add("submitBy", by);
        comment.addProperty("comment", req.query.get("comment"));
        comment.addProperty("type", "COMMENT");
        comment.addProperty("commentDate", LocalDateTime.now().format(ISO));
        return StubServer.Reply.json(200, req.store().add("campaignComment", comment));
    }

    /** POST addLike?contentId&employeeId&isLike: sets (or takes back) the employee's like of the post. */
    private static StubServer.Reply addLike(StubServer.Req req) {
        if (req.user() == null) return unauthorized();
        String contentId = req.query.get("contentId");
        String employeeId = req.query.get("employeeId");
        if (req.store().find("campaignContent", "id", contentId) == null) {
            return StubServer.Reply.json(404, StubServer.error("no content " + contentId));
        }
        boolean isLike = Boolean.parseBoolean(req.query.get("isLike"));
        for (JsonObject like : req.store().list("campaignLike")) {
            if (text(like, "contentId").equals(contentId) && text(like, "employeeId").equals(employeeId)) {
                like.addProperty("isLike", isLike);
                return StubServer.Reply.json(200, like);
            }
        }
        JsonObject like = new JsonObject();
        like.addProperty("contentId", Integer.parseInt(contentId));
        like.addProperty("employeeId", Integer.parseInt(employeeId));
        like.addProperty("isLike", isLike);
        return StubServer.Reply.json(200, req.store().add("campaignLike", like));
    }

    /** The records with each stored user {username} answered whole. */
    private static List<JsonObject> users(StubServer.Req req, List<JsonObject> records) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records) {
            JsonObject o = r.deepCopy();
            JsonObject employee = req.store().find("employees", "sid", text(Store.get(r, "user.username")));
            if (employee != null) {
                JsonObject user = new JsonObject();
                user.add("id", employee.get("id"));
                user.add("username", employee.get("sid"));
                user.add("name", employee.get("name"));
                user.add("employee", employee(req.store(), employee));
                o.add("user", user);
            }
            out.add(o);
        }
        return out;
    }

    /** An employees record as the app's Employee: id, code, sidCode, name, urlPhoto, company {id, name}. */
    private static JsonObject employee(Store store, JsonObject e) {
        JsonObject out = new JsonObject();
        out.add("id", e.get("id"));
        out.add("code", e.get("code"));
        out.add("sidCode", e.get("sid"));
        out.add("name", e.get("name"));
        if (e.has("urlPhoto")) out.add("urlPhoto", e.get("urlPhoto"));
        JsonObject company = store.find("companies", "id", text(e, "companyId"));
        if (company != null) {
            JsonObject c = new JsonObject();
            c.add("id", company.get("id"));
            c.add("name", company.get("name"));
            out.add("company", c);
        }
        return out;
    }

    /** Per active leaderboard (by sortOrder) the set of it and its latest period. */
    private static StubServer.Reply activeLeaderboards(StubServer.Req req) {
        if (req.user() == null) return unauthorized();
        List<JsonObject> active = req.store().list("gameActiveLeaderboard");
        active.sort((a, b) -> compare(a.get("sortOrder"), b.get("sortOrder")));
        JsonArray out = new JsonArray();
        for (JsonObject a : active) {
            JsonObject latest = null;
            for (JsonObject h : req.store().list("gameLeaderboardHistory")) {
                if (text(Store.get(h, "leaderboard.id")).equals(text(Store.get(a, "leaderboard.id")))
                        && (latest == null || text(h, "startDate").compareTo(text(latest, "startDate")) > 0)) latest = h;
            }
            if (latest == null) continue;
            JsonObject set = new JsonObject();
            set.add("activeLeaderboard", a);
            set.add("leaderboardHistory", latest);
            out.add(set);
        }
        return StubServer.Reply.json(200, out);
    }

    /** PATCH claim?id=: the user's unclaimed reward turns claimed and its value goes to their inventory. */
    private static StubServer.Reply claim(StubServer.Req req) {
        JsonObject user = req.user();
        if (user == null) return unauthorized();
        JsonObject reward = req.store().find("gameReward", "id", req.query.get("id"));
        if (reward == null || !text(user, "username").equals(text(Store.get(reward, "user.username")))) {
            return StubServer.Reply.json(404, StubServer.error("no reward " + req.query.get("id")));
        }
        if (reward.get("isClaimed").getAsBoolean()) {
            return StubServer.Reply.json(400, StubServer.error("reward already claimed"));
        }
        reward.addProperty("isClaimed", true);
        String metricId = text(Store.get(reward, "metric.id"));
        JsonObject inventory = null;
        for (JsonObject i : req.store().list("gameInventory")) {
            if (text(Store.get(i, "user.username")).equals(text(user, "username"))
                    && text(Store.get(i, "metric.id")).equals(metricId)) inventory = i;
        }
        if (inventory == null) {
            inventory = new JsonObject();
            inventory.add("user", reward.get("user"));
            inventory.add("metric", reward.get("metric"));
            inventory.addProperty("quantity", 0);
            req.store().add("gameInventory", inventory);
        }
        inventory.addProperty("quantity", inventory.get("quantity").getAsInt() + reward.get("rewardValue").getAsInt());
        return StubServer.Reply.json(200, reward);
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
