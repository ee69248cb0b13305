package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * View model factory for Card Settings
 *
 * @property intent Intent passed on to the view model
 */
class CardSettingsViewModelFactory(val intent: Intent): ViewModelProvider.NewInstanceFactory() {

    /**
     * Override create function to return View Model
     *
     * @param modelClass
     * @return T
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return try {
            CardSettingsViewModel(intent) as T
        } catch (dead: WalletSdkException) {
            null as T
        }
    }
}
