/*
 * Seeds posts through DiscoverModel and the server, then checks what the discover tab's feed,
 * detail screens and post form show and send back. feed() waits for the recommend page, runs its
 * refresh and returns the wanted item with its row once the refresh has settled. detail() builds
 * the moment detail from an intent and returns its nav host after a first destination is chosen.
 * Content is posted as whichever account is signed in at that moment, so the order of signIn calls
 * decides who authors and who reads. Every test signs out afterwards.
 */
package cn.com.jallatec.module_discover

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_ui.wiget.expand.ExpandableTextView
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.CommunityItem
import cn.com.jallatec.module_base.entity.Media
import cn.com.jallatec.module_base.entity.PostMomentEntity
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.widget.ShareFragment
import cn.com.jallatec.module_discover.model.DiscoverModel
import cn.com.jallatec.module_discover.ui.ContactsListFragment
import cn.com.jallatec.module_discover.ui.HomeFragment
import cn.com.jallatec.module_discover.ui.LongTextDetailActivity
import cn.com.jallatec.module_discover.ui.LongTextDetailFragment
import cn.com.jallatec.module_discover.ui.MomentDetailActivity
import cn.com.jallatec.module_discover.ui.MomentDetailFragment
import cn.com.jallatec.module_discover.ui.PostMomentActivity
import cn.com.jallatec.module_discover.ui.PostMomentHomeFragment
import cn.com.jallatec.module_discover.ui.PostQuestionFragment
import cn.com.jallatec.module_discover.ui.QuestionDetailActivity
import cn.com.jallatec.module_discover.ui.RecommendFragment
import cn.com.jallatec.module_discover.ui.ReportActivity
import com.scwang.smart.refresh.layout.constant.RefreshState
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.CommunityPart
import ui.CommunityTestSupport.account
import ui.CommunityTestSupport.idleUntil
import ui.CommunityTestSupport.next
import ui.CommunityTestSupport.row
import ui.CommunityTestSupport.server
import ui.CommunityTestSupport.showTab
import ui.CommunityTestSupport.signIn
import ui.CommunityTestSupport.signOut
import ui.DrawnWindow.tap
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The discover tab against the stand-in server: its start screen with the four pages and the
 * recommend feed whose rows open a posted moment, a long-text article and a question asked from
 * the menu, and whose like icon, tapped on the drawn window, likes a moment; a moment's detail with its comments and the like, its share sheet, and the
 * not-exist page for a moment the server doesn't have; a moment mentioning a recent contact.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverJobsTest {

    /**
     * Built with each test instance, one per test method under JUnit.
     */
    private val server = server()
    /**
     * A getter, so CommunityPart.of is applied to the server at each use.
     */
    private val community get() = CommunityPart.of(server)

    @After
    fun signedOut() = signOut()

    /** The home's recommend page, its feed loaded; answers the first item [wanted] and its row. */
    private fun HomeFragment.feed(userId: String, wanted: (CommunityItem) -> Boolean): Pair<CommunityItem, View> {
        // The recommend page is told apart from other RecommendFragment pages by purpose "0".
        idleUntil("the recommend page") {
            childFragmentManager.fragments.any { it is RecommendFragment && it.purpose == "0" }
        }
        // Taken only after the wait has found it, so first() cannot fail here.
        val feed = childFragmentManager.fragments.filterIsInstance<RecommendFragment>().first { it.purpose == "0" }
        // What the page's pull-to-refresh runs.
        val load = feed.viewModel.refreshCommunityList(userId, feed.purpose)
        // The feed at rest, as a user sees it before pressing a row: this load in and the page's own
        // refresh closed. While its header closes, the refresh layout keeps a press from the rows and
        // replays it only if it is let go within 500 ms of the wall clock.
        idleUntil("the feed") { load.isCompleted && feed.binding.refresh.state == RefreshState.None && feed.mAdapter.data.any(wanted) }
        // The wait already saw a match, so i is a valid adapter position.
        val i = feed.mAdapter.data.indexOfFirst(wanted)
        // row(i) gives the laid-out view at that position, paired with its data item.
        return feed.mAdapter.data[i] to feed.binding.rv.row(i)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decoded as they are
    fun theTabShowsThePagesAndAPostedMomentsRowOpensItsDetail() {
        val signedIn = account(server, "60100000001")
        signIn(server, "60100000001")
        // Written as a PNG in the app's cache directory so uploadFile has a real file to send.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "coast.png")
        val orange = BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB).apply { createGraphics().run { color = Color.ORANGE; fillRect(0, 0, 200, 100) } }
        ImageIO.write(orange, "png", picture)
        runBlocking {
            // The upload answers with the address that the moment's media then points to; !! ends
            // the test if it answered null.
            val url = DiscoverModel().uploadFile(picture)!!.url
            DiscoverModel().postMoment(PostMomentEntity(content = "first moment", mediaList = mutableListOf(Media("0", url))))
        }
        val id = community.posts().last().id

        val home = showTab<HomeFragment>(R.navigation.navigation_discover)
        // The home's pager holds four pages.
        assertEquals(4, home.binding.viewPager.adapter!!.count)
        // Matched by feed type "0" and the post's id, with the feed loaded as the signed-in
        // account.
        val (_, row) = home.feed(signedIn) { it.type == "0" && it.id == id }
        assertEquals("first moment", row.findViewById<ExpandableTextView>(R.id.moments_description).text.toString())
        // The uploaded picture, loaded from its address, fills its square cell (a third of the grid).
        val cell = row.findViewById<RecyclerView>(R.id.photo_list).row(0)
        val image = cell.findViewById<ImageView>(R.id.image)
        // The cell's width equals the image's width plus its side margins, so the image fills the
        // cell across.
        assertEquals(cell.width, image.width + image.marginLeft + image.marginRight)
        assertEquals(image.width, image.height)
        // The centre pixel is compared as a packed ARGB int. java.awt's orange carries full alpha,
        // as an opaque decoded PNG pixel does, so the two match once the bitmap has loaded.
        idleUntil("the picture") { (image.drawable as? BitmapDrawable)?.bitmap?.run { getPixel(width / 2, height / 2) } == Color.ORANGE.rgb }
        row.performClick()
        // The row's click starts MomentDetailActivity with the post's id as dynamicId.
        assertEquals(id, next(home.requireActivity(), MomentDetailActivity::class.java).intent.getStringExtra("dynamicId"))
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi") // a phone's window: the default one ends inside the row
    fun aMomentIsLikedFromItsRowInTheFeed() {
        account(server, "60100000010")
        val reader = account(server, "60100000011")
        signIn(server, "60100000010")
        // The first account posts, then the second signs in and reads the feed.
        runBlocking { DiscoverModel().postMoment(PostMomentEntity(content = "sunset drive")) }
        val post = community.posts().last()
        signIn(server, "60100000011")

        val home = showTab<HomeFragment>(R.navigation.navigation_discover)
        val (_, row) = home.feed(reader) { it.id == post.id }
        // Tapped where it is drawn, so the window's touch handling must reach the icon.
        tap(row.findViewById(R.id.like_icon))
        // The server's like list for the post gains the reader.
        idleUntil("the like on the server") { post.likes.contains(reader) }
    }

    @Test
    fun aLongTextArticleInTheFeedOpensItsDetail() {
        val author = account(server, "60100000005")
        signIn(server, "60100000005")
        // addLongText returns the id that the feed row is matched on, together with type "5".
        val id = community.addLongText(author, "Road trip to Cameron", "<p>Day one.</p>")

        val home = showTab<HomeFragment>(R.navigation.navigation_discover)
        val (_, row) = home.feed(author) { it.type == "5" && it.id == id }
        assertEquals("Road trip to Cameron", row.findViewById<TextView>(R.id.tv_title).text.toString())
        row.performClick()
        val detail = next(home.requireActivity(), LongTextDetailActivity::class.java)
        val host = detail.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The detail counts as loaded once its title matches.
        idleUntil("the article") {
            (host.childFragmentManager.primaryNavigationFragment as? LongTextDetailFragment)
                ?.binding?.infoTitle?.text?.toString() == "Road trip to Cameron"
        }
    }

    @Test
    fun aQuestionAskedFromTheMenuIsAFeedRowOpeningItsDetail() {
        val me = account(server, "60100000006")
        signIn(server, "60100000006")
        val home = showTab<HomeFragment>(R.navigation.navigation_discover)
        // The more button opens a popup menu, and its add-questions entry starts the post form.
        home.binding.actionMore.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<View>(R.id.add_questions_layout).performClick()

        val post = next(home.requireActivity(), PostMomentActivity::class.java)
        val host = post.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        lateinit var form: PostQuestionFragment
        // The question form is the nav host's primary fragment once the form has navigated to it.
        idleUntil("the question form") { (host.childFragmentManager.primaryNavigationFragment as? PostQuestionFragment)?.also { form = it } != null }
        form.binding.momentsDescriptionEd.setText("Where can I charge in Ipoh?")
        // The right title posts; the activity finishing marks the post as accepted.
        post.customBar!!.rightTitle.performClick()
        idleUntil("the question posted") { post.isFinishing }

        // The posted question appears in the feed with type "1" and its text as the title.
        val (question, row) = home.feed(me) { it.type == "1" && it.title == "Where can I charge in Ipoh?" }
        row.performClick()
        // Its row opens QuestionDetailActivity carrying the same id as questionId.
        assertEquals(question.id, next(home.requireActivity(), QuestionDetailActivity::class.java).intent.getStringExtra("questionId"))
    }

    /** The detail activity's nav host, as the feed opens the detail of this moment. */
    private fun detail(id: String): NavHostFragment {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val intent = Intent(app, MomentDetailActivity::class.java).putExtra("dynamicId", id)
        val activity = Robolectric.buildActivity(MomentDetailActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Any first destination counts, the not-exist page included, so callers check which
        // fragment it is.
        idleUntil("the detail screen") { host.childFragmentManager.primaryNavigationFragment != null }
        return host
    }

    @Test
    fun theDetailShowsTheMomentAndItsCommentsAndTheLikeReachesTheServer() {
        account(server, "60100000002")
        val reader = account(server, "60100000003")
        signIn(server, "60100000002")
        runBlocking { DiscoverModel().postMoment(PostMomentEntity(content = "second moment")) }
        val post = community.posts().last()
        signIn(server, "60100000003")
        // The reader comments before the detail opens, so the comment arrives with the first load.
        runBlocking { DiscoverModel().commentsDynamic(null, post.id, "0", "nice one") }

        // A direct cast: detail() has already waited for a primary fragment, and for a post the
        // server has, that fragment is the moment's detail.
        val screen = detail(post.id).childFragmentManager.primaryNavigationFragment as MomentDetailFragment
        idleUntil("the moment") { screen.binding.momentsDescription.text.toString().contains("second moment") }
        idleUntil("the comments") { screen.viewModel.commentList.value?.any { it.content == "nice one" } == true }
        // The detail's like button adds the reader to the post's likes.
        screen.binding.like.performClick()
        idleUntil("the like on the server") { post.likes.contains(reader) }
    }

    @Test
    fun theDetailsShareButtonOpensTheSheetWhoseReportOpensTheReportPage() {
        account(server, "60100000007")
        signIn(server, "60100000007")
        runBlocking { DiscoverModel().postMoment(PostMomentEntity(content = "for sale")) }
        val host = detail(community.posts().last().id)
        val activity = host.requireActivity() as MomentDetailActivity

        // The title bar's right image opens the share sheet, found under tag SHARE among the nav
        // host's child fragments.
        activity.customBar!!.imgRight.performClick()
        lateinit var sheet: ShareFragment
        idleUntil("the share sheet") { (host.childFragmentManager.findFragmentByTag("SHARE") as? ShareFragment)?.also { sheet = it }?.view != null }
        // The sheet's last item is Report.
        val items = sheet.requireView().findViewById<RecyclerView>(R.id.share_rv)
        // Tapping the last row is expected to start the report page, which next() waits for.
        items.row(items.adapter!!.itemCount - 1).performClick()
        next(activity, ReportActivity::class.java)
    }

    @Test
    fun aRecentContactPickedFromTheAtListIsMentionedAndTheMentionOpensTheirSpace() {
        val friend = account(server, "60100000008")
        account(server, "60100000009")
        // The friend posts, and the second account comments on that post before opening the @
        // list, where the friend is expected as a recent contact.
        signIn(server, "60100000008")
        runBlocking { DiscoverModel().postMoment(PostMomentEntity(content = "new rims")) }
        signIn(server, "60100000009")
        runBlocking { DiscoverModel().commentsDynamic(null, community.posts().last().id, "0", "looks great") }

        val home = showTab<HomeFragment>(R.navigation.navigation_discover)
        // Opens the post form through the router; next() picks up the started activity.
        Router.withApi(RouterService::class.java).toAddMoment(home.requireContext(), 1).forward()
        val post = next(home.requireActivity(), PostMomentActivity::class.java)
        val host = post.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Cast at once, since the form is expected as the first destination.
        val form = host.childFragmentManager.primaryNavigationFragment as PostMomentHomeFragment
        form.binding.momentsDescriptionEd.setText("Thanks ")
        // The @ button moves the nav host to the contacts list.
        form.binding.atBtn.performClick()
        lateinit var contacts: ContactsListFragment
        idleUntil("the @ list") { (host.childFragmentManager.primaryNavigationFragment as? ContactsListFragment)?.also { contacts = it } != null }
        // Row 0 is the title of the recent contacts.
        val list = contacts.binding.indexableLayout.recyclerView
        // More than one item means at least one contact below the title row.
        idleUntil("the recent contact") { (list.adapter?.itemCount ?: 0) > 1 }
        list.row(1).performClick()
        // Picking the contact returns to the form with an @ mention after the typed text.
        idleUntil("the mention in the text") { form.binding.momentsDescriptionEd.text.toString().startsWith("Thanks @") }
        post.customBar!!.rightTitle.performClick()
        idleUntil("the moment posted") { post.isFinishing }

        // The newest post is the one with the mention, opened in its detail.
        val screen = detail(community.posts().last().id).childFragmentManager.primaryNavigationFragment as MomentDetailFragment
        lateinit var mention: ClickableSpan
        idleUntil("the mention's link") {
            val text = screen.binding.momentsDescription.text as? Spanned
            // The first ClickableSpan in the shown text is the mention's link. The wait lasts
            // until the text is a Spanned that carries one.
            text?.getSpans(0, text.length, ClickableSpan::class.java)?.firstOrNull()?.also { mention = it } != null
        }
        // Called directly, without a touch on the text.
        mention.onClick(screen.binding.momentsDescription)
        lateinit var space: Intent
        idleUntil("the user space") { shadowOf(screen.requireActivity()).nextStartedActivity?.also { space = it } != null }
        // The started activity carries the friend's id as USER_ID.
        assertEquals(friend, space.getStringExtra("USER_ID"))
    }

    @Test
    fun aMomentTheServerDoesNotHaveOpensTheNotExistPage() {
        account(server, "60100000004")
        signIn(server, "60100000004")
        val host = detail("no-such-moment")
        // For an id the server lacks, the detail's nav controller moves to the not-exist
        // destination.
        idleUntil("the not-exist page") { host.navController.currentDestination?.id == R.id.nav_context_not_exist }
    }
}
