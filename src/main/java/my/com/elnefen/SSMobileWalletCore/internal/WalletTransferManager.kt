package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import kotlin.jvm.JvmStatic
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ChannelType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionStatusType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransferRequestStatus
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransferRequestType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.service.dao.ProfileSettingsDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferEventDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferRequestDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSProfileSettingsVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletTransferDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletTransferEventDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletTransferRequestDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletTransferModelVO
import org.junit.Assert

class WalletTransferManager : BaseServiceHandler() {
    companion object {
        private var instance: WalletTransferManager? = null

        @JvmStatic fun sharedInstance(): WalletTransferManager? {
            return try {
                getInstance()
            } catch (ex: SdkRuntimeError04) {
                null
            }
        }

        @JvmStatic fun getInstance(): WalletTransferManager {
            if (instance == null) {
                synchronized(WalletTransferManager::class.java) {
                    if (instance == null) {
                        instance = WalletTransferManager()
                    }
                }
            }
            return instance!!
        }
    }

    init {
        // only one instance may be created
        Assert.assertTrue(StringDecoder.copyValueOf("", 39), instance == null)
    }

    fun requestP2P(context: Context?, walletTransferModelVO: SSWalletTransferModelVO, listener: ResultListener) {
        super.setContext(context)

        val serviceType = ServiceType.ServiceTypeRequestP2P

        // init dao object
        val walletTransferModelDAO = WalletTransferModelDAO()
        val walletCardDAO = WalletCardDAO()
        walletCardDAO.cardId = walletTransferModelVO.selectedWalletCard?.cardId

        walletTransferModelDAO.selectedWalletCard = walletCardDAO

        //p2p list
        walletTransferModelDAO.p2pList = walletTransferModelVO.p2pList?.map { walletTransferDetailVO ->
            val walletTransferDetailDAO = WalletTransferDetailDAO()

            walletTransferDetailDAO.channelTypeId = walletTransferDetailVO.channelType?.id ?: -1
            walletTransferDetailDAO.amount = walletTransferDetailVO.amount
            walletTransferDetailDAO.transferDesc = walletTransferDetailVO.transferDesc

            //userProfileModel
            val userProfileDAO = UserProfileDAO()
            val profileSettingsDAO = ProfileSettingsDAO()

            profileSettingsDAO.walletId = walletTransferDetailVO.userProfile?.profileSettings?.walletId

            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO

            if (StringFormatUtil.isEmptyString(walletTransferDetailVO.transferRequestDetail?.transferRequestId) == false) {
                val transferRequestDetailDAO = WalletTransferRequestDetailDAO()
                transferRequestDetailDAO.transferRequestId = walletTransferDetailVO.transferRequestDetail?.transferRequestId

                walletTransferDetailDAO.transferRequestDetail = transferRequestDetailDAO
            }

            walletTransferDetailDAO
        }?.toMutableList()

        walletTransferModelDAO.eventList = walletTransferModelVO.eventList?.map { walletTransferEventDetailVO ->
            val walletTransferEventDetailDAO = WalletTransferEventDetailDAO()
            walletTransferEventDetailDAO.eventName = walletTransferEventDetailVO.eventName
            walletTransferEventDetailDAO.eventAmount = walletTransferEventDetailVO.eventAmount

            walletTransferEventDetailDAO.p2pList = walletTransferEventDetailVO.p2pList?.map { walletTransferDetailVO ->
                val walletTransferDetailDAO = WalletTransferDetailDAO()
                walletTransferDetailDAO.channelTypeId = walletTransferDetailVO.channelType?.id ?: -1
                walletTransferDetailDAO.amount = walletTransferDetailVO.amount
                walletTransferDetailDAO.transferDesc = walletTransferDetailVO.transferDesc

                //userProfileModel
                val userProfileDAO = UserProfileDAO()
                val profileSettingsDAO = ProfileSettingsDAO()

                profileSettingsDAO.walletId = walletTransferDetailVO.userProfile?.profileSettings?.walletId
                userProfileDAO.profileSettings = profileSettingsDAO

                walletTransferDetailDAO.userProfile = userProfileDAO

                walletTransferDetailDAO
            }?.toMutableList()

            walletTransferEventDetailDAO
        }?.toMutableList()

        val serviceUrlResolver = object : ServiceUrlResolver {
            override fun resolveServiceUrl(
                code: ServiceType?,
                description: String?,
                tips: String?
            ): String? {
                var serviceUrl: String? = null

                try {
                    serviceUrl = resolveMessage(
                        code, description, tips, listener
                    )
                } catch (e: ValidationFlowException) {
                }

                return serviceUrl
            }
        }

        val responseCallback = object : ResponseCallback {
            override fun onResult(serviceType: ServiceType?, result: Any?) {
                this@WalletTransferManager.onResult(serviceType, result)

                val it: WalletTransferModelDAO = result as WalletTransferModelDAO

                val walletTransferModelVO = SSWalletTransferModelVO()
                walletTransferModelVO.p2pList = it.p2pList?.map {
                    val walletTransferDetailVO = SSWalletTransferDetailVO()
                    walletTransferDetailVO.channelType = ChannelType.fromId(it.channelTypeId)
                    walletTransferDetailVO.amount = it.amount
                    walletTransferDetailVO.transferDesc = it.transferDesc

                    //userProfileVO
                    val userProfileVO = SSUserProfileVO()
                    userProfileVO.mobileNo = it.userProfile?.mobileNo
                    userProfileVO.fullName = it.userProfile?.fullName

                    //ProfileSettingsVO
                    val profileSettingsVO = SSProfileSettingsVO()
                    profileSettingsVO.walletId = it.userProfile?.profileSettings?.walletId
                    userProfileVO.profileSettings = profileSettingsVO

                    walletTransferDetailVO.userProfile = userProfileVO

                    //transferRequestDetailVO
                    it.transferRequestDetail?.let {
                        val walletTransferRequestDetailVO = SSWalletTransferRequestDetailVO()
                        walletTransferRequestDetailVO.transferRequestId = it.transferRequestId
                        walletTransferRequestDetailVO.transferRequestStatus = TransferRequestStatus.fromId(it.transferRequestStatusId)

                        walletTransferDetailVO.transferRequestDetail = walletTransferRequestDetailVO
                    }

                    walletTransferDetailVO
                }?.toMutableList()

                walletTransferModelVO.eventList = it.eventList?.map {
                    val walletTransferEventDetailVO = SSWalletTransferEventDetailVO()
                    walletTransferEventDetailVO.eventId = it.eventId
                    walletTransferEventDetailVO.eventName = it.eventName
                    walletTransferEventDetailVO.eventAmount = it.eventAmount

                    walletTransferEventDetailVO.p2pList = it.p2pList?.map {
                        val walletTransferDetailVO = SSWalletTransferDetailVO()
                        walletTransferDetailVO.channelType = ChannelType.fromId(it.channelTypeId)
                        walletTransferDetailVO.amount = it.amount
                        walletTransferDetailVO.transferDesc = it.transferDesc

                        //userProfileVO
                        val userProfileVO = SSUserProfileVO()
                        userProfileVO.mobileNo = it.userProfile?.mobileNo
                        userProfileVO.fullName = it.userProfile?.fullName

                        //ProfileSettingsVO
                        val profileSettingsVO = SSProfileSettingsVO()
                        profileSettingsVO.walletId = it.userProfile?.profileSettings?.walletId
                        userProfileVO.profileSettings = profileSettingsVO

                        walletTransferDetailVO.userProfile = userProfileVO

                        //transferRequestDetailVO
                        it.transferRequestDetail?.let {
                            val walletTransferRequestDetailVO = SSWalletTransferRequestDetailVO()
                            walletTransferRequestDetailVO.transferRequestId = it.transferRequestId
                            walletTransferRequestDetailVO.transferRequestStatus = TransferRequestStatus.fromId(it.transferRequestStatusId)
                            walletTransferRequestDetailVO.transferRequestType = TransferRequestType.fromId(it.transferRequestTypeId)
                            walletTransferRequestDetailVO.transferRequestDateTime = it.transferRequestDateTime

                            walletTransferDetailVO.transferRequestDetail = walletTransferRequestDetailVO
                        }

                        walletTransferDetailVO
                    }?.toMutableList()

                    walletTransferEventDetailVO
                }?.toMutableList()

                notifySuccess(serviceType, walletTransferModelVO, listener)
            }

            override fun onError(serviceType: ServiceType, error: SSError) {
                this@WalletTransferManager.error = showErrorDialog(serviceType, error, listener)

                when (this@WalletTransferManager.error?.type) {
                    SSErrorType.SSErrorTypeBusiness -> {}
                    else -> { }
                }

                notifyFailure(serviceType, this@WalletTransferManager.error, listener)
            }
        }

        if (context != null) {
            ServiceDispatcher.dispatchWithListener(context, serviceType, walletTransferModelDAO, serviceUrlResolver, responseCallback)
        }
    }

