/*
 * Extends SSTransactionDetailVO with mid, userProfile and ecomMethod, each set through a plain
 * assignment inside a try.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType

open class SSBindCardDetailVO: SSTransactionDetailVO() {

    var mid: String? = null
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }
        }
    var userProfile: SSUserProfileVO? = null
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }
        }

    var ecomMethod: SSMobileWalletCoreEnumType.TopUpMethodType = SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeUnknown
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }
        }

    /**
     * Because this class is nested, the setters' catch clauses name it rather than the standard
     * Exception.
     */
    open class Exception : RuntimeException()

    /**
     * Property initializers and init blocks run in textual order, so this runs after ecomMethod's
     * initializer. Construction therefore ends with TopUpMethodTypeCreditDebitCard instead of
     * Unknown, and this assignment goes through the setter.
     */
    init {
        ecomMethod = SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeCreditDebitCard
    }

}
