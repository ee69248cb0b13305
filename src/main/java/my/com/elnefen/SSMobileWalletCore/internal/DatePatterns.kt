package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.`SSTransactionCardVO$1`

/**
 * The passport expiry date patterns: the one the SDK receives the date in and the one the server
 * takes, the same pair LoginFlowService.continueRegister converts the date with.
 */
object DatePatterns {
    @JvmStatic
    fun parsePattern(): String = `SSTransactionCardVO$1`.copyValueOf("", 9)

    @JvmStatic
    fun formatPattern(): String = `SSTransactionCardVO$1`.copyValueOf("", 116)
}
