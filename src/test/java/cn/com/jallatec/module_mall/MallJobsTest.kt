package cn.com.jallatec.module_mall

import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.module_base.app.ApplicationVM
import cn.com.jallatec.module_base.entity.Goods
import cn.com.jallatec.module_base.entity.GoodsList
import cn.com.jallatec.module_base.entity.UserInfo
import cn.com.jallatec.module_base.service.MallService
import cn.com.jallatec.module_mall.model.OrderModel
import cn.com.jallatec.module_mall.store.CartStore
import cn.com.jallatec.module_user.model.UserModel
import com.xiaojinzi.component.impl.service.ServiceManager
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.LocalServer

/**
 * The mall's service to the other modules (MallService, as Scan and "my orders" reach it) against
 * the stand-in server's catalogue: Floor Mat Set (goods 101, spec 1011 Black, 120.00).
 */
@RunWith(RobolectricTestRunner::class)
class MallJobsTest {


    private val server = LocalServer.start()

    private val mall: MallService get() = ServiceManager.get(MallService::class.java)!!

    @Before
    fun pointTheAppAtTheLocalServer() {
        Http.init(ApplicationVM.buildDefaultConfig())
    }

    /** Signs out as the app does (user, tokens and last user id), so no later test starts signed in. */
    @After
    fun signOut() = runBlocking {
        UserModel.instance.cleanCurrentUser()
    }

    private fun account(mobile: String) {
        val code = server.accounts().sendCode(mobile, "reg")
        server.accounts().register(mobile, "pw", code, "")
    }

    /** Signs the app in as this account, as a finished login leaves it (token, current user). */
    private fun signIn(mobile: String) = runBlocking {
        val session = server.accounts().login(mobile, "pw", "", "phone")
        UserModel.instance.updateToken(session.accessToken(), session.refreshToken)
        UserModel.instance.updateUser(UserInfo(userId = session.userId, name = "User" + session.userId))
        // The app's user state follows the new user on the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs a call that ends on the main thread (CartStore) off it, idling the main looper meanwhile. */
    private fun offMain(block: suspend () -> Unit) {
        var failure: Throwable? = null
        val job = GlobalScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (t: Throwable) {
                failure = t
            }
        }
        val end = System.currentTimeMillis() + 15_000
        while (!job.isCompleted) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        failure?.let { throw it }
    }

    /** One Floor Mat Set ordered by the signed-in account through checkout's model; its order id. */
    private fun orderOneMat(): String = runBlocking {
        OrderModel.createOrder(
            listOf(GoodsList("Floor Mat Set", "101", "1011", "1", "RM")),
            "1",
            truePrice = "120.00",
            virtualDeductionPrice = "0"
        )!!.orderList[0].orderId
    }

    @Test
    fun scanningOwnOrderGivesWhatToPay() {
        account("60111000001")
        signIn("60111000001")
        val orderId = orderOneMat()

        val toPay = runBlocking { mall.scanPay(orderId) }!!

        assertEquals(orderId, toPay.orderId)
        assertEquals("120.00", toPay.price)
        assertEquals("Floor Mat Set", toPay.goodsOrderGoods!!.single().name)
        assertFalse(toPay.notMatch)
    }

    @Test
    fun scanningAnotherAccountsOrderIsFlaggedAndStillPayable() {
        account("60111000002")
        account("60111000003")
        signIn("60111000002")
        val orderId = orderOneMat()
        signIn("60111000003")

        val toPay = runBlocking { mall.scanPay(orderId) }!!

        assertTrue(toPay.notMatch)
        assertEquals("120.00", toPay.price)
    }

    @Test
    fun anUnknownPaymentCodeFails() {
        account("60111000004")
        signIn("60111000004")

        val e = assertThrows(ApiException::class.java) { runBlocking { mall.scanPay("O-none") } }
        assertEquals("payment code not found", e.msg)
    }

    @Test
    fun buyAgainPutsTheGoodsInTheCart() {
        account("60111000005")
        signIn("60111000005")

        // An ordered line as "my orders" hands it to "buy again".
        val ordered = Goods(
            afterSalesState = null, goodsId = "101", goodsState = null, iconUrl = null, id = null,
            imageUrl = null, integralNum = null, isFirstApply = null, name = "Floor Mat Set",
            quantity = "2", specifications = "1011", specificationsName = "Black", type = null,
            logisticsList = emptyList()
        )
        offMain { mall.addCart(listOf(ordered)) }

        val line = CartStore.carts.value.single()
        assertEquals("101", line.goodsId)
        assertEquals(2, line.goodsNum)
    }
}
