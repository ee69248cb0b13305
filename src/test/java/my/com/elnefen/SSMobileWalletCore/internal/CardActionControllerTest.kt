/*
 * Checks rules the wallet SDK's card jobs rely on by calling its helpers and callback classes
 * directly, with the caller's listeners played by objects that record what reaches them. Most
 * callbacks post their answer to the main looper, so each test idles it, and where work may run on
 * another thread it polls until an answer arrives or a time limit passes. Several tests swap
 * process-wide singleton state (the SdkRuntime context, WalletSdkHolder's design and context,
 * private card and configuration fields) and put it back in finally, so later tests see it
 * unchanged.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import android.os.Looper
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardStatusType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionStatusType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkPreAuthListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingWithFeesListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkTopUpListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSpendingDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSPreAuthModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Rules the card jobs rest on: which profiles may use the card calls, when a card's settings rows
 * are inactive, how a card service's answer or failure reaches the caller through
 * CardActionController, which wallet account statuses a change may ask for, and that each pre-auth
 * on a card has its gateway page's outcome checked. Two payment answers that reach the caller: a
 * top-up still processing once no screen can ask whether to wait, and an amount entered for a
 * spending with fees.
 */
@RunWith(RobolectricTestRunner::class)
class CardActionControllerTest {

    @Test
    fun onlyProfilesThatMayMoveMoneyUseTheCardCalls() {
        assertTrue(ErrorMessageFormatter.isValidProfileType(ProfileType.ProfileTypePersonalPremium))
        assertFalse(ErrorMessageFormatter.isValidProfileType(ProfileType.ProfileTypeBusiness))
        assertFalse(ErrorMessageFormatter.isValidProfileType(ProfileType.ProfileTypePersonalUnverified))
        // A missing profile type is refused as well.
        assertFalse(ErrorMessageFormatter.isValidProfileType(null))
    }

    @Test
    fun aSuspendedWalletAccountMakesTheCardRowsInactive() {
        val card = SSWalletCardVO()
        card.walletAccountStatusType = CardStatusType.CardStatusTypeSuspended
        // Only the wallet account's status is changed between the two checks, so that field alone
        // decides whether the card counts as inactive.
        assertTrue(ParameterLoader.isCardInactive(card))
        card.walletAccountStatusType = CardStatusType.CardStatusTypeActive
        assertFalse(ParameterLoader.isCardInactive(card))
    }

    @Test
    fun aCardServiceAnswerAndFailureReachTheCallerOnTheMainThread() {
        val received = mutableListOf<Any?>()
        val listener = object : SSWalletSdkListener {
            override fun onSubmitRequest(request: String?, path: String?): String? = null
            override fun onResponseCompleted(response: SSResponseVO?) {
                received += response
            }
            override fun onError(error: SSError?) {
                received += error
            }
        }
        val controller = CardActionController.getInstance()
        val limits = SSWalletCardModelVO()
        // The failure that goes through the OOB confirmation callback; its code "503" plays no
        // part in the check.
        val failure = SSError("test", SSErrorType.SSErrorTypeApplication, "503", null, "No wallet server", null, null)

        RetrieveSpendingLimitCallback(listener, controller)
            .onResult(ServiceType.ServiceTypeRetrieveSpendingLimitDetails, limits)
        ConfirmOobCallback(listener, controller).onError(ServiceType.ServiceTypeOobUpdate, failure)
        // Neither callback calls the listener directly: both answers are still waiting on the main
        // looper.
        assertTrue(received.isEmpty())

        shadowOf(Looper.getMainLooper()).idle()
        // After one idle both answers have arrived, in the order the callbacks were called: the
        // limits answer, then the failure.
        assertEquals(listOf<Any?>(limits, failure), received)
    }

