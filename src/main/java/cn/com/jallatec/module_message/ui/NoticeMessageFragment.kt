/*
 * Shows a paged list of notice messages for one label on top of the shared message-list base,
 * binding each Msg to a row with title, body, time and an unread dot. loadData fetches pages
 * through messageViewModel: page 1 replaces the list, later pages append, and an empty view is
 * attached once. Tapping a row marks it read on the server and locally, then opens either a POI
 * screen built from an invitation's coordinates or the message detail screen. A sticky
 * clear-notification bus event triggers a refresh while the view is started.
 */
package cn.com.jallatec.module_message.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.JsonUtil
import cn.com.jallatec.module_base.app.AppEventAction
import cn.com.jallatec.module_base.app.FlowBus
import cn.com.jallatec.module_base.databinding.NoticeMessageItemBinding
import cn.com.jallatec.module_base.entity.MsgNoticeItem
import cn.com.jallatec.module_base.entity.PickFriendsEntity
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.util.DateTimeUtils
import cn.com.jallatec.module_message.model.Invitation
import cn.com.jallatec.module_message.model.Msg

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.xiaojinzi.component.impl.Router

import kotlinx.coroutines.launch

import util.justStart

class NoticeMessageFragment : MsgListBaseFragment() {

    companion object {
        fun newInstance(labelId: String?) =
            NoticeMessageFragment().apply {
                // The label id is stored under ARG_ID, and loadData stops early when labelId is
                // null, so a fragment created with null shows nothing.
                arguments = Bundle().apply {
                    putString(ARG_ID, labelId)
                }
            }
    }

    override val adapter by lazy {
        object : BaseBindingAdapter<Msg, NoticeMessageItemBinding>() {
            override fun createBinding(parent: ViewGroup, viewType: Int): NoticeMessageItemBinding {
                return NoticeMessageItemBinding.inflate(layoutInflater,parent,false)
            }

            override fun convert(bd: NoticeMessageItemBinding, holder: BaseViewHolder, item: Msg) {
                bd.title.text = item.messageTitle
                bd.description.text = item.messageContent
                // Prefers the numeric createTimeInt, formatted as day, short month, year and
                // 24-hour time; when it is null, the raw createTime string is shown instead.
                bd.time.text = item.createTimeInt?.let { DateTimeUtils.run { it.toDateStr("dd MMM yyyy HH:mm") } }?:item.createTime
                // Only readStatus 0 shows the unread dot; any other value, null included, hides
                // it.
                if (item.readStatus == 0) {
                    bd.unread.visibility = View.VISIBLE
                } else {
                    bd.unread.visibility = View.GONE
                }
            }

            /**
             * Payload updates leave the row as it is; itemClick calls notifyItemChanged without a
             * payload, so the read state is redrawn through convert.
             */
            override fun convertPayloads(
                bd: NoticeMessageItemBinding,
                item: Msg,
                payloads: Bundle,
            ) {

            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, and
            // autoRefresh runs only when getContentIfNotHandled yields content.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 收到清除通知事件后刷新列表
                FlowBus.observeSticky(AppEventAction.Message.CLEAR_NOTIFICATION_REFRESH::class.java).collect {
                    val event = it.getContentIfNotHandled()
                    if(event != null) {
                        binding.refresh.autoRefresh()
                    }
                }
            }
        }
    }

    override fun itemClick() {
        adapter.run {
            setOnItemClickListener { _, _, position ->
                launch {
                    val item = this@run.data[position] as Msg
                    // setRead is awaited before readStatus is set to 1 locally and the row is
                    // redrawn, so the dot clears before any navigation starts.
                    messageViewModel.setRead(item.id)
                    item.readStatus = 1
                    this@run.notifyItemChanged(position)
                    val businessData = item.businessData
                    // Only INVITATION_AGREE messages with non-empty businessData take the map
                    // path; every other message opens the detail screen.
                    if (item.templatesSubcategoryCode == "INVITATION_AGREE" && !businessData.isNullOrEmpty()) {
                        try {
                            val inv = JsonUtil.moshi.adapter(Invitation::class.java).fromJson(businessData)
                            val location = inv?.location?: ""
                            // location is itself a JSON string nested inside the invitation, so it
                            // is parsed a second time; a null coordinate ends the coroutine
                            // without navigating, and parse errors go to the catch.
                            val coordinate = JsonUtil.moshi.adapter(PickFriendsEntity.Coordinate::class.java).fromJson(location)?: return@launch
                            val poi = PoiItem().apply {
                                latitude = coordinate.latitude?.toDouble()
                                longitude = coordinate.longitude?.toDouble()
                            }
                            // Starts the POI screen from the current top activity with the parsed
                            // point.
                            Router.withApi(RouterService::class.java)
                                .toPoiActivity(ActivityUtils.getTopActivity(), poi, true)
                                .justStart()
                        } catch (e: Exception) {
                            LogUtils.e(e)
                        }
                    }else
                        handlerMessageClick(position)
                }
            }
        }
    }

    override suspend fun loadData(page: Int) {
        val id = labelId?: return
        val data = messageViewModel
            .getMessageList(listOf(id), page)
        if (data != null) {
            if(page == 1) {
                adapter.setList(data)
            } else {
                adapter.addData(data)
            }
            // A page shorter than 10 items, for example 7, turns load-more off; a full page of 10
            // leaves it on. A null result changes nothing, and no empty view is set.
            if (data.size < 10) {
                binding.refresh.setEnableLoadMore(false)
            }
            setEmptyView()
        }
    }

    private fun setEmptyView() {
        // The empty view is built only once; later loads return here.
        if(adapter.hasEmptyView()) {
            return
        }
        val empty = LayoutInflater.from(requireContext()).inflate(R.layout.default_empty_view, binding.messageList as ViewGroup, false)
        empty.findViewById<View>(R.id.view).setBackgroundResource(R.mipmap.message_empty)
        empty.findViewById<TextView>(R.id.text).setTextColor(resources.getColor(R.color.white_60))
        empty.findViewById<TextView>(R.id.text).text = getString(R.string.no_notice)
        adapter.setEmptyView(empty)
    }

    fun handlerMessageClick(position: Int) {
        // Only the message title and content are passed on to the detail screen.
        val temp = getItemData(position)
        Router.withApi(RouterService::class.java)
            .toMessageDetail(
                requireContext(),
                MsgNoticeItem(
                    description = temp.messageContent,
                    title = temp.messageTitle
                )
            )
    }

    fun getItemData(position: Int) = adapter.data[position] as Msg

    /**
     * A message whose id is null is not deleted.
     */
    override suspend fun delete(item: Any?) {
        (item as Msg).id?.let { messageViewModel.delMsg(it) }
    }
}
