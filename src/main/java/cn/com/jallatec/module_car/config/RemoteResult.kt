/*
 * Packs a service id, success flag, session id and content into a throwable CancellationException.
 */
package cn.com.jallatec.module_car.config

import java.util.concurrent.CancellationException

class RemoteResult(
    val serviceId: String,
    val isSuccess: Boolean,
    val sessionId: String,
    val content: String
) :
    CancellationException()
