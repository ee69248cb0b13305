/*
 * Registers the vehicle gateway routes on the shared route table and keeps vehicle state in the
 * server's Vehicles. A remote command is accepted, carried out and given both of its result pushes
 * inside one lock on that Vehicles, all before the reply with its request id is sent. So by the
 * time the call returns, the pushes for each of the user's bound devices are already queued in
 * takePushes.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The vehicle SDK's gateway (com.eltera.acosdk: VehicleControllerHttpService, CommonService): the
 * signed-in user's vehicles, default vehicle, custom plate number, capability set, real-time
 * status, remote commands, the trip log switch and PIN check, and the push-device registration.
 * A remote command the vehicle supports is accepted with a request id; the vehicle then carries it
 * out (its status changes) and the result goes out as two VEHICLE_CONTROL pushes (ISSUED_SUCCESS,
 * EXECUTION_SUCCESS) with that request id as taskId, queued in {@link Vehicles#takePushes()} for
 * the device's message topic.
 * State: {@link Vehicles#of(StubServer)}.
 */
final class VehiclePart implements Part {

    /** Service key -> capability item codes that allow it (SDK Capability item codes). */
    private static final Map<String, List<String>> ALLOWED = new LinkedHashMap<>();

    static {
        ALLOWED.put("RDL-OFF", List.of("A001X001Y010-RDU", "A001X001Y015-RDU"));
        ALLOWED.put("RDU-ON", List.of("A001X001Y010-RDU", "A001X001Y015-RDU"));
        ALLOWED.put("RHL-HornAndLight", List.of("A001X001Y001-RHL"));
        ALLOWED.put("RHL-LIGHT", List.of("A001X001Y001-RHL"));
        ALLOWED.put("RDU-TargetON", List.of("A001X001Y002-RTU", "A001X001Y011-RDU"));
        ALLOWED.put("RWS-ON", List.of("A001X001Y003-RWS"));
        ALLOWED.put("RWS-OFF", List.of("A001X001Y004-RWS", "A001X001Y005-RWS", "A001X001Y020-RWS"));
        ALLOWED.put("RWS-BreathableON", List.of("A001X001Y005-RWS", "A001X001Y020-RWS"));
        ALLOWED.put("RES-Engine-ON", List.of("A001X006Y002-RES", "A001X006Y018-RES"));
        ALLOWED.put("RES-Engine-OFF", List.of("A001X006Y002-RES", "A001X006Y018-RES"));
        ALLOWED.put("RCE-ON", List.of("A001X006Y001-RCE"));
        ALLOWED.put("RCE-OFF", List.of("A001X006Y001-RCE", "A001X006Y010-RCE"));
        ALLOWED.put("JOU-TargetON", List.of("A001X001Y008-JOU", "A001X001Y034-JOU"));
        ALLOWED.put("JOU-TargetOFF", List.of("A001X001Y008-JOU", "A001X001Y034-JOU"));
    }

    private static final String[] WINDOWS = {"winStatusLeftFront", "winStatusRightFront", "winStatusLeftRear",
            "winStatusRightRear"};

