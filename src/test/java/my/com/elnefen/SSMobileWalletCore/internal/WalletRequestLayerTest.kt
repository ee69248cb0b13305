/*
 * Requests are sent through ServiceDispatcher.dispatch with a listener that records which thread
 * each answer ran on. Robolectric's main looper is paused, so answers wait in its queue until a
 * test idles it. Two polling helpers, each bounded to five seconds, either wait for an answer to
 * be queued or run the queue until a condition holds. Answers from earlier tests may still arrive
 * on the shared sender thread, so tests wait for their own answer rather than idling once. The
 * mapping test calls the request handler synchronously on the test thread for every listed
 * service. The last two tests enter through the SDK managers' public methods with a bare Activity.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.AutoPayModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.BindCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DuitNowTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.PreAuthModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.SpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TopUpModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TransactionHistoryModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletActionModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletHomeSummaryModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WithdrawalModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.ChangeMobileNumberModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.ChangePasswordModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.InitModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.LoginModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.LogoutModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.MerchantListModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.MerchantModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.NotificationModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.OccupationModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.OtpModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.ReferralModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.RegisterModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.SyncDataModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UpdateProfileModelDAO
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletTransferDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSMerchantModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletTransferModelVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The SDK's request layer: ServiceDispatcher hands a request to the gateway, the request sender
 * runs the handler of its service's case off the main thread, and the answer reaches the listener
 * on the main thread. A real request goes no further than its message header (README), so the
 * delivery is shown with the one answer the sender gives by itself: the failure of a service no
 * case handles. A merchant request the SDK refuses before sending it is answered on the main
 * thread too, and a transfer request with an entry of no amount is refused, not dropped.
 */
@RunWith(RobolectricTestRunner::class)
class WalletRequestLayerTest {

    /**
     * One entry per answer, success or error alike, so the first test can compare against a list
     * holding only the main thread.
     */
    private val answeredOn = mutableListOf<Thread>()

    /**
     * Both callbacks record the same way: the test cares only about where and whether an answer
     * ran, not about its content.
     */
    private val listener = object : ResponseCallback {
        override fun onResult(type: ServiceType?, o: Any?) {
            answeredOn += Thread.currentThread()
        }

        override fun onError(type: ServiceType?, sdkError: SSError?) {
            answeredOn += Thread.currentThread()
        }
    }

    /** Lets the sender's thread run until it has posted its answer to the main looper. */
    private fun awaitPostedAnswer() {
        // Polls every 10 ms and gives up after 5 seconds, so a sender that never answers cannot
        // hang the test.
        val deadline = System.currentTimeMillis() + 5_000
        // isIdle turns false once something is queued on the main looper; the looper is not run
        // here, so the answer stays queued.
        while (shadowOf(Looper.getMainLooper()).isIdle && System.currentTimeMillis() < deadline) Thread.sleep(10)
    }

    /** Runs the main looper until [done] holds, while the sender's thread posts to it. */
    private fun idleMainLooperUntil(done: () -> Boolean) {
        // Same 5-second bound as above, so a listener that is never called fails the assertion
        // instead of hanging.
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // idle runs every task queued so far, delivering any answers already posted, before
            // the short sleep lets the sender post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theAnswerReachesTheListenerOnTheMainThreadUnlessReleasedFirst() {
        // The model is a plain Any; only the thread of the answer is checked.
        ServiceDispatcher.dispatch(RuntimeEnvironment.getApplication(), ServiceType.ServiceTypeUnknown, Any(), listener)
        // The sender's one thread may still be answering requests of earlier tests, whose answers
        // also come through the main looper: it runs until this answer came. Delivered on the main
        // thread, not on the sender's.
        idleMainLooperUntil { answeredOn.isNotEmpty() }
        // Exactly one answer is expected, and on the main looper's thread; a second entry would
        // mean a repeated delivery.
        assertEquals(listOf(Looper.getMainLooper().thread), answeredOn)

        // Cleared so the second round counts only answers to its own request.
        answeredOn.clear()
        ServiceDispatcher.dispatch(RuntimeEnvironment.getApplication(), ServiceType.ServiceTypeUnknown, Any(), listener)
        // Waits until the answer is queued but not yet run, so cancelAll meets an answer already
        // in the main queue.
        awaitPostedAnswer()
        // cancelAll must also drop an answer that was already posted: after the queue is run the
        // listener has still not been called.
        ServiceDispatcher.cancelAll()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(answeredOn.isEmpty())
    }

