/*
 * After a successful API call, submits the profile model through
 * WalletRequestDispatcher.submitMerchantCategoryUpdate with the stored activity and listener,
 * without checking the wallet config first. Failures are passed to WalletSdkController.handleError
 * with the same listener.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.CoreFault372
import my.com.elnefen.SSMobileWalletCore.internal.WalletRequestDispatcher
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

internal class UpdateProfileCallback(private val activity: Activity,private val profile: SSUpdateProfileModelVO,
                            private val listener: SSWalletSdkListener): ApiCallback {
    override fun onSuccess() {
        // A CoreFault372 from the submission is caught and dropped; other exceptions propagate to
        // whoever invoked onSuccess.
        try {
            WalletRequestDispatcher.getInstance().submitMerchantCategoryUpdate(activity,profile,listener)
        } catch (ignored: CoreFault372) {
        }
    }

    override fun onError(e: SSError?) {
        try {
            WalletSdkController.getInstance().handleError(e,listener)
        } catch (ignored: CoreFault372) {
        }
    }

}
