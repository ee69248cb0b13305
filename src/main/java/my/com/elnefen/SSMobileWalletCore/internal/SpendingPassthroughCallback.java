package my.com.elnefen.SSMobileWalletCore.internal;

import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingPassthroughModelVO;

/**
 * Internal callback for spending passthrough results.
 */
public interface SpendingPassthroughCallback {
    /**
     * Unlike the profile callbacks, this is not Serializable; the outcome flag arrives alongside
     * the model.
     */
    void onPassthroughResult(SSSpendingPassthroughModelVO model, boolean success);
}
