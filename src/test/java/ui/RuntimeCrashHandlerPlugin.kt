package ui

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * On a phone the runtime installs a default uncaught-exception handler before the application
 * starts, and the app's MyCrashHandler keeps it as the one it hands back to. The test JVM has
 * none, so one that reports the exception stands in for it. The stand-in server is started here
 * too, before the application reads its base URLs.
 */
class RuntimeCrashHandlerPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        LocalServer.start()
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("uncaught in ${thread.name}")
                error.printStackTrace()
            }
        }
    }
}
