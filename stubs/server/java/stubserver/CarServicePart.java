package stubserver;

/**
 * Vehicle settings and data the car tab and the vehicle SDK read (core ApiService, module_car HttpService/VehicleService, journey log).
 */
final class CarServicePart implements Part {

    @Override
    public void register(Routes routes, StubServer server) {
    }
}
