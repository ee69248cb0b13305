/*
 * Shows a paged, pull-to-refresh list of vehicle messages for one label id, which is passed in the
 * fragment arguments. load fetches a page from the activity-scoped MessageViewModel. It replaces
 * the list on page 1 and appends on later pages, and it turns off load-more when a page has fewer
 * than 10 items. The multi adapter picks one of two item layouts by category code. Tapping a row
 * marks it read and opens a detail screen; long-pressing opens a popup whose delete action removes
 * the row after the delete call. A sticky bus event triggers a refresh, and the main view model's
 * repeat-click event scrolls the list to the top.
 */
package cn.com.jallatec.module_message.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.BindingItemProvider
import cn.com.jallatec.lib_ui.BindingMultiAdapter
import cn.com.jallatec.module_base.MainViewModel
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.app.AppEventAction
import cn.com.jallatec.module_base.app.FlowBus
import cn.com.jallatec.module_base.databinding.VehicleMessageAfterSaleItemBinding
import cn.com.jallatec.module_base.databinding.VehicleMessageDefaultItemBinding
import cn.com.jallatec.module_base.databinding.VehicleNewsFragmentBinding
import cn.com.jallatec.module_base.entity.MsgNoticeItem
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.util.DateTimeUtils
import cn.com.jallatec.module_message.model.Msg
import cn.com.jallatec.module_message.viewmodel.MessageViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch

/**
 * 车辆消息
 * */
val CATEGORY = mapOf<String?, String>(
    "VEHICLE_CONTROL" to "Remote Control",
    "OPERATION_CENTER" to "MQI"
)

class VehicleNewsFragment : BaseVMFragment<VehicleNewsFragmentBinding>() {

    companion object {
        private const val ARG_ID = "arg_id"
        /**
         * A null label id is stored as is; load then returns before fetching, so the list stays
         * empty.
         */
        fun newInstance(labelId: String?): VehicleNewsFragment {
            val fragment = VehicleNewsFragment()
            val agr = Bundle()
            agr.putString(ARG_ID, labelId)
            fragment.arguments = agr
            return fragment
        }
    }

    private val labelId by lazy { arguments?.getString(ARG_ID) }

    // Holds the last page that loaded. onLoadMore requests currentPage + 1, and the value changes
    // only when a request returns a non-null list.
    private var currentPage = 1

