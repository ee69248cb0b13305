package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import android.os.Looper
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardStatusType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkPreAuthListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSPreAuthModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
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
 * on a card has its gateway page's outcome checked.
 */
@RunWith(RobolectricTestRunner::class)
class CardActionControllerTest {

    @Test
    fun onlyProfilesThatMayMoveMoneyUseTheCardCalls() {
        assertTrue(ErrorMessageFormatter.isValidProfileType(ProfileType.ProfileTypePersonalPremium))
        assertFalse(ErrorMessageFormatter.isValidProfileType(ProfileType.ProfileTypeBusiness))
        assertFalse(ErrorMessageFormatter.isValidProfileType(ProfileType.ProfileTypePersonalUnverified))
        assertFalse(ErrorMessageFormatter.isValidProfileType(null))
    }

    @Test
    fun aSuspendedWalletAccountMakesTheCardRowsInactive() {
        val card = SSWalletCardVO()
        card.walletAccountStatusType = CardStatusType.CardStatusTypeSuspended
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
        val failure = SSError("test", SSErrorType.SSErrorTypeApplication, "503", null, "No wallet server", null, null)

        RetrieveSpendingLimitCallback(listener, controller)
            .onResult(ServiceType.ServiceTypeRetrieveSpendingLimitDetails, limits)
        ConfirmOobCallback(listener, controller).onError(ServiceType.ServiceTypeOobUpdate, failure)
        assertTrue(received.isEmpty())

        shadowOf(Looper.getMainLooper()).idle()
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
        val previous = SdkRuntime.appContext
        SdkRuntime.appContext = app
        try {
            CardActionController.getInstance().changeWalletAccountStatus(app, request, listener)
            for (i in 0 until 200) {
                shadowOf(Looper.getMainLooper()).idle()
                if (errors.isNotEmpty()) break
                Thread.sleep(10)
            }
        } finally {
            SdkRuntime.appContext = previous
        }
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
        val context = holder.context
        holder.design = SSDesignVO().apply { parentActivity = activity }
        holder.context = null // no loading overlay: its colour is a hidden string
        try {
            // the first pre-auth's status check has ended; a second one opens its gateway page
            PaymentAuthManager.PreAuthStatusCallback(listener, manager, false).onError(ServiceType.ServiceTypePreAuthCheckStatus, failure)
            PaymentAuthManager.PreAuthRequestCallback(listener, preAuth, manager, activity).onResult(ServiceType.ServiceTypePreAuth, SSPreAuthModelVO())
            shadowOf(Looper.getMainLooper()).idle()
            holder.preAuthListener!!.onPreAuthResult(preAuth, false)

            val deadline = System.currentTimeMillis() + 5_000
            while (!manager.processing && System.currentTimeMillis() < deadline) Thread.sleep(10)
            assertTrue("the page's outcome goes to a status check", manager.processing)
        } finally {
            manager.cancel()
            holder.design = null
            holder.context = context
        }
    }
}
