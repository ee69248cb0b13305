/*
 * Holds one app-wide Context; init must run before context(), or reading the uninitialized
 * lateinit field throws.
 */
package cn.com.jallatec.module_base.app

import android.content.Context

object MyContext {
    private lateinit var appContext: Context

    // 保存全局 context
    fun init(context: Context) {
        this.appContext = context
    }

    // 返回已保存的全局 context
    fun context(): Context {
        return appContext
    }
}
