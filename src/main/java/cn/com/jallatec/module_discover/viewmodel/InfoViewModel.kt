/*
 * Loads an information article's detail, its comments and the list of information grouped by type,
 * and publishes each result and the request state through LiveData fields that a screen observes.
 * Every request runs through BaseViewModel's launch with a work block and an error lambda. Most
 * blocks move loadState from LOADDING to SUCCESS, and their error lambdas set ERROR. Paging keeps
 * two counters, mPage for articles of one type and commentPage for comments. The first-page calls
 * reset these counters and the next-page calls append to the list already held, so a first-page
 * call must run before any next-page call.
 */
package cn.com.jallatec.module_discover.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.api.ApiConfig
import cn.com.jallatec.module_base.entity.Articles
import cn.com.jallatec.module_base.entity.CommentsEntity
import cn.com.jallatec.module_base.entity.InfoDetailEntity
import cn.com.jallatec.module_discover.model.DiscoverModel
import cn.com.jallatec.module_discover.ui.InfoMultiData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.Job

class InfoViewModel : BaseViewModel() {

    /**
     * Values posted to loadState, commentStatus and commentReplyStatus. The two comment status
     * fields can also carry 9001 when a post is rejected with that code.
     */
    companion object {
        val SUCCESS = 0
        val ERROR = 1
        val LOADDING = 2
        val SUBMIT_SUCCESS = 3
    }

    /**
     * Page of listInfos last loaded. getInfosByType sets it to 1 and nextInfosByType raises it.
     */
    var mPage = 1
    val mModel: DiscoverModel by lazy { DiscoverModel() }

    val loadState: MutableLiveData<Int> by lazy { MutableLiveData() }
    val infoDetailEntity: MutableLiveData<InfoDetailEntity> by lazy { MutableLiveData() }
    val listTypeInfo: MutableLiveData<List<InfoMultiData>> by lazy { MutableLiveData() }
    // A post's result reaches only the observers there when it is set, so the detail made again
    // (a configuration change keeps this view model) does not take the same post again.
    val commentStatus: UnPeekLiveData<Int> by lazy { UnPeekLiveData() }
    val commentReplyStatus: UnPeekLiveData<Int> by lazy { UnPeekLiveData() }
    val commentList: MutableLiveData<List<CommentsEntity>> by lazy { MutableLiveData() }
    val hasFocus: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val commentCount: MutableLiveData<Int> by lazy { MutableLiveData() }

    fun getShareUrl(userId: String?, dynamicId: String) : String{
            // Example: userId "u1" and dynamicId "42" give SHARE_HOST +
            // "/#/info?userId=u1&acceptLanguage=en&infoId=42&iosOfAndroid=2".
            return ApiConfig.SHARE_HOST + "/#/info?userId=" + userId + "&acceptLanguage=en&infoId="+ dynamicId +"&iosOfAndroid=2"
    }

    fun getShareTitle() : String {
        // The elvis yields -1 when the detail or its title is missing, so only a non-empty title
        // is returned. Otherwise the result is a single space.
        if (infoDetailEntity.value?.title?.length ?: -1 > 0) {
            return infoDetailEntity.value?.title!!
        }
        return " "
    }

    fun getShareDes() : String {
        return infoDetailEntity.value?.personName + " has released a dynamic invitation for you to come and see"
    }

    fun getShareImg() :String? {
        // Same rule as the title: the cover URL is returned only when it is non-empty, otherwise
        // null.
        if (infoDetailEntity.value?.coverUrl?.length ?: -1 > 0) {
            return infoDetailEntity.value?.coverUrl
        }
        return null
    }

    fun getCommentListResult(userId: String?, dynamicId: String, dynamicType: String = "6") {
        launch({
            // Loading comments always restarts at page 1, with ten comments per page.
            commentPage = 1
            val result = mModel.getMomentComments(userId, dynamicType, dynamicId, true, commentPage, 10)
            commentList.value = result?.getData()
            // The count comes from the response's totalNum rather than the list size, so it
            // includes comments not yet paged in.
            commentCount.value = result?.getRaw()?.totalNum ?: null
        }, {
            true
        })
    }

