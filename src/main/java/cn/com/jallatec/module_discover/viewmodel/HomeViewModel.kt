/*
 * Backs the discover home screens with paged community, question, activity and comment lists,
 * banners and activity details, plus actions such as likes, follows, comments, joins and
 * deletions. Most operations pass two lambdas to BaseViewModel's launch helper: a body that calls
 * DiscoverModel (or CustomModel for banners) and writes the result into a MutableLiveData the UI
 * observes, and a second lambda. Many calls also move the shared loadState through LOADDING,
 * SUCCESS and ERROR, so the operation that wrote last decides what observers see. Each paged list
 * has its own page counter: refresh methods set it to 1 and replace the list, and next methods
 * advance it, fetch ten items and append them to the list in place. The share helpers read
 * activitiyItem, so their output depends on what getActivityDetail last loaded.
 */
package cn.com.jallatec.module_discover.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.jallatec.lib_location.HereEngine
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.api.ApiConfig
import cn.com.jallatec.module_base.entity.ActivitiesListItem
import cn.com.jallatec.module_base.entity.ActivityItem
import cn.com.jallatec.module_base.entity.Banner
import cn.com.jallatec.module_base.entity.CommentsEntity
import cn.com.jallatec.module_base.entity.CommunityItem
import cn.com.jallatec.module_base.entity.QuestionListEntity
import cn.com.jallatec.module_base.entity.QuestionTypeEntity
import cn.com.jallatec.module_base.model.CustomModel
import cn.com.jallatec.module_discover.model.DiscoverModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Extends BaseViewModel, whose launch helper and viewModelScope host every coroutine started
 * below.
 */
class HomeViewModel : BaseViewModel() {

    companion object {
        /**
         * Written to operationState, not loadState; it has the same value 1 as ERROR, so the two
         * stay distinguishable only because they go to separate LiveData.
         */
        const val MODIFY_SUCCESS = 1
        // Loading state constants
        val SUCCESS = 0
        val ERROR = 1
        val LOADDING = 2
        val SUBMIT_SUCCESS = 3
    }

    /**
     * There is one page counter per paged list. It is 1 after a refresh and is advanced before
     * each next-page request. For the community, question and comment lists it is stepped back
     * when that request fails, so a retry asks for the same page.
     */
    var mPage = 1
    var mQuestionPage = 1
    var mActivitiesPage = 1
    var commentPage = 1

    /**
     * Created on first access, then shared by every request this view model makes.
     */
    val mModel: DiscoverModel by lazy {
        DiscoverModel()
    }

    // Loading state
    val loadState: MutableLiveData<Int> by lazy {
        // Many unrelated calls write here, so a late SUCCESS from one request can replace an ERROR
        // from another.
        MutableLiveData()
    }

    // Community list
    val communityList: MutableLiveData<MutableList<CommunityItem>> by lazy {
        MutableLiveData()
    }

    // Question list
    val questionList: MutableLiveData<MutableList<QuestionListEntity>> by lazy {
        MutableLiveData()
    }

    /**
     * Replaced by refreshActivitiesList and grown in place by nextActivitiesList.
     */
    val activitiesList: MutableLiveData<MutableList<ActivitiesListItem>> by lazy {
        MutableLiveData()
    }

    /**
     * Holds whatever getActivityDetail last stored, which the type allows to be null;
     * getShareTitle and getShareImg read it.
     */
    val activitiyItem: MutableLiveData<ActivityItem?> by lazy {
        MutableLiveData()
    }

    val questionType: MutableLiveData<List<QuestionTypeEntity>> by lazy {
        MutableLiveData()
    }

    /**
     * 评论内容列表数据
     */
    val commentList: MutableLiveData<MutableList<CommentsEntity>> by lazy {
        MutableLiveData()
    }

    /**
     * Total taken from the raw response of the first comment page; nextPageComment leaves it
     * unchanged.
     */
    val commentCount: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    val banner: MutableLiveData<List<Banner>> by lazy {
        MutableLiveData()
    }

