/*
 * Callback contract for scanner start and stop changes and a scanned card's details.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import io.card.payment.CreditCard;

public interface CardScanCallback {

    void onScanStateChanged(boolean isScanning);
    void onCardScanned(CreditCard creditCard);
}
