/*
 * Picks one of two suffixes from StringDecoder.copyValueOf depending on whether the
 * change-password request is a reset, appends it to the base URL, and delegates resolution to
 * LoginFlowService with the same endpoint and listener.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSChangePasswordModelVO

class PasswordSuffixResolver internal constructor(private val vo: SSChangePasswordModelVO, private val flowService: LoginFlowService, private val listener: BaseServiceHandler.ResultListener) : ServiceUrlResolver {

    override fun resolveServiceUrl(serviceType: SSMobileWalletCoreEnumType.ServiceType, baseUrl: String, endpoint: String): String? {
        // Only the suffix choice depends on the model; isResetPassword() is read again on every
        // call.
        val base = baseUrl + (if (vo.isResetPassword()) StringDecoder.copyValueOf("", 53) else StringDecoder.copyValueOf(",epro", 3))
        return flowService.resolveServiceUrl(serviceType, base, endpoint, listener)
    }
}
