package my.com.elnefen.SSMobileWalletSDK.sdkListener;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO;

/**
 * Does not extend SSWalletSdkListener. Steps chain through onEkycStepCompleted, which hands over a
 * listener of this same type for the next step, so each step's handler can differ.
 */
public interface SSWalletSdkEkycStepListener {

    /**
     * Callback function for profile data collected on one step and step completed.
     *
     * @param profileInfo   - collection of profile data
     * @param nextStepListener -  Callback object for the next step
     */
    void onEkycStepCompleted(SSUpdateProfileModelVO profileInfo, SSWalletSdkEkycStepListener nextStepListener);

    /**
     * Callback function profile validation process failed
     *
     * @param profileInfo - collection of profile data
     */
    void onEkycFailure(SSUpdateProfileModelVO profileInfo);

    /**
     * Callback function for process error response
     *
     * @param errorResponse - Error object
     */
    void onEkycStepError(SSError errorResponse);

    /**
     * Callback function for going back from the step
     */
    void onEkycStepBack();
}
