/*
 * Suspending dispatch contract: run a named API with a Context and parameter, optionally reporting
 * responses.
 */
package com.eltera.acosdk.core.web.service

import android.content.Context

interface INativeApiCall {
    suspend fun executeCommand(
        apiName: String,
        context: Context,
        param: Any?,
        messageCallBack: ((response: Any?) -> Unit)? = null
    )
}
