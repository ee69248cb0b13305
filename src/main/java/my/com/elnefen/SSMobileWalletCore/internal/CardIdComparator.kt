package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO

/**
 * Comparator to sort the cardList by numeric card id in ascending order
 */
internal class CardIdComparator<T> : Comparator<WalletCardDAO> {
    override fun compare(walletCard1: WalletCardDAO, walletCard2: WalletCardDAO): Int {
        try {
            return compareValues(walletCard1.cardId?.toInt(), walletCard2.cardId?.toInt())
        } catch (ignored: WalletRuntimeError25) {
        }

        return 0
    }

}
