package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * The vehicles of one server: which user owns which vehicle, each vehicle's capability item codes
 * and status, the remote commands it was sent, the push device ids the SDK registered, and the
 * push messages the vehicle side produced (remote-command results, reminders), waiting for a
 * broker to carry them to the device ("mobile/&lt;deviceId&gt;/message" or "/notify",
 * MqttManager). Status signals are strings "0"/"1" as the SDK's VehicleStatus reads them
 * (doorLockStatus "1" = locked).
 */
public final class Vehicles {

    private static final Map<StubServer, Vehicles> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    /** The vehicles of {@code server}. */
    public static Vehicles of(StubServer server) {
        return BY_SERVER.computeIfAbsent(server, s -> new Vehicles());
    }

    public static final class Vehicle {
        public final String vin;
        public final String userId;
        public String plateNo;
        public String customPlateNo;
        public String vehicleName;
        public String matCode = "MAT1";
        public String modelCode = "MODEL1";
        public String bodyColorCode = "BC1";
        public String topColorCode = "TC1";
        public boolean isDefault;
        public boolean enablePin;
        /** Whether the vehicle records its trips (the trip log switch). */
        public boolean tripLog;
        /** The number of the vehicle's SIM (a watch bound to the vehicle shares its data pool). */
        public String msisdn;
        /** The PIN as the SDK sends it (md5 of the app's value); null when none was set. */
        public String pinCode;
        public final List<String> capabilities = new ArrayList<>();
        /** VehicleStatus fields by name. */
        public final Map<String, Object> status = new LinkedHashMap<>();

        Vehicle(String vin, String userId) {
            this.vin = vin;
            this.userId = userId;
            status.put("vin", vin);
            status.put("engineStatus", "0");
            status.put("doorLockStatus", "1");
            for (String s : new String[]{"doorOpenStatusLeftFront", "doorOpenStatusRightFront",
                    "doorOpenStatusLeftRear", "doorOpenStatusRightRear", "winStatusLeftFront",
                    "winStatusRightFront", "winStatusLeftRear", "winStatusRightRear", "trunkOpenStatus",
                    "engineHoodOpenStatus", "sunroofOpenStatus", "sunshadeOpenStatus", "ventilateStatus",
                    "electricParkBrakeStatus"}) {
                status.put(s, "0");
            }
            status.put("acActive", false);
            status.put("updateTime", System.currentTimeMillis());
        }
    }

    /** A command the gateway accepted: its request id (the push's taskId) and service key. */
    public static final class Task {
        public final String requestId;
        public final String vin;
        public final String serviceKey;

        Task(String requestId, String vin, String serviceKey) {
            this.requestId = requestId;
            this.vin = vin;
            this.serviceKey = serviceKey;
        }
    }

    /** A push waiting for delivery: the device topic and the MQTT payload. */
    public static final class Push {
        public final String topic;
        public final String payload;

        Push(String topic, String payload) {
            this.topic = topic;
            this.payload = payload;
        }
    }

    private final Map<String, Vehicle> byVin = new LinkedHashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    /** userId -> push device ids registered while that user was signed in (or unknown: ""). */
    private final Map<String, String> devices = new LinkedHashMap<>();
    private final List<Push> outbox = new ArrayList<>();

    private Vehicles() {
    }

    /** Binds a new vehicle to a user; the user's first vehicle is the default. */
    public synchronized Vehicle add(String userId, String vin, String plateNo, String... capabilityItemCodes) {
        Vehicle v = new Vehicle(vin, userId);
        v.plateNo = plateNo;
        v.msisdn = String.format("6011%07d", byVin.size() + 1);
        v.isDefault = ofUser(userId).isEmpty();
        Collections.addAll(v.capabilities, capabilityItemCodes);
        byVin.put(vin, v);
        return v;
    }

    public synchronized Vehicle get(String vin) {
        return byVin.get(vin);
    }

    public synchronized List<Vehicle> ofUser(String userId) {
        List<Vehicle> out = new ArrayList<>();
        for (Vehicle v : byVin.values()) {
            if (v.userId.equals(userId)) {
                out.add(v);
            }
        }
        return out;
    }

    /** The user's vehicle {@code vin}; 400 when the user has no such vehicle. */
    synchronized Vehicle owned(String userId, String vin) {
        Vehicle v = byVin.get(vin);
        if (v == null || !v.userId.equals(userId)) {
            throw new Fail(400, "Vehicle not found");
        }
        return v;
    }

    synchronized void setDefault(String userId, String vin) {
        Vehicle target = owned(userId, vin);
        for (Vehicle v : ofUser(userId)) {
            v.isDefault = v == target;
        }
    }

    synchronized String registerDevice() {
        String deviceId = UUID.randomUUID().toString().replace("-", "");
        devices.put(deviceId, "");
        return deviceId;
    }

    synchronized void bindDevice(String userId, String deviceId) {
        if (!devices.containsKey(deviceId)) {
            throw new Fail(400, "Unknown device");
        }
        devices.put(deviceId, userId);
    }

    /** The push devices registered for {@code userId}. */
    public synchronized List<String> devicesOf(String userId) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, String> d : devices.entrySet()) {
            if (d.getValue().equals(userId)) {
                out.add(d.getKey());
            }
        }
        return out;
    }

    /** The commands accepted so far, oldest first. */
    public synchronized List<Task> tasks() {
        return new ArrayList<>(tasks);
    }

    synchronized Task accept(Vehicle v, String serviceKey) {
        Task t = new Task(UUID.randomUUID().toString().replace("-", ""), v.vin, serviceKey);
        tasks.add(t);
        return t;
    }

    /** Queues a push to every device of {@code userId}. */
    synchronized void push(String userId, String payload) {
        for (Map.Entry<String, String> d : devices.entrySet()) {
            if (d.getValue().equals(userId)) {
                outbox.add(new Push("mobile/" + d.getKey() + "/message", payload));
            }
        }
    }

    /**
     * A reminder the vehicle side sends the owner of {@code vin} (a VEHICLE_NOTIFICATION of
     * {@code subcategory}, e.g. "VEHICLE_SERVICE_REMINDER" or "MQI_REMINDER"), queued to each of the
     * owner's devices: as a notification to post ("mobile/&lt;deviceId&gt;/notify"), or with
     * {@code inApp} as an in-app message ("mobile/&lt;deviceId&gt;/message").
     */
    public synchronized void remind(String vin, String subcategory, String title, String body, boolean inApp) {
        Vehicle v = byVin.get(vin);
        Map<String, Object> text = new LinkedHashMap<>();
        text.put("title", title);
        text.put("body", body);
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("messageId", UUID.randomUUID().toString().replace("-", ""));
        msg.put("messageCategory", "VEHICLE_NOTIFICATION");
        msg.put("messageSubcategory", subcategory);
        msg.put("content", Map.of("vin", vin));
        msg.put(inApp ? "inAppMsg" : "notification", text);
        msg.put("timestamp", System.currentTimeMillis());
        String payload = Reply.GSON.toJson(msg);
        for (Map.Entry<String, String> d : devices.entrySet()) {
            if (d.getValue().equals(v.userId)) {
                outbox.add(new Push("mobile/" + d.getKey() + (inApp ? "/message" : "/notify"), payload));
            }
        }
    }

    /** Takes the pushes waiting for delivery, oldest first. */
    public synchronized List<Push> takePushes() {
        List<Push> out = new ArrayList<>(outbox);
        outbox.clear();
        return out;
    }
}
