package cn.com.jallatec.module_info

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.entity.AlbumEntity
import cn.com.jallatec.module_base.entity.Media
import cn.com.jallatec.module_base.entity.PostMomentEntity
import cn.com.jallatec.module_discover.model.DiscoverModel
import cn.com.jallatec.module_info.InfoTestSupport.signIn
import cn.com.jallatec.module_info.InfoTestSupport.signOut
import cn.com.jallatec.module_info.ui.AccountBindingActivity
import cn.com.jallatec.module_info.ui.AccountDeleteActivity
import cn.com.jallatec.module_info.ui.AlbumFragment
import cn.com.jallatec.module_info.ui.DeleteAccountConfirmFragment
import cn.com.jallatec.module_info.ui.DeleteAccountFragment
import cn.com.jallatec.module_info.ui.DeleteAccountOTPFragment
import cn.com.jallatec.module_info.ui.InviteFriendActivity
import cn.com.jallatec.module_info.ui.UserInfoEditActivity
import cn.com.jallatec.module_base.fragment.CityPickerDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.CommunityPart
import ui.CommunityTestSupport.account
import ui.CommunityTestSupport.idleUntil
import ui.CommunityTestSupport.signedIn

/** The me tab's own jobs: album, another user's space, invitation, third-party binding, cancellation, car place. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    private val server = InfoTestSupport.server()

    @After
    fun signedOut() = signOut()

    @Test
    fun theAlbumTabShowsThePicturesOfTheUsersPosts() {
        val me = account(server, "60220000001")
        signIn(server, "60220000001")
        runBlocking {
            DiscoverModel().postMoment(PostMomentEntity(content = "no picture"))
            DiscoverModel().postMoment(PostMomentEntity(content = "coast road", mediaList = mutableListOf(Media("0", "http://127.0.0.1/coast.jpg"))))
        }
        val space = InfoTestSupport.openSpace(me)
        idleUntil("the album tab") { space.supportFragmentManager.fragments.any { it is AlbumFragment } }
        val album = space.supportFragmentManager.fragments.filterIsInstance<AlbumFragment>().single()
        idleUntil("the post's picture") {
            (album.binding.rv.adapter as BaseBindingAdapter<*, *>).data
                .flatMap { (it as AlbumEntity).mediaList.orEmpty().map { m -> m.mediaUrl } } == listOf("http://127.0.0.1/coast.jpg")
        }
    }

    @Test
    fun anotherUsersSpaceShowsThemAndFollowsThemOnTap() {
        val other = account(server, "60220000002")
        server.accounts().byId(other).profile["name"] = "Farid"
        val me = account(server, "60220000003")
        signIn(server, "60220000003")
        val space = InfoTestSupport.openSpace(other)

        idleUntil("their name") { space.binding.header.tvName.text.toString() == "Farid" }
        assertEquals("+ Follow", space.binding.followState.text.toString())
        space.binding.actionLayout.performClick()
        idleUntil("the follow to be stored") { CommunityPart.of(server).following(me) == listOf(other) }
        idleUntil("the button to say unfollow") { space.binding.followState.text.toString() == space.getString(R.string.un_follow) }
    }

    @Test
    fun theInvitationScreenShowsTheUsersCode() {
        val me = account(server, "60220000004")
        signIn(server, "60220000004")
        val screen = Robolectric.buildActivity(InviteFriendActivity::class.java).setup().get()
        idleUntil("the code") { screen.binding.inviteCode.text.toString() == server.accounts().byId(me).invitationCode }
    }

    @Test
    fun tappingABoundFacebookAccountUnbindsIt() {
        val mobile = "60220000005"
        val me = signedIn(server, mobile)
        server.accounts().bindMobile("1", "fb-5", mobile, server.accounts().sendCode(mobile, "bind-mobile"), "", "setup")
        val screen = Robolectric.buildActivity(AccountBindingActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val states = AccountBindingActivity::class.java.getDeclaredField("bindStates")
            .apply { isAccessible = true }.get(screen) as Map<String, String>
        idleUntil("the bind states") { states["1"] == "1" && states["0"] == "0" }

        screen.binding.facebookLayout.performClick()
        idleUntil("the account to be unbound") { server.accounts().thirdBinds(me).isEmpty() }
        idleUntil("the states to be read again") { states["1"] == "0" }
    }

    @Test
    fun cancellingTheAccountWithItsSmsCodeRemovesIt() {
        val mobile = "60220000006"
        val me = signedIn(server, mobile)
        val screen = Robolectric.buildActivity(AccountDeleteActivity::class.java).setup().get()
        val host = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fun shown() = host.childFragmentManager.primaryNavigationFragment

        (shown() as DeleteAccountFragment).binding.confirmButton.performClick()
        idleUntil("the code step") { shown() is DeleteAccountOTPFragment }
        val otp = shown() as DeleteAccountOTPFragment
        otp.binding.actionSend.performClick()
        idleUntil("the SMS code") { server.accounts().lastCode(mobile, "cancellation") != null }
        otp.binding.etOtp.setText(server.accounts().lastCode(mobile, "cancellation"))
        shadowOf(Looper.getMainLooper()).idle()
        otp.binding.confirmButton.performClick()
        idleUntil("the confirm step") { shown() is DeleteAccountConfirmFragment }
        (shown() as DeleteAccountConfirmFragment).binding.confirmButton.performClick()

        idleUntil("the account to go") { server.accounts().byId(me) == null }
        idleUntil("the app to sign out") { AppViewStore.instance.currentUser() == null }
        assertNull(server.accounts().byMobile(mobile))
    }

    @Test
    fun thePlacePickedForTheCarIsSavedAndShownAsItsProvince() {
        val me = signedIn(server, "60220000007")
        val screen = Robolectric.buildActivity(UserInfoEditActivity::class.java).setup().get()
        idleUntil("the provinces") { screen.viewModel.city != null }

        screen.binding.actionCity.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = screen.supportFragmentManager.findFragmentByTag("city_picker") as CityPickerDialog
        // The picker opens on Malaysia's first state and its first town.
        assertEquals("Johor", picker.bd.picker1.contentByCurrValue)
        picker.bd.complete.performClick()
        assertEquals("Johor Bahru", screen.binding.tvCarCity.text.toString().trim())
        screen.customBar!!.rightTitle.performClick()

        idleUntil("the place to be saved") { server.accounts().byId(me).profile["provinceId"].toString() == "01" }
        idleUntil("the province to be shown") { screen.binding.tvCarCity.text.toString() == "Johor" }
    }
}
