/*
 * Loads paged comments and comment replies for a dynamic, and sends comment, reply, follow, like
 * and delete requests through DiscoverModel, publishing the results in LiveData. Every request
 * runs inside launch with a main block and an error block that returns true. All methods except
 * the two top-level comment loaders set loadState to a loading code first, then to a success code,
 * or to an error code on failure. Two page counters track paging: first-page loads reset their
 * counter to 1, and next-page loads increment it before fetching and append the new page to the
 * current list. Both comment and reply loads overwrite commentCount.
 */
package cn.com.jallatec.module_discover.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.entity.CommentsEntity
import cn.com.jallatec.module_base.entity.ReplyEntity
import cn.com.jallatec.module_discover.model.DiscoverModel

class CommentReplyViewModel : BaseViewModel() {

    val mModel by lazy { DiscoverModel() }
    /**
     * Status codes for the UI. Comment and reply submissions use MomentDetailViewModel constants,
     * and the other actions use HomeViewModel constants.
     */
    val loadState by lazy { MutableLiveData<Int>() }
    val commentList by lazy { MutableLiveData<List<CommentsEntity>>() }
    val commentCount by lazy { MutableLiveData<Int>() }
    val commentReplyList by lazy { MutableLiveData<List<ReplyEntity>>() }
    /**
     * Last page requested for top-level comments. commentReplyPage does the same for replies.
     */
    var commentPage = 1
    var commentReplyPage = 1
    fun getCommentListResult(
        userId: String?,
        dynamicId: String = "0",
        dynamicType: String = "0", size: Int = 10
    ) {
        launch({
            // Resetting before the request means the next nextPageComment call asks for page 2.
            commentPage = 1
            val result = mModel.getMomentComments(userId, dynamicType, dynamicId, true, commentPage, size)
            // If result is null, both commentList and commentCount are set to null.
            commentList.value = result?.getData() as List<CommentsEntity>?
            commentCount.value = result?.getRaw()?.totalNum
        }, {
            true
        })
    }

    fun nextPageComment(userId: String?, dynamicId: String, dynamicType: String = "0") {
        launch({
            // The counter is incremented before the request, so after a first load it fetches page
            // 2 with a fixed size of 10.
            commentPage += 1
            val result = mModel.getMomentComments(
                userId,
                dynamicType,
                dynamicId,
                true,
                commentPage,
                10
            )
            val tempData = result?.getData() as List<CommentsEntity>?
            val list = commentList.value as? MutableList<CommentsEntity>
            // A null page sets commentList to null, which drops the comments already loaded.
            commentList.value = if (tempData != null) list?.apply { this.addAll(tempData) } else null
        }, {
            true
        })
    }

    fun commentMoment(
        userId: String,
        dynamicId: String = "0",
        dynamicType:
        String,
        content: String,
    ) = launch({
        // Sets LOADDING before the submit and SUBMIT_SUCCESS only after it returns without error.
        loadState.value = MomentDetailViewModel.LOADDING
        mModel.commentsDynamic(userId, dynamicId, dynamicType, content)
        loadState.value = MomentDetailViewModel.SUBMIT_SUCCESS
    }, {
        loadState.value = MomentDetailViewModel.ERROR
        true
    })

    fun commentReply(
        userId: String,
        dynamicId: String,
        dynamicType: String,
        dynamicContent: String? = "",
        commentId: String,
        replyId: String? = "",
        content: String,
        interactiveId: String,
        interactedId: String
    ) =
        launch({
            loadState.value = MomentDetailViewModel.LOADDING
            mModel.commentsReply(
                userId, dynamicId, dynamicType, dynamicContent,
                commentId, replyId, content, interactiveId, interactedId
            )
            loadState.value = MomentDetailViewModel.SUBMIT_SUCCESS
        }, {
            loadState.value = MomentDetailViewModel.ERROR
            true
        })

    fun updateFollowState(userId: String, interactedPersonId: String, purpose: String) = launch({
        // Follow, like and delete actions report status through the HomeViewModel constants.
        loadState.value = HomeViewModel.LOADDING
        mModel.updateFollowState(userId, interactedPersonId, purpose)
        loadState.value = HomeViewModel.SUCCESS
    }, {
        loadState.value = HomeViewModel.ERROR
        true
    })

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
        mModel.updateLike(
            userId,
            purpose,
            type,
            dynamicType,
            dynamicId,
            commentId,
            replyId
        )
        loadState.value = HomeViewModel.SUCCESS
    }, {
        loadState.value = HomeViewModel.ERROR
        true
    })

    fun deleteMoment(userId: String, momentId: String, momentType: String) =
        launch({
            loadState.value = HomeViewModel.LOADDING
            mModel.deleteMoment(userId, momentId, momentType)
            loadState.value = HomeViewModel.SUCCESS
        }, {
            loadState.value = HomeViewModel.ERROR
            true
        })

    fun getCommentReplyList(userId: String?, dynamicType: String, dynamicId: String, commentId: String) =
        launch({
            loadState.value = HomeViewModel.LOADDING
            commentReplyPage = 1
            // Always requests the first page with a size of 10, and sends dynamicType as given.
            val result =
                mModel.getCommentReplyList(userId, dynamicType, dynamicId, commentId, true, commentReplyPage, 10)
            // commentCount is shared with the comment list, so this replaces the comment total
            // with the reply total.
            commentReplyList.value = result.getData() as List<ReplyEntity>?
            commentCount.value = result.getRaw().totalNum
            loadState.value = HomeViewModel.SUCCESS
        }, {
            loadState.value = HomeViewModel.ERROR
            true
        })
    fun nextCommentReplyList(userId: String?, dynamicId: String, commentId: String) =
        launch({
            loadState.value = HomeViewModel.LOADDING
            commentReplyPage += 1
            // dynamicType is always sent as "0" here, whatever the first load used.
            val result = mModel.getCommentReplyList(userId, "0", dynamicId, commentId, true, commentReplyPage, 10)
            val tempData = result.getData() as List<ReplyEntity>?
            val list = commentReplyList.value as? MutableList<ReplyEntity>
            // Unlike nextPageComment, a null page keeps the existing replies and only skips the
            // append.
            commentReplyList.value = list?.apply { if (tempData != null) this.addAll(tempData) }
            loadState.value = HomeViewModel.SUCCESS
        }, {
            loadState.value = HomeViewModel.ERROR
            true
        })

    /**
     * type defaults to "1", and replyId may be null when a top-level comment rather than a reply
     * is deleted.
     */
    fun deleteComment(
        userId: String,
        type: String = "1",
        dynamicType: String,
        dynamicId: String,
        commentId: String,
        replyId: String?
    ) = launch({
        loadState.value = HomeViewModel.LOADDING
        mModel.deleteCommentReply(
            userId,
            type,
            dynamicType,
            dynamicId,
            commentId,
            replyId
        )
        loadState.value = HomeViewModel.SUCCESS
    }, {
        loadState.value = HomeViewModel.ERROR
        true
    })
}