    private val _operationState = MutableLiveData<Int>()
    /**
     * Refers to the same object as _operationState and is exposed as mutable; joinActivity writes
     * MODIFY_SUCCESS through this name.
     */
    val operationState: MutableLiveData<Int> = _operationState
    // Methods
    fun getShareUrl(userId: String?, dynamicId: String): String {
        // Builds the link by plain string concatenation with no encoding, so ids are inserted
        // verbatim and a null userId appears as the text null.
        return ApiConfig.SHARE_HOST + "/#/activity?userId=" + userId + "&acceptLanguage=en" + "&activityId=" + dynamicId + "&iosOfAndroid=2"
    }

    fun getShareTitle(): String {
        // Returns a single space when the loaded activity has no title or an empty one, and also
        // before any detail is loaded, so callers always get a non-null string. Example: title ""
        // gives " " and title "Run" gives "Run".
        return if (activitiyItem.value?.title == null || activitiyItem.value?.title?.length!! <= 0) {
            " "
        } else {
            activitiyItem.value?.title!!
        }
    }

    fun getShareDes(): String {
        return "Atlas invites you to attend the event"
    }

    /**
     * Returns null rather than an empty string when the cover URL is missing or empty, so one null
     * check covers both cases.
     */
    fun getShareImg(): String? {
        return if (activitiyItem.value?.coverUrl == null || activitiyItem.value?.coverUrl?.length!! <= 0) {
            null
        } else {
            activitiyItem.value?.coverUrl
        }
    }

    /**
     * The page code defaults to Recommend and goes to CustomModel.banner between the fixed section
     * and position strings.
     */
    fun homeBanner(pageCode: String = "Recommend") {
        launch(
            {
                banner.value = CustomModel.banner("find", pageCode, "top")
            },
            {
                // A failed request replaces any earlier banner list with null.
                banner.value = null
                true
            }
        )
    }

    /**
     * Fetches one caller-chosen page and replaces communityList with it, leaving loadState and
     * mPage untouched.
     */
    fun getCommunityList(userId: String, isPage: Boolean, currentPage: Int, pageSize: Int) {
        launch(
            {
                communityList.value =
                    mModel.getCommunityList(userId, isPage, currentPage, pageSize)
            },
            {
                false
            }
        )
    }
    // Refresh community list
    fun refreshCommunityList(userId: String?, purpose: String = "0"): Job {
        // Set on the calling thread before launch is invoked, not inside the body.
        loadState.value = LOADDING
        return launch(
            {
                // Because the reset happens in the body, a later nextCommunityList continues from
                // page 2. A purpose of "0" selects the recommend feed and any other value the
                // community feed, both at ten items per page.
                mPage = 1
                if (purpose == "0") {
                    // Recommend list
                    communityList.value = mModel.getRecommendList(userId, true, mPage, 10)
                } else {
                    // Community list
                    communityList.value = mModel.getCommunityList(userId, true, mPage, 10)
                }
                loadState.value = SUCCESS
            },
            {
                loadState.value = ERROR
                true
            }
        )
    }


    fun nextCommunityList(userId: String?, purpose: String = "0") {
        launch(
            {
                loadState.value = LOADDING

                // Worked example: after a refresh mPage is 1, this makes it 2 and requests page 2;
                // on failure the handler below restores 1, so the next call requests page 2 again.
                mPage++
                val newList = mutableListOf<CommunityItem>()

                // Load next page
                val list = if (purpose == "0") {
                    mModel.getRecommendList(userId, true, mPage, 10)
                } else {
                    mModel.getCommunityList(userId, true, mPage, 10)
                }

                // Merge lists
                val value = communityList.value
                // Appends the new page to the existing list object and assigns that same object
                // back, which still notifies observers. A null fetch result turns the whole list
                // into null. When no list existed yet, the append is skipped and null is assigned.
                communityList.value = if (list != null) {
                    value?.addAll(list)
                    value
                } else {
                    null
                }

                loadState.value = SUCCESS
            },
            {
                mPage--
                loadState.value = ERROR
                true
            }
        )
    }