    fun getInfoDetail(userId: String?, dynamicId: String, dynamicType: String = "6") {
        launch({
            // The detail is replaced only when the request succeeds. On failure the previous
            // detail stays, and the share getters keep reading it.
            loadState.value = LOADDING
            infoDetailEntity.value = mModel.getInfoDetail(userId, dynamicId)
            loadState.value = SUCCESS
        }, {
            loadState.value = ERROR
            true
        })
    }

    var commentPage = 1

    fun getInfoTypes(userId: String?): Job {
        Log.d("TAG", "getInfoTypes")
        // Maps each leaf type id to its name, so the infos fetched later can be labelled with it.
        var typeIdName = mutableMapOf<String, String>()
        val infoTypeList = ArrayList<InfoMultiData>()
        return launch({
            loadState.value = LOADDING
            val stringBuilder = StringBuilder()
            //获取所有的type id
            val types = mModel.getInfoTypes(true, 1, 100)
            types.getData()?.forEach {
                // Types without children are gathered for one combined query. Types with children
                // become kind-0 items that carry the child list, so every kind-0 item comes before
                // every info item.
                if (it.childList.isNullOrEmpty()) {
                    typeIdName[it.id] = it.name
                    // Example: leaf ids 3 and 5 build "3,5,", and that string is sent with its
                    // trailing comma.
                    stringBuilder.append(it.id).append(",")
                } else {
                    val mi = InfoMultiData(0, it.childList, null)
                    infoTypeList.add(mi)
                }

            }
            // With no leaf types the second request is skipped, and the list holds only the kind-0
            // items.
            if (stringBuilder.isNotEmpty()) {
                val types = stringBuilder.toString()
                val infos = mModel.getInfosByTypes(types, userId = userId, true, 1, 100)
                infos.getData()?.forEach {
                    it.typeName = typeIdName[it.typeId].toString()
                    // An info with exactly three articles becomes kind 2. Any other count, or null
                    // articles, gives kind 1.
                    if (it.articles?.size == 3) {
                        val mi = InfoMultiData(2, null, it)
                        infoTypeList.add(mi)
                    } else {
                        val mi = InfoMultiData(1, null, it)
                        infoTypeList.add(mi)
                    }

                }
            }
            listTypeInfo.value = infoTypeList
            loadState.value = SUCCESS
        }, {
            loadState.value = ERROR
            true
        })
    }


    val listInfos: MutableLiveData<List<Articles>> by lazy { MutableLiveData() }

    fun getInfosByType(typeId: String, userId: String?) =
        launch({
            loadState.value = LOADDING
            // mPage is reset before the request, so it is 1 after a first-page load whether or not
            // the load succeeds. Pages hold ten items.
            mPage = 1
            val infos = mModel.getInfosByType(typeId, userId, true, mPage, 10)
            listInfos.value = infos.getData()
            loadState.value = SUCCESS
        }, {
            loadState.value = ERROR
            true
        })

    fun nextInfosByType(typeId: String, userId: String?) {
        launch({
            // The load states here use HomeViewModel's constants, not this class's.
            loadState.value = HomeViewModel.LOADDING
            // The page is advanced only after the request succeeds, so a failed fetch is retried.
            val infos = mModel.getInfosByType(typeId, userId, true, mPage + 1, 10)
            mPage += 1
            // The current list is appended to in place and then posted again so observers see the
            // change; a response without data leaves the current list as it is.
            val currentList = listInfos.value as MutableList<Articles>?
            listInfos.value = infos.getData()?.let {
                currentList?.addAll(it)
                currentList
            } ?: currentList
            loadState.value = HomeViewModel.SUCCESS
        }, {
            loadState.value = HomeViewModel.ERROR
            true
        })
    }

