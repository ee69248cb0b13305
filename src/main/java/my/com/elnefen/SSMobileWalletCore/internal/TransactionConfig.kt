package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PosOrderingConfigDAO

/**
 * The stored POS ordering configuration as UserProfileHolder caches it (like WalletConfigData for
 * the wallet configuration).
 */
class TransactionConfig(val posOrderingConfig: PosOrderingConfigDAO)
