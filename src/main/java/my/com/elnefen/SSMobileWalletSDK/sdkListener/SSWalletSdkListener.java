package my.com.elnefen.SSMobileWalletSDK.sdkListener;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO;

/**
 * The SDK's base callback. onSubmitRequest hands the host an encrypted request and its action path and takes back the response payload (null when the host has none); a job ends with one onResponseCompleted or onError.
 */
public interface SSWalletSdkListener {

    String onSubmitRequest(String request, String path);

    void onResponseCompleted(SSResponseVO response);

    void onError(SSError error);
}
