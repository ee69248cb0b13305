/*
 * Adapts CDCVM update events into the card PIN flow for one card model. Both submit requests
 * answer null and OTP validation requests are ignored, so no text or OTP is supplied from here. A
 * cancel dismisses the CdcvmController view, an error goes to CardPinFlowController.notifyError
 * with the flow controller, and a completed response starts card application through
 * ActivityNavigator with the held card model and listener.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCdcvmListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

internal class CdcvmListener(
    private val cardModel: SSWalletCardModelVO,
    private val listener: SSWalletSdkListener,
    private val flowController: CardPinFlowController
) : SSWalletSdkCdcvmListener {

    /**
     * Returns null without consulting the user.
     */
    override fun onSubmitUpdateCdcvmRequest(prompt: String?, fieldName: String?): String? = null
    override fun shouldPerformOTPValidation(vo: SSOtpModelVO?) {}

    override fun onCancelledCdcvm() {
        try {
            CdcvmController.getInstance().dismissView()
        } catch (ignored: CdcvmListenerException) {
        }
    }

    override fun onError(e: SSError) {
        try {
            CardPinFlowController.notifyError(flowController, e, listener)
        } catch (ignored: CdcvmListenerException) {
        }
    }

    override fun onResponseCompleted(response: SSResponseVO?) {
        try {
            // The response is not read; completion alone starts the apply-card step.
            ActivityNavigator.getInstance().startApplyCard(cardModel, listener)
        } catch (ignored: CdcvmListenerException) {
        }
    }

    override fun onSubmitRequest(prompt: String?, fieldName: String?): String? = null
}
