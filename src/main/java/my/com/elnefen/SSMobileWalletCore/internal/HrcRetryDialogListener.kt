package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

internal class HrcRetryDialogListener(private val validator: EkycProfileValidator,
                                      private val profile: SSUpdateProfileModelVO,
                                      private val listener: SSWalletSdkListener): SizeChangeListener {

    override fun onSizeChanged(width: Int, height: Int) {
        when(width) {
            -2 -> {
                //maybe later
                validator.busy = false
                validator.flowStarted = true
                ActivityNavigator.getInstance().finishHrcWebViewActivity()
                val error = SSError(
                    StringDecoder.copyValueOf("", 87), SSErrorType.SSErrorTypeBusiness, StringDecoder.copyValueOf("", 76),
                    null,
                    SdkRuntime.getAppContext()!!.getString(R.string.SSMOBILEWALLETSDK_ALERT_HRC_CHECK_STATUS_FAILED),
                    null, null)
                validator.forwardError(error, listener)
            }

            -1 -> {
                //try again
                validator.startProfileCheck(ActivityNavigator.getInstance().getHrcWebViewActivity(),
                    profile, false, listener)
            }
        }
    }
}
