package my.com.elnefen.SSMobileWalletSDK.sdkListener;

/**
 * Does not extend SSWalletSdkListener; implementers provide only these two callbacks.
 */
public interface SSWalletSdkEkycIntroListener {

    /**
     * Callback function for profile validation intro screen continue action
     */
    void onIntroScreenContinue();

    /**
     * Callback function for profile validation intro screen cancel action
     */
    void onIntroScreenCancelled();
}