    /** The request model each service's callers dispatch, as the SDK's managers build them. */
    private val callersModels: List<Pair<() -> BaseModelDAO, List<ServiceType>>> = listOf(
        ::InitModelDAO to listOf(ServiceType.ServiceTypeInit, ServiceType.ServiceTypeRefreshInit),
        ::RegisterModelDAO to listOf(ServiceType.ServiceTypeRegister, ServiceType.ServiceTypeRegisterContinue,
            ServiceType.ServiceTypeForgotPassword, ServiceType.ServiceTypeInitialMyInfo, ServiceType.ServiceTypeRetrieveMyInfo,
            ServiceType.ServiceTypeRiskProfileAssessmentCheckStatus),
        ::LoginModelDAO to listOf(ServiceType.ServiceTypeLogin, ServiceType.ServiceTypeConfirmBiometric,
            ServiceType.ServiceTypeUpdateCdcvm, ServiceType.ServiceTypeAccRemoval, ServiceType.ServiceTypeAccRemovalV2),
        ::OtpModelDAO to listOf(ServiceType.ServiceTypeOtpRequest, ServiceType.ServiceTypeOtpValidate, ServiceType.ServiceTypeOtpResend,
            ServiceType.ServiceTypeOobGet, ServiceType.ServiceTypeOobUpdate, ServiceType.ServiceTypeWalletUserStatusUpdate,
            ServiceType.ServiceTypeThirdPartyOtpValidate, ServiceType.ServiceTypeThirdPartyOtpResend),
        ::ReferralModelDAO to listOf(ServiceType.ServiceTypeValidateReferral),
        ::LogoutModelDAO to listOf(ServiceType.ServiceTypeLogout),
        ::ChangePasswordModelDAO to listOf(ServiceType.ServiceTypeChangePassword, ServiceType.ServiceTypeVerifyPassword),
        ::ChangeMobileNumberModelDAO to listOf(ServiceType.ServiceTypeChangeMobileNumber),
        ::UpdateProfileModelDAO to listOf(ServiceType.ServiceTypeUpdateProfile, ServiceType.ServiceTypeValidateProfile,
            ServiceType.ServiceTypeResubmitProfile, ServiceType.ServiceTypeRetrieveValidateProfileImages,
            ServiceType.ServiceTypeUserQrRequest, ServiceType.ServiceTypeGetProfileBarcode, ServiceType.ServiceTypeProcessDetachQR,
            ServiceType.ServiceTypeConfigureSupCard, ServiceType.ServiceTypeUnlinkSupCard, ServiceType.ServiceTypeLinkSupCard),
        ::OccupationModelDAO to listOf(ServiceType.ServiceTypeGetOccupationList),
        ::NotificationModelDAO to listOf(ServiceType.ServiceTypeGetNotificationList, ServiceType.ServiceTypeNotificationDelete),
        ::SyncDataModelDAO to listOf(ServiceType.ServiceTypeUamSyncData),
        ::MerchantModelDAO to listOf(ServiceType.ServiceTypeGetMerchantList, ServiceType.ServiceTypeGetMerchantGroupList,
            ServiceType.ServiceTypeGetMerchantDetail),
        ::MerchantListModelDAO to listOf(ServiceType.ServiceTypeGetSubPartnerMerchantList),
        ::WalletCardModelDAO to listOf(ServiceType.ServiceTypeUpdateWalletCardList, ServiceType.ServiceTypeUpdatePrimaryCard,
            ServiceType.ServiceTypeActivateVisaCard, ServiceType.ServiceTypeActivatePrePersoCard,
            ServiceType.ServiceTypeRetrieveSpendingLimitDetails, ServiceType.ServiceTypeUpdateSpendingLimit,
            ServiceType.ServiceTypeChangeCardPin, ServiceType.ServiceTypeResetCardPin, ServiceType.ServiceChangeCardStatus,
            ServiceType.ServiceChangeCardSettings, ServiceType.ServiceRetrieveCardReplacementDetails,
            ServiceType.ServicePerformCardReplacement, ServiceType.ServiceTypeEnrollHCE, ServiceType.ServiceTypeViewCardDetails,
            ServiceType.ServiceTypeIssueCard, ServiceType.ServiceTypeUserCheckStatus),
        ::WalletHomeSummaryModelDAO to listOf(ServiceType.ServiceTypeWalletHomeSummary),
        ::TopUpModelDAO to listOf(ServiceType.ServiceTypeTopUp, ServiceType.ServiceTypeTopUpCheckStatus,
            ServiceType.ServiceTypeTopUpFeeRetrieval),
        ::WithdrawalModelDAO to listOf(ServiceType.ServiceTypeWithdrawalCheck, ServiceType.ServiceTypeWithdrawal,
            ServiceType.ServiceTypeWithdrawalConfirm),
        ::TransactionHistoryModelDAO to listOf(ServiceType.ServiceTypeTransactionHistory,
            ServiceType.ServiceTypeTransactionHistoryDetail),
        ::SpendingModelDAO to listOf(ServiceType.ServiceTypeSpending, ServiceType.ServiceTypeSpendingValidate,
            ServiceType.ServiceTypeSpendingValidateWithFees, ServiceType.ServiceTypeSpendingQRCalculateFXRate,
            ServiceType.ServiceTypeInAppPurchase, ServiceType.ServiceTypeSpendingQRRequest,
            ServiceType.ServiceTypeSpendingQRCheckStatus, ServiceType.ServiceTypeUnfavouriteBiller, ServiceType.ServiceTypePayBillInit,
            ServiceType.ServiceTypePayBillRetrieveInfo, ServiceType.ServiceTypeStatusEnquiry, ServiceType.ServiceTypePreAuthInitiate),
        ::WalletTransferModelDAO to listOf(ServiceType.ServiceTypeTransferP2P, ServiceType.ServiceTypeVerifyP2P,
            ServiceType.ServiceTypeRequestP2P, ServiceType.ServiceTypeRequestHistory, ServiceType.ServiceTypeRequestHistoryDetail),
        ::DirectSpendingModelDAO to listOf(ServiceType.ServiceTypeDirectSpending, ServiceType.ServiceTypeDirectSpendingCheckStatus,
            ServiceType.ServiceTypeEcomDirectSpending, ServiceType.ServiceTypeEcomDirectSpendingCheckStatus),
        ::BindCardModelDAO to listOf(ServiceType.ServiceTypeBindCard, ServiceType.ServiceTypeUnBindCard,
            ServiceType.ServiceTypeBindCardCheckStatus, ServiceType.ServiceTypeRegisterOnlinePayment,
            ServiceType.ServiceTypeEcomGetBindCardList, ServiceType.ServiceTypeEcomBindCard,
            ServiceType.ServiceTypeEcomBindCardCheckStatus, ServiceType.ServiceTypeEcomUnbindCard),
        ::PreAuthModelDAO to listOf(ServiceType.ServiceTypePreAuth, ServiceType.ServiceTypePreAuthCheckStatus),
        ::AutoPayModelDAO to listOf(ServiceType.ServiceTypeAutoPayEnrollment, ServiceType.ServiceTypeAutoPayCancelEnrollment,
            ServiceType.ServiceTypeAutoPayGetEnrollmentList),
        ::WalletActionModelDAO to listOf(ServiceType.ServiceTypeFeeRetrieval),
        ::DuitNowTransferModelDAO to listOf(ServiceType.ServiceTypeDuitNowTransferEnquiryWithFees,
            ServiceType.ServiceTypeDuitNowTransfer, ServiceType.ServiceTypeDuitNowP2pQrRequest,
            ServiceType.ServiceTypeDuitNowRetrieveRecentFavList, ServiceType.ServiceTypeDuitNowManageFavourite,
            ServiceType.ServiceTypeDuitNowRetrieveBankList, ServiceType.ServiceTypeDuitNowNADRegistration,
            ServiceType.ServiceTypeDuitNowNADListing, ServiceType.ServiceTypeDuitNowNADMaintenance),
    )

