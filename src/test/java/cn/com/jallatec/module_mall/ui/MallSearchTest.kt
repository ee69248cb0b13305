/*
 * Drives mall search and checkout through the real screens, seeding the server through MallPart
 * and reading server state back for the assertions. Search tests start from searchHome, which
 * routes from a bare activity and rebuilds the search screen from the recorded intent through
 * opened. page then reads whichever fragment the search graph is showing. Checkout tests sign in
 * first and then call checkout, which puts goods in the cart on the server, reloads the cart store
 * and only then opens the cart. From there it selects all and settles, ending on
 * EnterOrderActivity. Each step waits with idleUntil before the next, since every load completes
 * on the main looper.
 */
package cn.com.jallatec.module_mall.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.core.web.event.JsEventManager
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_info.model.OrderModel
import cn.com.jallatec.module_info.ui.MyOrderActivity
import cn.com.jallatec.module_mall.model.CartModel
import cn.com.jallatec.module_mall.store.CartStore
import cn.com.jallatec.module_message.ui.MessageHomeFragment
import cn.com.jallatec.module_message.ui.TransactionMessageFragment
import cn.com.jallatec.module_message.viewmodel.MessageViewModel
import com.xiaojinzi.component.impl.Router
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.MallPart
import ui.CommunityTestSupport
import ui.CommunityTestSupport.idleUntil
import ui.CommunityTestSupport.row
import ui.DrawnWindow.tap

/** Mall search (hot words, the account's history, shops) and the checkout's receiving address and points. */
@RunWith(RobolectricTestRunner::class)
class MallSearchTest {

    /**
     * One server per test instance; the account, sign-in and mall data all go to it.
     */
    private val server = CommunityTestSupport.server()
    /**
     * Gives direct access to this server's mall data, used to add hot words, addresses and points,
     * and to read a user's search history.
     */
    private val mall = MallPart.of(server)

    @After
    fun signedOut() = CommunityTestSupport.signOut()