    @Override
    public void register(Routes routes, StubServer server) {
        Accounts accounts = server.accounts();
        Vehicles vehicles = Vehicles.of(server);

        routes.get("basic/user/vehicle/list", call -> {
            String userId = accounts.requireUser(call).userId;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Vehicles.Vehicle v : vehicles.ofUser(userId)) {
                out.add(info(v));
            }
            return Reply.ok(out);
        });
        routes.post("basic/user/vehicle/default", call -> {
            String userId = accounts.requireUser(call).userId;
            vehicles.setDefault(userId, call.required("vin"));
            return Reply.ok(null);
        });
        routes.get("basic/ability/vehicle/{vin}", call -> {
            Vehicles.Vehicle v = vehicles.owned(accounts.requireUser(call).userId, call.pathParam("vin"));
            List<Map<String, Object>> children = new ArrayList<>();
            for (String code : v.capabilities) {
                children.add(capability(code, List.of()));
            }
            return Reply.ok(List.of(capability("A001", children)));
        });
        routes.post("iot/function/getVehicleStatus", call -> {
            Vehicles.Vehicle v = vehicles.owned(accounts.requireUser(call).userId, call.required("vin"));
            synchronized (vehicles) {
                return Reply.ok(new LinkedHashMap<>(v.status));
            }
        });
        // Model pictures (zip resources): the stand-in holds none, so every model has no picture
        // and the app keeps its default vehicle image.
        routes.post("basic/model/bodyCode/queryControlColorPicture", call -> {
            accounts.requireUser(call);
            return Reply.ok(null);
        });
        routes.post("basic/model/bodyCode/queryFortyFiveColorPicture", call -> {
            accounts.requireUser(call);
            return Reply.ok(null);
        });
        routes.post("basic/vehicle/setVehiclePlateNo", call -> {
            Vehicles.Vehicle v = vehicles.owned(accounts.requireUser(call).userId, call.required("vin"));
            String plate = call.required("customPlateNo");
            synchronized (vehicles) {
                v.customPlateNo = plate;
            }
            return Reply.ok(null);
        });
        routes.post("basic/vehicle/checkPinCode", call -> {
            Vehicles.Vehicle v = vehicles.owned(accounts.requireUser(call).userId, call.required("vin"));
            String pin = call.required("pinCode");
            synchronized (vehicles) {
                if (v.pinCode == null) {
                    throw new Fail(400, "PIN code not set");
                }
                if (!v.pinCode.equals(pin)) {
                    throw new Fail(400, "PIN code error");
                }
            }
            return Reply.ok(null);
        });
        routes.post("iot/function/vehicleControl", command(accounts, vehicles, false));
        // The trip log switch (SDK Command.TripLog): its own path, then the same task and pushes.
        routes.post("iot/function/vehicleControl/sendJou", command(accounts, vehicles, true));
        routes.post("iot/function/getJouState", call -> {
            Vehicles.Vehicle v = vehicles.owned(accounts.requireUser(call).userId, call.required("vin"));
            synchronized (vehicles) {
                return Reply.ok(Map.of("jouState", v.tripLog ? "1" : "0"));
            }
        });

