package com.eltera.acosdk.common

object EnvInternalConfig {

    /**
     * Keys are case-sensitive app ids. "e_Mas" and "smart" point to the same hosts.
     */
    private val hostMap = mapOf(
        "acotech" to mapOf(
            AcoEnv.DEV to "https://dev.gateway-a.example:50012/",
            AcoEnv.UAT to "https://test.gateway-a.example:60012/",
            AcoEnv.PROD to "https://gateway-a.example:8443/"
        ),
        "e_Mas" to mapOf(
            AcoEnv.DEV to "https://dev.gateway-b.example:30012/",
            AcoEnv.UAT to "https://test.gateway-b.example:49443/",
            AcoEnv.PROD to "https://gateway-b.example:8443/"
        ),
        "smart" to mapOf(
            AcoEnv.DEV to "https://dev.gateway-b.example:30012/",
            AcoEnv.UAT to "https://test.gateway-b.example:49443/",
            AcoEnv.PROD to "https://gateway-b.example:8443/"
        )
    )


    /**
     * System property holding the port of a stand-in gateway on 127.0.0.1. When it is set, every
     * app id and environment resolves to it.
     */
    const val LOCAL_SERVER_PORT = "atlas.server.port"

    /**
     * "http://127.0.0.1:<port>/" when the system property [LOCAL_SERVER_PORT] is set, else null.
     */
    fun localServer(): String? =
        System.getProperty(LOCAL_SERVER_PORT)?.trim()?.takeIf { it.isNotEmpty() }
            ?.let { "http://127.0.0.1:$it/" }

    /**
     * The local gateway when [localServer] is set; otherwise null for an unknown appId. Each
     * listed appId defines all three environments.
     */
    fun getBaseUrl(appId: String, env: AcoEnv): String? {
        localServer()?.let { return it }
        return hostMap[appId]?.get(env)
    }
}
