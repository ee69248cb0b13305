package my.com.elnefen.SSMobileWalletSDK.sdkListener;


/**
 * Extends SSWalletSdkListener with the relays a data sync may need (top-up status, CDCVM update).
 */
public interface SSWalletSdkSyncDataListener extends SSWalletSdkListener {

    String onSubmitCheckStatusRequest(String request, String path);

    String onSubmitUpdateCdcvmRequest(String request, String path);
}