    /**
     * Creates the account, signs it in and returns its user id, which the tests need for the
     * per-user data they seed or read.
     */
    private fun signIn(mobile: String): String {
        val userId = CommunityTestSupport.account(server, mobile)
        CommunityTestSupport.signIn(server, mobile)
        // The app's user state (which the cart store reads) follows the new user on the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        return userId
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lays the list out at 1080 by 4000 before reading it, because the RecyclerView makes no row
     * views until it is laid out.
     */
    private fun shown(list: RecyclerView): List<String> {
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return texts(list)
    }

    /** The screen a route opens from [from], started as the router starts it. */
    private fun <T : FragmentActivity> opened(from: FragmentActivity, type: Class<T>): T {
        // nextStartedActivity removes the intent it returns, so each call reads the next screen
        // started. The class check fails with both names if the route opened a different screen.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        // Building from the recorded intent passes on whatever extras the router put in it.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun searchHome(): SearchHomeActivity {
        // A plain FragmentActivity is enough for the router to start from; its recorded intent is
        // the only thing used.
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.withApi(RouterService::class.java).toSearchHome(from).forward()
        return opened(from, SearchHomeActivity::class.java)
    }

    /**
     * The !! fails the test if the search graph has no current destination.
     */
    private fun page(search: SearchHomeActivity): Fragment =
        (search.supportFragmentManager.findFragmentById(R.id.nav_map_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    @Test
    fun aHotWordFindsTheShopWhoseHomeShowsItsGoodsCount() {
        signIn("60240000001")
        // The hot words are drawn in the order they are added, which the list comparison below
        // depends on.
        mall.addHotWord("Floor Mat")
        mall.addHotWord("Atlas")
        val search = searchHome()

        val hot = page(search).requireView().findViewById<RecyclerView>(R.id.hot_search_rv)
        idleUntil("the hot words") { shown(hot) == listOf("Floor Mat", "Atlas") }
        // The second row is "Atlas", the word that matches the shop's name.
        hot.getChildAt(1).performClick()

        idleUntil("the results page") { page(search) is SearchResultFragment }
        // A lambda, so each call finds the shop results fragment again among the results page's
        // children.
        val shops = { page(search).childFragmentManager.fragments.first { it is SearchResultShopFragment } }
        // The view check comes first, so the list is looked up only once the fragment's view
        // exists.
        idleUntil("the shop found") { shops().view != null && shown(shops().requireView().findViewById(R.id.rv_content)).contains("Atlas Store") }
        shops().requireView().findViewById<View>(R.id.action_enter).performClick()

        val shop = opened(search, ShopHomeActivity::class.java)
        idleUntil("the shop's details") { shop.findViewById<TextView>(R.id.tv_shop_name).text.isNotEmpty() }
        assertEquals("Atlas Store", shop.findViewById<TextView>(R.id.tv_shop_name).text.toString())
        assertEquals("3", shop.findViewById<TextView>(R.id.tv_product_count).text.toString())
    }

    @Test
    fun searchedWordsAreKeptForTheAccountUntilCleared() {
        val userId = signIn("60240000002")
        val search = searchHome()
        // The word goes in the field on the search page's bar, pressed where it is drawn.
        val field = search.findViewById<EditText>(R.id.action_search)
        // Checking focus afterwards shows that the tap reached the field where it is drawn.
        tap(field)
        assertTrue(field.isFocused)
        field.setText("mug")
        // The bar's right text starts the search; the server's history for this user is then
        // polled until it holds exactly "mug".
        tap(search.findViewById(cn.com.jallatec.lib_ui.R.id.right_text))
        idleUntil("the search kept") { mall.history(userId) == listOf("mug") }

        // Back on the history page, the word comes back from the server.
        (search.supportFragmentManager.findFragmentById(R.id.nav_map_main) as NavHostFragment).navController.popBackStack()
        // A lambda, because the history page is a new fragment after popBackStack and its list
        // must be looked up again.
        val history = { page(search).requireView().findViewById<RecyclerView>(R.id.history_search_rv) }
        // Both conditions are needed: the popped-to page must be the history fragment, and its
        // list must show the word loaded back from the server.
        idleUntil("the history") { page(search) is SearchHistoryFragment && shown(history()) == listOf("mug") }

        page(search).requireView().findViewById<View>(R.id.history_search_clean).performClick()
        idleUntil("the confirm dialog") { page(search).childFragmentManager.findFragmentByTag("CONFIRM") != null }
        (page(search).childFragmentManager.findFragmentByTag("CONFIRM") as DefaultConfirmDialog).bd.rightTv.performClick()
        // Waits for both sides: the server's history must be empty and the on-screen adapter must
        // hold no rows.
        idleUntil("the history cleared") { mall.history(userId).isEmpty() && history().adapter!!.itemCount == 0 }
        assertEquals(View.GONE, page(search).requireView().findViewById<View>(R.id.history_group).visibility)
    }

    @Test
    fun anEmojiTypedWithAWordLeavesTheWord() {
        signIn("60240000009")
        val search = searchHome()
        val field = search.findViewById<EditText>(R.id.action_search)
        tap(field)
        // The text ends with a surrogate pair, one character outside the basic plane; the field's
        // input handling drops it and keeps the letters.
        field.setText("mug\uD83D\uDE00")
        assertEquals("mug", field.text.toString())
    }

    /** The checkout of the goods put in the cart, reached as the cart's "settle" opens it. */
    private fun checkout(goodsId: String, specId: String, name: String): EnterOrderActivity {
        // One unit of the given goods and specification goes into the signed-in account's cart on
        // the server.
        runBlocking { CartModel().addCart(goodsId, specId, "1") }
        // The reload runs on the IO dispatcher, and the cart screen is opened only once that job
        // has completed.
        val reload = GlobalScope.launch(Dispatchers.IO) { CartStore.refresh() }
        idleUntil("the cart store") { reload.isCompleted }

        val cart = Robolectric.buildActivity(ShoppingCartActivity::class.java).setup().get()
        idleUntil("the cart") { shown(cart.findViewById(R.id.rv)).contains(name) }
        // Select all and settle, pressed where the cart draws them.
        tap(cart.findViewById(R.id.buy_select_all))
        // Settling is pressed only after select-all is shown as selected.
        idleUntil("all selected") { cart.findViewById<View>(R.id.buy_select_all).isSelected }
        tap(cart.findViewById(R.id.action_settlement))
        return opened(cart, EnterOrderActivity::class.java)
    }

    @Test
    fun checkoutShowsTheDefaultAddressAndOrdersToThePickedOne() {
        val userId = signIn("60240000003")
        // The home address is the default, so checkout shows it first; the office address is not,
        // and its returned id is used to pick it.
        mall.addAddress(userId, "Ali", "60240000003", "Selangor", "Shah Alam", "1 Jalan Home", true)
        val office = mall.addAddress(userId, "Ali", "60240000003", "Kuala Lumpur", "Bangsar", "2 Jalan Office", false)
        val checkout = checkout("102", "1021", "Phone Holder")

        // The address fragment is found by its "address_item" tag. Its text joins the fields with
        // spaces, e.g. "Selangor" + "Shah Alam" + "1 Jalan Home".
        val address = { (checkout.supportFragmentManager.findFragmentByTag("address_item") as AddressItemFragment).binding.address.text.toString() }
        idleUntil("the default address") { address() == "Selangor Shah Alam 1 Jalan Home" }
        // The address list page hands back the one picked.
        JsEventManager.getInstance().postEvent("receiverAddress", mapOf("id" to office))
        // After the event carries the office id, the shown address must switch to it.
        idleUntil("the picked address") { address() == "Kuala Lumpur Bangsar 2 Jalan Office" }

        checkout.findViewById<View>(R.id.action_enter).performClick()
        // peekNextStartedActivity leaves the intent in place; it only shows that submitting moved
        // on.
        idleUntil("the cashier") { shadowOf(checkout).peekNextStartedActivity() != null }
        // The account is new, so the list for "0" is expected to hold exactly one order, the one
        // just placed.
        val orderId = runBlocking { OrderModel().getMyOrderList("0")!!.single().orderId }
        val order = runBlocking { OrderModel().getOrderDetails(orderId)!! }
        // Only the city and street are compared; the province is not part of this check.
        assertEquals("Bangsar 2 Jalan Office", "${order.cityName} ${order.address}")
    }

    @Test
    fun pointsSpentAtCheckoutComeOffThePriceAndTheBalance() {
        val userId = signIn("60240000004")
        mall.addPoints(userId, 300)
        val checkout = checkout("101", "1011", "Floor Mat Set")

        // The label values 300 points at RM 30.00, i.e. 10 points per ringgit.
        idleUntil("the points") { checkout.binding.pointsRules.text.toString() == "300 points available, worth RM 30.00" }
        checkout.binding.coinsLayout.performClick()
        // Spending the points takes RM 30.00 off, and RM 90.00 is left, so the goods cost RM
        // 120.00.
        assertEquals("RM 90.00", checkout.binding.totalPrice.text.toString())

        checkout.findViewById<View>(R.id.action_enter).performClick()
        idleUntil("the cashier") { shadowOf(checkout).peekNextStartedActivity() != null }
        val order = runBlocking { OrderModel().getMyOrderList("0")!!.single() }
        assertEquals("90.00", order.truePrice)
        assertEquals("300", order.integralNum)
        // A balance of "0" shows that all 300 points were deducted on the server.
        assertEquals("0", runBlocking { CartModel().points(userId).point })
    }

    @Test
    fun anOrderPointsPayInFullIsPaidAndShownAsATrade() {
        val userId = signIn("60240000005")
        mall.addPoints(userId, 400)
        // Goods to ship need an address: without one the checkout hides its submit bar.
        mall.addAddress(userId, "Ali", "60240000005", "Selangor", "Shah Alam", "1 Jalan Home", true)
        val checkout = checkout("102", "1021", "Phone Holder")

        // Of the 400 points added, the label offers 355, worth RM 35.50, and spending them brings
        // the total to RM 0.00.
        idleUntil("the points") { checkout.binding.pointsRules.text.toString() == "355 points available, worth RM 35.50" }
        tap(checkout.binding.coinsLayout)
        assertEquals("RM 0.00", checkout.binding.totalPrice.text.toString())
        tap(checkout.findViewById(R.id.action_enter))
        // Nothing left to pay: "payment successful", then my orders, where the order is to ship.
        CommunityTestSupport.next(checkout, MyOrderActivity::class.java)
        assertEquals("1", runBlocking { OrderModel().getMyOrderList("2")!!.single().orderState })

        // The messages tab's Transaction list shows the trade.
        val home = CommunityTestSupport.showTab<MessageHomeFragment>(R.navigation.navigation_message)
        // The server's labels replace the cached tabs (and the pager's adapter) once they come.
        idleUntil("the tabs") { ViewModelProvider(home.requireActivity())[MessageViewModel::class.java].tabs.value.isNotEmpty() }
        // The tab bar scrolls to its tab as it is drawn and takes no press while it scrolls; nothing draws it here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // computeScroll advances the tab bar's scroll by hand, so the bar is at rest and takes the
        // press.
        home.binding.tabLayout.computeScroll()
        // The tab bar's first child holds the tab views; child 1 is the second tab, whose page is
        // pager item 1.
        tap((home.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1))
        val trades = { home.childFragmentManager.fragments.filterIsInstance<TransactionMessageFragment>().single() }
        // Both are needed: the pager must be on item 1 and the Transaction list's adapter must
        // have data before row 0 is read.
        idleUntil("the trade") { home.binding.viewPager.currentItem == 1 && trades().adapter.data.isNotEmpty() }
        val trade = trades().binding.messageList.row(0)
        assertEquals("Phone Holder", trade.findViewById<TextView>(R.id.product_name).text.toString())
        assertEquals("Payment successful", trade.findViewById<TextView>(R.id.transaction_status).text.toString())
    }
}
