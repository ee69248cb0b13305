/*
 * Opens user spaces through InfoTestSupport.openSpace or from the "me" tab's avatar, then waits on
 * their views. These are the header's name and images, the moments tab's list, and the edit icon
 * that leads to UserInfoEditActivity. Data is seeded on the stub server, or through the app's own
 * models, before each space is opened. The After hook signs out between tests.
 */
package cn.com.jallatec.module_info

import cn.com.jallatec.module_info.InfoTestSupport.signIn
import cn.com.jallatec.module_info.InfoTestSupport.signOut
import cn.com.jallatec.module_info.ui.DynamicFragment
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.module_base.entity.DynamicEntity
import cn.com.jallatec.module_base.entity.PostMomentEntity
import cn.com.jallatec.module_discover.model.DiscoverModel
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_info.ui.HomeFragment
import cn.com.jallatec.module_info.ui.UserInfoEditActivity
import cn.com.jallatec.module_info.ui.UserSpaceActivity
import cn.com.jallatec.module_info.model.UserModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.CommunityTestSupport.account
import ui.CommunityTestSupport.idleUntil
import ui.CommunityTestSupport.row
import org.junit.Assert.assertTrue
import ui.CommunityTestSupport.next
import ui.CommunityTestSupport.showTab
import ui.CommunityTestSupport.signedIn
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** A user's space (opened from the message lists by user id, or the "me" tab's avatar): its header shows the user with their uploaded avatar and cover, its edit icon the profile editor. */
@RunWith(RobolectricTestRunner::class)
class UserSpaceTest {

    private val server = InfoTestSupport.server()

    @After
    fun signedOut() = signOut()

    @Test
    fun theHeaderShowsTheUsersName() {
        val me = account(server, "60130000009")
        server.accounts().byId(me).profile["name"] = "Aisha"
        signIn(server, "60130000009")
        // An uploaded picture as the avatar and the cover.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "me.png")
        // ImageIO writes a real 200 by 100 PNG, so the upload and the later image loading have
        // decodable bytes to work with.
        ImageIO.write(BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", picture)
        // uploadFile goes through the app's model to the stub server; the URL it returns is then
        // stored in the profile as both avatarUrl and backgroundUrl.
        val url = runBlocking { UserModel().uploadFile(picture)!!.url }
        server.accounts().byId(me).profile.putAll(mapOf("avatarUrl" to url, "backgroundUrl" to url))
        val space = InfoTestSupport.openSpace(me)

        idleUntil("the name in the header") { space.binding.header.tvName.text.toString() == "Aisha" }
        idleUntil("the avatar and the cover") { space.binding.header.iconAvatar.drawable != null && space.binding.bgIcon.drawable != null }
    }

    @Test
    fun theMomentsTabListsTheUsersOwnPosts() {
        val me = account(server, "60130000010")
        signIn(server, "60130000010")
        runBlocking { DiscoverModel().postMoment(PostMomentEntity(content = "first drive")) }
        val space = InfoTestSupport.openSpace(me)
        // The moments tab is a fragment the space adds after it opens, so the test first waits for
        // one to exist and then takes the only one.
        idleUntil("the moments tab") { space.supportFragmentManager.fragments.any { it is DynamicFragment } }
        val moments = space.supportFragmentManager.fragments.filterIsInstance<DynamicFragment>().single()
        idleUntil("the user's post") {
            (moments.binding.rv.adapter as BaseBindingAdapter<*, *>).data.map { (it as DynamicEntity).content } == listOf("first drive")
        }
        // The post's row is drawn in the tab's list.
        assertTrue(moments.binding.rv.row(0).height > 0)
    }

    @Test
    fun theEditIconOfTheOwnSpaceOpensTheProfileEditor() {
        signedIn(server, "60130000011")
        val home = showTab<HomeFragment>(R.navigation.navigation_info)
        // Pressing the avatar opens the signed-in user's own space, the one whose bar is expected
        // to carry the edit icon.
        home.binding.userIcon.performClick()
        val space = next(home.requireActivity(), UserSpaceActivity::class.java)
        // The custom bar's right image is configured after the space loads, so the test waits
        // until it is both shown and has a click listener before pressing it.
        idleUntil("the edit icon") { space.customBar?.imgRight?.run { isShown && hasOnClickListeners() } == true }

        space.customBar!!.imgRight.performClick()

        next(space, UserInfoEditActivity::class.java)
    }
}
