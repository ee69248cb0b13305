/*
 * Shows a paged, pull-to-refresh list of point-earning behaviors and whether each is completed.
 * initView attaches the adapter and a refresh/load-more listener, then starts a refresh that runs
 * load(1). load fetches one page from the view model in a coroutine, replaces or appends the
 * adapter data, closes the matching indicator and turns load-more on or off from the page size.
 * currentPage is shared between the listener and load, and the empty view is attached after each
 * load ends.
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.EarnPointsBinding
import cn.com.jallatec.module_base.databinding.PointsTaskItemBinding
import cn.com.jallatec.module_info.entiy.PointBehavior
import cn.com.jallatec.module_info.viewmodel.PointsViewModel

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class EarnPointsActivity : BaseVMActivity<PointsViewModel, EarnPointsBinding>() {

    /**
     * Binds each PointBehavior to one task row; rows are inflated with the activity's
     * layoutInflater.
     */
    private val adapter = object : BaseBindingAdapter<PointBehavior, PointsTaskItemBinding>() {

        override fun createBinding(parent: ViewGroup, viewType: Int): PointsTaskItemBinding {
            return PointsTaskItemBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(bd: PointsTaskItemBinding, holder: BaseViewHolder, item: PointBehavior) {
            bd.apply {
                tvName.text = item.behaviorName
                // A point value of 5 is shown as "+5".
                points.text = "+"+item.point
                actionEarn.setOnClickListener {

                }
                // Only the string "1" counts as completed and shows a grey "Complete" label; any
                // other value hides the button.
                if(item.completedState=="1"){
                    actionEarn.visibility = View.VISIBLE
                    actionEarn.setTextColor(resources.getColor(R.color.base_tv_gray_light))
                    actionEarn.text = "Complete"
                }else{
                    actionEarn.visibility = View.GONE
                    actionEarn.text = "Earn points"
                    actionEarn.setTextColor(resources.getColor(R.color.base_green))
                }
            }
        }

        override fun convertPayloads(
            bd: PointsTaskItemBinding,
            item: PointBehavior,
            payloads: Bundle
        ) {

        }
    }
    /**
     * This is the last page loaded, and paging starts at 1.
     */
    private var currentPage = 1
    override fun bindViewModel(): Class<PointsViewModel> = PointsViewModel::class.java

    override fun inflateBinding(): EarnPointsBinding {
        return EarnPointsBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setMainTitle(R.string.points)
        binding.rvContent.adapter = adapter
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh always restarts from the first page.
                load(1)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // After page 2 has loaded, load-more asks for page 3.
                load(currentPage + 1)
            }
        })
        // autoRefresh fires onRefresh, so the first load goes through the same load(1) path as a
        // manual pull.
        binding.refresh.autoRefresh()
    }

    private fun setEmptyView(){
        // Keeps the empty view from being inflated and attached again after every load.
        if (adapter.hasEmptyView()) {
            return
        }
        val emptyView = LayoutInflater.from(this).inflate(cn.com.jallatec.lib_ui.R.layout.default_empty_view, binding.rvContent, false)
        emptyView.findViewById<View>(R.id.view).setBackgroundResource(R.mipmap.folder_empty)
        emptyView.findViewById<TextView>(R.id.text).text = getString(R.string.registered_events)
        adapter.setEmptyView(emptyView)
    }

    private fun load(page: Int) {
        launch{
            // currentPage is set once the page has loaded, so the next load-more asks for the
            // page after this one.
            viewModel.pointItem(page).apply {
                // A null result leaves currentPage alone, so the next load-more retries the same
                // page.
                if (this != null) currentPage = page
                if(page==1){
                    // Page 1 replaces the whole list, dropping any pages appended before the
                    // refresh.
                    adapter.setList(this)
                    binding.refresh.finishRefresh()
                }else{
                    this?.let {
                        adapter.addData(it)
                    }
                    binding.refresh.finishLoadMore()
                }
                // A page with fewer than 10 items is the last one
                if((this?.size ?: 0)<10){
                    binding.refresh.setEnableLoadMore(false)
                }else{
                    binding.refresh.setEnableLoadMore(true)
                }
            }
        }.invokeOnCompletion {
            // Runs once the launched work has ended, so the empty view is in place before the user
            // can see an empty list.
            setEmptyView()
        }
    }
}
