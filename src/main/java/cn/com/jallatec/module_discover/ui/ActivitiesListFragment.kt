/*
 * Shows activities in a list that can be refreshed, paged and sorted. The fragment shares
 * HomeViewModel and MainViewModel with its host activity. Refresh, load more, sort and tab re-taps
 * call the view model's refresh or next-page methods, and the observed activitiesList replaces the
 * adapter contents. Choosing sort 2 asks for fine location permission before loading. When the
 * view is destroyed, page time and the refresh count are reported as events.
 */
package cn.com.jallatec.module_discover.ui

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.clickWithTrigger
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.MainViewModel
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.buildPermissionEvent
import cn.com.jallatec.module_base.buriedpoint.buildUseTimeEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.databinding.ActivitiesListFragmentBinding
import cn.com.jallatec.module_base.databinding.ActivitiesListItemBinding
import cn.com.jallatec.module_base.entity.ActivitiesListItem
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.toLogin
import cn.com.jallatec.module_discover.viewmodel.HomeViewModel
import com.blankj.utilcode.util.PermissionUtils
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 活动列表
 */
class ActivitiesListFragment : BaseVMFragment<ActivitiesListFragmentBinding>() {
    /**
     * Goes up by one on each refresh-listener call and is reported in onDestroyView; starting at
     * -1 makes the first call record 0.
     */
    private var refreshTimes = -1
    /**
     * Created through the activity's viewModelStore, so every fragment of the same activity gets
     * the same instance. Because of lazy, it is first built on first access, which must come after
     * the fragment is attached, since requireActivity throws otherwise.
     */
    val viewModel: HomeViewModel by lazy {
        val activity = requireActivity()
        createViewModelLazy(
            HomeViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            {
                activity.viewModelStore
                MyViewModelFactory(HomeViewModel::class.java, null)
            }
        ).value
    }
    /**
     * Scoped to the activity like viewModel; it is used here only for repeatClickEvent from the
     * bottom navigation.
     */
    private val mainViewModel: MainViewModel by lazy {
        val activity = requireActivity()
        createViewModelLazy(
            MainViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            {
                activity.viewModelStore
                MyViewModelFactory(MainViewModel::class.java, null)
            }
        ).value
    }
    /**
     * One-based sort option sent as a string to the list requests; it is set to the chosen popup
     * index plus one, and the value 2 first needs location permission.
     */
    var sort: Int = 1
    private val mAdapter =
        object : BaseBindingAdapter<ActivitiesListItem, ActivitiesListItemBinding>() {
            override fun createBinding(
                parent: ViewGroup,
                viewType: Int
            ): ActivitiesListItemBinding {
                return ActivitiesListItemBinding.inflate(LayoutInflater.from(context), parent, false)
            }

