/*
 * Listener for the end of card entry, with one method for completion and one for cancel. It is
 * Serializable so it can travel inside serialized data, which works only if each implementation's
 * fields are serializable too.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import java.io.Serializable;

public interface CardEntryListener extends Serializable {
    void onComplete();

    void onCancel();
}
