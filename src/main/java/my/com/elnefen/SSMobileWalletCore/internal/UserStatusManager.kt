/*
 * Checks a user's status by dispatching a ServiceTypeUserCheckStatus request through
 * ServiceDispatcher. The profile that comes back is turned into an SSUpdateProfileModelVO for the
 * caller's ResultListener. checkUserStatus stores the context on the inherited BaseServiceHandler,
 * builds the request model, and passes two callbacks. The URL callback defers to the inherited
 * resolveMessage. The response callback either maps the returned profile or records the error in
 * the shared base error state and reports it. Instances come from obtainInstance, which creates
 * one lazily under a class-level lock.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UserProfileModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSAddressVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSCardOrderVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO
import org.junit.Assert

/**
 * Extends BaseServiceHandler for its context, message resolution, error state and notify helpers.
 */
class UserStatusManager : BaseServiceHandler() {
    /**
     * Fails with AssertionError if an instance already exists. The first construction through
     * obtainInstance passes, because the field is assigned only after the constructor returns.
     */
    init {
        Assert.assertTrue(
            StringDecoder.copyValueOf("", 94),
            instance == null
        )
    }

    /**
     * orderId is optional. context must be non-null at dispatch, because it is passed with the !!
     * operator.
     */
    fun checkUserStatus(
        context: Context?, userId: String, orderId: Int?,
        listener: BaseServiceHandler.ResultListener
    ) {
        try {
            // The context is set on the base handler before dispatch so the inherited helpers used
            // in the callbacks can rely on it.
            super.setContext(context)
            val model = WalletCardModelDAO()
            // A selected card carrying the order id is attached only when orderId is given.
            // Otherwise the model goes out with no selected card.
            if (orderId != null) {
                val walletCard = WalletCardDAO()
                walletCard.cardOrderId = orderId
                model.selectedWalletCard = walletCard
            }

            ServiceDispatcher.dispatchWithListener(
                context!!,
                ServiceType.ServiceTypeUserCheckStatus, model,
                object : ServiceUrlResolver {
                    override fun resolveServiceUrl(
                        type: ServiceType?, serviceURL: String?,
                        parameterDataSource: String?
                    ): String? {
                        // Defers to the inherited resolveMessage together with the caller's
                        // listener. If that throws WalletUserException, this returns null.
                        try {
                            return this@UserStatusManager.resolveMessage(
                                type,
                                serviceURL,
                                parameterDataSource,
                                listener
                            )
                        } catch (ignored: WalletUserException) {

                            return null
                        }
                    }
                }, object : ResponseCallback {
                    override fun onResult(type: ServiceType?, responseObject: Any?) {
                        try {
                            // The base handler's onResult runs before the profile is mapped.
                            this@UserStatusManager.onResult(type, responseObject)

                            // responseObject must be a UserProfileModelDAO for this cast to
                            // succeed.
                            val result = responseObject as UserProfileModelDAO
                            val model = SSUpdateProfileModelVO()
                            val profileVO = SSUserProfileVO()

                            val profileDAO = result.userProfile
                            // With no profile, an empty SSUserProfileVO is still set and reported
                            // as a success.
                            if (profileDAO != null) {
                                // The address and card order are wrapped in VOs only when present;
                                // otherwise they stay null. prepaidStatus is copied unchanged.
                                profileVO.deliveryAddress = profileDAO.deliveryAddress?.let { SSAddressVO(it) }

                                profileVO.prepaidStatus = profileDAO.prepaidStatus
                                profileVO.cardOrder = profileDAO.cardOrder?.let { SSCardOrderVO(it) }
                            }

                            model.setUserProfile(profileVO)

                            notifySuccess(type, model, listener)

                        } catch (ignored: WalletCameraException4) {
                        }
                    }

                    override fun onError(type: ServiceType, error: SSError) {
                        // The result of showErrorDialog becomes the base error state, and that
                        // stored error is what gets read back below.
                        setError(showErrorDialog(type, error, listener))
                        this@UserStatusManager.getError()?.type
                        val SDKType = SSErrorType.SSErrorTypeBusiness
                        val currentError = this@UserStatusManager.getError()
                        // The listener receives the error stored by setError, not the raw error
                        // passed in.
                        notifyFailure(type, currentError, listener)
                    }
                })
        } catch (ignored: WalletHistoryException) {
        }


    }

    companion object {
        private var instance: UserStatusManager? = null

        /**
         * Double-checked creation, as in TransactionHistoryManager: the inner check inside the
         * lock stops a second thread from building another instance.
         */
        @JvmStatic
        fun obtainInstance(): UserStatusManager {
            if (instance == null) {
                synchronized(UserStatusManager::class.java) {
                    if (instance == null) {
                        instance = UserStatusManager()
                    }
                }
            }
            return instance!!
        }
    }
}
