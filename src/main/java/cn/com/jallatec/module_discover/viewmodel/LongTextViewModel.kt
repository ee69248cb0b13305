/*
 * A ViewModel that loads one article's detail, its paged comments, grouped info types and paged
 * article lists through DiscoverModel, and publishes each result to LiveData for the UI to
 * observe. Every request runs through the base launch, which takes a work block and an error
 * block. Most calls set loadState to a loading code first, a success code at the end, and an error
 * code in the error block. The first-page methods and the next-page methods share the mPage and
 * commentPage counters, so a first-page load should come before any next-page call.
 */
package cn.com.jallatec.module_discover.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.entity.Articles
import cn.com.jallatec.module_base.entity.CommentsEntity
import cn.com.jallatec.module_base.entity.InfoDetailEntity
import cn.com.jallatec.module_discover.model.DiscoverModel
import cn.com.jallatec.module_discover.ui.InfoMultiData
import kotlinx.coroutines.Job

class LongTextViewModel : BaseViewModel() {
    val mModel by lazy {
        DiscoverModel()
    }
    val loadState: MutableLiveData<Int> by lazy { MutableLiveData() }
    val infoDetailEntity: MutableLiveData<InfoDetailEntity> by lazy { MutableLiveData() }
    val listTypeInfo: MutableLiveData<MutableList<InfoMultiData>> by lazy { MutableLiveData() }
    val commentList: MutableLiveData<MutableList<CommentsEntity>> by lazy { MutableLiveData() }
    val commentCount: MutableLiveData<Int> by lazy { MutableLiveData() }
    /** 是否有焦点 **/
    val hasFocus: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val listInfos: MutableLiveData<MutableList<Articles>> by lazy { MutableLiveData() }

    /**
     * Holds the article page last requested. getInfosByType resets it to 1 and nextInfosByType
     * increments it.
     */
    var mPage = 1
    /**
     * Holds the comment page last requested, shared by getCommentListResult and nextPageComment.
     */
    var commentPage = 1

