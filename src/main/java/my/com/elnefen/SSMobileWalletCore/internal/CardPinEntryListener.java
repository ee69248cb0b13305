/*
 * Serializable callback for card PIN entry: the entered value with its entry type and an extra
 * value, cancel, error and completion.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import java.io.Serializable;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum;

public interface CardPinEntryListener extends Serializable {
   void onCardPinEntered(WalletSdkEnum.CardPinEntryType entryType, String value, String additionalValue);

   void onCancel();

   void onError(SSError error);

   void onComplete();
}
