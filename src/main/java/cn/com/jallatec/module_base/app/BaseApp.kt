package cn.com.jallatec.module_base.app

import android.app.Application
import cn.com.jallatec.lib_http.Http
import com.elvishew.xlog.XLog
import com.xiaojinzi.component.Component
import com.xiaojinzi.support.ktx.CommonsKt

/**
 * The process start shared by every module: the log, the global contexts, the crash handler, the router
 * with every module's routes, services and interceptors, the default HTTP config and the input
 * bars' emoji set. The app then runs its own [init].
 */
abstract class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        XLog.init()
        MyContext.init(this)
        cn.com.jallatec.lib_location.MyContext.init(this)
        MyCrashHandler.instance.init(this)
        CommonsKt.setApp(this)
        Component.init(this, ROUTER_SCHEME, *MODULES)
        Http.init(ApplicationVM.buildDefaultConfig())
        com.vanniktech.emoji.EmojiManager.install(com.vanniktech.emoji.google.GoogleEmojiProvider())
        init()
    }

    abstract fun init()

    companion object {
        /** The scheme of every route: "scheme://host/path". */
        const val ROUTER_SCHEME = "router"

        /** The modules whose generated router, service, interceptor and lifecycle classes are loaded. */
        val MODULES = arrayOf("base", "home", "car", "discover", "mall", "message", "info", "user", "wallet")
    }
}
