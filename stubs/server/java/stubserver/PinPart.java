package stubserver;

/**
 * The vehicle-control PIN on the vehicle SDK's gateway (VehicleControllerHttpService: setPinCode,
 * pinEnable; the SMS codes and checkPinCode are served by AccountPart and VehiclePart): setting
 * or changing the PIN takes the "PIN" SMS code last sent to the signed-in user's phone, turning
 * the PIN on or off takes the PIN itself. The PIN is kept on the vehicle as the SDK sends it.
 */
final class PinPart implements Part {

    @Override
    public void register(Routes routes, StubServer server) {
        Accounts accounts = server.accounts();
        Vehicles vehicles = Vehicles.of(server);

        routes.post("basic/vehicle/setPinCode", call -> {
            Accounts.User u = accounts.requireUser(call);
            Vehicles.Vehicle v = vehicles.owned(u.userId, call.required("vin"));
            String pin = call.required("pinCode");
            accounts.checkCode(u.mobilePhone, "PIN", call.required("smsCode"), true);
            synchronized (vehicles) {
                v.pinCode = pin;
            }
            return Reply.ok(null);
        });
        routes.post("basic/user/vehicle/pinEnable", call -> {
            Vehicles.Vehicle v = vehicles.owned(accounts.requireUser(call).userId, call.required("vin"));
            boolean on = Boolean.parseBoolean(call.required("status"));
            synchronized (vehicles) {
                if (v.pinCode == null) {
                    throw new Fail(400, "PIN code not set");
                }
                if (!v.pinCode.equals(call.required("pinCode"))) {
                    throw new Fail(400, "PIN code error");
                }
                v.enablePin = on;
            }
            return Reply.ok(null);
        });
    }
}
