/*
 * Carries one progress event of a remote request, optionally holding an error.
 */
package cn.com.jallatec.core.entity

data class RemoteStep(
    val type: Int,
    val serviceId: String,
    val sessionId: String? = null,
    val error: Exception? = null,
    val message: String = ""
)
