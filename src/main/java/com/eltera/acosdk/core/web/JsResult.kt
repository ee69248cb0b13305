/*
 * Holds either one nullable JsResponse or a Flow that emits several responses over time.
 */
package com.eltera.acosdk.core.web

import kotlinx.coroutines.flow.Flow

/**
 * desc : Js 回调结果
 */
sealed class JsResult {
    data class Single(val data: JsResponse?) : JsResult()
    data class Stream(val flow: Flow<JsResponse>) : JsResult()
}
