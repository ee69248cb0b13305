/*
 * Sends the supplementary-card requests (unlink, link, configure) and the sub-partner merchant
 * list request through ServiceDispatcher, then brings the SDK's cached profiles in line with the
 * answer. Each public method copies the caller's view model into a fresh request DAO that holds
 * only the fields that service needs. It passes two anonymous listeners: one resolves message text
 * through resolveMessage, the other handles the response or error. On success the profile list in
 * WalletSdkHolder and the pending profiles in SessionStore are updated, matching entries by wallet
 * id without regard to case, before notifySuccess reaches the ServiceCallback. Errors go through
 * showErrorDialog, are stored with setError and are passed to notifyFailure.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import kotlin.jvm.JvmStatic
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.service.dao.ProfileSettingsDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantCategoryDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.MerchantListModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UpdateProfileModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSMerchantCategoryVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSMerchantDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSProfileSettingsVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSMerchantModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO
import org.junit.Assert

// Handles supplementary card and sub-partner merchant list requests.
class SupplementCardAndMerchantService : BaseServiceHandler() {
    /**
     * Holds the lazily created shared instance that getInstance returns.
     */
    companion object {
        private var instance: SupplementCardAndMerchantService? = null

        @JvmStatic
        fun getInstance(): SupplementCardAndMerchantService {
            // Double-checked creation. The unlocked null check skips the lock once the instance
            // exists, and the second check inside the lock stops two threads that both saw null
            // from each creating one.
            if (instance == null) {
                synchronized(SupplementCardAndMerchantService::class.java) {
                    if (instance == null) {
                        instance = SupplementCardAndMerchantService()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Asserts that no shared instance has been stored yet. A construction after getInstance has
     * already created one fails the assertion with an AssertionError.
     */
    init {
        // Guards against a second singleton instance
        Assert.assertTrue(StringDecoder.copyValueOf("", 51), instance == null)
    }

    /**
     * Unlinks the supplementary card of one wallet; the request carries only the wallet id and,
     * when present, the card serial number. context, requestModel.userProfile and its
     * profileSettings must be non-null, since each is dereferenced with !! and a null throws
     * before any request is sent. On success the matching profile is dropped from both caches.
     */
    fun unlinkSupplementCard(
        context: Context?,
        requestModel: SSUpdateProfileModelVO,
        callback: ServiceCallback
    ) {
        super.setContext(context)
        val requestType = SSMobileWalletCoreEnumType.ServiceType.ServiceTypeUnlinkSupCard
        val updateProfileModelDao = UpdateProfileModelDAO()
        val userProfile = UserProfileDAO()
        val profileSettings = ProfileSettingsDAO()
        val supplementCardSettings = WalletCardDAO()
        // Only the serial number is copied from the card. Without a card, the request goes out
        // with no supplementCard at all.
        if (requestModel.userProfile!!.profileSettings!!
                .supplementCard != null
        ) {
            val supplementCardVO =
                requestModel.userProfile!!.profileSettings!!
                    .supplementCard!!
            supplementCardSettings.cardSerialNo = supplementCardVO.cardSerialNo
            profileSettings.supplementCard = supplementCardSettings
        }
        // The wallet id is copied whether or not a card was given. The success handler below
        // matches cached profiles against this value, not against anything in the response.
        profileSettings.walletId = requestModel.userProfile!!.profileSettings!!
            .walletId
        userProfile.profileSettings = profileSettings
        updateProfileModelDao.userProfile = userProfile
        ServiceDispatcher.dispatchWithListener(context!!, requestType,
            updateProfileModelDao,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    type: SSMobileWalletCoreEnumType.ServiceType?,
                    requestUrl: String?,
                    errorType: String?
                ): String? {
                    // Message lookup for this service goes to resolveMessage with the caller's
                    // callback; if that throws WalletFaultWalrus, null is returned in place of a
                    // message.
                    try {
                        return resolveMessage(type, requestUrl, errorType, callback)
                    } catch (ex: WalletFaultWalrus) {
                        return null
                    }
                }
            }, object : ResponseCallback {
                // Iterates over a copy of the holder's list, so removing the match from the list
                // itself leaves the loop untouched. Only the first profile whose wallet id matches
                // ignoring case is removed (for example W001 matches w001), first from the holder
                // and then from SessionStore's pending list. The callback is notified only after
                // both caches have changed.
                override fun onResult(responseType: SSMobileWalletCoreEnumType.ServiceType?, response: Any?) {
                    this@SupplementCardAndMerchantService.onResult(responseType, response)
                    for (o in ArrayList<Any?>(
                        WalletSdkHolder.getInstance().userProfileList
                    )) {
                        val userProfileItem = o as SSUserProfileVO
                        if (userProfileItem.profileSettings!!.walletId
                                .equals(profileSettings.walletId, ignoreCase = true)
                        ) {
                            WalletSdkHolder.getInstance().userProfileList
                                ?.remove(userProfileItem)
                            removeProfileByWalletId(profileSettings.walletId)
                            break
                        }
                    }
                    notifySuccess(responseType, response, callback)
                }

                // Whatever showErrorDialog returns becomes the stored error. notifyFailure then
                // passes that stored error, not the original one, to the callback.
                override fun onError(responseType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                    setError(
                        showErrorDialog(
                            responseType,
                            error,
                            callback
                        )
                    )
                    getError()?.type
                    val errorType: SSErrorType = SSErrorType.SSErrorTypeBusiness
                    notifyFailure(responseType, getError(), callback)
                }
            })
    }

    // Drops the first cached profile whose wallet id matches.
    private fun removeProfileByWalletId(walletId: String?) {
        // Finds the first pending profile whose wallet id equals walletId ignoring case, then
        // removes that object from the list a fresh getUserProfilePending call returns, cast to a
        // mutable list. A null walletId matches profiles whose wallet id is also null, as Kotlin's
        // nullable String equals treats two nulls as equal. An SSError is swallowed and ends the
        // method.
        try {
            if (SessionStore.getInstance().getUserProfilePending() != null) {
                val pendingProfiles = SessionStore.getInstance().getUserProfilePending()
                var target: UserProfileDAO? = null
                if (pendingProfiles != null) {
                    for (userProfile in pendingProfiles) {
                        if (userProfile.profileSettings!!.walletId
                                .equals(walletId, ignoreCase = true)
                        ) {
                            target = userProfile
                            break
                        }
                    }
                    if (target != null) {
                        (SessionStore.getInstance().getUserProfilePending() as MutableList<UserProfileDAO>?)?.remove(target)
                    }
                }
            }
        } catch (e: SSError) {
            return
        }
    }

    // Marks the supplementary card of the first matching cached profile as active.
    private fun markSupplementCardActive(walletId: String?) {
        // Sets the card status id of the first pending profile whose wallet id matches ignoring
        // case to the active status id, then stores a mutable copy of the list back into
        // SessionStore. With no pending list at all, an empty list is stored. A matching profile
        // without a supplementary card throws a NullPointerException at the !! and skips the
        // write-back, because only SSError is caught.
        try {
            var pendingProfiles: List<UserProfileDAO>?
            if (SessionStore.getInstance().getUserProfilePending() != null) {
                pendingProfiles = SessionStore.getInstance().getUserProfilePending()
                if (pendingProfiles != null) {
                    for (userProfile in pendingProfiles) {
                        if (userProfile.profileSettings!!.walletId
                                .equals(walletId, ignoreCase = true)
                        ) {
                            userProfile.profileSettings!!
                                .supplementCard!!.cardStatusTypeId =
                                SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive.id
                            break
                        }
                    }
                }
            } else {
                pendingProfiles = ArrayList()
            }
            SessionStore.getInstance()
                .setUserProfilePending(pendingProfiles?.toMutableList())
        } catch (e: SSError) {
            return
        }
    }

    // Replaces the matching cached profile with the given one, carrying over locally known fields.
    private fun updateCachedProfile(userProfile: UserProfileDAO?) {
        // Rebuilds the pending list in its existing order. Every entry whose wallet id matches
        // userProfile's, ignoring case, is replaced by userProfile, and the other entries are
        // kept. Before the swap, the cached entry's wallet id, its profile-level full name, card
        // balance, wallet account type id, shared-balance flag and card account type id are copied
        // onto userProfile. Example: cached [A, B] with an answer for b gives [A, answer-for-b
        // carrying B's balance]. With no pending list, an empty list is stored. Both the given and
        // the matched profiles need settings and a supplementary card, or the !! throws.
        try {
            val updatedList: MutableList<UserProfileDAO> = ArrayList()
            if (SessionStore.getInstance().getUserProfilePending() != null) {
                val pendingProfiles = SessionStore.getInstance().getUserProfilePending()
                if (pendingProfiles != null) {
                    for (o in pendingProfiles) {
                        val item = o
                        if (item.profileSettings!!.walletId
                                .equals(userProfile!!.profileSettings!!.walletId, ignoreCase = true)
                        ) {
                            // Taking the cached id keeps its letter case as the cache had it, not
                            // as the answer spelled it.
                            userProfile.profileSettings!!.walletId =
                                item.profileSettings!!.walletId
                            userProfile.profileSettings!!.fullName = item.fullName
                            userProfile.profileSettings!!
                                .supplementCard!!.cardBalance =
                                item.profileSettings!!.supplementCard!!.cardBalance
                            userProfile.profileSettings!!.walletAccountTypeId =
                                item.profileSettings!!.walletAccountTypeId
                            userProfile.profileSettings!!
                                .supplementCard!!.isSharedBalance =
                                item.profileSettings!!.supplementCard!!.isSharedBalance
                            userProfile.profileSettings!!
                                .supplementCard!!.cardAccountTypeId =
                                item.profileSettings!!.supplementCard!!.cardAccountTypeId
                            updatedList.add(userProfile)
                        } else {
                            updatedList.add(item)
                        }
                    }
                }
            }
            SessionStore.getInstance().setUserProfilePending(updatedList)
        } catch (e: SSError) {
            return
        }
    }

    /**
     * Links a supplementary card. The request carries the wallet id and, when a card is given, its
     * serial number. It carries the identification number, full name and supplementQR only when
     * supplementQR is present. It has the same non-null requirements on context, userProfile and
     * profileSettings as unlinking.
     */
    fun linkSupplementCard(
        context: Context?,
        sslinkSupplementCardRequestModel: SSUpdateProfileModelVO,
        callback: ServiceCallback
    ) {
        super.setContext(context)
        val type = SSMobileWalletCoreEnumType.ServiceType.ServiceTypeLinkSupCard
        val updateProfileModelDAO = UpdateProfileModelDAO()
        val userProfileDAO = UserProfileDAO()
        val profileSettingsDAO = ProfileSettingsDAO()
        val supplementCardDAO = WalletCardDAO()
        val requestModel: SSUpdateProfileModelVO
        requestModel = sslinkSupplementCardRequestModel
        if (requestModel.userProfile!!.profileSettings!!
                .supplementCard != null
        ) {
            val supplementCardVO =
                requestModel.userProfile!!.profileSettings!!
                    .supplementCard!!
            supplementCardDAO.cardSerialNo = supplementCardVO.cardSerialNo
            profileSettingsDAO.supplementCard = supplementCardDAO
        }
        // identificationNo and fullName travel only together with supplementQR; a request without
        // supplementQR sends neither.
        if (requestModel.userProfile!!.profileSettings!!
                .supplementQR != null
        ) {
            profileSettingsDAO.identificationNo = requestModel.userProfile!!
                .profileSettings!!.identificationNo
            profileSettingsDAO.fullName = requestModel.userProfile!!
                .profileSettings!!.fullName
            profileSettingsDAO.supplementQR =
                requestModel.userProfile!!.profileSettings!!
                    .supplementQR
        }
        profileSettingsDAO.walletId = requestModel.userProfile!!.profileSettings!!
            .walletId
        userProfileDAO.profileSettings = profileSettingsDAO
        updateProfileModelDAO.userProfile = userProfileDAO
        ServiceDispatcher.dispatchWithListener(context!!, type,
            updateProfileModelDAO,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    rawResponse: String?,
                    context: String?
                ): String? {
                    try {
                        return resolveMessage(
                            serviceType, rawResponse, context,
                            callback
                        )
                    } catch (ex: WalletMigrationException) {
                        return null
                    }
                }
            }, object : ResponseCallback {
                // Every holder profile whose wallet id matches ignoring case gets its card status
                // set to active; the loop has no break, so duplicates all change. The edited list
                // then goes back through replaceUserProfileList, and the first matching pending
                // profile in SessionStore is marked active too. When the holder has no list,
                // neither cache is touched, but the callback still gets notifySuccess. A matched
                // profile without a supplementary card throws at the !!.
                override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, responseObject: Any?) {
                    this@SupplementCardAndMerchantService.onResult(serviceType, responseObject)
                    if (WalletSdkHolder.getInstance().userProfileList != null) {
                        val userProfiles = WalletSdkHolder.getInstance().userProfileList
                        if (userProfiles != null) {
                            for (o in userProfiles) {
                                val userProfile = o as SSUserProfileVO
                                if (userProfile.profileSettings!!.walletId
                                        .equals(profileSettingsDAO.walletId, ignoreCase = true)
                                ) {
                                    userProfile.profileSettings!!
                                        .supplementCard!!.cardStatusType =
                                        SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive
                                }
                            }
                        }
                        WalletSdkHolder.getInstance().replaceUserProfileList(userProfiles)
                        markSupplementCardActive(profileSettingsDAO.walletId)
                    }
                    notifySuccess(serviceType, responseObject, callback)
                }

                override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                    // A WalletFaultCobalt thrown while showing or reporting the error ends the
                    // handler silently, and notifyFailure is then not reached.
                    try {
                        setError(
                            showErrorDialog(
                                serviceType,
                                error,
                                callback
                            )
                        )
                        getError()?.type
                        val errorType: SSErrorType = SSErrorType.SSErrorTypeBusiness
                        notifyFailure(serviceType, getError(), callback)
                    } catch (e: WalletFaultCobalt) {
                        return
                    }
                }
            })
    }

    /**
     * Sends new spending settings for a supplementary card: the daily and per-transaction limits,
     * the top-up, agent top-up and P2P switches, and for each merchant category its id and two
     * limits. No card serial number is sent; the wallet id alone identifies the card.
     */
    fun configureSupplementCard(
        context: Context?,
        sslinkConfigureSupplementCardRequestModel: SSUpdateProfileModelVO,
        callback: ServiceCallback
    ) {
        super.setContext(context)
        val type = SSMobileWalletCoreEnumType.ServiceType.ServiceTypeConfigureSupCard
        val updateProfileModelDAO = UpdateProfileModelDAO()
        val userProfileDAO = UserProfileDAO()
        val profileSettingsDAO = ProfileSettingsDAO()
        val supplementCardDAO = WalletCardDAO()
        val supportedMerchantCategoryDAOs: MutableList<MerchantCategoryDAO> = ArrayList()
        val requestModel: SSUpdateProfileModelVO
        requestModel = sslinkConfigureSupplementCardRequestModel
        if (requestModel.userProfile!!.profileSettings != null) {
            profileSettingsDAO.maxDailyLimit = requestModel.userProfile!!
                .profileSettings!!.maxDailyLimit
            profileSettingsDAO.maxTxnLimit = requestModel.userProfile!!
                .profileSettings!!.maxTxnLimit
            profileSettingsDAO.isTopUpEnable = requestModel.userProfile!!
                .profileSettings!!.isTopUpEnable
            profileSettingsDAO.isAgentTopUpEnable = requestModel.userProfile!!
                .profileSettings!!.isAgentTopUpEnable
            profileSettingsDAO.isP2pEnable = requestModel.userProfile!!
                .profileSettings!!.isP2pEnable
        }
        // The category list is sent only when it has at least one entry. An empty or missing list
        // leaves the request's list unassigned rather than sending an empty one.
        if (requestModel.userProfile!!.profileSettings!!
                .supportedMerchantCategoryList != null &&
            !requestModel.userProfile!!
                .profileSettings!!.supportedMerchantCategoryList!!.isEmpty()
        ) {
            for (supportedMerchantCategory in requestModel.userProfile!!
                .profileSettings!!.supportedMerchantCategoryList!!) {
                val supportedMerchantCategoryDAO =
                    MerchantCategoryDAO()
                supportedMerchantCategoryDAO.merchantCategoryId =
                    supportedMerchantCategory.merchantCategoryId
                supportedMerchantCategoryDAO.maxDailyLimit =
                    supportedMerchantCategory.maxDailyLimit
                supportedMerchantCategoryDAO.maxTxnLimit =
                    supportedMerchantCategory.maxTxnLimit
                supportedMerchantCategoryDAOs.add(supportedMerchantCategoryDAO)
            }
            profileSettingsDAO.supportedMerchantCategoryList =
                supportedMerchantCategoryDAOs
        }
        profileSettingsDAO.walletId = requestModel.userProfile!!.profileSettings!!
            .walletId
        userProfileDAO.profileSettings = profileSettingsDAO
        updateProfileModelDAO.userProfile = userProfileDAO
        ServiceDispatcher.dispatchWithListener(context!!, type,
            updateProfileModelDAO,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    rawResponse: String?,
                    context: String?
                ): String? {
                    try {
                        return resolveMessage(
                            serviceType, rawResponse, context,
                            callback
                        )
                    } catch (ex: MerchantException) {
                        return null
                    }
                }
            }, object : ResponseCallback {
                // Converts the response into view objects and merges them into the holder list.
                // The cast requires the response to be an UpdateProfileModelDAO, with non-null
                // userProfile and profileSettings for the !! dereferences. Only
                // WalletPinException3 is caught, and it ends the handler without notifying the
                // callback.
                override fun onResult(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    responseObject: Any?
                ) {
                    try {
                        this@SupplementCardAndMerchantService.onResult(serviceType, responseObject)
                        val updateProfileModelDAO1 = responseObject as UpdateProfileModelDAO
                        val updateProfileModelVO = SSUpdateProfileModelVO()
                        val userProfileVo = SSUserProfileVO()
                        val profileSettingsVO = SSProfileSettingsVO()
                        // Holds the card part of the answer: it gets the response card's serial
                        // number and balance, or stays empty when the response has no card. It is
                        // always attached to profileSettingsVO below, so the later !! on its
                        // supplementCard cannot fail.
                        val supportedMerchantCategoryVO1 = SSWalletCardVO()
                        val supportedMerchantCategoryVOs: MutableList<SSMerchantCategoryVO> = ArrayList()
                        if (updateProfileModelDAO1.userProfile!!.profileSettings!!.supplementCard != null) {
                            supportedMerchantCategoryVO1.cardSerialNo = updateProfileModelDAO1.userProfile!!
                                .profileSettings!!.supplementCard!!.cardSerialNo
                            supportedMerchantCategoryVO1.cardBalance = updateProfileModelDAO1.userProfile!!
                                .profileSettings!!.supplementCard!!.cardBalance
                        }
                        // Unlike the request side, the answer's category list is always assigned:
                        // it is empty when the response has none. Category names come only from
                        // the response.
                        if (updateProfileModelDAO1.userProfile!!.profileSettings!!.supportedMerchantCategoryList != null &&
                            !updateProfileModelDAO1.userProfile!!.profileSettings!!.supportedMerchantCategoryList!!.isEmpty()
                        ) {
                            for (supportedMerchantCategory in updateProfileModelDAO1.userProfile!!
                                .profileSettings!!.supportedMerchantCategoryList!!) {
                                val supportedMerchantCategoryVO =
                                    SSMerchantCategoryVO()
                                supportedMerchantCategoryVO.merchantCategoryId =
                                    supportedMerchantCategory.merchantCategoryId
                                supportedMerchantCategoryVO.merchantCategoryName =
                                    supportedMerchantCategory.merchantCategoryName
                                supportedMerchantCategoryVO.maxTxnLimit =
                                    supportedMerchantCategory.maxTxnLimit
                                supportedMerchantCategoryVO.maxDailyLimit =
                                    supportedMerchantCategory.maxDailyLimit
                                supportedMerchantCategoryVOs.add(supportedMerchantCategoryVO)
                            }
                        }
                        if (updateProfileModelDAO1.userProfile!!.profileSettings != null) {
                            profileSettingsVO.maxDailyLimit = updateProfileModelDAO1.userProfile!!
                                .profileSettings!!.maxDailyLimit
                            profileSettingsVO.maxTxnLimit = updateProfileModelDAO1.userProfile!!
                                .profileSettings!!.maxTxnLimit
                            profileSettingsVO.isTopUpEnable = updateProfileModelDAO1.userProfile!!
                                .profileSettings!!.isTopUpEnable
                            profileSettingsVO.isAgentTopUpEnable =
                                updateProfileModelDAO1.userProfile!!
                                    .profileSettings!!.isAgentTopUpEnable
                            profileSettingsVO.isP2pEnable = updateProfileModelDAO1.userProfile!!
                                .profileSettings!!.isP2pEnable
                        }
                        profileSettingsVO.supportedMerchantCategoryList =
                            supportedMerchantCategoryVOs
                        profileSettingsVO.supplementCard = supportedMerchantCategoryVO1
                        profileSettingsVO.walletId =
                            updateProfileModelDAO1.userProfile!!.profileSettings!!.walletId
                        profileSettingsVO.fullName =
                            updateProfileModelDAO1.userProfile!!.profileSettings!!.fullName
                        userProfileVo.profileSettings = profileSettingsVO
                        // Rebuilds the holder list in order, replacing each profile whose wallet
                        // id matches the answer's ignoring case with the new view object. The
                        // cached profile's wallet id, full name, card balance, wallet account
                        // type, shared-balance flag and card status win over the answer's values,
                        // so only limits, switches and categories come from the response. Example:
                        // a cached balance of 50.00 stays 50.00 even if the response carries
                        // 40.00.
                        val profileListNew: MutableList<SSUserProfileVO> = ArrayList()
                        for (o in ArrayList<Any?>(
                            WalletSdkHolder.getInstance().userProfileList
                        )) {
                            val userProfileInArrayList = o as SSUserProfileVO
                            if (userProfileInArrayList.profileSettings!!.walletId
                                    .equals(userProfileVo.profileSettings!!.walletId, true)
                            ) {
                                userProfileVo.profileSettings!!.walletId =
                                    userProfileInArrayList.profileSettings!!
                                        .walletId
                                userProfileVo.profileSettings!!.fullName =
                                    userProfileInArrayList.fullName
                                userProfileVo.profileSettings!!.supplementCard!!
                                    .cardBalance =
                                    userProfileInArrayList.profileSettings!!
                                        .supplementCard!!
                                        .cardBalance
                                userProfileVo.profileSettings!!.walletAccountType =
                                    userProfileInArrayList.profileSettings!!
                                        .walletAccountType
                                userProfileVo.profileSettings!!.supplementCard!!
                                    .isSharedBalance =
                                    userProfileInArrayList.profileSettings!!
                                        .supplementCard!!
                                        .isSharedBalance
                                userProfileVo.profileSettings!!.supplementCard!!
                                    .cardStatusType =
                                    userProfileInArrayList.profileSettings!!
                                        .supplementCard!!
                                        .cardStatusType
                                profileListNew.add(userProfileVo)
                            } else {
                                profileListNew.add(userProfileInArrayList)
                            }
                        }
                        // The holder gets the rebuilt list first, and then SessionStore's pending
                        // profiles are updated from the raw response DAO. Only after both does the
                        // callback receive the merged view object, wrapped in an
                        // SSUpdateProfileModelVO.
                        WalletSdkHolder.getInstance().replaceUserProfileList(profileListNew)
                        updateCachedProfile(updateProfileModelDAO1.userProfile)
                        updateProfileModelVO.userProfile = userProfileVo
                        notifySuccess(serviceType, updateProfileModelVO, callback)
                    } catch (e: WalletPinException3) {
                        return
                    }
                }

                override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                    setError(
                        showErrorDialog(
                            serviceType,
                            error,
                            callback
                        )
                    )
                    getError()?.type
                    val errorType: SSErrorType = SSErrorType.SSErrorTypeBusiness
                    notifyFailure(serviceType, getError(), callback)
                }
            })
    }

        /**
         * Requests one page of sub-partner merchant categories; page size, page number and search
         * text are copied straight from the model. For any page after the first, for example
         * pagingNo 2, the handler is flagged as processing before dispatch. Page 1 leaves the flag
         * as it was.
         */
        fun getMerchantList(
            context: Context?,
            requestModel: SSMerchantModelVO,
            callback: ServiceCallback
        ) {
            super.setContext(context)
            val type = SSMobileWalletCoreEnumType.ServiceType.ServiceTypeGetSubPartnerMerchantList
            val merchantListModelDAO = MerchantListModelDAO()
            merchantListModelDAO.itemsPerPage = requestModel.itemsPerPage
            merchantListModelDAO.pagingNo = requestModel.pagingNo
            merchantListModelDAO.searchString = requestModel.searchText
            if (requestModel.pagingNo > 1) {
                super.setProcessing(true)
            }
            ServiceDispatcher.dispatchWithListener(context!!, type, merchantListModelDAO,object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    rawResponse: String?,
                    context: String?
                ): String? {
                    try {
                        return resolveMessage(
                            serviceType, rawResponse, context,
                            callback
                        )
                    } catch (ex: WalletAddressException) {
                        return null
                    }
                }
            }, object : ResponseCallback {
                // The reply keeps its paging fields and load-more flag, and each category is
                // copied with its id, name and both limits. When the reply has no categories, the
                // model's list is not assigned at all.
                override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, responseObject: Any?) {
                    this@SupplementCardAndMerchantService.onResult(serviceType, responseObject)
                    val merchantListModelDAO1 = responseObject as MerchantListModelDAO
                    val merchantModelVO = SSMerchantModelVO()
                    merchantModelVO.itemsPerPage = merchantListModelDAO1.itemsPerPage
                    merchantModelVO.pagingNo = merchantListModelDAO1.pagingNo
                    merchantModelVO.isLoadMoreAvailable = merchantListModelDAO1.isLoadMoreAvailable
                    val supportedMerchantCategoryVOList: MutableList<SSMerchantCategoryVO> = ArrayList()
                    if (merchantListModelDAO1.supportedMerchantCategoryList != null &&
                        !merchantListModelDAO1.supportedMerchantCategoryList!!.isEmpty()
                    ) {
                        for (supportedMerchantCategory in merchantListModelDAO1.supportedMerchantCategoryList!!) {
                            val supportedMerchantCategoryVO = SSMerchantCategoryVO()
                            supportedMerchantCategoryVO.merchantCategoryId =
                                supportedMerchantCategory.merchantCategoryId
                            supportedMerchantCategoryVO.merchantCategoryName =
                                supportedMerchantCategory.merchantCategoryName
                            supportedMerchantCategoryVO.maxTxnLimit =
                                supportedMerchantCategory.maxTxnLimit
                            supportedMerchantCategoryVO.maxDailyLimit =
                                supportedMerchantCategory.maxDailyLimit
                            supportedMerchantCategoryVOList.add(supportedMerchantCategoryVO)
                        }
                        merchantModelVO.supportedMerchantCategoryList =
                            supportedMerchantCategoryVOList
                    }
                    notifySuccess(serviceType, merchantModelVO, callback)
                }

                // As in the other requests, the value showErrorDialog returns is what
                // notifyFailure hands to the callback.
                override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                    setError(
                        showErrorDialog(
                            serviceType,
                            error,
                            callback
                        )
                    )
                    getError()?.type
                    val errorType: SSErrorType = SSErrorType.SSErrorTypeBusiness
                    notifyFailure(serviceType, getError(), callback)
                }
            })
        }

        /**
         * Maps merchant detail DAOs to view objects field by field (mid, business registration
         * name, shop logo, shop name), keeping their order. A null list gives null, and an empty
         * list gives an empty list. A WalletException2 during mapping gives null, dropping any
         * entries already converted.
         */
        private fun convertMerchantDetails(merchantDetailDAOList: List<MerchantDetailDAO>?): List<SSMerchantDetailVO>? {
            var merchantDetailVt: MutableList<SSMerchantDetailVO>? = null
            try {
                if (merchantDetailDAOList != null) {
                    merchantDetailVt = ArrayList()
                    for (d in merchantDetailDAOList) {
                        val merchantDetailVO = SSMerchantDetailVO()
                        merchantDetailVO.mid = d.mid
                        merchantDetailVO.businessRegName = d.businessRegName
                        merchantDetailVO.shopLogo = d.shopLogo
                        merchantDetailVO.shopName = d.shopName
                        merchantDetailVt.add(merchantDetailVO)
                    }
                }
            } catch (we: WalletException2) {
                return null
            }
            return merchantDetailVt
        }
    }
