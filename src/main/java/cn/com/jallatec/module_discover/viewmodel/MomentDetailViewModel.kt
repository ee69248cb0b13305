/*
 * Backs a moment detail screen: it loads a moment through DiscoverModel, loads the first page of
 * its comments only when the moment reports some, and publishes each result through LiveData
 * fields the view observes. Every network call runs inside the base class's launch, which takes a
 * work block and an error block that returns a Boolean. Paging state lives in commentPage and
 * commentReplyPage: the first-page loaders reset them to 1, and the next-page loaders increment
 * them and append to the list already held. The share helpers read the currently held
 * momentDetail, so they give useful text only after getMomentDetail has delivered a moment.
 */
package cn.com.jallatec.module_discover.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.api.ApiConfig
import cn.com.jallatec.module_base.entity.CommentsEntity
import cn.com.jallatec.module_base.entity.MomentDetail
import cn.com.jallatec.module_base.entity.ReplyEntity
import cn.com.jallatec.module_discover.model.DiscoverModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.Job

class MomentDetailViewModel : BaseViewModel(){

    //model
    val mModel: DiscoverModel by lazy { DiscoverModel() }

    /**
     * Carries HomeViewModel.LOADDING, SUCCESS or ERROR, not this class's companion values, and is
     * shared by the follow, delete and reply-list calls, so a state does not say which operation
     * produced it.
     */
    val loadState: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    //详情
    val momentDetail: MutableLiveData<MomentDetail?> by lazy { MutableLiveData<MomentDetail?>() }
    //发表评论状态 (reaches only the observers there when it is set, so the detail made again
    // after a configuration change does not take the same post again)
    val commentStatus: UnPeekLiveData<Int> by lazy { UnPeekLiveData<Int>() }
    // 回复评论 评论
    val commentReplyStatus: UnPeekLiveData<Int> by lazy { UnPeekLiveData<Int>() }
    //点赞状态
    val commentLikeStatus: MutableLiveData<Pair<Int, Boolean>> by lazy { MutableLiveData<Pair<Int, Boolean>>() }
    // 回复点赞状态
    val commentReplyLikeStatus: MutableLiveData<Pair<Int, Boolean>> by lazy { MutableLiveData<Pair<Int, Boolean>>() }

    //评论列表
    var commentPage : Int = 1
    /**
     * Holds the same MutableList instance that later pages are appended to; the field is assigned
     * again after each append so observers are notified.
     */
    val commentList: MutableLiveData<MutableList<CommentsEntity>?> by lazy { MutableLiveData<MutableList<CommentsEntity>?>() }

