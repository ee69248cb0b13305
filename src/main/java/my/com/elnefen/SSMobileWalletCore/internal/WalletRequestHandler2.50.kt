package my.com.elnefen.SSMobileWalletCore.internal

/**
 * Keeps the SSMobileWalletInit passed at construction; the reference is never reassigned.
 */
class WalletRequestHandler2(
    private val initRef: SSMobileWalletInit,
)
