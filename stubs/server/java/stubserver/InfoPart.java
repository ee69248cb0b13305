package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The "me" tab (module_info): member header and counts, profile edit and file upload, schedules,
 * calendar sync, and the smartwatch's server side (bind state, binding, list with the
 * watches logged in by scanning, push settings) with the
 * vehicle list the watch and the mall read (app/v1/vehicle).
 */
public final class InfoPart implements Part {

    /** A schedule as module_base ScheduleInfoItem reads it; times are epoch milliseconds. */
    private static final class Schedule {
        final String id;
        final String userId;
        final Map<String, Object> fields = new LinkedHashMap<>();
        /** Taken from the phone's own calendar at sync (dataSource "2"), not made in the app. */
        boolean system;

        Schedule(String id, String userId) {
            this.id = id;
            this.userId = userId;
        }

        long start() {
            Object v = fields.get("startTime");
            return v instanceof Number ? ((Number) v).longValue() : 0L;
        }

        long end() {
            Object v = fields.get("endTime");
            return v instanceof Number ? ((Number) v).longValue() : start();
        }

        Map<String, Object> json() {
            Map<String, Object> m = new LinkedHashMap<>(fields);
            m.put("id", id);
            m.put("state", "1");
            m.put("dataSource", system ? "2" : "1");
            return m;
        }
    }

    /** A watch bound (or once bound) by a user: module_base WatchInfo. */
    private static final class Watch {
        final String eid;
        final String userId;
        String vin = "";
        String watchName = "";
        String bindingState = "0";
        String activatedState = "0";
        final Map<Integer, Integer> push = new LinkedHashMap<>();

        Watch(String eid, String userId) {
            this.eid = eid;
            this.userId = userId;
        }
    }

    /** Push setting types of a watch (MyWatchPushSettingFragment's switch is type 1), on at first. */
    private static final int[] PUSH_TYPES = {1};

    /** Schedule fields a client may write (ScheduleModel.createSchedule/updateSchedule). */
    private static final String[] SCHEDULE_FIELDS = {"eventTitle", "isAllDay", "startTime", "endTime",
            "repeatType", "remindType", "coordinateSystem", "longitude", "latitude", "address"};

    /** Profile fields PUT me/user/{userId} may change (UserInfoEditActivity). */
    private static final String[] PROFILE_FIELDS = {"name", "avatarUrl", "avatarUrlMd5", "gender", "birth",
            "email", "profile", "countryId", "countryName", "provinceId", "provinceName", "cityId", "cityName",
            "address"};

    private final Map<String, Schedule> schedules = new LinkedHashMap<>();
    private final Map<String, Watch> watches = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Feedback as sent (userId, content, imageUrlList), oldest first. */
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    /** Notification switches by user (SettingsConfig fields, "1" on, "0" off). */
    private final Map<String, Map<String, Object>> settings = new LinkedHashMap<>();

    private static final Map<StubServer, InfoPart> STATE =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** The "me" state of one server, for tests. */
    public static InfoPart of(StubServer server) {
        return STATE.get(server);
    }

