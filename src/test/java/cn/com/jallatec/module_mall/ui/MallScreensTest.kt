package cn.com.jallatec.module_mall.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.app.ApplicationVM
import cn.com.jallatec.module_base.entity.UserInfo
import cn.com.jallatec.module_base.fragment.BindingFragmentDialog
import cn.com.jallatec.module_mall.model.CartModel
import cn.com.jallatec.module_user.model.UserModel
import cn.com.jallatec.module_mall.store.CartStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.DrawnWindow.tap
import ui.LocalServer

/** The product page and the cart, each opened as the router opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MallScreensTest {


    private val server = LocalServer.start()

    @Before
    fun pointTheAppAtTheLocalServer() {
        Http.init(ApplicationVM.buildDefaultConfig())
    }

    /** Signs out as the app does (user, tokens and last user id), so no later test starts signed in. */
    @After
    fun signOut() = runBlocking {
        UserModel.instance.cleanCurrentUser()
    }

    private fun signIn(mobile: String) = runBlocking {
        val code = server.accounts().sendCode(mobile, "reg")
        server.accounts().register(mobile, "pw", code, "")
        val session = server.accounts().login(mobile, "pw", "", "phone")
        UserModel.instance.updateToken(session.accessToken(), session.refreshToken)
        UserModel.instance.updateUser(UserInfo(userId = session.userId, name = "User" + session.userId))
        // The app's user state follows the new user on the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun productPageShowsTheGoodsOfItsId() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java)
            .putExtra("id", "102")
        val page = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get()

        val name = page.findViewById<TextView>(R.id.tv_goods_name)
        idleUntil("the goods") { name.text.isNotEmpty() }
        assertEquals("Phone Holder", name.text.toString())
        assertEquals("Atlas Store", page.findViewById<TextView>(R.id.tv_shop_name).text.toString())
    }

    /**
     * Add to cart, pressed where the product page draws it: goods of two colours open the
     * specification sheet on the first, whose OK puts one in the account's cart.
     */
    @Test
    fun addToCartPressedOnTheDrawnPagePutsTheGoodsInTheCart() {
        signIn("60122000002")
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java)
            .putExtra("id", "101")
        val page = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get()
        idleUntil("the goods") { page.findViewById<TextView>(R.id.tv_goods_name).text.isNotEmpty() }

        tap(page.findViewById(R.id.action_add_cart))
        val sheet = page.supportFragmentManager.fragments.filterIsInstance<SkuFragment>().single()
        tap((sheet as BindingFragmentDialog<*>).bd.root.findViewById(R.id.action_define))

        idleUntil("the cart") { runBlocking { CartModel().cart() }.isNotEmpty() }
        val line = runBlocking { CartModel().cart() }.single()
        assertEquals("1011", line.specifications)
        assertEquals(1, line.goodsNum)
    }

    @Test
    fun cartListsWhatTheAccountPutInIt() {
        signIn("60122000001")
        // Two Floor Mat Sets, Black, put in the account's cart on the server.
        runBlocking { CartModel().addCart("101", "1011", "2") }
        // The app's cart store reloads as it does after a login or on the mall home.
        val reload = GlobalScope.launch(Dispatchers.IO) { CartStore.refresh() }
        idleUntil("the cart store") { reload.isCompleted }

        val cart = Robolectric.buildActivity(ShoppingCartActivity::class.java).setup().get()
        val list = cart.findViewById<RecyclerView>(R.id.rv)
        idleUntil("the cart") {
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            texts(list).contains("Atlas Store")
        }
        assertTrue(texts(list).toString(), texts(list).contains("Floor Mat Set"))
    }
}