    @Test
    fun aWalletAccountStatusChangeToFrozenIsRefused() {
        val errors = mutableListOf<SSError?>()
        val listener = object : SSWalletSdkListener {
            override fun onSubmitRequest(request: String?, path: String?): String? = null
            override fun onResponseCompleted(response: SSResponseVO?) {}
            override fun onError(error: SSError?) {
                errors += error
            }
        }
        val request = SSWalletCardModelVO()
        request.selectedWalletCard = SSWalletCardVO().apply {
            cardId = "C1"
            walletAccountNo = "A1"
            walletAccountStatusType = CardStatusType.CardStatusTypeFrozen
        }
        val app = RuntimeEnvironment.getApplication()
        // appContext is process-wide, so the previous value is kept and restored in finally.
        val previous = SdkRuntime.appContext
        SdkRuntime.appContext = app
        try {
            CardActionController.getInstance().changeWalletAccountStatus(app, request, listener)
            // Polls for up to about 2 seconds (200 passes of 10 ms), idling the main looper on
            // each pass, since the refusal may be worked out elsewhere and posted back.
            for (i in 0 until 200) {
                shadowOf(Looper.getMainLooper()).idle()
                if (errors.isNotEmpty()) break
                Thread.sleep(10)
            }
        } finally {
            SdkRuntime.appContext = previous
        }
        // The refusal carries the SDK's generic inner error message, and exactly one error
        // arrives.
        assertEquals(app.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR), errors.single()?.message)
    }

    @Test
    fun aSecondPreAuthHasItsGatewayPagesOutcomeChecked() {
        val listener = object : SSWalletSdkPreAuthListener {
            override fun onSubmitCheckStatusRequest(request: String?, path: String?): String? = null
            override fun onSubmitRequest(request: String?, path: String?): String? = null
            override fun onResponseCompleted(response: SSResponseVO?) {}
            override fun onError(error: SSError?) {}
        }
        val manager = PaymentAuthManager.getInstance()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val preAuth = SSPreAuthModelVO().apply { selectedWalletCard = SSWalletCardVO().apply { cardId = "C1" } }
        val failure = SSError("test", SSErrorType.SSErrorTypeApplication, "503", null, "No wallet server", null, null)
        val holder = WalletSdkHolder.getInstance()
        // The holder's context is shared across tests, so it is kept and restored in finally along
        // with the design.
        val context = holder.context
        holder.design = SSDesignVO().apply { parentActivity = activity }
        holder.context = null // no loading overlay: its colour is a hidden string
        try {
            // the first pre-auth's status check has ended; a second one opens its gateway page
            PaymentAuthManager.PreAuthStatusCallback(listener, manager, false).onError(ServiceType.ServiceTypePreAuthCheckStatus, failure)
            PaymentAuthManager.PreAuthRequestCallback(listener, preAuth, manager, activity).onResult(ServiceType.ServiceTypePreAuth, SSPreAuthModelVO())
            // Idling runs what the request callback posted to open the gateway page, which
            // installs the holder's preAuthListener used next.
            shadowOf(Looper.getMainLooper()).idle()
            // Reports the gateway page's outcome for this pre-auth as false.
            holder.preAuthListener!!.onPreAuthResult(preAuth, false)

            val deadline = System.currentTimeMillis() + 5_000
            // The status check is started asynchronously, so the test waits up to 5 seconds for
            // the manager to report that it is processing.
            while (!manager.processing && System.currentTimeMillis() < deadline) Thread.sleep(10)
            assertTrue("the page's outcome goes to a status check", manager.processing)
        } finally {
            // cancel stops the status check that was just started, so it does not run on into
            // later tests.
            manager.cancel()
            holder.design = null
            holder.context = context
        }
    }

    @Test
    fun aTopUpStillProcessingWithNoScreenToAskOnReachesTheCallerAsAnError() {
        val errors = mutableListOf<SSError?>()
        val listener = object : SSWalletSdkTopUpListener {
            override fun onSubmitCheckStatusRequest(request: String?, path: String?): String? = null
            override fun onSubmitFeeRetrievalRequest(request: String?, path: String?): String? = null
            override fun onCancelledCardDetailEntry() {}
            override fun shouldPerformOTPValidation(response: SSResponseVO?) {}
            override fun onSubmitRequest(request: String?, path: String?): String? = null
            override fun onResponseCompleted(response: SSResponseVO?) {}
            override fun onError(error: SSError?) {
                errors += error
            }
        }
        val processing = SSTopUpModelVO().apply {
            // The status code is the processing status's id, so the check ends with the top-up
            // neither finished nor failed.
            status = SSStatusVO().apply { code = TransactionStatusType.TransactionStatusTypeProcessing.id }
        }
        val holder = WalletSdkHolder.getInstance()
        val context = holder.context
        holder.context = null // the gateway page has closed
        try {
            TopUpStatusCallback(listener, TopUpHandler.getInstance()).onResult(ServiceType.ServiceTypeTopUpCheckStatus, processing)
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            holder.context = context
        }
        // The only answer is an error with code "101"; a processing status posts nothing else to
        // the listener.
        assertEquals(listOf("101"), errors.map { it?.code })
    }

    @Test
    fun anAmountEnteredForASpendingWithFeesIsAnswered() {
        val answers = mutableListOf<Any?>()
        val listener = object : SSWalletSdkSpendingWithFeesListener {
            override fun shouldEnterAmount(spendingWithFeesModelVO: SSSpendingModelVO?) {}
            override fun onBarcodeDataProcessed(isAmountRequired: Boolean, spendingDetail: SSSpendingDetailVO?) {}
            override fun onSubmitRequest(request: String?, path: String?): String? = null
            override fun onResponseCompleted(response: SSResponseVO?) {
                answers += (response as SSSpendingModelVO).spendingDetail?.amountAuthorized
            }
            override fun onError(error: SSError?) {
                answers += error
            }
        }
        val card = SSWalletCardVO().apply { cardId = "C1" }
        val spending = SSSpendingModelVO().apply {
            selectedWalletCard = card
            spendingDetail = SSSpendingDetailVO().apply { barcodeData = "QR1" }
        }
        val manager = SpendingManager.getInstance()
        // The wallet's cards and configuration as they stand once loaded: the one card, no settings
        val cards = WalletSdkHolder::class.java.getDeclaredField("walletCardList").apply { isAccessible = true }
        val config = SessionStore::class.java.getDeclaredField("walletConfig").apply { isAccessible = true }
        cards.set(WalletSdkHolder.getInstance(), mutableListOf(card))
        config.set(SessionStore.getInstance(), WalletConfigDAO())
        try {
            // the fees check of a code without an amount: the caller is asked to enter one
            SpendingWithFeesCallback(listener, manager, spending).onResult(
                ServiceType.ServiceTypeSpendingValidateWithFees,
                SSSpendingModelVO().apply { selectedWalletCard = card; spendingDetail = SSSpendingDetailVO() },
            )
            shadowOf(Looper.getMainLooper()).idle()
            // The amount is written into the same spending object that the fees callback was
            // given, and the flow is then started again with it.
            spending.spendingDetail!!.amount = "1000"
            manager.startFeesFlow(Robolectric.buildActivity(Activity::class.java).get(), spending, listener)
            // Polls for up to about 2 seconds, idling the main looper on each pass, until the
            // listener has received an answer.
            for (i in 0 until 200) {
                shadowOf(Looper.getMainLooper()).idle()
                if (answers.isNotEmpty()) break
                Thread.sleep(10)
            }
        } finally {
            manager.cancel()
            cards.set(WalletSdkHolder.getInstance(), null)
            config.set(SessionStore.getInstance(), null)
        }
        // onResponseCompleted records the authorised amount, so "1000" shows the entered amount
        // went through and that no error arrived instead.
        assertEquals(listOf<Any?>("1000"), answers)
    }
}
