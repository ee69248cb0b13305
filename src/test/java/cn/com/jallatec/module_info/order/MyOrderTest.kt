/*
 * Checks the info module's order screens against a local server: the orders list, the Refund tab,
 * search by goods name, cancelling from the list, and the order details after a reload. Each test
 * registers its own mobile number, places orders over HTTP with that account's token, signs the
 * app in, then opens the screen by the same route the app uses. The route does not start the
 * activity under Robolectric, so the test reads the queued intent and builds the activity from it.
 * Every check waits with idleUntil until the asynchronous load reaches the view.
 */
package cn.com.jallatec.module_info.order

import androidx.fragment.app.FragmentActivity
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_info.InfoTestSupport
import ui.CommunityTestSupport.account
import ui.CommunityTestSupport.idleUntil
import cn.com.jallatec.module_info.InfoTestSupport.signIn
import cn.com.jallatec.module_info.InfoTestSupport.signOut
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_info.adapter.AfterSaleAdapter
import cn.com.jallatec.module_info.adapter.MyOrderAdapter
import cn.com.jallatec.module_info.ui.AfterSaleFragment
import cn.com.jallatec.module_info.ui.MyOrderActivity
import cn.com.jallatec.module_info.ui.MyOrderDetailsActivity
import cn.com.jallatec.module_info.ui.OrderListFragment
import cn.com.jallatec.module_info.ui.OrderSearchActivity
import cn.com.jallatec.module_info.ui.SearchOrderResultFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import stubserver.MallPart
import com.xiaojinzi.component.impl.Router
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.DrawnWindow

/**
 * My orders ("me" tab → info/my_order): the list shows the signed-in account's orders and cancels
 * an unpaid one, the Refund tab its refunds, and the search its orders by goods name.
 */
@RunWith(RobolectricTestRunner::class)
class MyOrderTest {

    private val server = InfoTestSupport.server()

    /**
     * Runs after every test so the next test does not start signed in.
     */
    @After
    fun signedOut() = signOut()

    /** An order placed on the server by [mobile]'s account (checkout is not in this part); its id. */
    private fun order(mobile: String, goodsId: String, specId: String, quantity: Int): String {
        // The login here is only to get a bearer token for the order call; the app's own sign-in
        // happens later in signIn.
        val token = server.accounts().login(mobile, "pw", "", "phone").accessToken()
        val body = """{"goodsList":[{"id":"$goodsId","specificationsId":"$specId","quantity":"$quantity"}]}"""
        val request = Request.Builder().url(server.baseUrl() + "app/v2/order")
            .header("Authorization", "Bearer $token")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use {
            // Takes the first "orderId" value in the response body; if there is no match, the !!
            // throws and the test fails there.
            return Regex("\"orderId\":\"(\\w+)\"").find(it.body!!.string())!!.groupValues[1]
        }
    }

    /** My orders as the "me" tab opens it. */
    private fun myOrders(): MyOrderActivity {
        // A plain FragmentActivity stands in as the screen the route starts from.
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.withApi(RouterService::class.java).toMyOrder(from).forward()
        // Robolectric records the started intent rather than launching it, so the intent is
        // checked and then used to build MyOrderActivity by hand.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(MyOrderActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(MyOrderActivity::class.java, intent).setup().get()
    }

