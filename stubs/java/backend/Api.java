/*
 * Part of the backend stand-in (see Backend.java): stands in for the backend's endpoints that
 * the app calls (sign-in, content API, billing, support and visit reports), answering from
 * stubs/backend/data.json and per-user state kept in memory. Billing answers unpaid: only
 * markBought and addGiftCode (a test's own calls, no endpoint) make a user the owner of a pack or
 * a course; no gift code ships, and a paid unit's parts go to its owners only.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import backend.Backend.Reply;
import backend.Backend.Request;

final class Api {
    private static final String SRP = "/api/v1.0/srp/";
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private final JsonObject data;
    // the data file's content by id, and the parents' ids
    private final Map<Integer, JsonObject> courses = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> levels = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> topics = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> sessions = new LinkedHashMap<>();
    private final Map<Integer, Integer> courseOf = new HashMap<>();   // level id -> course id
    private final Map<Integer, Integer> levelOf = new HashMap<>();    // topic id -> level id
    private final Map<Integer, Integer> topicOf = new HashMap<>();    // session id -> topic id

    // state
    private final Random random = new Random();
    private final Map<String, String> codes = new HashMap<>();          // phone number -> code
    private final Map<String, String> accessTokens = new HashMap<>();   // token -> username
    private final Map<String, String> refreshTokens = new HashMap<>();  // token -> username
    private final Map<String, User> users = new HashMap<>();
    private final List<String> visits = new ArrayList<>();
    private final List<String> tickets = new ArrayList<>();
    private JsonArray giftCodes;   // the data file's (it ships none), and what addGiftCode adds
    private final Map<String, Integer> failures = new HashMap<>();   // path -> status to answer once

    private static final class User {
        String name;
        boolean forceGold;
        final Map<Integer, JsonObject> progress = new HashMap<>();   // session id -> holder
        final Set<String> gifts = new HashSet<>();
        final Map<Integer, Long> packs = new HashMap<>();   // pack id -> bought until (ms)
        final Set<JsonObject> gifted = Collections.newSetFromMap(new IdentityHashMap<>());   // items gift codes gave
    }

    Api(Path dataFile) throws IOException {
        data = gson.fromJson(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8), JsonObject.class);
        giftCodes = data.getAsJsonArray("giftCodes").deepCopy();
        for (JsonElement c : data.getAsJsonArray("courses")) {
            courses.put(id(c), c.getAsJsonObject());
            for (JsonElement l : c.getAsJsonObject().getAsJsonArray("levels")) {
                levels.put(id(l), l.getAsJsonObject());
                courseOf.put(id(l), id(c));
                for (JsonElement t : l.getAsJsonObject().getAsJsonArray("topics")) {
                    topics.put(id(t), t.getAsJsonObject());
                    levelOf.put(id(t), id(l));
                    for (JsonElement s : t.getAsJsonObject().getAsJsonArray("sessions")) {
                        sessions.put(id(s), s.getAsJsonObject());
                        topicOf.put(id(s), id(t));
                    }
                }
            }
        }
    }

    // routing

    synchronized Reply handle(Request r) {
        String p = r.path;
        boolean get = r.method.equals("GET");
        boolean post = r.method.equals("POST");
        Integer failure = failures.remove(p);
        if (failure != null) return error(failure, "server_error");
        if (get && Media.type(p) != null) {
            try {
                return new Reply(200, Media.type(p), Media.bytes(p));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        if (post && p.equals(SRP + "user/phoneNumber/register")) return registerPhoneNumber(r);
        if (post && p.equals("/auth-api/oauth/token")) return token(r);
        if (post && p.equals(SRP + "user/name/register")) return registerName(r);
        if (post && p.equals("/auth-api/public/v1/support/send")) return keep(r, tickets);
        if (post && p.equals("/auth-api/public/v1/visit/send")) return keep(r, visits);
        if (get && p.equals("/panel2/api/public/listCategories2")) return json(200, data.get("categories"));
        if (get && (p.equals("/payment-api/rest/v1/selling/user/forceGold") || p.equals("/payment-api/forceGold")))
            return json(200, user(r.query.get("username")).forceGold);
        if (get && (p.equals("/payment-api/rest/v1/selling/buyStart") || p.equals("/payment/buyStart")))
            return buyStart(r);
        if (!p.startsWith(SRP)) return error(404, "not_found");

        // the authorized content and billing API
        String username = bearer(r);
        if (username == null) return error(401, "unauthorized");
        User u = user(username);
        String what = p.substring(SRP.length());
        if (get && what.equals("home")) return json(200, home(u));
        if (get && what.equals("consumeGift")) return consumeGift(u, r.query.get("giftCode"));
        if (get && what.startsWith("sessions/")) return sessions(number(what));
        if (get && what.startsWith("parts/")) return parts(u, number(what));
        if (post && what.startsWith("user/progress/")) return progress(u, number(what), r.body);
        if (get && what.startsWith("user/certificate/")) return certificate(u, username, number(what));
        if (get && what.startsWith("user/profile/")) {
            String name = Backend.params("u=" + what.substring("user/profile/".length()), false).get("u");
            return json(200, profile(name, user(name)));
        }
        if (post && what.equals("isBought")) return isBought(u, username, r.body);
        if (post && what.equals("purchase")) return purchase(u, r.body);
        if (get && what.equals("getDiscounted")) return discounted(r.query.get("price"), r.query.get("discountCode"));
        if (get && what.equals("allPackInfo")) return json(200, packs(u, username));
        if (get && what.equals("packInfo")) return packInfo(u, username);
        return error(404, "not_found");
    }

    // sign-in

    private Reply registerPhoneNumber(Request r) {
        String phone = str(object(r.body), "phoneNumber");
        if (phone == null || phone.isEmpty()) return error(400, "phoneNumber_missing");
        String code = String.valueOf(10000 + random.nextInt(90000));
        codes.put(phone, code);
        // stands in for the SMS (two lines, the code on the first, as the app's SMS catcher reads it)
        System.out.println("[backend] verification code for " + phone + ": " + code);
        System.out.println("[backend] SMS to " + phone + ": کد تایید عضویت " + code + " / backend stand-in");
        JsonObject reply = new JsonObject();
        reply.addProperty("phoneNumber", phone);
        return json(200, reply);
    }

    private Reply token(Request r) {
        Map<String, String> form = r.form();
        String grant = form.get("grant_type");
        if ("phone_verification".equals(grant)) {
            if (!client(form.get("client_id"), form.get("client_secret"))) return error(401, "invalid_client");
            String phone = form.get("phone_number");
            String code = form.get("verification_code");
            if (phone == null || code == null || !code.equals(codes.get(phone))) return error(400, "invalid_grant");
            codes.remove(phone);
            if ("true".equals(form.get("logout_others"))) {
                accessTokens.values().removeIf(phone::equals);
                refreshTokens.values().removeIf(phone::equals);
            }
            user(phone);
            String refresh = UUID.randomUUID().toString();
            refreshTokens.put(refresh, phone);
            return json(200, tokens(phone, refresh));
        }
        if ("refresh_token".equals(grant)) {
            String basic = r.header("Authorization");
            String[] client = {null, null};
            if (basic != null && basic.startsWith("Basic ")) {
                String idSecret = new String(Base64.getDecoder().decode(basic.substring(6).trim()), StandardCharsets.UTF_8);
                client = idSecret.split(":", 2);
            }
            if (client.length < 2 || !client(client[0], client[1])) return error(401, "invalid_client");
            String refresh = form.get("refresh_token");
            String username = refresh == null ? null : refreshTokens.get(refresh);
            if (username == null) return error(400, "invalid_grant");
            return json(200, tokens(username, refresh));
        }
        return error(400, "unsupported_grant_type");
    }

    private JsonObject tokens(String username, String refresh) {
        String access = UUID.randomUUID().toString();
        accessTokens.put(access, username);
        JsonObject t = new JsonObject();
        t.addProperty("access_token", access);
        t.addProperty("token_type", "bearer");
        t.addProperty("refresh_token", refresh);
        t.addProperty("expires_in", 3600);
        t.addProperty("scope", "read");
        return t;
    }

    private boolean client(String id, String secret) {
        JsonObject c = data.getAsJsonObject("client");
        return str(c, "id").equals(id) && str(c, "secret").equals(secret);
    }

    /** The user that the request's bearer token belongs to, or null. */
    private String bearer(Request r) {
        String auth = r.header("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? accessTokens.get(auth.substring(7).trim()) : null;
    }

    private Reply registerName(Request r) {
        JsonObject body = object(r.body);
        String name = str(body, "name");
        String username = str(body, "username");
        if (name == null || username == null) return error(400, "name_or_username_missing");
        user(username).name = name;
        JsonObject reply = new JsonObject();
        reply.addProperty("name", name);
        return json(200, reply);
    }

    /** support/send and visit/send: any JSON object is kept and answered with its number. */
    private Reply keep(Request r, List<String> into) {
        JsonObject body = object(r.body);
        if (body == null) return error(400, "json_object_expected");
        into.add(gson.toJson(body));
        JsonObject reply = new JsonObject();
        reply.addProperty("id", into.size());
        return json(200, reply);
    }

    // content

    private JsonObject home(User u) {
        JsonArray list = new JsonArray();
        for (JsonObject course : courses.values()) {
            JsonObject c = without(course, "levels");
            c.addProperty("purchased", owned(u, course));
            JsonArray ls = new JsonArray();
            for (JsonElement level : course.getAsJsonArray("levels")) {
                JsonObject l = without(level.getAsJsonObject(), "topics");
                l.addProperty("purchased", owned(u, level.getAsJsonObject()));
                JsonArray ts = new JsonArray();
                for (JsonElement topic : level.getAsJsonObject().getAsJsonArray("topics")) {
                    JsonObject t = without(topic.getAsJsonObject(), "sessions");
                    t.addProperty("purchased", owned(u, topic.getAsJsonObject()));
                    JsonArray ss = new JsonArray();
                    for (JsonElement s : topic.getAsJsonObject().getAsJsonArray("sessions"))
                        ss.add(session(s.getAsJsonObject()));
                    t.add("sessions", ss);
                    ts.add(t);
                }
                l.add("topics", ts);
                ls.add(l);
            }
            c.add("levels", ls);
            list.add(c);
        }
        JsonObject home = new JsonObject();
        home.add("courses", list);
        home.add("firstQuote", data.get("firstQuote"));
        home.add("secondQuote", data.get("secondQuote"));
        home.add("advertise", data.get("advertise"));
        return home;
    }

    /** A session as home and sessions/{topicId} give it: its parts only named (id, name, seq, sessionId). */
    private JsonObject session(JsonObject session) {
        JsonObject s = without(session, "parts");
        JsonArray parts = new JsonArray();
        for (JsonElement part : session.getAsJsonArray("parts")) {
            JsonObject p = new JsonObject();
            for (String key : new String[]{"id", "name", "seq", "sessionId"})
                p.add(key, part.getAsJsonObject().get(key));
            parts.add(p);
        }
        s.add("parts", parts);
        return s;
    }

    private Reply consumeGift(User u, String code) {
        JsonObject gift = find(giftCodes, "code", code);
        JsonObject reply = new JsonObject();
        // an unknown code, or one this user consumed already, has no product
        if (gift != null && u.gifts.add(code)) {
            reply.addProperty("consumeEpoch", System.currentTimeMillis());
            reply.add("product", gift.get("product"));
            grant(u, str(gift.getAsJsonObject("product"), "url"), number(gift, "days"));
        }
        return json(200, reply);
    }

    /**
     * Gives the user what a gift's product url names: pack/<id> for the gift's days, or
     * course/<id> with its levels and topics.
     */
    private void grant(User u, String url, long days) {
        if (url.contains("pack/")) u.packs.put(number(url), System.currentTimeMillis() + days * 86_400_000L);
        JsonObject course = url.contains("course/") ? courses.get(number(url)) : null;
        if (course == null) return;
        u.gifted.add(course);
        for (JsonElement l : course.getAsJsonArray("levels")) {
            u.gifted.add(l.getAsJsonObject());
            for (JsonElement t : l.getAsJsonObject().getAsJsonArray("topics")) u.gifted.add(t.getAsJsonObject());
        }
    }

    private Reply sessions(int topicId) {
        JsonObject topic = topics.get(topicId);
        if (topic == null) return error(404, "no_such_topic");
        JsonArray list = new JsonArray();
        for (JsonElement s : topic.getAsJsonArray("sessions")) list.add(session(s.getAsJsonObject()));
        return json(200, list);
    }

    /** A paid unit's parts go to its owners only. */
    private Reply parts(User u, int sessionId) {
        JsonObject session = sessions.get(sessionId);
        if (session == null) return error(404, "no_such_session");
        if (!owned(u, topics.get(topicOf.get(sessionId)))) return error(403, "not_bought");
        JsonArray list = new JsonArray();
        for (JsonElement part : session.getAsJsonArray("parts"))
            list.add(without(part.getAsJsonObject(), "defaultDuration", "minimumDuration"));
        return json(200, list);
    }

    /**
     * The user's holder for the session, made from the data on first use. The app counts the time
     * spent from 0 again after each answer and posts its saved holder again at each sync, so a
     * posted holder that carries part holders counts once, when its endTime is newer than the last
     * one counted (or it has none): its spent times are added, done stays done, answers are kept,
     * the remaining times follow (ids, names and durations stay the data's). One without part
     * holders (the app's empty holder) only reads. The session is done once every part is.
     */
    private Reply progress(User u, int sessionId, String body) {
        JsonObject session = sessions.get(sessionId);
        if (session == null) return error(404, "no_such_session");
        JsonObject holder = holder(u, sessionId);
        JsonObject posted = object(body);
        JsonArray postedParts = posted != null && posted.has("partProgressHolders") && posted.get("partProgressHolders").isJsonArray()
                ? posted.getAsJsonArray("partProgressHolders") : new JsonArray();
        if (postedParts.size() > 0 && (!posted.has("endTime") || number(posted, "endTime") > number(holder, "endTime"))) {
            if (number(holder, "startTime") == 0) holder.addProperty("startTime", number(posted, "startTime"));
            if (posted.has("endTime")) holder.addProperty("endTime", number(posted, "endTime"));
            for (JsonElement pe : postedParts) {
                JsonObject part = pe.getAsJsonObject();
                JsonObject stored = find(holder.getAsJsonArray("partProgressHolders"), "partType", str(part, "partType"));
                if (stored == null) continue;
                long spent = number(stored, "totalSpentTime") + number(part, "totalSpentTime");
                stored.addProperty("totalSpentTime", spent);
                stored.addProperty("remainingDuration", Math.max(0, number(stored, "defaultDuration") - spent));
                if (bool(part, "done")) stored.addProperty("done", true);
                if (part.has("answers") && part.get("answers").isJsonObject()) stored.add("answers", part.get("answers"));
            }
            long spent = 0;
            for (JsonElement pe : holder.getAsJsonArray("partProgressHolders"))
                spent += number(pe.getAsJsonObject(), "totalSpentTime");
            holder.addProperty("totalSpentTime", spent);
            holder.addProperty("remainingDuration", Math.max(0, number(holder, "defaultDuration") - spent));
            boolean all = true;
            for (JsonElement pe : holder.getAsJsonArray("partProgressHolders"))
                all &= bool(pe.getAsJsonObject(), "done");
            if (all) holder.addProperty("done", true);
        }
        return json(200, holder);
    }

    private JsonObject holder(User u, int sessionId) {
        JsonObject holder = u.progress.get(sessionId);
        if (holder == null) {
            JsonObject session = sessions.get(sessionId);
            JsonObject topic = topics.get(topicOf.get(sessionId));
            holder = new JsonObject();
            holder.addProperty("topicId", id(topic));
            holder.addProperty("topicName", str(topic, "name"));
            holder.addProperty("sessionId", sessionId);
            holder.addProperty("sessionName", str(session, "name"));
            holder.addProperty("startTime", 0L);
            holder.addProperty("endTime", 0L);
            JsonArray parts = new JsonArray();
            long total = 0;
            for (JsonElement pe : session.getAsJsonArray("parts")) {
                JsonObject part = pe.getAsJsonObject();
                long duration = part.get("defaultDuration").getAsLong();
                total += duration;
                JsonObject p = new JsonObject();
                p.addProperty("partId", id(part));
                p.addProperty("partName", str(part, "name"));
                p.addProperty("partType", str(part, "type"));
                p.addProperty("sessionName", str(session, "name"));
                p.addProperty("sessionId", sessionId);
                p.addProperty("done", false);
                p.addProperty("defaultDuration", duration);
                p.addProperty("minimumDuration", part.get("minimumDuration").getAsLong());
                p.addProperty("remainingDuration", duration);
                p.addProperty("totalSpentTime", 0L);
                p.add("answers", new JsonObject());
                parts.add(p);
            }
            holder.addProperty("defaultDuration", total);
            holder.addProperty("remainingDuration", total);
            holder.addProperty("totalSpentTime", 0L);
            holder.addProperty("done", false);
            holder.addProperty("stepCount", parts.size());
            holder.addProperty("currentStep", 0);
            holder.add("partProgressHolders", parts);
            u.progress.put(sessionId, holder);
        }
        return holder;
    }

    private boolean done(User u, int sessionId) {
        JsonObject holder = u.progress.get(sessionId);
        return holder != null && bool(holder, "done");
    }

    /** Passed once every session of the course is done. */
    private Reply certificate(User u, String username, int courseId) {
        JsonObject course = courses.get(courseId);
        if (course == null) return error(404, "no_such_course");
        boolean passed = false;
        for (Map.Entry<Integer, JsonObject> s : sessions.entrySet()) {
            if (courseOf.get(levelOf.get(topicOf.get(s.getKey()))) != courseId) continue;
            if (!done(u, s.getKey())) {
                passed = false;
                break;
            }
            passed = true;
        }
        JsonObject c = new JsonObject();
        c.addProperty("certificateNumber", 10000 + courseId * 1000 + Math.floorMod(username.hashCode(), 1000));
        c.addProperty("passed", passed);
        c.addProperty("courseName", str(course, "name"));
        c.addProperty("userName", u.name != null ? u.name : username);
        c.addProperty("courseId", courseId);
        return json(200, c);
    }

    /**
     * The week days are the sessions that have a week and a day in the data, in that order; the
     * current one is the first whose progress is not done (else the last).
     */
    private JsonObject profile(String username, User u) {
        List<JsonObject> program = new ArrayList<>();
        for (JsonObject s : sessions.values())
            if (s.has("week") && s.has("day")) program.add(s);
        program.sort(Comparator.comparingInt((JsonObject s) -> s.get("week").getAsInt()).thenComparingInt(s -> s.get("day").getAsInt()));
        JsonArray days = new JsonArray();
        JsonObject current = null;
        long spent = 0, remaining = 0;
        for (JsonObject s : program) {
            int sessionId = id(s);
            JsonObject topic = topics.get(topicOf.get(sessionId));
            JsonObject level = levels.get(levelOf.get(id(topic)));
            JsonObject course = courses.get(courseOf.get(id(level)));
            JsonObject first = s.getAsJsonArray("parts").get(0).getAsJsonObject();
            long sessionSpent = 0, sessionRemaining = 0, sessionDefault = 0;
            JsonObject holder = u.progress.get(sessionId);
            for (JsonElement pe : s.getAsJsonArray("parts")) sessionDefault += pe.getAsJsonObject().get("defaultDuration").getAsLong();
            if (holder != null) {
                for (JsonElement pe : holder.getAsJsonArray("partProgressHolders")) {
                    sessionSpent += number(pe.getAsJsonObject(), "totalSpentTime");
                    sessionRemaining += number(pe.getAsJsonObject(), "remainingDuration");
                }
            } else {
                sessionRemaining = sessionDefault;
            }
            spent += sessionSpent;
            remaining += sessionRemaining;
            JsonObject d = new JsonObject();
            d.addProperty("partId", id(first));
            d.addProperty("partName", str(first, "name"));
            d.addProperty("partType", str(first, "type"));
            d.addProperty("sessionId", sessionId);
            d.addProperty("sessionName", str(s, "name"));
            d.addProperty("sessionDefaultDuration", sessionDefault);
            d.add("day", s.get("day"));
            d.add("week", s.get("week"));
            d.addProperty("topicId", id(topic));
            d.addProperty("topicName", str(topic, "name"));
            d.addProperty("levelId", id(level));
            d.addProperty("levelName", str(level, "name"));
            d.addProperty("courseId", id(course));
            d.addProperty("courseName", str(course, "name"));
            d.addProperty("authorized", owned(u, topic));
            d.addProperty("remainingTime", time(sessionRemaining));
            d.addProperty("seq", days.size() + 1);
            d.addProperty("topicDescription", str(topic, "description"));
            d.addProperty("topicBackgroundUrl", str(topic, "backgroundImageUrl"));
            d.add("topicAmount", topic.get("amount"));
            d.addProperty("topicTextColor", str(level, "textColor"));
            d.addProperty("topicColor", str(level, "color"));
            d.addProperty("spentTime", time(sessionSpent));
            days.add(d);
            if (current == null && !done(u, sessionId)) current = d;
        }
        if (current == null && days.size() > 0) current = days.get(days.size() - 1).getAsJsonObject();

        JsonObject p = new JsonObject();
        p.addProperty("id", "u-" + username);
        p.addProperty("phoneNumber", username);
        p.addProperty("name", u.name);
        p.addProperty("greeting", "Welcome back " + u.name + " !");
        p.addProperty("quote", str(data, "profileQuote"));
        p.addProperty("totalSpentTime", time(spent));
        p.addProperty("totalRemainingTime", time(remaining));
        if (current != null) {
            p.addProperty("currentDay", current.get("day").getAsString());
            p.addProperty("currentWeek", current.get("week").getAsString());
            String[][] same = {{"courseName", "currentCourseName"}, {"courseId", "currentCourseId"},
                    {"levelName", "currentLevelName"}, {"levelId", "currentLevelId"},
                    {"topicName", "currentTopicName"}, {"topicId", "currentTopicId"},
                    {"sessionName", "currentSessionName"}, {"sessionId", "currentSessionId"},
                    {"partName", "currentPartName"}, {"partId", "currentPartId"}, {"partType", "currentPartType"},
                    {"authorized", "authorized"}, {"topicAmount", "currentTopicAmount"},
                    {"topicDescription", "currentTopicDescription"},
                    {"topicBackgroundUrl", "currentTopicBackgroundImageUrl"},
                    {"topicColor", "currentTopicColor"}, {"topicTextColor", "currentTopicTextColor"}};
            for (String[] k : same) p.add(k[1], current.get(k[0]));
        }
        p.add("weekDaysInfo", days);
        return p;
    }

    // billing: unpaid unless markBought was called

    /** Free (amount 0 or less), covered by a pack the user holds, or given by a gift code. */
    private boolean owned(User u, JsonObject item) {
        return number(item, "amount") <= 0 || gold(u) || u.gifted.contains(item);
    }

    private boolean gold(User u) {
        long now = System.currentTimeMillis();
        for (long until : u.packs.values()) if (until > now) return true;
        return false;
    }

    private boolean bought(User u, int packId) {
        Long until = u.packs.get(packId);
        return until != null && until > System.currentTimeMillis();
    }

    /** The item a PurchaseItem names (productType and itemId), or null. */
    private JsonObject item(JsonObject purchaseItem) {
        String type = str(purchaseItem, "productType");
        JsonElement id = purchaseItem.get("itemId");
        if (type == null || id == null) return null;
        switch (type) {
            case "TOPIC": return topics.get(id.getAsInt());
            case "COURSE": return courses.get(id.getAsInt());
            case "FULL_PACK": return find(data.getAsJsonArray("packs"), "id", id.getAsString());
            default: return null;
        }
    }

    private boolean owned(User u, JsonObject purchaseItem, JsonObject item) {
        return "FULL_PACK".equals(str(purchaseItem, "productType")) ? bought(u, id(item)) : owned(u, item);
    }

    private Reply isBought(User u, String username, String body) {
        JsonObject purchaseItem = object(body);
        JsonObject item = purchaseItem == null ? null : item(purchaseItem);
        if (item == null) return error(404, "no_such_item");
        JsonObject reply = new JsonObject();
        reply.addProperty("purchased", owned(u, purchaseItem, item));
        reply.addProperty("paymentUrl", payment("productType=" + str(purchaseItem, "productType")
                + "&itemId=" + id(item), username));
        return json(200, reply);
    }

    private Reply purchase(User u, String body) {
        JsonObject purchaseItem = object(body);
        JsonObject item = purchaseItem == null ? null : item(purchaseItem);
        if (item == null) return error(404, "no_such_item");
        purchaseItem.addProperty("purchased", owned(u, purchaseItem, item));
        return json(200, purchaseItem);
    }

    private Reply discounted(String price, String code) {
        JsonObject discount = find(data.getAsJsonArray("discountCodes"), "code", code);
        if (discount == null) return error(400, "invalid_discount_code");
        try {
            long p = Long.parseLong(price);
            return json(200, p * (100 - discount.get("percent").getAsLong()) / 100);
        } catch (NumberFormatException e) {
            return error(400, "invalid_price");
        }
    }

    private JsonArray packs(User u, String username) {
        JsonArray list = new JsonArray();
        for (JsonElement pe : data.getAsJsonArray("packs")) {
            JsonObject p = pe.getAsJsonObject().deepCopy();
            boolean bought = bought(u, id(p));
            p.addProperty("bought", bought);
            if (bought) p.addProperty("buyExpirationEpoch", u.packs.get(id(p)));
            p.addProperty("purchaseURL", payment("pack=" + id(p), username));
            list.add(p);
        }
        return list;
    }

    /** The pack the user holds, else the first one. */
    private Reply packInfo(User u, String username) {
        JsonArray packs = packs(u, username);
        if (packs.size() == 0) return error(404, "no_packs");
        for (JsonElement p : packs) if (bool(p.getAsJsonObject(), "bought")) return json(200, p);
        return json(200, packs.get(0));
    }

    /** The payment page's address as the backend gives it (the app rewrites it to the REST path). */
    private static String payment(String what, String username) {
        return "https://wallet.service.example/payment/buyStart?" + what + "&username="
                + URLEncoder.encode(username, StandardCharsets.UTF_8);
    }

    /** The payment page: it shows what would be paid and never marks anything paid. */
    private Reply buyStart(Request r) {
        Map<String, String> q = r.query;
        String what;
        long amount;
        JsonObject pack = find(data.getAsJsonArray("packs"), "id", q.get("pack"));
        JsonObject item = q.get("itemId") == null ? null : "COURSE".equals(q.get("productType"))
                ? courses.get(number(q.get("itemId"))) : topics.get(number(q.get("itemId")));
        if (pack != null) {
            what = str(pack, "title");
            amount = number(pack, "amount");
        } else if (item != null) {
            what = str(item, "name");
            amount = number(item, "amount");
        } else {
            return error(404, "no_such_item");
        }
        JsonObject discount = find(data.getAsJsonArray("discountCodes"), "code", q.get("discountCode"));
        if (discount != null) amount = amount * (100 - discount.get("percent").getAsLong()) / 100;
        String redirect = q.getOrDefault("redirect", "");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Payment</title></head><body>"
                + "<h1>Payment stand-in</h1><p>" + escape(what) + " for " + escape(String.valueOf(q.get("username")))
                + ": " + amount + " Rials.</p><p>Nothing is charged here and nothing is marked paid.</p>"
                + "<p><a href=\"" + escape(redirect) + "\">Back to the app</a></p></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // state for tests (Backend.Control)

    private User user(String username) {
        String key = String.valueOf(username);
        User u = users.get(key);
        if (u == null) {
            u = new User();
            JsonObject d = find(data.getAsJsonArray("users"), "phoneNumber", key);
            if (d != null) {
                u.name = str(d, "name");
                u.forceGold = bool(d, "forceGold");
            }
            users.put(key, u);
        }
        return u;
    }

    synchronized String lastCode(String phoneNumber) {
        return codes.get(phoneNumber);
    }

    synchronized List<String> visits() {
        return new ArrayList<>(visits);
    }

    synchronized List<String> tickets() {
        return new ArrayList<>(tickets);
    }

    synchronized String progress(String username, long sessionId) {
        User u = users.get(username);
        JsonObject holder = u == null ? null : u.progress.get((int) sessionId);
        return holder == null ? null : gson.toJson(holder);
    }

    synchronized void markBought(String username, int packId, long untilEpochMillis) {
        if (find(data.getAsJsonArray("packs"), "id", String.valueOf(packId)) == null)
            throw new IllegalArgumentException("no pack " + packId + " in the data file");
        user(username).packs.put(packId, untilEpochMillis);
    }

    /**
     * A gift code for the product that url names (course/<id> or pack/<id>), named and priced as
     * the data file gives it (a course's name ends in "course", which the app looks for).
     */
    synchronized void addGiftCode(String code, String productUrl, int days) {
        JsonObject item = productUrl.contains("pack/") ? find(data.getAsJsonArray("packs"), "id", String.valueOf(number(productUrl)))
                : courses.get(number(productUrl));
        if (item == null) throw new IllegalArgumentException("no " + productUrl + " in the data file");
        JsonObject product = new JsonObject();
        product.addProperty("name", item.has("title") ? str(item, "title") : str(item, "name") + " course");
        product.addProperty("price", number(item, "amount"));
        product.addProperty("url", productUrl);
        JsonObject gift = new JsonObject();
        gift.addProperty("code", code);
        gift.addProperty("days", days);
        gift.add("product", product);
        giftCodes.add(gift);
    }

    synchronized void failOnce(String path, int code) {
        failures.put(path, code);
    }

    synchronized void expireAccessTokens(String username) {
        accessTokens.values().removeIf(username::equals);
    }

    synchronized void reset() {
        codes.clear();
        accessTokens.clear();
        refreshTokens.clear();
        users.clear();
        visits.clear();
        tickets.clear();
        failures.clear();
        giftCodes = data.getAsJsonArray("giftCodes").deepCopy();
    }

    // helpers

    static Reply json(int code, Object body) {
        return new Reply(code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Reply error(int code, String error) {
        JsonObject e = new JsonObject();
        e.addProperty("error", error);
        return json(code, e);
    }

    private static JsonObject object(String body) {
        try {
            JsonElement e = gson.fromJson(body, JsonElement.class);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException ex) {
            return null;
        }
    }

    private static JsonObject without(JsonObject o, String... keys) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) copy.add(e.getKey(), e.getValue().deepCopy());
        for (String k : keys) copy.remove(k);
        return copy;
    }

    /** The first object of the array whose key has this value (compared as text). */
    private static JsonObject find(JsonArray array, String key, String value) {
        if (array == null || value == null) return null;
        for (JsonElement e : array) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static int id(JsonElement o) {
        return o.getAsJsonObject().get("id").getAsInt();
    }

    private static String str(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v != null && !v.isJsonNull() && v.getAsBoolean();
    }

    private static long number(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsLong();
    }

    /** The number at the end of a path such as parts/5001, or the whole text (-1 if none). */
    private static int number(String path) {
        try {
            return Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Milliseconds as HH:MM:SS. */
    private static String time(long ms) {
        long s = ms / 1000;
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