    fun verifyP2P(context: Context?, walletTransferModelVO: SSWalletTransferModelVO, listener: ResultListener) {
        super.setContext(context)

        val serviceType = ServiceType.ServiceTypeVerifyP2P

        // init dao object

        val walletTransferModelDAO = WalletTransferModelDAO()
        walletTransferModelDAO.p2pList = walletTransferModelVO.p2pList?.map {
            val walletTransferDetailDAO = WalletTransferDetailDAO( )

            //userProfileModel
            val userProfileDAO = UserProfileDAO()
            userProfileDAO.mobileNo = it.userProfile?.mobileNo

            walletTransferDetailDAO.userProfile = userProfileDAO

            return@map walletTransferDetailDAO
        }?.toMutableList()

        if( CommonInfoUtil.isReady()) {
            if ((walletTransferModelDAO.p2pList != null)) walletTransferModelDAO.totalP2PCount = walletTransferModelVO.totalP2PCount
        }

        val serviceUrlResolver = object : ServiceUrlResolver {
            override fun resolveServiceUrl(
                code: ServiceType?,
                description: String?,
                tips: String?
            ): String? {
                var serviceUrl: String? = null

                try {
                    serviceUrl = resolveMessage(
                        code, description, tips, listener
                    )
                } catch (e: VerifyFlowException) {
                }

                return serviceUrl
            }
        }

        val responseCallback = object : ResponseCallback {
            override fun onResult(serviceType: ServiceType?, result: Any?) {
                this@WalletTransferManager.onResult(serviceType, result)

                val it: WalletTransferModelDAO = result as WalletTransferModelDAO

                val walletTransferModelVO = SSWalletTransferModelVO()

                if (CommonInfoUtil.isReady()) {
                    walletTransferModelVO.totalP2PCount = it.totalP2PCount
                    walletTransferModelVO.totalVerifiedP2PCount = it.totalVerifiedP2PCount
                }
                walletTransferModelVO.p2pList = it.p2pList?.map {
                    val walletTransferDetailVO = SSWalletTransferDetailVO()
                    //userProfileVO
                    val userProfileVO = SSUserProfileVO()
                    userProfileVO.mobileNo = it.userProfile?.mobileNo
                    userProfileVO.fullName = it.userProfile?.fullName

                    //ProfileSettingsVO
                    val profileSettingsVO = SSProfileSettingsVO()
                    profileSettingsVO.walletId = it.userProfile?.profileSettings?.walletId
                    userProfileVO.profileSettings = profileSettingsVO

                    walletTransferDetailVO.userProfile = userProfileVO
                    walletTransferDetailVO
                }?.toMutableList()
                walletTransferModelVO.unverifiedP2pList = it.unverifiedP2pList?.map {
                    val walletTransferDetailVO = SSWalletTransferDetailVO()
                    //userProfileVO
                    val userProfileVO = SSUserProfileVO()
                    userProfileVO.mobileNo = it.userProfile?.mobileNo

                    walletTransferDetailVO.userProfile = userProfileVO

                    walletTransferDetailVO
                }?.toMutableList()

                notifySuccess(serviceType, walletTransferModelVO, listener)
            }

            override fun onError(serviceType: ServiceType, error: SSError) {
                this@WalletTransferManager.error = showErrorDialog(serviceType, error, listener)

                when (this@WalletTransferManager.error?.type) {
                    SSErrorType.SSErrorTypeBusiness -> {}
                    else -> { }
                }

                notifyFailure(serviceType, this@WalletTransferManager.error, listener)
            }
        }

        if (context != null) {
            ServiceDispatcher.dispatchWithListener(context, serviceType, walletTransferModelDAO, serviceUrlResolver, responseCallback)
        }
    }

