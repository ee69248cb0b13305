package ui

import cn.com.jallatec.core.Constants
import stubserver.StubServer

/**
 * The stand-in server for tests and the start command: one per test JVM, on a free port of
 * 127.0.0.1, started before the app reads its base URLs and kept for the JVM's life (the app's
 * API objects keep the URL they first read).
 */
object LocalServer {
    @Volatile
    private var server: StubServer? = null

    @Synchronized
    fun start(): StubServer {
        val running = server ?: StubServer.start(0).also { server = it }
        System.setProperty(Constants.LOCAL_SERVER_PORT, running.port().toString())
        return running
    }
}