    fun deleteMoment(userId: String, momentId: String, momentType: String): Job {
        // Uses viewModelScope directly, with its own try/catch, instead of the base launch helper.
        return viewModelScope.launch {
            try {
                loadState.value = LOADDING
                mModel.deleteMoment(userId, momentId, momentType)
                loadState.value = SUCCESS
            } catch (e: Exception) {
                loadState.value = ERROR
                // Cancels this coroutine's own job with the caught exception as cause, so the
                // returned Job ends cancelled instead of completing normally.
                cancel(CancellationException("", e))
            }
        }
    }
    /**
     * 指定删除评论或回复
     */
    fun deleteComment(
        userId: String,
        type:String = "1",
        dynamicType:String,
        dynamicId: String,
        commentId: String,
        replyId:String?
    ): Job{
        // type defaults to "1" and replyId may be null; all six arguments reach deleteCommentReply
        // in the same order.
        return launch(
            {
                loadState.value = LOADDING
                mModel.deleteCommentReply(userId,type,dynamicType,dynamicId,commentId,replyId)
                loadState.value = SUCCESS
            },
            {
                loadState.value = ERROR
                true
            }
        )
    }

    fun refreshQuestionsList(userId: String?, questionType: String, sortType: String) {
        launch(
            {
                loadState.value = LOADDING

                // Unused placeholder titles

                val titles = mutableListOf<String>()

                titles.add("")
                titles.add("")
                titles.add("")
                titles.add("")
                titles.add("")
                titles.add("")

                // Reset before the request. A null userId skips the request entirely, so
                // questionList becomes null while loadState still reaches SUCCESS.
                mQuestionPage = 1
                // Request the first page
                val list = userId?.let { uid ->
                    mModel.getQuestionsList(uid, questionType, sortType, true, 1, 10)
                }
                questionList.value = list

                loadState.value = SUCCESS
            },
            {
                loadState.value = ERROR
                true
            }
        )
    }

    fun nextQuestionList(userId: String?, questionType: String, sortType: String) {
        launch(
            {
                loadState.value = LOADDING

                // Advanced even when userId is null; in that case pageList is null and the merge
                // below replaces questionList with null. A failed request rolls the counter back
                // in the handler.
                mQuestionPage++
                // Load next page
                val pageList = userId?.let { uid ->
                    mModel.getQuestionsList(uid, questionType, sortType, true, mQuestionPage, 10)
                }

                // Merge lists
                val value = questionList.value
                questionList.value = if (pageList != null) {
                    value?.addAll(pageList)
                    value
                } else {
                    null
                }

                loadState.value = SUCCESS
            },
            {
                mQuestionPage--
                loadState.value = ERROR
                true
            }
        )
    }

    // Refresh Activity list
    fun refreshActivitiesList(
        userId: String?,
        sortType: String,
        latitude: String? = "",
        longitude: String? = "",
        address: String? = ""
    ): Job {
        // Reset on the calling thread before launch, whereas the community refresh resets inside
        // the body.
        var coordinateSystem = "WGS84"
        mActivitiesPage = 1

        return launch(
            {
                loadState.value = LOADDING
                // Sort type "1" sends an empty coordinate system and empty coordinates. Any other
                // sort type reads the current position from HereEngine and sends it with WGS84.
                if(sortType == "1"){
                    // Load data without GPS coordinates
                    activitiesList.value =
                        mModel.getActivitiesList(userId, sortType, "", true, "", "", "", mActivitiesPage, 10)
                }else{
                    val coord = HereEngine.getCurrentGeoCoordinates()
                    val latitude = coord.latitude
                    val longitude = coord.longitude
                    // Latitude and longitude are sent as their default decimal text from toString.
                    activitiesList.value =
                        mModel.getActivitiesList(userId, sortType, coordinateSystem, true, latitude.toString(), longitude.toString(), "0", mActivitiesPage, 10)
                }
                loadState.value = SUCCESS
            },
            {
                loadState.value = ERROR
                true
            }
        )
    }

