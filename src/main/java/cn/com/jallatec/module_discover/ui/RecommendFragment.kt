/*
 * Shows a pull-to-refresh feed of community moments with a banner carousel above it, for the
 * recommend page or the community page depending on the "purpose" argument. Refresh and load-more
 * call HomeViewModel, and its communityList LiveData fills the multi-type adapter mAdapter. Three
 * of the four item providers get click handlers that check login, change follow, like or delete
 * state, record analytics events and open detail screens. loadState ends refresh and load-more,
 * while events from DiscoverHomeModel and the activity-scoped view model patch rows or start a new
 * refresh. viewModel.banner drives the carousel and its click routing, and onDestroyView reports
 * use time and a page-view event with the refresh count.
 */
package cn.com.jallatec.module_discover.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.core.utils.CustomDiffCallback
import cn.com.jallatec.lib_ui.BindingMultiAdapter
import cn.com.jallatec.lib_ui.ext.gone
import cn.com.jallatec.lib_ui.ext.visible
import cn.com.jallatec.lib_util.ext.clickWithTrigger
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.MainViewModel
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.buildUseTimeEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.databinding.DiscoverHomeBannerItemBinding
import cn.com.jallatec.module_base.databinding.DiscoveryRecommendFragmentBinding
import cn.com.jallatec.module_base.entity.CommunityItem
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.MyBannerAdapter
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_discover.adapter.MomentActivitiesAdapter
import cn.com.jallatec.module_discover.adapter.MomentDefaultAdapter
import cn.com.jallatec.module_discover.adapter.MomentInformationAdapter
import cn.com.jallatec.module_discover.adapter.MomentLongTextAdapter
import cn.com.jallatec.module_discover.model.DiscoverHomeModel
import cn.com.jallatec.module_discover.viewmodel.HomeViewModel
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The base class is generic on the layout binding, which bindingView supplies; the binding fields
 * refresh, rv, bannerView, bannerLayout and rectAndCircleIndicator are used throughout initView.
 */
