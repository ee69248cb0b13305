/*
 * Resolves hostnames for OkHttp, using the helper's IP when it returns a non-empty one and the
 * system resolver otherwise.
 */
package cn.com.jallatec.lib_http.dns

import android.text.TextUtils
import java.net.InetAddress
import okhttp3.Dns

class HttpDns(val dnsHelper: HttpDnsHelper?) : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        val ip = dnsHelper?.getIpByHost(hostname)
        return if (!TextUtils.isEmpty(ip)) {
            InetAddress.getAllByName(ip).toList()
        } else {
            Dns.SYSTEM.lookup(hostname)
        }
    }
}
