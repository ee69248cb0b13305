package cn.com.jallatec.module_mall.ui

import android.os.Looper
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_mall.model.CartModel
import cn.com.jallatec.module_mall.store.CartStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.CommunityTestSupport.account
import ui.CommunityTestSupport.idleUntil
import ui.CommunityTestSupport.server
import ui.CommunityTestSupport.signIn
import ui.CommunityTestSupport.signOut
import ui.DrawnWindow.tap

/** The cart's Delete: in edit mode, the selected goods leave the account's cart once confirmed. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class CartDeleteTest {

    private val server = server()

    @After
    fun signedOut() = signOut()

    @Test
    fun deletingEverySelectedLineEmptiesTheCart() {
        account(server, "60122000101")
        signIn(server, "60122000101")
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { CartModel().addCart("101", "1011", "2") }
        // The cart store reloads as it does after a login or on the mall home.
        val reload = GlobalScope.launch(Dispatchers.IO) { CartStore.refresh() }
        idleUntil("the cart store") { reload.isCompleted }
        val cart = Robolectric.buildActivity(ShoppingCartActivity::class.java).setup().get()
        idleUntil("the cart") { cart.viewModel.cart.value.isNotEmpty() }

        // Edit, select all, Delete and the dialog's Delete, pressed where they are drawn.
        tap(cart.customBar!!.rightTitle)
        tap(cart.binding.editSelectAll)
        tap(cart.binding.actionDelete)
        tap((cart.supportFragmentManager.findFragmentByTag("CONFIRM") as DefaultConfirmDialog).bd.rightTv)

        idleUntil("the cart emptied") { cart.viewModel.cart.value.isEmpty() }
        assertEquals(emptyList<Any>(), runBlocking { CartModel().cart() })
    }
}