            override fun convert(
                bd: ActivitiesListItemBinding,
                holder: BaseViewHolder,
                item: ActivitiesListItem
            ) {
                // The placeholder is shown while loading and again if loading fails; the corners
                // are rounded with the pt16 dimension.
                bd.eventPicture
                    .load(
                        lifecycle,
                        item.coverUrl,
                        R.mipmap.icon_goods_place,
                        error = R.mipmap.icon_goods_place,
                        cornerRadius = resources.getDimension(R.dimen.pt16)
                    )
                bd.eventTitle.text = item.title
                bd.eventTime.text = TimeUtils.formatDateEN(item.startTime, true)
                // A null or empty address is shown as "Online".
                if (item.address.isNullOrEmpty()) {
                    bd.eventAddress.text = "Online"
                } else {
                    bd.eventAddress.text = item.address
                }
                bd.joinCount.text = item.wantToNum
                // State "2" dims the whole row to half opacity and disables the state label; every
                // other state shows the row fully opaque and enabled.
                if (item.state != "2") {
                    bd.root.alpha = 1f
                    bd.activitiesState.isEnabled = true
                    bd.activitiesState.setTextColor(resources.getColor(R.color.default_background))
                } else {
                    bd.root.alpha = .5f
                    bd.activitiesState.isEnabled = false
                    bd.activitiesState.setTextColor(resources.getColor(R.color.white))
                }
                // The state string is parsed as an index into activities_state_discover, so state
                // "2" shows the third entry; a non-numeric or out-of-range state throws here.
                bd.activitiesState.text =
                    resources.getStringArray(R.array.activities_state_discover)[item.state.toInt()]
                // Only wantToStatus "1" shows the icon as selected.
                bd.joinIcon.isSelected = item.wantToStatus.equals("1")
                bd.joinIcon.setOnClickListener {
                    // Opening login does not return from the listener; the code below still runs,
                    // and with no current user the elvis return stops it before anything changes.
                    if (!AppViewStore.instance.isLogin) {
                        launch({
                            requireActivity().toLogin()
                        })
                    }
                    // The change is optimistic. The request sends "0" to withdraw or "1" to join,
                    // and the icon and count update at once without waiting for the result; the
                    // item keeps them, so the row shows them when it is bound again.
                    if (bd.joinIcon.isSelected) {
                        // If userId is null, the listener returns before the request and before
                        // any view or item change.
                        viewModel.wantToActivities(
                            currentUser()?.userId ?: return@setOnClickListener,
                            item.activityId,
                            "0"
                        )
                        bd.joinIcon.isSelected = false
                        // The count is read back from the shown text, so "5" becomes "4"; text
                        // that is not an integer throws.
                        bd.joinCount.text = "${(bd.joinCount.text.toString().toInt() - 1)}"
                        item.wantToStatus = "0"
                        // Copying the new count into the item keeps it right when the row is
                        // recycled and bound again.
                        item.wantToNum = bd.joinCount.text.toString()
                    } else {
                        viewModel.wantToActivities(
                            currentUser()?.userId ?: return@setOnClickListener,
                            item.activityId,
                            "1"
                        )
                        bd.joinIcon.isSelected = true
                        bd.joinCount.text = "${(bd.joinCount.text.toString().toInt() + 1)}"
                        item.wantToStatus = "1"
                        item.wantToNum = bd.joinCount.text.toString()
                    }
                }
            }

