/*
 * Builds the mall home screen: a banner carousel, a horizontal list of new products, a cart badge,
 * and a tab strip over a view pager with one goods-list page per category. initView wires the
 * views and listeners. firstLoad observes the category and goods streams of HomeViewModel and
 * triggers the first fetches, and pull-to-refresh repeats those fetches. Category lists flow from
 * HomeViewModel.types into initViewpagerNTab, which rebuilds the pager, tab titles, page listener
 * and the subscription to the activity-wide mall tab title. MainViewModel is shared with the host
 * activity to react to repeated navigation taps, and clicks and time on the page are recorded as
 * events.
 */
package cn.com.jallatec.module_mall.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.core.utils.CustomDiffCallback
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.MainViewModel
import cn.com.jallatec.module_base.MyBannerAdapter
import cn.com.jallatec.module_base.MyBasePagerAdapter
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.appVm
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.buildUseTimeEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.databinding.MallHomeBannerItemBinding
import cn.com.jallatec.module_base.databinding.MallHomeBinding
import cn.com.jallatec.module_base.entity.GoodsType
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.liveUser
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_mall.adapter.NewProductionAdapter
import cn.com.jallatec.module_mall.viewmodel.HomeViewModel
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.appbar.AppBarLayout
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import q.rorbin.badgeview.QBadgeView
import util.justStart

/**
 * The HomeViewModel lives in this fragment's own viewModelStore, so each fragment instance gets
 * its own view model and its own loaded data.
 */
class HomeFragment : BaseVMFragment<MallHomeBinding>() {

    companion object {
        /**
         * Attaches an empty Bundle, so arguments is non-null from the start.
         */
        fun newInstance(): HomeFragment {
            val args: Bundle = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * The click handler and diff callback for this adapter are set in initNewProductsView; its
     * data comes from goodsItemData in firstLoad.
     */
    internal val newProductionAdapter = NewProductionAdapter()

    private val bannerAdapter by lazy { BannerAdapter() }
    /**
     * Created lazily with childFragmentManager, so the goods-list pages belong to this fragment;
     * its types list is replaced on every call to initViewpagerNTab.
     */
    private val pagerAdapter by lazy { PagerAdapter(fragmentManager = childFragmentManager) }
    /**
     * Keeps the page listener added last, so initViewpagerNTab can remove it before adding a new
     * one and listeners do not pile up over repeated category loads.
     */
    private var pageListener: ViewPager.OnPageChangeListener? = null
    /**
     * Collection of the activity's mallTypeTitle flow; it is cancelled before each new collection,
     * so at most one runs at a time.
     */
    private var mallTypeJob: Job? = null
    internal val homeViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            MyViewModelFactory(HomeViewModel::class.java, null)
        )[HomeViewModel::class.java]
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): MallHomeBinding {

        return MallHomeBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        // initBanner also starts the first banner fetch, so the banner request goes out as the
        // view is built, ahead of firstLoad.
        initBanner()
        initNewProductsView()
        initRefreshView()
        binding.actionSearch.setOnClickListener {
            launch {
                Router.withApi(RouterService::class.java).toSearchHome(requireContext()).justStart()
            }
        }

        binding.mainRefresh.finishLoadMore()
        binding.actionGoCart.setOnClickListener {
            launch {
                Router.withApi(RouterService::class.java).toCart(requireContext()).justStart()
            }
        }
        // The MainViewModel is scoped to the host activity, so this instance is the one the
        // activity holds; a repeated tap on the mall navigation item scrolls this screen back to
        // the top.
        val appVm by activityViewModels<MainViewModel> { MyViewModelFactory(MainViewModel::class.java, null) }
        appVm.repeatClickEvent.asLiveData().observe(this) {

            if (it == R.id.navigation_mall) {
                goTop()
            }
        }
        initCart()
    }

    private fun initCart() {
        // The badge is drawn over the cart button and shows the number of items in the cart list.
        val qBadgeView = QBadgeView(requireContext()).bindTarget(binding.actionGoCart)
        qBadgeView.setBadgeBackgroundColor(resources.getColor(R.color.point_red))
        qBadgeView.setBadgeTextSize(resources.getDimension(R.dimen.pt22), false)
        // A non-null cart list sets the badge number to its size; a null value hides the badge.
        homeViewModel.cart.asLiveData(lifecycleScope.coroutineContext)
            .observe(this) {
                if (it != null && it.size >= 0) {
                    qBadgeView.badgeNumber = it.size
                } else {
                    qBadgeView.hide(false)
                }
            }

        // Each non-null user value triggers a cart fetch, so the badge follows the current user;
        // null values leave the badge unchanged.
        liveUser(this)?.observe(this) {
            if (it != null) {
                homeViewModel.refreshCart()
            }
        }
    }


