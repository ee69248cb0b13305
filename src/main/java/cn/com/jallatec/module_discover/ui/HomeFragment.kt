/*
 * Builds the discovery home screen: a four-page pager under a tab strip, a search button, and a
 * "more" popup for publishing content and scanning. Tab changes and publish or scan actions are
 * reported through insertEvent, tagged with a tab or action number. The ViewModel belongs to the
 * host activity, so the success state written to loadState after publishing a moment is seen by
 * anything else in that activity using HomeViewModel. Scanning first passes a login check, then a
 * camera permission check, and only then reaches startScan.
 */
package cn.com.jallatec.module_discover.ui

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy

import cn.com.jallatec.module_base.BaseActivity
import cn.com.jallatec.module_base.MyBasePagerAdapter
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.Scan
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.buildPermissionEvent
import cn.com.jallatec.module_base.databinding.DiscoverHomeBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.toLogin
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_discover.viewmodel.HomeViewModel

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.xiaojinzi.component.impl.Router

import util.justStartForResultCode

class HomeFragment : BaseVMFragment<DiscoverHomeBinding>() {

    //最新-精选-活动-咨询

    // 与宿主Activity共享的ViewModel
    val viewModel: HomeViewModel by lazy {
        // The ViewModel uses the activity's store and creation extras, so it outlives this
        // fragment and is shared across the activity. Because requireActivity is called, it must
        // not be read before the fragment is attached.
        val activity = requireActivity()
        createViewModelLazy(HomeViewModel::class,
            storeProducer = { requireActivity().viewModelStore },
            extrasProducer = { requireActivity().defaultViewModelCreationExtras },
            factoryProducer = {
                activity.viewModelStore
                MyViewModelFactory(HomeViewModel::class.java, null)
            }).value
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): DiscoverHomeBinding =
        DiscoverHomeBinding.inflate(inflater, container, false)

    //懒加载适配器
    private val pagerAdapter: PagerAdapter by lazy {
        // Built on childFragmentManager, so the page fragments belong to this fragment and not to
        // the activity.
        PagerAdapter(
            childFragmentManager
        )
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        startTime = System.currentTimeMillis()
        //页面初始化时上报首个页签
        insertEvent(buildEvent("Discovery_Click_Tab", mapOf("tabName" to "1")))
        // With four pages, a limit of 3 keeps every page alive whichever tab is shown, so
        // switching tabs does not recreate them.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.setAdapter(pagerAdapter)
        // The title array should hold as many entries as the adapter's count of 4.
        binding.tabLayout.setViewPager(
            binding.viewPager, resources.getStringArray(R.array.discovery_tab_array)
        )
        binding.tabLayout.setOnTabChangeListener { position: Int ->
            insertEvent(buildEvent("Discovery_Click_Tab", mapOf("tabName" to "${position + 1}")))
        }
        //全局搜索能力接入
        binding.actionSearch.setOnClickListener {
            launch {
                Router.withApi(RouterService::class.java).toGlobalSearch(requireContext())
            }
        }

        //右上角更多菜单能力接入
        binding.actionMore.setOnClickListener { view: View? ->
            MorePopup(requireContext()).apply {
                addMoments = {
                    launch {
                        //发布动态
                        val re = Router.withApi(RouterService::class.java)
                            .toAddMoment(requireContext(), 1).justStartForResultCode()
                        if (re == Activity.RESULT_OK) {
                            //结果成功
                            viewModel.loadState.value = HomeViewModel.SUBMIT_SUCCESS
                            insertEvent(buildEvent("Discovery_Click_Add", mapOf("addValue" to "2")))
                        }
                    }
                }
                // Article publishing is started without awaiting a result, so no state change or
                // event follows it.
                addArticles = {
                    //发布文章
                    Router.withApi(RouterService::class.java)
                        .toAddArticles(requireContext())
                }
                // Question publishing waits for the result code but ignores it.
                addQuestions = {
                    launch {
                        //发布问题
                        Router.withApi(RouterService::class.java)
                            .toAddMoment(requireContext(), 2).justStartForResultCode()
                    }
                }
                scan = { // 点扫一扫
                    launch {
                        // A user who is already logged in goes straight to the permission request,
                        // and return@launch stops the login path from running as well.
                        if (AppViewStore.getInstance().isLogin) {
                            requestCameraPermissions()
                            return@launch
                        }
                        // Otherwise the scan continues only if toLogin returns true; on false,
                        // nothing more happens.
                        if (requireActivity().toLogin()) { // 如果登录了则走这里
                            requestCameraPermissions()
                        }
                    }
                }

                // The popup is anchored to the clicked view, aligned to its top-start.
                show(view!!, Gravity.TOP or Gravity.START)
            }
        }
    }

    /**
     * @param isHidden 是否隐藏页面或者Fragment
     */
    override fun onHidden(isHidden: Boolean) {
        // When the fragment becomes visible again (isHidden is false), the status bar is made
        // transparent; hiding it leaves the bar unchanged.
        super.onHidden(isHidden)
        /**
         * 切换页签透明状态栏
         */
        if (isHidden.not()) BarUtils.transparentStatusBar(requireActivity())
    }

    private fun startScan() {
        insertEvent(buildEvent("Discovery_Click_Add", mapOf("addValue" to "1")))
        // The cast throws if the host activity is not a BaseActivity.
        Scan.handlerScan(requireActivity() as BaseActivity<*>)
    }

    private fun requestCameraPermissions() {
        // If the permission is already granted, no system prompt is shown and no permission event
        // is recorded.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            startScan()
        } else {
            PermissionUtils.permission(Manifest.permission.CAMERA)
                .callback { isAllGranted: Boolean, granted: List<String>, deniedForever: List<String>, denied: List<String> ->
                    insertEvent(buildPermissionEvent(listOf(5)))
                    // Every callback records a permission event first. A full grant starts the
                    // scan, a permanent denial offers the settings dialog, and an ordinary denial
                    // does nothing, so the prompt can appear again next time.
                    if (isAllGranted) { startScan() }
                    else if (deniedForever.isNotEmpty()) {
                        DefaultConfirmDialog(this).apply {
                            setTitle(this@HomeFragment.resources.getString(R.string.permission_denied_forever_tip))
                            setLeftText(this@HomeFragment.resources.getString(R.string.cancel))
                            setRightText(this@HomeFragment.resources.getString(R.string.to_setting))
                            setLeftClick { dismiss() }
                            setRightClick {
                                dismiss()
                                // Nothing re-checks the permission when the user returns from
                                // settings; the user has to tap scan again.
                                PermissionUtils.launchAppDetailsSettings()
                            }
                            show(this@HomeFragment.childFragmentManager)
                        }
                    }
                }.request()
        }
    }

    inner class PagerAdapter(fragmentManager: FragmentManager) :
        MyBasePagerAdapter(fragmentManager) {

        /**
         * Must match the number of tab titles and the cases handled in createFragment.
         */
        override fun getCount() = 4

        override fun createFragment(position: Int): Fragment {
            // Positions 0 and 1 both use RecommendFragment, told apart only by the "0" or "1"
            // argument. With a count of 4, the else branch is never reached.
            return when (position) {
                0 -> RecommendFragment.newInstance("0")
                1 -> RecommendFragment.newInstance("1")
                2 -> ActivitiesListFragment()
                3 -> InfoFragment()
                else -> RecommendFragment()
            }
        }
    }

    companion object {
        /**
         * The fragment is given an empty arguments Bundle, so arguments is non-null from creation.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment().apply {
                val args = Bundle()
                arguments = args
            }
        }
    }
}
