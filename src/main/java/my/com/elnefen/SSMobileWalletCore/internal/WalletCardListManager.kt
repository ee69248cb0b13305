/*
 * Keeps the session's wallet cards, favourites and profile data in step with the server, and turns
 * server DAOs into SDK view objects. Each public fetch builds a request DAO from the caller's VO
 * and calls setContext. When a context is given, it dispatches the DAO through ServiceDispatcher
 * with a URL resolver that defers to resolveMessage and a ResponseCallback. On success, the
 * card-list flow writes to SessionStore first, then builds its VO from SessionStore and mirrors it
 * into WalletSdkHolder before notifySuccess; the other flows map the response straight into a VO.
 * Errors pass through showErrorDialog and setError to notifyFailure.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ChannelType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.EKYCValidityStatus
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionStatusType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransferInputType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransferRequestStatus
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransferRequestType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletHomeSummaryModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBillPaymentDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSCashbackDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSParameterVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSProfileSettingsVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSRefundDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSpendingDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSpendingPassthroughDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTopUpDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTransactionCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTransactionVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTransferDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletTransferDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletTransferRequestDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWithdrawalDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletHomeSummaryModelVO
import org.junit.Assert

class WalletCardListManager : BaseServiceHandler() {
    init {
        // Fails with an AssertionError if the shared instance is already set; a direct
        // construction before getInstance is first called passes, but that object does not become
        // the shared instance.
        Assert.assertTrue(StringDecoder.copyValueOf("", 98), getInstanceOrNull() == null)
    }

    /**
     * Requests the card list and reconciles the session with the reply, then hands the listener an
     * SSWalletCardModelVO through notifySuccess.
     */
    fun fetchWalletCards(
        context: Context?,
        walletCardModelVO: SSWalletCardModelVO,
        isProcessingEnable: Boolean,
        listener: ResultListener,
    ) {
        // A null context still goes to setContext, but then nothing is dispatched below and the
        // listener is never called.
        this.setContext(context)

        val walletCardModelDAO = WalletCardModelDAO()
        // isRefreshAll decides, on the response side, between replacing the session lists and
        // merging into them.
        walletCardModelDAO.isRefreshAll = walletCardModelVO.isRefreshAll

        // The ids are copied into a fresh list only when the caller gave a list; otherwise the DAO
        // keeps its own default.
        walletCardModelVO.selectedWalletCardIdList?.let { ids ->
            walletCardModelDAO.selectedWalletCardIdList = mutableListOf()
            ids.forEach { walletCardModelDAO.selectedWalletCardIdList?.add(it) }
        }

        try {
            // Decides unblockWebCdcvm. It stays at the DAO default unless wallet e-commerce is
            // enabled. Then it is false, or equals the SMS OTP flag when biometrics are enabled.
            // For example, e-commerce on, biometrics on and SMS OTP on gives true; biometrics off
            // gives false.
            SessionStore.getInstance().getWalletConfig()?.partnerTrxFeatureConfig?.takeIf {
                it.isWalletEcommerceEnabled
            }?.let {
                walletCardModelDAO.unblockWebCdcvm = false
                SessionStore.getInstance().let { session ->
                    if (session.isBiometricEnabled()) {
                        walletCardModelDAO.unblockWebCdcvm = session.isSmsOtpEnabled()
                    }
                }
            }
        } catch (e: SSError) {
        }

        // Set from the caller's flag before dispatch; fetchWalletCardsSilently passes false.
        setProcessing(isProcessingEnable)
        context?.let { ctx ->
            ServiceDispatcher.dispatchWithListener(
                ctx,
                ServiceType.ServiceTypeUpdateWalletCardList,
                walletCardModelDAO,
                object : ServiceUrlResolver {
                    override fun resolveServiceUrl(
                        serviceType: ServiceType?,
                        urlHost: String?,
                        urlGateway: String?,
                    ): String? {
                        return try {
                            // A SdkRuntimeException25 from resolveMessage yields a null URL.
                            resolveMessage(serviceType, urlHost, urlGateway, listener)
                        } catch (e: SdkRuntimeException25) {
                            null
                        }
                    }
                },
                object : ResponseCallback {
                    override fun onResult(serviceType: ServiceType?, response: Any?) {
                        // The base handler sees the raw response before the cast; a response that
                        // is not a WalletCardModelDAO fails the cast outside the try below.
                        this@WalletCardListManager.onResult(serviceType, response)
                        val dao = response as WalletCardModelDAO

                        try {
                            val session = SessionStore.getInstance()
                            // The session's biometric flag is overwritten with the server's
                            // blocked state on every response, whatever the request sent.
                            session.setBiometricEnabled(dao.isWebCdcvmBlocked)
                            // SMS OTP is switched off only when the request asked to unblock and
                            // the server reports not blocked. For example, unblockWebCdcvm true
                            // with isWebCdcvmBlocked false leaves biometric false and SMS OTP
                            // false.
                            if (!dao.isWebCdcvmBlocked && walletCardModelDAO.unblockWebCdcvm) {
                                session.setSmsOtpEnabled(false)
                            }

                            val vo = SSWalletCardModelVO()
                            vo.isWebCdcvmBlocked = dao.isWebCdcvmBlocked
                            vo.cdcvmPinStatus = ErrorMessageFormatter.getCdcvmPinStatus()

                            // Full refresh: the session's card, favourite, bill-payment and
                            // supplementary lists are set to the response's values, and any that
                            // are null are passed on as null.
                            if (dao.isRefreshAll) {
                                // Profile fields come only from the first wallet profile in the
                                // response, and every entry of the session profile's wallet
                                // profile list receives them. The session profile and its list
                                // must therefore be present whenever the response has a wallet
                                // profile.
                                dao.userProfile?.let {
                                    val profile = SessionStore.getInstance().getUserProfile()
                                    it.walletProfileList?.firstOrNull()?.let { walletProfile ->
                                        profile?.walletProfileList!!.forEach { p ->
                                            p.profileTypeId = walletProfile.profileTypeId
                                            p.companyName = walletProfile.companyName
                                            p.upgradingProfileTypeId = walletProfile.upgradingProfileTypeId
                                            p.profileMaxBalance = walletProfile.profileMaxBalance
                                        }

                                        // Risk, due-diligence and eKYC fields are copied only once
                                        // ConfigLoader reports ready; otherwise the session keeps
                                        // its earlier values.
                                        if (ConfigLoader.isReady()) {
                                            profile?.riskProfileAssessmentStatusId = it.riskProfileAssessmentStatusId
                                            profile?.riskProfileAssessmentRejectionReason = it.riskProfileAssessmentRejectionReason
                                            profile?.dueDiligenceCheckList = it.dueDiligenceCheckList
                                            profile?.profileTypeId = walletProfile.profileTypeId
                                            profile?.ekycStatusId = walletProfile.ekycStatusId
                                            profile?.ekycRetryCounter = walletProfile.ekycRetryCounter
                                            profile?.ekycValidityStatusId = walletProfile.ekycValidityStatusId
                                        }
                                    }
                                }

                                session.setCardList(dao.walletCardList?.toMutableList())
                                session.setIssuedCards(dao.topUpFavouriteCardList)
                                session.setBillPaymentDetails(dao.billPaymentFavouriteList)
                                session.setUserProfilePending(dao.supplementaryProfileList?.toMutableList())
                                // The prepaid card count is stored as text through saveLoginToken.
                                session.saveLoginToken(dao.totalPrepaidCard.toString())
                            } else {
                                val selectedIds = dao.selectedWalletCardIdList
                                val returnedCards = dao.walletCardList

                                // Partial refresh falls back to a full replace when no ids or no
                                // cards came back. For example, one selected id with an empty card
                                // list replaces the session card list with that empty list.
                                if (selectedIds.isNullOrEmpty() || returnedCards.isNullOrEmpty()) {
                                    // Keep token and image details of cards already held in the session
                                    returnedCards?.forEach { card ->
                                        session.getCardList()
                                            ?.firstOrNull { it.cardId.equals(card.cardId, true) }
                                            ?.let { existing ->
                                                if (existing.isHCESupported) {
                                                    // Token fields are carried over only when the held
                                                    // card supports HCE; the match is the first held
                                                    // card whose id is equal ignoring case.
                                                    card.hceTokenStatusId = existing.hceTokenStatusId
                                                    card.walletDigitizedCardPan = existing.walletDigitizedCardPan
                                                    card.isDefaultCard = existing.isDefaultCard
                                                    card.tokenReferenceId = existing.tokenReferenceId
                                                }
                                                // The held image is kept only when the server sent
                                                // an empty image for that card.
                                                if (StringFormatUtil.isEmptyString(card.cardImage)) {
                                                    card.cardImage = existing.cardImage
                                                }
                                            }
                                    }

                                    // Must follow the carry-over loop, because setCardList
                                    // replaces the list that loop looks up held cards in.
                                    session.setCardList(dao.walletCardList?.toMutableList())
                                    session.setIssuedCards(dao.topUpFavouriteCardList)
                                    session.setBillPaymentDetails(dao.billPaymentFavouriteList)
                                    session.setUserProfilePending(dao.supplementaryProfileList?.toMutableList())
                                    session.saveLoginToken(dao.totalPrepaidCard.toString())

                                    // Same profile copy as the full refresh, here run after the
                                    // session lists are set.
                                    dao.userProfile?.let {
                                        val profile = SessionStore.getInstance().getUserProfile()
                                        it.walletProfileList?.firstOrNull()?.let { walletProfile ->
                                            profile?.walletProfileList!!.forEach { p ->
                                                p.profileTypeId = walletProfile.profileTypeId
                                                p.companyName = walletProfile.companyName
                                                p.upgradingProfileTypeId = walletProfile.upgradingProfileTypeId
                                                p.profileMaxBalance = walletProfile.profileMaxBalance
                                            }

                                            if (ConfigLoader.isReady()) {
                                                profile?.riskProfileAssessmentStatusId = it.riskProfileAssessmentStatusId
                                                profile?.riskProfileAssessmentRejectionReason = it.riskProfileAssessmentRejectionReason
                                                profile?.dueDiligenceCheckList = it.dueDiligenceCheckList
                                                profile?.profileTypeId = walletProfile.profileTypeId
                                                profile?.ekycStatusId = walletProfile.ekycStatusId
                                                profile?.ekycRetryCounter = walletProfile.ekycRetryCounter
                                                profile?.ekycValidityStatusId = walletProfile.ekycValidityStatusId
                                            }
                                        }
                                    }
                                } else {
                                    // Both lists present: each returned card goes to upsertCard.
                                    // The favourite, bill-payment and supplementary lists, the
                                    // prepaid count and the profile copy are skipped in this case.
                                    dao.walletCardList?.forEach { session.upsertCard(it) }
                                }
                            }

                            // The counts and the pending OOB id come straight from the response in
                            // both branches.
                            vo.totalWalletCardCount = dao.totalWalletCardCount
                            vo.totalPrepaidCard = dao.totalPrepaidCard
                            vo.pendingOobId = dao.pendingOobId
                            // Built from the session card list, not from the response, so after a
                            // partial refresh it reflects what upsertCard left in the session.
                            vo.walletCardList = mutableListOf<SSWalletCardVO>().also { list ->
                                SessionStore.getInstance().getCardList()?.forEach { list.add(SSWalletCardVO(it)) }
                            }

                            // WalletSdkHolder gets the same list object as the VO.
                            WalletSdkHolder.getInstance().walletCards = vo.walletCardList

                            // Only a response that carries a user profile refreshes the holder's
                            // profile, and the values are read from the session profile as updated
                            // above.
                            if (dao.userProfile != null) {
                                val profile = SessionStore.getInstance().getUserProfile()
                                profile?.let { p ->
                                    val vo1 = WalletSdkHolder.getInstance().userProfile
                                    // Under ConfigLoader readiness, risk status, rejection reason,
                                    // due diligence and eKYC validity are mapped; each
                                    // due-diligence entry becomes an SSParameterVO with the same
                                    // id and value.
                                    if (ConfigLoader.isReady()) {
                                        p.riskProfileAssessmentStatusId?.let {
                                            vo1?.riskProfileAssessmentStatusType =
                                                RiskProfileAssessmentStatusType.findById(it.toInt())
                                        }
                                        vo1?.riskProfileAssessmentRejectionReason = p.riskProfileAssessmentRejectionReason
                                        vo1?.dueDiligenceCheckList = p.dueDiligenceCheckList?.map { obj ->
                                            SSParameterVO().apply {
                                                paramId = obj.paramId
                                                paramValue = obj.paramValue
                                            }
                                        }?.toMutableList()
                                        vo1?.ekycValidityStatus = EKYCValidityStatus.findById(p.ekycValidityStatusId)
                                    }

                                    // Every holder entry is overwritten once per session wallet
                                    // profile, so the last session entry wins. For example,
                                    // session entries A and B over holder entries X and Y leave
                                    // both X and Y with B's values.
                                    p.walletProfileList?.forEach { walletProfile ->
                                        vo1?.walletProfileList?.forEach {
                                            val profileTypeLookup = ProfileType
                                            it.profileType = profileTypeLookup.findById(walletProfile.profileTypeId)
                                            it.companyName = walletProfile.companyName
                                            it.upgradingProfileType = profileTypeLookup.findById(walletProfile.upgradingProfileTypeId)
                                            it.profileMaxBalance = walletProfile.profileMaxBalance
                                        }
                                    }
                                }
                            }

                            // Supplementary profiles, favourite cards and bill payments are read
                            // back from the session, so after a partial refresh that used
                            // upsertCard they hold the values kept from earlier calls.
                            SessionStore.getInstance().getUserProfilePending()?.let {
                                vo.supplementaryProfileList = it.map { profile -> SSUserProfileVO(profile) }
                                WalletSdkHolder.getInstance().replaceUserProfileList(vo.supplementaryProfileList)
                            }

                            SessionStore.getInstance().getWalletCardList()?.let {
                                vo.topUpFavouriteCardList = it.map { card -> SSWalletCardVO(card) }
                                WalletSdkHolder.getInstance().cachedWalletCardList = vo.topUpFavouriteCardList
                            }

                            SessionStore.getInstance().getBillPaymentDetails()?.let {
                                vo.billPaymentFavouriteList = it.map { b -> SSBillPaymentDetailVO(b) }.toMutableList()
                                // Bill payments go through mergeBillPaymentDetails, whereas
                                // supplementary profiles go through replaceUserProfileList and
                                // favourite cards are assigned directly.
                                WalletSdkHolder.getInstance().mergeBillPaymentDetails(vo.billPaymentFavouriteList)
                            }

                            vo.allowIssueCard = dao.allowIssueCard
                            // An SSError thrown anywhere in this block ends it quietly, and the
                            // listener then gets neither success nor failure.
                            this@WalletCardListManager.notifySuccess(serviceType, vo, listener)
                        } catch (e: SSError) {
                        }
                    }

                    override fun onError(serviceType: ServiceType, ssError: SSError) {
                        try {
                            // The error returned by showErrorDialog is stored first, and
                            // notifyFailure reads it back through getError.
                            setError(this@WalletCardListManager.showErrorDialog(serviceType, ssError, listener))
                            getError()?.type
                            this@WalletCardListManager.notifyFailure(serviceType, getError(), listener)
                        } catch (e: WalletCoreRuntimeException16) {
                        }
                    }
                }
            )
        }
    }

    /**
     * Same request as fetchWalletCards with processing off; only WalletFaultJumper is caught here.
     */
    fun fetchWalletCardsSilently(context: Context?, walletCardModelVO: SSWalletCardModelVO, listener: ResultListener) {
        try {
            fetchWalletCards(context, walletCardModelVO, false, listener)
        } catch (e: WalletFaultJumper) {
        }
    }

    /**
     * Requests one page of the home summary: transaction cards with their transactions, the
     * pending request count and the p2p requests, returned as an SSWalletHomeSummaryModelVO.
     * Nothing in this flow is written to SessionStore.
     */
    fun fetchWalletHomeSummary(
        context: Context?,
        sSWalletHomeSummaryModelVO: SSWalletHomeSummaryModelVO,
        listener: ResultListener,
    ) {
        try {
            this.setContext(context)

            val serviceType = ServiceType.ServiceTypeWalletHomeSummary
            val walletHomeSummaryModelDAO = WalletHomeSummaryModelDAO()
            walletHomeSummaryModelDAO.itemsPerPage = sSWalletHomeSummaryModelVO.itemsPerPage
            walletHomeSummaryModelDAO.pagingNo = sSWalletHomeSummaryModelVO.pagingNo

            // A selected-card DAO is always sent; when the VO has no selected card, its cardId is
            // null.
            walletHomeSummaryModelDAO.selectedWalletCard = WalletCardDAO().apply {
                cardId = sSWalletHomeSummaryModelVO.selectedWalletCard?.cardId
            }

            // Only later pages call setProcessing(true): pagingNo 2 turns processing on, while for
            // page 1 or below the processing state is left as it was.
            if (sSWalletHomeSummaryModelVO.pagingNo > 1) {
                setProcessing(true)
            }

            context?.let { ctx ->
                ServiceDispatcher.dispatchWithListener(
                    ctx,
                    serviceType,
                    walletHomeSummaryModelDAO,
                    object : ServiceUrlResolver {
                        override fun resolveServiceUrl(st: ServiceType?, host: String?, gateway: String?): String? {
                            return try {
                                resolveMessage(st, host, gateway, listener)
                            } catch (bi: SummaryCallException) {
                                null
                            }
                        }
                    },
                    object : ResponseCallback {
                        // Unlike the card-list flow, this result is not wrapped in a try.
                        override fun onResult(serviceType: ServiceType?, response: Any?) {
                            this@WalletCardListManager.onResult(serviceType, response)
                            val dao = response as WalletHomeSummaryModelDAO
                            val vo = SSWalletHomeSummaryModelVO()
                            vo.itemsPerPage = dao.itemsPerPage
                            vo.pagingNo = dao.pagingNo
                            // A WalletFaultJumper during mapping yields a null card list instead
                            // of failing the whole response.
                            vo.transactionCardList = toTransactionCardListSafely(this@WalletCardListManager, dao.transactionCardList)
                            vo.pendingRequestFromCount = dao.pendingRequestFromCount

                            val p2pList = mutableListOf<SSWalletTransferDetailVO>()
                            dao.p2pList?.forEach { p2p ->
                                val profile = SSUserProfileVO().apply {
                                    mobileNo = p2p.userProfile?.mobileNo
                                    fullName = p2p.userProfile?.fullName
                                    profileSettings = SSProfileSettingsVO().apply {
                                        walletId = p2p.userProfile?.profileSettings?.walletId
                                    }
                                }

                                val requestDetail = SSWalletTransferRequestDetailVO().apply {
                                    transferRequestReason = p2p.transferRequestDetail?.transferRequestReason
                                    transferRequestId = p2p.transferRequestDetail?.transferRequestId
                                    // An absent status or type id is looked up as -1.
                                    transferRequestStatus = TransferRequestStatus.findById(
                                        p2p.transferRequestDetail?.transferRequestStatusId ?: -1
                                    )
                                    transferRequestType = TransferRequestType.findById(
                                        p2p.transferRequestDetail?.transferRequestTypeId ?: -1
                                    )
                                    transferRequestDateTime = p2p.transferRequestDetail?.transferRequestDateTime
                                }

                                // One VO per p2p entry, in response order; a null p2pList gives an
                                // empty list, not null.
                                p2pList.add(
                                    SSWalletTransferDetailVO().apply {
                                        channelType = ChannelType.findById(p2p.channelTypeId)
                                        amount = p2p.amount
                                        transferDesc = p2p.transferDesc
                                        transferRequestDetail = requestDetail
                                        userProfile = profile
                                    }
                                )
                            }

                            vo.p2pList = p2pList
                            this@WalletCardListManager.notifySuccess(serviceType, vo, listener)
                        }

                        override fun onError(serviceType: ServiceType, ssError: SSError) {
                            try {
                                setError(this@WalletCardListManager.showErrorDialog(serviceType, ssError, listener))
                                getError()?.type
                                this@WalletCardListManager.notifyFailure(serviceType, getError(), listener)
                            } catch (e: SummaryErrorException) {
                            }
                        }
                    }
                )
            }
        } catch (e: WalletFaultJumper) {
        }
    }

    /**
     * Updates primary wallet card.
     */
    fun updatePrimaryCard(
        context: Context?,
        walletCardModelVO: SSWalletCardModelVO,
        isProcessingEnable: Boolean,
        listener: ResultListener,
    ) {
        try {
            this.setContext(context)

            val walletCardModelDAO = WalletCardModelDAO()
            // Only the selected card's id and primary flag are sent; with no selected card, the
            // DAO's selectedWalletCard is left unset.
            walletCardModelVO.selectedWalletCard?.let {
                walletCardModelDAO.selectedWalletCard =
                    WalletCardDAO().apply { cardId = it.cardId; isPrimaryCard = it.isPrimaryCard }
            }

            setProcessing(isProcessingEnable)
            context?.let { ctx ->
                ServiceDispatcher.dispatchWithListener(
                    ctx,
                    ServiceType.ServiceTypeUpdatePrimaryCard,
                    walletCardModelDAO,
                    object : ServiceUrlResolver {
                        override fun resolveServiceUrl(serviceType: ServiceType?, urlHost: String?, urlGateway: String?): String? {
                            return try {
                                resolveMessage(serviceType, urlHost, urlGateway, listener)
                            } catch (xi1: WalletFaultDahlia) {
                                null
                            }
                        }
                    },
                    object : ResponseCallback {
                        override fun onResult(serviceType: ServiceType?, response: Any?) {
                            try {
                                this@WalletCardListManager.onResult(serviceType, response)
                                val walletCardModelDAO: WalletCardModelDAO =
                                    response as WalletCardModelDAO
                                val vo = SSWalletCardModelVO()
                                val selectedWalletCard = walletCardModelDAO.selectedWalletCard
                                // The response's selected card is echoed back with the same two
                                // fields; if it is absent, the VO has no selected card.
                                if (selectedWalletCard != null) {
                                    val sSWalletCardVO = SSWalletCardVO()
                                    sSWalletCardVO.cardId = selectedWalletCard.cardId
                                    sSWalletCardVO.isPrimaryCard = selectedWalletCard.isPrimaryCard
                                    vo.selectedWalletCard = sSWalletCardVO
                                }
                                this@WalletCardListManager.notifySuccess(serviceType, vo, listener)
                            } catch (e: SdkRuntimeException05) {
                            }
                        }

                        override fun onError(serviceType: ServiceType, ssError: SSError) {
                            // Unlike the other error callbacks, no exception is caught here.
                            setError(this@WalletCardListManager.showErrorDialog(serviceType, ssError, listener))
                            getError()?.type
                            this@WalletCardListManager.notifyFailure(serviceType, getError(), listener)
                        }
                    })
            }
        } catch (e: WalletFaultJumper) {

        }
    }

    /**
     * Maps each transaction DAO to a VO in list order; a null list gives null. Each branch of the
     * elvis chain ends in an assignment, so its let yields Unit when the detail exists and null
     * when it does not. As a result, only the first non-null detail is mapped, in the order
     * spending, top-up, withdrawal, transfer, spending passthrough, refund, cashback, p2p. For
     * example, a DAO with both topUpDetail and refundDetail gets only topUpDetail.
     */
    private fun toTransactionList(list: List<TransactionDAO>?): List<SSTransactionVO>? {
        return list?.let {
            val sSTransactionVOList = mutableListOf<SSTransactionVO>()
            it.forEach { dao ->
                val sSTransactionVO = SSTransactionVO()
                sSTransactionVO.transactionStatus =
                    TransactionStatusType.findById(dao.transactionStatusId)
                sSTransactionVO.transactionType = TransactionType.findById(dao.transactionTypeId)
                sSTransactionVO.transactionDateTime = dao.transactionDateTime
                sSTransactionVO.transactionId = dao.transactionId
                dao.spendingDetail?.let {
                    sSTransactionVO.spendingDetail = SSSpendingDetailVO().apply {
                        channelType = ChannelType.findById(dao.spendingDetail!!.channelTypeId)
                        amountAuthorized = dao.spendingDetail!!.amountAuthorized
                        merchantName = dao.spendingDetail!!.merchantName
                        approvalCode = dao.spendingDetail!!.approvalCode
                        productDesc = dao.spendingDetail!!.productDesc
                        currencyCode = dao.spendingDetail!!.currencyCode
                        foreignCurrencyCode = dao.spendingDetail!!.foreignCurrencyCode
                        foreignAmountAuthorized = dao.spendingDetail!!.foreignAmountAuthorized
                    }
                } ?: dao.topUpDetail?.let { dao ->
                    val sSTopUpDetailVO = SSTopUpDetailVO().apply {
                        // channelTypeId must be non-null for a top-up detail, or !! throws; a null
                        // cardTypeId just leaves cardType null.
                        channelType = ChannelType.findById(dao.channelTypeId!!)
                        amountAuthorized = dao.amountAuthorized
                        cardType = dao.cardTypeId?.let { CardType.findById(it) }
                        currencyCode = dao.currencyCode
                    }

                    sSTransactionVO.topUpDetail = sSTopUpDetailVO
                } ?: dao.withdrawalDetail?.let { dao ->
                    sSTransactionVO.withdrawalDetail = SSWithdrawalDetailVO().apply {
                        channelType = ChannelType.findById(dao.channelTypeId)
                        amountAuthorized = dao.amountAuthorized
                        bankName = dao.bankName
                        accountNo = dao.accountNo
                        accountName = dao.accountName
                        currencyCode = dao.currencyCode
                    }
                } ?: dao.transferDetail?.let { dao ->
                    sSTransactionVO.transferDetail = SSTransferDetailVO().apply {
                        channelType = ChannelType.findById(dao.channelTypeId)
                        amountAuthorized = dao.amountAuthorized
                        transferName = dao.transferName
                        transferInputType = TransferInputType.findById(dao.transferInputTypeId)
                        currencyCode = dao.currencyCode
                    }
                } ?: dao.spendingPassthroughDetail?.let { dao ->
                    val sSSpendingPassthroughDetailVO = SSSpendingPassthroughDetailVO().apply {
                        // Both channelTypeId and cardTypeId must be non-null in a passthrough
                        // detail, or !! throws.
                        channelType = ChannelType.findById(dao.channelTypeId!!)
                        amountAuthorized = dao.amountAuthorized
                        merchantName = dao.merchantName
                        approvalCode = dao.approvalCode
                        cardType = CardType.findById(dao.cardTypeId!!)
                        currencyCode = dao.currencyCode
                        foreignCurrencyCode = dao.foreignCurrencyCode
                        foreignAmountAuthorized = dao.foreignAmountAuthorized
                    }

                    sSTransactionVO.spendingPassthroughDetail = sSSpendingPassthroughDetailVO
                } ?: dao.refundDetail?.let { dao ->
                    val sSRefundDetailVO = SSRefundDetailVO().apply {
                        amountAuthorized = dao.amountAuthorized
                        merchantName = dao.merchantName
                        approvalCode = dao.approvalCode
                        originalTransactionAmount = dao.originalTransactionAmount
                        originalTransactionid = dao.originalTransactionId
                        currencyCode = dao.currencyCode
                    }

                    sSTransactionVO.refundDetail = sSRefundDetailVO
                } ?: dao.cashbackDetail?.let { dao ->
                    val sSCashbackDetailVO = SSCashbackDetailVO().apply {
                        amountAuthorized = dao.amountAuthorized
                        campaignName = dao.campaignName
                        currencyCode = dao.currencyCode
                    }
                    sSTransactionVO.cashbackDetail = sSCashbackDetailVO
                } ?: dao.p2pDetail?.let {
                    val p2pTrxDetailVO = SSWalletTransferDetailVO().apply {
                        // Here it is the p2p detail, and its user profile is wrapped by the
                        // SSUserProfileVO constructor.
                        userProfile = SSUserProfileVO(dao.p2pDetail!!.userProfile)
                        amountAuthorized = dao.p2pDetail!!.amountAuthorized
                        transferInputType = TransferInputType.findById(it.transferInputTypeId)
                        currencyCode = dao.p2pDetail!!.currencyCode
                        channelType = ChannelType.findById(dao.p2pDetail!!.channelTypeId)
                        transferDesc = dao.p2pDetail!!.transferDesc
                    }

                    sSTransactionVO.p2pDetail = p2pTrxDetailVO
                }

                sSTransactionVOList.add(sSTransactionVO)
            }
            sSTransactionVOList
        }
    }

    /**
     * Produces one SSTransactionCardVO per DAO, in order, each with its own transaction list
     * mapped. A null input gives null, and a WalletFaultJumper gives null for the whole list.
     */
    private fun toTransactionCardList(list: List<TransactionCardDAO>?): List<SSTransactionCardVO>? {
        try {
            return list?.let { daolist ->
                val result = mutableListOf<SSTransactionCardVO>()
                daolist.forEach { dao ->
                    dao.let { dao ->
                        SSTransactionCardVO().apply {
                            walletCardId = dao.walletCardId
                            isLoadMoreAvailable = dao.isLoadMoreAvailable
                            transactionList = toTransactionList(dao.transactionList)
                        }
                    }.also {
                        result.add(it)
                    }
                }
                result
            }
        } catch (e: WalletFaultJumper) {
            return null
        }
    }

    companion object {
        /**
         * The shared instance, set only by getInstance through setInstance and read by the init
         * assertion.
         */
        private var instance: WalletCardListManager? = null

        internal fun getInstanceOrNull(): WalletCardListManager? {
            return WalletCardListManager.instance
        }

        private fun setInstance(walletCardListManager: WalletCardListManager?) {
            WalletCardListManager.instance = walletCardListManager
        }

        /**
         * Returns the shared instance, creating it on first use.
         */
        @JvmStatic
        fun getInstance(): WalletCardListManager {
            // Double-checked creation: the lock is taken only while no instance exists, and the
            // inner check stops two racing callers from constructing twice, which would trip the
            // init assertion.
            if (WalletCardListManager.getInstanceOrNull() == null) {
                synchronized(WalletCardListManager::class.java) {
                    if (WalletCardListManager.getInstanceOrNull() == null) {
                        WalletCardListManager.setInstance(
                            WalletCardListManager()
                        )
                    }
                }
            }
            return WalletCardListManager.getInstanceOrNull()!!
        }

        /**
         * Lets the response callback reach the private toTransactionCardList; returns null on
         * WalletFaultJumper.
         */
        internal fun toTransactionCardListSafely(
            manager: WalletCardListManager,
            list: List<TransactionCardDAO>?,
        ): List<SSTransactionCardVO>? {
            return try {
                manager.toTransactionCardList(list)
            } catch (e: WalletFaultJumper) {
                null
            }
        }
    }
}
