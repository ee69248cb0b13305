/*
 * Adjusts the base URL by the withAuth flag, then delegates final URL resolution, with the
 * endpoint and listener, to LoginFlowService.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType

class AuthSuffixResolver internal constructor(private val withAuth: Boolean, private val flowService: LoginFlowService, private val listener: BaseServiceHandler.ResultListener) : ServiceUrlResolver {

    override fun resolveServiceUrl(serviceType: SSMobileWalletCoreEnumType.ServiceType, baseUrl: String, endpoint: String): String? {
        // With withAuth true, a base of "api" becomes "api/auth"; otherwise the base passes
        // through unchanged.
        val base = if (withAuth) baseUrl + "/auth" else baseUrl
        return flowService.resolveServiceUrl(serviceType, base, endpoint, listener)
    }
}
