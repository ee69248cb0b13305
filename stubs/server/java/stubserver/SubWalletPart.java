package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Supplementary-wallet look-up (ApiService.getQRCode, app/v2/pay/ihuPay/scanCode): a signed-in user's
 * scanned "subPay" code is answered with the vehicle and head unit it links
 * ({suppelmentQr, vin, ihuId}); a code no head unit issued is refused with code 400.
 * State: {@link SubWallets#of(StubServer)}.
 */
final class SubWalletPart implements Part {

    @Override
    public void register(Routes routes, StubServer server) {
        routes.post("app/v2/pay/ihuPay/scanCode", call -> {
            server.accounts().requireUser(call);
            String key = call.required("codeKey");
            SubWallets.Code code = SubWallets.of(server).lookUp(key);
            if (code == null) {
                return Reply.fail(400, "QR code not recognised");
            }
            Map<String, Object> qr = new LinkedHashMap<>();
            qr.put("suppelmentQr", code.qr);
            qr.put("vin", code.vin);
            qr.put("ihuId", code.ihuId);
            return Reply.ok(qr);
        });
    }
}