    /**
     * The table above pairs each model constructor with the service types its callers send with
     * it.
     */
    @Test
    fun everyDispatchedServiceGoesToACaseWhoseHandlerTakesItsModel() {
        // Every listed type is tried with a fresh model from its own constructor.
        for ((model, types) in callersModels) for (type in types) {
            // find must know every listed type; the !! turns a missing endpoint into a failing
            // NullPointerException.
            val endpoint = CoreServiceRegistry.ServiceEndpoint.find(type)!!
            // serviceCases is indexed by the endpoint's ordinal, and 0 there means the endpoint
            // has no case.
            assertNotEquals("$type has no case", 0, ServiceTypeMapping.serviceCases[endpoint.ordinal])
            // The handler runs on the test thread; any other exception, or none, is accepted,
            // since only the model type is checked here.
            val failure = runCatching {
                WalletRequestHandler().executeInBackground(BaseRequestSender.RequestContext(endpoint, model(), null))
            }.exceptionOrNull()
            // A ClassCastException would mean the case's handler expects a different model class
            // than the callers send.
            assertFalse("$type: $failure", failure is ClassCastException)
        }
    }

    @Test
    fun aMerchantPageWithoutItemsPerPageIsRefusedOnTheMainThread() {
        // A copy-on-write list, since onError may run on another thread while the test thread
        // polls the list.
        val refusedOn = CopyOnWriteArrayList<Thread>()
        val merchantListener = object : SSWalletSdkListener {
            override fun onSubmitRequest(request: String?, path: String?): String? = null
            override fun onResponseCompleted(response: SSResponseVO?) {}
            override fun onError(error: SSError?) {
                refusedOn += Thread.currentThread()
            }
        }
        // An empty SSMerchantModelVO carries no items-per-page value; the Activity is built but
        // not created, which is enough as the context.
        MerchantRequestManager.getInstance()
            .requestItems(Robolectric.buildActivity(Activity::class.java).get(), SSMerchantModelVO(), merchantListener)
        // The refusal arrives through the main looper, so the looper is run until the listener has
        // been called.
        idleMainLooperUntil { refusedOn.isNotEmpty() }
        // One refusal, on the main thread, even though the request was refused before being sent.
        assertEquals(listOf(Looper.getMainLooper().thread), refusedOn)
    }

    @Test
    fun aTransferRequestWithoutAnAmountIsRefused() {
        val refused = CopyOnWriteArrayList<SSError?>()
        val transferListener = object : SSWalletSdkListener {
            override fun onSubmitRequest(request: String?, path: String?): String? = null
            override fun onResponseCompleted(response: SSResponseVO?) {}
            override fun onError(error: SSError?) {
                refused += error
            }
        }
        // The selected card has an id, and the one transfer entry keeps every field at its
        // default, so it has no amount.
        val request = SSWalletTransferModelVO().apply {
            selectedWalletCard = SSWalletCardVO().apply { cardId = "1" }
            p2pList = listOf(SSWalletTransferDetailVO())
        }
        WalletTransferManager.getInstance()
            .startWalletRequest(Robolectric.buildActivity(Activity::class.java).get(), request, transferListener)
        // The refusal is awaited by running the main looper, as for the merchant request above.
        idleMainLooperUntil { refused.isNotEmpty() }
        // Exactly one error must reach the listener, so the request with the empty entry is
        // refused once.
        assertEquals(1, refused.size)
    }
}
