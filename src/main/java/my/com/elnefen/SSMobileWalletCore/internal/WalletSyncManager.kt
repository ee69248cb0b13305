/*
 * Fetches the wallet card list on a single background thread and fills the result with session
 * data before posting it to a sync listener on the UI thread. syncData decides whether to refresh
 * everything (when no card list is cached) and queues fetchWalletCards. That function asks
 * WalletCardListManager for a silent fetch using the listener built by WalletSyncServiceCallback.
 * The listener attaches profile data, cached top-up cards, supplementary profiles and wallet
 * config values, then dispatches the result through notifyResponse or notifyError. cancel
 * interrupts the latest sync, and the one instance is obtained through instanceOrNull.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlin.jvm.JvmStatic
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSyncDataListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO
import org.junit.Assert

internal class WalletSyncManager {

    /**
     * Stays unset until the first syncData call, which is why cancel tests isInitialized before
     * using it.
     */
    private lateinit var syncFuture: Future<*>
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Builds a new listener on every call. resolveText picks the app callback by service type
     * (check status, update CDCVM, or the generic submit for anything else) and always passes str1
     * before str0.
     */
    fun WalletSyncServiceCallback(listener: SSWalletSdkSyncDataListener, manager: WalletSyncManager): BaseServiceHandler.ResultListener {
        return object : BaseServiceHandler.ResultListener {

            override fun resolveText(linkType: SSMobileWalletCoreEnumType.ServiceType?, str0: String?, str1: String?): String {
                when (linkType) {
                    SSMobileWalletCoreEnumType.ServiceType.ServiceTypeTopUpCheckStatus -> {
                        return listener.onSubmitCheckStatusRequest(str1, str0)
                    }
                    SSMobileWalletCoreEnumType.ServiceType.ServiceTypeUpdateCdcvm -> {
                        return listener.onSubmitUpdateCdcvmRequest(str1, str0)
                    }
                    else -> {
                        return listener.onSubmitRequest(str1, str0)
                    }
                }
            }

            override fun onResult(linkType: SSMobileWalletCoreEnumType.ServiceType?, responseVO: Any?) {
                // When ConfigLoader is not ready, the result gets a new profile holding only the
                // id, name, type and upgrading type of each cached wallet profile. When it is
                // ready, the whole cached profile is attached. A null result skips all of this and
                // null is dispatched.
                val result = responseVO as SSWalletCardModelVO?
                if (!ConfigLoader.isReady()) {
                    if (result != null) {
                        // Pass on only the basic fields of each wallet profile.
                        val rvo2 = SSUserProfileVO()
                        rvo2.walletProfileList = WalletSdkHolder.getInstance().userProfile?.walletProfileList?.map { vo ->
                            SSWalletProfileVO().apply {
                                profileId = vo.profileId
                                profileName = vo.profileName
                                profileType = vo.profileType
                                upgradingProfileType = vo.upgradingProfileType
                            }
                        }?.toMutableList()
                        result.setUserProfileVO(rvo2)
                    }
                } else {
                    result?.setUserProfileVO(WalletSdkHolder.getInstance().userProfile)
                }
                result?.setTopUpFavouriteCardList(WalletSdkHolder.getInstance().cachedWalletCardList)
                result?.setSupplementaryProfileList(WalletSdkHolder.getInstance().userProfileList)

                // An SSError from the session store leaves the remaining fields unset, but the
                // result is still dispatched.
                try {
                    result?.setParamBillPaymentResponseURL(SessionStore.getInstance().getWalletConfig()?.billpayWebUrlResponse)
                    result?.setEmoneyMaxAmount(SessionStore.getInstance().getWalletConfig()?.emoneyMaxAmt)

                    if (ConfigLoader.isReady()) {
                        val str = SessionStore.getInstance().getProfileImage()
                        // Referral amounts are set only when the config is ready and the stored
                        // string contains the referral feature id. The values are read from
                        // getNickname and getPushToken as they stand.
                        if ((str != null) && str.contains(SSMobileWalletCoreEnumType.AccountFeatureType.AccountFeatureTypeReferralProgram.id.toString())) {
                            //referee_reward
                            result?.setRefereeRewardAmount(SessionStore.getInstance().getNickname())
                            //referrer_reward
                            result?.setReferrerRewardAmount(SessionStore.getInstance().getPushToken())
                        }
                    }
                } catch (e: SSError) {}


                dispatchResponse(manager, result, listener)
            }

            override fun onError(linkType: SSMobileWalletCoreEnumType.ServiceType?, errorVO: SSError?) {
                dispatchError(manager, errorVO, listener)
            }
        }
    }

    fun syncData(activity: Activity, key: String, listener: SSWalletSdkSyncDataListener) {
        if (SdkContext.getLogger()?.isInfoEnabled() == true) {
            SdkContext.getLogger()?.info(StringDecoder.copyValueOf("", 18))
        }

        // refreshAll becomes true only when no card list is cached. If getCardList throws SSError,
        // it stays false.
        val walletCardModelVO = SSWalletCardModelVO().apply {
            setRefreshAll(false)

            try {
                if (SessionStore.getInstance().getCardList() == null) {
                    setRefreshAll(true)
                }
            } catch (e: SSError) {}
        }

        // Only the latest Future is kept. A second syncData call queues behind the first on the
        // single worker thread.
        syncFuture = executor.submit {
            // Dispatch to thread pool here

            // Do data sync.
            fetchWalletCards(activity,
                walletCardModelVO,
                listener,
                this
            )
        }
    }

    private fun notifyError(errorVO: SSError?, listener: SSWalletSdkListener) {
        if (SdkContext.getLogger()?.isErrorEnabled() == true) {
            SdkContext.getLogger()?.error(ErrorMessageFormatter.format(errorVO?.code, errorVO?.message))
        }
        SharedHandler.runOnUiThread { invokeOnError(listener, errorVO) }
    }

    private fun notifyResponse(responseVO: SSResponseVO?, listener: SSWalletSdkListener) {
        SharedHandler.runOnUiThread { invokeOnResponse(listener, responseVO) }
    }

    // Call cancel to cancel data sync process.
    fun cancel() {
        SdkContext.getLogger()?.verbose(StringDecoder.copyValueOf("", 68))
        // Calling cancel before any sync has been started skips the cancel and only calls release.
        if (::syncFuture.isInitialized) {
            syncFuture.cancel(true)
        }

        release()
    }

    private fun release() {
    }

    init {
        // Fails with AssertionError if an instance already exists, so the object has to come from
        // instanceOrNull.
        Assert.assertTrue(StringDecoder.copyValueOf("", 8), sInstance == null)
    }

    companion object {
        private var sInstance: WalletSyncManager? = null

        @JvmStatic
        val instanceOrNull: WalletSyncManager
            get() {
                // Creates the single instance on first access, with a second null test under the
                // class lock, and returns it. The returned value is never null.
                if (sInstance == null) {
                    synchronized(WalletSyncManager::class.java) {
                        if (sInstance == null) {
                            sInstance = WalletSyncManager()
                        }
                    }
                }
                return sInstance!!
            }

        private fun dispatchResponse(manager: WalletSyncManager, responseVO: SSResponseVO?, listener: SSWalletSdkListener) {
            manager.notifyResponse(responseVO, listener)
        }

        private fun dispatchError(manager: WalletSyncManager, errorVO: SSError?, listener: SSWalletSdkListener) {
            manager.notifyError(errorVO, listener)
        }

        private fun invokeOnResponse(listener: SSWalletSdkListener, responseVO: SSResponseVO?) {
            listener.onResponseCompleted(responseVO)
        }

        private fun invokeOnError(listener: SSWalletSdkListener, errorVO: SSError?) {
            listener.onError(errorVO)
        }

        private fun fetchWalletCards(activity: Activity, walletCardModelVO: SSWalletCardModelVO,
                                     syncDataListener: SSWalletSdkSyncDataListener, manager: WalletSyncManager) {
            // Runs on the worker thread. The fetch reports back through a new listener from
            // WalletSyncServiceCallback, and that listener posts the result to the UI thread.
            WalletCardListManager.getInstance().fetchWalletCardsSilently(activity, walletCardModelVO,
                manager.WalletSyncServiceCallback(syncDataListener, manager))
        }

    }

}
