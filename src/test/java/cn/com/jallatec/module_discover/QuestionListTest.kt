package cn.com.jallatec.module_discover

import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.PostMomentEntity
import cn.com.jallatec.module_discover.model.DiscoverModel
import cn.com.jallatec.module_discover.ui.HomeFragment
import cn.com.jallatec.module_discover.ui.QuestionListFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.QuestionPart
import ui.CommunityTestSupport.account
import ui.CommunityTestSupport.idleUntil
import ui.CommunityTestSupport.server
import ui.CommunityTestSupport.showTab
import ui.CommunityTestSupport.signIn
import ui.CommunityTestSupport.signOut

/**
 * The question list (QuestionListFragment). Nothing in the app opens it (no route, no graph
 * destination, not one of the discover home's four pages), so it is shown here in the discover
 * tab's activity, whose HomeViewModel and MainViewModel it shares with the discover home.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionListTest {

    private val server = server()

    @After
    fun signedOut() = signOut()

    @Test
    fun aSignedInUserSeesTheQuestionsOfTheFirstType() {
        QuestionPart.of(server).addType("1000", "Vehicle")
        QuestionPart.of(server).addType("1001", "Charging")
        account(server, "60100000101")
        signIn(server, "60100000101")
        runBlocking {
            DiscoverModel().postQuestion(PostMomentEntity(content = "How do I pair the watch?", questionType = "1000"))
            DiscoverModel().postQuestion(PostMomentEntity(content = "Where can I charge?", questionType = "1001"))
        }

        val home = showTab<HomeFragment>(R.navigation.navigation_discover)
        val list = QuestionListFragment()
        home.requireActivity().supportFragmentManager.beginTransaction().add(R.id.nav_host_home, list).commitNow()

        idleUntil("the question list") { list.mAdapter.data.isNotEmpty() }
        assertEquals(listOf("How do I pair the watch?"), list.mAdapter.data.map { it.content })
        idleUntil("the question types") { list.viewModel.questionType.value?.map { it.name }?.containsAll(listOf("Vehicle", "Charging")) == true }
    }
}