    // Activity-scoped view model created through MyViewModelFactory
    private val messageViewModel: MessageViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val activity = requireActivity()
        // Uses the activity's ViewModelStore, so any caller using that store and this class gets
        // the same MessageViewModel instance.
        createViewModelLazy(
            MessageViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            {
                activity.viewModelStore
                MyViewModelFactory(MessageViewModel::class.java, null)
            }
        ).value
    }

    // Codes OPERATION_CENTER and VEHICLE_CONTROL map to type 0, which defaultProvider renders.
    // Every other code, null included, maps to type 1, which afterSaleProvider renders.
    private val adapter = object : BindingMultiAdapter<Msg>() {
        override fun getItemType(data: List<Msg>, position: Int): Int {
            return when (data[position].templatesCategoryCode) {
                "OPERATION_CENTER",
                "VEHICLE_CONTROL" -> {
                    0
                }
                else -> {
                    1
                }
            }
        }
    }

    private val defaultProvider = object : BindingItemProvider<Msg, VehicleMessageDefaultItemBinding>() {
        override val itemViewType: Int = 0
        override fun createBinding(parent: ViewGroup, viewType: Int): VehicleMessageDefaultItemBinding {
            return VehicleMessageDefaultItemBinding.inflate(layoutInflater, parent, false)
        }

        @SuppressLint("SetTextI18n")
        override fun convert(bd: VehicleMessageDefaultItemBinding, holder: BaseViewHolder, item: Msg) {
            // VEHICLE_CONTROL shows its label in brackets as "[Remote Control]", while
            // OPERATION_CENTER shows "MQI" without them. Only these two codes reach this provider,
            // so the else branch is not hit through getItemType.
            bd.vehicleMessageTitle.text = when (item.templatesCategoryCode) {
                "VEHICLE_CONTROL" -> "[" + CATEGORY[item.templatesCategoryCode].toString() + "]"
                "OPERATION_CENTER" -> CATEGORY[item.templatesCategoryCode].toString()
                else -> ""
            }
            bd.vehicleMessageDescription.text = item.messageContent

            // Formats createTimeInt with the pattern "dd MMM yyyy HH:mm" when it is present;
            // otherwise it falls back to the raw createTime string.
            bd.vehicleMessageTime.text = item.createTimeInt?.let { DateTimeUtils.run { it.toDateStr("dd MMM yyyy HH:mm") } }
                ?: item.createTime

            // Only readStatus 0 counts as unread and shows the marker; any other value hides it.
            if (item.readStatus != 0) bd.unread.visibility = View.GONE else bd.unread.visibility = View.VISIBLE
        }

        override fun convertPayloads(bd: VehicleMessageDefaultItemBinding, item: Msg, payloads: Bundle) {

        }
    }

    private val afterSaleProvider = object : BindingItemProvider<Msg, VehicleMessageAfterSaleItemBinding>() {
        override fun createBinding(parent: ViewGroup, viewType: Int): VehicleMessageAfterSaleItemBinding {
            return VehicleMessageAfterSaleItemBinding.inflate(layoutInflater, parent, false)
        }

        override val itemViewType: Int = 1
        override fun convert(bd: VehicleMessageAfterSaleItemBinding, holder: BaseViewHolder, item: Msg) {
            bd.vehicleMessageDescription.text = item.messageContent
            if (item.readStatus != 0) bd.dot.visibility = View.GONE else bd.dot.visibility = View.VISIBLE
            // Unlike the default layout, this row always shows the raw createTime string.
            bd.vehicleMessageTime.text = item.createTime
            bd.vehicleMessageIv.setImageResource(R.mipmap.vehicle_warning_icon)
        }

        override fun convertPayloads(bd: VehicleMessageAfterSaleItemBinding, item: Msg, payloads: Bundle) {

        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collection restarts each time the fragment reaches STARTED and stops when it falls
            // below STARTED. Because getContentIfNotHandled returns null once an event has been
            // consumed, a replayed sticky event does not trigger a second refresh.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                FlowBus.observeSticky(AppEventAction.Message.CLEAR_VEHICLE_REFRESH::class.java).collect {
                    val p = it.getContentIfNotHandled()
                    if (p != null)
                        binding.refresh.autoRefresh()
                }
            }
        }
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): VehicleNewsFragmentBinding {
        return VehicleNewsFragmentBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                load(currentPage + 1)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                load(1)
            }
        })
        val activity = requireActivity()
        val main = createViewModelLazy(
            MainViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            {
                activity.viewModelStore
                MyViewModelFactory(MainViewModel::class.java, null)
            }
        ).value
        // The event carries a navigation item id, and only a repeat click on the message tab
        // scrolls the list to the top.
        val mainData = main.repeatClickEvent.asLiveData()
        mainData.observe(this) {
            if (it != null) {
                if (it == R.id.navigation_message) {
                    binding.messageList.scrollToPosition(0)
                }
            }
        }
        initRecycleView()
        // autoRefresh fires onRefresh, which calls load(1). This runs after initRecycleView, so
        // the first page lands in an adapter that already has both providers registered.
        binding.refresh.autoRefresh()

        // When the unread map has no "vehicleReport" key, every loaded item is marked read locally
        // and the whole list is rebound.
        messageViewModel.unReadMap.observe(this) {
            if (!it.keys.contains("vehicleReport")) {
                for (item in adapter.data) {
                    (item as Msg).readStatus = 1
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun load(page: Int) {
        if (labelId == null) return
        launch {
            // The inner job's completion handler ends both the refresh and the load-more
            // animations whether the fetch succeeds, fails or is cancelled. Completion of the
            // outer coroutine then installs the empty view, and any exception thrown there is
            // swallowed.
            val loadJob = this@VehicleNewsFragment.launch {
                val list = messageViewModel.getMessageList(listOf(labelId!!), page)
                // A page of 7 items disables load-more. A null result also disables it and leaves
                // both the list and currentPage unchanged.
                if (list == null || list.size < 10) {
                    binding.refresh.setEnableLoadMore(false)
                }
                list?.let {
                    if (page == 1) {
                        adapter.setList(it)
                        // After a refresh, load-more is re-enabled only for a full page. For
                        // example, 10 items turn it back on even if an earlier short page had
                        // turned it off.
                        binding.refresh.setEnableLoadMore(it.size >= 10)
                    } else {
                        adapter.addData(it)
                    }
                    currentPage = page
                }

            }
            loadJob.invokeOnCompletion {
                binding.refresh.finishRefresh()
                binding.refresh.finishLoadMore()
            }
        }.invokeOnCompletion {
            try {
                setEmptyView()
            } catch (e: Exception) {
            }

        }
    }

    private fun initRecycleView() {
        binding.messageList.addItemDecoration(VehicleNewsItemDecoration(this))
        // Both providers must be registered before the adapter is attached, so that item types 0
        // and 1 from getItemType each have a provider.
        adapter.addItemProvider(defaultProvider)
        adapter.addItemProvider(afterSaleProvider)
        binding.messageList.adapter = adapter
        binding.messageList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as Msg
            // The read request runs asynchronously, while the local read flag and the row update
            // happen at once without waiting for it.
            launch {
                messageViewModel.setRead(item.id)
            }
            item.readStatus = 1
            adapter.notifyItemChanged(position)
            val code = item.templatesCategoryCode

            // msgState is "warning" for every code except OPERATION_CENTER. The title comes from
            // CATEGORY, or is "" for codes the map does not contain.
            Router.withApi(RouterService::class.java).toMessageDetail(
                requireContext(),
                MsgNoticeItem(
                    description = item.messageContent,
                    msgState = if (code == "OPERATION_CENTER") "" else "warning",
                    title = if (CATEGORY.containsKey(code)) CATEGORY[code] as String else ""
                )
            )
        }

        adapter.setOnItemLongClickListener { _, view, position ->
            val target = adapter.data[position] as Msg
            val popWindow = LongClickPopup(context)
            popWindow.setUnReadClick {
                true
            }
            popWindow.setTopClick {
            }
            popWindow.setDeleteClick {
                // The item is removed from the list only after delMsg returns; the item was
                // captured when the popup opened and its current position is looked up then.
                launch {
                    val id = target.id
                    messageViewModel.delMsg(id)
                    val index = adapter.data.indexOf(target)
                    if (index >= 0) {
                        adapter.data.removeAt(index)
                        adapter.notifyItemRemoved(index)
                        // Rebinds the rows after the removed one so their bound positions match
                        // the shortened list.
                        adapter.notifyItemRangeChanged(index, adapter.data.size - index)
                    }
                }
            }
            popWindow.show(view, Gravity.TOP or Gravity.START)
            true
        }
    }

    private fun setEmptyView() {
        // load calls this after every request, so the guard ensures the empty view is inflated and
        // attached only once.
        if (adapter.hasEmptyView()) {
            return;
        }
        val emptyView = LayoutInflater.from(requireContext())
            .inflate(cn.com.jallatec.lib_ui.R.layout.default_empty_view, binding.messageList, false);
        emptyView.findViewById<View>(R.id.view).setBackgroundResource(R.mipmap.message_empty)
        emptyView.findViewById<TextView>(R.id.text).setTextColor(resources.getColor(R.color.white_60))
        emptyView.findViewById<TextView>(R.id.text).text = getString(R.string.no_vehicle_report)
        adapter.setEmptyView(emptyView)
    }

    override fun onHidden(isHidden: Boolean) {
        super.onHidden(isHidden)
    }
}
