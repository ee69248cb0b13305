/*
 * Performs the same top-up check as TopUpCallback but launches the flow through
 * TopUpHandler.launchTopUp, passing the SSDesignVO along with the activity, model and listener. A
 * missing wallet config or an explicit false isTopUpEnabled is reported as unsupported; errors go
 * to WalletSdkController.handleError.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.StorageFault
import my.com.elnefen.SSMobileWalletCore.internal.TopUpHandler
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkTopUpListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO

internal class TopUpWithDesignCallback(private val listener: SSWalletSdkTopUpListener,
                              private val activity: Activity,private val topUp: SSTopUpModelVO,
                              private val design: SSDesignVO
):ApiCallback {

    override fun onSuccess() {

        if(WalletSdkController.findWalletConfig(listener) == null){
            WalletSdkController.getInstance().reportFeatureNotSupported(listener)
        }else if(WalletSdkController.findWalletConfig(listener)?.partnerTrxFeatureConfig?.isTopUpEnabled == false){
            WalletSdkController.getInstance().reportFeatureNotSupported(listener)
        }else{
            // A null feature config or null flag counts as enabled and reaches this launch.
            TopUpHandler.getInstance().launchTopUp(activity,topUp,design,listener)
        }
    }

    override fun onError(e: SSError?) {
        // Only a StorageFault is caught here.
        try {
            WalletSdkController.getInstance().handleError(e,listener)
        } catch (ignored: StorageFault) {
        }
    }

}