            // Payload updates change nothing; rows are refreshed only by a full convert.
            override fun convertPayloads(
                bd: ActivitiesListItemBinding,
                item: ActivitiesListItem,
                payloads: Bundle
            ) {
            }

        }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.run {
            rv.adapter = mAdapter
            rv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // A tap logs a click event with the activity id and page "3", then opens the detail
            // screen for that id.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val eventId = mAdapter.getItem(position).activityId
                insertEvent(
                    buildEvent(
                        "Discovery_Click_Article", mapOf(
                            "articleId" to mAdapter.data[position].activityId,
                            "pageName" to "3",
                        )
                    )
                )

                Router.withApi(RouterService::class.java).toActivitiesDetail(requireContext(), eventId)
                    .forward()
            }
            // Each change to the logged-in user starts a refresh through the refresh layout, so
            // the list is reloaded for the new user.
            appViewStore.liveUser?.asLiveData()?.observe(this@ActivitiesListFragment) {
                binding.refresh.autoRefresh()
            }
            // Each new list replaces the adapter data as a whole.
            viewModel.activitiesList.observe(this@ActivitiesListFragment) {
                mAdapter.setList(it)
            }
            // The first load starts at once, even if no user is logged in yet, in which case the
            // userId is null.
            viewModel.refreshActivitiesList(
                currentUser()?.userId,
                sort.toString()
            )
            // The refresh call returns a job; the empty view is installed only once that job
            // completes.
            refresh.setOnRefreshListener {
                refreshTimes ++
                viewModel.refreshActivitiesList(currentUser()?.userId, sort.toString())
                    .invokeOnCompletion {
                        setEmptyView()
                    }
                // The indicator closes after one second, whether or not the request has finished.
                refresh.finishRefresh(1000)
            }
            // A repeated tap on the discover tab refreshes and scrolls to the top, unless a
            // refresh is already running. The flow is collected in lifecycleScope, so it stops
            // when the fragment is destroyed.
            mainViewModel.repeatClickEvent.onEach {
                if (it == R.id.navigation_discover) {
                    //判断是否处于加载状态
                    if (binding.refresh.isRefreshing) {
                        return@onEach
                    }
                    binding.refresh.autoRefresh()

                    binding.rv.scrollToPosition(0)
                }
            }.launchIn(lifecycleScope)
            // The next page is requested only when a user id exists; the indicator still closes
            // after one second.
            refresh.setOnLoadMoreListener {
                currentUser()?.userId?.let { viewModel.nextActivitiesList(it, sort.toString()) }
                refresh.finishLoadMore(1000)
            }
            // The popup returns a zero-based index. Picking index 1 sets sort to 2 and goes
            // through the permission path, while other picks refresh at once. The label is then
            // set from the same index.
            sortPick.setOnClickListener {
                DefaultSelectPopup(requireContext()).show(
                    it,
                    Gravity.START or Gravity.TOP,
                    resources.getStringArray(R.array.activities_sort)
                ) {
                    sort = it as Int + 1
                    if (sort == 2) {
                        requestLocationPermissions()
                    } else {
                        viewModel.refreshActivitiesList(
                            currentUser()?.userId,
                            sort.toString()
                        )
                    }
                    sortName.text =
                        resources.getStringArray(R.array.activities_sort)[(it as Int)]
                }
            }
        }
    }

    /**
     * Inflates with the fragment's own layoutInflater, ignores the container, and does not attach
     * the view to a parent.
     */
    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivitiesListFragmentBinding = ActivitiesListFragmentBinding.inflate(layoutInflater)

    /**
     * With permission already granted, the list reloads at once. Otherwise, after the permission
     * event is logged, a grant reloads the list and a permanent denial offers the app settings. A
     * plain denial reloads nothing, so sort stays 2 while the list keeps the earlier data.
     */
    private fun requestLocationPermissions() {

        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            viewModel.refreshActivitiesList(currentUser()?.userId, sort.toString())
            return
        }
        PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION).callback(object :
            PermissionUtils.SingleCallback {
            override fun callback(
                isAllGranted: Boolean,
                granted: List<String>,
                deniedForever: List<String>,
                denied: List<String>
            ) {
                insertEvent(
                    buildPermissionEvent(
                        listOf(
                            1,
                        )
                    )
                )
                if (isAllGranted) {
                    viewModel.refreshActivitiesList(currentUser()?.userId, sort.toString())
                } else if (deniedForever.isNotEmpty()) {
                    val dialog = DefaultConfirmDialog(this@ActivitiesListFragment)
                    dialog.setTitle(getString(R.string.permission_denied_forever_tip))
                    dialog.setLeftText(getString(R.string.cancel))
                    dialog.setRightText(getString(R.string.to_setting))
                    dialog.setLeftClick {
                        dialog.dismiss()
                    }
                    dialog.setRightClick {
                        dialog.dismiss()
                        PermissionUtils.launchAppDetailsSettings()
                    }
                    dialog.show(childFragmentManager)
                }
            }

        }).request()
    }

    /**
     * The empty view is added only once, so repeated refresh completions do not add it again;
     * tapping it starts a refresh.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setEmptyView() {
        if (!mAdapter.hasEmptyView()) {
            mAdapter.setEmptyView(R.layout.rv_empty_refresh)
            mAdapter.emptyLayout?.let {
                it.clickWithTrigger {
                    binding.refresh.autoRefresh()
                }
            }
        }

    }

    /**
     * Events are sent only when both startTime and endTime are set. The page is reported as "03"
     * with its duration and refreshTimes.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (startTime != null && endTime != null){
           insertEvent(buildUseTimeEvent("03", startTime!!, endTime!!))
            insertEvent(
                buildEvent(
                    "Discovery_Page_View", mapOf(
                        "pageName" to "03",
                        "startTime" to startTime!!.toString(),
                        "offTime" to endTime!!.toString(),
                        "refreshTimes" to refreshTimes.toString(),
                    )
                )
            )
        }

    }
}