    fun nextActivitiesList(userId: String, sortType: String) {
        var coordinateSystem = "WGS84"
        launch(
            {
                // The position is read before the page counter moves, and for every sort type,
                // though the "1" request below sends empty coordinates instead.
                val coord = HereEngine.getCurrentGeoCoordinates()
                val latitude = coord.latitude
                val longitude = coord.longitude

                loadState.value = LOADDING
                // Example: after a refresh the counter is 1, so this call requests page 2.
                mActivitiesPage++
                val value = activitiesList.value

                val pageList = if (sortType=="1") {
                    // Load data without GPS coordinates
                    mModel.getActivitiesList(userId, sortType, "", true, "", "", "", mActivitiesPage, 10)
                } else {
                    // Load data with GPS coordinates
                    mModel.getActivitiesList(userId, sortType, coordinateSystem, true, latitude.toString(), longitude.toString(), "", mActivitiesPage, 10)
                }
                // Merge lists
                activitiesList.value = if (pageList != null) {
                    // Same in-place append as the other next-page methods: a null page turns the
                    // whole list into null.
                    value?.addAll(pageList)
                    value
                } else {
                    null
                }

                loadState.value = SUCCESS
            },
            {
                loadState.value = ERROR
                true
            }
        )
    }

    fun updateFollowState(userId: String, interactedPersonId: String, purpose: String): Job {
        return launch(
            {
                loadState.value = LOADDING
                mModel.updateFollowState(userId, interactedPersonId,purpose)
                loadState.value = SUCCESS
            },
            {
                loadState.value = ERROR
                true
            }
        )
    }

    /**
     * Runs in the caller's coroutine and leaves loadState alone; nothing here catches, so any
     * exception from updateLike reaches the caller.
     */
    suspend fun updateLikeStateSuspend( userId: String?, purpose: String?, type: String?, dynamicType: String?, dynamicId: String?, commentId: String? = "", replyId: String? = "") {
        mModel.updateLike(userId , purpose , type , dynamicType , dynamicId , commentId , replyId )
    }

    /**
     * Same request as updateLikeStateSuspend, but run through launch with loadState updates;
     * commentId and replyId default to empty strings.
     */
    fun updateLikeState( userId: String, purpose: String, type: String, dynamicType: String, dynamicId: String, commentId: String? = "", replyId: String? = "" ): Job {
        return launch(
            {
                loadState.value = LOADDING
                mModel.updateLike(userId, purpose, type, dynamicType, dynamicId,commentId, replyId)
                loadState.value = SUCCESS
            },
            {
                loadState.value = ERROR
                true
            }
        )
    }

    fun getQuestionType() {
        launch(
            {
                loadState.value = LOADDING
                // Reports its progress through the shared loadState, unlike
                // getQuestionTypeQuietly.
                questionType.value = mModel.getQuestionType()
                loadState.value = SUCCESS
            },
            {
                loadState.value = ERROR
                true
            }
        )
    }

    // As getQuestionType, without touching loadState (the question list's type picker).
    fun getQuestionTypeQuietly() {
        launch({ questionType.value = mModel.getQuestionType() }, { true })
    }

    fun wantToActivities(userId: String, activityId: String, wantToState: String): Job {
        return launch(
            {
                loadState.value = LOADDING
                mModel.wantToActivities(userId, activityId, wantToState)
                loadState.value = SUCCESS
            },
            {
                loadState.value = ERROR
                true
            }
        )
    }

    /**
     * Stores response.getData() in activitiyItem, which supplies the title and cover for the share
     * helpers.
     */
    fun getActivityDetail( activityId: String, userId: String?) {
        launch(
            {
                loadState.value = LOADDING
                val response = mModel.getActivityDetail(activityId, userId)
                activitiyItem.value = response.getData()
                loadState.value = SUCCESS
            },
            {
                loadState.value = ERROR
                true
            }
        )
    }

