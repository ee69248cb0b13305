package my.com.elnefen.SSMobileWalletSDK.sdkListener;

import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletTransferModelVO;

/**
 * Extends SSWalletSdkListener with the answer to a scanned P2P barcode: the transfer model the
 * barcode was read into.
 */
public interface SSWalletSdkWalletTransferListener extends SSWalletSdkListener {
    void onBarcodeDataProcessed(SSWalletTransferModelVO walletTransferModelVO);
}