    /** Feedback this user has sent, oldest first. */
    public synchronized List<Map<String, Object>> feedback(String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : feedback) {
            if (userId.equals(f.get("userId"))) {
                out.add(f);
            }
        }
        return out;
    }

    /** This user's schedules as the server answers them, by start time. */
    public synchronized List<Map<String, Object>> schedules(String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Schedule s : sorted(userId)) {
            out.add(s.json());
        }
        return out;
    }

    /** This user's switches as GET setting/enable answers them. */
    public synchronized Map<String, Object> settings(String userId) {
        return new LinkedHashMap<>(settingsOf(userId));
    }

    /** NotificationSettingActivity's push types and the SettingsConfig switch each one sets. */
    private static final Map<String, String> PUSH_SWITCHES = Map.of(
            "0", "mentionsEnable", "1", "commentsEnable", "2", "privateMsgEnable", "4", "noticeMsgEnable",
            "5", "tradeMsgEnable", "6", "clockRemindEnable", "7", "likesEnable");

    private Map<String, Object> settingsOf(String userId) {
        return settings.computeIfAbsent(userId, k -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("autoPlay", "0");
            m.put("languageCode", "en");
            m.put("pinEnable", "1");
            m.put("fingerprintEnable", "1");
            for (String f : PUSH_SWITCHES.values()) {
                m.put(f, "1");
            }
            return m;
        });
    }
    private int nextSchedule = 1;

    @Override
    public void register(Routes routes, StubServer server) {
        STATE.put(server, this);
        Accounts accounts = server.accounts();

        // Settings: feedback and the notification switches
        routes.post("app/v1/me/setting/feedback", call -> {
            String userId = own(accounts, call, call.required("userId")).userId;
            String content = call.required("content");
            if (content.trim().isEmpty()) {
                throw new Fail(400, "content must not be empty");
            }
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("userId", userId);
            f.put("content", content);
            JsonElement images = call.json().get("imageUrlList");
            f.put("imageUrlList", images == null || images.isJsonNull() ? List.of() : images.toString());
            synchronized (this) {
                feedback.add(f);
            }
            return Reply.ok(null);
        });
        routes.get("app/v1/me/setting/enable/{userId}", call -> {
            String userId = own(accounts, call, call.pathParam("userId")).userId;
            synchronized (this) {
                return Reply.ok(new LinkedHashMap<>(settingsOf(userId)));
            }
        });
        routes.put("app/v1/me/setting/messagePushEnable/{userId}", call -> {
            String userId = own(accounts, call, call.pathParam("userId")).userId;
            String field = PUSH_SWITCHES.get(call.required("purpose"));
            String enable = call.required("isEnable");
            if (field == null) {
                throw new Fail(400, "unknown push type");
            }
            if (!"0".equals(enable) && !"1".equals(enable)) {
                throw new Fail(400, "isEnable must be 0 or 1");
            }
            synchronized (this) {
                settingsOf(userId).put(field, enable);
            }
            return Reply.ok(null);
        });

        routes.get("app/v1/me/user/member", call -> {
            Accounts.User u = own(accounts, call, call.required("userId"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", u.userId);
            m.put("levelIconUrl", "");
            return Reply.ok(m);
        });
        routes.get("app/v1/me/user/interactiveNum", call -> {
            String userId = call.required("userId");
            accounts.requireUser(call);
            if (accounts.byId(userId) == null) {
                throw new Fail(400, "unknown user");
            }
            // Counted from the community: posts and the likes they got, follows both ways.
            CommunityPart.Community community = CommunityPart.of(server);
            int released = 0;
            int praised = 0;
            for (CommunityPart.Post p : community.posts()) {
                if (p.personId.equals(userId)) {
                    released++;
                    praised += p.likes.size();
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("fansNum", String.valueOf(community.followers(userId).size()));
            m.put("focusNum", String.valueOf(community.following(userId).size()));
            m.put("praiseNum", String.valueOf(praised));
            m.put("releaseNum", String.valueOf(released));
            return Reply.ok(m);
        });
        routes.put("app/v1/me/user/{userId}", call -> {
            Accounts.User u = own(accounts, call, call.pathParam("userId"));
            JsonObject body = call.json();
            String name = call.field("name");
            if (name != null && name.trim().isEmpty()) {
                throw new Fail(400, "name must not be empty");
            }
            synchronized (accounts) {
                for (String f : PROFILE_FIELDS) {
                    JsonElement e = body.get(f);
                    // birth is epoch milliseconds; the app sends it as text, "null" when unknown.
                    if ("birth".equals(f) && e != null && !e.isJsonNull()) {
                        try {
                            u.profile.put(f, Long.parseLong(e.getAsString()));
                        } catch (NumberFormatException ignored) {
                            // not a date: left as it was
                        }
                        continue;
                    }
                    if (e != null && !e.isJsonNull()) {
                        u.profile.put(f, e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()
                                ? (Object) e.getAsLong() : e.getAsString());
                    }
                }
            }
            return Reply.ok(null);
        });
        routes.put("app/v1/me/user/cover/{userId}", call -> {
            Accounts.User u = own(accounts, call, call.pathParam("userId"));
            String url = call.required("coverImageUrl");
            synchronized (accounts) {
                u.profile.put("backgroundUrl", url);
            }
            return Reply.ok(null);
        });
        // Multipart (file, fileName): the file part's bytes are kept; the answer names them by
        // their MD5 and the address files/{name} serves them.
        routes.post("app/v1/me/fileUpload/uploadFile", call -> {
            accounts.requireUser(call);
            String contentType = call.header("Content-Type");
            if (contentType == null || !contentType.startsWith("multipart/")) {
                throw new Fail(400, "multipart body required");
            }
            // The body is one char per byte (StubServer); the part runs from after its headers to
            // the next boundary.
            String boundary = "\r\n--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            int part = call.body.indexOf("; name=\"file\"");
            int start = part < 0 ? -1 : call.body.indexOf("\r\n\r\n", part);
            int end = start < 0 ? -1 : call.body.indexOf(boundary, start);
            if (end < 0) {
                throw new Fail(400, "file part required");
            }
            byte[] bytes = call.body.substring(start + 4, end).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
            String md5 = md5(bytes);
            synchronized (this) {
                files.put(md5, bytes);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("fileName", md5);
            m.put("url", server.baseUrl() + "files/" + md5);
            m.put("urlMd5", md5);
            return Reply.ok(m);
        });
        routes.get("files/{name}", call -> {
            byte[] bytes;
            synchronized (this) {
                bytes = files.get(call.pathParam("name"));
            }
            if (bytes == null) {
                return Reply.raw(404, Map.of("code", 404, "msg", "no such file"));
            }
            String type = java.net.URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(bytes));
            return Reply.file(type != null ? type : "application/octet-stream", bytes);
        });

        // Schedules
        routes.post("app/v1/me/schedule", call -> {
            String userId = own(accounts, call, call.required("userId")).userId;
            call.required("eventTitle");
            Schedule s;
            synchronized (this) {
                s = new Schedule(String.valueOf(nextSchedule++), userId);
                write(s, call.json());
                schedules.put(s.id, s);
            }
            return Reply.ok(s.json());
        });
        routes.put("app/v1/me/schedule/{id}", call -> {
            String userId = own(accounts, call, call.required("userId")).userId;
            synchronized (this) {
                Schedule s = mine(call.pathParam("id"), userId);
                s.fields.clear();
                write(s, call.json());
            }
            return Reply.ok(null);
        });
        routes.post("app/v1/me/schedule/{id}", call -> {
            String userId = own(accounts, call, call.required("userId")).userId;
            synchronized (this) {
                return Reply.ok(mine(call.pathParam("id"), userId).json());
            }
        });
        routes.delete("app/v1/me/schedule", call -> {
            String userId = own(accounts, call, call.required("userId")).userId;
            synchronized (this) {
                mine(call.required("id"), userId);
                schedules.remove(call.required("id"));
            }
            return Reply.ok(null);
        });
        // One day (searchDate yyyy-MM-dd): the schedules touching it, by start time.
        routes.get("app/v1/me/schedule", call -> {
            String userId = own(accounts, call, call.required("userId")).userId;
            String day = call.required("searchDate");
            long from = dayStart(day);
            long to = from + 86_400_000L;
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (this) {
                for (Schedule s : sorted(userId)) {
                    if (s.start() < to && s.end() >= from) {
                        out.add(s.json());
                    }
                }
            }
            return Reply.ok(page(out, call));
        });
        // The days of a month (searchMonth yyyy-MM) that have a schedule.
        routes.get("app/v1/me/schedule/date", call -> {
            String userId = own(accounts, call, call.required("userId")).userId;
            String month = call.required("searchMonth");
            Set<String> days = new TreeSet<>();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            synchronized (this) {
                for (Schedule s : sorted(userId)) {
                    for (long t = dayStart(f.format(new Date(s.start()))); t <= s.end(); t += 86_400_000L) {
                        String d = f.format(new Date(t));
                        if (d.startsWith(month)) {
                            days.add(d);
                        }
                    }
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (String d : days) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("scheduleDate", d);
                out.add(m);
            }
            return Reply.ok(out);
        });
        routes.post("app/v1/me/schedule/list", call -> {
            String userId = own(accounts, call, call.required("userId")).userId;
            long from = dayStart(call.required("startDate"));
            long to = dayStart(call.required("endDate")) + 86_400_000L;
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (this) {
                for (Schedule s : sorted(userId)) {
                    if (s.start() < to && s.end() >= from) {
                        out.add(s.json());
                    }
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("scheduleList", out);
            m.put("holidayList", new ArrayList<>());
            return Reply.ok(m);
        });
        // Calendar sync (CalendarSyncManager, at login and start): the phone's events come up. Those of
        // the phone's own calendars (dataSource "2") replace the user's system schedules; those of the
        // app's calendar carry their schedule id and update it. The answer is the user's schedules.
        routes.post("app/v1/me/schedule/system", call -> {
            String userId = own(accounts, call, call.required("userId")).userId;
            JsonElement events = call.json().get("schedule");
            if (events == null || !events.isJsonArray()) {
                throw new Fail(400, "schedule must be a list");
            }
            synchronized (this) {
                schedules.values().removeIf(s -> s.system && s.userId.equals(userId));
                for (JsonElement e : events.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    JsonElement id = o.get("id");
                    Schedule s = id == null || id.isJsonNull() ? null : schedules.get(id.getAsString());
                    if (o.has("dataSource") && "2".equals(o.get("dataSource").getAsString())) {
                        s = new Schedule(String.valueOf(nextSchedule++), userId);
                        s.system = true;
                        schedules.put(s.id, s);
                    } else if (s == null || !s.userId.equals(userId)) {
                        continue;
                    }
                    s.fields.clear();
                    write(s, o);
                }
                return Reply.ok(schedules(userId));
            }
        });

        // Vehicles of the signed-in user (CustomServices.vehicles, WatchService.vehicles).
        routes.get("app/v1/vehicle", call -> {
            String userId = own(accounts, call, call.required("userId")).userId;
            boolean onlyDefault = "true".equals(call.query("onlySearchDefault"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Vehicles.Vehicle v : Vehicles.of(server).ofUser(userId)) {
                if (onlyDefault && !v.isDefault) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("vin", v.vin);
                m.put("plateNum", v.plateNo == null ? "" : v.plateNo);
                m.put("modelCode", v.modelCode);
                m.put("matCode", v.matCode);
                m.put("isDefault", v.isDefault);
                m.put("modelName", v.vehicleName == null ? "" : v.vehicleName);
                m.put("msisdn", v.msisdn);
                out.add(m);
            }
            return Reply.ok(out);
        });

        // Watches
        routes.post("app/v1/watch/activateBinding/state", call -> {
            String userId = accounts.requireUser(call).userId;
            String eid = call.required("eid");
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (this) {
                Watch w = watches.get(eid);
                if (w != null && "1".equals(w.bindingState)) {
                    if (!w.userId.equals(userId)) {
                        throw new Fail(400, "watch is bound to another account");
                    }
                    out.add(json(w));
                } else {
                    // A watch no account holds: its state says so, and the app goes on to bind it.
                    out.add(Map.of("eid", eid, "bindingState", "0", "activatedState", "0"));
                }
            }
            return Reply.ok(out);
        });
        routes.post("app/v1/watch/activateBinding/ship", call -> {
            String userId = accounts.requireUser(call).userId;
            String eid = call.required("eid");
            String vin = call.required("vin");
            String state = call.required("bindingState");
            Vehicles.Vehicle v = Vehicles.of(server).get(vin);
            if (v == null || !v.userId.equals(userId)) {
                throw new Fail(400, "vehicle does not belong to this account");
            }
            synchronized (this) {
                Watch w = watches.get(eid);
                if (w != null && "1".equals(w.bindingState) && !w.userId.equals(userId)) {
                    throw new Fail(400, "watch is bound to another account");
                }
                if ("1".equals(state)) {
                    w = new Watch(eid, userId);
                    w.vin = vin;
                    w.watchName = call.field("watchName") == null ? "" : call.field("watchName");
                    w.bindingState = "1";
                    w.activatedState = call.field("activatedState") == null ? "0" : call.field("activatedState");
                    for (int t : PUSH_TYPES) {
                        w.push.put(t, 1);
                    }
                    watches.put(eid, w);
                } else if (w == null || !w.userId.equals(userId)) {
                    throw new Fail(400, "watch is not bound");
                } else {
                    watches.remove(eid);
                }
            }
            return Reply.ok(null);
        });
        routes.get("app/v2/watch/list", call -> {
            String userId = accounts.requireUser(call).userId;
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (this) {
                for (Watch w : watches.values()) {
                    if (w.userId.equals(userId) && "1".equals(w.bindingState)) {
                        out.add(json(w));
                    }
                }
            }
            // Watches let in by scanning their code: the logged-in kind (watchType 2).
            for (String s : new java.util.LinkedHashSet<>(accounts.scanLogins(userId))) {
                if (s.startsWith("watch:")) {
                    out.add(Map.of("id", s.substring(6), "eid", s.substring(6), "watchType", 2));
                }
            }
            return Reply.ok(out);
        });
        routes.get("app/v1/watch/status/settings", call -> {
            String userId = accounts.requireUser(call).userId;
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (this) {
                Watch w = myWatch(call.required("eid"), userId);
                for (Map.Entry<Integer, Integer> e : w.push.entrySet()) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("eid", w.eid);
                    m.put("type", e.getKey());
                    m.put("state", e.getValue());
                    out.add(m);
                }
            }
            return Reply.ok(out);
        });
        routes.post("app/v1/watch/status/settings", call -> {
            String userId = accounts.requireUser(call).userId;
            int type = integer(call.required("type"));
            int state = integer(call.required("state"));
            if (state != 0 && state != 1) {
                throw new Fail(400, "state must be 0 or 1");
            }
            synchronized (this) {
                Watch w = myWatch(call.required("eid"), userId);
                if (!w.push.containsKey(type)) {
                    throw new Fail(400, "unknown setting type");
                }
                w.push.put(type, state);
            }
            return Reply.ok(null);
        });
    }

    /** The signed-in user, who must be the one the request names. */
    static Accounts.User own(Accounts accounts, Call call, String userId) {
        Accounts.User u = accounts.requireUser(call);
        if (!u.userId.equals(userId)) {
            throw new Fail(Accounts.TOKEN_INVALID, "Token does not belong to this user");
        }
        return u;
    }

    private Schedule mine(String id, String userId) {
        Schedule s = schedules.get(id);
        if (s == null || !s.userId.equals(userId)) {
            throw new Fail(400, "schedule not found");
        }
        return s;
    }

    private Watch myWatch(String eid, String userId) {
        Watch w = watches.get(eid);
        if (w == null || !w.userId.equals(userId) || !"1".equals(w.bindingState)) {
            throw new Fail(400, "watch is not bound");
        }
        return w;
    }

    private List<Schedule> sorted(String userId) {
        List<Schedule> out = new ArrayList<>();
        for (Schedule s : schedules.values()) {
            if (s.userId.equals(userId)) {
                out.add(s);
            }
        }
        out.sort((a, b) -> Long.compare(a.start(), b.start()));
        return out;
    }

    private static void write(Schedule s, JsonObject body) {
        for (String f : SCHEDULE_FIELDS) {
            JsonElement e = body.get(f);
            if (e == null || e.isJsonNull()) {
                continue;
            }
            if (f.endsWith("Time")) {
                s.fields.put(f, e.getAsLong());
            } else {
                s.fields.put(f, e.getAsString());
            }
        }
        if (s.end() < s.start()) {
            throw new Fail(400, "endTime is before startTime");
        }
    }

    private static Map<String, Object> json(Watch w) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", w.eid);
        m.put("eid", w.eid);
        m.put("vin", w.vin);
        m.put("watchName", w.watchName);
        m.put("bindingState", w.bindingState);
        m.put("activatedState", w.activatedState);
        return m;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, Call call) {
        if (!"true".equals(call.query("isPage"))) {
            return all;
        }
        int page = Math.max(1, integer(call.required("currentPage")));
        int size = Math.max(1, integer(call.required("pageSize")));
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static long dayStart(String day) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            return f.parse(day.length() > 10 ? day.substring(0, 10) : day).getTime();
        } catch (java.text.ParseException e) {
            throw new Fail(400, "date must be yyyy-MM-dd");
        }
    }

    private static int integer(String s) {
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Fail(400, "not a number: " + s);
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