    fun transferP2P(context: Context?, walletTransferModelVO: SSWalletTransferModelVO, listener: ResultListener) {
        super.setContext(context)

        val serviceType = ServiceType.ServiceTypeTransferP2P

        // init dao object
        val walletTransferModelDAO = WalletTransferModelDAO()
        val walletCardDAO = WalletCardDAO()
        walletCardDAO.cardId = walletTransferModelVO.selectedWalletCard?.cardId

        walletTransferModelDAO.selectedWalletCard = walletCardDAO

        //p2p list
        walletTransferModelDAO.p2pList = walletTransferModelVO.p2pList?.map { p2P ->
            val walletTransferDetailDAO = WalletTransferDetailDAO()

            walletTransferDetailDAO.channelTypeId = p2P?.channelType?.id ?: -1
            walletTransferDetailDAO.amount = p2P.amount
            walletTransferDetailDAO.transferDesc = p2P.transferDesc

            //userProfileModel
            val userProfileDAO = UserProfileDAO()
            val profileSettingsDAO = ProfileSettingsDAO()

            profileSettingsDAO.walletId = p2P.userProfile?.profileSettings?.walletId
            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO

            //transfer request id
            if (p2P.transferRequestDetail != null) {
                val transferRequestDetailDAO = WalletTransferRequestDetailDAO()
                transferRequestDetailDAO.transferRequestId = p2P?.transferRequestDetail?.transferRequestId
                transferRequestDetailDAO.transferRequestStatusId = p2P.transferRequestDetail?.transferRequestStatus?.id ?: -1
                transferRequestDetailDAO.transferRequestReason = p2P.transferRequestDetail?.transferRequestReason

                walletTransferDetailDAO.transferRequestDetail = transferRequestDetailDAO
            }

            walletTransferDetailDAO
        }?.toMutableList()

        val serviceUrlResolver = object : ServiceUrlResolver {
            override fun resolveServiceUrl(
                code: ServiceType?,
                description: String?,
                tips: String?
            ): String? {
                var serviceUrl: String? = null

                try {
                    serviceUrl = resolveMessage(
                        code, description, tips, listener
                    )
                } catch (e: TransferFlowException) {
                }

                return serviceUrl
            }
        }

        val responseCallback = object : ResponseCallback {
            override fun onResult(serviceType: ServiceType?, result: Any?) {
                this@WalletTransferManager.onResult(serviceType, result)

                val it: WalletTransferModelDAO = result as WalletTransferModelDAO

                val walletTransferModelVO = SSWalletTransferModelVO()

                val walletCardVO = SSWalletCardVO()
                walletCardVO.cardId = it.selectedWalletCard?.cardId
                walletCardVO.cardBalance = it.selectedWalletCard?.cardBalance
                walletCardVO.frozenBalance = it.selectedWalletCard?.frozenBalance
                walletTransferModelVO.selectedWalletCard = walletCardVO

                walletTransferModelVO.p2pList = it.p2pList?.map {
                    val walletTransferDetailVO = SSWalletTransferDetailVO()
                    walletTransferDetailVO.amount = it.amount
                    walletTransferDetailVO.channelType = ChannelType.fromId(it.channelTypeId)
                    walletTransferDetailVO.transferDesc = it.transferDesc

                    val userProfileVO = SSUserProfileVO()
                    userProfileVO.mobileNo = it.userProfile?.mobileNo
                    userProfileVO.fullName = it.userProfile?.fullName

                    val profileSettingVO = SSProfileSettingsVO()
                    profileSettingVO.walletId = it.userProfile?.profileSettings?.walletId

                    if(it.userProfile?.profileSettings?.supplementCard != null) {
                        if (StringFormatUtil.isEmptyString(it.userProfile?.profileSettings?.supplementCard?.cardSerialNo) == false) {
                            val supplementCardVO = SSWalletCardVO()
                            supplementCardVO.cardSerialNo = it.userProfile?.profileSettings?.supplementCard?.cardSerialNo
                            profileSettingVO.supplementCard = supplementCardVO
                        }
                    }

                    userProfileVO.profileSettings = profileSettingVO
                    walletTransferDetailVO.userProfile = userProfileVO

                    val walletTransferRequestDetailVO = SSWalletTransferRequestDetailVO()
                    walletTransferRequestDetailVO.transferRequestId = it.transferRequestDetail?.transferRequestId
                    walletTransferRequestDetailVO.transferRequestStatus = it.transferRequestDetail?.transferRequestStatusId?.let { TransferRequestStatus.fromId(it) }
                    walletTransferRequestDetailVO.transferRequestReason = it.transferRequestDetail?.transferRequestReason

                    walletTransferDetailVO.transferRequestDetail = walletTransferRequestDetailVO

                    val statusVO = SSStatusVO()
                    it.status?.let { status ->
                        statusVO.message = status.message
                        statusVO.code = status.code
                        val statusCode = TransactionStatusType.fromCode(statusVO.code)

                        //update available balance
                        if (statusCode == TransactionStatusType.TransactionStatusTypeApproved) {
                            // update selectedWalletCard
                            val walletSdkHolder = WalletSdkHolder.getInstance()
                            walletSdkHolder.updateWalletCardBalance(walletTransferModelVO.selectedWalletCard)

                            val sdkLogger = SdkRuntime.getLogger()
                            if (sdkLogger?.isDebugEnabled() == true) {
                                var cardBalance: String? = null
                                val sessionWallet =
                                    walletTransferModelVO.selectedWalletCard?.cardId?.let {
                                        walletSdkHolder.findWalletCardById(
                                            it
                                        )
                                    }
                                if (walletTransferModelVO.selectedWalletCard != null
                                    && walletTransferModelVO.selectedWalletCard?.cardId != null
                                    && sessionWallet != null
                                ) {
                                    cardBalance = sessionWallet.cardBalance
                                }

                                SdkRuntime.getLogger()?.debug("$cardBalance")
                            }

                            //update supplementary card available balance
                            if (it.userProfile?.profileSettings?.supplementCard != null && StringFormatUtil.isEmptyString(
                                    it.userProfile?.profileSettings?.supplementCard?.cardSerialNo
                                ) == false
                            ) {
                                if (walletSdkHolder.getUserProfileList() != null) {
                                    //update cached user profile list
                                    var userProfileList = walletSdkHolder.getUserProfileList()
                                    if (userProfileList != null) {
                                        userProfileList.forEach { sessionUserProfile ->
                                            if (sessionUserProfile.profileSettings?.walletId.equals(
                                                    it.userProfile?.profileSettings?.walletId,
                                                    true
                                                )
                                            ) {
                                                val newCardBalance =
                                                    (sessionUserProfile.profileSettings?.supplementCard?.cardBalance?.toLong()
                                                        ?: 0L) + (it.amount?.toLong() ?: 0L)
                                                sessionUserProfile.profileSettings?.supplementCard?.cardBalance =
                                                    newCardBalance.toString()
                                                updateCardBalanceByWalletId(
                                                    it.userProfile?.profileSettings?.walletId,
                                                    newCardBalance.toString()
                                                )
                                            }
                                        }
                                    }
                                    walletSdkHolder.setUserProfileList(userProfileList)
                                }
                            }
                        }
                    }

                    walletTransferDetailVO.status = statusVO
                    if (it.transactionId != null) {
                        walletTransferDetailVO.transactionId = it.transactionId
                    }

                    walletTransferDetailVO
                }?.toMutableList()

                //save last transaction user to session store
                this@WalletTransferManager.touchRecentUser(it.p2pList?.get(0)?.userProfile)
                notifySuccess(serviceType, walletTransferModelVO, listener)
            }

            override fun onError(serviceType: ServiceType, error: SSError) {
                this@WalletTransferManager.error = showErrorDialog(serviceType, error, listener)

                when (this@WalletTransferManager.error?.type) {
                    SSErrorType.SSErrorTypeBusiness -> {}
                    else -> { }
                }

                notifyFailure(serviceType, this@WalletTransferManager.error, listener)
            }
        }

        if (context != null) {
            ServiceDispatcher.dispatchWithListener(context, serviceType, walletTransferModelDAO, serviceUrlResolver, responseCallback)
        }
    }

