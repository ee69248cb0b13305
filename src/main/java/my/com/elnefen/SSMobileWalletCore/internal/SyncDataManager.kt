/*
 * Runs the user data sync service and turns its response into an SSSyncDataModelVO. syncUserData
 * dispatches an empty SyncDataModelDAO and sends URL resolution to the base class. On a result it
 * maps banners and news, and builds a user profile from the synced status fields plus identity
 * fields from the cached session profile. It then writes those status fields back into the cached
 * profile, saves it and reports success. On an error it stores the error from the base class's
 * error dialog and reports failure. The instance shares context and current error with
 * BaseServiceHandler through setContext and setError/getError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import kotlin.jvm.JvmStatic
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.SyncDataModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSAddressVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSParameterVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSyncDataModelVO
import org.junit.Assert

internal class SyncDataManager : BaseServiceHandler() {
    companion object {
        /**
         * This holds the single process-wide instance, created on the first getInstance call.
         */
        private var instance: SyncDataManager? = null

        @JvmStatic
        fun getInstance(): SyncDataManager {
            // The first check skips the lock once the instance exists. The second check, inside
            // the lock, stops a thread that waited for the lock from building another instance.
            if (instance == null) {
                synchronized(SyncDataManager::class.java) {
                    if (instance == null) {
                        instance = SyncDataManager()
                    }
                }
            }
            return instance!!
        }
    }

    init {
        // This asserts that no instance exists yet. Building a SyncDataManager directly after
        // getInstance has already created one throws an AssertionError.
        Assert.assertTrue(StringDecoder.copyValueOf("", 92), instance == null)
    }


    /**
     * setContext is called on the base class before dispatch. A null context throws
     * NullPointerException at context!!, which is not a WalletBillException, so it reaches the
     * caller.
     */
    fun syncUserData(context: Context?, requestModel: SSSyncDataModelVO, externalResultListener: BaseServiceHandler.ResultListener) {
        try {
            super.setContext(context)
            val requestDao = SyncDataModelDAO()

            ServiceDispatcher.dispatchWithListener(context!!, SSMobileWalletCoreEnumType.ServiceType.ServiceTypeUamSyncData, requestDao,
                    object : ServiceUrlResolver {

                        // This forwards to the base resolveServiceUrl with the caller's listener;
                        // a SyncCallbackException gives null.
                        override fun resolveServiceUrl(serviceType: SSMobileWalletCoreEnumType.ServiceType?, label: String?, ref: String?): String? {
                            return try {
                                this@SyncDataManager.resolveServiceUrl(serviceType, label, ref, externalResultListener)
                            } catch (exception: SyncCallbackException) {
                                null
                            }
                        }

                    }, object : ResponseCallback {
                override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, resultObj: Any?) {
                    // The base onResult runs before any mapping.
                    this@SyncDataManager.onResult(serviceType, resultObj)
                    // This cast is unchecked: a result of any other type throws ClassCastException
                    // here.
                    val responseObj = resultObj as SyncDataModelDAO
                    val responseVo = SSSyncDataModelVO()
                    // Each banner becomes a ListItemModel: newsId to label, title to reference,
                    // action button to category, image URL to note and routing URL to url. A null
                    // list stays null, and an empty one stays empty.
                    responseVo.bannerList = responseObj.bannerList?.map {
                        val listItemModel = ListItemModel()
                        listItemModel.label = it.newsId
                        listItemModel.reference = it.newsTitle
                        listItemModel.category = it.newsActionBtn
                        listItemModel.note = it.newsImageUrl
                        listItemModel.url = it.newsRoutingUrl
                        listItemModel
                    }?.toMutableList()
                    // News details map the same way as banners, except that category is left
                    // unset.
                    responseVo.newsDetailList = responseObj.newsDetailList?.map {
                        val listItemModel = ListItemModel()
                        listItemModel.label = it.newsId
                        listItemModel.reference = it.newsTitle
                        listItemModel.note = it.newsImageUrl
                        listItemModel.url = it.newsRoutingUrl
                        listItemModel
                    }?.toMutableList()
                    responseVo.newsLandingUrl = responseObj.newsLandingUrl

                    val userProfileVo = SSUserProfileVO()
                    // The eKYC and risk status ids go through toInt before fromId, but the
                    // validity status id is passed unchanged.
                    userProfileVo.ekycStatus = responseObj.userProfile?.ekycStatusId?.let { SSMobileWalletCoreEnumType.EKYCStatus.fromId(it.toInt()) }
                    // A missing profile or a missing retry counter gives 0.
                    userProfileVo.ekycRetryCounter = responseObj.userProfile?.ekycRetryCounter ?: 0
                    userProfileVo.ekycValidityStatus = responseObj.userProfile?.ekycValidityStatusId?.let { SSMobileWalletCoreEnumType.EKYCValidityStatus.fromId(it) }
                    userProfileVo.riskProfileAssessmentStatusType = responseObj.userProfile?.riskProfileAssessmentStatusId?.let { SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.fromId(it.toInt()) }
                    userProfileVo.riskProfileAssessmentRejectionReason = responseObj.userProfile?.riskProfileAssessmentRejectionReason
                    userProfileVo.dueDiligenceCheckList = responseObj.userProfile?.dueDiligenceCheckList?.map {
                        val parameterVo = SSParameterVO()
                        parameterVo.paramId = it.paramId
                        parameterVo.paramName = it.paramName
                        parameterVo
                    }?.toMutableList()

                    // Get the existing user profile and update the respective data
                    val existingUser = SessionStore.getInstance().getUserProfile()
                    // Without a cached profile, the identity fields keep SSUserProfileVO's
                    // defaults and only the synced status fields are filled in.
                    if (existingUser != null) {
                        userProfileVo.fullName = existingUser.fullName
                        userProfileVo.nickName = existingUser.nickName
                        // Gender is set only when the cached gender id is non-null.
                        existingUser.genderTypeId?.let { userProfileVo.genderType = SSMobileWalletCoreEnumType.GenderType.fromId(it.toInt()) }
                        userProfileVo.identificationType = SSMobileWalletCoreEnumType.IdentificationType.fromId(existingUser.identificationTypeId)
                        userProfileVo.identificationNo = existingUser.identificationNo
                        userProfileVo.nationalityCountryCode = existingUser.nationalityCountryCode
                        userProfileVo.mobileNo = existingUser.mobileNo
                        userProfileVo.mobileNoCountryCode = existingUser.mobileNoCountryCode
                        userProfileVo.profilePicture = existingUser.profilePicture

                        userProfileVo.dateOfBirth = existingUser.dateOfBirth
                        userProfileVo.email = existingUser.email
                        // The address is a new SSAddressVO built from the cached address object.
                        userProfileVo.residentialAddressObj = SSAddressVO(existingUser.residentialAddressObj)
                    }
                    responseVo.userProfile = userProfileVo

                    // Write the synced status fields back into the cached user profile
                    try {
                        // The synced values overwrite the cached status fields one by one,
                        // including with null when the response leaves them out.
                        var cacheUserProfileObj = SessionStore.getInstance().getUserProfile()
                        if (cacheUserProfileObj != null) {
                            val syncedUserProfileObj = responseObj.userProfile
                            if (syncedUserProfileObj != null) {
                                cacheUserProfileObj.ekycStatusId = syncedUserProfileObj.ekycStatusId
                                cacheUserProfileObj.ekycRetryCounter = syncedUserProfileObj.ekycRetryCounter
                                cacheUserProfileObj.ekycValidityStatusId = syncedUserProfileObj.ekycValidityStatusId
                                cacheUserProfileObj.riskProfileAssessmentStatusId = syncedUserProfileObj.riskProfileAssessmentStatusId
                                cacheUserProfileObj.riskProfileAssessmentRejectionReason = syncedUserProfileObj.riskProfileAssessmentRejectionReason
                                cacheUserProfileObj.dueDiligenceCheckList = syncedUserProfileObj.dueDiligenceCheckList
                            }
                        }
                        // The cached profile is saved whenever one exists, even when the response
                        // had no user profile to copy from.
                        if (cacheUserProfileObj != null) {
                            saveUserProfile(cacheUserProfileObj)
                        }
                    } catch (e: SSError) {
                    }
                    // An SSError thrown while updating or saving the cache is caught above, so
                    // success is still reported.
                    notifySuccess(serviceType, responseVo, externalResultListener)
                }

                override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                    // showErrorDialog's return value becomes the current error, and getError reads
                    // it back for the failure notice.
                    setError(showErrorDialog(serviceType, error, externalResultListener))
                    if (getError()?.type === SSErrorType.SSErrorTypeBusiness) {
                        // Business errors get no extra handling
                    }
                    notifyFailure(serviceType, getError(), externalResultListener)
                }

            })
        }  catch (ex: WalletBillException) {
        }

    }

    /**
     * The DAO is first stored in SessionStore, then WalletSdkHolder's user profile is cleared. A
     * WalletBillException from either step is caught here.
     */
    private fun saveUserProfile(userProfile: UserProfileDAO) {
        try {
            SessionStore.getInstance().setUserProfile(userProfile)
            WalletSdkHolder.getInstance().clearUserProfile()
        } catch (ex: WalletBillException) {
        }
    }

}
