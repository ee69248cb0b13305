/*
 * Checks that, once the app's start has run on the main looper, AtlasCore holds a WalletManager as
 * its wallet.
 */
package cn.com.jallatec.wallet

import android.os.Looper
import cn.com.jallatec.core.AtlasCore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's start registers the wallet (AtlasCore.SdkCapability.addWalletManager) and starts it. */
@RunWith(RobolectricTestRunner::class)
class WalletStartTest {

    @Test
    fun theStartRegistersTheWalletAndLivesThroughItsStart() {
        // Runs the start steps posted to the main looper before walletManager is read.
        shadowOf(Looper.getMainLooper()).idle()
        val wallet = AtlasCore.walletManager
        // On failure, the message names the class actually held.
        assertTrue("${wallet::class.java}", wallet is WalletManager)
    }
}
