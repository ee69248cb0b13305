/*
 * Continues a top-up once card details have been entered. It builds a new top-up model from the
 * pending one plus the entered card and submits it through the top-up handler, taking the
 * validated path or the plain one according to the selected ecom method's fee retrieval setting.
 * As a card entry listener, completing runs the pending model unchanged and cancelling reports a
 * cancelled entry. The method reference's element is read only at bind time, so a method set on it
 * after construction is still seen.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import kotlin.jvm.internal.Ref
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.service.dao.EcomMethodDAO
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkTopUpListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBindCardDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTopUpDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSBindCardModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO

internal class TopUpCardDetailCallback(
    private val methodRef: Ref.ObjectRef<EcomMethodDAO?>,
    private val topUpHandler: TopUpHandler,
    private val activity: Activity,
    private val listener: SSWalletSdkTopUpListener,
    private val topUpModel: SSTopUpModelVO
) : BindCardCallback, CardEntryListener {

    /**
     * The processing fee confirmation launched by [TopUpFeeCallback]: no ecom method is picked, and
     * a confirm runs the pending top-up.
     */
    constructor(
        topUpHandler: TopUpHandler,
        hostActivity: Activity,
        pendingTopUp: SSTopUpModelVO,
        topUpListener: SSWalletSdkTopUpListener
    ) : this(Ref.ObjectRef<EcomMethodDAO?>(), topUpHandler, hostActivity, topUpListener, pendingTopUp)

    override fun onCancel() {
        listener.onCancelledCardDetailEntry()
    }

    override fun onComplete() {
        TopUpHandler.runTopUp(topUpHandler, activity, topUpModel, listener)
    }

    override fun onBindCardSuccess(bindCardDetailVO: SSBindCardDetailVO?) {
        try {
            // The loading dialog is shown only when the holder has a context, before the request
            // is built and submitted.
            WalletSdkHolder.getInstance().context?.let { LoadingDialog.showLoading(it, R.style.SSFadeInOutAnim) }
            // A new model is submitted rather than topUpModel, so the pending model is not changed
            // and only the wallet card id, gateway, channel, amount, entered card, method and fee
            // are carried over.
            val topUpVO = SSTopUpModelVO()

            topUpVO.selectedWalletCard = SSWalletCardVO().apply {
                cardId = topUpModel.selectedWalletCard?.cardId
            }

            topUpVO.topUpDetail = SSTopUpDetailVO().apply {
                // The pending model must carry a top-up detail with a gateway type; a null here
                // throws NullPointerException, which is not an SSError and so is not caught below.
                gatewayType = topUpModel.topUpDetail?.gatewayType!!
                channelType = topUpModel.topUpDetail?.channelType
                amount = topUpModel.topUpDetail?.amount
                creditDebitCard = bindCardDetailVO?.creditDebitCard
                // The holder name typed on the card form is kept; when it is empty the session
                // user's full name is used instead, for example a blank name becomes the profile's
                // full name. With no entered card the assignment is skipped.
                creditDebitCard?.cardHolderName =
                    if (!StringFormatUtil.isEmptyString(bindCardDetailVO?.creditDebitCard?.cardHolderName)) {
                        bindCardDetailVO?.creditDebitCard?.cardHolderName
                    } else {
                        SessionStore.getInstance().getUserProfile()?.fullName
                    }
                topUpMethod = topUpModel.topUpDetail?.topUpMethod
                processingFee = topUpModel.topUpDetail?.processingFee
            }

            // Only a non-null method whose fee retrieval id equals the SDK method id takes
            // runValidatedTopUp. The secondary constructor's reference is never filled, so that
            // path always uses runTopUp.
            if (methodRef.element != null && methodRef.element!!.feeRetrievalMethodId == SSMobileWalletCoreEnumType.FeeRetrievalMethod.FeeRetrievalMethodSDK.id) {
                topUpHandler.runValidatedTopUp(activity, topUpVO, listener)
            } else {
                topUpHandler.runTopUp(activity, topUpVO, listener)
            }
        } catch (e: SSError) {
            // SSErrors raised while building or submitting the request are passed to the handler's
            // error reporting for this listener.
            topUpHandler.reportError(e, listener)
        }
    }

    override fun onBindCardModelSuccess(bindCardModelVO: SSBindCardModelVO?, isUpdateSuccessRequired: Boolean) {
    }

    override fun onFinish() {
        try {
            listener.onCancelledCardDetailEntry()
        } catch (e: TopUpCardEntryException) {
        }
    }

    override fun onError(error: SSError) {
        try {
            topUpHandler.reportError(error, listener)
        } catch (e: TopUpCardEntryException) {
        }
    }
}
