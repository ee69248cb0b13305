package cn.com.jallatec.module_message.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import cn.com.jallatec.module_base.MyBasePagerAdapter
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.app.AppEventAction
import cn.com.jallatec.module_base.app.FlowBus
import cn.com.jallatec.module_base.databinding.MessageHomeBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_message.model.Label
import cn.com.jallatec.module_message.viewmodel.MessageViewModel
import com.xiaojinzi.component.impl.Router
import util.justStart

/**
 * The message tab: mention, like and comment rows with unread dots, a clear-all button, and the
 * vehicle news / transaction / notification tabs. Tabs 0 and 2 list the messages of the server
 * label with the same name; tab 1 lists trade messages.
 */
class MessageHomeFragment : BaseVMFragment<MessageHomeBinding>() {

    companion object {
        /**
         * Tab names, matched without case against the server's label names.
         */
        val TAB_NAMES = listOf("Vehicle News", "Transaction", "Notification")
    }

    // Shared with the tab fragments, which read the same activity-scoped view model.
    private val messageViewModel: MessageViewModel by lazy {
        val activity = requireActivity()
        activityViewModels<MessageViewModel> {
            activity.viewModelStore
            MyViewModelFactory(MessageViewModel::class.java, null)
        }.value
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): MessageHomeBinding =
        MessageHomeBinding.inflate(inflater, container, false)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.messageAttentionLayout.setOnClickListener {
            launch {
                Router.withApi(RouterService::class.java).toAttentionMsg(requireContext()).justStart()
            }
        }
        binding.messagePraiseLayout.setOnClickListener {
            launch {
                Router.withApi(RouterService::class.java).toPraiseMsg(requireContext()).justStart()
            }
        }
        binding.messageReviewsLayout.setOnClickListener {
            launch {
                Router.withApi(RouterService::class.java).toReviewMsg(requireContext()).justStart()
            }
        }
        binding.messageClearIv.setOnClickListener {
            launch {
                messageViewModel.setAllRead()
                // The lists reload so their rows lose the unread marks, and the counts are read
                // again.
                FlowBus.postSticky(AppEventAction.Message.CLEAR_VEHICLE_REFRESH())
                FlowBus.postSticky(AppEventAction.Message.CLEAR_TRADE_REFRESH())
                FlowBus.postSticky(AppEventAction.Message.CLEAR_NOTIFICATION_REFRESH())
                messageViewModel.unReadNumber()
            }
        }
        messageViewModel.unReadMap.observe(this) {
            binding.attentionUnreadTip.visibility = tip(it, "mentions")
            binding.likeUnreadTip.visibility = tip(it, "likes")
            binding.commandUnreadTip.visibility = tip(it, "comments")
        }
        // The cached tabs show at once; the server's labels replace them when they arrive.
        messageViewModel.getTabs(TAB_NAMES)?.let { setTabs(it) }
        launch {
            messageViewModel.loadTabs(TAB_NAMES)
            setTabs(messageViewModel.tabs.value)
        }
    }

    override fun onResume() {
        super.onResume()
        launch {
            messageViewModel.unReadNumber()
        }
    }

    private fun tip(unread: Map<String, Int>, key: String) =
        if ((unread[key] ?: 0) > 0) View.VISIBLE else View.GONE

    private fun setTabs(tabs: List<Label>) {
        if (tabs.size < TAB_NAMES.size) return
        binding.viewPager.adapter = object : MyBasePagerAdapter(childFragmentManager) {
            override fun getCount() = tabs.size

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> VehicleNewsFragment.newInstance(tabs[0].labelId)
                1 -> TransactionMessageFragment.newInstance(tabs[1].labelId)
                else -> NoticeMessageFragment.newInstance(tabs[position].labelId)
            }
        }
        binding.tabLayout.setViewPager(binding.viewPager, tabs.map { it.labelName }.toTypedArray())
    }
}