    /**
     * Resets paging and fetches the first 10 comments. commentCount takes totalNum from the raw
     * response, not the size of the list. loadState is not changed here.
     */
    fun getCommentListResult(userId: String?, dynamicId: String, dynamicType: String = "6") {
        launch({
            commentPage = 1
            val result = mModel.getMomentComments(userId, dynamicType, dynamicId, true, commentPage, 10)
            commentList.value = result?.getData()
            commentCount.value = result?.getRaw()?.totalNum
        }, {
            true
        })
    }
    fun getInfoDetail(userId: String?, dynamicId: String, dynamicType: String = "6") {
        launch({
            loadState.value = LOADDING
            infoDetailEntity.value = mModel.getInfoDetail(userId, dynamicId)
            loadState.value = SUCCESS
        },{
            loadState.value = ERROR
            false
        })
    }
    /**
     * 获取情报 类型列表
     */
    fun getInfoTypes(userId: String?) {
        Log.d("TAG", "getInfoTypes")
        // Maps each type id to its name so that groups returned later can be labelled.
        val typeIdName = mutableMapOf<String, String>()
        var listTypes = mutableListOf<InfoMultiData>()
        launch({
            loadState.value = LOADDING
            val idNames = StringBuilder()
            mModel.getInfoTypes(true, 1, 100).getData()?.forEach {
                // The type with id "1001" becomes one view-type 0 entry that carries its
                // childList. It is left out of the id query. It is added before any group, so it
                // comes first in listTypes.
                if (it.id == "1001") {
                    listTypes.add(InfoMultiData(0, it.childList, null))
                    return@forEach
                }
                typeIdName[it.id] = it.name
                // Ids are joined with a trailing comma, for example ids 12 and 15 give "12,15,".
                idNames.append(it.id)
                idNames.append(",")
            }
            mModel.getInfosByTypes(idNames.toString(), userId, true, 1, 100)
                .getData()?.forEach { type ->
                    type.typeName = typeIdName[type.typeId].toString()
                    // A group with exactly 3 articles gets view type 2; any other count, including
                    // a null list, gets view type 1.
                    if (type.articles?.size == 3) {
                        listTypes.add(
                            InfoMultiData(2, null, type)
                        )
                        return@forEach
                    }
                    listTypes.add(InfoMultiData(1, null, type))
                }
            listTypeInfo.value = listTypes
            loadState.value = SUCCESS
        },{
            loadState.value = ERROR
            false
        })
    }
    fun getInfosByType(typeId: String, userId: String?) {
        launch({
            loadState.value = LOADDING
            mPage = 1
            val result = mModel.getInfosByType(typeId, userId, true, mPage, 10)
            listInfos.value = result.getData()

            loadState.value = SUCCESS
        },{
            loadState.value = ERROR
            false
        })
    }
    /**
     * mPage is advanced before the request and is not rolled back if the request fails.
     */
    fun nextInfosByType(typeId: String, userId: String?) {
        launch({
            loadState.value = HomeViewModel.LOADDING
            ++mPage
            result@ run {
                val result = mModel.getInfosByType(typeId, userId, true, mPage, 10)
                // New items are appended to the current list, and that same instance is reassigned
                // so observers are notified. If the response has no data, or listInfos was never
                // set, the value becomes null.
                listInfos.value = result.getData()?.let {
                    val mutableList = listInfos.value
                    mutableList?.addAll(it)
                    mutableList
                }
            }

            loadState.value = HomeViewModel.SUCCESS
        },{
            loadState.value = HomeViewModel.ERROR
            false
        })
    }
    /**
     * Works like nextInfosByType but for comments, with the dynamic type fixed at "6", and it
     * leaves loadState unchanged.
     */
    fun nextPageComment(userId: String?, dynamicId: String) {
        launch({
            ++commentPage
            val result = mModel.getMomentComments(userId, "6", dynamicId, true, commentPage, 10)
            commentList.value = result?.getData()?.let {
                val mutableList = commentList.value
                mutableList?.addAll(it)
                mutableList
            }
        }, {
            true
        })
    }
    /**
     * Returns the Job so the caller can wait on or cancel the like update.
     */
    fun updateLikeState(
        userId: String, purpose: String, type: String, dynamicType: String
        , dynamicId: String, commentId: String? = "", replyId: String? = ""
    ): Job {
        return launch({
            loadState.value = HomeViewModel.LOADDING
            mModel.updateLike(
                userId, purpose, type, dynamicType, dynamicId, commentId, replyId
            )
            loadState.value = HomeViewModel.SUCCESS
        },{
            loadState.value = HomeViewModel.ERROR
            false
        })
    }
    /**
     * Posts a top-level comment with dynamic type "6". On success it reports SUBMIT_SUCCESS
     * instead of SUCCESS, so the UI can tell a submit apart from a load.
     */
    fun commentMoment(userId: String, dynamicId: String, content: String): Job {
        return launch({
            loadState.value = MomentDetailViewModel.LOADDING
            mModel.commentsDynamic(
                userId, dynamicId, "6", content
            )
            loadState.value = MomentDetailViewModel.SUBMIT_SUCCESS
        },{
            loadState.value = MomentDetailViewModel.ERROR
            false
        })
    }
    /**
     * Sends a reply to commentId, passing both interaction ids through to the model unchanged.
     */
    fun commentReply(
        userId: String, dynamicId: String, type: String, dynamicContent: String? = "",
        commentId: String, replyId: String? = "", content: String, interactiveId: String,
        interactedId: String
    ): Job {
        return launch({
            loadState.value = MomentDetailViewModel.LOADDING
            mModel.commentsReply(
                userId, dynamicId, type, dynamicContent, commentId, replyId, content, interactiveId, interactedId
            )
            loadState.value = MomentDetailViewModel.SUBMIT_SUCCESS
        },{
            loadState.value = MomentDetailViewModel.ERROR
            false
        })
    }
    /**
     * The type parameter defaults to "1". replyId may be null, and it is forwarded as given.
     */
    fun deleteComment(
        userId: String, type: String = "1", dynamicType: String, dynamicId: String,
        commentId: String, replyId: String?
    ): Job {
        return launch({
            loadState.value = HomeViewModel.LOADDING
            mModel.deleteCommentReply(userId, type, dynamicType, dynamicId, commentId, replyId)
            loadState.value = HomeViewModel.SUCCESS
        },{
            loadState.value = HomeViewModel.ERROR
            false
        })
    }
    /**
     * Codes written to loadState. Some methods write the constants of HomeViewModel or
     * MomentDetailViewModel to loadState instead of these.
     */
    companion object {
        val SUCCESS = 0
        val ERROR = 1
        val LOADDING = 2
        val SUBMIT_SUCCESS = 3
    }
}