    /**
     * Registers the category and goods observers before requesting the data, so the first results
     * are not missed; goods are requested with a page size of 20.
     */
    override fun firstLoad() {


        /**
         * 大分类
         */
        homeViewModel.types.observe(this) {
            launch {
                var types: MutableList<GoodsType> = arrayListOf()
                // When isShowTopPick returns true, the fetched categories are ignored and a single
                // recommend tab with an empty-string id is built; PagerAdapter turns that empty id
                // into the second argument of GoodsListFragment.newInstance.
                if (homeViewModel.isShowTopPick().not()) {
                    // Expects a non-null category list here; a null value throws at the
                    // double-bang.
                    types.addAll(it!!)
                } else {
                    withContext(Dispatchers.Main) {
                        types = mutableListOf(
                            GoodsType(
                                "",
                                -1,
                                resources.getString(R.string.recommend)
                            )
                        )
                    }
                }
                // Rebuilds the pager and tabs from the chosen list, then ends the refresh
                // animation that a pull may have started.
                initViewpagerNTab(types)

                binding.mainRefresh.finishRefresh()
            }

        }
        /**
         * 商品列表
         */
        ViewModelProvider(
            viewModelStore,
            MyViewModelFactory(HomeViewModel::class.java, null)
        )[HomeViewModel::class.java].goodsItemData.observe(this) {

            // The new list is diffed against the current items using the CustomDiffCallback set in
            // initNewProductsView.
            newProductionAdapter.setDiffNewData(it?.toMutableList())
            binding.mainRefresh.finishLoadMore()
        }

        homeViewModel.homeType()
        homeViewModel.refreshGoods(pageSize = 20)//首次自动加载

    }

    private fun initRefreshView() {

        // Load-more is turned off, so only pull-to-refresh fires on this layout.
        binding.mainRefresh.setEnableLoadMore(false)
        binding.mainRefresh.setOnRefreshListener {
            // Schedules the refresh indicator to close after a 2000 ms delay, whether or not data
            // has arrived; the types observer may close it sooner.
            binding.mainRefresh.finishRefresh(2000)
            // Categories are fetched again only when none are loaded yet, so an existing tab set
            // is not rebuilt on every pull; the banner and goods are always fetched again.
            if (pagerAdapter.types.isEmpty()) {
                homeViewModel.homeType()
            }

            homeViewModel.homeBanner()
            homeViewModel.refreshGoods(pageSize = 20)
        }
    }

    private fun initNewProductsView() {
        // Records the click with the product's goodsId, then opens that product's detail screen.
        newProductionAdapter.setOnItemClickListener { adapter, view, position ->
            insertEvent(
                buildEvent(
                    action = "Mall_Click_NewProduct",
                    data = mapOf("goodId" to newProductionAdapter.getItem(position).goodsId)
                )
            )
            launch {
                Router.withApi(RouterService::class.java).toProductDetail2(
                    requireContext(),
                    newProductionAdapter.getItem(position).goodsId
                ).justStart()
            }
        }


        // Items are shown in a single horizontal row.
        newProductionAdapter.setDiffCallback(CustomDiffCallback())
        binding.newProductsRv.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.newProductsRv.adapter = newProductionAdapter
    }