    fun fetchRequestHistory(context: Context?, walletTransferModelVO: SSWalletTransferModelVO, listener: ResultListener) {
        try {
        super.setContext(context)

        val serviceType = ServiceType.ServiceTypeRequestHistory

        // init dao object

        val walletTransferModelDAO = WalletTransferModelDAO()

        val walletCardDAO = WalletCardDAO()
        walletCardDAO.cardId = walletTransferModelVO.selectedWalletCard?.cardId
        walletTransferModelDAO.selectedWalletCard = walletCardDAO

        walletTransferModelDAO.transferRequestTypeId = walletTransferModelVO.transferRequestType?.id
        walletTransferModelDAO.itemsPerPage = walletTransferModelVO.itemsPerPage
        walletTransferModelDAO.pagingNo = walletTransferModelVO.pagingNo

        val serviceUrlResolver = object : ServiceUrlResolver {
            override fun resolveServiceUrl(
                code: ServiceType?,
                description: String?,
                tips: String?
            ): String? {
                var serviceUrl: String? = null

                try {
                    serviceUrl = resolveMessage(
                        code, description, tips, listener
                    )
                } catch (e: SdkRuntimeError24) {
                }

                return serviceUrl
            }
        }

        val responseCallback = object : ResponseCallback {
            override fun onResult(serviceType: ServiceType?, result: Any?) {
                this@WalletTransferManager.onResult(serviceType, result)

                val it: WalletTransferModelDAO = result as WalletTransferModelDAO

                val walletTransferModelVO = SSWalletTransferModelVO()
                walletTransferModelVO.itemsPerPage = it.itemsPerPage
                walletTransferModelVO.pagingNo = it.pagingNo
                walletTransferModelVO.isLoadMoreAvailable = it.isLoadMoreAvailable == true

                walletTransferModelVO.p2pList = it.p2pList?.map {
                    val walletTransferDetailVO = SSWalletTransferDetailVO()
                    walletTransferDetailVO.channelType = ChannelType.fromId(it.channelTypeId)
                    walletTransferDetailVO.amount = it.amount
                    walletTransferDetailVO.transferDesc = it.transferDesc

                    val userProfileVO = SSUserProfileVO()
                    userProfileVO.mobileNo = it.userProfile?.mobileNo
                    userProfileVO.fullName = it.userProfile?.fullName

                    val profileSettingsVO = SSProfileSettingsVO()
                    profileSettingsVO.walletId = it.userProfile?.profileSettings?.walletId
                    userProfileVO.profileSettings = profileSettingsVO

                    walletTransferDetailVO.userProfile = userProfileVO

                    val transferRequestDetailVO = SSWalletTransferRequestDetailVO()
                    transferRequestDetailVO.transferRequestId = it.transferRequestDetail?.transferRequestId
                    transferRequestDetailVO.transferRequestStatus = it.transferRequestDetail?.transferRequestStatusId?.let { TransferRequestStatus.fromId(it) }
                    transferRequestDetailVO.transferRequestType = it.transferRequestDetail?.transferRequestTypeId?.let { TransferRequestType.fromId(it) }
                    transferRequestDetailVO.transferRequestDateTime = it.transferRequestDetail?.transferRequestDateTime
                    transferRequestDetailVO.transferRequestReason = it.transferRequestDetail?.transferRequestReason

                    walletTransferDetailVO.transferRequestDetail = transferRequestDetailVO

                    walletTransferDetailVO
                }?.toMutableList()

                walletTransferModelVO.eventList = it.eventList?.map {
                    val walletTransferEventDetailVO = SSWalletTransferEventDetailVO()
                    walletTransferEventDetailVO.eventId = it.eventId
                    walletTransferEventDetailVO.eventName = it.eventName
                    walletTransferEventDetailVO.eventAmount = it.eventAmount

                    walletTransferEventDetailVO.p2pList = it.p2pList?.map {
                        val walletTransferDetailVO = SSWalletTransferDetailVO()
                        walletTransferDetailVO.channelType = ChannelType.fromId(it.channelTypeId)
                        walletTransferDetailVO.amount = it.amount
                        walletTransferDetailVO.transferDesc = it.transferDesc

                        //userProfileVO
                        val userProfileVO = SSUserProfileVO()
                        userProfileVO.mobileNo = it.userProfile?.mobileNo
                        userProfileVO.fullName = it.userProfile?.fullName

                        val profileSettingsVO = SSProfileSettingsVO()
                        profileSettingsVO.walletId = it.userProfile?.profileSettings?.walletId
                        userProfileVO.profileSettings = profileSettingsVO

                        walletTransferDetailVO.userProfile = userProfileVO

                        //transferRequestDetailVO
                        val transferRequestDetailVO = SSWalletTransferRequestDetailVO()
                        transferRequestDetailVO.transferRequestId = it.transferRequestDetail?.transferRequestId
                        transferRequestDetailVO.transferRequestStatus = it.transferRequestDetail?.transferRequestStatusId?.let { TransferRequestStatus.fromId(it) }
                        transferRequestDetailVO.transferRequestType = it.transferRequestDetail?.transferRequestTypeId?.let { TransferRequestType.fromId(it) }
                        transferRequestDetailVO.transferRequestDateTime = it.transferRequestDetail?.transferRequestDateTime
                        transferRequestDetailVO.transferRequestReason = it.transferRequestDetail?.transferRequestReason

                        walletTransferDetailVO.transferRequestDetail = transferRequestDetailVO

                        walletTransferDetailVO
                    }?.toMutableList()

                    walletTransferEventDetailVO
                }?.toMutableList()

                if (CommonInfoUtil.isReady().not()) {
                    walletTransferModelVO.pendingRequestFromCount = it.pendingRequestFromCount
                }

                notifySuccess(serviceType, walletTransferModelVO, listener)
            }

            override fun onError(serviceType: ServiceType, error: SSError) {
                try {
                    this@WalletTransferManager.error = showErrorDialog(serviceType, error, listener)

                    when (this@WalletTransferManager.error?.type) {
                        SSErrorType.SSErrorTypeBusiness -> {}
                        else -> { }
                    }

                    notifyFailure(serviceType, this@WalletTransferManager.error, listener)
                } catch (e: SdkRuntimeError43) {
                }
            }
        }

        if (context != null) {
            ServiceDispatcher.dispatchWithListener(context, serviceType, walletTransferModelDAO, serviceUrlResolver, responseCallback)
        }
        } catch (e: SdkRuntimeError04) {}
    }

