package my.com.elnefen.SSMobileWalletCore.internal;

import androidx.lifecycle.ViewModel;

/**
 * Internal use only
 *
 * */
public final class TransactionViewModel extends ViewModel {
}
