/*
 * Backs a screen for composing a moment or a question. It holds the editable image grid, uploads
 * picked photos, submits the post and keeps drafts in the local database. The grid lives in the
 * mutable `list`, which ends with a blank placeholder photo, and `imageList` republishes that same
 * list after each change. `loadState` reports upload and submit progress with the companion codes,
 * and a successful submit deletes the draft of its type: 0 for moments, 1 for questions. The
 * lookups for question types, follows, user search and recent contacts each fill their own
 * LiveData and leave `loadState` untouched.
 */
package cn.com.jallatec.module_discover.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.database.openDb
import cn.com.jallatec.module_base.entity.ContactsEntity
import cn.com.jallatec.module_base.entity.GlobalSearchUser
import cn.com.jallatec.module_base.entity.PostMomentEntity
import cn.com.jallatec.module_base.entity.QuestionTypeEntity
import cn.com.jallatec.module_discover.model.DiscoverModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostMomentViewModel : BaseViewModel() {

    companion object {
        val SUCCESS = 0
        val ERROR = 1
        val LOADDING = 2
        val SUBMIT_SUCCESS = 3
    }

    val atContact by lazy { MutableLiveData<ContactsEntity>() }
    val userModel by lazy { DiscoverModel() }
    val imageList by lazy { MutableLiveData<MutableList<AcoPhoto>>() }

    val galleryList by lazy { MutableLiveData<MutableList<AcoPhoto>>() }
    val recentContacts by lazy { UnPeekLiveData<List<ContactsEntity>>() }
    val loadState by lazy { MutableLiveData<Int>() }

    val questionType by lazy { MutableLiveData<List<QuestionTypeEntity>>() }
    val followList by lazy { MutableLiveData<List<ContactsEntity>>() }

    val userList by lazy { MutableLiveData<List<GlobalSearchUser>>() }

    val draft by lazy { MutableLiveData<PostMomentEntity>() }

    /**
     * Most real photos the grid takes; the grid can then hold maxImage + 1 entries, counting the
     * placeholder.
     */
    var maxImage = 9

    var list = mutableListOf<AcoPhoto>()

    var mPostMomentEntity: PostMomentEntity = PostMomentEntity()

    fun initImageList() {
        if (list.isNotEmpty()) {
            list.clear()
        }
        // Placeholder entry with empty fields, kept as the last item of the grid.
        list.add(AcoPhoto("", null, "", 0L, 0, 0, 0L, 0L, ""))
        imageList.value = list
    }

    /**
     * Needs initImageList or getDraft to have run first, since imageList.value is force-unwrapped.
     * Each photo is uploaded in turn and inserted just before the placeholder, so with 3 photos
     * plus the placeholder (size 4), the new photo goes in at index 3.
     */
    fun uploadFile(selectPhoto: List<AcoPhoto>) {
        launch({
            loadState.value = LOADDING
            selectPhoto.map {
                // A null result skips this photo and leaves the grid as it is.
                val file = userModel.uploadFile(File(it.compressPath))
                file?.apply {
                    // Once the grid holds 9 photos plus the placeholder (size 10), any further
                    // uploads still run but are not added.
                    if (imageList.value!!.size < maxImage + 1) {
                        it.uploadUrl = url
                        list.add(imageList.value!!.size - 1, it)
                        imageList.value = list
                    }
                }
            }
            loadState.value = SUCCESS
        }, {
            if (it is ApiException) it.msg?.let { msg -> showToast(msg) }
            loadState.value = ERROR
            true
        })
    }

    fun postMoment(postMomentEntity: PostMomentEntity) {
        launch({
            loadState.value = LOADDING
            userModel.postMoment(postMomentEntity)
            // Draft type 0 is cleared only after the post call returns without throwing.
            removeDraft(0)
            loadState.value = SUBMIT_SUCCESS
        }, {
            loadState.value = ERROR
            // Only codes 9400 and 9401 show their message here; every other error returns false.
            if (it is ApiException && (it.code == "9400" || it.code == "9401")) {
                it.msg?.let { msg -> showToast(msg) }
                true
            } else false
        })
    }

    fun postQuestion(postMomentEntity: PostMomentEntity) {
        launch({
            loadState.value = LOADDING
            userModel.postQuestion(postMomentEntity)
            removeDraft(1)
            loadState.value = SUBMIT_SUCCESS
        }, {
            loadState.value = ERROR
            true
        })
    }

    fun getQuestionTypeQuietly() {
        launch({
            questionType.value = userModel.getQuestionType()
        }, {
            true
        })
    }

    fun getFollowList(userId: String) {
        launch({
            followList.value = userModel.getFollowList(userId, false, null, null)
        }, {
            true
        })
    }

    fun searchUser(keyword: String) {
        launch({
            userList.value = userModel.searchUser(keyword).getData()
        }, {
            true
        })
    }

    fun getRecentContacts(userId: String) {
        launch({
            recentContacts.value = userModel.getRecentContacts(userId)
        }, {
            true
        })
    }

    /**
     * Tags the entity with the draft type through databaseId before it is inserted.
     */
    fun saveDraft(postMomentEntity: PostMomentEntity, type: Int) = launch({
        postMomentEntity.databaseId = type
        openDb().postMomentDao().insertSearchHistoryKeyword(postMomentEntity)
    }, { true })

    fun removeDraft(type: Int) = launch({
        val dao = openDb().postMomentDao()
        dao.queryDraft(type)?.let {
            openDb().postMomentDao().delete(it)
        }
    }, { true })

    /**
     * Loads the draft off the main thread. With no draft, it starts an empty grid; otherwise it
     * rebuilds the grid from the stored paths.
     */
    fun getDraft(type: Int) {
        launch({
            val queryDraft = withContext(Dispatchers.IO) {
                return@withContext openDb().postMomentDao().queryDraft(type)
            }
            if (queryDraft == null) {
                initImageList()
            } else {
                mPostMomentEntity = queryDraft
                // Pairs each stored path with mediaList at the same index, so mediaList must be at
                // least as long as mediaPathList. The result replaces `list` with a new object.
                list = queryDraft.mediaPathList.mapIndexed { index, s ->
                    AcoPhoto(
                        compressPath = s,
                        mediaUrl = queryDraft.mediaList[index].mediaUrl
                    )
                }.toMutableList()
                // Re-adds the placeholder, which the stored paths do not include.
                list.add(AcoPhoto())
                imageList.value = list
                draft.value = queryDraft
            }
        }, { true })
    }

}
