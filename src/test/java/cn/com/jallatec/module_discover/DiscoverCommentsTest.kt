/*
 * Posts comments from four detail screens (an article, a moment, an event and a question) and
 * follows a question's asker, all against the test server. Each test seeds the server, makes an
 * account and signs in. It then opens a detail through the router, an explicit intent or the
 * question list, and waits with idleUntil until the detail's fragment shows the seeded text before
 * acting on it. send() finds the input bar popup that the comment action opened, fills it and taps
 * send. text() reads a row's view only once that row is laid out. Every test signs out afterwards.
 */
package cn.com.jallatec.module_discover

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.PostMomentEntity
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_discover.model.DiscoverModel
import cn.com.jallatec.module_discover.ui.ActivitiesDetailActivity
import cn.com.jallatec.module_discover.ui.HomeFragment
import cn.com.jallatec.module_discover.ui.InfoDetailActivity
import cn.com.jallatec.module_discover.ui.InfoDetailFragment
import cn.com.jallatec.module_discover.ui.MomentDetailActivity
import cn.com.jallatec.module_discover.ui.MomentDetailFragment
import cn.com.jallatec.module_discover.ui.QuestionDetailActivity
import cn.com.jallatec.module_discover.ui.QuestionDetailFragment
import cn.com.jallatec.module_discover.ui.QuestionListFragment
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.CommunityPart
import stubserver.DiscoverPart
import stubserver.QuestionPart
import ui.CommunityTestSupport.account
import ui.CommunityTestSupport.idleUntil
import ui.CommunityTestSupport.next
import ui.CommunityTestSupport.server
import ui.CommunityTestSupport.showTab
import ui.CommunityTestSupport.signIn
import ui.CommunityTestSupport.signOut
import ui.DrawnWindow.tap