        // Push device registration (CommonService). The device info travels AES-encrypted with
        // the app's secret, which this server does not hold: it checks the envelope's form only.
        routes.get("information/mobileSync/generateDeviceId", call -> {
            uploadId(call);
            return Reply.ok(Map.of("deviceId", vehicles.registerDevice()));
        });
        routes.get("information/mobileSync/updateDeviceInfo", call -> {
            uploadId(call);
            return Reply.ok(Map.of());
        });
        routes.post("information/mobileSync/integrated/replenish", call -> {
            String userId = accounts.requireUser(call).userId;
            vehicles.bindDevice(userId, call.required("deviceId"));
            return Reply.ok(null);
        });
        routes.post("information/notifyReceipt/encryption", call -> {
            uploadId(call);
            return Reply.ok(null);
        });
        routes.get("information/mqttConfig/getHeartbeatTime", call -> Reply.ok(60));
    }

    /** Accepts and carries out a command the vehicle supports: {@code jou} the trip log's, else the others. */
    private static Handler command(Accounts accounts, Vehicles vehicles, boolean jou) {
        return call -> {
            String userId = accounts.requireUser(call).userId;
            Vehicles.Vehicle v = vehicles.owned(userId, call.required("vin"));
            String serviceKey = call.required("serviceKey");
            List<String> allowedBy = ALLOWED.get(serviceKey);
            if (allowedBy == null || serviceKey.startsWith("JOU-") != jou) {
                throw new Fail(400, "Unsupported command " + serviceKey);
            }
            Vehicles.Task task;
            synchronized (vehicles) {
                if (allowedBy.stream().noneMatch(v.capabilities::contains)) {
                    throw new Fail(400, "The vehicle does not support " + serviceKey);
                }
                task = vehicles.accept(v, serviceKey);
                vehicles.push(userId, result(task, "ISSUED_SUCCESS"));
                execute(v, serviceKey, call.json());
                vehicles.push(userId, result(task, "EXECUTION_SUCCESS"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("requestId", task.requestId);
            data.put("timestamp", System.currentTimeMillis());
            data.put("vin", v.vin);
            return Reply.ok(data);
        };
    }

    /** The vehicle carries out the command: the status it reports changes accordingly. */
    private static void execute(Vehicles.Vehicle v, String serviceKey, JsonObject body) {
        Map<String, Object> s = v.status;
        switch (serviceKey) {
            case "RDL-OFF":
                s.put("doorLockStatus", "1");
                break;
            case "RDU-ON":
                s.put("doorLockStatus", "0");
                break;
            case "RDU-TargetON":
                s.put("trunkOpenStatus", "1");
                break;
            case "RWS-ON":
                for (String w : WINDOWS) {
                    s.put(w, "1");
                }
                break;
            case "RWS-OFF":
                for (String w : WINDOWS) {
                    s.put(w, "0");
                }
                s.put("ventilateStatus", "0");
                break;
            case "RWS-BreathableON":
                s.put("ventilateStatus", "1");
                break;
            case "RES-Engine-ON":
                s.put("engineStatus", "1");
                break;
            case "RES-Engine-OFF":
                s.put("engineStatus", "0");
                break;
            case "RCE-ON":
                s.put("acActive", true);
                String temp = parameter(body, "rce.temp");
                if (temp != null) {
                    s.put("airConditionTemperature", temp);
                }
                break;
            case "RCE-OFF":
                s.put("acActive", false);
                break;
            case "JOU-TargetON":
            case "JOU-TargetOFF":
                v.tripLog = serviceKey.equals("JOU-TargetON");
                break;
            default:
                // horn and lights change no status
                break;
        }
        s.put("updateTime", System.currentTimeMillis());
    }

    /** The stringVal/intVal/boolVal of parameter {@code key} in the request's "parameters". */
    private static String parameter(JsonObject body, String key) {
        JsonElement list = body.get("parameters");
        if (list == null || !list.isJsonArray()) {
            return null;
        }
        for (JsonElement e : (JsonArray) list) {
            if (e.isJsonObject() && e.getAsJsonObject().has("key")
                    && key.equals(e.getAsJsonObject().get("key").getAsString())) {
                for (String field : new String[]{"stringVal", "intVal", "boolVal"}) {
                    JsonElement value = e.getAsJsonObject().get(field);
                    if (value != null && !value.isJsonNull()) {
                        return value.getAsString();
                    }
                }
            }
        }
        return null;
    }

    /** The MQTT payload of a VEHICLE_CONTROL result (TempMessage with VehicleControlMessage content). */
    private static String result(Vehicles.Task task, String serviceResult) {
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("taskId", task.requestId);
        content.put("vin", task.vin);
        content.put("serviceKey", task.serviceKey);
        content.put("serviceResult", serviceResult);
        content.put("code", 200);
        content.put("time", System.currentTimeMillis());
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("messageId", UUID.randomUUID().toString().replace("-", ""));
        msg.put("messageCategory", "VEHICLE_CONTROL");
        msg.put("messageSubcategory", task.serviceKey);
        msg.put("content", content);
        msg.put("timestamp", System.currentTimeMillis());
        return Reply.GSON.toJson(msg);
    }

    private static Map<String, Object> info(Vehicles.Vehicle v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", v.userId);
        m.put("vin", v.vin);
        m.put("plateNo", v.plateNo);
        m.put("customPlateNo", v.customPlateNo);
        m.put("vehicleName", v.vehicleName);
        m.put("isDefault", v.isDefault);
        m.put("enablePin", v.enablePin);
        m.put("setPinStatus", v.pinCode != null);
        m.put("matCode", v.matCode);
        m.put("modelCode", v.modelCode);
        m.put("bodyColorCode", v.bodyColorCode);
        m.put("topColorCode", v.topColorCode);
        return m;
    }

    private static Map<String, Object> capability(String itemCode, List<Map<String, Object>> child) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("itemCode", itemCode);
        m.put("itemName", itemCode);
        m.put("abilityValue", List.of());
        m.put("child", child);
        return m;
    }

    /** The X-UPLOAD-ID header: "timestamp=&lt;s&gt;;value=&lt;base64url&gt;"; 400 otherwise. */
    private static void uploadId(Call call) {
        String h = call.header("X-UPLOAD-ID");
        if (h == null || !h.matches("timestamp=\\d+;value=[A-Za-z0-9_-]+")) {
            throw new Fail(400, "X-UPLOAD-ID is required");
        }
    }
}
