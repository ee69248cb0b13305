package cn.com.jallatec.module_mall.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.PayVO
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_wallet.ui.ConfirmPayFragment
import com.xiaojinzi.component.impl.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Paying an order: the cashier (mall/cashier) hands the payment to the wallet, whose graph it
 * hosts, started at the payment confirmation that shows the order's amount.
 */
@RunWith(RobolectricTestRunner::class)
class CashierWalletTest {

    @Test
    fun theCashierOpensTheWalletsPaymentConfirmationWithTheOrdersAmount() {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val order = PayVO(amount = "12.50", des = "Order 1001", userID = "1", orderId = "1001")
        Router.withApi(RouterService::class.java).toCashier(from, order, TYPE_APP_PAY).forward()
        shadowOf(Looper.getMainLooper()).idle()
        val started: Intent = shadowOf(from).nextStartedActivity
        assertEquals(CashierHomeActivity::class.java.name, started.component?.className)

        val cashier = Robolectric.buildActivity(CashierHomeActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val host = cashier.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        assertEquals(R.id.navigation_confirm_pay, host.navController.currentDestination?.id)
        val page = host.childFragmentManager.primaryNavigationFragment
        assertTrue("$page", page is ConfirmPayFragment)
        assertEquals("RM12.50", page!!.requireView().findViewById<TextView>(R.id.tv_amount).text.toString())
    }
}
