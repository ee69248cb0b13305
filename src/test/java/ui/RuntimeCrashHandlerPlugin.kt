package ui

import android.provider.Settings
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * On a phone the runtime installs a default uncaught-exception handler before the application
 * starts, and the app's MyCrashHandler keeps it as the one it hands back to. The test JVM has
 * none, so one that reports the exception stands in for it. The stand-in server is started here
 * too, before the application reads its base URLs. A phone also has an ANDROID_ID from its
 * first boot, which the app's start sends when it registers the push device; the test device gets
 * one before the application starts.
 */
class RuntimeCrashHandlerPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        LocalServer.start()
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "robolectric-device")
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("uncaught in ${thread.name}")
                error.printStackTrace()
            }
        }
    }
}
