/*
 * Shows the discover tab's information list as a RecyclerView whose multi-type adapter draws each
 * row with one of three item providers, chosen by itemViewType 0, 1 or 2. initView asks
 * InfoViewModel for the info types of the current user and observes listTypeInfo to fill the
 * adapter. It reloads on pull-to-refresh, when the user LiveData emits, and on a repeated tap of
 * the discover navigation item. Clicks log analytics events and navigate through RouterService.
 * onDestroyView logs page-use time and the refresh count when both start and end times are set.
 */
package cn.com.jallatec.module_discover.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.BindingItemProvider
import cn.com.jallatec.lib_util.ext.clickWithTrigger
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.MainViewModel
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.buildUseTimeEvent
import cn.com.jallatec.module_base.databinding.DiscoverInfoListFragmentBinding
import cn.com.jallatec.module_base.databinding.DiscoverInfoListItemType1Binding
import cn.com.jallatec.module_base.databinding.DiscoverInfoListItemType2Binding
import cn.com.jallatec.module_base.databinding.DiscoverInfoListItemType3Binding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.fragment.getViewModel
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_discover.viewmodel.InfoViewModel

import com.xiaojinzi.component.impl.Router

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class InfoFragment : BaseVMFragment<DiscoverInfoListFragmentBinding>() {
    /**
     * Starts at -1 and goes up by one on each call of the refresh listener; the initial load in
     * initView does not go through the listener, and the value is only read in onDestroyView.
     */
    private var refreshTimes: Int = -1

    val viewModel by lazy { getViewModel<InfoViewModel>() }
    private val mainViewModel by lazy { getViewModel<MainViewModel>() }

    /**
     * Renders viewType 0 rows as a nested vertical list of categories; clicking a category opens
     * that category's info list.
     */
    private val type1Provider =
        object : BindingItemProvider<InfoMultiData, DiscoverInfoListItemType1Binding>() {
            // Created once per provider, so every bind of a type 0 row reuses this same adapter
            // instance and replaces its list.
            val mAdapter = Type1Adapter(this@InfoFragment)
            override fun createBinding(
                parent: ViewGroup,
                viewType: Int,
            ): DiscoverInfoListItemType1Binding =
                DiscoverInfoListItemType1Binding.inflate(
                    layoutInflater,
                    parent,
                    false,
                )

            override fun convert(
                bd: DiscoverInfoListItemType1Binding,
                holder: BaseViewHolder,
                item: InfoMultiData,
            ) {
                val fragment = this@InfoFragment
                bd.rvType1.apply {
                    adapter = mAdapter
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                }
                // A recycled holder is bound again through convert; without this guard each rebind
                // would stack another Type1ItemDecoration on the same RecyclerView.
                if (bd.rvType1.itemDecorationCount == 0) {
                    bd.rvType1.addItemDecoration(Type1ItemDecoration(fragment))
                }
                mAdapter.setList(item.discoverInfoType)
                // The listener is set again on every bind. The category id is sent as "articleId",
                // then the info list for that category opens.
                mAdapter.setOnItemClickListener { _, _, i ->
                    val category = mAdapter.getItem(i)
                    insertEvent(
                        buildEvent(
                            "Discovery_Click_Article",
                            mapOf(
                                "articleId" to mAdapter.data[i].id,
                                "pageName" to "4",
                            ),
                        ),
                    )
                    Router.withApi(RouterService::class.java)
                        .toInfoList(fragment.requireContext(), category.id, category.name)
                }
            }

            // Payload updates are ignored, so a partial-change notification leaves the row as it
            // is.
            override fun convertPayloads(
                bd: DiscoverInfoListItemType1Binding,
                item: InfoMultiData,
                payloads: Bundle,
            ) = Unit

            // The number that routes an item to this provider; the three providers use 0, 1 and 2.
            override val itemViewType: Int
                get() = 0
        }

    private val type2Provider =
        object : BindingItemProvider<InfoMultiData, DiscoverInfoListItemType2Binding>() {
            override fun createBinding(
                parent: ViewGroup,
                viewType: Int,
            ): DiscoverInfoListItemType2Binding =
                DiscoverInfoListItemType2Binding.inflate(layoutInflater, parent, false)

            override fun convert(
                bd: DiscoverInfoListItemType2Binding,
                holder: BaseViewHolder,
                item: InfoMultiData,
            ) {
                val fragment = this@InfoFragment
                // Header text comes from typeName and is null when articles is null.
                bd.tvCategoryTitle.text = item.articles?.typeName
                // Only the first article is shown, and its cover and title are set only when the
                // article list is non-empty.
                if (item.articles != null && !item.articles.articles.isNullOrEmpty()) {
                    // Loads the first article's cover with pt16 rounded corners and falls back to
                    // the goods placeholder if loading fails.
                    bd.ivPic.load(
                        lifecycle, item.articles.articles?.get(0)?.coverUrl,
                        cornerRadius = resources.getDimension(R.dimen.pt16),
                        error = R.mipmap.icon_goods_place,
                    )
                    // The first entry may itself be null, in which case the title becomes an empty
                    // string.
                    bd.tvTitle.text = item.articles.articles?.let { it[0]?.title } ?: ""
                }
                // The header opens the full list for this category by typeId and typeName.
                bd.rlCategoryTitle.setOnClickListener {
                    item.articles?.run {
                        Router.withApi(RouterService::class.java)
                            .toInfoList(fragment.requireContext(), typeId, typeName)
                    }
                }
                // Acts only when a first article exists and has a non-null id; it logs tabName "1"
                // and then forwards to that article's detail page.
                bd.ivPic.setOnClickListener {
                    item.articles?.run {
                        if (!articles.isNullOrEmpty()) {
                            item.articles.articles?.let { it1 ->
                                it1[0]?.run {
                                    this.id?.let { id ->
                                        insertEvent(
                                            buildEvent(
                                                "Discovery_Click_Article",
                                                mapOf(
                                                    "articleId" to id,
                                                    "pageName" to "4",
                                                    "tabName" to "1",
                                                ),
                                            ),
                                        )
                                        Router.withApi(RouterService::class.java)
                                            .toInfoDetail(fragment.requireContext(), id)
                                            .forward()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun convertPayloads(
                bd: DiscoverInfoListItemType2Binding,
                item: InfoMultiData,
                payloads: Bundle,
            ) = Unit

            override val itemViewType: Int
                get() = 1
        }

    /**
     * Renders viewType 2 rows as a category header over a three-column grid of its articles.
     */
    private val type3Provider =
        object : BindingItemProvider<InfoMultiData, DiscoverInfoListItemType3Binding>() {
            val mAdapter = Type3Adapter(this@InfoFragment)

            override fun createBinding(
                parent: ViewGroup,
                viewType: Int,
            ): DiscoverInfoListItemType3Binding =
                DiscoverInfoListItemType3Binding.inflate(
                    layoutInflater,
                    parent,
                    false,
                )

            override fun convert(
                bd: DiscoverInfoListItemType3Binding,
                holder: BaseViewHolder,
                item: InfoMultiData,
            ) {
                bd.tvCategoryTitle.text = item.articles?.typeName
                val fragment = this@InfoFragment
                // Unlike type 1, a fresh adapter is built on each bind, so each row's grid owns
                // its own data and click listener.
                val adapter = Type3ConvertAdapter(fragment)
                bd.rvType3.apply {
                    this.adapter = adapter
                    layoutManager = GridLayoutManager(fragment.requireContext(), 3)
                }
                // A null articles object passes null to setList.
                adapter.setList(item.articles?.articles)
                bd.tvCategoryTitle.setOnClickListener {
                    item.articles?.run {
                        Router.withApi(RouterService::class.java)
                            .toInfoList(fragment.requireContext(), typeId, typeName)
                    }
                }
                // The article id falls back to an empty string for logging, and tabName is "2"
                // here.
                adapter.setOnItemClickListener { _, _, i ->
                    insertEvent(
                        buildEvent(
                            "Discovery_Click_Article",
                            mapOf(
                                "articleId" to adapter.getItem(i)?.id.orEmpty(),
                                "pageName" to "4",
                                "tabName" to "2",
                            ),
                        ),
                    )
                    item.articles?.run {
                        // Position i indexes the same list that was given to the grid adapter, so
                        // the tapped cell maps to its article; a null entry skips navigation.
                        item.articles.articles?.get(i)?.run {
                            Router.withApi(RouterService::class.java)
                                .toInfoDetail(fragment.requireContext(), id)
                                ?.forward()
                        }
                    }
                }
            }

            override fun convertPayloads(
                bd: DiscoverInfoListItemType3Binding,
                item: InfoMultiData,
                payloads: Bundle,
            ) = Unit

            override val itemViewType: Int
                get() = 2
        }

    /**
     * Holds all rows; the three providers are registered on it in initView before it is attached.
     */
    private val multiAdapter = InfoMultiAdapter()

    override fun initView(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The first load bypasses the refresh listener, so it neither counts in refreshTimes nor
        // installs the empty view.
        viewModel.getInfoTypes(currentUser()?.userId)
        binding.refresh.setOnRefreshListener {
            refreshTimes++
            viewModel.getInfoTypes(currentUser()?.userId).invokeOnCompletion { setEmptyView() }
            // Ends the refresh animation after a 1000 ms delay, independent of when the request
            // finishes.
            binding.refresh.finishRefresh(1000)
        }
        multiAdapter.addItemProvider(type1Provider)
        multiAdapter.addItemProvider(type2Provider)
        multiAdapter.addItemProvider(type3Provider)
        binding.infoRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.infoRv.adapter = multiAdapter
        // 用户信息变化后重新刷新数据
        appViewStore.liveUser?.asLiveData()?.observe(this) { binding.refresh.autoRefresh() }
        // Each emission replaces the whole adapter list.
        viewModel.listTypeInfo.observe(this) {
            multiAdapter.setList(it)
        }
        mainViewModel.repeatClickEvent
            .onEach {
                // Taps on other navigation items are ignored, as are taps while a refresh is
                // already running; otherwise the list refreshes and jumps to the top.
                if (it == R.id.navigation_discover && !binding.refresh.isRefreshing) {
                    binding.refresh.autoRefresh()
                    binding.infoRv.scrollToPosition(0)
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Installed once; the hasEmptyView check keeps the layout and its click handler from being set
     * up again on later refreshes.
     */
    private fun setEmptyView() {
        if (!multiAdapter.hasEmptyView()) {
            multiAdapter.setEmptyView(R.layout.rv_empty_refresh)
            // Tapping the empty layout starts an auto refresh, which runs the refresh listener and
            // so adds to refreshTimes.
            multiAdapter.emptyLayout?.clickWithTrigger { binding.refresh.autoRefresh() }
        }
    }

    /**
     * Inflates with the fragment's own layoutInflater and ignores container.
     */
    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DiscoverInfoListFragmentBinding = DiscoverInfoListFragmentBinding.inflate(layoutInflater)

    /**
     * Events are logged only when both startTime and endTime are non-null, and this happens after
     * super.onDestroyView has run.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val st = startTime
        val et = endTime
        if (st != null && et != null) {
            // The page code here is "04", while the item click events use "4".
            insertEvent(buildUseTimeEvent("04", st, et))
            insertEvent(
                buildEvent(
                    "Discovery_Page_View",
                    mapOf(
                        "pageName" to "04",
                        "startTime" to st.toString(),
                        "offTime" to et.toString(),
                        "refreshTimes" to refreshTimes.toString(),
                    ),
                ),
            )
        }
    }
}
