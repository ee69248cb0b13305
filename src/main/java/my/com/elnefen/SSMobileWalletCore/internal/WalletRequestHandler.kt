package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DuitNowTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.SpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.LoginModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.RegisterModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UpdateProfileModelDAO
import my.com.elnefen.SSMobileServiceEngine.dao.BaseMessageDAO
import my.com.elnefen.SSMobileUtilEngine.exception.SSError

/**
 * Handler for wallet operations.
 *
 * This class extends [BaseRequestSender] and sends the wallet operations, including:
 * - User registration and login
 * - DuitNow transfers
 * - Wallet card fetching
 * - Profile updates
 * - Spending querying
 *
 * Each operation:
 * 1. Takes the request model from the RequestContext
 * 2. Sets the walletId of the current session where needed
 * 3. Hands the request to the common processServiceRequest() method
 * 4. Returns the response model
 *
 * @see BaseRequestSender
 * @see RequestContext
 */

internal class WalletRequestHandler : BaseRequestSender() {

    /**
     * Sends duitnow transfer process
     *
     * @param context_ The request context.
     * @return The response of the duitnow transfer process.
     */
    @Throws(SSError::class)
    private fun sendDuitNowTransfer(
        context_: RequestContext
    ):
            Any {
        val request = MessageDAO()

        val duitNowTransferModelDAO = context_.payload as DuitNowTransferModelDAO

        request.requestModel = duitNowTransferModelDAO
        request.walletId = WalletSessionManager.getInstance().customerName

        // ✅ Centralized processing
        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO
        val responseModel = response.responseModel

        return responseModel
    }

    /**
     * Registers a new user.
     * @param context_ The context of the request.
     * @return The registered user model.
     * @throws SSError If the registration process fails.
     */
    @Throws(SSError::class)
    private fun registerUser(context_: RequestContext): Any {
        val registerModelDAO = context_.payload as RegisterModelDAO
        val request: BaseMessageDAO = MessageDAO()
        request.requestModel = registerModelDAO
        //Centralized processing
        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO
        val responseModel = response.responseModel as RegisterModelDAO

        //clean up previous PIN state
        clearPinState()
        return responseModel
    }

    /**
     * Requests duitnow transfer process
     *
     * @param context_ The request context.
     * @return The response of the duitnow transfer process.
     */
    @Throws(SSError::class)
    private fun requestDuitNowTransfer(
        context_: RequestContext
    ): Any {
        val request = MessageDAO()

        val duitNowTransferModelDAO = context_.payload as DuitNowTransferModelDAO
        request.requestModel = duitNowTransferModelDAO
        request.walletId = WalletSessionManager.getInstance().customerName

        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO
        val responseModel = response.responseModel
        return responseModel
    }

    /**
     * Fetch wallet cards associated with a user
     *
     * @param context_ The request context
     * @return The response of the fetch
     */
    @Throws(SSError::class)
    private fun fetchWalletCard(
        context_: RequestContext
    ): Any {
        val walletCardModelDAO = context_.payload as WalletCardModelDAO

        val request = MessageDAO()
        request.requestModel = walletCardModelDAO
        request.walletId = WalletSessionManager.getInstance().customerName
        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO

        val responseModel = response.responseModel as WalletCardModelDAO

        return responseModel
    }

    /**
     * Submits duitnow transfer process
     *
     * @param context_ The request context.
     * @return The response of the duitnow transfer process.
     */
    @Throws(SSError::class)
    private fun submitDuitNowTransfer(
        context_: RequestContext
    ): Any {
        val request = MessageDAO()

        val duitNowTransferModelDAO = context_.payload as DuitNowTransferModelDAO
        request.requestModel = duitNowTransferModelDAO
        request.walletId = WalletSessionManager.getInstance().customerName

        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO
        val responseModel = response.responseModel
        return responseModel
    }