class RecommendFragment: BaseVMFragment<DiscoveryRecommendFragmentBinding>() {
    companion object {
        /**
         * Stores purpose under the "purpose" key that the lazy purpose property reads back. The
         * default "0" selects the recommend page (banner key "Recommend"); any other value selects
         * the community page (banner key "community").
         */
        fun newInstance(purpose: String = "0"): RecommendFragment {
            val fragment = RecommendFragment()
            val bundle = Bundle()
            bundle.putString("purpose", purpose)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Starts at -1 and is incremented on every refresh, so the first refresh counts as 0. For
     * example, an initial refresh followed by two pull-downs reports refreshTimes "2" in the
     * page-view event.
     */
    private var refreshTimes = -1

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DiscoveryRecommendFragmentBinding = DiscoveryRecommendFragmentBinding.inflate(inflater, container, false)

    /**
     * Lazy because BannerAdapter is an inner class that reads the fragment's resources and
     * activity when it binds.
     */
    private val bannerAdapter by lazy {
        BannerAdapter()
    }

    /**
     * Activity-scoped, so the tab re-click events from repeatClickEvent reach this fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Fragment-scoped instance that owns the list, the banner and loadState for this page. It is a
     * different object from activityViewModel below, even though both are HomeViewModel.
     */
    val viewModel: HomeViewModel by viewModels {
        MyViewModelFactory(HomeViewModel::class.java, null)
    }

    /**
     * Activity-scoped HomeViewModel shared with other screens in the same activity. Here only its
     * SUBMIT_SUCCESS load state is watched, to refresh this list.
     */
    val activityViewModel: HomeViewModel by activityViewModels {
        MyViewModelFactory(HomeViewModel::class.java, null)
    }

    /**
     * Falls back to "0" when the fragment was created without arguments, which gives the recommend
     * page.
     */
    val purpose: String by lazy {
        arguments?.getString("purpose") ?: "0"
    }

    /**
     * Last user id seen by the user observer, or "" when none, so that a refresh runs only when
     * the id changes.
     */
    var currentId = ""

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Observes the current user for the fragment's lifetime. Each change of userId resets
        // currentId and starts an automatic refresh, which runs the refresh listener below.
        AppViewStore.getInstance().liveUser?.asLiveData()?.observe(this) {
            if (currentId != it?.userId) {
                currentId = it?.userId ?: ""
                binding.refresh.autoRefresh()
            }
        }
        // Every refresh reloads the banner for this purpose and the first page of the list, and
        // counts toward refreshTimes.
        binding.refresh.setOnRefreshListener {
            refreshTimes++
            launch({ })
            if (purpose == "0") { //推荐页面
                viewModel.homeBanner("Recommend")
            } else {
                viewModel.homeBanner("community")
            }
            // The completion handler runs whether the refresh job succeeded or failed. It installs
            // the empty view through setEmptyView, and any exception thrown there is ignored.
            viewModel.refreshCommunityList(currentUser()?.userId, purpose)
                .invokeOnCompletion {
                    try {
                        // 当 adapter 数据为空时显示空控件
                        setEmptyView()
                    } catch (e: Exception) {
                    }
                }
        }
        // Load-more fetches the next page. It is ended by the SUCCESS or ERROR branch of the
        // loadState observer.
        binding.refresh.setOnLoadMoreListener {
            viewModel.nextCommunityList(currentUser()?.userId, purpose)
        }
        // A repeat tap on the discover navigation item refreshes and scrolls to the top, but not
        // while a refresh is already running. The flow is collected in lifecycleScope.
        mainViewModel.repeatClickEvent
            .onEach {
                if (it == R.id.navigation_discover && !binding.refresh.isRefreshing) {
                    binding.refresh.autoRefresh()
                    binding.rv.scrollToPosition(0)
                }
            }.launchIn(lifecycleScope)
        // Values other than SUCCESS and ERROR are ignored here.
        viewModel.loadState.observe(this) {
            when (it) {
                HomeViewModel.SUCCESS -> {
                    // On success both indicators stop and load-more is re-enabled.
                    binding.refresh.finishRefresh()
                    binding.refresh.finishLoadMore()
                    binding.refresh.setEnableLoadMore(true)
                }

                HomeViewModel.ERROR -> {
                    // On error load-more is disabled, so more pages can only come back after a
                    // successful refresh sets it to true again.
                    binding.refresh.finishRefresh()
                    binding.refresh.finishLoadMore()
                    binding.refresh.setEnableLoadMore(false)
                }
            }
        }
        // When another screen in the same activity reports SUBMIT_SUCCESS on the shared view
        // model, this list reloads.
        activityViewModel.loadState.observe(this) {
            if (it == HomeViewModel.SUBMIT_SUCCESS) {
                binding.refresh.autoRefresh()
            }
        }
        //监听方法调用结果并根据结果做出相应更新
        DiscoverHomeModel.instance.discoverEvent.observe(this) { data ->
            if (data.purpose == purpose) {
                // Events whose position is outside the current list are skipped.
                if (data.position in mAdapter.data.indices) {
                    // Copies like, follow, like-count and comment-count values from the event onto
                    // the row at that position. Events for the other purpose are ignored, so each
                    // tab only patches its own list.
                    mAdapter.data[data.position].let {
                        it.isLikes = data.isLike
                        it.state = data.followState
                        it.likesNum = data.listCount
                        it.commentsNum = data.commentCount
                    }
                    // Redraws the whole list, not only the patched row.
                    mAdapter.notifyDataSetChanged()
                }
            }
        }

        // Sets the new state on every row whose personId matches the followed user. The same list
        // is then written back to communityList so it emits again and setList at the observer
        // below redraws it.
        DiscoverHomeModel.instance.updateFollowState.observe(this) { followEvent ->
            viewModel.communityList.value = viewModel.communityList.value?.also {
                it.forEach { item ->
                    if (followEvent.userId == item.personId) {
                        item.state = followEvent.followState;
                    }
                }
            };
        }

        // The four item providers all get the host lifecycle and purpose. They are registered on
        // mAdapter further down, and getItemType picks one for each row from CommunityItem.type.
        // Only three of them get a click handler in this method.
        val infoAdapter = MomentDefaultAdapter(lifecycle, purpose)
        val activityAdapter = MomentActivitiesAdapter(lifecycle, purpose)
        val informationAdapter = MomentInformationAdapter(lifecycle, purpose)
        val longTextAdapter = MomentLongTextAdapter(lifecycle, purpose)
        // Set before any setList call so list updates go through CustomDiffCallback.
        mAdapter.setDiffCallback(CustomDiffCallback())

        // For long-text rows, every click except on the description or the photo list first
        // requires a logged-in user. Without one the handler runs initView10LoginCheck and
        // returns.
        longTextAdapter.setClickEvent { view, position ->
            if (view.id != R.id.moments_description && view.id != R.id.photo_list) {
                if (currentUser()?.userId == null) {
                    launch({ initView10LoginCheck() })
                    return@setClickEvent
                }
            }
            // Dispatches on the clicked child view, with data taken from mAdapter.data at the
            // given position.
            when (view.id) {
                R.id.user_icon -> {
                    // 跳转至用户详情页
                    Router.withApi(RouterService::class.java)
                        .toUserSpace(requireContext(), mAdapter.data[position].personId)
                }
                R.id.follow_layout -> {
                    // Follow-button state codes and what a successful call changes them to here:
                    // "0" calls with "0" and becomes "1"; "1" and "2" call with "1" and become
                    // "0"; "5" calls with "0" and becomes "2"; "3" opens the delete dialog; "4"
                    // does nothing. The codes are compared as strings, so any other value also
                    // does nothing.
                    when (mAdapter.data[position].state) {
                        "0" -> { //关注
                            if (currentUser()?.userId != null) {
                                // The returned job is used only to learn when the request finished
                                // and whether it failed.
                                val job = viewModel.updateFollowState(
                                    currentUser()?.userId!!,
                                    mAdapter.data[position].personId,
                                    "0"
                                )
                                job.invokeOnCompletion {
                                    // Handlers passed to invokeOnCompletion run only once the job
                                    // has finished; a null cause means the call succeeded. Only
                                    // then does the row move from state 0 to 1.
                                    if (it == null) {
                                        val bundle = Bundle().apply {
                                            putString("state", "1")
                                        }
                                        mAdapter.data[position].state = "1"
                                        // Updates only the clicked row, unlike the infoAdapter
                                        // handler, which updates every row by the same person. The
                                        // notify position is the list position plus one, with the
                                        // new state in the payload bundle.
                                        mAdapter.notifyItemChanged(position + 1, bundle)
                                    }
                                }
                            } else {
                                launch({ loginCheck1() })
                            }
                        }
                        "1" -> { //取关
                            if (currentUser()?.userId != null) {
                                viewModel.updateFollowState(
                                    currentUser()?.userId!!,
                                    mAdapter.data[position].personId,
                                    "1"
                                ).invokeOnCompletion {
                                    // Unfollowing sets state 0 only when the call succeeded.
                                    if (it != null) return@invokeOnCompletion
                                    val bundle = Bundle().apply {
                                        putString("state", "0")
                                    }
                                    mAdapter.data[position].state = "0"
                                    mAdapter.notifyItemChanged(position + 1, bundle)
                                }
                            } else {
                                launch({ loginCheck2() })
                            }
                        }
                        "2" -> { //取消申请
                            if (currentUser()?.userId != null) {
                                viewModel.updateFollowState(
                                    currentUser()?.userId!!,
                                    mAdapter.data[position].personId,
                                    "1"
                                ).invokeOnCompletion {
                                    if (it != null) return@invokeOnCompletion
                                    val bundle = Bundle().apply {
                                        putString("state", "0")
                                    }
                                    mAdapter.data[position].state = "0"
                                    mAdapter.notifyItemChanged(position + 1, bundle)
                                }
                            } else {
                                launch({ loginCheck3() })
                            }
                        }
                        "3" -> { // 删除
                            // Deleting asks for confirmation first; the left button only closes
                            // the dialog.
                            val dialog = DefaultConfirmDialog(this)
                            dialog.setTitle(resources.getString(R.string.delete_moments))
                            dialog.setLeftText(resources.getString(R.string.cancel))
                            dialog.setRightText(resources.getString(R.string.ok))
                            dialog.setLeftClick {
                                dialog.dismiss()
                            }
                            dialog.setRightClick {
                                // Without a user id nothing is deleted, but the dialog still
                                // closes. With one, the dialog closes right after the request
                                // starts, without waiting for its result.
                                currentUser()?.userId?.let { userId ->
                                    viewModel.deleteMoment(
                                        userId,
                                        mAdapter.data[position].id,
                                        mAdapter.data[position].type
                                    ).invokeOnCompletion {
                                        // A failed delete leaves the row in place and asks the
                                        // user to retry.
                                        if (it != null) { // 失败
                                            showToast(resources.getString(R.string.please_retry))
                                        } else {
                                            // The row is removed from the adapter only after the
                                            // server call succeeded.
                                            mAdapter.removeAt(position)
                                            mAdapter.notifyDataSetChanged()
                                            showToast(resources.getString(R.string.delete_successful))
                                        }
                                    }
                                }
                                dialog.dismiss()
                            }
                            dialog.show(childFragmentManager)
                        }
                        "4" -> {
                            // "提交申请"不能点击
                        } //提交申请
                        "5" -> { //回关
                            if (currentUser()?.userId != null) {
                                val job = viewModel.updateFollowState(
                                    currentUser()?.userId!!,
                                    mAdapter.data[position].personId,
                                    "0"
                                )
                                job.invokeOnCompletion {
                                    // As with the follow action, a null cause means the call
                                    // succeeded. Only then does following back turn state 5 into 2
                                    // locally.
                                    if (it == null) {
                                        val bundle = Bundle().apply {
                                            putString("state", "2")
                                        }
                                        mAdapter.data[position].state = "2"
                                        mAdapter.notifyItemChanged(position + 1, bundle)
                                    }
                                }
                            } else {
                                launch({ loginCheck4() })
                            }
                        }
                    }
                }
                // Toggles the like through updateLikeStatus, which also updates the count in
                // place.
                R.id.like_icon -> {
                    if (currentUser()?.userId != null) {
                        updateLikeStatus(
                            position,
                            mAdapter.data[position].type,
                            mAdapter.data[position].id
                        )
                    } else {
                        launch({ initView10Login() })
                    }
                }
                R.id.iv_comment -> {
                    if (currentUser()?.userId != null) {
                        // Records a Discovery_Click_Article analytics event with pageName "1" for
                        // this article before the detail screen opens.
                        val params = mapOf<String, String>(
                            Pair("articleId", mAdapter.data[position].id),
                            Pair("pageName", "1")
                        )
                        val event = buildEvent("Discovery_Click_Article", params)
                        insertEvent(event)
                        launch({ openLongTextDetail8(position) })
                    } else {
                        launch({ loginCheck6() })
                    }

                }
                else -> { // 点击空白部分、图片、详情
                    // Remembers the opened row so that onHidden redraws it with the new visit
                    // count when the fragment is shown again.
                    visitPosition = position
                    // Increments the visit count locally, e.g. "12" becomes "13". A null visitNum
                    // stays null, and a non-numeric value throws.
                    mAdapter.data[position].visitNum =
                        mAdapter.data[position].visitNum?.toInt()?.plus(1)?.toString()
                    val params = mapOf<String, String>(
                        Pair("articleId", mAdapter.data[position].id),
                        Pair("pageName", "1")
                    )
                    val event = buildEvent("Discovery_Click_Article", params)
                    insertEvent(event)
                    launch({ openLongTextDetail10(position) })
                }
            }
        }

        // Rows handled here have no login check up front: like and comment check login themselves,
        // and any other view counts as a visit and opens the detail without login.
        informationAdapter.setClickEvent { view, position ->
            when (view.id) {
                R.id.like_icon -> {
                    if (currentUser()?.userId != null) {
                        updateLikeStatus(
                            position,
                            mAdapter.data[position].type,
                            mAdapter.data[position].id
                        )
                    } else {
                        launch({ loginCheck7() })
                    }
                }
                R.id.iv_comment -> {
                    if (currentUser()?.userId != null) {
                        val params = mapOf<String, String>(
                            Pair("articleId", mAdapter.data[position].id),
                            Pair("pageName", "1")
                        )
                        val event = buildEvent("Discovery_Click_Article", params)
                        insertEvent(event)
                        initView10Launch(position)
                    } else {
                        launch({ loginCheck9() })
                    }
                }
                else -> { // 资讯访问文章操作
                    visitPosition = position
                    // Same local visit-count increment as for long-text rows, so a value like "12"
                    // becomes "13".
                    mAdapter.data[position].visitNum =
                        mAdapter.data[position].visitNum?.toInt()?.plus(1)?.toString()
                    val params = mapOf<String, String>(
                        Pair("articleId", mAdapter.data[position].id),
                        Pair("pageName", "1")
                    )
                    val event = buildEvent("Discovery_Click_Article", params)
                    insertEvent(event)
                    launch({ initView10Detail(position) })
                }
            }
        }

        // Handler for the default moment rows. Like the long-text handler, it requires a logged-in
        // user for every view except the description and the photo list.
        infoAdapter.setClickEvent { view, position ->
            if (view.id != R.id.moments_description && view.id != R.id.photo_list) {
                if (currentUser()?.userId == null) {
                    Log.d("jdoe", "toLogin11")
                    launch({ initView11Login() })
                    return@setClickEvent
                }
            }
            when (view.id) {
                R.id.user_icon -> {
                    // 跳转至用户详情页
                    Router.withApi(RouterService::class.java)
                        .toUserSpace(requireContext(), mAdapter.data[position].personId)
                }
                R.id.follow_layout -> {
                    // Same state codes and transitions as in the long-text handler, but each
                    // success updates all rows by that person.
                    when (mAdapter.data[position].state) {
                        "0" -> { //关注
                            if (currentUser()?.userId != null) {
                                val job = viewModel.updateFollowState(
                                    currentUser()?.userId!!,
                                    mAdapter.data[position].personId,
                                    "0"
                                )
                                job.invokeOnCompletion {
                                    if (it == null) {
                                        val bundle = Bundle().apply {
                                            putString("state", "1")
                                        }
                                        // Every row whose personId matches the clicked row's
                                        // author gets the new state, and the whole list is
                                        // redrawn. For example, three moments by the same person
                                        // all switch from "0" to "1" after one follow.
                                        mAdapter.data.filter { item -> item.personId == mAdapter.data[position].personId }
                                            .forEach { item -> item.state = "1" }
                                        mAdapter.notifyDataSetChanged()
                                    }
                                }
                            } else {
                                launch({ loginCheck1() })
                            }
                        }
                        "1" -> { //取关
                            if (currentUser()?.userId != null) {
                                viewModel.updateFollowState(
                                    currentUser()?.userId!!,
                                    mAdapter.data[position].personId,
                                    "1"
                                ).invokeOnCompletion {
                                    if (it != null) return@invokeOnCompletion
                                    val bundle = Bundle().apply {
                                        putString("state", "0")
                                    }
                                    // 同一用户下所有动态的状态刷新
                                    mAdapter.data.filter { item -> item.personId == mAdapter.data[position].personId }
                                        .forEach { item -> item.state = "0" }
                                    mAdapter.notifyDataSetChanged()
                                }
                            } else {
                                launch({ loginCheck2() })
                            }
                        }
                        "2" -> { //取消申请
                            if (currentUser()?.userId != null) {
                                viewModel.updateFollowState(
                                    currentUser()?.userId!!,
                                    mAdapter.data[position].personId,
                                    "1"
                                ).invokeOnCompletion {
                                    if (it != null) return@invokeOnCompletion
                                    val bundle = Bundle().apply {
                                        putString("state", "0")
                                    }
                                    mAdapter.data.filter { item -> item.personId == mAdapter.data[position].personId }
                                        .forEach { item -> item.state = "0" }
                                    mAdapter.notifyDataSetChanged()
                                }
                            } else {
                                launch({ loginCheck3() })
                            }
                        }
                        "3" -> { // 删除
                            // Same confirm-and-delete flow as for long-text rows; the row is
                            // removed only after the delete succeeded.
                            val dialog = DefaultConfirmDialog(this)
                            dialog.setTitle(resources.getString(R.string.delete_moments))
                            dialog.setLeftText(resources.getString(R.string.cancel))
                            dialog.setRightText(resources.getString(R.string.ok))
                            dialog.setLeftClick {
                                dialog.dismiss()
                            }
                            dialog.setRightClick {
                                currentUser()?.userId?.let { userId ->
                                    viewModel.deleteMoment(
                                        userId,
                                        mAdapter.data[position].id,
                                        mAdapter.data[position].type
                                    ).invokeOnCompletion {
                                        if (it != null) { // 失败
                                            showToast(resources.getString(R.string.please_retry))
                                        } else {
                                            mAdapter.removeAt(position)
                                            mAdapter.notifyDataSetChanged()
                                            showToast(resources.getString(R.string.delete_successful))
                                        }
                                    }
                                }
                                dialog.dismiss()
                            }
                            dialog.show(childFragmentManager)
                        }
                        "4" -> {
                            // "已提交申请"不允许点击
                        } //提交申请
                        "5" -> { //回关
                            if (currentUser()?.userId != null) {
                                val job = viewModel.updateFollowState(
                                    currentUser()?.userId!!,
                                    mAdapter.data[position].personId,
                                    "0"
                                )
                                job.invokeOnCompletion {
                                    if (it == null) {
                                        val bundle = Bundle().apply {
                                            putString("state", "2")
                                        }
                                        mAdapter.data.filter { item -> item.personId == mAdapter.data[position].personId }
                                            .forEach { item -> item.state = "2" }
                                        mAdapter.notifyDataSetChanged()
                                    }
                                }
                            } else {
                                launch({ loginCheck4() })
                            }
                        }
                    }
                }
                R.id.like_icon -> {
                    if (currentUser()?.userId != null) {
                        updateLikeStatus(
                            position,
                            mAdapter.data[position].type,
                            mAdapter.data[position].id
                        )
                    } else {
                        launch({ initView11Login10() })
                    }
                }
                // This handler reports pageName "2" in its analytics events, where the other two
                // handlers report "1".
                R.id.comment_icon -> {
                    if (currentUser()?.userId != null) {
                        // 资讯统计-点击文章 事件
                        val params = mapOf<String, String>(
                            Pair("articleId", mAdapter.data[position].id),
                            Pair("pageName", "2")
                        )
                        val event = buildEvent("Discovery_Click_Article", params)
                        insertEvent(event)
                        launch({ momentDetailThenRefresh(position) })
                    } else {
                        launch({ initView11LoginLog() })
                    }
                }
                // Only the root view and the photo list count as a visit here; clicks on other
                // child views not listed above are ignored.
                R.id.item_root, R.id.photo_list -> {
                    visitPosition = position
                    mAdapter.data[position].visitNum =
                        mAdapter.data[position].visitNum?.toInt()?.plus(1)?.toString()
                    // 资讯统计-点击文章 事件
                    val params = mapOf<String, String>(
                        Pair("articleId", mAdapter.data[position].id),
                        Pair("pageName", "2")
                    )
                    val event = buildEvent("Discovery_Click_Article", params)
                    insertEvent(event)
                    launch({ refreshAfterMomentDetail(position) })
                }
            }
        }

        // Each provider is cast to a provider of CommunityItem so that mAdapter can accept it.
        // This cast is unchecked.
        mAdapter.addItemProvider(infoAdapter as BaseItemProvider<CommunityItem>)

        mAdapter.addItemProvider(activityAdapter as BaseItemProvider<CommunityItem>)

        mAdapter.addItemProvider(informationAdapter as BaseItemProvider<CommunityItem>)

        mAdapter.addItemProvider(longTextAdapter as BaseItemProvider<CommunityItem>)

        // A click on a whole row opens the item through openDiscoveryItem inside launch.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            launch({ openDiscoveryItem(position) })
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.follow_layout) {

            } else if (view.id == R.id.like_icon) {

            }
        }