    fun fetchRequestHistoryDetail(context: Context?, walletTransferModelVO: SSWalletTransferModelVO, listener: ResultListener) {
        super.setContext(context)

        val serviceType = ServiceType.ServiceTypeRequestHistoryDetail

        // init dao object

        val walletTransferModelDAO = WalletTransferModelDAO()

        if (walletTransferModelVO.p2pDetail != null) {

            val walletTransferDetailDAO = WalletTransferDetailDAO()

            val walletTransferRequestDetailDAO = WalletTransferRequestDetailDAO()
            walletTransferRequestDetailDAO.transferRequestId = walletTransferModelVO.p2pDetail?.transferRequestDetail?.transferRequestId

            walletTransferDetailDAO.transferRequestDetail = walletTransferRequestDetailDAO

            walletTransferModelDAO.p2pDetail = walletTransferDetailDAO
        }
        else if (walletTransferModelVO.eventDetail != null) {

            val walletTransferEventDetailDAO = WalletTransferEventDetailDAO()
            walletTransferEventDetailDAO.eventId = walletTransferModelVO.eventDetail?.eventId

            walletTransferModelDAO.eventDetail = walletTransferEventDetailDAO
        }

        val serviceUrlResolver = object : ServiceUrlResolver {
            override fun resolveServiceUrl(
                code: ServiceType?,
                description: String?,
                tips: String?
            ): String? {
                var serviceUrl: String? = null

                try {
                    serviceUrl = resolveMessage(
                        code, description, tips, listener
                    )
                } catch (e: LicenseFlowException) {
                }

                return serviceUrl
            }
        }

        val responseCallback = object : ResponseCallback {
            override fun onResult(serviceType: ServiceType?, result: Any?) {
                try {
                    this@WalletTransferManager.onResult(serviceType, result)

                    val it: WalletTransferModelDAO = result as WalletTransferModelDAO

                    val walletTransferModelVO = SSWalletTransferModelVO()

                    if (it.p2pDetail != null) {
                        val walletTransferDetailVO = SSWalletTransferDetailVO()
                        walletTransferDetailVO.channelType =
                            it.p2pDetail?.channelTypeId?.let { ChannelType.fromId(it) }
                        walletTransferDetailVO.amount = it.p2pDetail?.amount
                        walletTransferDetailVO.transferDesc = it.p2pDetail?.transferDesc

                        it.p2pDetail?.userProfile?.let {
                            val userProfileVO = SSUserProfileVO()
                            userProfileVO.mobileNo = it.mobileNo
                            userProfileVO.fullName = it.fullName

                            val profileSettingsVO = SSProfileSettingsVO()
                            profileSettingsVO.walletId = it.profileSettings?.walletId
                            userProfileVO.profileSettings = profileSettingsVO

                            walletTransferDetailVO.userProfile = userProfileVO
                        }

                        it.p2pDetail?.transferRequestDetail?.let {
                            val transferRequestDetailVO = SSWalletTransferRequestDetailVO()
                            transferRequestDetailVO.transferRequestReason = it.transferRequestReason
                            transferRequestDetailVO.transferRequestId = it.transferRequestId
                            transferRequestDetailVO.transferRequestStatus = TransferRequestStatus.fromId(it.transferRequestStatusId)
                            transferRequestDetailVO.transferRequestType = TransferRequestType.fromId(it.transferRequestTypeId)
                            transferRequestDetailVO.transferRequestDateTime = it.transferRequestDateTime

                            walletTransferDetailVO.transferRequestDetail = transferRequestDetailVO
                        }

                        walletTransferModelVO.p2pDetail = walletTransferDetailVO
                    } else if (it.eventDetail != null) {
                        val walletTransferEventDetailVO = SSWalletTransferEventDetailVO()
                        walletTransferEventDetailVO.eventId = it.eventDetail?.eventId
                        walletTransferEventDetailVO.eventName = it.eventDetail?.eventName
                        walletTransferEventDetailVO.eventAmount = it.eventDetail?.eventAmount
                        walletTransferEventDetailVO.p2pList = it.eventDetail?.p2pList?.map {
                            val walletTransferDetailVO = SSWalletTransferDetailVO()
                            walletTransferDetailVO.channelType = ChannelType.fromId(it.channelTypeId)
                            walletTransferDetailVO.amount = it.amount
                            walletTransferDetailVO.transferDesc = it.transferDesc

                            it.userProfile?.let {
                                val userProfileVO = SSUserProfileVO()
                                userProfileVO.mobileNo = it.mobileNo
                                userProfileVO.fullName = it.fullName

                                it.profileSettings?.let {
                                    val profileSettingsVO = SSProfileSettingsVO()
                                    profileSettingsVO.walletId = it.walletId
                                    userProfileVO.profileSettings = profileSettingsVO
                                }

                                walletTransferDetailVO.userProfile = userProfileVO
                            }

                            it.transferRequestDetail?.let {
                                val transferRequestDetailVO = SSWalletTransferRequestDetailVO()
                                transferRequestDetailVO.transferRequestReason = it.transferRequestReason
                                transferRequestDetailVO.transferRequestId = it.transferRequestId
                                transferRequestDetailVO.transferRequestStatus = TransferRequestStatus.fromId(it.transferRequestStatusId)
                                transferRequestDetailVO.transferRequestType = TransferRequestType.fromId(it.transferRequestTypeId)
                                transferRequestDetailVO.transferRequestDateTime = it.transferRequestDateTime

                                walletTransferDetailVO.transferRequestDetail = transferRequestDetailVO
                            }

                            walletTransferDetailVO
                        }?.toMutableList()

                        //eventdetail model
                        walletTransferModelVO.eventDetail = walletTransferEventDetailVO

                    }

                    notifySuccess(serviceType, walletTransferModelVO, listener)
                } catch (e: DetailMappingException) {
                }
            }

            override fun onError(serviceType: ServiceType, error: SSError) {
                this@WalletTransferManager.error = showErrorDialog(serviceType, error, listener)

                when (this@WalletTransferManager.error?.type) {
                    SSErrorType.SSErrorTypeBusiness -> {}
                    else -> { }
                }

                notifyFailure(serviceType, this@WalletTransferManager.error, listener)
            }
        }

        if (context != null) {
            ServiceDispatcher.dispatchWithListener(context, serviceType, walletTransferModelDAO, serviceUrlResolver, responseCallback)
        }
    }

