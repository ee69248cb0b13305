/*
 * Base fragment for paged message lists, which connects a refresh and load-more layout to the
 * subclass's loadData and removes rows through a long-press popup. firstLoad starts an automatic
 * refresh, and that refresh loads page 1 through the same listener as a manual pull. Load-more
 * then asks for the page after currentPage. Subclasses supply the adapter and delete, and may
 * override loadData and itemClick. A repeated tap on the message navigation item, observed from
 * the activity-scoped MainViewModel, scrolls the list back to the top.
 */
package cn.com.jallatec.module_message.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.module_base.MainViewModel
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.MessageListFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_message.viewmodel.MessageViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

abstract class MsgListBaseFragment : BaseVMFragment<MessageListFragmentBinding>() {
    // Shared with the hosting activity
    protected val messageViewModel: MessageViewModel by lazy {
        val activity = requireActivity()
        activityViewModels<MessageViewModel> {
            activity.viewModelStore
            MyViewModelFactory(MessageViewModel::class.java, null)
        }.value
    }

    /**
     * Holds the last page that loaded without throwing. For example, after pages 1 and 2 it is 2,
     * and load-more asks for 3; if that call throws, it stays 2 and the next attempt asks for 3
     * again.
     */
    protected var currentPage = 1

    companion object {
        val ARG_ID = "arg_id"
    }

    /**
     * Read once from the arguments under ARG_ID; it is null when there are no arguments or the key
     * is absent.
     */
    val labelId by lazy { arguments?.getString(ARG_ID) }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MessageListFragmentBinding =
        MessageListFragmentBinding.inflate(inflater, container, false)

    /**
     * initRecycleView reads the abstract adapter, so a subclass must have that property ready
     * before this runs.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initRecycleView()

        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                launch({
                    // Load-more is re-enabled before the first page loads, so a short page can
                    // turn it off. currentPage moves only after loadData returns, so a failed load
                    // leaves the previous page number in place.
                    binding.refresh.setEnableLoadMore(true)
                    loadData(1)
                    currentPage = 1
                }).invokeOnCompletion {
                    // Runs on success, failure or cancellation, so the refresh indicator always
                    // stops.
                    binding.refresh.finishRefresh()
                }
            }

            // Works like refresh: the page counter moves only after loadData returns, and the
            // completion handler stops the load-more indicator whether or not the load succeeded.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                launch({
                    loadData(currentPage + 1)
                    currentPage += 1
                }).invokeOnCompletion {
                    binding.refresh.finishLoadMore()
                }
            }
        })
        itemClick()

        // The row is taken from the adapter's list when the long press happens, and the popup's
        // delete action uses that row. Returning true consumes the long press.
        adapter.setOnItemLongClickListener { adapter, view, position ->
            val item = adapter.data[position]
            val pop = LongClickPopup(context)
            pop.setUnReadClick {
                true
            }
            pop.setTopClick {
            }
            pop.setDeleteClick {
                launch({
                    // The row captured when the popup opened leaves the adapter list only after
                    // delete returns, from wherever it is then.
                    item ?: return@launch
                    delete(item = item)
                    val index = adapter.data.indexOf(item)
                    if (index < 0) return@launch
                    adapter.data.removeAt(index)
                    adapter.notifyItemRemoved(index)
                    // Rows after the removed one are rebound so position-based bindings stay
                    // current; removing index 2 from five rows leaves four, so rows 2 and 3 are
                    // rebound.
                    adapter.notifyItemRangeChanged(index, adapter.data.size - index)
                })
            }
            pop.show(view, gravity = Gravity.TOP or Gravity.START)
            true
        }
        val activity = requireActivity()
        activityViewModels<MainViewModel> {
            activity.viewModelStore
            MyViewModelFactory(MainViewModel::class.java, null)
        }.value.repeatClickEvent.asLiveData().observe(this) {
            if (it == R.id.navigation_message) {
                binding.messageList.scrollToPosition(0)
            }
        }

    }

    override fun firstLoad() {
        // The automatic refresh goes through onRefresh, so the first load also re-enables
        // load-more and resets currentPage.
        binding.refresh.autoRefresh()
    }

    private fun initRecycleView() {
        binding.messageList.adapter = adapter
        binding.messageList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val emptyView = LayoutInflater.from(requireContext())
            .inflate(cn.com.jallatec.lib_ui.R.layout.default_empty_view, binding.messageList, false)
        emptyView.findViewById<TextView>(R.id.text).text = getString(R.string.no_vehicle_report)
        emptyView.findViewById<View>(R.id.view)
            .setBackgroundResource(R.mipmap.message_empty)
        emptyView.findViewById<TextView>(R.id.text)
            .setTextColor(resources.getColor(R.color.white))
        binding.messageList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
            }

            private val mPaint: Paint by lazy {
                Paint().apply {
                    color = Color.parseColor("#1AFFFFFF")
                }
            }

            // Draws a thin divider below each child
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)

                // The divider is inset by pt40 inside the list's padding on each side, so its
                // width is the measured width minus both paddings minus twice pt40.
                val left: Int = parent.paddingLeft + resources.getDimensionPixelSize(R.dimen.pt40)
                val right: Int =
                    parent.measuredWidth - parent.paddingRight - resources.getDimensionPixelSize(R.dimen.pt40)


                // Only attached children are visited, so dividers are drawn for the rows currently
                // on screen, each pt2 tall starting at the child's bottom plus its bottom margin.
                for (index in 0 until parent.childCount) {
                    val child: View = parent.getChildAt(index)
                    val layoutParams: RecyclerView.LayoutParams =
                        child.layoutParams as RecyclerView.LayoutParams
                    val top: Int = child.bottom + layoutParams.bottomMargin
                    val bottom: Int =
                        top + resources.getDimensionPixelSize(R.dimen.pt2)
                    if (mPaint != null) {
                        c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), mPaint)
                    }
                }
            }
        })
    }

    protected open fun itemClick() {
    }

    /**
     * Does nothing by default. Anything it throws stops the caller before the page counter
     * changes.
     */
    protected open suspend fun loadData(page: Int) {

    }

    /**
     * Called before the row leaves the adapter's list, so the list still shows the row while this
     * suspends.
     */
    abstract suspend fun delete(item: Any?)

    abstract val adapter: BaseBindingAdapter<*, *>
}
