/*
 * Callbacks for an NFC payment on top of the base ones: the double-tap and completion events carry
 * a TransactionDetailsVO, and cancel carries nothing.
 */
package my.com.elnefen.SSMobileWalletHce.util.listener;

import my.com.elnefen.SSMobileWalletHce.vo.TransactionDetailsVO;

public interface SSWalletHceNFCPaymentListener extends SSWalletHceListener {

    void shouldPerformDoubleTap(TransactionDetailsVO transactionDetailsVO);
    void onNfcCompleted(TransactionDetailsVO transactionDetailsVO);
    void onNfcPaymentCancel();
}
