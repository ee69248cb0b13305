package my.com.elnefen.SSMobileWalletSDK.textScanner

import android.content.Context
import android.content.Intent
import my.com.elnefen.SSMobileWalletSDK.ui.internal.WalletSdkTextScannerActivity

/** Picks the identity document scanner screen for the eKYC validator the wallet config names. */
class TextScannerUtils {

    /** The scanner screen's intent: the SDK has one text scanner, used for every validator type. */
    fun getIntentActivity(context: Context?, ekycValidatorTypeId: Int?): Intent? =
        context?.let { Intent(it, WalletSdkTextScannerActivity::class.java) }
}
