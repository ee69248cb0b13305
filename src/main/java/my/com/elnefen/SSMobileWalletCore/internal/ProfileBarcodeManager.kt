/*
 * Fetches a wallet's profile barcode. It copies the wallet id into a request DAO, dispatches the
 * get-profile-barcode service, and turns the response into an SSUpdateProfileModelVO that holds
 * only the wallet id, account type and barcode data. The request URL comes from resolveMessage,
 * and the outcome reaches the caller's ResultListener through notifySuccess or notifyFailure.
 * Callers share one object through sharedInstance, which creates it lazily under a class lock.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.WalletAccountType
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UpdateProfileModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSProfileSettingsVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO
import org.junit.Assert

class ProfileBarcodeManager : BaseServiceHandler() {
	init {
		// Throws a JUnit AssertionError if the companion already holds an instance. The first
		// creation passes, because instance is assigned only after the constructor returns.
		Assert.assertTrue(StringDecoder.copyValueOf("", 65), instance == null)
	}

	fun fetchProfileBarcode(context: Context?, updateProfileVO: SSUpdateProfileModelVO, resultListener: ResultListener) {
		// setContext is called with the raw argument. A null context is then stored, and the
		// forced unwrap in the dispatch call throws NullPointerException before any request is
		// sent.
		super.setContext(context)
		val serviceType: ServiceType = ServiceType.ServiceTypeGetProfileBarcode
		val updateProfileDAO = UpdateProfileModelDAO()
		updateProfileDAO.walletId = updateProfileVO.walletId
		ServiceDispatcher.dispatchWithListener(context!!,
			serviceType,
			updateProfileDAO,
			object : ServiceUrlResolver {
				override fun resolveServiceUrl(
					serviceType: ServiceType?,
					serviceVersion: String?,
					endPoint: String?
				): String? {
					return resolveMessage(
						serviceType, serviceVersion, endPoint, resultListener)
				}
			},
			object : ResponseCallback {
				override fun onResult(serviceType: ServiceType?, response: Any?) {
					// Passes the response to this handler's own onResult first. The cast after it
					// throws ClassCastException for any response that is not an
					// UpdateProfileModelDAO.
					this@ProfileBarcodeManager.onResult(serviceType, response)

					val getProfileModelDAO = response as UpdateProfileModelDAO
					val updateProfileModelVO = SSUpdateProfileModelVO()
					val userProfileVO = SSUserProfileVO()
					val profileSettingsVO = SSProfileSettingsVO()
					// Every read goes through safe calls, so a missing userProfile or
					// profileSettings leaves walletId, walletAccountType and profileBarcodeData
					// null instead of failing. The account type is mapped from walletAccountTypeId
					// with WalletAccountType.fromId.
					profileSettingsVO.walletId =
						getProfileModelDAO.userProfile?.profileSettings?.walletId
					profileSettingsVO.walletAccountType =
						getProfileModelDAO.userProfile?.profileSettings?.let {
							WalletAccountType.fromId(it.walletAccountTypeId)
						}
					profileSettingsVO.profileBarcodeData =
						getProfileModelDAO.userProfile?.profileSettings?.profileBarcodeData
					userProfileVO.profileSettings = profileSettingsVO
					updateProfileModelVO.userProfile = userProfileVO
					notifySuccess(serviceType, updateProfileModelVO, resultListener)
				}

				override fun onError(serviceType: ServiceType, error: SSError) {
					// The result of showErrorDialog is stored as this handler's error before
					// anyone is notified. Business and other error types both end in notifyFailure
					// with that stored error.
					this@ProfileBarcodeManager.setError(showErrorDialog(serviceType, error, resultListener))
					if (this@ProfileBarcodeManager.getError()?.type == SSErrorType.SSErrorTypeBusiness) {
						notifyFailure(serviceType, this@ProfileBarcodeManager.getError(), resultListener)
					} else {
						notifyFailure(serviceType, this@ProfileBarcodeManager.getError(), resultListener)
					}
				}
			})
	}

	companion object {
		private var instance: ProfileBarcodeManager? = null

		@JvmStatic
		val sharedInstance: ProfileBarcodeManager
			get() {
				// The outer check skips the lock once the object exists. The inner check under the
				// lock stops two threads that both saw null from creating two objects, which would
				// also fail the init assertion.
				if (instance == null) {
					synchronized(ProfileBarcodeManager::class.java) {
						if (instance == null) instance = ProfileBarcodeManager()
					}
				}
				return instance!!
			}
	}
}