    //评论的总数量
    val commentCount: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>() }

    val hasFocus: MutableLiveData<Boolean?> by lazy { MutableLiveData<Boolean?>() }

    //回复评论 评论
    var commentReplyPage : Int = 1
    val commentReplyList: MutableLiveData<MutableList<ReplyEntity>?> by lazy { MutableLiveData<MutableList<ReplyEntity>?>() }

    /**
     *分享链接
     *userId - 用户id
     * dynamicId - 动态id
     */
    fun getShareUrl(userId: String?,dynamicId: String):String{

        // Values are concatenated as given, so a null userId appears in the URL as the text null.
        return ApiConfig.SHARE_HOST+"/#/wechatMoments?userId="+userId+"&acceptLanguage=en&dynamicId="+
                dynamicId+"&iosOfAndroid=2"

    }

    /**
     *长分享链接
     *userId - 用户id
     * dynamicId - 资讯id
     */
    fun getLongTextShareUrl(userId: String?,dynamicId: String):String{

        // Same shape as getShareUrl, but uses the info route and sends the id as infoId.
        return ApiConfig.SHARE_HOST+"/#/info?userId="+userId+"&acceptLanguage=en&infoId="+
               dynamicId+"&iosOfAndroid=2"
    }

    //获取详情
    fun getMomentDetail(userId: String?,dynamicId: String,purpose: String,type: String):Job{
        return launch({

            // The also block runs before the assignment, so comment loading starts, or the list
            // and count are cleared, before momentDetail itself is set.
            momentDetail.value = mModel.getMomentDetail(userId, dynamicId, purpose, type).also { detail ->
                val info = detail?.commentsNum
                // Comments are fetched only when commentsNum is a non-empty string whose integer
                // value is above zero; otherwise the comment list is cleared so an earlier
                // moment's comments are not shown, and the count is zero.
                if(detail !=  null && info != null && info.isNotEmpty() && info.toInt() > 0 ){
                    getCommentListResult(userId, dynamicId)
                }else{
                    commentList.value = null
                    commentCount.value = 0
                }
            }
        }, {
            // The failure is matched on its string form containing code:9001, and only then is the
            // detail cleared. Any other failure keeps the previous detail.
            if (it.toString().contains("code:9001")){
                momentDetail.value = null
            }
            true
        })
    }

    fun getShareTitle(): String? {

        var cutStr: String? = null
        // 标题最多截取 80 个字符
        val j = if (momentDetail.value?.content != null && momentDetail.value?.content!!.length < 80) {
            momentDetail.value!!.content!!.length
        } else {
            80
        }
        // Empty or missing content gets a fixed prompt after the person's name instead of an empty title.
        if (momentDetail.value?.content.isNullOrEmpty()) {
            // personName goes through toString, so a missing name yields "null:" as the prefix.
            return momentDetail.value?.personName.toString() + ":Find something new that interests you"
        }
        cutStr = momentDetail.value?.content?.substring(0, j)
        return momentDetail.value?.personName.toString() + ":" + cutStr
    }


    fun getShareDes(): String {

        // A missing detail or name gives "null has released…", because Kotlin prints null in
        // concatenation.
        return momentDetail.value?.personName +" has released a dynamic invitation for you to come and see"
    }


    fun getShareImg():String? {

        // Only the first media item is considered; its URL is returned when non-empty, otherwise
        // null.
        return if((momentDetail.value?.mediaList != null) && (momentDetail.value?.mediaList?.isNotEmpty() == true)){

            if ((momentDetail.value?.mediaList!![0]?.mediaUrl?.length ?: 0) > 0) {
                momentDetail.value?.mediaList!![0].mediaUrl
            } else {
                null
            }

        } else {
            null
        }
    }

    //获取评论列表
    fun getCommentListResult(userId: String?, dynamicId: String = "0",dynamicType: String = "0"){
        launch({
            // Reset to 1 so that a following nextPageComment requests page 2; pages hold 10 items.
            commentPage = 1
            // The model takes dynamicType before dynamicId, the reverse of this method's parameter
            // order.
            val result = mModel.getMomentComments(userId, dynamicType, dynamicId, true, commentPage, 10)

            commentList.value = result?.getData()
            // The count comes from the response's totalNum, not from the size of the first page.
            commentCount.value = result?.getRaw()?.totalNum
        }, {
            true
        })
    }

    //评论列表->下一页
    fun nextPageComment(userId: String?, dynamicId: String,dynamicType: String = "0"){
        launch({
            // Incremented before the request. The error block decrements it, so if page 2 fails
            // the counter returns to 1 and the next call asks for page 2 again.
            commentPage++
            val datas = mModel.getMomentComments(userId, dynamicType, dynamicId, true, commentPage, 10)?.getData()
            val items =  commentList.value
            // Data from the new page is appended in place to the held list. When the page has no
            // data, the field becomes null; when the held list is null, it stays null.
            commentList.value = datas?.let { items?.apply { addAll(it) } }
        }, {
            commentPage--
            true
        })
    }

    //发表评论
    fun commentMoment(userId: String,dynamicId: String = "0",content: String,dynamicType: String = "0"):Job{
        return launch({

            mModel.commentsDynamic(userId, dynamicId, dynamicType, content)
            // SUCCESS is this class's companion value 0; UnPeekLiveData delivers it only to
            // observers present at the time it is set.
            commentStatus.value = SUCCESS

        }, {

            // Only an ApiException with code "9001" is reported, as the integer 9001, with true
            // returned. Any other failure returns false to launch.
            if (it is ApiException && it.code == "9001") {
                commentStatus.value = it.code.toInt()
                true
            } else {
                false
            }
        })
    }
    //回复评论
    fun commentReply(
        userId: String,
         dynamicId: String,
         type: String,
         dynamicContent: String?="",
         commentId: String,
         replyId: String?="",
        content: String,
         interactiveId: String,
         interactedId: String):Job{
        return launch({

            mModel.commentsReply(userId, dynamicId, type, dynamicContent, commentId, replyId, content, interactiveId, interactedId)
            commentReplyStatus.value = SUCCESS

        }, {

            // Follows the same 9001 rule as commentMoment.
            if (it is ApiException && it.code == "9001") {
                commentReplyStatus.value = it.code.toInt()
                true
            } else {
                false
            }
        })

    }

    //关注,取消关注
    fun updateFollowState(userId:String,interactedPersonId: String,purpose: String): Job {
        return launch({
            loadState.value = HomeViewModel.LOADDING

            mModel.updateFollowState(userId, interactedPersonId, purpose)

            loadState.value = HomeViewModel.SUCCESS

        }, {
            loadState.value = HomeViewModel.ERROR
            true
        })
    }

    //点赞
    fun updateLikeState(userId:String,purpose: String, type: String,
                        dynamicType: String,dynamicId: String,commentId: String?="",replyId: String?=""): Job {
        // A dynamicType of "0" routes the result to commentLikeStatus; any other value routes it
        // to commentReplyLikeStatus.
        val livaData = if(dynamicType == "0")commentLikeStatus else commentReplyLikeStatus

        return launch({

            mModel.updateLike(userId, purpose, type, dynamicType, dynamicId, commentId, replyId)
            // The pair is the status and whether purpose equals "1". For example, purpose "1"
            // gives (0, true), and any other purpose gives (0, false).
            livaData.value = HomeViewModel.SUCCESS to (purpose == "1")

        }, {
            if (it is ApiException && it.code == "9001") {
                // On a 9001 failure, the pair is (9001, false).
                livaData.value = it.code.toInt() to false
                true
            } else{
                false
            }
        })
    }

    //点赞(同步)
    suspend fun updateLikeStateSuspend(userId:String?,purpose: String?, type: String?,
                                       dynamicType: String?,dynamicId: String?,commentId: String?="",replyId: String?="") {
        // Runs in the caller's coroutine without launch, so failures reach the caller and no
        // LiveData is updated.
        mModel.updateLike(userId, purpose, type, dynamicType, dynamicId, commentId, replyId)
    }
    //删除动态
    fun deleteMoment(userId:String,momentId: String,momentType: String): Job{
        return launch({
            loadState.value = HomeViewModel.LOADDING

            mModel.deleteMoment(userId, momentId, momentType)

        loadState.value = HomeViewModel.SUCCESS

        }, {
            loadState.value = HomeViewModel.ERROR
            true
        })
    }

    //获取评论的回复列表
    fun getCommentReplyList(userId: String?,dynamicType: String,dynamicId: String,commentId: String): Job {
        return launch({
            loadState.value = HomeViewModel.LOADDING

            commentReplyPage = 1
            // Always requests page 1 with 10 items, and calls getData on the result without a
            // null-safe call.
            commentReplyList.value = mModel.getCommentReplyList(userId, dynamicType, dynamicId, commentId, true, 1, 10).getData()

            loadState.value = HomeViewModel.SUCCESS

        }, {

            loadState.value = HomeViewModel.ERROR
            true
        })

    }

    //评论的回复列表
    fun nextCommentReplyList(userId: String?,dynamicId: String,commentId: String):Job{
        return launch({
            loadState.value = HomeViewModel.LOADDING

            commentReplyPage++
            val datas = mModel.getCommentReplyList(userId, "0", dynamicId, commentId, true, commentReplyPage, 10).getData()
            val items = commentReplyList.value
            // When the page has no data, the held list is assigned back unchanged, so observers
            // fire again. A null field stays null.
            commentReplyList.value = items?.apply { if (datas != null) addAll(datas) }

            loadState.value = HomeViewModel.SUCCESS

        }, {
            loadState.value = HomeViewModel.ERROR
            true
        })
    }
    //删除评论动态
    fun deleteComment(userId:String,type: String="1",dynamicType: String,dynamicId: String,commentId: String,replyId : String?):Job{
        return launch({
            loadState.value = HomeViewModel.LOADDING

            // type defaults to "1"; replyId is passed through as given, including null.
            mModel.deleteCommentReply(userId, type, dynamicType, dynamicId, commentId, replyId)

            loadState.value = HomeViewModel.SUCCESS

        }, {

            loadState.value = HomeViewModel.ERROR
            true
        })
    }

    /**  转发
     * userId - 用户id
     * id - 动态id / 资讯id
     * type - 动态类型
     * beSharedId - 被转发人
     * dynamicCreatePerson - 发布动态的人
     * dynamicId - 动态id
     * */
    fun forwardMoment(userId:String?,id: String,type: String,beSharedId: String?=null,dynamicCreatePerson: String?=null,dynamicId : String?=null){

        launch({
            // The model takes dynamicId before beSharedId, unlike this signature. Nothing is
            // published on success, and failures return true without any status.
            mModel.forwardDynamic(userId, id, type, dynamicId, beSharedId, dynamicCreatePerson)
        }, {
            true
        })
    }

    /**
     * SUCCESS is what commentMoment and commentReply post, while loading and like results use
     * HomeViewModel's constants instead.
     */
    companion object {
        val SUCCESS = 0
        val ERROR = 1
        val LOADDING = 2
        val SUBMIT_SUCCESS = 3
    }
}
