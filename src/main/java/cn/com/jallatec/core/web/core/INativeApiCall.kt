/*
 * Declares a suspending command call that reports its results through an optional callback.
 */
package cn.com.jallatec.core.web.core

import android.content.Context

interface INativeApiCall {
    suspend fun executeCommand(
        apiName: String,
        context: Context,
        param: Any?,
        messageCallBack: ((Any?) -> Unit)? = null
    )
}
