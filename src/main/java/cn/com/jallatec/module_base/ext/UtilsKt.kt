/*
 * Helper extensions. One reads a typed field from the app's generated BuildConfig class by
 * reflection. One lets through only the first flow value in each time window. One launches a
 * coroutine that sends failures to a callback instead of crashing the scope.
 */
package cn.com.jallatec.module_base.ext

import android.content.Context
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * @Description: 简单写一些便于操作的方法
 */
inline fun <reified T> Context.getBuildConfigValue(fieldName: String): T? {
    try {
        // Passing null to the field getter reads a static field. If the value is not a T, or the
        // lookup throws one of the caught errors, the function returns null.
        val value = Class.forName("$packageName.BuildConfig")
            .getField(fieldName)[null]
        if (value is T) {
            return value
        }
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
    } catch (e: NoSuchFieldException) {
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
    }
    return null
}


fun <T> Flow<T>.throttleFirst(windowDuration: Long): Flow<T> = flow {
    // The value starts at zero, so the first value always passes. Each collector gets its own
    // copy.
    var lastEmissionTime = 0L
    collect { value ->
        val currentTime = System.currentTimeMillis()
        // The test is strict. With a 500 ms window, values at t, t+300 and t+600 give only the
        // first and third. A value exactly 500 ms later is dropped.
        if (currentTime - lastEmissionTime > windowDuration) {
            lastEmissionTime = currentTime
            emit(value)
        }
    }
}

fun CoroutineScope.safeLaunch(
    onError: (Throwable) -> Unit = {},
    block: suspend CoroutineScope.() -> Unit
): Job = launch {
    try {
        block()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the job still cancels normally and does not reach onError.
        throw e
    } catch (e: Throwable) {
        onError(e)
    }
}
