package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Vehicle data the car tab reads besides the gateway's status: the data usage of the vehicle's
 * SIM (app/v1/vehicle/flow, the vehicle condition page) and the weather at the vehicle's position
 * (weather/v2/geo_location finds the nearest station, weather/v2/observe its observation; the
 * control page's temperature). Both are what the carrier and the weather service report, so tests
 * set them through {@link #of(StubServer)}.
 */
public final class CarServicePart implements Part {

    private static final Map<StubServer, CarServicePart> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    /** The car service state of {@code server}. */
    public static CarServicePart of(StubServer server) {
        return BY_SERVER.computeIfAbsent(server, s -> new CarServicePart());
    }

    /** vin -> {residueFlow, usedFlow} in KB. */
    private final Map<String, Map<String, Object>> flows = new LinkedHashMap<>();
    private final List<Station> stations = new ArrayList<>();

    private static final class Station {
        final Map<String, Object> city = new LinkedHashMap<>();
        final double latitude;
        final double longitude;
        final Map<String, Object> observation = new LinkedHashMap<>();

        Station(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /** The vehicle's SIM data left and used this period, in KB. */
    public synchronized void setFlow(String vin, long residueKb, long usedKb) {
        flows.put(vin, Map.of("residueFlow", String.valueOf(residueKb), "usedFlow", String.valueOf(usedKb)));
    }

    /** A weather station of city {@code location} at a place, with its current temperature (°C) and weather code. */
    public synchronized void addStation(String location, String city, double latitude, double longitude,
                                        String temperature, String weatherCode) {
        Station s = new Station(latitude, longitude);
        s.city.put("location", location);
        s.city.put("city", city);
        s.observation.put("c_temperature", temperature);
        s.observation.put("weather_code", weatherCode);
        stations.add(s);
    }

    @Override
    public void register(Routes routes, StubServer server) {
        Accounts accounts = server.accounts();
        Vehicles vehicles = Vehicles.of(server);
        CarServicePart state = of(server);

        routes.get("app/v1/vehicle/flow", call -> {
            String vin = call.required("vin");
            vehicles.owned(accounts.requireUser(call).userId, vin);
            synchronized (state) {
                return Reply.ok(state.flows.get(vin));
            }
        });
        // The weather service is public: no token.
        routes.get("weather/v2/geo_location", call -> {
            double lat = Double.parseDouble(call.required("latitude"));
            double lng = Double.parseDouble(call.required("longitude"));
            Station best = null;
            synchronized (state) {
                for (Station s : state.stations) {
                    if (best == null || Math.hypot(s.latitude - lat, s.longitude - lng)
                            < Math.hypot(best.latitude - lat, best.longitude - lng)) {
                        best = s;
                    }
                }
            }
            return best == null ? Reply.fail(400, "No station near the position")
                    : Reply.ok(Map.of("geo", Map.of("city_info", best.city)));
        });
        routes.get("weather/v2/observe", call -> {
            String location = call.required("location");
            synchronized (state) {
                for (Station s : state.stations) {
                    if (location.equals(s.city.get("location"))) {
                        Map<String, Object> o = new LinkedHashMap<>(s.observation);
                        o.put("servertime", System.currentTimeMillis() / 1000);
                        return Reply.ok(o);
                    }
                }
            }
            return Reply.fail(400, "No such location");
        });
    }
}
