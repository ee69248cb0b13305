/*
 * Backs a question detail screen by loading a question with its paged comments and replies, and by
 * sending comments, replies, likes, follows, deletions, answers and photo uploads through one
 * DiscoverModel. Each public method starts a coroutine through the base class's launch and writes
 * its result into a LiveData that the screen observes. Paging state lives in two counters: the
 * load methods reset them to 1, and the next-page methods raise them and append to the list
 * already held. Write actions only report progress through loadState, moving from loading to a
 * success or error code. Fetched data is not refreshed after a write.
 */
package cn.com.jallatec.module_discover.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.entity.AnswerQuestionEntity
import cn.com.jallatec.module_base.entity.CommentsEntity
import cn.com.jallatec.module_base.entity.QuestionDetail
import cn.com.jallatec.module_base.entity.ReplyEntity
import cn.com.jallatec.module_discover.model.DiscoverModel
import kotlinx.coroutines.awaitAll
import java.io.File

class QuestionDetailViewModel : BaseViewModel() {
    /**
     * Created on first use, then shared by every request in this view model.
     */
    val mModel by lazy { DiscoverModel() }

    /**
     * Holds "0" until getQuestionDetail stores the id of the question being shown.
     */
    var mQuestionId: String = "0"

    /**
     * Receives status codes. Some methods post this class's companion values and others post
     * constants from HomeViewModel or PostMomentViewModel.
     */
    val loadState by lazy { MutableLiveData<Int>() }

    val questionDetail by lazy { MutableLiveData<QuestionDetail>() }

    val commentList by lazy { MutableLiveData<MutableList<CommentsEntity>>() }

    val commentCount by lazy { MutableLiveData<Int>() }

    /**
     * A 1-based page index for comments. getCommentListResult resets it to 1 and nextPageComment
     * raises it by one.
     */
    var commentPage = 1

    val commentReplyList by lazy { MutableLiveData<MutableList<ReplyEntity>>() }

    var commentReplyPage = 1

    val imageList by lazy { MutableLiveData<MutableList<AcoPhoto>>() }

    /**
     * The photos that have been uploaded so far, newest first. imageList is given a copy of this
     * list after each addition.
     */
    var imageUrlList: MutableList<AcoPhoto> = mutableListOf()

    fun getQuestionDetail(userId: String?, questionId: String) {
        launch(
            block = {
                mQuestionId = questionId
                questionDetail.value = mModel.getQuestionDetail(userId, questionId).also {
                    // Runs once the detail has been fetched but before it is posted. It starts a
                    // separate coroutine for the first comment page, so comments always arrive
                    // after the detail request has succeeded.
                    getCommentListResult(userId, questionId)
                }
            },
            error = {
                true
            }
        )
    }

    /**
     * Reloads comments from page 1 with a page size of 10. It replaces the whole list and posts
     * the total from the raw response, so the count can be larger than the number of items loaded.
     */
    fun getCommentListResult(userId: String?, dynamicId: String) {
        launch(
            block = {
                commentPage = 1
                val data = mModel.getMomentComments(
                    userId,
                    "4",
                    dynamicId,
                    true,
                    commentPage,
                    10
                )
                commentList.value = data?.getData()
                commentCount.value = data?.getRaw()?.totalNum!!
            },
            error = {
                true
            }
        )
    }

    /**
     * The page counter is raised before the request and lowered again if the request throws.
     */
    fun nextPageComment(userId: String?, dynamicId: String) {
        // The new page is merged into the list that is already held, and that same list is posted
        // again. For example, 10 items from page 1 plus 10 from page 2 give 20. If nothing has
        // been loaded yet, the posted value stays null.
        launch(
            block = {
                commentPage++
                val data = mModel.getMomentComments(
                    userId, "4", dynamicId, true, commentPage, 10
                )
                commentList.value = data?.getData()?.let { newList ->
                    commentList.value?.apply {
                        // Mutates the existing list in place, so any reference an observer already
                        // holds also grows.
                        addAll(newList)
                    }
                }
            },
            error = {
                commentPage--
                true
            }
        )
    }

    /**
     * Posts LOADDING, then SUBMIT_SUCCESS once the request returns, or ERROR if it throws. The
     * comment list is not reloaded here.
     */
    fun commentMoment(userId: String, dynamicId: String, content: String) = launch(
        block = {
            loadState.value = LOADDING
            mModel.commentsDynamic(userId, dynamicId, "0", content)
            loadState.value = SUBMIT_SUCCESS
        },
        error = {
            loadState.value = ERROR
            true
        }
    )


    /**
     * Every argument is passed straight to the model. When replyId and dynamicContent are omitted,
     * they are sent as empty strings rather than null.
     */
    fun commentReply(
        userId: String, dynamicId: String,
        type: String,
        dynamicContent: String? = "",
        commentId: String,
        replyId: String? = "",
        content: String,
        interactiveId: String,
        interactedId: String
    ) = launch(
        block = {
            loadState.value = LOADDING
            mModel.commentsReply(
                userId, dynamicId, type, dynamicContent, commentId, replyId,
                content, interactiveId, interactedId
            )
            loadState.value = SUBMIT_SUCCESS
        },
        error = {
            loadState.value = ERROR
            true
        }
    )

