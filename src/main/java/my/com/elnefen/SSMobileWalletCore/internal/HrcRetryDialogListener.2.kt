package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO

//try again回调监听
internal class HrcRetryDialogListener(
    private val service: WalletCoreService,
    private val request: SSRegisterModelVO,
    private val serviceType: ServiceType,
    private val listener: SSWalletSdkListener
) :  SizeChangeListener {
    override fun onSizeChanged(w: Int, h: Int) {
        when(w){
            -1 ->{
                service.startService(
                    ActivityNavigator.getInstance().getHrcWebViewActivity(), request,
                    serviceType, false, listener
                )
            }
            -2 ->{
                service.setBusy(false)
                service.setInProgress(true)
                ActivityNavigator.getInstance().finishHrcWebViewActivity()
                val error = SSError(
                    StringDecoder.copyValueOf("", 114),
                    SSErrorType.SSErrorTypeBusiness,
                    StringDecoder.copyValueOf("", 37),
                    null,
                    ContextProvider.getInstance()!!.getString(R.string.SSMOBILEWALLETSDK_ALERT_HRC_CHECK_STATUS_FAILED),
                    null,
                    null
                )
                service.notifyError(error, listener)
            }

        }
    }

}
