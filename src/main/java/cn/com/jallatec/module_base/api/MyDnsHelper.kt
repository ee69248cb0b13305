/*
 * Maps any host name that appears inside one fixed URL string to one fixed address, and returns
 * null otherwise.
 */
package cn.com.jallatec.module_base.api

import cn.com.jallatec.lib_http.dns.HttpDnsHelper

class MyDnsHelper:HttpDnsHelper {
    override fun getIpByHost(hostName: String): String? {
        return if ("https://app.sample-host.example:8443/".contains(hostName)) {
            "203.0.113.10"
        } else null
    }
}
