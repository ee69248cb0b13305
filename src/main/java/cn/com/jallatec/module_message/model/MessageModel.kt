/*
 * Fetches, marks and deletes message-center data through a remote HTTP service, and reads and
 * updates locally stored push messages through the database DAO. Each remote call builds a new
 * HttpServices instance through httpServices(), so no client or state is shared between calls.
 * Request bodies are assembled as string maps and converted by Request.toRequestBody. List queries
 * return an empty mutable list when the response carries no data. Local methods open the database
 * on each call and act only on the message DAO.
 */
package cn.com.jallatec.module_message.model

import android.text.TextUtils
import android.util.Log
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.module_base.database.openDb
import cn.com.jallatec.module_base.entity.ApiResult
import cn.com.jallatec.module_base.entity.InteractiveItem
import cn.com.jallatec.module_base.entity.MsgNoticeItem
import cn.com.jallatec.module_base.entity.MsgTrandItem
import cn.com.jallatec.module_base.entity.PushMessageEntity
import cn.com.jallatec.module_base.util.Request
import cn.com.jallatec.module_message.entity.UnReadVO
import cn.com.jallatec.module_message.service.HttpServices
import java.util.concurrent.CancellationException

object MessageModel {

    // Builds the HTTP client and service, logging each construction step
    private fun httpServices(): HttpServices {
        val config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HttpServices::class.java.name)
        // The client is built from the shared defaultConfig before the service interface is bound
        // to it, so the service needs a built client.
        val client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HttpServices::class.java.name)
        val services = client.buildServices(HttpServices::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HttpServices::class.java.name)
        return services
    }

    suspend fun messagesTrade(
        receiveId: String,
        actionType: String,
        page: Int
    ): MutableList<MsgTrandItem>{
        // A null data payload becomes an empty list, so callers can append pages without null
        // checks.
        return httpServices().messageTrade(receiveId,actionType,currentPage = page).getData() ?: mutableListOf()
    }
    suspend fun messageNotice(
        receiveId: String,
        page: Int
    ): MutableList<MsgNoticeItem>{
        return httpServices().messageNotice(receiveId,currentPage = page).getData() ?: mutableListOf()
    }

    suspend fun commentsReply(
        userId: String,
        dynamicId: String,
        type: String?,
        dynamicContent: String? = "",
        commentId: String,
        replyId: String? = "",
        content: String,
        interactiveId: String,
        interactedId: String
    ): ApiResult<Any>{
        // Null or empty dynamicContent and replyId are left out of the body, while type is always
        // written even when it is null.
        return httpServices().commentsReply(Request.toRequestBody(mutableMapOf<String, String?>().apply {
            this["userId"] = userId
            this["dynamicId"] = dynamicId
            this["type"] = type
            if (!dynamicContent.isNullOrEmpty())  this["dynamicContent"] = dynamicContent
            this["commentId"] = commentId
            if (!replyId.isNullOrEmpty())  this["replyId"] = replyId
            this["content"] = content
            this["interactiveId"] = interactiveId
            this["interactedId"] = interactedId
            this["content"] = content
        }))
    }

    suspend fun delete(
        receiveId: String,
        titleType: String,
        ids: String,
    ) {
        // The response data is read and then discarded, so the function returns Unit.
        httpServices().delete(Request.toRequestBody(mapOf(
            "receiveId" to receiveId,
            "titleType" to titleType,
            "ids" to ids
        ))).getData()
    }

    suspend fun interactiveMsg(
        type: String,
        subType: String? = null,
        receiveId: String,
        currentPage: Int
    ): MutableList<InteractiveItem>{
        // A null subType selects the call without that argument; both branches request pages of 10
        // items.
        return if (subType==null){
            httpServices().interactive(receiveId,type,currentPage = currentPage,pageSize = 10).getData() ?: mutableListOf()
        }else{
            httpServices().interactive(receiveId,type,subType,currentPage = currentPage,pageSize = 10).getData() ?: mutableListOf()
        }
    }

    suspend fun underNum(receiveId: String): MutableList<UnReadVO>? {
        return try {
            // A null response from underReadNum makes the result null rather than throwing.
            httpServices().underReadNum(receiveId)?.getData()
        }catch (e:CancellationException){
            throw  e
        }catch (e:Throwable){
            null
        }
    }

    suspend fun setRead(
        receiverId: String,
        messageId: String?=null,
        actionType: String? = null,
        subType:String?=null,
        titleType:String?="news.interactive"
    ){
        // Only non-empty or non-null optional values are added, so omitted keys never reach the
        // server as blanks.
        val map = mutableMapOf<String, String?>().apply {
            this["receiveId"] = receiverId
            if (!TextUtils.isEmpty(titleType)){
                this["titleType"] = titleType
            }
            if (actionType!=null){
                this["actionType"] = actionType
            }
            // The literal text "null" is treated like a missing subType, so a subType of "null"
            // sends no subType key.
            if (!TextUtils.isEmpty(subType) && subType!="null"){
                this["subType"] = subType
            }
            // Without a messageId the body carries no "ids" key.
            messageId?.let{
                this["ids"] = it
            }
            // msgState is set to "1" for every request, whatever the other arguments are.
            this["msgState"] = "1"
        }
        httpServices().setRead(Request.toRequestBody(map))
    }

    suspend fun deleteMessageLocal(id:String){
        openDb().messageDao().delete(id)
    }

    /**
     * page and pageSize are passed unchanged to the DAO query.
     */
    suspend fun getMessageLocal(userId:String,type:String,page:Int,pageSize : Int):List<PushMessageEntity> = openDb().messageDao().message(userId, type, page, pageSize)

    suspend fun underVehicleNum(userId: String):Int{
        // Returns the count reported by the DAO for this user, queried with the constant 1.
        return openDb().messageDao().queryUnReadNum(userId,1)
    }

    suspend fun setVehicleAllRead(userId: String){
        // Applies the same update to every message of the user, unlike setVehicleRead, which
        // targets a single id.
        openDb().messageDao().updateAllState(1, userId, 1)
    }

    suspend fun setVehicleRead(id:String){
        openDb().messageDao().updateState(1, id, 1)
    }
}
