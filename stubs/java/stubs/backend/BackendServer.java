// Stand-in for the app's API server (the hosts behind ApiService, CwApiService and BvApiService) and its
// sign-in service: a small HTTP server on this machine that serves every endpoint from an in-memory store
// seeded from a JSON data file (format: stubs/data/backend/sample.json). Writes (favourites, notes, follows,
// class-object subscriptions, questionnaires, read flags, opinions, certificates) change the store. Sign-in
// accepts the accounts of the data file and issues Bearer tokens with a deadline. Unpaid by default: no
// course set is purchased unless a test's own call to grantPurchase() says so.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class BackendServer {
    static final String OK = "0000", KICKED = "0096", EXPIRED = "0097", INVALID = "0191", LOGIN_FAILED = "0101",
            REFRESH_FAILED = "0098", FOLLOW_RULE = "0185", NO_PERMISSION = "0190", NOT_FOUND = "0404", BAD_REQUEST = "0400";
    static final int MAX_FOLLOWS = 5;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<String, String> SEARCH_TYPES = Map.of("1", "文章", "3", "影音", "5", "音頻");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject db;
    private final int port;
    private HttpServer http;
    private Clock clock = Clock.systemDefaultZone();
    private Duration accessLifetime = Duration.ofHours(12), refreshLifetime = Duration.ofDays(90);
    private final Map<String, Session> sessions = new HashMap<>();
    private final Set<String> kicked = new LinkedHashSet<>();
    private final Map<String, Map<String, JsonElement>> state = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1);
    private final List<Route> routes = new ArrayList<>();

    /** Thrown by a handler: the answer becomes success=false with this code and message. */
    static class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    interface Handler { JsonElement handle(Req r); }

    record Route(String method, Pattern path, Handler handler) {}

    static final class Session {
        final String userId, access, refresh;
        final Instant accessDeadline, refreshDeadline;
        Session(String userId, Instant now, Duration a, Duration r) {
            this.userId = userId;
            this.access = UUID.randomUUID().toString();
            this.refresh = UUID.randomUUID().toString();
            this.accessDeadline = now.plus(a);
            this.refreshDeadline = now.plus(r);
        }
    }

    /** One request: path groups, query and form fields (repeated names kept), JSON body, headers. */
    static final class Req {
        final String method;
        final Matcher path;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        JsonObject json = new JsonObject();
        String auth = "";
        Req(String method, Matcher path) { this.method = method; this.path = path; }
        String p(String name) { List<String> v = params.get(name); return v == null || v.isEmpty() ? "" : v.get(0); }
        List<String> all(String name) { return params.getOrDefault(name, List.of()); }
        String g(int i) { return path.group(i); }
        int num(String name, int dflt) { try { return Integer.parseInt(p(name)); } catch (NumberFormatException e) { return dflt; } }
    }

    public BackendServer(File dataFile, int port) throws IOException {
        try (Reader in = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            this.db = JsonParser.parseReader(in).getAsJsonObject();
        }
        this.port = port;
        for (JsonElement m : arr("members")) {
            JsonObject o = m.getAsJsonObject();
            for (JsonElement c : arr(o, "follow_master_channel_ids")) st("follow", s(o, "id")).put(c.getAsString(), new JsonPrimitive(true));
            for (JsonElement c : arr(o, "class_object_ids")) st("co", s(o, "id")).put(c.getAsString(), new JsonPrimitive(now()));
        }
        routes();
    }

    /** Starts on 127.0.0.1; returns the base URL, e.g. http://127.0.0.1:4711/ */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return baseUrl();
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { if (http != null) http.stop(0); }

    // ---- calls for a test's own setup (no HTTP endpoint reaches them) ----

    /** The member has bought the course set: its additional_purchase_status becomes "1". */
    public synchronized void grantPurchase(String userId, String courseSetId) { st("purchase", userId).put(courseSetId, new JsonPrimitive(now())); }

    /** Ends the member's sessions from the server side: later calls answer 0096 until the member signs in again. */
    public synchronized void endSessions(String userId) { kicked.add(userId); }

    public synchronized void setAccessTokenLifetime(Duration d) { accessLifetime = d; }

    public synchronized void setClock(Clock c) { clock = c; }

    /** What the store holds of one kind for the member (e.g. "opinion", "plan", "fav", "note"), as JSON. */
    public synchronized String stored(String kind, String userId) { return gson.toJson(st(kind, userId)); }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: BackendServer <data.json> [port]");
            System.exit(2);
        }
        BackendServer server = new BackendServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(server.start());
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/(app/v2\\.0/)?", "").replaceAll("/+$", "");
        Req req = null;
        Handler handler = null;
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (route.method.equals(ex.getRequestMethod()) && m.matches()) { req = new Req(route.method, m); handler = route.handler; break; }
        }
        JsonObject out;
        int status = 200;
        if (req == null) {
            status = 404;
            out = envelope(null, NOT_FOUND, "no such endpoint: " + ex.getRequestMethod() + " " + path);
        } else {
            parse(ex.getRequestURI().getRawQuery(), req.params);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            boolean json = type.contains("json") && !body.isBlank();
            if (!json) parse(body, req.params);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            req.auth = auth == null ? "" : auth.replaceFirst("^Bearer\\s+", "");
            synchronized (this) {
                try {
                    if (json) req.json = JsonParser.parseString(body).getAsJsonObject();
                    JsonElement items = handler.handle(req);
                    out = items instanceof JsonObject o ? o : envelope(items, OK, "success");
                    if (!out.has("code")) { out.addProperty("code", OK); out.addProperty("msg", "success"); out.addProperty("success", true); }
                } catch (Fail f) {
                    out = envelope(null, f.code, f.getMessage());
                } catch (RuntimeException e) {
                    status = 400;
                    out = envelope(null, BAD_REQUEST, String.valueOf(e));
                }
            }
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static void parse(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private JsonObject envelope(JsonElement items, String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("success", OK.equals(code));
        o.add("items", items == null ? new JsonArray() : items);
        return o;
    }

    private void on(String method, String regex, Handler h) { routes.add(new Route(method, Pattern.compile(regex), h)); }

    private void get(String regex, Handler h) { on("GET", regex, h); }

    private void post(String regex, Handler h) { on("POST", regex, h); }

    // ---- the endpoints ----

    private void routes() {
        // sign-in and session
        post("login", r -> one(token(signIn(r), true)));
        post("oauth/user/token", r -> one(token(signIn(r), false)));
        post("oauth/refresh/token", r -> {
            Session old = sessions.values().stream().filter(x -> x.refresh.equals(r.p("refresh_token"))).findFirst().orElse(null);
            if (old == null || kicked.contains(old.userId) || !clock.instant().isBefore(old.refreshDeadline)) throw new Fail(REFRESH_FAILED, "登入資訊已失效，請重新登入");
            sessions.remove(old.access);
            return one(token(open(old.userId), false));
        });
        get("member/info", r -> one(memberView(session(r))));
        get("logout", r -> {
            Session s = sessions.get(r.auth);
            if (s == null) throw new Fail(INVALID, "登入資訊無效，請重新登入");
            sessions.remove(r.auth);
            return new JsonArray();
        });
        // app settings and home
        get("force_update", r -> one(obj("android", s(db.getAsJsonObject("force_update"), "android"))));
        get("popular-keyword", r -> one(obj("keywords", arr("keywords"))));
        get("index", r -> one(home("")));
        get("index/member", r -> one(home(user(r))));
        get("index/v2(/member)?", r -> one(homeV2(user(r))));
        get("focus", r -> one(obj("focus_id", "1", "objects", arr("cw_focus"))));
        get("class-object", r -> arr("class_objects"));
        // channels and course-set lists
        get("channels/list", r -> map(arr("main_channels"), mc -> obj("main_channel_id", s(mc, "id"), "main_channel_title", s(mc, "title"),
                "header", true, "master_channels", arr(mc, "master_channels"))));
        get("main-channel/course-set/list", r -> {
            String uid = user(r);
            JsonObject mc = find("main_channels", r.p("main_channel_id"));
            return map(arr(mc, "master_channels"), ch -> channelBlock(uid, ch, setsWhere(cs -> s(cs, "master_channel_id").equals(s(ch, "id")), uid, r.p("course_set_status")), r));
        });
        get("master-channel/course-set/list", r -> {
            String uid = user(r);
            JsonObject ch = masterChannel(r.p("master_channel_id"));
            return one(channelBlock(uid, ch, setsWhere(cs -> s(cs, "master_channel_id").equals(s(ch, "id")), uid, r.p("course_set_status")), r));
        });
        get("class-object/course-set/list", r -> {
            String uid = user(r);
            JsonObject co = find("class_objects", r.p("core_id"));
            return one(channelBlock(uid, obj("id", s(co, "id"), "title", s(co, "title")),
                    setsWhere(cs -> strings(cs, "class_object_ids").contains(s(co, "id")), uid, r.p("course_set_status")), r));
        });
        get("optional/course-set/list", r -> { String uid = user(r); return page(r, list(setsWhere(cs -> "optional".equals(s(cs, "product")), uid, r.p("course_set_status")), cs -> setView(uid, cs))); });
        get("optional/esg/course-set/list", r -> { String uid = user(r); return page(r, list(setsWhere(cs -> "esg".equals(s(cs, "product")), uid, r.p("course_set_status")), cs -> setView(uid, cs))); });
        get("promo-course/list", r -> map(arr("promos"), p -> obj("id", s(p, "id"), "title", s(p, "title"), "nums", String.valueOf(promoCourses(p).size()),
                "total_time", minutes(promoCourses(p)), "start_time", s(p, "start_time"), "end_time", s(p, "end_time"))));
        get("promo-course/([^/]+)/course/list", r -> {
            String uid = user(r);
            JsonObject p = find("promos", r.g(1));
            return one(obj("id", s(p, "id"), "title", s(p, "title"), "start_time", s(p, "start_time"), "end_time", s(p, "end_time"),
                    "learning_topic", s(p, "learning_topic"), "blocks", map(arr(p, "blocks"), b -> obj("name", s(b, "name"),
                            "items", list(ids(b, "course_ids", "courses"), c -> courseView(uid, c, false))))));
        });
        // one course set, its units, exams, certificate, opinion
        get("course-set/([^/]+)/info", r -> one(setView(user(r), find("course_sets", r.g(1)))));
        get("course-set/([^/]+)/course/list", r -> {
            String uid = user(r);
            find("course_sets", r.g(1));
            return list(coursesOf(r.g(1)), c -> courseView(uid, c, false));
        });
        get("course-set/([^/]+)/recommend", r -> {
            JsonObject cs = find("course_sets", r.g(1));
            List<JsonObject> others = filter(arr("course_sets"), x -> !s(x, "id").equals(s(cs, "id")));
            return one(obj("related_course_set", list(filter(others, x -> s(x, "master_channel_id").equals(s(cs, "master_channel_id"))), x -> setView("", x)),
                    "remain_course_set", list(filter(others, x -> !s(x, "master_channel_id").equals(s(cs, "master_channel_id"))), x -> setView("", x))));
        });
        get("course/([^/]+)", r -> {
            String uid = user(r);
            JsonObject c = find("courses", r.g(1));
            if (!entitled(uid, set(c))) throw new Fail(NO_PERMISSION, "貴公司尚未加購此課程，暫無閱讀權益");
            return one(courseView(uid, c, true));
        });
        post("course/([^/]+)/read", r -> {
            String uid = member(r);
            JsonObject c = byId("courses").get(r.g(1));
            if (c == null) find("podcasts", r.g(1));
            else if (!entitled(uid, set(c))) throw new Fail(NO_PERMISSION, "貴公司尚未加購此課程，暫無閱讀權益");
            st("read", uid).putIfAbsent(r.g(1), new JsonPrimitive(now()));
            return new JsonArray();
        });
        get("exam/([^/]+)", r -> arr(exam(r.g(1)), "questions"));
        post("exam/([^/]+)/finish", r -> {
            String uid = member(r);
            JsonObject exam = exam(r.g(1));
            Map<String, JsonElement> done = st("exam", uid);
            JsonObject rec = done.containsKey(s(exam, "id")) ? done.get(s(exam, "id")).getAsJsonObject()
                    : obj("tries", 0, "passed", "0", "first_exam_time", now(), "first_exam_status", r.p("correct").equals("1") ? "1" : "0");
            rec.addProperty("tries", rec.get("tries").getAsInt() + 1);
            rec.addProperty("last_exam_time", now());
            if (r.p("correct").equals("1")) rec.addProperty("passed", "1");
            done.put(s(exam, "id"), rec);
            JsonObject course = first(filter(arr("courses"), c -> s(c, "exam_id").equals(s(exam, "id"))));
            String received = "0";
            if (course != null && certifiable(uid, set(course)) == null) { certify(uid, set(course)); received = "1"; }
            return one(obj("received_certificate", received));
        });
        post("certificate/([^/]+)", r -> {
            String uid = member(r);
            JsonObject cs = find("course_sets", r.g(1));
            String why = certifiable(uid, cs);
            if (why != null) throw new Fail(NO_PERMISSION, why);
            certify(uid, cs);
            return new JsonArray();
        });
        post("course-set/([^/]+)/opinion", r -> {
            String uid = member(r);
            find("course_sets", r.g(1));
            JsonObject o = obj("participation", r.p("participation"), "correlation", r.p("correlation"), "satisfaction", r.p("satisfaction"),
                    "opinion", r.p("opinion"), "evaluation_tag", strArr(r.all("evaluation_tag[]")), "created_at", now());
            st("opinion", uid).put(r.g(1), o);
            return new JsonArray();
        });
        // search
        get("search", r -> {
            String uid = user(r), kw = r.p("keyword").trim().toLowerCase(), unit = SEARCH_TYPES.get(r.p("type"));
            List<JsonObject> hits = filter(arr("course_sets"), cs -> hits(cs, kw) > 0
                    && (unit == null || coursesOf(s(cs, "id")).stream().anyMatch(c -> unit.equals(s(c, "type")))));
            Comparator<JsonObject> order = switch (r.p("sort")) {
                case "2" -> Comparator.comparing((JsonObject cs) -> s(cs, "publish_date")).reversed();
                case "3" -> Comparator.comparing((JsonObject cs) -> s(cs, "publish_date"));
                case "4" -> Comparator.comparingInt((JsonObject cs) -> readers(s(cs, "id"))).reversed();
                case "5" -> Comparator.comparingInt((JsonObject cs) -> Integer.parseInt(minutes(coursesOf(s(cs, "id")))));
                case "6" -> Comparator.comparingInt((JsonObject cs) -> Integer.parseInt(minutes(coursesOf(s(cs, "id"))))).reversed();
                default -> Comparator.comparingInt((JsonObject cs) -> hits(cs, kw)).reversed();
            };
            hits.sort(order);
            return page(r, list(hits, cs -> setView(uid, cs)));
        });
        // favourites
        post("favorite/add", r -> {
            String uid = member(r);
            find(favTable(r.p("type")), r.p("id"));
            st("fav", uid).put(r.p("type") + ":" + r.p("id"), new JsonPrimitive(now()));
            return new JsonArray();
        });
        post("favorite/delete", r -> { st("fav", member(r)).remove(r.p("type") + ":" + r.p("id")); return new JsonArray(); });
        get("favorite/course/list", r -> { String uid = member(r); return page(r, list(favs(uid, "course"), c -> courseView(uid, c, false))); });
        get("favorite/course-set/list", r -> { String uid = member(r); return page(r, list(favs(uid, "course_set"), cs -> setView(uid, cs))); });
        get("favorite/podcast/list", r -> { String uid = member(r); return page(r, list(favs(uid, "podcast"), p -> podcastView(uid, p, false))); });
        // progress lists (all ?user_id&start_date&end_date&page&per_page)
        get("progress/learn-info", r -> learnInfos(member(r), r));
        get("progress/learn", r -> progress(r, this::learningSets));
        get("progress/completed/course", r -> progress(r, u -> list(readCourses(u), c -> courseView(u, c, false))));
        get("progress/tested/course", r -> progress(r, u -> list(passedCourses(u, null), c -> courseView(u, c, false))));
        get("progress/first-passed/course", r -> progress(r, u -> list(filter(passedCourses(u, null),
                c -> "1".equals(s(examRec(u, c), "first_exam_status"))), c -> courseView(u, c, false))));
        get("progress/waiting-for-certificate", r -> progress(r, this::prospectiveSets));
        get("progress/exam", r -> progress(r, u -> list(filter(arr("course_sets"), cs -> certified(u, cs)), cs -> setView(u, cs))));
        get("progress/grade", r -> progress(r, this::gradedSets));
        get("progress/waiting-for-exam", r -> progress(r, this::waitingForExam));
        get("progress/listened/podcasts", r -> progress(r, u -> list(listened(u), p -> podcastView(u, p, false))));
        get("progress/wait-write-questionnaire/podcasts", r -> progress(r, u -> list(filter(listened(u),
                p -> !st("qn", u).containsKey(s(p, "id"))), p -> podcastView(u, p, false))));
        get("progress/certificate-received/podcasts", r -> progress(r, u -> list(filter(listened(u),
                p -> st("qn", u).containsKey(s(p, "id"))), p -> podcastView(u, p, false))));
        get("progress/tested/esg-course", r -> esg(r, "esg"));
        get("progress/tested/optional-esg-course", r -> esg(r, "optional"));
        get("progress/note-courses", r -> {
            String uid = member(r);
            Set<String> noted = st("note", uid).values().stream().map(n -> s(n.getAsJsonObject(), "course_id")).collect(Collectors.toCollection(LinkedHashSet::new));
            return page(r, list(filter(arr("courses"), c -> noted.contains(s(c, "id")) && s(c, "title").contains(r.p("course_name"))),
                    c -> { JsonObject v = courseView(uid, c, false); v.addProperty("note_count", String.valueOf(notes(uid, s(c, "id")).size())); return v; }));
        });
        // notes
        get("course/([^/]+)/notes", r -> {
            List<JsonObject> all = notes(member(r), r.g(1));
            JsonArray paged = page(r, list(all, n -> n)).get(0).getAsJsonObject().getAsJsonArray("objects");
            return one(obj("notes", paged, "total", String.valueOf(all.size())));
        });
        post("course/([^/]+)/notes", r -> {
            String uid = member(r);
            find("courses", r.g(1));
            String id = String.valueOf(ids.getAndIncrement());
            st("note", uid).put(id, obj("id", id, "course_id", r.g(1), "type", r.p("type"), "second", r.p("second"),
                    "highlight_text", r.p("highlight_text"), "note", r.p("note"), "created_at", now()));
            return one(obj("id", id));
        });
        get("course/([^/]+)/notes/([^/]+)", r -> one(note(member(r), r)));
        on("PUT", "course/([^/]+)/notes/([^/]+)", r -> { note(member(r), r).addProperty("note", r.p("note")); return new JsonArray(); });
        on("DELETE", "course/([^/]+)/notes/([^/]+)", r -> { String uid = member(r); note(uid, r); st("note", uid).remove(r.g(2)); return new JsonArray(); });
        // class objects
        get("subscribe/class-object/list", r -> {
            String uid = member(r);
            return list(filter(arr("class_objects"), co -> st("co", uid).containsKey(s(co, "id"))), co -> obj("id", s(co, "id"), "title", s(co, "title"),
                    "new_course_date", filter(arr("course_sets"), cs -> strings(cs, "class_object_ids").contains(s(co, "id"))).stream()
                            .map(cs -> s(cs, "publish_date")).max(String::compareTo).orElse(""), "system_datetime", now()));
        });
        post("subscribe/class-object/multiple", r -> {
            String uid = member(r);
            List<String> ids = r.all("id[]"); // the whole selection: the app sends no single unsubscribe
            for (String id : ids) find("class_objects", id);
            st("co", uid).keySet().retainAll(ids);
            for (String id : ids) st("co", uid).putIfAbsent(id, new JsonPrimitive(now()));
            return one(obj("system_datetime", now()));
        });
        post("unsubscribe/class-object/all", r -> { st("co", member(r)).clear(); return new JsonArray(); });
        // follow channels
        get("follow-channels", r -> one(obj("followed_master_channel_ids", followed(member(r)), "main_channels", map(arr("main_channels"),
                mc -> obj("name", s(mc, "title"), "master_channels", map(arr(mc, "master_channels"), ch -> obj("id", s(ch, "id"), "name", s(ch, "title"))))))));
        get("follow-channels/recommend", r -> {
            String uid = member(r);
            return one(obj("followed_master_channel_ids", followed(uid), "master_channels", list(filter(masterChannels(),
                    ch -> !st("follow", uid).containsKey(s(ch, "id"))), ch -> obj("id", s(ch, "id"), "name", s(ch, "title")))));
        });
        on("PUT", "follow-channels", r -> {
            String uid = member(r);
            List<String> chosen = new ArrayList<>(new LinkedHashSet<>(r.all("master_channel_ids[]")));
            if (chosen.isEmpty() || chosen.size() > MAX_FOLLOWS) throw new Fail(FOLLOW_RULE, "請選擇 1 到 " + MAX_FOLLOWS + " 個頻道");
            for (String id : chosen) masterChannel(id);
            st("follow", uid).clear();
            for (String id : chosen) st("follow", uid).put(id, new JsonPrimitive(true));
            return one(obj("followed_master_channel_ids", followed(uid)));
        });
        post("follow-channels", r -> {
            String uid = member(r);
            masterChannel(r.p("master_channel_id"));
            if (!st("follow", uid).containsKey(r.p("master_channel_id")) && st("follow", uid).size() >= MAX_FOLLOWS)
                throw new Fail(FOLLOW_RULE, "最多關注 " + MAX_FOLLOWS + " 個頻道");
            st("follow", uid).put(r.p("master_channel_id"), new JsonPrimitive(true));
            return one(obj("followed_master_channel_ids", followed(uid)));
        });
        on("DELETE", "follow-channels", r -> { String uid = member(r); st("follow", uid).remove(r.p("master_channel_id")); return one(obj("followed_master_channel_ids", followed(uid))); });
        // notifications
        get("notification/list", r -> { String uid = member(r); return page(r, list(notices(uid), n -> noticeView(uid, n))); });
        get("notification/unread", r -> {
            String uid = member(r);
            return one(obj("total", String.valueOf(notices(uid).stream().filter(n -> !st("nread", uid).containsKey(s(n, "id"))).count())));
        });
        post("notification/read-all", r -> { String uid = member(r); for (JsonObject n : notices(uid)) st("nread", uid).putIfAbsent(s(n, "id"), new JsonPrimitive(now())); return new JsonArray(); });
        post("notification/([^/]+)/read", r -> {
            String uid = member(r);
            JsonObject n = first(filter(notices(uid), x -> s(x, "id").equals(r.g(1))));
            if (n == null) throw new Fail(NOT_FOUND, "查無此通知");
            st("nread", uid).putIfAbsent(r.g(1), new JsonPrimitive(now()));
            return new JsonArray();
        });
        // classes (my tasks)
        get("class/list", r -> {
            String uid = member(r), today = today();
            return page(r, list(filter(classes(uid), k -> "2".equals(r.p("class_status")) == (s(k, "end_time").compareTo(today) < 0)), k -> classView(uid, k)));
        });
        get("class/([^/]+)/info", r -> one(classView(member(r), myClass(r))));
        post("class/([^/]+)/status", r -> one(obj("status", classView(member(r), myClass(r)).get("pass_status").getAsString())));
        get("class/([^/]+)/course", r -> {
            String uid = member(r);
            return page(r, list(filter(ids(myClass(r), "course_ids", "courses"), c -> !"2".equals(r.p("status")) || !unitDone(uid, c)),
                    c -> courseView(uid, c, false)));
        });
        get("class/([^/]+)/course-set", r -> {
            String uid = member(r);
            return page(r, list(filter(ids(myClass(r), "course_set_ids", "course_sets"), cs -> !"2".equals(r.p("status")) || !certified(uid, cs)),
                    cs -> setView(uid, cs)));
        });
        get("class/([^/]+)/channel", r -> {
            JsonObject k = myClass(r);
            JsonArray list = new JsonArray();
            for (JsonObject ch : masterChannels()) {
                if (ids(k, "course_set_ids", "course_sets").stream().anyMatch(cs -> s(cs, "master_channel_id").equals(s(ch, "id"))))
                    list.add(obj("allow_link", "1", "sub_channel_id", Integer.parseInt(s(ch, "id")), "sub_channel_name", s(ch, "title"), "master_channel_name", s(ch, "main_title")));
            }
            JsonObject empty = obj("channel_list", new JsonArray());
            return one(obj("beltaza", obj("channel_list", list), "mastercheers", empty, "cw_podcast", empty));
        });
        // learning plan and map
        // After the last stage the app asks the member for the new current role only (its update step shows the topics it gets).
        get("learn-plan/questionnaire", r -> {
            String uid = user(r);
            JsonObject plan = plan(uid);
            JsonArray topics = arr(db.getAsJsonObject("learn_plan"), "topics");
            return one(obj("topics", plan != null && allDone(uid, plan) ? list(filter(topics, t -> "current_role".equals(s(t, "type"))), t -> t) : topics));
        });
        get("learn-plan/questionnaire/status", r -> {
            String uid = member(r);
            JsonObject plan = plan(uid);
            return one(obj("questionnaire_status", plan == null ? "2" : allDone(uid, plan) ? "3" : "1", "tag_id", plan == null ? "" : s(plan, "current_role")));
        });
        post("learn-plan/questionnaire", r -> {
            String uid = member(r);
            for (String topic : List.of("purpose", "current_role", "future_role", "improvement"))
                if (r.p(topic).isEmpty()) throw new Fail(BAD_REQUEST, "請回答所有問題");
            st("plan", uid).put("plan", obj("purpose", r.p("purpose"), "current_role", r.p("current_role"), "future_role", r.p("future_role"),
                    "improvement", r.p("improvement"), "stage", "1"));
            return new JsonArray();
        });
        on("PUT", "learn-plan/questionnaire", r -> {
            JsonObject plan = plan(member(r));
            if (plan == null) throw new Fail(NOT_FOUND, "尚未填寫問卷");
            plan.addProperty("current_role", r.p("current_role"));
            plan.addProperty("stage", "1");
            return new JsonArray();
        });
        on("DELETE", "learn-plan/questionnaire", r -> { st("plan", member(r)).clear(); return new JsonArray(); });
        get("learn-plan/course-sets", r -> {
            String uid = member(r);
            JsonObject plan = plan(uid);
            if (plan == null) throw new Fail(NOT_FOUND, "尚未填寫問卷");
            return list(stages(plan), st -> {
                List<JsonObject> sets = ids(st, "course_set_ids", "course_sets");
                return obj("stage", s(st, "stage"), "is_stage_done", stageDone(uid, st) ? "1" : "0",
                        "purpose_presentation_text", answerText("purpose", s(plan, "purpose")), "future_role_presentation_text", answerText("future_role", s(plan, "future_role")),
                        "improvement_presentation_text", answerText("improvement", s(plan, "improvement")), "stage_course_sets", list(sets, cs -> setView(uid, cs)));
            });
        });
        on("PUT", "learn-plan/stage", r -> {
            String uid = member(r);
            JsonObject plan = plan(uid);
            if (plan == null) throw new Fail(NOT_FOUND, "尚未填寫問卷");
            List<JsonObject> stages = stages(plan);
            int next = 0; // the member goes on to the first stage not done (the last when all are)
            while (next < stages.size() - 1 && stageDone(uid, stages.get(next))) next++;
            if (!stages.isEmpty()) plan.addProperty("stage", s(stages.get(next), "stage"));
            return one(obj("is_all_certified", allDone(uid, plan) ? "1" : "0"));
        });
        get("learn-map", r -> {
            String uid = member(r);
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject cs : mapSets(r.p("tag_id"))) groups.computeIfAbsent(s(cs, "core") + "\n" + s(cs, "map_keyword"), k -> new ArrayList<>()).add(cs);
            JsonArray out = new JsonArray();
            groups.forEach((k, sets) -> out.add(obj("core", k.split("\n", -1)[0], "keyword", k.split("\n", -1)[1],
                    "finished_count", String.valueOf(sets.stream().filter(cs -> certified(uid, cs)).count()), "total_count", String.valueOf(sets.size()))));
            return out;
        });
        get("learn-map/course-sets", r -> {
            String uid = member(r);
            List<JsonObject> sets = filter(mapSets(r.p("tag_id")), cs -> (r.p("core").isEmpty() || r.p("core").equals(s(cs, "core")))
                    && (r.p("keyword").isEmpty() || r.p("keyword").equals(s(cs, "map_keyword"))));
            long done = sets.stream().filter(cs -> certified(uid, cs)).count();
            List<JsonObject> shown = filter(sets, cs -> statusMatches(uid, cs, r.p("learn_status")));
            return one(obj("course_sets", page(r, list(shown, cs -> setView(uid, cs))).get(0).getAsJsonObject().get("objects"),
                    "progress_info", one(obj("finished_count", String.valueOf(done), "total_count", String.valueOf(sets.size()))), "total", String.valueOf(shown.size())));
        });
        // podcasts (CW)
        get("saas/channels/list", r -> list(filter(arr("cw_channels"), ch -> r.p("product").isEmpty() || r.p("product").equals(s(ch, "product"))),
                ch -> obj("master_channel_id", s(ch, "id"), "master_channel_title", s(ch, "title"), "header", true, "sub_channels", arr(ch, "sub_channels"))));
        get("saas/master-channels/([^/]+)/objects", r -> {
            String uid = user(r);
            return map(arr(find("cw_channels", r.g(1)), "sub_channels"), sub -> obj("sub_channel_id", s(sub, "id"), "sub_channel_title", s(sub, "title"),
                    "objects", list(podcastsWhere(uid, s(sub, "id"), r.p("learn_status")), p -> podcastView(uid, p, false))));
        });
        get("saas/sub-channels/([^/]+)/objects", r -> { String uid = user(r); return page(r, list(podcastsWhere(uid, r.g(1), r.p("learn_status")), p -> podcastView(uid, p, false))); });
        get("podcasts/([^/]+)", r -> one(podcastView(user(r), find("podcasts", r.g(1)), true)));
        get("questionnaires/([^/]+)", r -> arr(questionnaire(r.g(1)), "items"));
        post("questionnaires", r -> {
            String uid = first(r.json, "user_id", "userId"), qid = first(r.json, "questionnaire_id", "questionnaireId");
            if (member(uid) == null) throw new Fail(INVALID, "查無此會員");
            JsonObject q = questionnaire(qid);
            JsonArray answers = r.json.has("options") ? r.json.getAsJsonArray("options") : new JsonArray();
            if (answers.size() < arr(q, "items").size()) throw new Fail(BAD_REQUEST, "請回答所有問題");
            st("qn", uid).put(s(q, "podcast_id"), obj("questionnaire_id", s(q, "id"), "options", answers, "created_at", now()));
            return new JsonArray();
        });
        get("cw/paywall/token", r -> {
            JsonObject m = member(member(r));
            if (!strings(m, "products").contains("3")) throw new Fail(NO_PERMISSION, "貴公司尚未訂閱此服務");
            return one(obj("token", UUID.randomUUID().toString(), "expired_at", LocalDateTime.now(clock).plus(accessLifetime).format(TIME)));
        });
        // playback (BV) host: needs a live access token
        post("bv/cms/v1/tokens", r -> { bearer(r); return obj("token", UUID.randomUUID().toString(), "expires_in", accessLifetime.toSeconds()); });
        post("bv/playback/v1/sessions/([^/:]+):start", r -> { bearer(r); return obj("session_id", UUID.randomUUID().toString(), "device_id", r.g(1)); });
        get("bv/playback/v1/sessions/([^/:]+):start", r -> { bearer(r); return obj("device_id", r.g(1), "status", "playing"); });
        post("bv/playback/v1/sessions/([^/:]+):heartbeat", r -> { bearer(r); return new JsonObject(); });
        post("bv/playback/v1/sessions/([^/:]+):end", r -> { bearer(r); return new JsonObject(); });
    }

    // ---- sign-in ----

    private Session signIn(Req r) {
        String company = r.p("company_account"), account = r.p("account"), password = r.p("password");
        if (company.isEmpty() || account.isEmpty() || password.isEmpty()) throw new Fail(LOGIN_FAILED, "請輸入企業代碼、帳號及密碼");
        JsonObject m = first(filter(arr("members"), x -> s(x, "company_account").equalsIgnoreCase(company) && s(x, "account").equals(account)));
        if (m == null || !s(m, "password").equals(password)) throw new Fail(LOGIN_FAILED, "企業代碼、帳號或密碼錯誤");
        kicked.remove(s(m, "id"));
        return open(s(m, "id"));
    }

    private Session open(String userId) {
        Session s = new Session(userId, clock.instant(), accessLifetime, refreshLifetime);
        sessions.put(s.access, s);
        return s;
    }

    private JsonObject token(Session s, boolean withMember) {
        JsonObject o = obj("user_id", s.userId, "access_token", s.access, "refresh_token", s.refresh, "token_type", "Bearer",
                "expires_in", Duration.between(clock.instant(), s.accessDeadline).toSeconds(),
                "access_token_deadline", LocalDateTime.ofInstant(s.accessDeadline, zone()).format(TIME),
                "refresh_token_deadline", LocalDate.ofInstant(s.refreshDeadline, zone()).format(DAY), "issued_date", LocalDate.now(clock).format(DAY));
        if (withMember) memberView(s).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /** The session of the Bearer token: 0191 unknown or not this member's, 0096 ended by the server, 0097 expired. */
    private Session session(Req r) {
        Session s = bearer(r);
        if (!r.p("user_id").isEmpty() && !r.p("user_id").equals(s.userId)) throw new Fail(INVALID, "登入資訊無效，請重新登入");
        return s;
    }

    private Session bearer(Req r) {
        Session s = sessions.get(r.auth);
        if (s == null) throw new Fail(INVALID, "登入資訊無效，請重新登入");
        if (kicked.contains(s.userId)) throw new Fail(KICKED, "您的帳號已在其他地方登出，請重新登入");
        if (!clock.instant().isBefore(s.accessDeadline)) throw new Fail(EXPIRED, "登入逾時，請更新登入資訊");
        return s;
    }

    private JsonObject memberView(Session s) {
        JsonObject m = member(s.userId);
        JsonObject o = obj("id", s(m, "id"), "user_id", s(m, "id"), "name", s(m, "name"), "account", s(m, "account"), "company_account", s(m, "company_account"),
                "company_name", s(m, "company_name"), "email", s(m, "email"), "start_date", s(m, "start_date"), "end_date", s(m, "end_date"),
                "esg_permission", s(m, "esg_permission").isEmpty() ? "0" : s(m, "esg_permission"));
        o.add("products", m.has("products") ? m.get("products") : new JsonArray());
        o.add("class_object", strArr(new ArrayList<>(st("co", s.userId).keySet())));
        return o;
    }

    /** The user_id of a call that needs a member: unknown → 0191, ended by the server → 0096. */
    private String member(Req r) {
        String uid = r.p("user_id");
        if (member(uid) == null) throw new Fail(INVALID, "查無此會員，請重新登入");
        if (kicked.contains(uid)) throw new Fail(KICKED, "您的帳號已在其他地方登出，請重新登入");
        return uid;
    }

    /** The user_id of a call that a guest may make too ("" for a guest). */
    private String user(Req r) { return r.p("user_id").isEmpty() ? "" : member(r); }

    private JsonObject member(String uid) { return uid == null || uid.isEmpty() ? null : byId("members").get(uid); }

    // ---- views: one per kind of thing, with the names the app's response classes read ----

    private JsonObject setView(String uid, JsonObject cs) {
        String id = s(cs, "id");
        List<JsonObject> courses = coursesOf(id);
        long read = courses.stream().filter(c -> isRead(uid, c)).count();
        JsonObject v = cs.deepCopy();
        v.remove("class_object_ids");
        JsonObject ch = masterChannelOrNull(s(cs, "master_channel_id"));
        String mins = minutes(courses), nums = String.valueOf(courses.size());
        List<String> certs = st("cert", uid).containsKey(id) ? List.of(st("cert", uid).get(id).getAsString()) : List.of();
        List<JsonObject> ops = opinions(id);
        String score = ops.isEmpty() ? s(cs, "score") : String.format("%.1f", ops.stream().mapToDouble(o -> num(s(o, "satisfaction"))).average().orElse(0));
        put(v, "name", s(cs, "title"), "master_channel_title", ch == null ? "" : s(ch, "title"), "masterChannelId", s(cs, "master_channel_id"),
                "masterChannelnums", String.valueOf(filter(arr("course_sets"), x -> s(x, "master_channel_id").equals(s(cs, "master_channel_id"))).size()), "nums", nums, "total_time", mins, "duration", mins,
                "article_count", count(courses, "文章"), "video_count", count(courses, "影音"), "audio_count", count(courses, "音頻"),
                "learn_status", !certs.isEmpty() ? "已領證" : read == 0 ? "" : read == courses.size() ? "已完成" : "學習中", "class_date", s(cs, "publish_date"),
                "complete_percentage", String.valueOf(courses.isEmpty() ? 0 : read * 100 / courses.size()),
                "favorite_status", st("fav", uid).containsKey("course_set:" + id) ? "1" : "",
                "finish_status", finished(uid, cs) ? "1" : "0", "exam_status", examsPassed(uid, cs) ? "1" : "0",
                "certificate_status", certs.isEmpty() ? "0" : "1", "certified_time", certs.isEmpty() ? "" : certs.get(0),
                "opinion_status", st("opinion", uid).containsKey(id) ? "1" : "0", "score", score,
                "additional_purchase_status", entitled(uid, cs) ? "1" : "0",
                "sales_type", s(cs, "sales_type").isEmpty() ? "2" : s(cs, "sales_type"),
                "certificate_user_count", String.valueOf(arr("members").asList().stream().filter(m -> st("cert", s(m.getAsJsonObject(), "id")).containsKey(id)).count()),
                "view_count", String.valueOf(readers(id)), "status", s(cs, "status").isEmpty() ? "A" : s(cs, "status"), "allow_link", "1",
                "grade", grade(uid, cs));
        v.add("type", strArr(courses.stream().map(c -> s(c, "type")).distinct().collect(Collectors.toList())));
        v.add("class_object", strArr(filter(arr("class_objects"), co -> strings(cs, "class_object_ids").contains(s(co, "id"))).stream().map(co -> s(co, "title")).toList()));
        if (!v.has("keywords")) v.add("keywords", new JsonArray());
        v.add("courses", list(courses, c -> { JsonObject e = examRec(uid, c); return obj("id", s(c, "id"), "title", s(c, "title"), "first_exam_status", s(e, "first_exam_status")); }));
        return v;
    }

    private JsonObject courseView(String uid, JsonObject c, boolean withContent) {
        JsonObject v = c.deepCopy();
        JsonObject e = examRec(uid, c), cs = set(c);
        if (!withContent) for (String k : List.of("content", "video_url", "sound_url", "bv_resource_id")) v.remove(k);
        put(v, "name", cs == null ? "" : s(cs, "title"), "learn_status", isRead(uid, c) ? "已閱讀" : "", "favorite_status", st("fav", uid).containsKey("course:" + s(c, "id")) ? "1" : "",
                "exam_status", s(e, "passed"), "first_exam_time", s(e, "first_exam_time"), "last_read_time", isRead(uid, c) ? st("read", uid).get(s(c, "id")).getAsString() : "",
                "status", "A", "allow_link", "1", "kind", s(c, "type"), "image_url", cs == null ? "" : s(cs, "image_url"));
        if (!v.has("course_focus")) v.add("course_focus", new JsonArray());
        if (!v.has("course_external")) v.add("course_external", new JsonArray());
        return v;
    }

    private JsonObject podcastView(String uid, JsonObject p, boolean full) {
        JsonObject v = p.deepCopy();
        boolean read = st("read", uid).containsKey(s(p, "id"));
        if (!full) for (String k : List.of("content", "sound_url", "bv_resource_id")) v.remove(k);
        put(v, "name", s(p, "title"), "duration", s(p, "total_time"), "learn_status", read ? "已收聽" : "",
                "collect_status", st("fav", uid).containsKey("podcast:" + s(p, "id")) ? "1" : "0",
                "questionnaire_status", st("qn", uid).containsKey(s(p, "id")) ? "1" : "0",
                "last_learn_datetime", read ? st("read", uid).get(s(p, "id")).getAsString() : "");
        if (full) v.add("further_podcasts", list(filter(arr("podcasts"), x -> s(x, "sub_channel_id").equals(s(p, "sub_channel_id")) && !s(x, "id").equals(s(p, "id"))),
                x -> obj("id", s(x, "id"), "title", s(x, "title"))));
        return v;
    }

    private JsonObject noticeView(String uid, JsonObject n) {
        return obj("notification_id", s(n, "id"), "id", s(n, "target_id"), "type", s(n, "type"), "title", s(n, "title"), "datetime", s(n, "datetime"),
                "read_status", st("nread", uid).containsKey(s(n, "id")) ? "1" : "0");
    }

    private JsonObject classView(String uid, JsonObject k) {
        List<JsonObject> sets = ids(k, "course_set_ids", "course_sets"), courses = ids(k, "course_ids", "courses");
        long done = sets.stream().filter(cs -> certified(uid, cs)).count() + courses.stream().filter(c -> unitDone(uid, c)).count();
        int total = sets.size() + courses.size();
        List<JsonObject> all = new ArrayList<>(courses);
        sets.forEach(cs -> all.addAll(coursesOf(s(cs, "id"))));
        JsonObject v = k.deepCopy();
        v.remove("member_ids");
        put(v, "pass_status", total > 0 && done == total ? "1" : "2", "user_progress", String.valueOf(total == 0 ? 0 : done * 100 / total), "total_time", minutes(all));
        return v;
    }

    private JsonObject channelBlock(String uid, JsonObject ch, List<JsonObject> sets, Req r) {
        JsonObject block = page(r, list(sets, cs -> setView(uid, cs))).get(0).getAsJsonObject();
        return obj("master_channel_id", s(ch, "id"), "master_channel_title", s(ch, "title"), "nums", String.valueOf(sets.size()),
                "total", String.valueOf(sets.size()), "objects", block.get("objects"));
    }

    /** One item per product: "1" (the courses, first) or "" for a member without it, and "3" (podcasts) for one with it. */
    private JsonArray learnInfos(String uid, Req r) {
        JsonObject v = learnInfo(uid, r);
        List<String> products = strings(member(uid), "products");
        if (products.contains("1")) v.addProperty("product", "1");
        JsonArray items = one(v);
        if (products.contains("3")) {
            JsonObject podcasts = v.deepCopy();
            podcasts.addProperty("product", "3");
            items.add(podcasts);
        }
        return items;
    }

    private JsonObject learnInfo(String uid, Req r) {
        Predicate<String> in = t -> inRange(t, r);
        JsonObject v = new JsonObject();
        put(v, "product", "", "learning_course_set", String.valueOf(during(uid, learningSets(uid), r).size()),
                "attended_course", n(filter(readCourses(uid), c -> in.test(st("read", uid).get(s(c, "id")).getAsString()))),
                "passed_course", n(passedCourses(uid, in)), "pass_in_first_time_course", n(filter(passedCourses(uid, in), c -> "1".equals(s(examRec(uid, c), "first_exam_status")))),
                "certified_course_set", n(filter(arr("course_sets"), cs -> certified(uid, cs) && in.test(st("cert", uid).get(s(cs, "id")).getAsString()))),
                "prospective_certified_course_set", String.valueOf(during(uid, prospectiveSets(uid), r).size()),
                "course_set_grade", String.valueOf(during(uid, gradedSets(uid), r).size()),
                "waiting_for_exam_course_count", String.valueOf(during(uid, waitingForExam(uid), r).size()),
                "user_learn_total", minutes(readCourses(uid)), "total_course_count", String.valueOf(arr("courses").size()),
                "learn_last_date", st("read", uid).values().stream().map(JsonElement::getAsString).max(String::compareTo).orElse(""),
                "learning_podcast_count", n(listened(uid)), "waiting_for_questionnaire_count", n(filter(listened(uid), p -> !st("qn", uid).containsKey(s(p, "id")))),
                "received_podcast_certificate_count", n(filter(listened(uid), p -> st("qn", uid).containsKey(s(p, "id")))),
                "esg_passed_course", n(passedCourses(uid, in).stream().filter(c -> "esg".equals(s(set(c), "product"))).toList()),
                "optional_esg_passed_course", n(passedCourses(uid, in).stream().filter(c -> "optional".equals(s(set(c), "product"))).toList()));
        JsonObject me = member(uid);
        List<String> colleagues = filter(arr("members"), m -> s(m, "company_account").equals(s(me, "company_account"))).stream().map(m -> s(m, "id")).toList();
        v.add("radar_user_average", map(arr("class_objects"), co -> obj("class_object_id", s(co, "id"), "average", String.valueOf(share(uid, s(co, "id"))))));
        v.add("radar_company_average", map(arr("class_objects"), co -> obj("class_object_id", s(co, "id"),
                "average", String.valueOf(colleagues.stream().mapToInt(u -> share(u, s(co, "id"))).sum() / Math.max(1, colleagues.size())))));
        return v;
    }

    private JsonObject home(String uid) {
        List<JsonObject> sets = sortedSets();
        JsonObject v = obj("banners", arr("banners"), "new_courses", list(sets, cs -> setView(uid, cs)), "promo_course_list", list(arr("promos").asList().stream()
                .map(JsonElement::getAsJsonObject).toList(), p -> obj("id", s(p, "id"), "title", s(p, "title"), "nums", String.valueOf(promoCourses(p).size()),
                "total_time", minutes(promoCourses(p)), "start_time", s(p, "start_time"), "end_time", s(p, "end_time"))),
                "rank_course_sets", list(ranked(), cs -> setView(uid, cs)), "popular_topics", list(strings(db, "keywords"), k -> obj("title", k, "keyword", k)),
                "optional_courses", list(filter(sets, cs -> "optional".equals(s(cs, "product"))), cs -> setView(uid, cs)),
                "optional_esg_courses", list(filter(sets, cs -> "esg".equals(s(cs, "product"))), cs -> setView(uid, cs)),
                "cw_podcasts", list(filter(arr("podcasts"), p -> true), p -> podcastView(uid, p, false)));
        v.add("class_objects", uid.isEmpty() ? arr("class_objects") : list(filter(arr("class_objects"), co -> st("co", uid).containsKey(s(co, "id"))), co -> co));
        v.add("progress_list", uid.isEmpty() ? new JsonArray() : list(filter(startedSets(uid), cs -> !finished(uid, cs)), cs -> setView(uid, cs)));
        v.add("class_list", uid.isEmpty() ? new JsonArray() : list(classes(uid), k -> classView(uid, k)));
        v.add("recommend_course_sets", list(filter(sets, cs -> uid.isEmpty() || strings(cs, "class_object_ids").stream().anyMatch(st("co", uid)::containsKey)), cs -> setView(uid, cs)));
        v.add("progress_info", uid.isEmpty() ? new JsonArray() : one(obj("learn_course", n(readCourses(uid)), "passed_course", n(passedCourses(uid, null)),
                "certified_course_set", n(filter(arr("course_sets"), cs -> certified(uid, cs))), "total_course", String.valueOf(arr("courses").size()),
                "total_course_set", String.valueOf(arr("course_sets").size()))));
        return v;
    }

    private JsonObject homeV2(String uid) {
        List<JsonObject> sets = sortedSets();
        Function<JsonObject, JsonElement> view = cs -> setView(uid, cs);
        JsonObject v = obj("banners", arr("banners"), "new_courses", list(sets, view), "rank_course_sets", list(ranked(), view),
                "mastercheers_course_sets", list(filter(sets, cs -> "optional".equals(s(cs, "product"))), view),
                "esg_course_sets", list(filter(sets, cs -> "esg".equals(s(cs, "product"))), view),
                "promo_course_list", map(arr("promos"), p -> obj("id", s(p, "id"), "name", s(p, "title"), "image_url", s(p, "image_url"),
                        "duration", minutes(promoCourses(p)), "article_count", count(promoCourses(p), "文章"), "video_count", count(promoCourses(p), "影音"), "audio_count", count(promoCourses(p), "音頻"))),
                "cw_podcasts", list(filter(arr("podcasts"), p -> true), p -> podcastView(uid, p, false)),
                "progress_course_sets", uid.isEmpty() ? new JsonArray() : list(filter(startedSets(uid), cs -> !finished(uid, cs)), view),
                "follow_channels", uid.isEmpty() ? new JsonArray() : list(filter(masterChannels(), ch -> st("follow", uid).containsKey(s(ch, "id"))),
                        ch -> obj("id", s(ch, "id"), "name", s(ch, "title"), "follow_channel_course_sets", list(filter(sets, cs -> s(cs, "master_channel_id").equals(s(ch, "id"))), view))));
        JsonArray required = new JsonArray(), elective = new JsonArray();
        if (!uid.isEmpty()) for (JsonObject k : classes(uid)) {
            JsonObject cv = classView(uid, k);
            long left = Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(clock), LocalDate.parse(s(k, "end_time").substring(0, 10))));
            ("2".equals(s(k, "type")) ? elective : required).add(obj("id", s(k, "id"), "name", s(k, "title"), "end_date", s(k, "end_time"),
                    "progress", s(cv, "user_progress"), "remaining_date", String.valueOf(left), "type", s(k, "type")));
        }
        v.add("required_tasks", required);
        v.add("elective_tasks", elective);
        return v;
    }

    // ---- rules: reading, exams, certificates, purchase ----

    private boolean isRead(String uid, JsonObject c) { return !uid.isEmpty() && st("read", uid).containsKey(s(c, "id")); }

    private boolean finished(String uid, JsonObject cs) {
        List<JsonObject> courses = coursesOf(s(cs, "id"));
        return !courses.isEmpty() && courses.stream().allMatch(c -> isRead(uid, c));
    }

    private boolean examsPassed(String uid, JsonObject cs) {
        return coursesOf(s(cs, "id")).stream().allMatch(c -> s(c, "exam_id").isEmpty() || "1".equals(s(examRec(uid, c), "passed")));
    }

    private boolean unitDone(String uid, JsonObject c) { return isRead(uid, c) && (s(c, "exam_id").isEmpty() || "1".equals(s(examRec(uid, c), "passed"))); }

    private boolean certified(String uid, JsonObject cs) { return st("cert", uid).containsKey(s(cs, "id")); }

    /** A course set's units are open when it is included (sales_type "1") or the member bought it. */
    private boolean entitled(String uid, JsonObject cs) {
        return cs == null || "1".equals(s(cs, "sales_type")) || (!uid.isEmpty() && st("purchase", uid).containsKey(s(cs, "id")));
    }

    /** Null when the member may take the certificate now, else the reason. */
    private String certifiable(String uid, JsonObject cs) {
        if (cs == null || certified(uid, cs)) return "已領取證書";
        if (coursesOf(s(cs, "id")).isEmpty()) return "新課程待上線";
        if (!entitled(uid, cs)) return "貴公司尚未加購此課程，暫無閱讀權益";
        if (!finished(uid, cs) || !examsPassed(uid, cs)) return "完成所有測驗後即可領證";
        return null;
    }

    private void certify(String uid, JsonObject cs) { st("cert", uid).put(s(cs, "id"), new JsonPrimitive(now())); }

    private JsonObject examRec(String uid, JsonObject c) {
        JsonElement e = s(c, "exam_id").isEmpty() || uid.isEmpty() ? null : st("exam", uid).get(s(c, "exam_id"));
        return e == null ? null : e.getAsJsonObject();
    }

    private String grade(String uid, JsonObject cs) {
        List<JsonObject> tested = filter(coursesOf(s(cs, "id")), c -> examRec(uid, c) != null);
        return tested.isEmpty() ? "" : String.valueOf(tested.stream().filter(c -> "1".equals(s(examRec(uid, c), "first_exam_status"))).count() * 100 / tested.size());
    }

    private boolean statusMatches(String uid, JsonObject cs, String status) {
        return switch (status) {
            case "1" -> !certified(uid, cs);
            case "2" -> coursesOf(s(cs, "id")).stream().anyMatch(c -> isRead(uid, c)) && !finished(uid, cs);
            case "5" -> coursesOf(s(cs, "id")).stream().noneMatch(c -> isRead(uid, c));
            default -> true;
        };
    }

    private List<JsonObject> setsWhere(Predicate<JsonObject> p, String uid, String status) {
        return filter(arr("course_sets"), cs -> p.test(cs) && statusMatches(uid, cs, status));
    }

    private List<JsonObject> podcastsWhere(String uid, String subChannel, String learnStatus) {
        return filter(arr("podcasts"), p -> s(p, "sub_channel_id").equals(subChannel) && switch (learnStatus) {
            case "1" -> st("read", uid).containsKey(s(p, "id")) && !st("qn", uid).containsKey(s(p, "id"));
            case "2" -> !st("read", uid).containsKey(s(p, "id"));
            default -> true;
        });
    }

    private List<JsonObject> readCourses(String uid) { return filter(arr("courses"), c -> isRead(uid, c)); }

    private List<JsonObject> startedSets(String uid) { return filter(arr("course_sets"), cs -> coursesOf(s(cs, "id")).stream().anyMatch(c -> isRead(uid, c))); }

    private List<JsonObject> passedCourses(String uid, Predicate<String> when) {
        return filter(arr("courses"), c -> "1".equals(s(examRec(uid, c), "passed")) && (when == null || when.test(s(examRec(uid, c), "last_exam_time"))));
    }

    private List<JsonObject> listened(String uid) { return filter(arr("podcasts"), p -> st("read", uid).containsKey(s(p, "id"))); }

    /** Percent of a class object's units the member has read. */
    private int share(String uid, String classObject) {
        List<JsonObject> all = filter(arr("courses"), c -> strings(set(c), "class_object_ids").contains(classObject));
        return all.isEmpty() ? 0 : (int) (all.stream().filter(c -> isRead(uid, c)).count() * 100 / all.size());
    }

    private JsonArray learningSets(String uid) { return list(filter(startedSets(uid), cs -> !finished(uid, cs)), cs -> setView(uid, cs)); }

    private JsonArray prospectiveSets(String uid) {
        return list(filter(arr("course_sets"), cs -> !certified(uid, cs) && finished(uid, cs) && examsPassed(uid, cs)), cs -> setView(uid, cs));
    }

    /** The certified course sets with an exam record: the grade list formats each one's certified_time. */
    private JsonArray gradedSets(String uid) {
        return list(filter(arr("course_sets"), cs -> certified(uid, cs) && coursesOf(s(cs, "id")).stream().anyMatch(c -> examRec(uid, c) != null)), cs -> setView(uid, cs));
    }

    private JsonArray waitingForExam(String uid) {
        return list(filter(readCourses(uid), c -> !s(c, "exam_id").isEmpty() && !"1".equals(s(examRec(uid, c), "passed"))), c -> courseView(uid, c, false));
    }

    /** A progress list: the member's rows with activity between start_date and end_date, one page of them. */
    private JsonArray progress(Req r, Function<String, JsonArray> rows) {
        String uid = member(r);
        return page(r, during(uid, rows.apply(uid), r));
    }

    /** The rows with activity between start_date and end_date. */
    private JsonArray during(String uid, JsonArray rows, Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement row : rows) if (activity(uid, row.getAsJsonObject()).stream().anyMatch(t -> inRange(t, r))) out.add(row);
        return out;
    }

    /** When the member did something with a unit, podcast or course set (a set view has "nums"): read, exam, questionnaire, certificate. */
    private List<String> activity(String uid, JsonObject row) {
        boolean isSet = row.has("nums");
        List<String> times = new ArrayList<>();
        if (isSet && certified(uid, row)) times.add(st("cert", uid).get(s(row, "id")).getAsString());
        for (JsonObject u : isSet ? coursesOf(s(row, "id")) : List.of(row)) {
            JsonElement read = st("read", uid).get(s(u, "id")), qn = st("qn", uid).get(s(u, "id"));
            if (read != null) times.add(read.getAsString());
            if (qn != null) times.add(s(qn.getAsJsonObject(), "created_at"));
            JsonObject exam = examRec(uid, u);
            if (exam != null) { times.add(s(exam, "first_exam_time")); times.add(s(exam, "last_exam_time")); }
        }
        return times;
    }

    private JsonArray esg(Req r, String product) {
        String uid = member(r);
        List<JsonObject> passed = filter(passedCourses(uid, t -> inRange(t, r)), c -> product.equals(s(set(c), "product")));
        JsonArray out = page(r, list(passed, c -> courseView(uid, c, false)));
        out.get(0).getAsJsonObject().addProperty("total_time", minutes(passed));
        return out;
    }

    private boolean inRange(String time, Req r) {
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        String from = ymd(r.p("start_date")), to = ymd(r.p("end_date"));
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    /** A day as the app sends it (a picked range comes unpadded: "2026-3-5"; also "2026/03/05") in yyyy-MM-dd. */
    private static String ymd(String d) {
        return d.isEmpty() ? d : LocalDate.parse(d.replace('/', '-'), DateTimeFormatter.ofPattern("u-M-d")).format(DAY);
    }

    // ---- store look-ups ----

    private List<JsonObject> coursesOf(String setId) { return filter(arr("courses"), c -> s(c, "course_set_id").equals(setId)); }

    private JsonObject set(JsonObject course) { return byId("course_sets").get(s(course, "course_set_id")); }

    private List<JsonObject> promoCourses(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement b : arr(p, "blocks")) out.addAll(ids(b.getAsJsonObject(), "course_ids", "courses"));
        return out;
    }

    private List<JsonObject> sortedSets() {
        List<JsonObject> sets = filter(arr("course_sets"), cs -> true);
        sets.sort(Comparator.comparing((JsonObject cs) -> s(cs, "publish_date")).reversed());
        return sets;
    }

    private List<JsonObject> ranked() {
        List<JsonObject> sets = filter(arr("course_sets"), cs -> true);
        sets.sort(Comparator.comparingInt((JsonObject cs) -> readers(s(cs, "id"))).reversed());
        return sets;
    }

    /** How many members have read at least one unit of the course set. */
    private int readers(String setId) {
        List<JsonObject> courses = coursesOf(setId);
        return (int) arr("members").asList().stream().filter(m -> courses.stream().anyMatch(c -> isRead(s(m.getAsJsonObject(), "id"), c))).count();
    }

    private int hits(JsonObject cs, String kw) {
        if (kw.isEmpty()) return 1;
        int n = 0;
        for (String text : List.of(s(cs, "title"), s(cs, "info"), String.join(" ", strings(cs, "keywords"))))
            if (text.toLowerCase().contains(kw)) n++;
        for (JsonObject c : coursesOf(s(cs, "id"))) if (s(c, "title").toLowerCase().contains(kw)) n++;
        return n;
    }

    private List<JsonObject> masterChannels() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement mc : arr("main_channels"))
            for (JsonElement ch : arr(mc.getAsJsonObject(), "master_channels")) {
                JsonObject c = ch.getAsJsonObject().deepCopy();
                c.addProperty("main_title", s(mc.getAsJsonObject(), "title"));
                out.add(c);
            }
        return out;
    }

    private JsonObject masterChannelOrNull(String id) { return first(filter(masterChannels(), ch -> s(ch, "id").equals(id))); }

    private JsonObject masterChannel(String id) {
        JsonObject ch = masterChannelOrNull(id);
        if (ch == null) throw new Fail(FOLLOW_RULE, "查無此頻道");
        return ch;
    }

    private JsonArray followed(String uid) {
        JsonArray a = new JsonArray();
        st("follow", uid).keySet().forEach(id -> a.add(Integer.parseInt(id)));
        return a;
    }

    private List<JsonObject> favs(String uid, String type) {
        Map<String, JsonObject> table = byId(favTable(type));
        List<JsonObject> out = new ArrayList<>();
        for (String key : st("fav", uid).keySet())
            if (key.startsWith(type + ":") && table.containsKey(key.substring(type.length() + 1))) out.add(table.get(key.substring(type.length() + 1)));
        return out;
    }

    private static String favTable(String type) {
        return switch (type) {
            case "course" -> "courses";
            case "course_set" -> "course_sets";
            case "podcast" -> "podcasts";
            default -> throw new Fail(BAD_REQUEST, "type 須為 course、course_set 或 podcast");
        };
    }

    private List<JsonObject> notices(String uid) {
        List<JsonObject> out = filter(arr("notifications"), n -> !n.has("member_ids") || strings(n, "member_ids").contains(uid));
        out.sort(Comparator.comparing((JsonObject n) -> s(n, "datetime")).reversed());
        return out;
    }

    private List<JsonObject> classes(String uid) { return filter(arr("classes"), k -> strings(k, "member_ids").contains(uid)); }

    private JsonObject myClass(Req r) {
        JsonObject k = first(filter(classes(r.p("user_id")), x -> s(x, "id").equals(r.g(1))));
        if (k == null) throw new Fail(NOT_FOUND, "查無此班級");
        return k;
    }

    private List<JsonObject> notes(String uid, String courseId) {
        return st("note", uid).values().stream().map(JsonElement::getAsJsonObject).filter(n -> s(n, "course_id").equals(courseId)).collect(Collectors.toList());
    }

    private JsonObject note(String uid, Req r) {
        JsonElement n = st("note", uid).get(r.g(2));
        if (n == null || !s(n.getAsJsonObject(), "course_id").equals(r.g(1))) throw new Fail(NOT_FOUND, "查無此筆記");
        return n.getAsJsonObject();
    }

    private List<JsonObject> opinions(String setId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement m : arr("members")) {
            JsonElement o = st("opinion", s(m.getAsJsonObject(), "id")).get(setId);
            if (o != null) out.add(o.getAsJsonObject());
        }
        return out;
    }

    /** A unit's exam, by the unit's id (what the unit screen sends) or its own. */
    private JsonObject exam(String id) {
        JsonObject c = byId("courses").get(id);
        return find("exams", c != null && !s(c, "exam_id").isEmpty() ? s(c, "exam_id") : id);
    }

    /** A podcast's questionnaire, by the podcast's id or its own. */
    private JsonObject questionnaire(String id) {
        JsonObject q = first(filter(arr("questionnaires"), x -> s(x, "podcast_id").equals(id) || s(x, "id").equals(id)));
        if (q == null) throw new Fail(NOT_FOUND, "查無此問卷");
        return q;
    }

    private JsonObject plan(String uid) { JsonElement p = st("plan", uid).get("plan"); return p == null ? null : p.getAsJsonObject(); }

    /** The stages of the plan whose current_role matches (or that name no role). */
    private List<JsonObject> stages(JsonObject plan) {
        return filter(arr(db.getAsJsonObject("learn_plan"), "stages"), st -> !st.has("current_role") || s(st, "current_role").equals(s(plan, "current_role")));
    }

    private boolean stageDone(String uid, JsonObject stage) { return ids(stage, "course_set_ids", "course_sets").stream().allMatch(cs -> certified(uid, cs)); }

    /** Every stage of the plan done: the plan's status is "3" and the app asks for the new current role. */
    private boolean allDone(String uid, JsonObject plan) { List<JsonObject> stages = stages(plan); return !stages.isEmpty() && stages.stream().allMatch(st -> stageDone(uid, st)); }

    private String answerText(String topic, String value) {
        for (JsonElement t : arr(db.getAsJsonObject("learn_plan"), "topics"))
            if (s(t.getAsJsonObject(), "type").equals(topic))
                for (JsonElement o : arr(t.getAsJsonObject(), "topic_options"))
                    if (s(o.getAsJsonObject(), "value").equals(value)) return s(o.getAsJsonObject(), "presentation_text");
        return "";
    }

    private List<JsonObject> mapSets(String tag) { return filter(arr("course_sets"), cs -> !s(cs, "core").isEmpty() && (tag.isEmpty() || strings(cs, "tag_ids").contains(tag))); }

    private JsonObject find(String table, String id) {
        JsonObject o = byId(table).get(id);
        if (o == null) throw new Fail(NOT_FOUND, "查無資料 " + table + "/" + id);
        return o;
    }

    private Map<String, JsonObject> byId(String table) {
        Map<String, JsonObject> m = new LinkedHashMap<>();
        for (JsonElement e : arr(table)) m.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        return m;
    }

    private List<JsonObject> ids(JsonObject owner, String field, String table) {
        Map<String, JsonObject> all = byId(table);
        return strings(owner, field).stream().filter(all::containsKey).map(all::get).collect(Collectors.toList());
    }

    private Map<String, JsonElement> st(String kind, String uid) { return state.computeIfAbsent(kind + "|" + uid, k -> new LinkedHashMap<>()); }

    // ---- JSON helpers ----

    /** One list page: [{total, objects}] ("object" too, the name some item classes read), by page / per_page. */
    private static JsonArray page(Req r, JsonArray rowsIn) {
        List<JsonElement> all = rowsIn.asList();
        int per = Math.max(0, r.num("per_page", 0)), page = Math.max(1, r.num("page", 1));
        int from = per == 0 ? 0 : Math.min(all.size(), (page - 1) * per), to = per == 0 ? all.size() : Math.min(all.size(), from + per);
        JsonArray rows = new JsonArray();
        all.subList(from, to).forEach(rows::add);
        JsonObject o = new JsonObject();
        o.addProperty("total", String.valueOf(all.size()));
        o.add("objects", rows);
        o.add("object", rows);
        return one(o);
    }

    private static JsonArray one(JsonElement e) { JsonArray a = new JsonArray(); a.add(e); return a; }

    private static <T> List<T> filter(List<T> in, Predicate<T> p) { return in.stream().filter(p).collect(Collectors.toList()); }

    private List<JsonObject> filter(JsonArray in, Predicate<JsonObject> p) {
        return in.asList().stream().map(JsonElement::getAsJsonObject).filter(p).collect(Collectors.toList());
    }

    private static <T> JsonArray list(List<T> in, Function<T, ? extends JsonElement> f) { JsonArray a = new JsonArray(); in.forEach(x -> a.add(f.apply(x))); return a; }

    private static JsonArray map(JsonArray in, Function<JsonObject, ? extends JsonElement> f) {
        JsonArray a = new JsonArray();
        for (JsonElement e : in) a.add(f.apply(e.getAsJsonObject()));
        return a;
    }

    private static <T> T first(List<T> in) { return in.isEmpty() ? null : in.get(0); }

    private static String first(JsonObject o, String... keys) { for (String k : keys) if (!s(o, k).isEmpty()) return s(o, k); return ""; }

    private JsonArray arr(String table) { return arr(db, table); }

    private static JsonArray arr(JsonObject o, String key) { return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray(); }

    private static List<String> strings(JsonObject o, String key) { return arr(o, key).asList().stream().map(JsonElement::getAsString).collect(Collectors.toList()); }

    static String s(JsonObject o, String key) { return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString(); }

    private static JsonArray strArr(List<String> in) { JsonArray a = new JsonArray(); in.forEach(a::add); return a; }

    private static JsonObject obj(Object... kv) { JsonObject o = new JsonObject(); put(o, kv); return o; }

    private static void put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement e ? e : v instanceof Number n ? new JsonPrimitive(n) : v instanceof Boolean b ? new JsonPrimitive(b) : new JsonPrimitive(String.valueOf(v)));
        }
    }

    private static String n(List<?> l) { return String.valueOf(l.size()); }

    private static String count(List<JsonObject> courses, String type) { return String.valueOf(courses.stream().filter(c -> type.equals(s(c, "type"))).count()); }

    private static String minutes(List<JsonObject> items) {
        return String.valueOf(items.stream().mapToInt(c -> (int) num(s(c, c.has("time_required") ? "time_required" : "total_time"))).sum());
    }

    private static double num(String v) { try { return Double.parseDouble(v); } catch (NumberFormatException e) { return 0; } }

    private ZoneId zone() { return clock.getZone(); }

    private String now() { return LocalDateTime.now(clock).format(TIME); }

    private String today() { return LocalDate.now(clock).format(DAY); }
}
