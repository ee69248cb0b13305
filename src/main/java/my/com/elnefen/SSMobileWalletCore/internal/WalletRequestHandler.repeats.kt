// Repeated request handlers of WalletRequestHandler (merged pieces declared the same handler more than once).
// The copy that builds is in WalletRequestHandler.kt; these repeats are kept here, off the build (build/exclude.txt), as they stood.

    // updateProfile: a repeat of the handler that builds (WalletRequestHandler.kt, updateProfile)
    @Throws(SSError::class)
    private fun updateProfile(request: RequestContext): Any {
        val requestModel = request.payload as UpdateProfileModelDAO
        val messageDAO = MessageDAO().apply {
            walletId = WalletSessionManager.getInstance().customerName
            this.requestModel = requestModel
        }

        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request)
        return (responseDAO as MessageDAO).responseModel as UpdateProfileModelDAO
    }

    // requestWalletCard: a repeat of the handler that builds (WalletRequestHandler.kt, requestWalletCard)
    /** Resolves the WALLET_ID from [SessionStore] and delegates to the base service pipeline. */
    private fun requestWalletCard(b: RequestContext): Any {
        val model       = b.model as WalletCardModelDAO
        val messageDAO  = MessageDAO().apply {
            this.requestModel = model
            this.walletId     = SessionStore.getInstance().customerName
        }
        val result = processServiceRequest(b.serviceType, messageDAO, b)
        return (result as MessageDAO).responseModel as WalletCardModelDAO
    }

    // requestAutoPay: a repeat of the handler that builds (WalletRequestHandler.kt, requestAutoPay)
    private fun requestAutoPay(b: RequestContext): Any {
        val model      = b.model as AutoPayModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = model
            this.walletId     = SessionStore.getInstance().customerName
        }
        return (processServiceRequest(b.serviceType, messageDAO, b) as MessageDAO).responseModel as AutoPayModelDAO
    }

    // requestSpending: a repeat of the handler that builds (WalletRequestHandler.kt, requestSpending)
    private fun requestSpending(b: RequestContext): Any {
        val model      = b.model as SpendingModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = model
            this.walletId     = SessionStore.getInstance().customerName
        }
        return (processServiceRequest(b.serviceType, messageDAO, b) as MessageDAO).responseModel as SpendingModelDAO
    }

    // requestSpending: a repeat of the handler that builds (WalletRequestHandler.kt, requestSpending)
    private fun requestSpending(ctx: RequestContext): Any {
        val requestModel = ctx.payload as SpendingModelDAO
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        messageDAO.walletId = WalletSessionManager.instance.customerName
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        return response.responseModel as SpendingModelDAO
    }

    // updateProfile: a repeat of the handler that builds (WalletRequestHandler.kt, updateProfile)
    @Throws(SSError::class)
    private fun updateProfile(requestContext: RequestContext): Any {
        val payload: UpdateProfileModelDAO = requestContext.payload as UpdateProfileModelDAO
        val wrapper = MessageDAO().apply {
            walletId = WalletSessionManager.getInstance().getWalletId()
            requestModel = payload
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext)
        return (response as MessageDAO).responseModel as UpdateProfileModelDAO
    }

    // bindCard: a repeat of the handler that builds (WalletRequestHandler.kt, bindCard2)
    @Throws(SSError::class)
    private fun bindCard(requestContext: RequestContext): Any {
        val payload: BindCardModelDAO = requestContext.payload as BindCardModelDAO
        val wrapper = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext)
        val payloadDao = (response as MessageDAO).responseModel as BindCardModelDAO
        storeDeviceId(payloadDao.transactionRequestId)
        return payloadDao
    }

