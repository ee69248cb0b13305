/*
 * Serves the discover and "my activities" routes of a test server from in-memory state, keeping
 * one Discover per StubServer in a synchronized weak-keyed map that register fills and tests reach
 * through of, which gives null for a server not yet registered. Tests seed types, articles,
 * activities, hot words and report types on that Discover before calling the routes, then read
 * back reports, forwards, joins, fans and likes. Articles and activities take ids from one shared
 * counter starting at 10001. An activity's state is worked out from the clock on each call. Route
 * handlers call the Discover's synchronized methods, so concurrent requests and test set-up share
 * one lock per server.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Function;
import org.jsoup.Jsoup;

/**
 * Discover information, activities, search, reports and forwarding (module_discover DiscoverService)
 * and the activities a user joined or wants to go to (module_info "my activities"). Information
 * types, articles, activities, hot words and report types are server data: tests add them through
 * {@link #of}. Lists are the viewer's (the query's userId) as the app names it.
 */
public final class DiscoverPart implements Part {

    private static final Map<StubServer, Discover> STATE = Collections.synchronizedMap(new WeakHashMap<>());

    /** The discover state of one server, for test set-up. */
    public static Discover of(StubServer server) {
        return STATE.get(server);
    }

    @Override
    public void register(Routes routes, StubServer server) {
        Discover d = new Discover();
        STATE.put(server, d);
        Accounts accounts = server.accounts();

        // ---- information ----
        routes.get("app/v1/find/information/type", call -> Reply.ok(CommunityPart.page(d.types(), call)));
        routes.get("app/v1/find/information", call ->
                paged(d.articles(a -> a.typeId.equals(call.query("typeId"))), call, a -> d.article(a, call.query("userId"))));
        routes.post("app/v1/find/information", call -> Reply.ok(d.byTypes(call.required("typeIds"), call.field("userId"))));
        routes.get("app/v1/find/information/details", call -> Reply.ok(d.detail(call.required("informationId"), call.query("userId"))));

        // ---- activities ----
        routes.get("app/v1/find/activities", call -> Reply.ok(CommunityPart.page(d.activities(call), call)));
        routes.post("app/v1/me/myActivities/details", call -> Reply.ok(d.activityDetail(call.required("activityId"), call.field("userId"))));
        routes.post("app/v1/find/activities/join", call -> {
            d.join(accounts.requireUser(call), call);
            return Reply.ok(null);
        });
        routes.post("app/v1/find/activities/wantTo", call -> {
            Accounts.User u = accounts.requireUser(call);
            d.wantTo(u.userId, call.required("activityId"), "1".equals(call.required("wantToState")));
            return Reply.ok(null);
        });
        // type 0: the activities the user joined, 1: those they want to go to.
        routes.get("app/v1/me/myActivities", call -> {
            Accounts.User u = accounts.requireUser(call);
            boolean joined = "0".equals(call.required("type"));
            return Reply.ok(CommunityPart.page(d.mine(u.userId, joined), call));
        });

        // ---- search ----
        routes.get("app/v1/find/search/hotWords", call -> Reply.ok(d.hotWords(call.query("size"))));
        routes.get("app/v1/find/search/user", call -> {
            String k = call.required("keyword");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Accounts.User u : accounts.users()) {
                Map<String, Object> info = accounts.userInfo(u);
                if (String.valueOf(info.get("name")).contains(k)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    for (String key : new String[]{"avatarUrl", "name", "profile", "userId"}) {
                        m.put(key, info.get(key));
                    }
                    found.add(m);
                }
            }
            return paged(found, call, m -> m);
        });
        routes.get("app/v1/find/search/information", call -> {
            String k = call.required("keyword");
            return paged(d.articles(a -> a.title.contains(k) || a.content.contains(k)), call, a -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", a.id);
                m.put("title", a.title);
                m.put("content", a.content);
                m.put("coverUrl", a.coverUrl);
                m.put("introduce", plain(a.content));
                return m;
            });
        });
        routes.get("app/v1/find/search/activities", call -> {
            String k = call.required("keyword");
            return paged(d.activities(x -> x.title.contains(k) || x.details.contains(k)), call, x -> {
                Map<String, Object> m = d.listItem(x, call.query("userId"));
                m.put("details", x.details);
                m.put("introduce", plain(x.details));
                m.put("endTime", x.end);
                m.put("commentsNum", String.valueOf(x.comments.size()));
                m.put("likesNum", "0");
                m.put("visitNum", String.valueOf(x.visits));
                return m;
            });
        });

        // ---- reports and forwarding ----
        routes.get("app/v1/find/report/type", call -> Reply.ok(d.reportTypes()));
        routes.post("app/v1/find/interaction/toReport", call -> {
            Accounts.User u = accounts.requireUser(call);
            d.report(u.userId, call);
            return Reply.ok(null);
        });
        routes.post("app/v1/find/interaction/forward", call -> {
            Accounts.User u = accounts.requireUser(call);
            d.forward(u.userId, call.required("id"), call.required("dynamicType"));
            return Reply.ok(null);
        });
    }

    /** One page of all, each row made by row, with the envelope's totalNum (the search tabs show it). */
    static <T> Reply paged(List<T> all, Call call, Function<T, Map<String, Object>> row) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (T t : CommunityPart.page(all, call)) {
            out.add(row.apply(t));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "success");
        m.put("totalNum", all.size());
        m.put("data", out);
        return Reply.raw(200, m);
    }

    /** An HTML text as the search rows show it: plain text, tags dropped (a paragraph or line break a space), entities decoded. */
    static String plain(String html) {
        return Jsoup.parse(html).text();
    }

    /** All discover state of one server. */
    public static final class Discover {
        private long nextId = 10001;
        private final List<Map<String, Object>> types = new ArrayList<>();
        private final List<Article> articles = new ArrayList<>();
        private final List<Activity> activities = new ArrayList<>();
        private final List<String> hotWords = new ArrayList<>();
        private final Map<String, String> reportTypes = new LinkedHashMap<>();
        private final List<Map<String, String>> reports = new ArrayList<>();
        private final List<String> forwards = new ArrayList<>();

        // ---- set-up for tests ----

        /** An information type; a parent id makes it a child shown in its parent's row. */
        public synchronized void addType(String id, String name, String parentId) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("id", id);
            t.put("name", name);
            t.put("childList", new ArrayList<Map<String, Object>>());
            if (parentId == null) {
                types.add(t);
                return;
            }
            for (Map<String, Object> p : types) {
                if (p.get("id").equals(parentId)) {
                    ((List<Map<String, Object>>) p.get("childList")).add(t);
                    return;
                }
            }
            throw new IllegalArgumentException("no type " + parentId);
        }

        /** An article of a type; answers its id. */
        public synchronized String addArticle(String typeId, String title, String content) {
            Article a = new Article(String.valueOf(nextId++), typeId, title, content);
            articles.add(a);
            return a.id;
        }

        /** An activity running from start to end (epoch millis); address "" is online. Answers its id. */
        public synchronized String addActivity(String title, String details, String address, long start, long end) {
            Activity a = new Activity(String.valueOf(nextId++), title, details, address, start, end);
            activities.add(a);
            return a.id;
        }

        public synchronized void addHotWord(String word) {
            hotWords.add(word);
        }

        public synchronized void addReportType(String id, String name) {
            reportTypes.put(id, name);
        }

        /** Reports received: reporter, dynamicId, dynamicType, reasonType, reason. */
        public synchronized List<Map<String, String>> reports() {
            return new ArrayList<>(reports);
        }

        /** Forwards received, as "userId:dynamicType:id". */
        public synchronized List<String> forwards() {
            return new ArrayList<>(forwards);
        }

        /** Who joined an activity: userId to the name and phone they registered with. */
        public synchronized Map<String, String> joined(String activityId) {
            return new LinkedHashMap<>(activity(activityId).joined);
        }

        /** Who wants to go to an activity. */
        public synchronized Set<String> activityFans(String activityId) {
            return new LinkedHashSet<>(activity(activityId).wantTo);
        }

        // ---- information ----

        synchronized List<Map<String, Object>> types() {
            return new ArrayList<>(types);
        }

        synchronized List<Article> articles(java.util.function.Predicate<Article> which) {
            List<Article> out = new ArrayList<>();
            for (int i = articles.size() - 1; i >= 0; i--) {
                if (which.test(articles.get(i))) {
                    out.add(articles.get(i));
                }
            }
            return out;
        }

        synchronized Article article(String id) {
            for (Article a : articles) {
                if (a.id.equals(id)) {
                    return a;
                }
            }
            throw new Fail(CommunityPart.GONE, "The content does not exist");
        }

        /** An article as the app's Articles row. */
        synchronized Map<String, Object> article(Article a, String viewer) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.id);
            m.put("title", a.title);
            m.put("coverUrl", a.coverUrl);
            m.put("commentsNum", String.valueOf(a.comments.size()));
            m.put("visitNum", String.valueOf(a.visits));
            m.put("likesNum", String.valueOf(a.likes.size()));
            m.put("isLikes", a.likes.contains(viewer) ? "1" : "0");
            return m;
        }

        /** Article likes come through the community's like endpoint with dynamicType "6". */
        synchronized void likeArticle(String userId, String id, boolean on) {
            if (on) {
                article(id).likes.add(userId);
            } else {
                article(id).likes.remove(userId);
            }
        }

        /** Who likes an article. */
        public synchronized Set<String> articleLikes(String id) {
            return new LinkedHashSet<>(article(id).likes);
        }

        /** The articles of each type in "12,15," (newest first), as DiscoverInfoListByType. */
        synchronized List<Map<String, Object>> byTypes(String typeIds, String viewer) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : typeIds.split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Article a : articles(a -> a.typeId.equals(id.trim()))) {
                    rows.add(article(a, viewer));
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("typeId", id.trim());
                m.put("typeName", "");
                m.put("articles", rows);
                out.add(m);
            }
            return out;
        }

        /** Opening an article counts one visit; as the app's InfoDetailEntity. */
        synchronized Map<String, Object> detail(String id, String viewer) {
            Article a = article(id);
            a.visits++;
            Map<String, Object> m = article(a, viewer);
            m.put("content", a.content);
            m.put("releaseTime", a.time);
            m.put("isLikes", a.likes.contains(viewer) ? 1 : 0);
            for (String k : new String[]{"address", "coordinateSystem", "latitude", "longitude", "personIconUrl", "personId", "state"}) {
                m.put(k, "");
            }
            m.put("personName", "Editor");
            return m;
        }

        // ---- activities ----

        synchronized Activity activity(String id) {
            for (Activity a : activities) {
                if (a.id.equals(id)) {
                    return a;
                }
            }
            throw new Fail(CommunityPart.GONE, "The content does not exist");
        }

        synchronized List<Activity> activities(java.util.function.Predicate<Activity> which) {
            List<Activity> out = new ArrayList<>();
            for (Activity a : activities) {
                if (which.test(a)) {
                    out.add(a);
                }
            }
            out.sort(Comparator.comparingLong((Activity a) -> a.start).reversed());
            return out;
        }

        /** The activity list, latest start first (sortType 2, nearest, is not told apart: no place is kept). */
        synchronized List<Map<String, Object>> activities(Call call) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Activity a : activities(x -> true)) {
                out.add(listItem(a, call.query("userId")));
            }
            return out;
        }

        /** As the app's ActivitiesListItem. */
        synchronized Map<String, Object> listItem(Activity a, String viewer) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("activityId", a.id);
            m.put("title", a.title);
            m.put("address", a.address);
            m.put("coverUrl", "");
            m.put("startTime", a.start);
            m.put("state", a.state());
            m.put("wantToNum", String.valueOf(a.wantTo.size()));
            m.put("wantToStatus", a.wantTo.contains(viewer) ? "1" : "0");
            return m;
        }

        /** Opening an activity counts one visit; as the app's ActivityItem. */
        synchronized Map<String, Object> activityDetail(String id, String viewer) {
            Activity a = activity(id);
            a.visits++;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("activityId", a.id);
            m.put("coverUrl", "");
            m.put("state", a.state());
            m.put("title", a.title);
            m.put("details", a.details);
            m.put("joinStatus", a.joined.containsKey(viewer) ? "1" : "0");
            m.put("collectionStatus", a.wantTo.contains(viewer) ? "1" : "0");
            return m;
        }

        /** joinState "1" signs up with a name and phone (not for an ended activity); "0" cancels. */
        synchronized void join(Accounts.User u, Call call) {
            Activity a = activity(call.required("activityId"));
            if (!"1".equals(call.required("joinState"))) {
                a.joined.remove(u.userId);
                return;
            }
            if ("2".equals(a.state())) {
                throw new Fail(400, "The activity has ended");
            }
            a.joined.put(u.userId, call.required("name") + " " + call.required("mobilePhone"));
        }

        synchronized void wantTo(String userId, String activityId, boolean on) {
            Set<String> fans = activity(activityId).wantTo;
            if (on) {
                fans.add(userId);
            } else {
                fans.remove(userId);
            }
        }

        /** The activities a user joined (or wants to go to), as the app's ActivityEntity. */
        synchronized List<Map<String, Object>> mine(String userId, boolean joined) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Activity a : activities(x -> joined ? x.joined.containsKey(userId) : x.wantTo.contains(userId))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("activityId", a.id);
                m.put("title", a.title);
                m.put("coverUrl", "");
                m.put("cost", "");
                m.put("currencyUnit", "");
                m.put("dynamicNum", "0");
                m.put("joinInNum", String.valueOf(a.joined.size()));
                m.put("startTime", a.start);
                m.put("endTime", a.end);
                m.put("registrationTime", 0);
                m.put("state", a.state());
                out.add(m);
            }
            return out;
        }

        // ---- search, reports, forwards ----

        synchronized List<Map<String, Object>> hotWords(String size) {
            int n = size == null || size.isEmpty() ? hotWords.size() : Integer.parseInt(size);
            List<Map<String, Object>> out = new ArrayList<>();
            for (String w : hotWords.subList(0, Math.min(n, hotWords.size()))) {
                out.add(Map.of("keyword", w));
            }
            return out;
        }

        synchronized List<Map<String, Object>> reportTypes() {
            List<Map<String, Object>> out = new ArrayList<>();
            reportTypes.forEach((id, name) -> out.add(Map.of("id", id, "name", name)));
            return out;
        }

        /** A report names a known reason type; the last type (other) needs a reason written out. */
        synchronized void report(String userId, Call call) {
            String type = call.required("reasonType");
            if (!reportTypes.containsKey(type)) {
                throw new Fail(400, "No such report type");
            }
            String reason = call.field("reason") == null ? "" : call.field("reason");
            if (type.equals(new ArrayList<>(reportTypes.keySet()).get(reportTypes.size() - 1)) && reason.isEmpty()) {
                throw new Fail(400, "reason is required");
            }
            Map<String, String> r = new LinkedHashMap<>();
            r.put("userId", userId);
            r.put("dynamicId", call.required("dynamicId"));
            r.put("dynamicType", call.required("dynamicType"));
            r.put("reasonType", type);
            r.put("reason", reason);
            reports.add(r);
        }

        synchronized void forward(String userId, String id, String dynamicType) {
            forwards.add(userId + ":" + dynamicType + ":" + id);
        }
    }

    static final class Article {
        final String id;
        final String typeId;
        final String title;
        final String content;
        final String coverUrl = "";
        final long time = System.currentTimeMillis();
        final Set<String> likes = new LinkedHashSet<>();
        /** Comments come through the community's comment endpoints with dynamicType "6". */
        final List<CommunityPart.Comment> comments = new ArrayList<>();
        int visits;

        Article(String id, String typeId, String title, String content) {
            this.id = id;
            this.typeId = typeId;
            this.title = title;
            this.content = content;
        }
    }

    static final class Activity {
        final String id;
        final String title;
        final String details;
        final String address;
        final long start;
        final long end;
        int visits;
        /** userId to the name and phone registered. */
        final Map<String, String> joined = new LinkedHashMap<>();
        final Set<String> wantTo = new LinkedHashSet<>();
        /** Comments come through the community's comment endpoints with dynamicType "1". */
        final List<CommunityPart.Comment> comments = new ArrayList<>();

        Activity(String id, String title, String details, String address, long start, long end) {
            this.id = id;
            this.title = title;
            this.details = details;
            this.address = address;
            this.start = start;
            this.end = end;
        }

        /** "0" not started, "1" in progress, "2" ended (the app's activities_state). */
        String state() {
            long now = System.currentTimeMillis();
            return now < start ? "0" : now < end ? "1" : "2";
        }
    }
}