    fun nextPageComment(userId: String?, dynamicId: String) {
        launch({
            // The page is advanced only after the request succeeds, as in nextInfosByType.
            val result = mModel.getMomentComments(userId, "6", dynamicId, true, commentPage + 1, 10)
            commentPage ++
            val currentData = commentList.value as MutableList<CommentsEntity>?
            commentList.value = result?.getData()?.let { list ->
                currentData?.addAll(list)
                // Same in-place append as nextInfosByType, onto the list already held by
                // commentList.
                currentData
            }

        }, {
            true
        })
    }

    /**
     * Sends a like change while cycling loadState. The comment and reply ids default to empty
     * strings.
     */
    fun updateLikeState(
        userId: String,
        purpose: String,
        type: String,
        dynamicType: String,
        dynamicId: String,
        commentId: String? = "",
        replyId: String? = ""
    ) = launch({
        loadState.value = HomeViewModel.LOADDING
        mModel.updateLike(userId, purpose, type, dynamicType, dynamicId, commentId, replyId)
        loadState.value = HomeViewModel.SUCCESS
    }, {
        loadState.value = HomeViewModel.ERROR
        true
    })

    /**
     * 评论
     */
    fun commentMoment(userId: String, dynamicId: String, content: String) = launch({
        // The dynamic type is fixed to "6". SUCCESS (0) is posted only after the request returns.
        mModel.commentsDynamic(userId, dynamicId, "6", content)
        commentStatus.value = SUCCESS
    }, {
        // Only an ApiException with code "9001" is handled here: its code is converted to the Int
        // 9001 and posted, so the observer can tell it from SUCCESS. For any other failure the
        // lambda returns false and commentStatus is left unset.
        if (it is ApiException && it.code == "9001") {
            commentStatus.value = it.code.toInt()
            true
        } else
            false
    })

    /**
     * 回复
     */
    fun commentReply(
        userId: String,
        dynamicId: String,
        type: String,
        dynamicContent: String? = "",
        commentId: String,
        replyId: String? = "",
        content: String,
        interactiveId: String,
        interactedId: String
    ) = launch({
        // All ids are passed on unchanged. The status flow matches commentMoment, but the result
        // goes to commentReplyStatus.
        mModel.commentsReply(
            userId, dynamicId, type, dynamicContent, commentId, replyId,
            content, interactiveId, interactedId
        )
        commentReplyStatus.value = SUCCESS
    }, {
        if (it is ApiException && it.code == "9001") {
            commentReplyStatus.value = it.code.toInt()
            true
        } else
            false
    })

    /**
     * type defaults to "1". replyId may be null, and it is passed as given to the delete request.
     */
    fun deleteComment(userId: String, type: String = "1", dynamicType: String, dynamicId: String, commentId: String, replyId: String?) = launch({
        loadState.value = HomeViewModel.LOADDING
        mModel.deleteCommentReply(userId, type, dynamicType, dynamicId, commentId, replyId)
        loadState.value = HomeViewModel.SUCCESS
    }, {
        loadState.value = HomeViewModel.ERROR
        true
    })

    /**
     * Does not touch loadState and runs in the caller's coroutine, so a failure is thrown to the
     * caller.
     */
    suspend fun updateLikeStateSuspend(
        userId: String?,
        purpose: String?,
        type: String?,
        dynamicType: String?,
        dynamicId: String?,
        commentId: String? = "",
        replyId: String? = ""
    ) {
        mModel.updateLike(userId, purpose, type, dynamicType, dynamicId, commentId, replyId)
    }

    fun forwardMoment(
        userId: String?,
        id: String,
        type: String,
        beSharedId: String? = null,
        dynamicCreatePerson: String? = null,
        dynamicId: String? = null
    ) {
        launch({
            // dynamicId is passed before beSharedId and dynamicCreatePerson, which differs from
            // the parameter order. The result is not kept, no LiveData is updated, and the error
            // lambda sets nothing.
            mModel.forwardDynamic(
                userId, id, type, dynamicId,
                beSharedId, dynamicCreatePerson
            )
        }, {
            true
        })
    }
}
