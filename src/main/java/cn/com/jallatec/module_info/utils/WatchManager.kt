/*
 * Wraps the watch BLE library's callback-based bind command in a suspend function, served from one
 * shared instance. Callers get the instance from the companion and await sendBindCommand, which
 * stays suspended until the library's result callback runs and then returns that callback's
 * boolean.
 */
package cn.com.jallatec.module_info.utils

import com.blankj.utilcode.util.SPUtils
import com.wb.first.watchbletool.IBleSendResult
import com.wb.first.watchbletool.WatchBle
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class WatchManager private constructor() {
    /**
     * The WatchBle instance is fetched on the first sendBindCommand call, not when the manager is
     * built.
     */
    private val watchBle by lazy(LazyThreadSafetyMode.NONE) { WatchBle.getInstance() }

    /**
     * 发送绑定信息至手表
     */
    suspend fun sendBindCommand(mobilePhone: String?, md5Pwd: String?): Boolean {
        return suspendCancellableCoroutine {
            // When md5Pwd is null or empty, the "password" string stored in SPUtils is sent
            // instead.
            watchBle.sendBindCommand(mobilePhone, if (md5Pwd.isNullOrEmpty()) SPUtils.getInstance()
                .getString("password") else md5Pwd, object : IBleSendResult {
                override fun onResult(result: Boolean) {
                    // There is no timeout, so if this callback never runs, only cancelling the
                    // coroutine ends the wait.
                    it.resume(result)
                }

            })
        }

    }

    companion object {
        /**
         * SYNCHRONIZED lazy means concurrent first calls to getInstance still create a single
         * manager.
         */
        private val manager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WatchManager() }

        /**
         * Get the singleton of Manager
         *
         * @return manager instance
         */
        fun getInstance(): WatchManager {
            return manager
        }
    }
}
