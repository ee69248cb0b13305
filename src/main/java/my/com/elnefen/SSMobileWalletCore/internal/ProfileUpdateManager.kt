/*
 * Sends a detach-QR request for one wallet through ServiceDispatcher and, on success, drops that
 * wallet's profile from WalletSdkHolder's profile list and from SessionStore's pending profiles
 * before notifying the ResultListener. submitProfileUpdate builds the request DAO from the
 * caller's VO and hands ServiceDispatcher two callbacks: one resolves the service URL and one
 * receives the result or the error. A successful response is mapped back into a new
 * SSUpdateProfileModelVO holding the wallet id and account type. Errors go through
 * showErrorDialog, are stored with setError and are then passed to notifyFailure. A single shared
 * instance comes from acquireInstance, and the init block asserts that no instance exists yet.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context

import org.junit.Assert

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.WalletAccountType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.service.dao.ProfileSettingsDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UpdateProfileModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSProfileSettingsVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

/**
 * Manager responsible for the detach QR profile update service request
 */
class ProfileUpdateManager : BaseServiceHandler() {
    /**
     * Assert.assertTrue throws an AssertionError when instance is already set, so constructing a
     * second manager fails.
     */
    init {
        // Only one instance may exist; it is created through acquireInstance()
        Assert.assertTrue(StringDecoder.copyValueOf("", 19), instance == null)
    }

    /**
     * context, request.userProfile and its profileSettings must all be non-null, because each is
     * dereferenced with !!.
     */
    fun submitProfileUpdate(context: Context?, request: SSUpdateProfileModelVO, resultListener: ResultListener) {
        try {
            setContext(context)
            val requestDAO = UpdateProfileModelDAO()
            val profileSettingsDAO = ProfileSettingsDAO()
            val userProfileDAO = UserProfileDAO()

            // Only the barcode data is taken from the request's settings; walletId is the only
            // other field copied.
            profileSettingsDAO.profileBarcodeData = request.userProfile!!.profileSettings!!.profileBarcodeData

            userProfileDAO.profileSettings = profileSettingsDAO
            requestDAO.userProfile = userProfileDAO
            requestDAO.walletId = request.walletId
            // The request is sent with ServiceTypeProcessDetachQR; the two objects below receive
            // the URL lookup and the outcome.
            ServiceDispatcher.dispatchWithListener(context!!, ServiceType.ServiceTypeProcessDetachQR, requestDAO,
                object: ServiceUrlResolver {
                    override fun resolveServiceUrl(
                        serviceType: ServiceType?,
                        baseUrl: String?,
                        requestData: String?
                    ): String? {
                       return try {
                            // If SdkRuntimeError45 is thrown, null is returned as the URL.
                            resolveMessage(serviceType, baseUrl, requestData, resultListener)
                        } catch (error: SdkRuntimeError45) {
                            null
                        }
                    }

                },
                object: ResponseCallback {
                    override fun onResult(serviceType: ServiceType?, responseDao: Any?) {
                       try {
                           // The base handler sees the result first, and the response is then cast
                           // to UpdateProfileModelDAO.
                           this@ProfileUpdateManager.onResult(serviceType, responseDao)
                           // Cast received data to proper return type
                           val updateProfileModelDAO = responseDao as UpdateProfileModelDAO

                           val receivedRequest = SSUpdateProfileModelVO()

                           val profileSettings = SSProfileSettingsVO()
                           // The account type is looked up by id from the response, not taken from
                           // the request.
                           profileSettings.walletAccountType = WalletAccountType.findById(updateProfileModelDAO.userProfile!!.profileSettings!!.walletAccountTypeId)
                           profileSettings.walletId = updateProfileModelDAO.userProfile!!.profileSettings!!.walletId
                           val userProfile = SSUserProfileVO()
                           userProfile.profileSettings = profileSettings
                           receivedRequest.userProfile = userProfile

                           // The loop runs over a copy so that removing from the live
                           // userProfileList does not disturb the iteration; wallet ids match
                           // case-insensitively, e.g. "ab1" matches "AB1", and only the first
                           // match is removed.
                           val listCopy: MutableList<SSUserProfileVO> = ArrayList<SSUserProfileVO>(WalletSdkHolder.getInstance().userProfileList)
                           val iterator: MutableIterator<SSUserProfileVO> = listCopy.iterator()
                           while (iterator.hasNext()) {
                               val element = iterator.next()
                               if (element.profileSettings!!.walletId.equals(profileSettings.walletId, ignoreCase = true)) {
                                   WalletSdkHolder.getInstance().userProfileList?.remove(element)
                                   removeProfileByWalletId(updateProfileModelDAO.userProfile!!.profileSettings!!.walletId)
                                   break
                               }
                           }
                           // Success is reported whether or not a matching profile was found.
                           notifySuccess(serviceType, receivedRequest, resultListener)
                       } catch (error: WalletRuntimeError20) {

                       }
                    }

                    override fun onError(serviceType: ServiceType, apiError: SSError) {
                        try {
                            // The showErrorDialog result becomes the stored error and is read back
                            // for notifyFailure.
                            setError(showErrorDialog(serviceType, apiError, resultListener))
                            // The error type is read, but every error is reported to the listener
                            getError()!!.type
                            notifyFailure(serviceType, getError(), resultListener)
                        } catch (error: WalletRuntimeError20) {

                        }
                    }

                })
        } catch (error: SdkRuntimeError27) {
        }
    }


    /**
     * Removes at most one pending profile with a case-insensitive wallet id match and leaves the
     * list unchanged when nothing matches.
     */
    fun removeProfileByWalletId(walletId: String?) {
        try {
            if (SessionStore.getInstance().getUserProfilePending() != null) {
                val pendingProfiles = SessionStore.getInstance().getUserProfilePending()
                if (pendingProfiles != null) {
                    for (userProfileDAO: UserProfileDAO in pendingProfiles) {
                        if (userProfileDAO.profileSettings!!.walletId.equals(walletId, ignoreCase = true)) {
                            // filter builds a new list that drops only this exact object (identity
                            // !==), so other entries with the same wallet id stay, and the new
                            // list replaces the stored one.
                            SessionStore.getInstance().setUserProfilePending(pendingProfiles.filter { it !== userProfileDAO })
                            // Stops the loop once the stored list has been replaced.
                            break
                        }
                    }
                }
            }
        } catch (ssError: SSError) {
        }
    }

    companion object {
        private var instance: ProfileUpdateManager? = null

        /**
         * Returns the shared instance, creating it on first use
         */
        @JvmStatic
        fun acquireInstance(): ProfileUpdateManager {
            // The unlocked check skips locking once created, and the second check inside the class
            // lock stops two threads from both constructing; the init assertion runs while
            // instance is still null.
            if (instance == null) {
                synchronized(ProfileUpdateManager::class.java) {
                    if (instance == null) {
                        instance = ProfileUpdateManager()
                    }
                }
            }
            return instance!!
        }
    }
}
