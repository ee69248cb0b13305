package ui

import androidx.work.WorkManagerInitializer
import androidx.work.impl.WorkManagerImpl
import cn.com.jallatec.module_base.app.AtlasApplication

/**
 * The app as a phone starts it: its application info names its process after the package (the
 * manifest names no other), and the system installs the manifest's content providers before
 * Application.onCreate, where androidx.startup's provider starts WorkManager (the analytics upload
 * schedules MainWork on it; WorkManager runs work only in the app's own process). Robolectric
 * leaves the process name out and installs no provider, and its lifecycle plugins run before the
 * application exists, so this host does that part (robolectric.properties names it). A phone
 * starts a new process each time; this JVM keeps WorkManager's instance from the previous app
 * start, so that one is let go first.
 */
class HostApplication : AtlasApplication() {
    override fun onCreate() {
        applicationInfo.processName = packageName
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerInitializer().create(this)
        super.onCreate()
    }
}
