package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Usage analytics: POST /data/app/collect takes {"list":[event, ...]} (the app's PointEventVO:
 * device_id, user_id, upload_data_time, system_version, device_type, action, data) and keeps the
 * events in memory; the answer's data is the number of events taken. An event without an action
 * or a body without a list is refused with code 400.
 */
public final class AnalyticsHandler implements Part {

    private static final Map<StubServer, AnalyticsHandler> BY_SERVER =
            Collections.synchronizedMap(new WeakHashMap<>());

    private final List<JsonObject> events = Collections.synchronizedList(new ArrayList<>());

    /** The analytics part of this server (for tests: what the app uploaded). */
    public static AnalyticsHandler of(StubServer server) {
        return BY_SERVER.get(server);
    }

    @Override
    public void register(Routes routes, StubServer server) {
        BY_SERVER.put(server, this);
        routes.post("data/app/collect", call -> {
            JsonElement list = call.json().get("list");
            if (list == null || !list.isJsonArray()) {
                throw new Fail(400, "list is required");
            }
            JsonArray array = list.getAsJsonArray();
            List<JsonObject> taken = new ArrayList<>();
            for (JsonElement e : array) {
                if (!e.isJsonObject() || !e.getAsJsonObject().has("action")) {
                    throw new Fail(400, "every event needs an action");
                }
                taken.add(e.getAsJsonObject());
            }
            events.addAll(taken);
            return Reply.ok(taken.size());
        });
    }

    /** The events received so far, oldest first. */
    public List<JsonObject> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
