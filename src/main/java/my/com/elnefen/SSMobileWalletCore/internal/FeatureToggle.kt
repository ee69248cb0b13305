package my.com.elnefen.SSMobileWalletCore.internal

/**
 * The switch of the request sender's dispatch table for the one service with two handlers
 * (registration): on when the SDK relays its requests through the host app (payload mode), where
 * no session start precedes the registration; off when the SDK talks to the wallet server itself.
 */
internal object FeatureToggle {

    @JvmStatic
    fun isEnabled(): Boolean = WalletCoreInitializer.isEnvironmentMatch
}
