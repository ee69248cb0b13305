package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletCore.common.SessionStore

/**
 * The SDK's callers name the session store WalletSession as well as SessionStore; both are the same
 * object (wallet id, tokens, stored flags).
 */
typealias WalletSession = SessionStore
