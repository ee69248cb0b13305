/*
 * Serializable listener for CDCVM steps: receives an SSError, dismissal and shown signals, and
 * which CDCVM view type to display.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import java.io.Serializable;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum;

/**
 * Callback for CDCVM related actions.
 *
 */
public interface CdcvmCallback extends Serializable {

    void onError(SSError error);

    void onDismiss();

    void showCdcvmView(WalletSdkEnum.CDCVMViewType cdcvmViewType);

    void onShow();
}