/**
 * Comments: the first on a moment's detail, and beyond community posts: on an article's detail,
 * on an event's detail, and answers on a question's detail (reached from the question list, whose
 * row then shows the latest answer).
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverCommentsTest {

    /**
     * Built with each test instance, and JUnit makes a new instance for every test method.
     */
    private val server = server()
    /**
     * A getter, so DiscoverPart.of is called on the server at each use.
     */
    private val discover get() = DiscoverPart.of(server)

    @After
    fun signedOut() = signOut()

    /** Writes [text] in the input bar the screen just opened and taps its send button where it is drawn. */
    private fun send(text: String) {
        // Assigned inside the wait below once the popup exists; reading it before that would
        // throw.
        lateinit var bar: android.widget.PopupWindow
        idleUntil("the input bar") {
            // Only a popup that is showing counts, so a dismissed one left from earlier is not
            // taken.
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.also { bar = it } != null
        }
        bar.contentView.findViewById<EditText>(R.id.edit_text).setText(text)
        tap(bar.contentView.findViewById(R.id.send))
    }

    /**
     * Null while the row has no view holder or lacks a TextView with that id, which is why callers
     * poll it inside idleUntil instead of asserting at once.
     */
    private fun RecyclerView.text(row: Int, id: Int): String? =
        findViewHolderForAdapterPosition(row)?.itemView?.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun anArticleTakesACommentShownInItsDetail() {
        discover.addType("310", "News", null)
        // The returned id is what the router call below opens.
        val id = discover.addArticle("310", "Charging tips", "<p>Plug in overnight.</p>")
        // The account is made on the server before signing in with the same number.
        account(server, "60260000001")
        signIn(server, "60260000001")

        val home = showTab<HomeFragment>(R.navigation.navigation_discover)
        // Under Robolectric a started activity is only recorded, so the intent is read back from
        // the home's activity and the detail is built from it by hand.
        Router.withApi(RouterService::class.java).toInfoDetail(home.requireContext(), id).forward()
        lateinit var intent: Intent
        idleUntil("the detail to start") { shadowOf(home.requireActivity()).nextStartedActivity?.also { intent = it } != null }
        val screen = Robolectric.buildActivity(InfoDetailActivity::class.java, intent).setup()
        // A var because recreate() below replaces the activity and its fragments, so the host must
        // be looked up again.
        var host = screen.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        lateinit var page: InfoDetailFragment
        // The detail fragment comes up asynchronously. It is kept once its binding shows the
        // seeded title, which also means the article has loaded.
        idleUntil("the article") {
            (host.childFragmentManager.primaryNavigationFragment as? InfoDetailFragment)?.also { page = it }
                ?.binding?.infoTitle?.text?.toString() == "Charging tips"
        }
        page.binding.commentsAction.performClick()
        send("Useful, thanks")

        idleUntil("the comment listed") { page.binding.commentList.text(0, R.id.comment_content) == "Useful, thanks" }
        // With one comment posted, the total shown is 1.
        assertEquals("1", page.binding.allCommentCount.text.toString())

        // The screen made again (a configuration change) does not tell of the post a second time.
        ShadowToast.reset()
        // Toasts were reset just before, so any counted below come from the rebuilt screen.
        screen.recreate()
        host = screen.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // A fragment without a view yet is skipped, so its binding is only read once the view
        // exists.
        idleUntil("the comment listed again") {
            (host.childFragmentManager.primaryNavigationFragment as? InfoDetailFragment)
                ?.takeIf { it.view != null }?.binding?.commentList?.text(0, R.id.comment_content) == "Useful, thanks"
        }
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun aMomentsFirstCommentIsCountedInItsDetail() {
        account(server, "60260000004")
        signIn(server, "60260000004")
        // Posted through the model as the signed-in user; the server's last post is then taken as
        // this one.
        runBlocking { DiscoverModel().postMoment(PostMomentEntity(content = "washed the car")) }
        val post = CommunityPart.of(server).posts().last()

        // The detail is opened straight from an intent carrying the post's id under dynamicId.
        val intent = Intent(RuntimeEnvironment.getApplication(), MomentDetailActivity::class.java).putExtra("dynamicId", post.id)
        val screen = Robolectric.buildActivity(MomentDetailActivity::class.java, intent).setup()
        var host = screen.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        lateinit var page: MomentDetailFragment
        idleUntil("the moment") {
            (host.childFragmentManager.primaryNavigationFragment as? MomentDetailFragment)?.also { page = it }
                ?.binding?.momentsDescription?.text?.toString() == "washed the car"
        }
        // tap sends the touch through the drawn window instead of calling performClick.
        tap(page.binding.commentsAction)
        send("Shiny")

        idleUntil("the comment listed") { page.binding.commentList.text(0, R.id.comment_content) == "Shiny" }
        assertEquals("1", page.binding.allCommentCount.text.toString())
        // The server's copy of the post holds exactly this one comment.
        assertEquals(listOf("Shiny"), post.comments.map { it.content })

        // The screen made again (a configuration change) does not tell of the post a second time.
        ShadowToast.reset()
        screen.recreate()
        host = screen.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        idleUntil("the comment listed again") {
            (host.childFragmentManager.primaryNavigationFragment as? MomentDetailFragment)
                ?.takeIf { it.view != null }?.binding?.commentList?.text(0, R.id.comment_content) == "Shiny"
        }
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun anEventTakesACommentShownInItsDetail() {
        val now = System.currentTimeMillis()
        // Starts 86,400,000 ms (24 h) from now and ends 90,000,000 ms (25 h) from now, so the
        // event has not begun when it is commented on.
        val id = discover.addActivity("Coffee meet", "<p>Bring a friend.</p>", "Penang", now + 86_400_000, now + 90_000_000)
        account(server, "60260000002")
        signIn(server, "60260000002")

        val intent = Intent(RuntimeEnvironment.getApplication(), ActivitiesDetailActivity::class.java).putExtra("activityId", id)
        val detail = Robolectric.buildActivity(ActivitiesDetailActivity::class.java, intent).setup().get()
        idleUntil("the event") { detail.binding.tvTitle.text.toString() == "Coffee meet" }
        lateinit var toComment: View
        // With no comments yet, the list shows an empty view whose to_comment button is found
        // inside the list and waited for.
        idleUntil("the empty list's comment button") {
            detail.binding.commentList.findViewById<View>(R.id.to_comment)?.also { toComment = it } != null
        }
        toComment.performClick()
        send("See you there")

        idleUntil("the comment listed") { detail.binding.commentList.text(0, R.id.comment_content) == "See you there" }
    }

    @Test
    fun theAskerIsFollowedAndUnfollowedFromTheQuestionsDetail() {
        QuestionPart.of(server).addType("1101", "Wipers")
        val asker = account(server, "60260000005")
        signIn(server, "60260000005")
        // The asker posts, and the result is turned into the string that the detail's questionId
        // extra carries.
        val id = runBlocking { DiscoverModel().postQuestion(PostMomentEntity(content = "Which wipers fit?", questionType = "1101")) }.toString()
        // A second account signs in, so the follow comes from someone other than the asker.
        val me = account(server, "60260000006")
        signIn(server, "60260000006")

        val intent = Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity::class.java).putExtra("questionId", id)
        val detail = Robolectric.buildActivity(QuestionDetailActivity::class.java, intent).setup().get()
        val host = detail.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        lateinit var page: QuestionDetailFragment
        idleUntil("the question") {
            (host.childFragmentManager.primaryNavigationFragment as? QuestionDetailFragment)?.also { page = it }
                ?.binding?.momentsDescription?.text?.toString() == "Which wipers fit?"
        }
        // The first tap follows: the server's following list for me must then be exactly the
        // asker.
        page.binding.followLayout.performClick()
        idleUntil("the asker followed") { CommunityPart.of(server).following(me) == listOf(asker) }
        // The button's next tap acts on the state of the detail reloaded after the follow.
        idleUntil("the detail reloaded as followed") { page.viewModel.questionDetail.value?.state == "1" }
        // The second tap, made after the reload, unfollows and leaves the list empty.
        page.binding.followLayout.performClick()
        idleUntil("the asker unfollowed") { CommunityPart.of(server).following(me).isEmpty() }
    }

    @Test
    fun aQuestionIsAnsweredFromItsDetailAndTheListShowsTheLatestAnswer() {
        // Type 1100 and one question under it exist before the list first loads.
        QuestionPart.of(server).addType("1100", "Tyres")
        account(server, "60260000003")
        signIn(server, "60260000003")
        runBlocking { DiscoverModel().postQuestion(PostMomentEntity(content = "Which tyres fit?", questionType = "1100")) }

        val home = showTab<HomeFragment>(R.navigation.navigation_discover)
        val list = QuestionListFragment()
        // The list is added by hand to the home's nav host container and committed at once, so its
        // view model and binding exist right after.
        home.requireActivity().supportFragmentManager.beginTransaction().add(R.id.nav_host_home, list).commitNow()
        // The picker's entries come from the loaded types, so the wait is for type 1100 to be
        // among them.
        idleUntil("the question types") { list.viewModel.questionType.value?.any { it.id == "1100" } == true }
        list.binding.typePick.performClick()
        val types = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<LinearLayout>(R.id.item_layout)
        // The picker popup's rows are matched on their default_tv text; tapping Tyres filters the
        // list to that type.
        types.children.first { it.findViewById<TextView>(R.id.default_tv).text == "Tyres" }.performClick()
        idleUntil("the type's questions") { list.mAdapter.data.map { it.content } == listOf("Which tyres fit?") }
        // Scrolled to the top and waited on until row 0 has a view holder that can be clicked.
        list.binding.rv.scrollToPosition(0)
        idleUntil("the question's row") { list.binding.rv.findViewHolderForAdapterPosition(0) != null }
        list.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // next() returns the activity that the row's click started from the home's activity.
        val detail = next(home.requireActivity(), QuestionDetailActivity::class.java)
        val host = detail.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        lateinit var page: QuestionDetailFragment
        idleUntil("the question") {
            (host.childFragmentManager.primaryNavigationFragment as? QuestionDetailFragment)?.also { page = it }
                ?.binding?.momentsDescription?.text?.toString() == "Which tyres fit?"
        }
        page.binding.commentsAction.performClick()
        send("The 18-inch ones")
        idleUntil("the answer listed") { page.binding.commentList.text(0, R.id.comment_content) == "The 18-inch ones" }

        // The refresh reloads the list. Its first row then shows the new answer as the latest one,
        // with a count of 1.
        list.binding.refresh.autoRefresh()
        idleUntil("the latest answer in the list") { list.binding.rv.text(0, R.id.answer_description) == "The 18-inch ones" }
        assertEquals("1", list.binding.rv.text(0, R.id.comment_count))
    }
}
