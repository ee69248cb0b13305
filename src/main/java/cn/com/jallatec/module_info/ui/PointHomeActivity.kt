/*
 * Shows the signed-in user's points balance and a paged history of point records, with
 * pull-to-refresh and load-more. Both gestures go through load, which fetches one page for the
 * current user and either replaces or appends the adapter's rows. currentPage is the state they
 * share. The adapter formats each record's time and colours its points by sign.
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.databinding.PointsHomeBinding
import cn.com.jallatec.module_base.databinding.PointsItemBinding
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_info.entiy.PointsItem
import cn.com.jallatec.module_info.viewmodel.PointsViewModel

import com.xiaojinzi.component.impl.Router

import java.util.Calendar
import java.util.Date

/**
 * 积分首页
 */
class PointHomeActivity : BaseVMActivity<PointsViewModel, PointsHomeBinding>() {

    override fun bindViewModel() = PointsViewModel::class.java

    /**
     * Last page that came back. It starts at 1 and returns to 1 after any page-1 load.
     */
    private var currentPage = 1

    override fun inflateBinding(): PointsHomeBinding {
        return PointsHomeBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setMainTitle(R.string.points)
        setRightIcon(R.mipmap.points_question) {
            Router.withApi(RouterService::class.java).toWeb(this, 4)
        }
        binding.rvContent.adapter = adapter
        // The balance is fetched once here, apart from the history, so pull-to-refresh does not
        // reload it.
        launch({
            binding.points.text = viewModel.points()
        })
        binding.refresh.setOnRefreshListener {
            load(1)
        }
        binding.refresh.setOnLoadMoreListener {
            load(currentPage + 1)
        }
        binding.actionEarn.setOnClickListener {
            Router.withApi(RouterService::class.java).toEarnPoints(this)
        }
        // Starts the first load through the refresh listener, so page 1 arrives the same way as a
        // manual pull.
        binding.refresh.autoRefresh()
    }

    private val adapter = object : BaseBindingAdapter<PointsItem, PointsItemBinding>() {
        override fun convert(bd: PointsItemBinding, holder: BaseViewHolder, item: PointsItem) {
            bd.tvName.text = item.behaviorName
            val instance = Calendar.getInstance()
            // A missing time falls back to 0, the epoch, so the fields below still have values.
            instance.setTime(Date(item.behaviourTime ?: 0));
            // Builds hour:minute day month year. Minute and day are zero-padded but hour is not,
            // so 9:05 on the 3rd starts "9:05 03 ", then the month text and the year, ending with
            // a space.
            bd.tvTime.text =
                instance[Calendar.HOUR_OF_DAY].toString() + ":" + (if (instance[Calendar.MINUTE] < 10) "0" + instance[Calendar.MINUTE] else instance[Calendar.MINUTE]) + " " +
                        (if (instance[Calendar.DATE] < 10) 0.toString() + instance[Calendar.DATE] else instance[Calendar.DATE]) + " " +
                        item.behaviourTime?.let { TimeUtils.getDateMonthForEn(it) } + " " +
                        instance[Calendar.YEAR] + " "
            // A null point counts as 0. Zero and positive values get a "+" and green, while
            // negatives keep their own minus sign in gray.
            if ((item.point?.toInt() ?: 0) < 0) {
                bd.tvPoints.text = item.point.toString()
                bd.tvPoints.setTextColor(resources.getColor(R.color.base_tv_gray_light))
            } else {
                bd.tvPoints.text = "+" + item.point
                bd.tvPoints.setTextColor(resources.getColor(R.color.base_green))
            }
        }

        override fun createBinding(parent: ViewGroup, viewType: Int): PointsItemBinding {
            return PointsItemBinding.inflate(layoutInflater, parent, false)
        }

        override fun convertPayloads(bd: PointsItemBinding, item: PointsItem, payloads: Bundle) {
        }
    }

    /**
     * Inflated against the list without attaching it, so the adapter holds the view. It is set
     * again after each page-1 result.
     */
    private fun setEmptyView() {
        val emptyView =
            LayoutInflater.from(this).inflate(cn.com.jallatec.lib_ui.R.layout.default_empty_view, binding.rvContent, false)
        emptyView.findViewById<View>(R.id.view)
            .setBackgroundResource(R.mipmap.icon_default_empty)
        emptyView.findViewById<TextView>(R.id.text).text = getString(R.string.no_data)
        adapter.setEmptyView(emptyView)
    }

    private fun load(page: Int) {
        val user = currentUser(this)
        // Without a user id nothing is fetched, and the refresh or load-more indicator is not
        // finished here.
        if (user == null || user.userId == null) return
        launch({
            val list = viewModel.getPointHistory(user.userId!!, page)
            // The page is recorded once the request returns, so the next load-more asks for this
            // page plus one.
            this@PointHomeActivity.currentPage = page
            if (page == 1) {//刷新
                adapter.setList(list)
                binding.refresh.finishRefresh()
                setEmptyView()
                // The balance is hidden when page 1 holds no records.
                if (adapter.data.size <= 0) {
                    binding.points.visibility = View.GONE
                } else {
                    binding.points.visibility = View.VISIBLE
                }
            } else {
                if (list != null) {
                    adapter.addData(list)
                }
                binding.refresh.finishLoadMore()
            }
            // Load-more stays on only if the page returned at least 10 items. A page of 7 or a
            // null list turns it off.
            binding.refresh.setEnableLoadMore((list?.size ?: 0) >= 10)
        })
    }
}
