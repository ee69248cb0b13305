/*
 * Drives UserSpaceViewModel.modifyUserInfo directly against the stub server, with no screen in
 * between. A valid name and email must reach the server's profile, AppViewStore's current user and
 * the view model's operationState. A malformed email must throw before the server's profile
 * changes. Each test signs in its own account first, and the After hook signs out so the next test
 * starts with no user.
 */
package cn.com.jallatec.module_info

import cn.com.jallatec.module_base.app.AppViewStore
import ui.CommunityTestSupport.account
import cn.com.jallatec.module_info.InfoTestSupport.signIn
import cn.com.jallatec.module_info.InfoTestSupport.signOut
import cn.com.jallatec.module_info.viewmodel.UserSpaceViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Editing the profile (I3) through the edit screen's view model. */
@RunWith(RobolectricTestRunner::class)
class InfoProfileTest {

    private val server = InfoTestSupport.server()

    @After
    fun signedOut() = signOut()

    @Test
    fun savedNameAndEmailReachTheServerAndTheSignedInUser() {
        val me = account(server, "60130000001")
        signIn(server, "60130000001", "before")
        val viewModel = UserSpaceViewModel()

        runBlocking { viewModel.modifyUserInfo(me, name = "Nadia", email = "nadia@example.com") }

        assertEquals("Nadia", server.accounts().byId(me).profile["name"])
        assertEquals("nadia@example.com", server.accounts().byId(me).profile["email"])
        assertEquals("Nadia", AppViewStore.instance.currentUser()?.name)
        assertEquals(UserSpaceViewModel.MODIFY_SUCCESS, viewModel.operationState.value)
    }

    @Test
    fun anEmailWithoutAnAddressIsRefusedAndNothingIsSent() {
        val me = account(server, "60130000002")
        signIn(server, "60130000002", "before")

        // runCatching around runBlocking turns the thrown refusal into a Result, so the test can
        // read its message instead of failing on it.
        val refused = runCatching {
            runBlocking { UserSpaceViewModel().modifyUserInfo(me, name = "Omar", email = "not an address") }
        }

        assertEquals("The mailbox format is incorrect", refused.exceptionOrNull()?.message)
        assertFalse(server.accounts().byId(me).profile.containsKey("name"))
    }
}
