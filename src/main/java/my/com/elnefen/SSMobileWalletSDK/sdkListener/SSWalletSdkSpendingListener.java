package my.com.elnefen.SSMobileWalletSDK.sdkListener;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSpendingDetailVO;

/**
 * Extends SSWalletSdkListener with the answer to a scanned merchant barcode: whether the amount
 * must still be entered, and the spending detail read from the barcode.
 */
public interface SSWalletSdkSpendingListener extends SSWalletSdkListener {
    void onBarcodeDataProcessed(boolean isAmountRequired, SSSpendingDetailVO spendingDetail);
}
