/*
 * Base response type for these model classes, carrying a wallet id and an Android Intent and
 * controlling its own serialization.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import android.content.Intent;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SSResponseVO implements Serializable {
    private String walletId;
    private Intent intent;

    public final Intent getIntent() {
        return intent;
    }

    public final String getWalletId() {
        return walletId;
    }

    public final void setIntent(final Intent intent) {
        this.intent = intent;
    }

    public final void setWalletId(final String walletId) {
        this.walletId = walletId;
    }

    /**
     * ObjectOutputStream calls this for this class's fields only; subclass fields are still
     * written by default. The put names must match the field names, else put throws
     * IllegalArgumentException.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        // Intent is not Serializable; it is written as null and not kept across serialization.
        final ObjectOutputStream.PutField fields = out.putFields();
        fields.put("walletId", walletId);
        fields.put("intent", null);
        out.writeFields();
    }
}
