package stubserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Wallet host endpoints (ApiService, app/v1/pay/...). The plain-JSON look-up of the user's wallet id,
 * and the relay endpoints through which the app passes the wallet SDK's encrypted envelopes on to
 * the wallet service. This stand-in has no wallet service behind it and cannot read or produce the
 * SDK's encryption: a well-formed envelope is answered with a response envelope carrying the
 * service-unavailable error (the SDK reads such an error without decrypting), a malformed one with
 * code 400. So no user has a wallet here and the app offers registration.
 */
final class WalletPart implements Part {

    /** userId to wallet id, filled by a wallet registration */
    private final Map<String, String> walletIds = new HashMap<>();

    @Override
    public void register(Routes routes, StubServer server) {
        // WalletManager.queryWalletUser -> UserRegisterInfo {walletId, mobilePhone, userRegister}
        routes.post("app/v1/pay/walletuser/selectWalletId", call -> {
            Accounts.User u = server.accounts().requireUser(call);
            String walletId;
            synchronized (walletIds) {
                walletId = walletIds.get(u.userId);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("walletId", walletId);
            info.put("mobilePhone", u.mobilePhone);
            info.put("userRegister", walletId != null);
            return Reply.ok(info);
        });
        for (String path : RELAY_PATHS) {
            routes.post(path, WalletPart::relay);
        }
    }

    /** The relay endpoints (AtlasApi calls answering ServicesResp). */
    static final String[] RELAY_PATHS = {
        "app/v1/pay/sdk/init", "app/v1/pay/sdk/refreshInit",
        "app/v1/pay/otp/request", "app/v1/pay/otp/validate/xauth", "app/v1/pay/otp/validate/auth",
        "app/v1/pay/otp/resend/xauth", "app/v1/pay/otp/resend/auth",
        "app/v1/pay/user/login", "app/v1/pay/walletuser/logout",
        "app/v1/pay/walletuser/register/do", "app/v1/pay/walletuser/register/continue",
        "app/v1/pay/walletuser/walletCard/update", "app/v1/pay/transaction/history",
        "app/v1/pay/transaction/topup/do", "app/v1/pay/transaction/topup/checkStatus",
        "app/v1/pay/transaction/topup/afterCheck",
        "app/v1/pay/transaction/withdrawal/check", "app/v1/pay/transaction/withdrawal/confirm",
        "app/v1/pay/transaction/withdrawal/do", "app/v1/pay/bindcard/unbind",
        "app/v2/pay/walletuser/riskProfileAssessment/checkStatus", "app/v2/pay/walletuser/validateProfile",
        "app/v2/pay/walletuser/resubmitProfile", "app/v2/pay/walletuser/retrieveSpendingLimitDetails",
        "app/v2/pay/walletuser/updateSpendingLimit", "app/v2/pay/walletuser/updateCdcvm",
        "app/v2/pay/transaction/inapppurchase/do", "app/v2/pay/ihuPay/supplementLimit",
    };

    /** The envelope fields WalletKtx.payloadCovertRequestBody copies from the SDK's request. */
    private static final String[] ENVELOPE_FIELDS = {"udId", "timestamp", "randomId", "salt", "cipherText"};

    /** ServicesResp {signature, timestamp, payload, msg, code}; payload is the SDK's response envelope. */
    private static Reply relay(Call call) {
        for (String field : ENVELOPE_FIELDS) {
            call.required(field);
        }
        String now = String.valueOf(System.currentTimeMillis());
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("code", String.valueOf(SERVICE_UNAVAILABLE));
        error.put("message", "Wallet service unavailable");
        error.put("httpStatusCode", SERVICE_UNAVAILABLE);
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("udid", call.field("udId"));
        payload.put("timestamp", now);
        payload.put("error", error);
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("signature", "");
        resp.put("timestamp", now);
        resp.put("payload", Reply.GSON.toJson(payload));
        resp.put("msg", "");
        resp.put("code", "200");
        return Reply.ok(resp);
    }

    private static final int SERVICE_UNAVAILABLE = 503;
}
