package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The car tab's other services: shared music playlists (lib_http {@code app/v1/music/*}), user
 * manuals with chapters, sections and keyword search ({@code app/v1/userManual*}), dealers for
 * roadside rescue with the user's preferred one and the after-sales numbers
 * ({@code app/v1/rescue/*}, {@code app/v1/call/afterSale}), a vehicle model's body colours and the
 * vehicle's chosen colour (SDK gateway {@code basic/mat/*}, {@code basic/vehicle/addCustomColor}),
 * and maintenance appointments at a dealer (ACO {@code mall/atlas/maintenance/app/*}).
 * The catalogues (playlists, manuals, dealers, colours, advisors, packages, numbers) are what a
 * back office would enter: tests fill them through {@link #of(StubServer)}.
 */
public final class CarMorePart implements Part {

    private static final Map<StubServer, CarMorePart> STATE = new WeakHashMap<>();

    /** Booked, checked in, cancelled (MaintainViewModel.maintenanceStates). */
    public static final int BOOKED = 80671001;
    public static final int CANCELLED = 80671005;
    /** MaintainForm.cancel: "12781001" cancels, "12781002" keeps the appointment. */
    private static final String CANCEL_YES = "12781001";

    public static final class SongList {
        public final String songListId;
        public final String ownerId;
        public final String ownerName;
        public final String name;
        public final List<String[]> songs = new ArrayList<>();

        SongList(String songListId, String ownerId, String ownerName, String name) {
            this.songListId = songListId;
            this.ownerId = ownerId;
            this.ownerName = ownerName;
            this.name = name;
        }
    }

    public static final class Section {
        public final String id;
        public final String name;
        public final String text;

        Section(String id, String name, String text) {
            this.id = id;
            this.name = name;
            this.text = text;
        }
    }

    public static final class Dealer {
        public final String id;
        public final String name;
        public final Set<String> categories;
        public final double latitude;
        public final double longitude;
        public final String phone;
        public final String address;
        public final Map<String, String> advisors = new LinkedHashMap<>();

        Dealer(String id, String name, Set<String> categories, double latitude, double longitude, String phone,
               String address) {
            this.id = id;
            this.name = name;
            this.categories = categories;
            this.latitude = latitude;
            this.longitude = longitude;
            this.phone = phone;
            this.address = address;
        }
    }

    private int seq;
    private final Map<String, SongList> songLists = new LinkedHashMap<>();
    /** userId -> songListType ("0" saved, "1" shared with the user) -> [songListId, shareTime]. */
    private final Map<String, Map<String, List<Object[]>>> userLists = new HashMap<>();
    private final Map<String, Map<String, Object>> manuals = new LinkedHashMap<>();
    /** manual id -> chapter id -> chapter name, and chapter id -> sections. */
    private final Map<String, Map<String, String>> chapters = new HashMap<>();
    private final Map<String, List<Section>> sections = new HashMap<>();
    private final Map<String, Dealer> dealers = new LinkedHashMap<>();
    /** userId|vin -> preferred dealer id. */
    private final Map<String, String> preferred = new HashMap<>();
    private final Map<String, String> afterSale = new HashMap<>();
    /** matCode|modelCode -> colour code -> [name, icon, picture]. */
    private final Map<String, Map<String, String[]>> colors = new HashMap<>();
    /** modelCode -> packages. */
    private final Map<String, List<Map<String, Object>>> packages = new HashMap<>();
    private final Map<String, Map<String, Object>> reservations = new LinkedHashMap<>();

    public static synchronized CarMorePart of(StubServer server) {
        return STATE.get(server);
    }

    private synchronized String next(String prefix) {
        return prefix + (++seq);
    }

    // ---- set-up, as the back office enters it ----

    /** A playlist owned by a user; songs as name, singer pairs. Answers its id. */
    public synchronized String addSongList(String ownerId, String ownerName, String name, String... nameSinger) {
        SongList list = new SongList(next("SL"), ownerId, ownerName, name);
        for (int i = 0; i + 1 < nameSinger.length; i += 2) {
            list.songs.add(new String[]{next("M"), nameSinger[i], nameSinger[i + 1]});
        }
        songLists.put(list.songListId, list);
        lists(ownerId, "0").add(new Object[]{list.songListId, System.currentTimeMillis()});
        return list.songListId;
    }

    /** The owner shares a playlist with another user: it appears among that user's shared songs. */
    public synchronized void share(String songListId, String toUserId) {
        if (!songLists.containsKey(songListId)) {
            throw new IllegalArgumentException("no playlist " + songListId);
        }
        List<Object[]> shared = lists(toUserId, "1");
        if (shared.stream().noneMatch(e -> e[0].equals(songListId))) {
            shared.add(new Object[]{songListId, System.currentTimeMillis()});
        }
    }

    /** The playlist ids a user holds under a type ("0" saved, "1" shared with them). */
    public synchronized List<String> listIds(String userId, String type) {
        List<String> out = new ArrayList<>();
        for (Object[] e : lists(userId, type)) {
            out.add((String) e[0]);
        }
        return out;
    }

    /** A manual for a vehicle model. Answers its id. */
    public synchronized String addManual(String matName, String name, String imageUrl) {
        String id = next("UM");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("matName", matName);
        m.put("imageUrl", imageUrl);
        manuals.put(id, m);
        chapters.put(id, new LinkedHashMap<>());
        return id;
    }

    /** A chapter of a manual with its sections as name, text pairs. Answers the chapter id. */
    public synchronized String addChapter(String manualId, String name, String... nameText) {
        String chapterId = next("CH");
        chapters.get(manualId).put(chapterId, name);
        List<Section> list = new ArrayList<>();
        for (int i = 0; i + 1 < nameText.length; i += 2) {
            list.add(new Section(next("SE"), nameText[i], nameText[i + 1]));
        }
        sections.put(chapterId, list);
        return chapterId;
    }

    /**
     * A dealer; categories as the rescue list filters them ("1" sales, "2" service, "3" body and
     * paint). Answers its id.
     */
    public synchronized String addDealer(String name, String categories, double latitude, double longitude,
                                         String phone, String address) {
        String id = next("D");
        Set<String> cats = new HashSet<>(Arrays.asList(categories.split(",")));
        dealers.put(id, new Dealer(id, name, cats, latitude, longitude, phone, address));
        return id;
    }

    public synchronized void addAdvisor(String dealerId, String code, String name) {
        dealers.get(dealerId).advisors.put(code, name);
    }

    /** The preferred dealer of a user for a vehicle; null when none was chosen. */
    public synchronized String preferredDealer(String userId, String vin) {
        return preferred.get(userId + "|" + vin);
    }

    public synchronized void setAfterSaleNumber(int type, String number) {
        afterSale.put(String.valueOf(type), number);
    }

    public synchronized void addBodyColor(String matCode, String modelCode, String code, String name, String icon,
                                          String picture) {
        colors.computeIfAbsent(matCode + "|" + modelCode, k -> new LinkedHashMap<>())
                .put(code, new String[]{name, icon, picture});
    }

    public synchronized void addPackage(String modelCode, String packageCode, String packageName) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("packageCode", packageCode);
        p.put("packageName", packageName);
        p.put("validFrom", 0L);
        p.put("validTo", Long.MAX_VALUE);
        p.put("minMileage", 0.0);
        p.put("maxMileage", 1_000_000.0);
        p.put("totalAmount", null);
        p.put("unit", null);
        p.put("list", List.of());
        packages.computeIfAbsent(modelCode, k -> new ArrayList<>()).add(p);
    }

    /** The appointments booked so far, in booking order. */
    public synchronized List<Map<String, Object>> reservations() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : reservations.values()) {
            out.add(new LinkedHashMap<>(r));
        }
        return out;
    }

    private List<Object[]> lists(String userId, String type) {
        return userLists.computeIfAbsent(userId, k -> new HashMap<>()).computeIfAbsent(type, k -> new ArrayList<>());
    }

    @Override
    public void register(Routes routes, StubServer server) {
        synchronized (CarMorePart.class) {
            STATE.put(server, this);
        }
        Accounts accounts = server.accounts();
        Vehicles vehicles = Vehicles.of(server);

        // ---- music ----
        routes.get("app/v1/music/beShared", call -> {
            String userId = sameUser(accounts, call, call.required("userId"));
            String type = call.required("songListType");
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (this) {
                for (Object[] e : lists(userId, type)) {
                    SongList l = songLists.get((String) e[0]);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("musicNum", l.songs.size());
                    m.put("name", l.name);
                    m.put("shareTime", e[1]);
                    m.put("songListId", l.songListId);
                    m.put("songListOwnerId", l.ownerId);
                    m.put("songListOwnerName", l.ownerName);
                    m.put("songListType", type);
                    out.add(m);
                }
            }
            return page(call, out);
        });
        routes.post("app/v1/music/beShared", call -> {
            String userId = sameUser(accounts, call, call.required("userId"));
            String type = call.required("songListType");
            Set<String> ids = new HashSet<>();
            for (String id : call.required("songListIds").split(",")) {
                ids.add(id.trim());
            }
            synchronized (this) {
                lists(userId, type).removeIf(e -> ids.contains((String) e[0]));
            }
            return Reply.ok(null);
        });
        routes.get("app/v1/music/songList", call -> {
            accounts.requireUser(call);
            String ownerId = call.required("userId");
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (this) {
                SongList l = songLists.get(call.required("songListId"));
                if (l == null || !l.ownerId.equals(ownerId)) {
                    throw new Fail(400, "No such playlist");
                }
                for (String[] s : l.songs) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("musicId", s[0]);
                    m.put("musicName", s[1]);
                    m.put("singer", s[2]);
                    m.put("songListId", l.songListId);
                    out.add(m);
                }
            }
            return page(call, out);
        });
        // A share link opened by another user: the playlist joins that user's shared songs.
        routes.get("app/v1/music/import", call -> {
            String userId = sameUser(accounts, call, call.required("beSharedId"));
            String sharerId = call.required("sharerId");
            synchronized (this) {
                SongList l = songLists.get(call.required("songListId"));
                if (l == null || !l.ownerId.equals(sharerId)) {
                    throw new Fail(400, "No such playlist");
                }
                share(l.songListId, userId);
            }
            return Reply.ok(null);
        });

        // ---- user manual ----
        routes.get("app/v1/userManual", call -> {
            accounts.requireUser(call);
            List<Map<String, Object>> out;
            synchronized (this) {
                out = new ArrayList<>(manuals.values());
            }
            return page(call, out);
        });
        routes.get("app/v1/userManual/chapters", call -> {
            accounts.requireUser(call);
            String manualId = call.required("id");
            String chapterId = call.query("chapterId");
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (this) {
                Map<String, String> of = chapters.get(manualId);
                if (of == null) {
                    throw new Fail(400, "No such manual");
                }
                if (chapterId == null) {
                    for (Map.Entry<String, String> c : of.entrySet()) {
                        out.add(node(c.getKey(), c.getKey(), c.getValue(), 0, manualId, null));
                    }
                } else {
                    if (!of.containsKey(chapterId)) {
                        throw new Fail(400, "No such chapter");
                    }
                    for (Section s : sections.get(chapterId)) {
                        out.add(node(s.id, chapterId, s.name, 1, chapterId, s.text));
                    }
                }
            }
            return page(call, out);
        });
        routes.get("app/v1/userManual/keywordSearch", call -> {
            sameUser(accounts, call, call.required("userId"));
            String manualId = call.required("id");
            String keyword = call.required("keyword").toLowerCase(Locale.ROOT);
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (this) {
                Map<String, String> of = chapters.get(manualId);
                if (of == null) {
                    throw new Fail(400, "No such manual");
                }
                for (Map.Entry<String, String> c : of.entrySet()) {
                    for (Section s : sections.get(c.getKey())) {
                        if (s.name.toLowerCase(Locale.ROOT).contains(keyword)
                                || s.text.toLowerCase(Locale.ROOT).contains(keyword)) {
                            Map<String, Object> m = new LinkedHashMap<>();
                            m.put("chapterId", c.getKey());
                            m.put("chapterName", s.name);
                            m.put("content", s.text);
                            m.put("id", s.id);
                            m.put("nodeType", 1);
                            out.add(m);
                        }
                    }
                }
            }
            return page(call, out);
        });

        // ---- rescue dealers and after-sales numbers ----
        routes.get("app/v1/rescue/dealer", call -> {
            String userId = sameUser(accounts, call, call.required("userId"));
            double lat = number(call.required("latitude"));
            double lng = number(call.required("longitude"));
            String name = call.query("name") == null ? "" : call.query("name").toLowerCase(Locale.ROOT);
            Set<String> wanted = new HashSet<>();
            if (call.query("categorys") != null) {
                for (String c : call.query("categorys").split(",")) {
                    if (!c.trim().isEmpty()) {
                        wanted.add(c.trim());
                    }
                }
            }
            String vin = call.query("vin") == null ? "" : call.query("vin");
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (this) {
                String pick = preferred.get(userId + "|" + vin);
                for (Dealer d : dealers.values()) {
                    if (!d.name.toLowerCase(Locale.ROOT).contains(name)) {
                        continue;
                    }
                    if (!wanted.isEmpty() && d.categories.stream().noneMatch(wanted::contains)) {
                        continue;
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", d.id);
                    m.put("name", d.name);
                    m.put("address", d.address);
                    m.put("phone", d.phone);
                    m.put("distance", km(lat, lng, d.latitude, d.longitude));
                    m.put("latitude", String.valueOf(d.latitude));
                    m.put("longitude", String.valueOf(d.longitude));
                    m.put("isDefault", d.id.equals(pick));
                    out.add(m);
                }
            }
            out.sort(Comparator.comparing(m -> (Double) m.get("distance")));
            return page(call, out);
        });
        routes.post("app/v1/rescue/defaultDealer", call -> {
            String userId = sameUser(accounts, call, call.required("userId"));
            String vin = call.required("vin");
            vehicles.owned(userId, vin);
            String id = call.required("id");
            synchronized (this) {
                if (!dealers.containsKey(id)) {
                    throw new Fail(400, "No such dealer");
                }
                preferred.put(userId + "|" + vin, id);
            }
            return Reply.ok(null);
        });
        routes.get("app/v1/call/afterSale", call -> {
            accounts.requireUser(call);
            synchronized (this) {
                return Reply.ok(afterSale.get(call.required("type")));
            }
        });

        // ---- body colours (vehicle SDK gateway) ----
        routes.post("basic/mat/colorModelDetailList", call -> {
            accounts.requireUser(call);
            String matCode = call.required("matCode");
            String modelCode = call.required("modelCode");
            List<Map<String, Object>> body = new ArrayList<>();
            synchronized (this) {
                for (Map.Entry<String, String[]> c : colors.getOrDefault(matCode + "|" + modelCode, Map.of()).entrySet()) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("bodyColorCode", c.getKey());
                    m.put("bodyColorName", c.getValue()[0]);
                    m.put("bodyColorIcon", c.getValue()[1]);
                    body.add(m);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("matCode", matCode);
            data.put("modelCode", modelCode);
            data.put("bodyColors", body);
            return Reply.ok(data);
        });
        routes.post("basic/mat/model/bodyPictureList", call -> {
            accounts.requireUser(call);
            String[] c;
            synchronized (this) {
                c = colors.getOrDefault(call.required("matCode") + "|" + call.required("modelCode"), Map.of())
                        .get(call.required("bodyColorCode"));
            }
            List<Map<String, Object>> urls = new ArrayList<>();
            if (c != null && c[2] != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("index", 0);
                m.put("status", true);
                m.put("url", c[2]);
                urls.add(m);
            }
            return Reply.ok(Map.of("fileUrls", urls));
        });
        routes.post("basic/vehicle/addCustomColor", call -> {
            Vehicles.Vehicle v = vehicles.owned(accounts.requireUser(call).userId, call.required("vin"));
            String code = call.required("colorCode");
            synchronized (this) {
                if (!colors.getOrDefault(v.matCode + "|" + v.modelCode, Map.of()).containsKey(code)) {
                    throw new Fail(400, "Colour " + code + " is not offered for this model");
                }
            }
            synchronized (vehicles) {
                v.bodyColorCode = code;
            }
            return Reply.ok(null);
        });

        // ---- maintenance appointments (ACO) ----
        String m = "mall/atlas/maintenance/app/";
        routes.post(m + "dealer/queryByPage", call -> {
            accounts.requireUser(call);
            double lat = numberOr(call.field("latitude"), 0);
            double lng = numberOr(call.field("longitude"), 0);
            String name = call.field("dealerName") == null ? "" : call.field("dealerName").toLowerCase(Locale.ROOT);
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (this) {
                for (Dealer d : dealers.values()) {
                    if (!d.categories.contains("2") || !d.name.toLowerCase(Locale.ROOT).contains(name)) {
                        continue;
                    }
                    Map<String, Object> e = new LinkedHashMap<>();
                    e.put("dealerName", d.name);
                    e.put("dealerCode", d.id);
                    e.put("dealerBranchManagerMobile", d.phone);
                    e.put("address", d.address);
                    e.put("longitude", String.valueOf(d.longitude));
                    e.put("latitude", String.valueOf(d.latitude));
                    e.put("dealerType", call.field("dealerType"));
                    e.put("dealerActivity", 1);
                    e.put("distance", String.format(Locale.ROOT, "%.1f", km(lat, lng, d.latitude, d.longitude)));
                    out.add(e);
                }
            }
            return bodyPage(call, out);
        });
        routes.post(m + "serviceAdvisor", call -> {
            accounts.requireUser(call);
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (this) {
                for (Map.Entry<String, String> a : dealer(call.required("dealerCode")).advisors.entrySet()) {
                    out.add(Map.of("consultantCode", a.getKey(), "consultantName", a.getValue()));
                }
            }
            return Reply.ok(out);
        });
        routes.post(m + "servicePackage", call -> {
            accounts.requireUser(call);
            synchronized (this) {
                return Reply.ok(packages.getOrDefault(call.field("model"), List.of()));
            }
        });
        // Hourly slots 09:00-16:00 on the day asked; a slot a live booking at the dealer holds is
        // not available.
        routes.post(m + "serviceReservationPeriod", call -> {
            accounts.requireUser(call);
            String dealerCode = call.required("dealerCode");
            LocalDate day = Instant.ofEpochMilli(Long.parseLong(call.required("appointmentDate")))
                    .atZone(ZoneId.systemDefault()).toLocalDate();
            Set<String> taken = new HashSet<>();
            synchronized (this) {
                dealer(dealerCode);
                for (Map<String, Object> r : reservations.values()) {
                    if (r.get("dealerCode").equals(dealerCode) && !r.get("maintenanceState").equals(CANCELLED)) {
                        java.time.ZonedDateTime at = Instant.ofEpochMilli((Long) r.get("appointmentTime"))
                                .atZone(ZoneId.systemDefault());
                        if (at.toLocalDate().equals(day)) {
                            taken.add(at.format(DateTimeFormatter.ofPattern("HH:mm")));
                        }
                    }
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (int h = 9; h <= 16; h++) {
                String t = String.format(Locale.ROOT, "%02d:00", h);
                out.add(Map.of("appointmentTime", t, "isAvailable", taken.contains(t) ? "0" : "1"));
            }
            return Reply.ok(out);
        });
        routes.post(m + "maintenanceReservation", call -> {
            String userId = accounts.requireUser(call).userId;
            JsonObject b = call.json();
            Vehicles.Vehicle v = vehicles.owned(userId, call.required("vin"));
            long time = Long.parseLong(call.required("appointmentTime"));
            synchronized (this) {
                Dealer d = dealer(call.required("dealerCode"));
                String advisor = call.required("serviceAdvisorId");
                if (!d.advisors.containsKey(advisor)) {
                    throw new Fail(400, "No such service advisor");
                }
                for (Map<String, Object> r : reservations.values()) {
                    if (r.get("dealerCode").equals(d.id) && r.get("appointmentTime").equals(time)
                            && !r.get("maintenanceState").equals(CANCELLED)) {
                        throw new Fail(400, "This time is already booked");
                    }
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("userId", userId);
                r.put("appBookingNo", next("BK"));
                r.put("appointmentNo", next("AP"));
                r.put("maintenanceState", BOOKED);
                r.put("appointmentCreateDate", System.currentTimeMillis());
                r.put("confirmationTime", null);
                r.put("vin", v.vin);
                r.put("dealerName", d.name);
                fill(r, b, time);
                r.put("invoiceAmount", "0.00");
                reservations.put((String) r.get("appointmentNo"), r);
                return Reply.ok(Map.of("appointmentNo", r.get("appointmentNo")));
            }
        });
        routes.post(m + "maintenanceReservation/modify", call -> {
            String userId = accounts.requireUser(call).userId;
            synchronized (this) {
                Map<String, Object> r = reservation(userId, call.required("appointmentNo"));
                if (r.get("maintenanceState").equals(CANCELLED)) {
                    throw new Fail(400, "The appointment is cancelled");
                }
                if (CANCEL_YES.equals(call.field("cancel"))) {
                    r.put("maintenanceState", CANCELLED);
                } else {
                    Dealer d = dealer(call.required("dealerCode"));
                    r.put("dealerName", d.name);
                    fill(r, call.json(), Long.parseLong(call.required("appointmentTime")));
                }
                return Reply.ok(null);
            }
        });
        routes.post(m + "maintenanceReservation/list", call -> {
            String userId = sameUser(accounts, call, call.required("userId"));
            int state = Integer.parseInt(call.required("maintenanceState"));
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (this) {
                for (Map<String, Object> r : reservations.values()) {
                    if (r.get("userId").equals(userId) && r.get("maintenanceState").equals(state)) {
                        Map<String, Object> s = new LinkedHashMap<>();
                        for (String k : List.of("serviceType", "maintenanceState", "appBookingNo", "appointmentNo",
                                "dealerName", "dealerCode", "appointmentTime", "invoiceAmount")) {
                            s.put(k, r.get(k));
                        }
                        out.add(s);
                    }
                }
            }
            return bodyPage(call, out);
        });
        routes.post(m + "maintenanceReservation/details", call -> {
            String userId = accounts.requireUser(call).userId;
            synchronized (this) {
                return Reply.ok(new LinkedHashMap<>(reservation(userId, call.required("appointmentNo"))));
            }
        });
    }

    /** The form fields a booking or a change carries (MaintainForm.toMap). */
    private static void fill(Map<String, Object> r, JsonObject b, long time) {
        r.put("appointmentTime", time);
        for (String k : List.of("serviceType", "dealerCode", "licensePlateNo", "name", "mobile", "maintenanceType",
                "modelCode", "serviceAdvisorId", "serviceAdvisorName", "remarks")) {
            JsonElement e = b.get(k);
            if (e != null && !e.isJsonNull()) {
                r.put(k, e.getAsString());
            } else if (!r.containsKey(k)) {
                r.put(k, null);
            }
        }
        List<Map<String, Object>> items = new ArrayList<>();
        JsonElement list = b.get("list");
        if (list != null && list.isJsonArray()) {
            for (JsonElement item : list.getAsJsonArray()) {
                JsonObject o = item.getAsJsonObject();
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("typeCode", text(o, "typeCode"));
                p.put("packageCode", text(o, "code"));
                p.put("packageName", text(o, "name"));
                items.add(p);
            }
        }
        r.put("list", items);
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private Dealer dealer(String id) {
        Dealer d = dealers.get(id);
        if (d == null) {
            throw new Fail(400, "No such dealer");
        }
        return d;
    }

    private Map<String, Object> reservation(String userId, String appointmentNo) {
        Map<String, Object> r = reservations.get(appointmentNo);
        if (r == null || !r.get("userId").equals(userId)) {
            throw new Fail(400, "No such appointment");
        }
        return r;
    }

    /** The signed-in user, who must be the one the request names. */
    private static String sameUser(Accounts accounts, Call call, String userId) {
        String me = accounts.requireUser(call).userId;
        if (!me.equals(userId)) {
            throw new Fail(Accounts.TOKEN_INVALID, "Token does not belong to this user");
        }
        return me;
    }

    /** A page from query parameters isPage, currentPage, pageSize, with the list's paging fields. */
    private static Reply page(Call call, List<Map<String, Object>> all) {
        boolean paged = !"false".equals(call.query("isPage"));
        int page = (int) numberOr(call.query("currentPage"), 1);
        int size = (int) numberOr(call.query("pageSize"), 10);
        return paged(all, paged, page, size);
    }

    /** A page from body fields currentPage, pageSize. */
    private static Reply bodyPage(Call call, List<Map<String, Object>> all) {
        return paged(all, true, (int) numberOr(call.field("currentPage"), 1), (int) numberOr(call.field("pageSize"), 10));
    }

    private static Reply paged(List<Map<String, Object>> all, boolean paged, int page, int size) {
        List<Map<String, Object>> data = all;
        if (paged) {
            int from = Math.max(0, (Math.max(page, 1) - 1) * size);
            data = from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", 200);
        out.put("msg", "success");
        out.put("data", data);
        out.put("currentPage", page);
        out.put("pageSize", size);
        out.put("totalNum", all.size());
        out.put("totalPage", size == 0 ? 0 : (all.size() + size - 1) / size);
        return Reply.raw(200, out);
    }

    private static Map<String, Object> node(String id, String chapterId, String name, int nodeType, String parentId,
                                            String text) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", id);
        n.put("chapterId", chapterId);
        n.put("name", name);
        n.put("nodeType", nodeType);
        n.put("parentId", parentId);
        n.put("imageUrl", null);
        if (text != null) {
            n.put("textContent", text);
        }
        return n;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Fail(400, "Not a number: " + s);
        }
    }

    private static double numberOr(String s, double fallback) {
        if (s == null || s.isEmpty()) {
            return fallback;
        }
        return number(s);
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
