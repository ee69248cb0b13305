package cn.com.jallatec.module_message.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.api.AcoApi
import cn.com.jallatec.module_base.entity.MsgNoticeItem
import cn.com.jallatec.module_base.entity.MsgTrandItem
import cn.com.jallatec.module_base.entity.PushMessageEntity
import cn.com.jallatec.module_message.entity.LabelUnReadVO
import cn.com.jallatec.module_message.model.Label
import cn.com.jallatec.module_message.model.MessageModel
import cn.com.jallatec.module_message.model.Msg
import cn.com.jallatec.module_message.service.HttpServices

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MessageViewModel : BaseViewModel() {

    private val _tradeData = MutableLiveData<List<MsgTrandItem>>(emptyList())

    private val CACHE_MESSAGE_VEHICLE = "MESSAGE_VEHICLE_KEY"


    private val messageModel = MessageModel

    //初始化未读数
    private val _unReadMap = MutableLiveData<Map<String, Int>>(mutableMapOf())
    val unReadMap: LiveData<Map<String, Int>> = _unReadMap

    //初始化标签
    private val _tabs = MutableStateFlow<List<Label>>(emptyList())
    val tabs: StateFlow<List<Label>> = _tabs.asStateFlow()

    private val _vehicleMessages: MutableStateFlow<List<Msg>> = MutableStateFlow(emptyList())
    val vehicleMessages: StateFlow<List<Msg>> = _vehicleMessages.asStateFlow()


    /**
     * 获取交易消息列表
     *
     * 该函数异步获取用户的交易消息列表它首先尝试获取当前用户的ID，如果不存在则返回null随后，根据用户ID获取交易消息，并返回结果列表
     *
     * @param actionType 交易操作的类型
     * @param currentPage 当前页码，用于分页查询
     * @return 交易消息列表如果获取失败，则返回null
     */
    suspend fun messageTrade(actionType: String, currentPage: Int): List<MsgTrandItem>? {
        val userId = currentUser()?.userId ?: return null
        return messageModel.messagesTrade(userId, actionType, currentPage)
    }


    /**
     * 将所有消息标记为已读
     *
     * 此异步函数将当前用户的消息标记为已读首先，它验证当前用户是否存在，然后依次更新各类消息的阅读状态
     *
     */
    suspend fun setAllRead() {
        val userId = currentUser()?.userId ?: return
        messageModel.setRead(userId, null, null, null)
        // 更新所有交易消息的阅读状态
        setRead(userId, null, "tradeState", null, "news.trade")
        // 将第一个和第三个标签下的消息标记为已读
        setAllRead(tabs.value.getOrNull(0)?.labelId)
        // Indexes 0 and 2 follow the order of tabArr passed to loadTabs. Nothing past the first
        // call runs on those tabs before tabs is loaded. A tab with an empty labelId is still
        // sent, because only null is skipped.
        tabs.value.getOrNull(2)?.labelId?.let { setAllRead(it) }
    }


    /**
     * 删除操作
     *
     * 本函数异步删除指定的记录首先验证当前用户是否存在，然后使用给定的标题类型和消息ID执行删除如果用户不存在，则直接返回，不执行删除操作
     *
     * @param titleType 标题类型，用于指定删除的具体类型
     * @param ids 要删除的消息的ID
     */
    suspend fun delete(titleType: String, ids: String) {
        val userId = currentUser()?.userId ?: return
        messageModel.delete(userId, titleType, ids)
    }


    /**
     * 获取公告消息列表
     *
     * 本函数异步的，用于获取公告消息如果当前用户存在，则根据用户ID和页码获取对应的公告消息列表
     *
     * @param page 页码，用于指定返回哪一页的公告消息
     * @return 公告消息列表，如果用户不存在，则返回null
     */
    suspend fun messageNotice(page: Int): List<MsgNoticeItem>? {
        val userId = currentUser()?.userId ?: return null
        return messageModel.messageNotice(userId, page)
    }


    /**
     * 获取消息未读计数
     *
     * 本函数异步的，用于获取不同类型消息的未读数量它并行地从不同数据源获取未读消息数量，并合并结果后更新到未读消息映射中
     */
    suspend fun unReadNumber() {
        val userId = currentUser()?.userId ?: return

        // 并行获取未读消息数量和车辆消息数量
        val messageCountDeferred = async { messageModel.underNum(userId) }
        val deferred = async { Msg.msgUnreadNum() }

        // 等待数据获取完成
        val unreadList = messageCountDeferred.await() ?: mutableListOf()
        val msgUnreadNum = deferred.await()


        // 合并车辆消息到未读消息列表中
        val mutableUnreadList = unreadList.map {
            // The action type fills both fields, so it becomes the map key. A missing or
            // non-numeric count is treated as 0.
            LabelUnReadVO(it.actionType, it.actionType, it.unreadNum?.toIntOrNull() ?: 0)
        }.toMutableList()
        msgUnreadNum?.forEach {
            // Only labels whose name contains "Vehicle" or "Notification", in any case, are
            // merged. Other labels from this source never reach the unread map.
            if (it.labelName?.contains("Vehicle", ignoreCase = true) == true
                || it.labelName?.contains("Notification", ignoreCase = true) == true
            ) {
                mutableUnreadList.add(it)
            }
        }

        // 处理未读消息列表
        if (mutableUnreadList.isNotEmpty()) {
            handlerUnRead(mutableUnreadList)
        }

    }


    /**
     * 处理未读消息列表，更新未读消息映射
     *
     * @param data 未读消息列表，每条消息包含标签名称和未读数量
     */
    private fun handlerUnRead(data: List<LabelUnReadVO>) {
        val newUnreadMap = mutableMapOf<String, Int>()
        data.forEach {
            // A later entry with the same label name overwrites an earlier one, so a vehicle or
            // notification label repeating a trade action type wins. Entries without a label name
            // are skipped and a missing count becomes 0.
            newUnreadMap[it.labelName ?: return@forEach] = it.count ?: 0
        }
        // postValue lets this run off the main thread. The whole map is replaced, so a label
        // absent from this round drops out rather than keeping its old count.
        _unReadMap.postValue(newUnreadMap) // 触发数据更新
    }

    /**
     * 获取车辆报告消息
     *
     * 本函数异步，用于从本地获取车辆报告消息它通过调用消息模型的getMessageLocal方法来实现，类别参数为"1"，每页10条
     *
     * @param userId 用户ID，用于指定哪个用户的消息需要被获取
     * @param page 消息页码，用于分页查询
     * @return 车辆报告消息列表，包含在getMessageLocal方法调用中获取的所有消息
     */
    suspend fun getVehicleReport(userId: String, page: Int): List<PushMessageEntity> {
        return messageModel.getMessageLocal(userId, "1", page, 10)
    }


    /**
     * 设置消息已读状态
     *
     * 本函数旨在更新消息的阅读状态它允许根据提供的参数，将特定消息或一类消息标记为已读
     *
     * @param receiverId 接收者的ID，用于标识消息的接收者
     * @param messageId 消息ID，用于唯一标识一条消息，默认为null
     * @param actionType 动作类型，用于标识消息的动作类型
     * @param subType 子类型，用于进一步细化动作类型，可默认为null
     * @param titleType 标题类型，用于指定消息的标题类型，默认为空字符串
     */
    suspend fun setRead(
        receiverId: String,
        messageId: String? = null,
        actionType: String,
        subType: String? = null,
        titleType: String = ""
    ) {
        messageModel.setRead(receiverId, messageId, actionType, subType, titleType)
    }

    /**
     * 设置消息为已读
     *
     * 本函数异步的，用于根据消息ID将消息标记为已读它通过调用[Msg.msgRead]来实现这一功能
     *
     * @param id 消息ID，用于唯一标识一条消息
     */
    suspend fun setRead(id: String) {
        Msg.msgRead(listOf(id))
    }

    /**
     * 删除消息
     *
     * 本函数异步的，用于根据指定的消息ID删除一条消息它通过调用[Msg.msgRemove]来实现删除操作
     *
     * @param msgId 需要删除的消息的ID
     */
    suspend fun delMsg(msgId: String) {
        Msg.msgRemove(listOf(msgId))
    }

    /**
     * 设置所有消息为已读
     *
     * 本函数异步的，用于将指定标签ID下的所有消息标记为已读它通过调用[Msg.readByLabelId]来实现这一功能
     *
     * @param labelId 标签ID，用于指定要操作的消息所属的标签如果为null，则不执行任何操作
     */
    suspend fun setAllRead(labelId: String?) {
        // A null labelId is a no-op, so callers can pass an optional tab id straight through.
        if (labelId != null)
            Msg.readByLabelId(listOf(labelId))
    }


    /**
     * 获取标签页列表
     *
     * 该函数从缓存中读取标签页列表并转换为Label对象的列表。
     *
     * @param tabArr 标签页名称列表（未使用）。
     * @return 包含Label对象的列表，缓存为空时返回null。
     */
    fun getTabs(tabArr: List<String>): List<Label>? {
        //获取缓存
        val tabsLabel = SPUtils.getInstance().getString(CACHE_MESSAGE_VEHICLE)
        //显示缓存
        return if (!tabsLabel.isNullOrEmpty()) {
            // The TypeToken keeps the List<Label> element type for Gson. A plain List class would
            // deserialize into maps.
            val type = object : TypeToken<List<Label>>() {}.type
            GsonUtils.fromJson<List<Label>>(tabsLabel, type)
        } else {
            null
        }
    }

    suspend fun loadTabs(tabArr: List<String>) {
        val labelList = AcoApi.buildClient(AcoApi.defaultConfig).buildServices(HttpServices::class.java)
            .msglabelList().getData()
        //构建消息列表
        val messageList = tabArr.map {
            // Every requested tab starts with an empty labelId. A tab keeps it when no server
            // label matches its name or the label request returns null.
            Label(labelId = "", labelName = it)
        }.toMutableList()

        labelList?.forEach { dataItem ->
            messageList.forEach { messageItem ->
                if (dataItem.labelName.equals(messageItem.labelName, ignoreCase = true)) {
                    // The server's spelling replaces the local name. Matching ignores case, so
                    // "vehicle" and "Vehicle" are the same tab.
                    messageItem.labelName = dataItem.labelName
                    messageItem.labelId = dataItem.labelId
                }
            }
        }
        //缓存
        SPUtils.getInstance().put(CACHE_MESSAGE_VEHICLE, GsonUtils.toJson(messageList))
        //发射
        _tabs.value = messageList
    }

    /**
     * 获取车辆消息列表
     *
     * 本函数异步的，用于获取指定标签ID对应页数的车辆消息列表它调用了Msg类的静态方法来实现这一功能
     *
     * @param labelIds 车辆消息的标签ID列表，用于过滤不同类型的消息
     * @param page 分页查询的页码，用于获取特定页数的消息
     * @return 返回一个列表，包含请求页数的车辆消息
     */
    suspend fun getMessageList(labelIds: List<String>, page: Int): List<Msg> {
        return Msg.getMessageList(labelIds, page)
    }
}
