package cn.com.jallatec.module_info

import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_info.InfoTestSupport.signIn
import cn.com.jallatec.module_info.InfoTestSupport.signOut
import cn.com.jallatec.module_info.ui.DynamicFragment
import cn.com.jallatec.module_info.ui.UserSpaceActivity
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.module_base.entity.DynamicEntity
import cn.com.jallatec.module_base.entity.PostMomentEntity
import cn.com.jallatec.module_discover.model.DiscoverModel
import kotlinx.coroutines.runBlocking
import com.xiaojinzi.component.impl.Router
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.CommunityTestSupport.account
import ui.CommunityTestSupport.idleUntil

/** A user's space (opened from the message lists by user id): its header shows the user. */
@RunWith(RobolectricTestRunner::class)
class UserSpaceTest {

    private val server = InfoTestSupport.server()

    @After
    fun signedOut() = signOut()

    /** The user space of [userId], as the app's route opens it. */
    private fun openSpace(userId: String): UserSpaceActivity {
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        Router.withApi(RouterService::class.java).toUserSpace(home, userId)
        lateinit var intent: android.content.Intent
        idleUntil("the user space") { shadowOf(home).nextStartedActivity?.also { intent = it } != null }
        return Robolectric.buildActivity(UserSpaceActivity::class.java, intent).setup().get()
    }

    @Test
    fun theHeaderShowsTheUsersName() {
        val me = account(server, "60130000009")
        server.accounts().byId(me).profile["name"] = "Aisha"
        signIn(server, "60130000009")
        val space = openSpace(me)

        idleUntil("the name in the header") { space.binding.header.tvName.text.toString() == "Aisha" }
    }

    @Test
    fun theMomentsTabListsTheUsersOwnPosts() {
        val me = account(server, "60130000010")
        signIn(server, "60130000010")
        runBlocking { DiscoverModel().postMoment(PostMomentEntity(content = "first drive")) }
        val space = openSpace(me)
        idleUntil("the moments tab") { space.supportFragmentManager.fragments.any { it is DynamicFragment } }
        val moments = space.supportFragmentManager.fragments.filterIsInstance<DynamicFragment>().single()
        idleUntil("the user's post") {
            (moments.binding.rv.adapter as BaseBindingAdapter<*, *>).data.map { (it as DynamicEntity).content } == listOf("first drive")
        }
    }
}
