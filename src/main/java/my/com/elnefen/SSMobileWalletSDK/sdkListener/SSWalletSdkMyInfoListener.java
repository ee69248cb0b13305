package my.com.elnefen.SSMobileWalletSDK.sdkListener;


/**
 * Extends SSWalletSdkListener with the MyInfo retrieval relay and its cancel.
 */
public interface SSWalletSdkMyInfoListener extends SSWalletSdkListener {

    String onSubmitRetrieveMyInfo(String request, String path);

    void onCancelledRetrieveMyInfo();
}
