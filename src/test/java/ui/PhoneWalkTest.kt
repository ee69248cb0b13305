package ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.module_base.service.UserService
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.Utils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.xiaojinzi.component.impl.service.ServiceManager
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ui.CommunityTestSupport.idleUntil
import java.util.concurrent.TimeUnit

/**
 * The way in from the start on a phone of 360 by 740 dp, by touch alone: the permission dialog,
 * each tab, the sign-in that the messages tab opens, and a row of the mall's goods list. Each touch lands on
 * the window where the phone draws the control; a control that is 0 px, off the window or under
 * another one fails.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class PhoneWalkTest {

    /** Signed out before and after, as AccountJobsTest: the stored session outlives a test in this JVM. */
    @Before
    @After
    fun signedOut() {
        Utils.init(RuntimeEnvironment.getApplication())
        CommunityTestSupport.signOut()
    }

    @Test
    fun fromTheStartTheDialogTabsSignInAndAGoodsRowAreReachedByTouch() {
        val server = CommunityTestSupport.server()
        val password = EncryptUtils.encryptMD5ToString("abc12345").lowercase()
        server.accounts().register("60144555666", password, server.accounts().sendCode("60144555666", "reg"), "")

        val main = follow(RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! })
        assertEquals(MainActivity::class.java, main.javaClass)
        // The first start explains the permissions in a dialog of its own window.
        val accept = windows().firstNotNullOf { it.findViewById<View>(id("tv_accept")) }
        touch(accept)
        assertTrue(!accept.isAttachedToWindow || !accept.isShown)

        // Each tab of the bottom bar; messages want a signed-in user.
        for (tab in listOf("navigation_mall", "navigation_car", "navigation_info", "navigation_discover")) {
            touch(main.findViewById(id(tab)))
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            assertEquals(tab, name(main.findViewById<BottomNavigationView>(id("navigation_view")).selectedItemId))
            shadowOf(main).nextStartedActivity // a link a tab opens on its way is not followed here
        }

        // Messages, signed out, open the sign-in, which logs in and returns; then the tab opens.
        touch(main.findViewById(id("navigation_message")))
        val account = follow(shadowOf(main).nextStartedActivity)
        account.findViewById<TextView>(id("et_phone")).also { touch(it) }.text = "144555666"
        account.findViewById<TextView>(id("et_pwd")).also { touch(it) }.text = "abc12345"
        touch(account.findViewById(id("action_policy")))
        touch(account.findViewById(id("action_login")))
        idleUntil("the signed-in user") { ServiceManager.get(UserService::class.java)!!.currentUser()?.mobilePhone == "60144555666" }
        idleUntil("the sign-in to close") { account.isFinishing }
        touch(main.findViewById(id("navigation_message")))
        assertEquals("navigation_message", name(main.findViewById<BottomNavigationView>(id("navigation_view")).selectedItemId))

        // Mall: a row of the goods list opens its product.
        touch(main.findViewById(id("navigation_mall")))
        val goods = main.findViewById<RecyclerView>(id("new_products_rv"))
        idleUntil("the goods") { goods.childCount > 0 }
        touch(goods.getChildAt(0))
        val product = shadowOf(main).nextStartedActivity
        assertTrue(product.toString(), product.component!!.className.endsWith("ProductDetailActivity"))
    }

    private fun id(name: String) = RuntimeEnvironment.getApplication().resources.getIdentifier(name, "id", RuntimeEnvironment.getApplication().packageName)

    private fun name(id: Int) = if (id > 0) RuntimeEnvironment.getApplication().resources.getResourceEntryName(id) else "a row"

    /** Starts the screen an intent names and the ones it opens in turn; answers the last one open. */
    private fun follow(first: Intent): Activity {
        var intent: Intent? = first
        var top: Activity? = null
        while (intent != null) {
            // A link the app sends itself goes where the manifest says.
            val name = intent.component?.className ?: RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo.name
            val type = Class.forName(name).asSubclass(Activity::class.java)
            val opened = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
            if (!opened.isFinishing) top = opened
            intent = shadowOf(opened).nextStartedActivity
        }
        return top!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    }

    /**
     * A finger's touch at the centre of [view], on its window laid out at the phone's size; fails
     * when the view has no size there, lies off the window or another control is on top of it.
     */
    private fun touch(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        val root = view.rootView
        val screen = root.resources.displayMetrics
        root.measure(
            View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, screen.widthPixels, screen.heightPixels)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val label = name(view.id)
        assertTrue("$label is ${view.width}x${view.height} px", view.isShown && view.width > 0 && view.height > 0)
        assertTrue("$label at $x,$y is off the window", x in 0f..root.width.toFloat() && y in 0f..root.height.toFloat())
        val top = topmost(root, x, y)
        assertTrue("$label is under ${top?.let { name(it.id) + " " + it }}", top != null && (top === view || isInside(top, view) || isInside(view, top)))
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
    }

    private fun isInside(inner: View, outer: View): Boolean {
        var parent = inner.parent
        while (parent is View) {
            if (parent === outer) return true
            parent = parent.parent
        }
        return false
    }

    /** The clickable view drawn on top at a point of the window, as a touch finds it. */
    private fun topmost(view: View, x: Float, y: Float): View? {
        if (!view.isShown) return null
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        if (x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) topmost(view.getChildAt(i), x, y)?.let { return it }
        return view.takeIf { it.isClickable || it.isLongClickable }
    }
}
