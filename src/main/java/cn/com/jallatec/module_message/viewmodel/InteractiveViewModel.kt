/*
 * Loads paged interaction items for the signed-in user and passes comment replies and read marks
 * on to MessageModel, adding no fields of its own.
 */
package cn.com.jallatec.module_message.viewmodel

import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.entity.InteractiveItem
import cn.com.jallatec.module_message.model.MessageModel

class InteractiveViewModel:BaseViewModel() {

    suspend fun loadData(type: String, page: Int): MutableList<InteractiveItem>? {
        // Returns null without making a request when there is no current user or that user's
        // userId is null.
        val info = currentUser()?:return null
        return MessageModel.interactiveMsg(type, receiveId = info.userId?:return null, currentPage = page)
    }

    suspend fun commentReply(
        userId: String,
        dynamicId: String,
        type: String?,
        dynamicContent: String? = "",
        commentId: String,
        replyId: String? = "",
        content: String,
        interactiveId: String,
        interactedId: String
    ) {
        // The value that getData() returns is not used.
        with(MessageModel.commentsReply(userId, dynamicId, type, dynamicContent, commentId, replyId, content, interactiveId, interactedId)) {
            getData()
        }
    }

    suspend fun setRead(
        receiverId: String,
        messageId: String? = null,
        actionType: String,
        subType: String? = null,
    ) {
        // A null subType is sent as an empty string, and the last argument is always an empty
        // string.
        MessageModel.setRead(receiverId, messageId, actionType, subType ?: "", "")
    }

}
