package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The car's map screens: collected places (app/v1/vehicle/map/collect: list, add, delete, and
 * isCollected by place uid), destinations sent to the car (app/v1/vehicle/sendToCar), invitation
 * codes for "send to friend" (app/v1/guests/obtainInvitationCode), the vehicle's geo fences
 * (bigdata/geoFence/...: list, add, modify, status, delete; the centre kept as the app sends it, in
 * 1/3,600,000 degree), and the trip log with each trip's track and its delete
 * (bigdata/vehicle/trip/...).
 * Every call needs a signed-in user; places and sends belong to that user, trips to a vehicle of
 * that user. State: {@link #of(StubServer)}; trips are what a vehicle reported, so tests add them
 * with {@link #addTrip}.
 */
public final class CarMapPart implements Part {

    private static final Map<StubServer, CarMapPart> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    /** The map state of {@code server}. */
    public static CarMapPart of(StubServer server) {
        return BY_SERVER.computeIfAbsent(server, s -> new CarMapPart());
    }

    /** A trip: start and end time (ms) and its track, as [latitude, longitude] pairs in order. */
    public static final class Trip {
        public final String vin;
        public final long startTime;
        public final long endTime;
        public final List<double[]> track;

        Trip(String vin, long startTime, long endTime, List<double[]> track) {
            this.vin = vin;
            this.startTime = startTime;
            this.endTime = endTime;
            this.track = track;
        }
    }

    private final Map<String, JsonObject> places = new LinkedHashMap<>();
    private final List<JsonObject> sent = new ArrayList<>();
    private final List<Trip> trips = new ArrayList<>();
    private final Map<String, String> invitations = new LinkedHashMap<>();
    private final Map<String, JsonObject> fences = new LinkedHashMap<>();
    private int nextId = 1;

    /** Registered through {@link Parts#all()}; the state lives in {@link #of(StubServer)}. */
    public CarMapPart() {
    }

    /** Adds a trip the vehicle reported; length and speed follow from the track and the times. */
    public synchronized Trip addTrip(String vin, long startTime, long endTime, List<double[]> track) {
        Trip t = new Trip(vin, startTime, endTime, new ArrayList<>(track));
        trips.add(t);
        return t;
    }

    /** Adds a geo fence around the vehicle's surroundings, on or off. */
    public synchronized JsonObject addFence(String vin, String name, boolean status) {
        JsonObject f = new JsonObject();
        String id = String.valueOf(nextId++);
        f.addProperty("id", id);
        f.addProperty("vin", vin);
        f.addProperty("name", name);
        f.addProperty("radius", "500");
        f.addProperty("status", status);
        fences.put(id, f);
        return f;
    }

    /** The fence with [id] as the server holds it. */
    public synchronized JsonObject fence(String id) {
        return fences.get(id);
    }

    /** A place the user collected for the vehicle, as the app's collect call leaves it. */
    public synchronized JsonObject addPlace(String userId, String vin, String uid, String name, double latitude, double longitude) {
        JsonObject p = new JsonObject();
        String id = String.valueOf(nextId++);
        p.addProperty("id", id);
        p.addProperty("userId", userId);
        p.addProperty("vin", vin);
        p.addProperty("uid", uid);
        p.addProperty("name", name);
        p.addProperty("address", "");
        p.addProperty("latitude", String.valueOf(latitude));
        p.addProperty("longitude", String.valueOf(longitude));
        places.put(id, p);
        return p;
    }

    /** The places the user has collected, oldest first. */
    public synchronized List<JsonObject> places(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : places.values()) {
            if (userId.equals(p.get("userId").getAsString())) {
                out.add(p);
            }
        }
        return out;
    }

    /** The destinations the user sent to a car, oldest first. */
    public synchronized List<JsonObject> sentToCar(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : sent) {
            if (userId.equals(s.get("userId").getAsString())) {
                out.add(s);
            }
        }
        return out;
    }

    @Override
    public void register(Routes routes, StubServer server) {
        Accounts accounts = server.accounts();
        Vehicles vehicles = Vehicles.of(server);
        CarMapPart state = of(server);

        routes.get("app/v1/vehicle/map/collect", call -> {
            String userId = accounts.requireUser(call).userId;
            String vin = call.query("vin");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : state.places(userId)) {
                if (vin == null || vin.equals(p.get("vin").getAsString())) {
                    out.add(p);
                }
            }
            return Reply.ok(out);
        });
        routes.post("app/v1/vehicle/map/collect", call -> {
            String userId = accounts.requireUser(call).userId;
            vehicles.owned(userId, call.required("vin"));
            String uid = call.required("uid");
            call.required("latitude");
            call.required("longitude");
            synchronized (state) {
                for (JsonObject p : state.places(userId)) {
                    if (uid.equals(p.get("uid").getAsString())) {
                        return Reply.fail(400, "Already collected");
                    }
                }
                JsonObject p = call.json().deepCopy();
                String id = String.valueOf(state.nextId++);
                p.addProperty("id", id);
                p.addProperty("userId", userId);
                state.places.put(id, p);
                return Reply.ok(Map.of("id", id, "state", true));
            }
        });
        routes.delete("app/v1/vehicle/map/collect", call -> {
            String userId = accounts.requireUser(call).userId;
            synchronized (state) {
                for (String id : call.required("ids").split(",")) {
                    JsonObject p = state.places.get(id.trim());
                    if (p == null || !userId.equals(p.get("userId").getAsString())) {
                        return Reply.fail(400, "No such collection: " + id.trim());
                    }
                }
                for (String id : call.required("ids").split(",")) {
                    state.places.remove(id.trim());
                }
            }
            return Reply.ok(null);
        });
        routes.post("app/v1/vehicle/map/collect/isCollected", call -> {
            String userId = accounts.requireUser(call).userId;
            String uid = call.required("uid");
            for (JsonObject p : state.places(userId)) {
                if (uid.equals(p.get("uid").getAsString())) {
                    return Reply.ok(Map.of("id", p.get("id").getAsString(), "state", true));
                }
            }
            return Reply.ok(Map.of("id", "", "state", false));
        });
        routes.post("app/v1/vehicle/sendToCar", call -> {
            String userId = accounts.requireUser(call).userId;
            vehicles.owned(userId, call.required("vin"));
            JsonElement end = call.json().get("endPoi");
            JsonObject latLng = end != null && end.isJsonObject() ? end.getAsJsonObject().getAsJsonObject("latLng") : null;
            if (latLng == null || !latLng.has("latitude") || !latLng.has("longitude")) {
                return Reply.fail(400, "endPoi.latLng is required");
            }
            JsonObject s = call.json().deepCopy();
            s.addProperty("userId", userId);
            synchronized (state) {
                state.sent.add(s);
            }
            return Reply.ok(null);
        });
        routes.post("app/v1/guests/obtainInvitationCode", call -> {
            String inviter = accounts.requireUser(call).userId;
            if (!inviter.equals(call.required("inviterId"))) {
                return Reply.fail(400, "inviterId is not the signed-in user");
            }
            synchronized (state) {
                String code = "INV" + inviter + "-" + (state.nextId++);
                state.invitations.put(code, inviter);
                return Reply.ok(Map.of("invitationCode", code));
            }
        });
        routes.post("bigdata/geoFence/list", call -> {
            String vin = call.required("vin");
            vehicles.owned(accounts.requireUser(call).userId, vin);
            List<JsonObject> out = new ArrayList<>();
            synchronized (state) {
                for (JsonObject f : state.fences.values()) {
                    if (vin.equals(f.get("vin").getAsString())) {
                        out.add(f);
                    }
                }
            }
            return Reply.ok(out);
        });
        routes.post("bigdata/geoFence/add", call -> {
            String vin = call.required("vin");
            vehicles.owned(accounts.requireUser(call).userId, vin);
            synchronized (state) {
                JsonObject f = new JsonObject();
                String id = String.valueOf(state.nextId++);
                f.addProperty("id", id);
                f.addProperty("vin", vin);
                writeFence(f, call);
                state.fences.put(id, f);
                return Reply.ok(Map.of("id", id, "state", true));
            }
        });
        routes.put("bigdata/geoFence/modify/{id}", call -> {
            String vin = call.required("vin");
            vehicles.owned(accounts.requireUser(call).userId, vin);
            synchronized (state) {
                writeFence(state.vehicleFence(vin, call.pathParam("id")), call);
            }
            return Reply.ok(null);
        });
        routes.delete("bigdata/geoFence/delete", call -> {
            String vin = call.required("vin");
            vehicles.owned(accounts.requireUser(call).userId, vin);
            JsonElement ids = call.json().get("ids");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) {
                return Reply.fail(400, "ids is required");
            }
            synchronized (state) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    state.vehicleFence(vin, id.getAsString());
                }
                for (JsonElement id : ids.getAsJsonArray()) {
                    state.fences.remove(id.getAsString());
                }
            }
            return Reply.ok(null);
        });
        routes.put("bigdata/geoFence/status/{id}", call -> {
            String vin = call.required("vin");
            vehicles.owned(accounts.requireUser(call).userId, vin);
            synchronized (state) {
                state.vehicleFence(vin, call.pathParam("id")).addProperty("status", Boolean.parseBoolean(call.required("status")));
            }
            return Reply.ok(null);
        });
        routes.post("bigdata/vehicle/trip/queryList/app/v1", call -> {
            String userId = accounts.requireUser(call).userId;
            String vin = call.required("vin");
            vehicles.owned(userId, vin);
            int page = intField(call, "currentPage", 1);
            int size = intField(call, "pageSize", 10);
            long from = call.field("startTime") == null ? Long.MIN_VALUE : Long.parseLong(call.field("startTime"));
            long to = call.field("endTime") == null ? Long.MAX_VALUE : Long.parseLong(call.field("endTime"));
            List<Map<String, Object>> all = new ArrayList<>();
            synchronized (state) {
                for (Trip t : state.trips) {
                    if (t.vin.equals(vin) && t.startTime >= from && t.endTime <= to) {
                        all.add(record(t));
                    }
                }
            }
            // currentPage counts from 1; a page past the end is empty
            int first = Math.min(all.size(), Math.max(0, page - 1) * size);
            return Reply.ok(all.subList(first, Math.min(all.size(), first + size)));
        });
        routes.post("bigdata/vehicle/trip/queryTrackList/app/v1", call -> {
            String userId = accounts.requireUser(call).userId;
            String vin = call.required("vin");
            vehicles.owned(userId, vin);
            long start = Long.parseLong(call.required("startTime"));
            long end = Long.parseLong(call.required("endTime"));
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (state) {
                for (Trip t : state.trips) {
                    if (t.vin.equals(vin) && t.startTime >= start && t.endTime <= end) {
                        for (double[] p : t.track) {
                            out.add(Map.of("vin", vin, "latitude", String.valueOf(p[0]), "longitude", String.valueOf(p[1])));
                        }
                    }
                }
            }
            return Reply.ok(out);
        });

        // The trip log's delete: the trips of the vehicle that started at the given times.
        routes.delete("bigdata/vehicle/trip/delete/app/v1", call -> {
            String vin = call.required("vin");
            vehicles.owned(accounts.requireUser(call).userId, vin);
            JsonElement times = call.json().get("startTime");
            if (times == null || !times.isJsonArray() || times.getAsJsonArray().isEmpty()) {
                return Reply.fail(400, "startTime is required");
            }
            List<Long> starts = new ArrayList<>();
            times.getAsJsonArray().forEach(t -> starts.add(t.getAsBigDecimal().longValue()));
            synchronized (state) {
                state.trips.removeIf(t -> t.vin.equals(vin) && starts.contains(t.startTime));
            }
            return Reply.ok(null);
        });
    }

    /** The fence [id] of the vehicle; code 400 when the vehicle has no such fence. */
    private JsonObject vehicleFence(String vin, String id) {
        JsonObject f = fences.get(id);
        if (f == null || !vin.equals(f.get("vin").getAsString())) {
            throw new Fail(400, "No such fence: " + id);
        }
        return f;
    }

    /** A fence as the editor sends it: name, centre and radius required, times in ms. */
    private static void writeFence(JsonObject f, Call call) {
        for (String name : new String[]{"name", "latitude", "longitude", "radius"}) {
            f.addProperty(name, call.required(name));
        }
        f.addProperty("centerName", call.field("centerName"));
        f.addProperty("coordinateSystem", call.field("coordinateSystem"));
        f.addProperty("status", !"false".equals(call.field("status")));
        for (String name : new String[]{"startTime", "endTime"}) {
            f.addProperty(name, call.field(name) == null ? null : (long) Double.parseDouble(call.field(name)));
        }
        f.addProperty("expired", !f.get("endTime").isJsonNull() && f.get("endTime").getAsLong() <= System.currentTimeMillis());
    }

    private static int intField(Call call, String name, int fallback) {
        String v = call.field(name);
        return v == null ? fallback : (int) Double.parseDouble(v);
    }

    /** A trip as the app's TripRecord reads it: positions as text, miles in km, times in minutes. */
    private static Map<String, Object> record(Trip t) {
        double meters = 0;
        for (int i = 1; i < t.track.size(); i++) {
            meters += distance(t.track.get(i - 1), t.track.get(i));
        }
        double hours = Math.max(1, t.endTime - t.startTime) / 3_600_000.0;
        double[] first = t.track.get(0);
        double[] last = t.track.get(t.track.size() - 1);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("vin", t.vin);
        r.put("tripStartTime", t.startTime);
        r.put("tripEndTime", t.endTime);
        r.put("tripStartLatitude", String.valueOf(first[0]));
        r.put("tripStartLongitude", String.valueOf(first[1]));
        r.put("tripEndLatitude", String.valueOf(last[0]));
        r.put("tripEndLongitude", String.valueOf(last[1]));
        r.put("latitude", String.valueOf(last[0]));
        r.put("tripUseMiles", String.format(java.util.Locale.ROOT, "%.1f", meters / 1000));
        r.put("avgSpeed", String.format(java.util.Locale.ROOT, "%.1f", meters / 1000 / hours));
        r.put("tripUseTimes", String.valueOf(Math.round(hours * 60)));
        r.put("tripPowerCns", "0");
        return r;
    }

    /** Great-circle distance in metres between two [latitude, longitude] points. */
    private static double distance(double[] a, double[] b) {
        double r = 6_371_000;
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }
}
