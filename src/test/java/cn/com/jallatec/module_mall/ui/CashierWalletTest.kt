package cn.com.jallatec.module_mall.ui

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import cn.com.jallatec.module_base.AcoCropActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.PayVO
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_wallet.ui.ConfirmPayFragment
import com.xiaojinzi.component.impl.Router
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.CommunityTestSupport.next
import ui.DrawnWindow.tap
import ui.CommunityTestSupport.signOut
import ui.CommunityTestSupport.signedIn
import ui.LocalServer

/**
 * Paying an order: the cashier (mall/cashier) hands the payment to the wallet, whose graph it
 * hosts, started at the payment confirmation that shows the order's amount.
 */
@RunWith(RobolectricTestRunner::class)
class CashierWalletTest {

    private val server = LocalServer.start()

    @Before
    @After
    fun signedOut() = signOut()

    /** The cashier for an order of RM 12.50, opened as the app's pay buttons open it; its page. */
    private fun confirmation(mobile: String): ConfirmPayFragment {
        val userId = signedIn(server, mobile)
        val from = Robolectric.buildActivity(AcoCropActivity::class.java).setup().get()
        val order = PayVO(amount = "12.50", des = "Order 1001", userID = userId, orderId = "1001")
        Router.withApi(RouterService::class.java).toCashier(from, order, TYPE_APP_PAY).forward()

        val cashier = next(from, CashierHomeActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()

        val host = cashier.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        assertEquals(R.id.navigation_confirm_pay, host.navController.currentDestination?.id)
        val page = host.childFragmentManager.primaryNavigationFragment
        assertTrue("$page", page is ConfirmPayFragment)
        return page as ConfirmPayFragment
    }

    @Test
    fun theCashierOpensTheWalletsPaymentConfirmationWithTheOrdersAmount() {
        val page = confirmation("60178200001")
        assertEquals("RM12.50", page.requireView().findViewById<TextView>(R.id.tv_amount).text.toString())
    }

    /** Pay, pressed where it is drawn, asks the wallet, which has no profile yet: under review. */
    @Test
    fun payPressedOnTheDrawnPageReachesTheWallet() {
        val page = confirmation("60178200002")

        tap(page.requireView().findViewById(R.id.action_next))

        val notice = page.childFragmentManager.findFragmentByTag("CONFIRM") as DefaultConfirmDialog
        assertEquals("Your wallet account is under review", notice.title)
    }
}