    @Test
    fun refundTabListsTheAccountsRefunds() {
        account(server, "60240000011")
        // The account gets two orders but only this one gets a refund, so the Refund tab must show
        // exactly one row.
        val orderId = order("60240000011", "101", "1011", 2)
        order("60240000011", "102", "1021", 1)
        MallPart.of(server).applyRefund(orderId, "101")
        signIn(server, "60240000011")

        val screen = myOrders()
        // Sets the pager's page directly to the Refund tab instead of swiping to it.
        screen.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).currentItem = 5
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which is
        // the position by default, so "f5" is the page at index 5.
        idleUntil("the Refund tab") { screen.supportFragmentManager.findFragmentByTag("f5")?.view != null }
        val refunds = (screen.supportFragmentManager.findFragmentByTag("f5") as AfterSaleFragment).binding.orderListView
        idleUntil("the refunds from the server") { (refunds.adapter as AfterSaleAdapter).data.isNotEmpty() }
        val refund = (refunds.adapter as AfterSaleAdapter).data.single()
        // The amount 240.00 is quantity 2 of spec 1011 at 120.00 each.
        assertEquals(listOf(orderId, "Floor Mat Set", "240.00"), listOf(refund.orderId, refund.name, refund.amount))
        assertEquals("Processing Refund", refund.orderStateText)
    }

    @Test
    fun aRefundRowShowsTheRefundAmountNotTheGoodsPrice() {
        account(server, "60240000014")
        val orderId = order("60240000014", "101", "1011", 2)
        MallPart.of(server).applyRefund(orderId, "101")
        signIn(server, "60240000014")

        val screen = myOrders()
        screen.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).currentItem = 5
        idleUntil("the Refund tab") { screen.supportFragmentManager.findFragmentByTag("f5")?.view != null }
        val refunds = (screen.supportFragmentManager.findFragmentByTag("f5") as AfterSaleFragment).binding.orderListView
        // Waits for a drawn row and not just adapter data, because the check below reads a
        // TextView from the row's view.
        idleUntil("the refund row shown") { refunds.childCount > 0 }
        val price = refunds.getChildAt(0).findViewById<TextView>(cn.com.jallatec.module_info.R.id.tv_refund_price).text.toString()
        // Using endsWith lets any prefix before the amount pass, as long as the amount is the
        // refund's 240.00.
        assertTrue(price, price.endsWith("240.00"))
    }

    @Test
    fun searchFindsTheOrdersOfAGoodsName() {
        account(server, "60240000012")
        val mat = order("60240000012", "101", "1011", 1)
        order("60240000012", "102", "1021", 1)
        signIn(server, "60240000012")

        val list = myOrders()
        assertEquals("Search orders by goods name", list.findViewById<EditText>(R.id.action_search).hint.toString())
        // Tapping the search field opens OrderSearchActivity instead of typing in place, so the
        // next started intent is expected to be that screen.
        DrawnWindow.tap(list.findViewById<EditText>(R.id.action_search))
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(OrderSearchActivity::class.java.name, intent.component?.className)
        val search = Robolectric.buildActivity(OrderSearchActivity::class.java, intent).setup().get()
        search.findViewById<EditText>(R.id.action_search).setText("mat")
        // The right_text view submits the query typed into the search field.
        DrawnWindow.tap(search.findViewById<View>(cn.com.jallatec.lib_ui.R.id.right_text))

        // A lambda so each call reads the current primary fragment of the NavHostFragment, which
        // changes when navigation moves to the results page.
        val page = { (search.supportFragmentManager.findFragmentById(R.id.nav_map_main) as NavHostFragment).childFragmentManager.primaryNavigationFragment }
        idleUntil("the results page") { page() is SearchOrderResultFragment && page()!!.view != null }
        val found = { (page() as SearchOrderResultFragment).binding.rvContent.adapter as MyOrderAdapter }
        idleUntil("the orders found") { found().data.isNotEmpty() }
        // Only the order of goods 101 may match "mat"; the order of goods 102 placed above must
        // not be in the results.
        assertEquals(listOf(mat), found().data.map { it.orderId })
    }

    @Test
    fun myOrdersListsOnlyTheSignedInAccountsOrders() {
        account(server, "60160000001")
        account(server, "60160000002")
        // The other account's order is placed first, so a list that ignored the account would hold
        // two orders.
        order("60160000002", "102", "1021", 1)
        val mine = order("60160000001", "101", "1011", 2)
        signIn(server, "60160000001")

        // The "me" tab's entry goes through the info module's route.
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.withApi(RouterService::class.java).toMyOrder(from).forward()
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(MyOrderActivity::class.java.name, intent.component?.className)

        val screen = Robolectric.buildActivity(MyOrderActivity::class.java, intent).setup().get()
        idleUntil("the All tab") { screen.supportFragmentManager.findFragmentByTag("f0") != null }
        val all = screen.supportFragmentManager.findFragmentByTag("f0") as OrderListFragment
        val list = { all.binding.orderListView.adapter as MyOrderAdapter }
        idleUntil("the orders from the server") { list().data.isNotEmpty() }
        assertEquals(listOf(mine), list().data.map { it.orderId })
        // 2 × 120.00 for spec 1011 gives the order's true price of 240.00.
        assertEquals("240.00", list().data[0].truePrice)
        idleUntil("the order row shown") { all.binding.orderListView.childCount > 0 }
    }

    @Test
    fun cancellingAnUnpaidOrderFromTheListCancelsIt() {
        account(server, "60240000013")
        val id = order("60240000013", "101", "1011", 1)
        signIn(server, "60240000013")
        val screen = myOrders()
        idleUntil("the All tab") { screen.supportFragmentManager.findFragmentByTag("f0") != null }
        val all = screen.supportFragmentManager.findFragmentByTag("f0") as OrderListFragment
        val list = { all.binding.orderListView.adapter as MyOrderAdapter }
        // Besides the data and a drawn row, it also waits for the refresh layout to be idle
        // (RefreshState.None) before the cancel button is tapped.
        idleUntil("the order shown, the list at rest") {
            list().data.map { it.orderId } == listOf(id) && all.binding.orderListView.childCount > 0 && all.binding.refreshLayout.state == RefreshState.None
        }

        // Depth-first search for the first TextView whose text equals the given string, or null
        // when none does; the !! below then fails the test.
        fun View.withText(text: String): View? = if (this is TextView && this.text.toString() == text) this
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }
        DrawnWindow.tap(all.binding.orderListView.withText(screen.getString(R.string.cancel_order))!!)
        // The cancel tap shows a confirm dialog in the list fragment's child fragment manager
        // under the tag "CONFIRM"; tapping its right button confirms.
        DrawnWindow.tap((all.childFragmentManager.findFragmentByTag("CONFIRM") as DefaultConfirmDialog).bd.rightTv)

        // Passes once the list holds only this order and that order's state reads "4".
        idleUntil("the order cancelled") { list().data.map { it.orderId to it.orderState } == listOf(id to "4") }
    }

    @Test
    fun anUnpaidOrdersDetailsStayPayableAfterARefresh() {
        account(server, "60240000015")
        val id = order("60240000015", "101", "1011", 1)
        signIn(server, "60240000015")
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.withApi(RouterService::class.java).toMyOrderDetails(from, id).forward()
        val details = Robolectric.buildActivity(MyOrderDetailsActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val pending = details.getString(cn.com.jallatec.module_info.R.string.order_title_pending_payment)
        // The title must begin with the pending-payment text followed by a line break.
        idleUntil("the pay countdown") { details.binding.mainTitle.text.toString().startsWith("$pending\n") }

        // A refresh (pull, or an order event) loads the same unpaid order again.
        val first = details.viewModel.orderDetails.value
        details.viewModel.getDetails(id)
        // Compares by identity, so a reload that returns equal content still counts as read again.
        idleUntil("the details read again") { details.viewModel.orderDetails.value !== first }
        // Idles the main looper so observers of the new details update the title before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val title = details.binding.mainTitle.text.toString()
        assertTrue(title, title.startsWith(pending))
    }
}
