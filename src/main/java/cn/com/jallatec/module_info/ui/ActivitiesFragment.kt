/*
 * Shows one of two lists of activities, registered (JOIN) or interested (WANT), chosen by the TYPE
 * argument set in newInstance. The list, its empty view and paging all go through an
 * ActivityViewModel shared with the host activity. Its data and loadState hold one entry per type
 * and are read at index type. The refresh layout drives loading: initView starts an automatic
 * refresh, and onRefresh and onLoadMore pass type and the current user's id to the view model,
 * whose results arrive through the observers. Tapping a row opens the detail screen for its
 * activityId through the router.
 */
package cn.com.jallatec.module_info.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.wiget.getPriceUnit
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.ActivitiesFragmentBinding
import cn.com.jallatec.module_base.databinding.ActivityIemBinding
import cn.com.jallatec.module_base.entity.ActivityEntity
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_info.viewmodel.ActivityViewModel
import com.xiaojinzi.component.impl.Router
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.math.BigDecimal
import util.justStart

class ActivitiesFragment : BaseVMFragment<ActivitiesFragmentBinding>(),
    OnRefreshLoadMoreListener {
    /**
     * Scoped to the activity, so fragments of both types share one view model and each reads only
     * its own index.
     */
    private val viewModel: ActivityViewModel by activityViewModels {
        MyViewModelFactory(ActivityViewModel::class.java, null)
    }

    private val type by lazy {
        // Falls back to JOIN when the key is absent, and to 0 (also JOIN) when there are no
        // arguments at all.
        arguments?.getInt("TYPE", JOIN) ?: 0
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.rv.adapter = adapter
        binding.refresh.setOnRefreshLoadMoreListener(this)
        // Calls onRefresh through the listener set just above, which requests the first page.
        binding.refresh.autoRefresh()

        viewModel.data.observe(this, { data ->
            adapter.setList(data[type])
        })

        // 0: nothing to show, 1: no more pages
        viewModel.loadState.observe(this, { state ->
            val s = state[type]
            // Closes whichever of header or footer is open, so the spinner stops when there is
            // nothing to show.
            if (s == 0) {
                setEmptyView()
                binding.refresh.closeHeaderOrFooter()
            }
            if (s == 1) {
                binding.refresh.finishLoadMoreWithNoMoreData()
            }
        })

        adapter.setOnItemClickListener { _, _, i ->
            adapter.data[i].activityId?.let {
                // Rows whose activityId is null are ignored by the let above.
                launch {
                    Router.withApi(RouterService::class.java)
                        .toActivitiesDetail(requireContext(), it)
                        .justStart()
                }
            }
        }
    }

    fun setEmptyView() {
        // Returns early so repeated empty states do not inflate a second view.
        if (adapter.hasEmptyView()) return
        val emptyView =
            LayoutInflater.from(requireContext())
                .inflate(cn.com.jallatec.lib_ui.R.layout.default_empty_view, binding.rv, false)
        emptyView.findViewById<View>(R.id.view)
            .setBackgroundResource(R.mipmap.folder_empty)
        // Only the message differs between the two types; the image is the same for both.
        if (type == JOIN) {
            emptyView.findViewById<TextView>(R.id.text).text =
                getString(R.string.registered_events)
        } else {
            emptyView.findViewById<TextView>(R.id.text).text =
                getString(R.string.inerested_events)
        }
        adapter.setEmptyView(emptyView)
    }

    /**
     * Initialised when the fragment is constructed, so it already exists when initView attaches
     * it, even though it is declared later.
     */
    private val adapter =
        object : BaseBindingAdapter<ActivityEntity, ActivityIemBinding>() {
            override fun convert(
                bd: ActivityIemBinding,
                holder: BaseViewHolder,
                item: ActivityEntity
            ) {
                bd.icon.load(lifecycle, item.coverUrl)
                bd.tvName.text = item.title
                bd.tvDynamic.text = item.dynamicNum
                bd.tvPeople.text = item.joinInNum
                // Elvis binds tighter than <=, so a null comparison counts as 0 and hides the
                // price. For example, "12.5" compares as 1 and shows the price, while "0.00"
                // compares as 0 and hides it.
                if (TextUtils.isEmpty(item.cost)
                    || item.cost?.toBigDecimal()
                        ?.compareTo(BigDecimal.ZERO) ?: 0 <= 0
                ) {
                    bd.priceLayout.visibility = View.GONE
                } else {
                    bd.priceLayout.visibility = View.VISIBLE
                }
                bd.tvPrice.text = item.cost
                bd.tvUnit.text = item.currencyUnit?.getPriceUnit()

                // state is a numeric string used directly as the index into activities_state, so
                // "2" selects the third label.
                bd.actionState.text =
                    resources.getStringArray(R.array.activities_state)[item.state.toInt()]
                // "0" leaves the tint and text colour as they are.
                when (item.state) {
                    "0" -> {
                    }
                    "1" -> {
                        bd.actionState.backgroundTintList =
                            ColorStateList.valueOf(resources.getColor(R.color.base_green))
                        bd.actionState.setTextColor(Color.parseColor("#1A1E26"))
                    }
                    "2" -> {
                        bd.actionState.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor("#33FFFFFF"))
                        bd.actionState.setTextColor(resources.getColor(R.color.base_tv_gray_light))
                    }
                }

            }

            override fun convertPayloads(
                bd: ActivityIemBinding,
                item: ActivityEntity,
                payloads: Bundle
            ) {

            }

            override fun createBinding(parent: ViewGroup, viewType: Int): ActivityIemBinding {
                // Inflated with the fragment's inflater and without a parent.
                return ActivityIemBinding.inflate(layoutInflater)
            }
        }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?) =
        ActivitiesFragmentBinding.inflate(layoutInflater)

    companion object {
        const val JOIN = 0
        const val WANT = 1
        fun newInstance(type: Int): ActivitiesFragment {

            // Stored under the same TYPE key that the type property reads.
            val args = bundleOf("TYPE" to type)

            val fragment = ActivitiesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Without a signed-in user, the refresh is finished at once so the header does not keep
        // spinning.
        if (appViewStore.currentUser()?.userId != null) {
            viewModel.refreshData(
                type,
                currentUser(this@ActivitiesFragment)?.userId ?: return
            )
        } else {
            refreshLayout.finishRefresh()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (appViewStore.currentUser()?.userId != null) {
            // The next page is requested only when a user id is present; there is no else branch
            // here.
            viewModel.nextData(type, currentUser(this@ActivitiesFragment)?.userId ?: return)
        }
    }
}
