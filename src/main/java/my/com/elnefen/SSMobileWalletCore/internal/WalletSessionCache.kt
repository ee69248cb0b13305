package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletCore.common.SessionStore

/**
 * The stored session (wallet configuration and the rest) is SessionStore's; WalletSessionCache is the name the DuitNow manager reads it under.
 */
typealias WalletSessionCache = SessionStore