    /**
     * Only reports the request's progress. No follow flag is stored in this view model.
     */
    fun updateFollowState(userId: String, interactedPersonId: String, purpose: String) =
        launch(
            block = {
                loadState.value = HomeViewModel.LOADDING
                mModel.updateFollowState(userId, interactedPersonId, purpose)
                loadState.value = HomeViewModel.SUCCESS
            },
            error = {
                loadState.value = HomeViewModel.ERROR
                true
            }
        )


    fun updateLikeState(
        userId: String,
        purpose: String,
        type: String,
        dynamicType: String,
        dynamicId: String,
        commentId: String? = "",
        replyId: String? = "",
    ) =
        launch(
            block = {
                loadState.value = HomeViewModel.LOADDING
                mModel.updateLike(
                    userId, purpose, type, dynamicType, dynamicId,
                    commentId, replyId
                )
                loadState.value = HomeViewModel.SUCCESS
            },
            error = {
                loadState.value = HomeViewModel.ERROR
                true
            }
        )

    fun deleteMoment(userId: String, momentId: String, momentType: String) =
        launch(
            block = {
                loadState.value = HomeViewModel.LOADDING
                mModel.deleteMoment(userId, momentId, momentType)
                loadState.value = HomeViewModel.SUCCESS
            },
            error = {
                loadState.value = HomeViewModel.ERROR
                true
            }
        )

    /**
     * Resets the reply page to 1 and replaces the reply list with the first 10 replies of the
     * given comment.
     */
    fun getCommentReplyList(userId: String?, dynamicId: String, commentId: String) =
        launch(
            block = {
                loadState.value = HomeViewModel.LOADDING
                commentReplyPage = 1
                val data =
                    mModel.getCommentReplyList(
                        userId, "4", dynamicId,
                        commentId, true, commentReplyPage, 10
                    )
                commentReplyList.value = data.getData()
                loadState.value = HomeViewModel.SUCCESS
            },
            error = {
                loadState.value = HomeViewModel.ERROR
                true
            }
        )

    /**
     * Raises the reply page and appends the next 10 replies to the list that is already held, then
     * posts that list again.
     */
    fun nextCommentReplyList(userId: String?, dynamicId: String, commentId: String) =
        launch(
            block = {
                loadState.value = HomeViewModel.LOADDING
                commentReplyPage++
                val data =
                    mModel.getCommentReplyList(
                        userId, "4", dynamicId,
                        commentId, true, commentReplyPage, 10
                    )
                val newList = data.getData()
                commentReplyList.value = commentReplyList.value?.apply {
                    // If the page returns no data, the existing list is still posted again
                    // unchanged.
                    if (newList != null) {
                        addAll(newList)
                    }
                }
                loadState.value = HomeViewModel.SUCCESS
            },
            error = {
                loadState.value = HomeViewModel.ERROR
                true
            }
        )

    fun answerQuestion(answerQuestionEntity: AnswerQuestionEntity) = launch(
        block = {
            loadState.value = HomeViewModel.LOADDING
            mModel.answerQuestion(answerQuestionEntity)
            loadState.value = HomeViewModel.SUCCESS
        },
        error = {
            loadState.value = HomeViewModel.ERROR
            true
        }
    )

    /**
     * Uploads only the photos that do not yet have an upload URL. A successful upload fills in
     * that URL on the photo and adds the photo to the front of imageUrlList.
     */
    fun uploadFile(selectPhoto: List<AcoPhoto>) {
        launch(block = {
            loadState.value = PostMomentViewModel.LOADDING
            val waitUploadPhotoList = selectPhoto.filter {
                // Photos already uploaded by an earlier call are skipped here, so calling this
                // again with the same selection sends only the new ones.
                TextUtils.isEmpty(it.uploadUrl)
            }
            // Photos are uploaded one after another; at most 3 uploaded images are kept
            waitUploadPhotoList.map {
                val result = mModel.uploadFile(File(it.compressPath))
                result?.apply {
                    // After three photos are stored, later uploads still run, but their URLs are
                    // not recorded on the photos.
                    if (imageUrlList.size < 3) {
                        it.uploadUrl = url
                        imageUrlList.add(0, it)
                        // postValue is given a copy of the list, so observers receive a new list
                        // object for each photo.
                        imageList.postValue(imageUrlList.toMutableList())
                    }
                }
                async { }
            }.awaitAll()
            loadState.value = PostMomentViewModel.SUCCESS
        },
            error = {
                loadState.value = PostMomentViewModel.ERROR
                true
            })
    }

    /**
     * The type defaults to "1". replyId is passed through as given, including null.
     */
    fun deleteComment(
        userId: String,
        type: String = "1",
        dynamicType: String,
        dynamicId: String,
        commentId: String,
        replyId: String?
    ) = launch(block = {
        loadState.value = HomeViewModel.LOADDING
        mModel.deleteCommentReply(userId, type, dynamicType, dynamicId, commentId, replyId)
        loadState.value = HomeViewModel.SUCCESS
    },
        error = {
            loadState.value = HomeViewModel.ERROR
            true
        })

    /**
     * These are the status codes posted to loadState by the methods that use this companion.
     * SUBMIT_SUCCESS is posted only by commentMoment and commentReply.
     */
    companion object {
        val SUCCESS = 0
        val ERROR = 1
        val LOADDING = 2
        val SUBMIT_SUCCESS = 3
    }
}
