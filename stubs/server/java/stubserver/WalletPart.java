package stubserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Wallet host endpoints (ApiService, app/v1/pay/...). Only the plain-JSON look-up is served: the
 * wallet is opened through the wallet SDK's encrypted envelope (app/v1/pay/walletuser/register/do),
 * which this stand-in cannot produce, so no user has a wallet here and the app offers registration.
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
    }
}