    // copy recent transaction date time from the session user list into the refreshed user profile list
    fun updateRecentTransactions(userProfileList : MutableList<UserProfileDAO>) {
        try {
            val sessionStore = SessionStore.getInstance()
            val sessionUserList = sessionStore.getRecentUserList()

            if (!sessionUserList.isNullOrEmpty()) {
                sessionUserList.forEach { sessionUser ->
                    //user has initiated transaction before, update latest transaction date to refreshed list
                    if (sessionUser.recentTransactionDateTime != null) {
                        val refreshedUser = userProfileList.firstOrNull { it.mobileNo == sessionUser.mobileNo  }
                        refreshedUser?.recentTransactionDateTime = sessionUser.recentTransactionDateTime
                    }
                }
            }

            sessionStore.setRecentUserList(userProfileList)
        } catch (e: SSError) {
        }
    }

    // update transaction user timestamp for recent user feature
    fun touchRecentUser(transferDetail: UserProfileDAO?) {
        try {
            val sessionStore = SessionStore.getInstance()
            val userProfileList = sessionStore.getRecentUserList()

            var recentUserdDAOList: MutableList<UserProfileDAO>

            if (!userProfileList.isNullOrEmpty()) {
                val recentUser = userProfileList.firstOrNull { it?.mobileNo == transferDetail?.mobileNo  }

                if (recentUser == null) {
                    //first time recent transaction for this user, add to list
                    transferDetail?.recentTransactionDateTime = System.currentTimeMillis().toString()
                    userProfileList.add(transferDetail!!)
                } else {
                    //user has initiated transaction before, update latest transaction time
                    recentUser.recentTransactionDateTime = System.currentTimeMillis().toString()
                }

                recentUserdDAOList = userProfileList
            } else {
                transferDetail?.recentTransactionDateTime = System.currentTimeMillis().toString()
                recentUserdDAOList = mutableListOf(transferDetail!!)
            }

            sessionStore.setRecentUserList(recentUserdDAOList)
        } catch (e: SSError) {
        }
    }

