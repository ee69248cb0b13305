/*
 * Shows a paged list of moments for one user, taken from the USER_ID argument or else the
 * logged-in user. A pull-to-refresh loads page 1 and replaces the list, and load-more asks for the
 * page after currentPage and appends it. currentPage moves only when a page comes back. Data comes
 * from a UserSpaceViewModel that is shared with the activity. Deleting asks for confirmation,
 * calls DiscoverService and then drops the row. An empty view is set once, and it offers a publish
 * link only on the user's own space.
 */
package cn.com.jallatec.module_info.ui

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.GridImageAdapter
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.DynamicFragmentBinding
import cn.com.jallatec.module_base.databinding.PicItemBinding
import cn.com.jallatec.module_base.entity.DynamicEntity
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.service.DiscoverService
import cn.com.jallatec.module_info.viewmodel.UserSpaceViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import util.justStartForResultCode

class DynamicFragment : BaseVMFragment<DynamicFragmentBinding>() {


    /**
     * Resolved on first use, after the arguments exist; when it is null, loadData does nothing.
     */
    private val userId by lazy {
        arguments?.getString("USER_ID") ?: currentUser(this)?.userId
    }

    companion object {
        /**
         * Keeps the id in the arguments so it survives the fragment being recreated.
         */
        fun newInstance(userId: String) = DynamicFragment().apply {
            arguments = Bundle().apply { putString("USER_ID", userId) }
        }
    }

    /**
     * The last page that was loaded, starting at 1.
     */
    private var currentPage = 1
    /**
     * Given this fragment so rows can compare authors with the current user.
     */
    private val adapter = DynamicAdapter(this)

    // Shared with the hosting activity
    private val viewModel by lazy {
        // Lazy, so the activity is looked up only once the fragment is attached; the store comes
        // from the activity, so the fragment and the activity get the same instance.
        val activity = requireActivity()
        createViewModelLazy(
            UserSpaceViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            {
                activity.viewModelStore
                // The line above only reads the store; the factory returned here builds the view
                // model.
                MyViewModelFactory(UserSpaceViewModel::class.java, null)
            }
        ).value
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.rv.adapter = adapter
        // Opens the detail page for the tapped row's entity id.
        adapter.setOnItemClickListener { adapter, _, position ->
            Router.withApi(RouterService::class.java).toMomentDetail(
                requireContext(),
                (adapter.data[position] as DynamicEntity).id
            ).forward()
        }
        // Only the delete button is handled; the item and position are captured when it is tapped.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.action_delete) {
                val bean = adapter.getItem(position)
                launch({
                    // Stops quietly if there is no logged-in user or user id.
                    val user = currentUser(this@DynamicFragment) ?: return@launch
                    val personId = user.userId ?: return@launch
                    if (showConfirmDialog(
                            getString(R.string.delete_moments),
                            getString(R.string.cancel),
                            resources.getString(R.string.ok)
                        )
                    ) {
                        // removeAt runs in the same coroutine after deleteMoment returns, so the
                        // row goes only once the call has finished.
                        showDialog(true,
                            launch({
                                ServiceManager.get(DiscoverService::class.java)?.deleteMoment(
                                    personId, bean.dynamicId, bean.type
                                )
                                adapter.removeAt(position)
                            })
                        )
                    }
                })
            }
        }
        // A pull reloads page 1; load-more requests one page past the last loaded one.
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(currentPage + 1)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(1)
            }
        })
        // Starts the first load through onRefresh.
        binding.refresh.autoRefresh()
    }

    /**
     * Page 1 replaces the list and turns load-more back on, and later pages are appended. A page
     * with fewer than 10 items ends paging: for example, 7 items on page 3 turns load-more off and
     * sets currentPage to 3. A null result changes neither the list nor currentPage.
     */
    private fun loadData(page: Int) {
        userId?.let { id ->
            launch({
                viewModel.dynamic(id, page)?.let {
                    if (page == 1) {
                        binding.refresh.setEnableLoadMore(true)
                        adapter.setList(it)
                    } else {
                        adapter.addData(it)
                    }
                    if (it.size < 10) {
                        binding.refresh.setEnableLoadMore(false)
                    }
                    currentPage = page
                }
            }).invokeOnCompletion {
                // Runs whether the load succeeded or failed. The empty view is attached only once,
                // and both finish calls stop whichever indicator is running.
                try {
                    if (!adapter.hasEmptyView()) {
                        setEmptyView()
                    }
                    binding.refresh.finishLoadMore()
                    binding.refresh.finishRefresh()
                } catch (e: Exception) {
                }
            }
        }

    }

    private fun setEmptyView() {
        // Returns early when the fragment is detached, because requireContext below would throw.
        if (!isAdded) return
        val emptyView = LayoutInflater.from(requireContext())
            .inflate(cn.com.jallatec.lib_ui.R.layout.default_empty_view, binding.rv, false)
        emptyView.findViewById<View>(R.id.view)
            .setBackgroundResource(R.mipmap.folder_empty)
        val builder = SpannableStringBuilder()
        userId?.let {
            // Only the user's own space links to publishing a new moment
            if (it == currentUser(this)?.userId) {
                val text = getString(R.string.dynamic_empty)
                builder.append(text)
                // The span covers the "Publish now?" text, and 12 is its length. A tap opens the
                // add-moment screen and refreshes the list when it returns RESULT_OK.
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        launch({
                            if (Router.withApi(RouterService::class.java)
                                    .toAddMoment(requireContext()).justStartForResultCode() == RESULT_OK
                            ) {
                                binding.refresh.autoRefresh()
                            }
                        })
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Colours the clickable phrase instead of using the default link style.
                        ds.color = resources.getColor(R.color.base_green)
                    }
                }, text.indexOf("Publish now?"), text.indexOf("Publish now?") + 12, 18)
            } else {
                builder.append(getString(R.string.dynamic_empty_other))
            }
        } ?: builder.append(getString(R.string.dynamic_empty_other))
        emptyView.findViewById<TextView>(R.id.text).apply {
            text = builder
            // Without LinkMovementMethod, taps on the ClickableSpan are not delivered.
            movementMethod = LinkMovementMethod.getInstance()
        }
        SpannedString(builder)
        adapter.setEmptyView(
            emptyView
        )
    }

    /**
     * Fills the nested picture grid with URL strings; the base convert runs first, then each image
     * loads with pt16 rounded corners.
     */
    class GridAdapter : GridImageAdapter<PicItemBinding, String>() {
        override fun createBinding(parent: ViewGroup, viewType: Int): PicItemBinding {
            return PicItemBinding.inflate(LayoutInflater.from(context), parent, false)

        }

        override fun convert(bd: PicItemBinding, holder: BaseViewHolder, item: String) {
            super.convert(bd, holder, item)
            bd.pic.load(
                LifecycleUtils.lifecycle(context), item, cornerRadius = context.resources.getDimension(
                    R.dimen.pt16
                )
            )
        }

    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): DynamicFragmentBinding {
        // Inflated without a parent container.
        return DynamicFragmentBinding.inflate(layoutInflater)
    }

}