        // 设置adapter属性
        with(binding.rv) {
            // The adapter is attached before communityList first emits, so the first setList
            // already fills a visible list.
            adapter = mAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        // Each emission replaces the adapter data, and the list is compared through
        // CustomDiffCallback. This includes re-emissions of the same list from the follow-state
        // observer.
        viewModel.communityList.observe(this) {
            mAdapter.setList(it)
        }

        LayoutInflater.from(requireContext()).inflate(R.layout.banner_item, null)
        // Loads the banner once when the view is set up, separately from the banner reloads done
        // on every refresh.
        if (purpose == "0") { //推荐页面
            viewModel.homeBanner("Recommend")
        } else {
            viewModel.homeBanner("community")
        }
        // Registering the fragment as lifecycle observer ties the carousel to this fragment's
        // lifecycle. The indicator colours and sizes come from resources, and the radius reuses
        // the indicator height dimension.
        binding.bannerView.apply {
            setAdapter(bannerAdapter)
            addBannerLifecycleObserver(this@RecommendFragment)
            setIndicator(binding.rectAndCircleIndicator, false)
            setIndicatorSelectedColor(requireContext().getColor(R.color.indicator_selected))
            setIndicatorNormalColor(requireContext().getColor(R.color.indicator_default))
            setIndicatorSelectedWidth(
                requireContext().resources.getDimensionPixelOffset(R.dimen.indicator_selected_width)
            )
            setIndicatorSpace(requireContext().resources.getDimensionPixelOffset(R.dimen.indicator_space))
            setIndicatorHeight(requireContext().resources.getDimensionPixelOffset(R.dimen.indicator_height))
            setIndicatorRadius(requireContext().resources.getDimensionPixelOffset(R.dimen.indicator_height))
        }
        // Uses only the first banner. Its showContentList is the same list whose image URLs fill
        // the carousel at the banner observer, so the clicked position indexes the matching
        // content. Entries with an empty targetUrl do nothing when clicked.
        bannerAdapter
            .setOnBannerListener { data, position ->
                val banners = viewModel.banner.value
                if (banners?.isNotEmpty() == true) {
                    val banner = banners[0]
                    val showContent = banner.showContentList[position]
                    if (!TextUtils.isEmpty(showContent.targetUrl)) {
                        // Records a Discovery_Click_Banner event with the banner id, the content
                        // id and pageName "1" before navigating.
                        val params = mapOf<String, String>(
                            Pair("bannerID", banner.id),
                            Pair("contentId", showContent.contentId),
                            Pair("pageName", "1")
                        )
                        val event = buildEvent("Discovery_Click_Banner", params)
                        insertEvent(event)

                        val targetUrl = banner.showContentList[position].targetUrl
                        val uri = Uri.parse(targetUrl)
                        if (uri.scheme == null) {  // 无 scheme 的地址补全为 scheme://host:port
                            val schemeUri = Uri.parse("scheme://atlas:8080$targetUrl")
                            val intent = Intent(Intent.ACTION_VIEW, schemeUri)
                            startActivity(intent)
                        } else { // 网络地址
                            Router.withApi(RouterService::class.java)
                                .toWebPage(requireContext(), targetUrl, null, false)
                        }
                    }
                }
            }

        // A null or empty banner list hides the whole banner layout. Otherwise the carousel shows
        // the image URLs of the first banner's content, in list order.
        viewModel.banner.observe(this) {
            if (it?.isNotEmpty() == true) {
                binding.bannerLayout.visible()
                binding.bannerView.setDatas(it[0].showContentList.map { item -> item.imageUrl })
            } else {
                binding.bannerLayout.gone()
            }
        }
    }