    private fun initBanner() {

        binding.bannerView.apply {
            setAdapter(bannerAdapter)
            // Registers this fragment as the lifecycle owner for the banner view.
            addBannerLifecycleObserver(this@HomeFragment)
            setIndicator(binding.rectAndCircleIndicator, false)
            setIndicatorSelectedColor(requireContext().getColor(R.color.indicator_selected))
            setIndicatorNormalColor(requireContext().getColor(R.color.indicator_default))
            setIndicatorSelectedWidth(
                requireContext().resources.getDimensionPixelOffset(
                    R.dimen.indicator_selected_width
                )
            )
            setIndicatorSpace(
                requireContext().resources.getDimensionPixelOffset(
                    R.dimen.indicator_space
                )
            )
            setIndicatorHeight(
                requireContext().resources.getDimensionPixelOffset(
                    R.dimen.indicator_height
                )
            )
            // The corner radius reads the same dimension as the height.
            setIndicatorRadius(
                requireContext().resources.getDimensionPixelOffset(
                    R.dimen.indicator_height
                )
            )

        }
        //加载数据
        homeViewModel.banner.observe(this) {
            // Only the first banner group is shown, and its image URLs become the carousel data.
            // An empty list skips setDatas, so the carousel keeps any images it already had.
            val bannerList = arrayListOf<String>()
            if (it!!.isNotEmpty()) {
                it[0].showContentList.mapTo(bannerList) { content -> content.imageUrl }
                binding.bannerView.setDatas(bannerList)
            }


        }
        homeViewModel.homeBanner()

        //处理轮播图内容
        bannerAdapter.setOnBannerListener { data, position ->

            homeViewModel.banner.value?.run {
                // The click position indexes the same first group's showContentList that supplied
                // the images, so positions line up. A blank targetUrl skips navigation, but the
                // click is still recorded.
                if (!TextUtils.isEmpty(this[0].showContentList[position].targetUrl)) {

                    // The target path is appended to a fixed scheme and host prefix and opened
                    // with ACTION_VIEW.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("scheme://atlas:8080" + this[0].showContentList[position].targetUrl)
                        )
                    )
                }

                insertEvent(
                    buildEvent(
                        action = "Mall_Click_Banner",
                        data = mapOf(
                            "contentId" to this[0].showContentList[position].contentId,
                            "bannerId" to this[0].id
                        )
                    )
                )
            }
        }
    }

    /**
     * Can be called many times; each call resets the adapter, titles, selection, page listener and
     * flow subscription for the new category list. An empty list gives a pager with no pages, and
     * no tab event is recorded.
     */
    internal fun initViewpagerNTab(types: List<GoodsType> = emptyList()) {
        val tabsTitle = types.map { it.name }.toTypedArray()
        // Keeps up to three pages on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = pagerAdapter
        pagerAdapter.types = types

        binding.tabLayout.setViewPager(binding.viewPager, tabsTitle)
        binding.viewPager.currentItem = 0

        pagerAdapter.notifyDataSetChanged()
        // With saving disabled, the pager does not restore its own state, so the page selected
        // here is not overridden after recreation.
        binding.viewPager.isSaveEnabled = false


        // Posted so it runs after the tab strip has laid out its new tabs.
        binding.tabLayout.post { binding.tabLayout.removeOneTabMargin() }

        // The first category counts as selected when the tabs are built, so it is stored and
        // recorded here; onPageSelected handles later changes.
        types.firstOrNull()?.let {
            homeViewModel.currentTypeId = it.id
            insertEvent(
                buildEvent(
                    action = "Mall_Click_Tab",
                    data = mapOf("typeId" to it.id)
                )
            )
        }

        mallTypeJob?.cancel()
        requireActivity().appVm().apply {
            // Each emitted title selects the tab with that name, and an unknown name gives -1,
            // which falls back to tab 0. For example, with tabs [A, B], an emitted B selects index
            // 1 and an emitted C selects index 0.
            mallTypeJob = mallTypeTitle.onEach {
                binding.tabLayout.setCurrentTab(pagerAdapter.types.indexOfFirst { tab -> tab.name == it }
                    .takeIf { key -> key != -1 } ?: 0)
            }.launchIn(lifecycleScope)
        }
        pageListener?.let { binding.viewPager.removeOnPageChangeListener(it) }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Uses the types list captured by this call, which is also the list just given to
            // pagerAdapter, so position indexes both the same way.
            override fun onPageSelected(position: Int) {
                homeViewModel.currentTypeId = types[position].id
                insertEvent(
                    buildEvent(
                        action = "Mall_Click_Tab",
                        data = mapOf("typeId" to types[position].id)
                    )
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        }.also { pageListener = it })
    }

    /**
     * Each banner item is an image URL string, shown in its own inflated item binding.
     */
    inner class BannerAdapter :
        MyBannerAdapter<String, MallHomeBannerItemBinding>() {
        override fun createBinding(
            parent: ViewGroup?,
            viewType: Int
        ): MallHomeBannerItemBinding {

            return MallHomeBannerItemBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            )
        }


        /**
         * The same placeholder image is shown while loading and on error, and loading is tied to
         * the activity's lifecycle.
         */
        override fun bindView(binding: MallHomeBannerItemBinding, data: String, pos: Int, size: Int) {
            binding.image.load(
                requireActivity().lifecycle, data,
                R.mipmap.icon_banner_place,
                error = R.mipmap.icon_banner_place
            )
        }

    }


    /**
     * 首页各商品列表
     */
    inner class PagerAdapter(var types: List<GoodsType> = emptyList(), fragmentManager: FragmentManager) :
        MyBasePagerAdapter(fragmentManager) {
        /**
         * Each page is a GoodsListFragment for that position's category id; the flag is true only
         * for the empty-id recommend tab.
         */
        override fun createFragment(position: Int): Fragment {
            return GoodsListFragment.newInstance(types[position].id, types[position].id == "")
        }

        override fun getCount(): Int {

            return types.size
        }
    }

    /**
     * Expands the app bar fully by setting its offset to 0 and selects the first tab. When the
     * offset is already 0, nothing changes, including the selected tab.
     */
    private fun goTop() {
        val params: CoordinatorLayout.LayoutParams =
            binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
        val behavior: AppBarLayout.Behavior? = params.behavior as? AppBarLayout.Behavior
        behavior?.let {
            if (it.topAndBottomOffset != 0) {
                it.topAndBottomOffset = 0
                binding.tabLayout.setCurrentTab(0)
            }
        }
    }

    /**
     * Makes the status bar transparent again each time the fragment becomes visible.
     */
    override fun onHidden(isHidden: Boolean) {
        super.onHidden(isHidden)
        if (!isHidden) {
            BarUtils.transparentStatusBar(requireActivity())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Events are written only when both startTime and endTime are set. The page-view event
        // carries the last selected category id, or an empty string if none was set.
        startTime?.let { st ->
            endTime?.let { et ->
                insertEvent(buildUseTimeEvent("05", startTime = st, endTime = et))
                insertEvent(
                    buildEvent(
                        "Mall_Page_View",
                        data = mapOf(
                            "typeId" to (homeViewModel.currentTypeId ?: ""),
                            "startTime" to st.toString(),
                            "offTime" to et.toString(),
                        )
                    )
                )
            }
        }
    }
}
