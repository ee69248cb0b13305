package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import android.content.Intent;

import java.io.Serializable;

/**
 * Base for these model VOs; walletId and intent are shared by every subclass and are null until
 * set.
 */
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
}
