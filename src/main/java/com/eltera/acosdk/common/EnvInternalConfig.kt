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
     * Returns null for an unknown appId. Each listed appId defines all three environments.
     */
    fun getBaseUrl(appId: String, env: AcoEnv): String? {
        return hostMap[appId]?.get(env)
    }
}