    fun markRecentTransaction(transferDetail: UserProfileDAO?) {
        try {
            val sessionStore = SessionStore.getInstance()
            val userProfileList = sessionStore.getRecentUserList()

            var recentUserdDAOList: MutableList<UserProfileDAO>

            if (!userProfileList.isNullOrEmpty()) {
                val sessionUser = userProfileList.firstOrNull { it.mobileNo == transferDetail?.mobileNo  }

                //user has initiated transaction before, update latest transaction date
                sessionUser?.recentTransactionDateTime = System.currentTimeMillis().toString()
                recentUserdDAOList = userProfileList
            } else {
                recentUserdDAOList = mutableListOf()
                transferDetail?.let {
                    it.recentTransactionDateTime = System.currentTimeMillis().toString()
                    recentUserdDAOList.add(it)
                }
            }

            sessionStore.setRecentUserList(recentUserdDAOList)
        } catch (e: SSError) {
        }
    }

    // update supplementary card available balance in the pending user profile list on successful transaction
    fun updateCardBalanceByWalletId(walletId : String?, cardBalance : String?) {
        try {
            val sessionStore = SessionStore.getInstance()
            val pendingUserProfile : MutableList<UserProfileDAO>? = if (sessionStore.getPendingUserProfileList() != null) {
                sessionStore.getPendingUserProfileList()
            } else {
                mutableListOf()
            }

            // only the first profile with a matching wallet id is updated
            pendingUserProfile?.firstOrNull { it.profileSettings?.walletId.equals(walletId, true) }
                ?.profileSettings?.supplementCard?.cardBalance = cardBalance

            sessionStore.setPendingUserProfileList(pendingUserProfile?.toMutableList())
        } catch (e: SSError) {
        }
    }
}
