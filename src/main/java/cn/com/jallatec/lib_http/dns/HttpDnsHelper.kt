package cn.com.jallatec.lib_http.dns

/**
 * A null or empty return makes HttpDns use system resolution.
 */
interface HttpDnsHelper {
    /**
     * @param hostName 通过host获取对应ip
     * @return host对应ip
     */
    fun getIpByHost(hostName: String): String?
}
