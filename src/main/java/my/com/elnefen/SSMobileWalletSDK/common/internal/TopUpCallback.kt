/*
 * Gates a top-up after a successful API call. With no wallet config, or with isTopUpEnabled
 * explicitly false, the listener is told the feature is unsupported; otherwise
 * TopUpHandler.validateAndTopUpInternal runs with the stored activity, model and listener. Errors
 * go to WalletSdkController.handleError.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.SerializationFault
import my.com.elnefen.SSMobileWalletCore.internal.TopUpHandler
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkTopUpListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO

internal class TopUpCallback(private val listener: SSWalletSdkTopUpListener,
                    private val activity: Activity,private val topUp: SSTopUpModelVO
):ApiCallback {

    override fun onSuccess() {

        if(WalletSdkController.findWalletConfig(listener) == null){
            WalletSdkController.getInstance().reportFeatureNotSupported(listener)
        }else if(WalletSdkController.findWalletConfig(listener)?.partnerTrxFeatureConfig?.isTopUpEnabled == false){
            WalletSdkController.getInstance().reportFeatureNotSupported(listener)
        }else{
            // Also reached when the feature config or the flag is null, since only an explicit
            // false refuses.
            TopUpHandler.getInstance().validateAndTopUpInternal(activity,topUp,listener)
        }

    }

    override fun onError(e: SSError?) {
        try {
            WalletSdkController.getInstance().handleError(e,listener)
        } catch (ignored: SerializationFault) {
        }
    }

}
