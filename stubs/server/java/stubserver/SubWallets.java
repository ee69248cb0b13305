package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The supplementary-wallet ("subPay") codes a vehicle's head unit shows for linking a car account
 * to a wallet, and the codes the app asked about. A head unit issues its code; nothing in the app
 * does, so a test issues it with {@link #issue}.
 */
public final class SubWallets {

    private static final Map<StubServer, SubWallets> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    /** The codes of {@code server}. */
    public static SubWallets of(StubServer server) {
        return BY_SERVER.computeIfAbsent(server, s -> new SubWallets());
    }

    /** A head unit's code: the text of its QR, the vehicle and the head unit it belongs to. */
    public static final class Code {
        public final String qr;
        public final String vin;
        public final String ihuId;

        Code(String qr, String vin, String ihuId) {
            this.qr = qr;
            this.vin = vin;
            this.ihuId = ihuId;
        }
    }

    private final Map<String, Code> codes = new LinkedHashMap<>();
    private final List<String> scanned = new ArrayList<>();

    /** Registers the code the head unit of vehicle {@code vin} shows as QR text {@code qr}. */
    public synchronized Code issue(String qr, String vin, String ihuId) {
        Code c = new Code(qr, vin, ihuId);
        codes.put(qr, c);
        return c;
    }

    /** Records a look-up of {@code qr} and answers its code, or null when no head unit issued it. */
    synchronized Code lookUp(String qr) {
        scanned.add(qr);
        return codes.get(qr);
    }

    /** The code keys the app looked up, in order. */
    public synchronized List<String> scanned() {
        return new ArrayList<>(scanned);
    }
}