    fun joinActivity(activityId: String, userId: String, joinState: String, name: String? = "", mobilePhone: String? = ""): Job {
        return launch(
            {
                loadState.value = LOADDING
                // The value from getRaw is discarded; operationState receives MODIFY_SUCCESS
                // before loadState reaches SUCCESS, so operationState observers are notified
                // first.
                mModel.joinActivity(activityId, userId, joinState, name, mobilePhone).getRaw()
                operationState.value = MODIFY_SUCCESS
                loadState.value = SUCCESS
            },
            {
                loadState.value = ERROR
                true
            }
        )
    }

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
    ): Job {
        return launch(
            {
                // Writes MomentDetailViewModel's state constants instead of this class's, so
                // observers of loadState must compare against those. dynamicContent and replyId
                // default to empty strings.
                loadState.value = MomentDetailViewModel.LOADDING

                mModel.commentsReply(
                    userId,
                    dynamicId,
                    type,
                    dynamicContent,
                    commentId,
                    replyId,
                    content,
                    interactiveId,
                    interactedId
                )
                loadState.value = MomentDetailViewModel.SUBMIT_SUCCESS
            },
            {
                loadState.value = MomentDetailViewModel.ERROR
                false
            }
        )
    }

    fun commentMoment(
        userId: String,
        dynamicId:String = "0",
        content: String,
        dynamicType: String
    ): Job{
        return launch(
            {
                loadState.value = MomentDetailViewModel.LOADDING

                // dynamicType is passed as the model's type argument, and dynamicId defaults to
                // "0".
                mModel.commentsDynamic(
                    userId = userId,
                    dynamicId = dynamicId,
                    type = dynamicType,
                    content = content
                )

                loadState.value = MomentDetailViewModel.SUBMIT_SUCCESS
            },
            {
                loadState.value = MomentDetailViewModel.ERROR
                false
            }
        )
    }

    /**
     * 获取动态评论列表
     * @param userId 用户id
     * @param dynamicId 评论动态的id
     * @param dynamicType 评论类型
     */
    fun getCommentListResult(userId: String? , dynamicId:String = "0", dynamicType: String = "0") {
        launch(
            {
                // Resets commentPage before fetching the first page. A null result makes both
                // commentList and commentCount null. No comment method here touches loadState.
                commentPage = 1
                val result = mModel.getMomentComments(
                    userId,
                    dynamicType = dynamicType,
                    dynamicId = dynamicId,
                    isPage = true,
                    currentPage = commentPage,
                    pageSize = 10
                )
                val listData = result?.getData()
                commentList.value = listData

                val count = result?.getRaw()?.totalNum
                commentCount.value = count
            },
            {
                false
            }
        )
    }
    fun nextPageComment(userId: String?, dynamicId: String, dynamicType: String = "0") {
        launch(
            {
                // Advanced before the request and stepped back in the handler on failure. A null
                // result or null data replaces commentList with null; otherwise the page is
                // appended to the current list in place.
                commentPage++
                val result = mModel.getMomentComments(
                    userId,
                    dynamicType = dynamicType,
                    dynamicId = dynamicId,
                    isPage = true,
                    currentPage = commentPage,
                    pageSize = 10
                )
                val listData = result?.getData()
                val value = commentList.value
                commentList.value = if (listData==null){
                    null
                }else{
                    value?.addAll(listData)
                    value
                }
            },
            {
                commentPage--
                false
            }
        )
    }

    /**
     * 转发
     * @param userId 用户
     * @param id 转发的帖子id
     */
    fun forwardMoment(
        userId: String?,
        id: String,
        type: String,
        beSharedId:String? = null,
        dynamicCreatePerson:String? = null,
        dynamicId:String? = null
    ){
        launch(
            {
                // Arguments are positional, so forwardDynamic receives dynamicId, then beSharedId,
                // then dynamicCreatePerson, which is not the order of this method's own
                // parameters.
                mModel.forwardDynamic(userId, id, type, dynamicId, beSharedId, dynamicCreatePerson)
            },
            {
                false
            }
        )
    }
}