    @Throws(SSError::class)
    private fun updateProfile(context_: RequestContext): Any {
        val updateProfileModelDAO = context_.payload as UpdateProfileModelDAO
        val request = MessageDAO()
        request.requestModel = updateProfileModelDAO
        request.walletId = WalletSessionManager.getInstance().customerName

        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO

        val responseModel = response.responseModel as UpdateProfileModelDAO

        return responseModel
    }

    /**
     * Checks duitnow transfer process
     *
     * @param context_ The request context.
     * @return The response of the duitnow transfer process.
     */
    @Throws(SSError::class)
    private fun checkDuitNowTransfer(
        context_: RequestContext
    ): Any {
        val request = MessageDAO()

        val duitNowTransferModelDAO = context_.payload as DuitNowTransferModelDAO
        request.requestModel = duitNowTransferModelDAO
        request.walletId = WalletSessionManager.getInstance().customerName

        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO
        val responseModel = response.responseModel
        return responseModel
    }

    /**
     * Logs in a user.
     * @param context_ The context of the request.
     * @return The logged in user model.
     * @throws SSError If the login process fails.
     */
    @Throws(SSError::class)
    private fun loginUser(context_: RequestContext): Any {
        val registerModelDAO = context_.payload as RegisterModelDAO
        val request = MessageDAO()
        request.requestModel = registerModelDAO
        request.walletId = WalletSessionManager.getInstance().customerName
        // Centralized processing
        val iResponse = processServiceRequest(context_.serviceType, request, context_)
        val response = iResponse as MessageDAO
        val responseModel: LoginModelDAO = response.responseModel as RegisterModelDAO
        responseModel.walletId = response.walletId

        return responseModel
    }

    /**
     * Cancels duitnow transfer process
     *
     * @param context_ The request context.
     * @return The response of the duitnow transfer process.
     */
    @Throws(SSError::class)
    private fun cancelDuitNowTransfer(
        context_: RequestContext
    ): Any {
        val request = MessageDAO()

        val duitNowTransferModelDAO = context_.payload as DuitNowTransferModelDAO
        request.requestModel = duitNowTransferModelDAO
        request.walletId = WalletSessionManager.getInstance().customerName

        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO
        val responseModel = response.responseModel
        return responseModel
    }

    /**
     * Query lists of spending based on filters
     *
     * @param context_ The request context
     * @return The response of the query
     */
    @Throws(SSError::class)
    private fun querySpending(
        context_: RequestContext
    ): Any {
        val spendingModelDAO = context_.payload as SpendingModelDAO

        val request = MessageDAO()
        request.requestModel = spendingModelDAO
        request.walletId = WalletSessionManager.getInstance().customerName
        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO

        val responseModel = response.responseModel as SpendingModelDAO

        return responseModel
    }

    /**
     * Confirms DUITNOW transfer process.
     *
     * @param context_ The RequestContext to be used for the confirm process.
     * @return The response model of the confirmation.
     * @throws SSError If there is an error during the confirm process.
     */
    @Throws(SSError::class)
    private fun confirmDuitNowTransfer(
        context_: RequestContext
    ): Any {
        val request = MessageDAO()

        val duitNowTransferModelDAO = context_.payload as DuitNowTransferModelDAO
        request.requestModel = duitNowTransferModelDAO
        request.walletId = WalletSessionManager.getInstance().customerName

        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO
        val responseModel = response.responseModel
        return responseModel
    }

    /**
     * Fetch the information of a spending
     *
     * @param context_ The request context
     * @return The response of the fetch
     */
    @Throws(SSError::class)
    private fun fetchSpending(
        context_: RequestContext
    ): Any {
        val spendingModelDAO = context_.payload as SpendingModelDAO

        val request = MessageDAO()
        request.requestModel = spendingModelDAO
        request.walletId = WalletSessionManager.getInstance().customerName

        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO

        val responseModel = response.responseModel as SpendingModelDAO

        return responseModel
    }

}