    /**
     * Built when the fragment is constructed. The row type is CommunityItem.type parsed as an Int,
     * so a non-numeric type throws NumberFormatException while the list binds. The provider for a
     * row is chosen by this value.
     */
    val mAdapter: BindingMultiAdapter<CommunityItem> = object : BindingMultiAdapter<CommunityItem>() {
        override fun getItemType(data: List<CommunityItem>, position: Int): Int = data[position].type.toInt()
    }

    /**
     * Installs the empty layout only once, guarded by hasEmptyView. Tapping the empty layout
     * reloads the banner and starts a refresh, which runs the refresh listener again.
     */
    private fun setEmptyView() {
        if (!mAdapter.hasEmptyView()) {
            mAdapter.setEmptyView(R.layout.rv_empty_refresh)
            mAdapter.emptyLayout?.clickWithTrigger {
                launch({ })
                if (purpose == "0") { //推荐页面
                    viewModel.homeBanner("Recommend")
                } else {
                    viewModel.homeBanner("community")
                }
                binding.refresh.autoRefresh()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // startTime and endTime are copied into local vals so that the null check lets the
        // compiler smart-cast them.
        val endTime = endTime
        val startTime = startTime
        // Both events are sent only when both times are set. The page code is "01" for the
        // recommend page and "02" otherwise, and the page-view event also carries refreshTimes.
        if (startTime != null && endTime != null) {
            // 用时统计
            insertEvent(
                buildUseTimeEvent(
                    if (purpose == "0") "01" else "02",
                    startTime, endTime,
                )
            )
            // 页面访问事件
            insertEvent(
                buildEvent(
                    "Discovery_Page_View",
                    mapOf(
                        "pageName" to if (purpose != "0") "02" else "01",
                        "startTime" to startTime.toString(),
                        "offTime" to endTime.toString(),
                        "refreshTimes" to refreshTimes.toString()
                    )
                )
            )
        }
    }

    /**
     * Null until a row is opened, and then holds the list position of the last opened row.
     */
    private var visitPosition: Int? = null

    override fun onHidden(hidden: Boolean) {
        super.onHidden(hidden)
        // When the fragment becomes visible again, only the last opened row is redrawn, at
        // position plus one, so its incremented visitNum shows.
        if (!hidden) {
            visitPosition?.let {
                mAdapter.notifyItemChanged(it + 1)
            }
        }
    }

    /**
     * Toggles the like on the row: "1" becomes "0", and any other value becomes "1". The request
     * runs in launch inside showDialog, and the row is changed only after updateLikeStateSuspend
     * returns without throwing. Without a user id nothing happens.
     */
    private fun updateLikeStatus(position: Int, type: String, dynamicId: String) {
        val item = mAdapter.data[position]
        val newLikeState = if (item.isLikes == "1") "0" else "1"
        showDialog(true, launch({
            currentUser()?.userId?.let { userId ->
                viewModel.updateLikeStateSuspend(
                    userId,
                    newLikeState,
                    "0",
                    type,
                    dynamicId
                )
                // Worked example: likesNum "7" with a new state of "1" becomes "8"; with a new
                // state of "0" it becomes "6". A non-numeric likesNum throws here.
                val likeNum =
                    if (newLikeState == "1") item.likesNum.toInt() + 1 else item.likesNum.toInt() - 1
                item.isLikes = newLikeState
                item.likesNum = likeNum.toString()
                mAdapter.notifyDataSetChanged()
            }
        }, {
            // An ApiException with code "9001" removes the row at the original position and shows
            // a toast; any other error only asks the user to retry. The handler returns true.
            if (it is ApiException && it.code == "9001") {
                showToast("The comment has been deleted")
                mAdapter.removeAt(position)
                mAdapter.notifyDataSetChanged()
            } else {
                showToast(resources.getString(R.string.please_retry))
            }
            true
        }))
    }

    // Banner
    inner class BannerAdapter :
        MyBannerAdapter<String, DiscoverHomeBannerItemBinding>() {

        /**
         * Inflates one banner page without attaching it, leaving placement to the banner view.
         */
        override fun createBinding(parent: ViewGroup?, viewType: Int): DiscoverHomeBannerItemBinding =
            DiscoverHomeBannerItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)

        override fun bindView(
            binding: DiscoverHomeBannerItemBinding,
            data: String,
            position: Int,
            size: Int
        ) {
            // Loads the image URL with the banner placeholder used both while loading and on
            // error. The load is tied to the activity lifecycle, and the corner radius comes from
            // the pt16 dimension.
            binding.image.load(
                requireActivity().lifecycle,
                data,
                placeholder = R.mipmap.icon_banner_place,
                error = R.mipmap.icon_banner_place,
                cornerRadius = this@RecommendFragment.resources.getDimension(R.dimen.pt16)
            )
        }
    }
}
