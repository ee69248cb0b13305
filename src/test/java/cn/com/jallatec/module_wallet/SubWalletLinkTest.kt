package cn.com.jallatec.module_wallet

import android.widget.TextView
import cn.com.jallatec.module_base.ScanTest.Companion.scan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.SubWallets
import ui.CommunityTestSupport.idleUntil
import ui.CommunityTestSupport.signOut
import ui.CommunityTestSupport.signedIn
import ui.LocalServer

/**
 * Linking a car's supplementary wallet: a scanned "subPay" code is looked up on the server
 * (WalletManager.getQRCode, app/v2/pay/ihuPay/scanCode) before the wallet opens on the confirm-link
 * page (toBindSubWallet), which WalletManager (the app's IWalletService, registered at the start)
 * serves; the core's HTTP client sends the user's token since ApplicationVM passes it the app's
 * interceptors.
 */
@RunWith(RobolectricTestRunner::class)
class SubWalletLinkTest {

    private val server = LocalServer.start()

    @Before
    @After
    fun signedOut() = signOut()

    @Test
    fun subPayCodeNoHeadUnitIssuedShowsTheServersRefusal() {
        signedIn(server, "60178000001")
        val activity = scan("subPay:SP-0404")

        idleUntil("the refusal") { ShadowToast.getLatestToast() != null }
        assertEquals("subPay:SP-0404", SubWallets.of(server).scanned().last())
        // The scan's toast is the utility toast (BaseActivity.showToast), its text in android:id/message.
        val message = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        assertEquals("QR code not recognised", message.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
