package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileServiceEngine.dao.BaseMessageDAO
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.BindCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DuitNowTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.SpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TransactionHistoryModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletActionModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.MerchantModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.OtpModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.RegisterModelDAO

// Request handlers: each builds a MessageDAO from the context payload, sends it with
// sendRequestPayload and returns the response model.
class WalletRequestHandler : BaseRequestSender() {

    /**
     * Sends the [SpendingModelDAO] payload together with the current wallet ID.
     *
     * @param context The request context holding the payload.
     * @return The response model as a [SpendingModelDAO].
     */
    @Throws(SSError::class)
    private fun getSpendingStatement(context: RequestContext): Any? {
        val payload = context.payload as SpendingModelDAO
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.instance.customerName
        }

        val responseDAO = sendRequestPayload(context.error,
            dao, context) as MessageDAO

        return (responseDAO.responseModel) as SpendingModelDAO
    }

    /**
     * Sends the [WalletActionModelDAO] payload together with the current wallet ID.
     *
     * @param context The request context holding the action payload.
     * @return The response model as a [WalletActionModelDAO].
     */

    @Throws(SSError::class)
    private fun performAction(context: RequestContext): Any? {
        val payload = context.payload as WalletActionModelDAO
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.instance.customerName
        }

        val responseDAO = sendRequestPayload(context.error,
            dao, context) as MessageDAO

        return (responseDAO.responseModel) as WalletActionModelDAO
    }


    /**
     * Sends the [SpendingModelDAO] payload together with the current wallet ID.
     *
     * @param context The [RequestContext] containing the payload of type [SpendingModelDAO].
     * @return The response model as a [SpendingModelDAO].
     */
    @Throws(SSError::class)
    private fun getSpendingDetail(context: RequestContext): Any? {
        val payload = context.payload as SpendingModelDAO
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.instance.customerName
        }

        val responseDAO = sendRequestPayload(
            context.error,
            dao, context
        ) as MessageDAO

        return (responseDAO.responseModel) as SpendingModelDAO
    }

    /**
     * Sends the registration payload and returns the response.
     * No wallet ID is set on this request.
     *
     * @param context The request context containing the registration payload.
     * @return The response model as a [RegisterModelDAO].
     */
    @Throws(SSError::class)
    private fun registerAccount(context: RequestContext): Any? {
        val payload = context.payload as RegisterModelDAO

        val dao: BaseMessageDAO = MessageDAO()
        dao.requestModel = payload
        preparePayload(context.payload, context)

        val responseDAO = sendRequestPayload(context.error,
            dao, context) as MessageDAO

        return responseDAO.responseModel as RegisterModelDAO
    }

    /**
     * Sends the [SpendingModelDAO] payload together with the current wallet ID.
     *
     * @param context The request context containing the payload.
     * @return The response model as a [SpendingModelDAO].
     */
    @Throws(SSError::class)
    private fun getSpendingReport(context: RequestContext): Any? {
        val payload = context.payload as SpendingModelDAO
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.instance.customerName
        }

        val responseDAO = sendRequestPayload(context.error,
            dao, context) as MessageDAO

        return (responseDAO.responseModel) as SpendingModelDAO
    }

    /**
     * Sends a request to bind a card with the provided model data.
     *
     * @param context The request context containing the card binding payload.
     * @return The response model as a [BindCardModelDAO].
     */
    @Throws(SSError::class)
    private fun bindCard(context: RequestContext): Any? {
        val payload = context.payload as BindCardModelDAO
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.instance.customerName
        }

        val responseDAO = sendRequestPayload(context.error,
            dao, context) as MessageDAO

        return (responseDAO.responseModel) as BindCardModelDAO
    }
    /**
     * Handles a request for retrieving transaction history.
     *
     * The [SpendingModelDAO] payload is sent together with the current wallet ID
     * and the response is cast to a transaction history model.
     *
     * @param context The request context containing the payload.
     * @return The response model as a [TransactionHistoryModelDAO].
     */
    @Throws(SSError::class)
    private fun getTransactionHistory(context: RequestContext): Any? {
        val payload = context.payload as SpendingModelDAO
        val dao = MessageDAO()

        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.instance.customerName
        }

        val responseDAO = sendRequestPayload(context.error,
            dao, context) as MessageDAO

        return (responseDAO.responseModel) as TransactionHistoryModelDAO
    }

    /**
     * Sends the wallet card payload together with the current wallet ID.
     * The payload may be null.
     *
     * @param context The request context containing the wallet card payload.
     * @return The response model as a [WalletCardModelDAO].
     */
    @Throws(SSError::class)
    private fun getWalletCardData(context: RequestContext): Any? {
        val payload = context.payload as WalletCardModelDAO?
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.instance.customerName
        }

        val responseDAO = sendRequestPayload(context.error,
            dao, context) as MessageDAO

        return (responseDAO.responseModel) as WalletCardModelDAO
    }
    /**
     * Sends the [SpendingModelDAO] payload together with the current wallet ID.
     *
     * @param context The request context containing the payload.
     * @return The response model as a `SpendingModelDAO`.
     */
    @Throws(SSError::class)
    private fun getSpendingModelList(context: RequestContext): Any? {
        val payload = context.payload as SpendingModelDAO
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.instance.customerName
        }

        val responseDAO = sendRequestPayload(context.error,
            dao, context) as MessageDAO

        return (responseDAO.responseModel) as SpendingModelDAO
    }

    /**
     * Handles a DuitNow transfer by sending the transfer payload together with the current wallet ID.
     *
     * @param context The request context containing the transfer payload.
     * @return The response model of the transfer request.
     */
    @Throws(SSError::class)
    private fun transferDuitNow(context: RequestContext): Any {
        val payload = context.payload as DuitNowTransferModelDAO
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.instance.customerName
        }

        val responseDAO = sendRequestPayload(context.error,
            dao, context) as MessageDAO

        return (responseDAO.responseModel)
    }
    /**
     * Sends the merchant payload together with the current wallet ID.
     *
     * @param context The request context containing the merchant payload.
     * @return The response model as a `MerchantModelDAO`.
     */
    @Throws(SSError::class)
    private fun getMerchant(context: RequestContext): Any? {
        val payload = context.payload as MerchantModelDAO
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.instance.customerName
        }

        val responseDAO = sendRequestPayload(context.error,
            dao, context) as MessageDAO

        return (responseDAO.responseModel) as MerchantModelDAO
    }



    /**
     * Sends the OTP payload together with the current wallet ID.
     *
     * @param context The request context containing the payload with OTP details.
     * @return The [OtpModelDAO] response, carrying the wallet ID of the response message.
     */

    @Throws(SSError::class)
    private fun sendOtp(context: RequestContext): Any? {


        val payload = context.payload as OtpModelDAO
        val dao = MessageDAO()

        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.instance.customerName
        }

        val response = sendRequestPayload(
            context.error,
            dao, context) as MessageDAO


        val responseDAO = (response.responseModel as OtpModelDAO).apply {
            walletId = response.walletId
        }
        return responseDAO
    }

}
