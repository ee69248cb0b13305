/*
 * Drives the mall tab's home screen and its view model against a local server under Robolectric.
 * MallTabHost gives the UI tests a navigation host on the mall graph, whose current destination
 * they read back as the home fragment. Loads finish on other threads, so each test polls with
 * idleUntil, which runs the main looper between checks, and only then asserts on what is drawn.
 * The @Before step rebuilds the HTTP config before every test. The texts helper flattens a view
 * tree into its TextView strings, and the list and tab assertions compare those strings.
 */
package cn.com.jallatec.module_mall.ui

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import cn.com.jallatec.module_discover.ui.RecommendFragment
import cn.com.jallatec.lib_ui.wiget.SlidingTabLayout
import cn.com.jallatec.module_base.BaseActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.app.ApplicationVM
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.module_mall.viewmodel.HomeViewModel
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.CommunityTestSupport
import ui.LocalServer

/** Hosts the mall tab's graph the way MainActivity hosts each tab: a NavHostFragment on navigation_mall. */
class MallTabHost : BaseActivity<ViewBinding>() {
    /**
     * The container is a FrameLayout with a generated id, because initView needs a container id to
     * add the NavHostFragment into.
     */
    override fun inflateBinding(): ViewBinding {
        val root = FrameLayout(this).apply { id = View.generateViewId() }
        return ViewBinding { root }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // commitNow runs the transaction at once, so the host is added and set as primary before
        // setup() returns, and the tests can read primaryNavigationFragment straight away.
        val host = NavHostFragment.create(R.navigation.navigation_mall)
        supportFragmentManager.beginTransaction()
            .add(binding.root.id, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
    }
}

/** The mall tab's home (goods, top picks, its banner) and the discover feed's banner, from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MallHomeTest {


    /** The app's HTTP config, built as BaseApp builds it, now that the stand-in server's port is set. */
    @Before
    fun pointTheAppAtTheLocalServer() {
        // Called before each test so that every HTTP request from the screens goes where the
        // default config now points.
        Http.init(ApplicationVM.buildDefaultConfig())
    }

    /**
     * Checks the condition first, so a condition that already holds returns at once; otherwise it
     * drains the main looper, where background results are delivered, and sleeps 20 ms before
     * checking again. The assertion fails with the label once 15 seconds of wall-clock time have
     * passed.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Walks the tree depth first in child order, so the strings come out in drawing order.
     * Subclasses such as buttons and edit fields count as TextViews, and views that are neither
     * TextViews nor groups add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun mallTabShowsTheServersGoodsUnderTopPicks() {
        val activity = Robolectric.buildActivity(MallTabHost::class.java).setup().get()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // Idling lets the NavHostFragment create its graph and show the start destination; only
        // after that does it have a primary child to cast to HomeFragment.
        shadowOf(Looper.getMainLooper()).idle()
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        val root = home.requireView()

        // New products: every goods item of the catalogue, by name.
        val newProducts = root.findViewById<RecyclerView>(R.id.new_products_rv)
        // The adapter can be null until the data arrive, so ?: 0 keeps the loop waiting instead of
        // throwing.
        idleUntil("new products") { (newProducts.adapter?.itemCount ?: 0) >= 3 }
        assertEquals(
            listOf("Floor Mat Set", "Phone Holder", "Travel Mug"),
            home.newProductionAdapter.data.map { it.goodsName }
        )

        // The catalogue has recommended goods, so the type tabs give way to one "Top Picks" tab,
        // whose page lists the recommended goods only.
        val tabs = root.findViewById<SlidingTabLayout>(R.id.tab_layout)
        // The tab titles are TextViews inside the SlidingTabLayout, so an empty result means no
        // tabs are drawn yet.
        idleUntil("tabs") { texts(tabs).isNotEmpty() }
        assertEquals(listOf("Top Picks"), texts(tabs))
        val pager = root.findViewById<ViewPager>(R.id.view_pager)
        // Both parts are needed: the pager must have its single page, and that GoodsListFragment
        // must have a view, because its RecyclerView is looked up from that view.
        idleUntil("top picks page") {
            pager.adapter?.count == 1 && home.childFragmentManager.fragments.any { it is GoodsListFragment && it.view != null }
        }
        val page = home.childFragmentManager.fragments.first { it is GoodsListFragment }
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv)
        idleUntil("top picks") { (list.adapter?.itemCount ?: 0) >= 2 }
        // Nothing lays the list out here, so it is measured with 0 (an unspecified spec) and laid
        // out 4000 px tall. That makes the RecyclerView bind every row into child views that texts
        // can read.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val shown = texts(list)
        assertTrue(shown.toString(), shown.contains("Floor Mat Set") && shown.contains("Travel Mug"))
        assertTrue(shown.toString(), !shown.contains("Phone Holder"))
    }

    @Test
    fun loadingMoreGoodsAddsTheNextPage() {
        // The view model runs without any screen. With a pageSize of 1, the first page holds only
        // Floor Mat Set, so a size of 2 can only come from nextGoods appending Phone Holder.
        val viewModel = HomeViewModel()
        val first = viewModel.refreshGoods(pageSize = 1)
        idleUntil("the first page") { first.isCompleted }
        viewModel.nextGoods(pageSize = 1)
        idleUntil("the next page") { (viewModel.goodsItemData.value?.size ?: 0) >= 2 }
        assertEquals(listOf("Floor Mat Set", "Phone Holder"), viewModel.goodsItemData.value!!.map { it.goodsName })
    }

    @Test
    fun bannersShowTheStoresGoodsAndOpenThem() {
        val activity = Robolectric.buildActivity(MallTabHost::class.java).setup().get()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        shadowOf(Looper.getMainLooper()).idle()
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        val banner = home.requireView().findViewById<Banner<*, *>>(R.id.banner_view)
        // The mall home's banner: the recommended goods.
        idleUntil("the mall banner") { banner.realCount == 2 }
        // Without a layout pass the banner's pages have no view holders, and the lookup below
        // would return null.
        banner.measure(0, 0); banner.layout(0, 0, 1080, 600)
        // The Banner's ViewPager2 keeps its pages in an inner RecyclerView, its first child. The
        // holder at currentItem is the page that is showing.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(banner.currentItem)!!.itemView.performClick()
        // nextStartedActivity removes and returns the intent Robolectric recorded for the click,
        // so it holds the product detail URI for goods id 101.
        assertEquals("scheme://atlas:8080/mall/product_detail?id=101", shadowOf(activity).nextStartedActivity.dataString)

        // The discover feed's banner: the new goods.
        val discover = CommunityTestSupport.showTab<cn.com.jallatec.module_discover.ui.HomeFragment>(R.navigation.navigation_discover)
        // A lambda, so every check looks the fragment up again. It picks the RecommendFragment
        // whose purpose is "0" and whose view has been created.
        val feed = { discover.childFragmentManager.fragments.filterIsInstance<RecommendFragment>().firstOrNull { it.purpose == "0" && it.view != null } }
        // The safe calls keep the loop waiting while that fragment, its binding or its banner do
        // not exist yet.
        idleUntil("the feed's banner") { feed()?.binding?.bannerView?.realCount == 2 }
        assertEquals(View.VISIBLE, feed()!!.binding.bannerLayout.visibility)
    }
}
