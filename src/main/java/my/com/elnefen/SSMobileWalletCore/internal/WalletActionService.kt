/*
 * Converts a wallet action model into the request objects for a fee retrieval call and sends them
 * through ServiceDispatcher. The reply is converted back into a model carrying the fee figures for
 * the caller's listener. Both outcomes dismiss the loading dialog first, and errors pass through
 * the inherited error dialog before the failure notification. One shared instance is kept in the
 * companion and created lazily by getInstance.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletActionModelDAO
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTransactionDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletActionModelVO
import org.junit.Assert

public class WalletActionService : BaseServiceHandler() {

    /**
     * Construction while instance is set fails the assertion with AssertionError. getInstance
     * stores the new object only after the constructor returns.
     */
    init {
        // Only one instance may ever be created
        Assert.assertTrue(StringDecoder.copyValueOf("", 125), instance == null)
    }

    /**
     * Fee retrieval
     */
    public fun requestFeeRetrieval(context: Context?, walletActionModelVO: SSWalletActionModelVO, listener: BaseServiceHandler.ResultListener) {
        // context is stored on the base handler here and later passed with !! to the dispatcher. A
        // null context therefore throws NullPointerException only after the request objects are
        // built.
        setContext(context)

        val walletActionModelDAO = WalletActionModelDAO()
        // A missing action type falls back to id 0. The gateway type and ecom method ids below use
        // the same 0 default, while amount is passed through even when null.
        walletActionModelDAO.setWalletActionTypeId(walletActionModelVO.getWalletActionType()?.id ?: 0)
        walletActionModelDAO.setBankId(walletActionModelVO.getBankId())
        val transactionDetailVO: SSTransactionDetailVO? = walletActionModelVO.getTransactionDetailVO()
        val transactionDetailDAO = TransactionDetailDAO()
        transactionDetailDAO.setGatewayTypeId(transactionDetailVO?.gatewayType?.id ?: 0)
        transactionDetailDAO.setEcomMethodId(transactionDetailVO?.ecomMethodId ?: 0)
        transactionDetailDAO.setAmount(transactionDetailVO?.amount)

        // Card details are copied only when both the transaction detail and its card are present.
        // Otherwise the transaction DAO is sent without a card.
        if (transactionDetailVO != null) {
            val creditDebitCard: SSWalletCardVO? = transactionDetailVO.creditDebitCard
            if (creditDebitCard != null) {
                val cardDAO = WalletCardDAO()
                cardDAO.setCardHolderName(creditDebitCard.cardHolderName)
                cardDAO.setProfileId(creditDebitCard.profileId)
                cardDAO.setCvv(creditDebitCard.cvv)
                cardDAO.setCardId(creditDebitCard.cardId)
                cardDAO.setCardNumber(creditDebitCard.cardNumber)
                cardDAO.setExpiryDate(creditDebitCard.expiryDate)
                transactionDetailDAO.setCreditDebitCard(cardDAO)
            }
        }

        walletActionModelDAO.setTransactionDetail(transactionDetailDAO)

        ServiceDispatcher.dispatchWithListener(context!!, SSMobileWalletCoreEnumType.ServiceType.ServiceTypeFeeRetrieval, walletActionModelDAO,
                object : ServiceUrlResolver {
                    // Lets the listener transform the raw message through the inherited
                    // resolveMessage. An SSAnalyticsManagerUnprocessableFailure there yields null.
                    override fun resolveServiceUrl(serviceType: SSMobileWalletCoreEnumType.ServiceType?, message: String?, url: String?): String? {
                        return try {
                            resolveMessage(serviceType, message, url, listener)
                        } catch (e: SSAnalyticsManagerUnprocessableFailure) {
                            null
                        }
                    }
                },
                object : ResponseCallback {
                    override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, response: Any?) {
                        LoadingDialog.dismissDialog()
                        // The base handler's onResult sees the raw response before the cast below.
                        this@WalletActionService.onResult(serviceType, response)

                        // response must be a WalletActionModelDAO. A null or any other type throws
                        // here, after the dialog has already been dismissed.
                        val dao = response as WalletActionModelDAO
                        val walletActionModelVO = SSWalletActionModelVO()
                        val transactionDetailVO = SSTransactionDetailVO()
                        // A reply without transaction detail gives channel id 0 and null for the
                        // four amounts. Only channel type, amount, amountAuthorized, processingFee
                        // and chargePercentage reach the caller, copied as returned.
                        transactionDetailVO.channelType = SSMobileWalletCoreEnumType.ChannelType.findById(dao.getTransactionDetail()?.getChannelTypeId() ?: 0)
                        transactionDetailVO.amount = dao.getTransactionDetail()?.getAmount()
                        transactionDetailVO.amountAuthorized = dao.getTransactionDetail()?.getAmountAuthorized()
                        transactionDetailVO.processingFee = dao.getTransactionDetail()?.getProcessingFee()
                        transactionDetailVO.chargePercentage = dao.getTransactionDetail()?.getChargePercentage()
                        walletActionModelVO.setTransactionDetailVO(transactionDetailVO)
                        notifySuccess(serviceType, walletActionModelVO, listener)
                    }

                    override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                        LoadingDialog.dismissDialog()
                        // The error returned by showErrorDialog is stored, and that stored error
                        // is what notifyFailure receives whatever its type.
                        setError(showErrorDialog(serviceType, error, listener))
                        if (getError()?.getType() == SSErrorType.SSErrorTypeBusiness) {
                            notifyFailure(serviceType, getError(), listener)
                        } else {
                            notifyFailure(serviceType, getError(), listener)
                        }
                    }
                }
        )
    }

    companion object {
        private var instance: WalletActionService? = null

        public fun getCurrentInstance(): WalletActionService? { return instance }

        public fun setInstance(instance: WalletActionService?) { this.instance = instance }

        @JvmStatic
        public fun obtain(): WalletActionService? {
            // Only SSAnalyticsCompositeStreamUnavailableException is turned into null.
            return try {
                getInstance()
            } catch (e: SSAnalyticsCompositeStreamUnavailableException) {
                null
            }
        }

        /**
         * The lock is taken only while no instance exists. The inner recheck stops a second
         * construction, which the init assertion would reject.
         */
        public fun getInstance(): WalletActionService {
            if (getCurrentInstance() == null) {
                synchronized(WalletActionService::class.java) {
                    if (getCurrentInstance() == null) {
                        setInstance(WalletActionService())
                    }
                }
            }
            return getCurrentInstance()!!
        }
    }

}
