/*
 * Wraps the discover-area HTTP endpoints in suspend functions that a caller awaits from a
 * coroutine. Each public method first gets a service through discoverService(), which calls
 * Http.buildClient anew every time. The class holds no fields, so nothing is kept between requests
 * and the calls need no set order. Arguments are sent in one of three ways: as plain service
 * parameters, as a map turned into a body by Request.toRequestBody, or as a Moshi-serialized
 * entity sent as raw JSON. List methods unwrap the reply with getData() and fall back to an empty
 * mutable list, while search and several paging methods hand the whole ApiResult back to the
 * caller.
 */
package cn.com.jallatec.module_discover.model

import android.net.Uri
import android.util.Log
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.config.getDefaultConfig
import cn.com.jallatec.lib_util.ext.JsonUtil
import cn.com.jallatec.module_base.entity.ActivitiesListItem
import cn.com.jallatec.module_base.entity.ActivityItem
import cn.com.jallatec.module_base.entity.AnswerQuestionEntity
import cn.com.jallatec.module_base.entity.ApiResult
import cn.com.jallatec.module_base.entity.Articles
import cn.com.jallatec.module_base.entity.CommentsEntity
import cn.com.jallatec.module_base.entity.CommunityItem
import cn.com.jallatec.module_base.entity.ContactsEntity
import cn.com.jallatec.module_base.entity.DiscoverInfoListByType
import cn.com.jallatec.module_base.entity.DiscoverInfoType
import cn.com.jallatec.module_base.entity.GlobalHotSearch
import cn.com.jallatec.module_base.entity.GlobalSearchActivities
import cn.com.jallatec.module_base.entity.GlobalSearchCommunity
import cn.com.jallatec.module_base.entity.GlobalSearchInformation
import cn.com.jallatec.module_base.entity.GlobalSearchQA
import cn.com.jallatec.module_base.entity.GlobalSearchUser
import cn.com.jallatec.module_base.entity.InfoDetailEntity
import cn.com.jallatec.module_base.entity.MomentDetail
import cn.com.jallatec.module_base.entity.PostMomentEntity
import cn.com.jallatec.module_base.entity.QuestionDetail
import cn.com.jallatec.module_base.entity.QuestionListEntity
import cn.com.jallatec.module_base.entity.QuestionTypeEntity
import cn.com.jallatec.module_base.entity.ReplyEntity
import cn.com.jallatec.module_base.entity.ReportEntity
import cn.com.jallatec.module_base.entity.ReportTypeEntity
import cn.com.jallatec.module_base.entity.UploadFile
import cn.com.jallatec.module_base.util.Request
import cn.com.jallatec.module_discover.http.DiscoverService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File

/**
 * Stateless model: every method builds its own service, so an instance can be shared or recreated
 * freely.
 */
class DiscoverModel {

    // Builds the DiscoverService with the default config, logging each step
    private fun discoverService(): DiscoverService {
        val config = getDefaultConfig()
        Log.i("混淆", "构造clazz之前" + DiscoverService::class.java.name)
        // The client is built here on every invocation, so each public call below pays for its own
        // client and service construction.
        val client = Http.buildClient(config)
        Log.i("混淆", "构造Client" + DiscoverService::class.java.name)
        val service = client.buildServices(DiscoverService::class.java)
        Log.i("混淆", "构造完毕" + DiscoverService::class.java.name)
        return service
    }

    /**
     * Returns the data part of the upload reply, which is null when the reply carries none.
     */
    suspend fun uploadFile(file: File): UploadFile? {
        val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(
                name = "file",
                filename = file.name.replace("jpeg", "jpg"),
                body = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            )
            .addFormDataPart("fileName", file.name)


        return discoverService()
            .uploadFile(
                requestBody = bodyBuilder.build()
            ).getData()
    }

    suspend fun postMoment(postMomentEntity: PostMomentEntity): Any? {
        // Uri.decode turns percent-escapes in the serialized JSON back into characters before
        // parsing; for example, "%20" inside a text field becomes a space. postQuestion skips this
        // step.
        val json = Uri.decode(JsonUtil.moshi.adapter(PostMomentEntity::class.java)
            .toJson(postMomentEntity))
        val jsonObject: JSONObject = JSONObject(json)
        // These keys are stripped from the serialized entity, so the server receives every other
        // field of PostMomentEntity unchanged.
        jsonObject.remove("mediaPathList")
        jsonObject.remove("databaseId")
        jsonObject.remove("questionType")
        jsonObject.remove("mapType")
        jsonObject.remove("uid")
        val substring = jsonObject.toString()
        // String.toRequestBody() is called without a media type, so the JSON body goes out with no
        // content type of its own.
        return discoverService().postMoment(requestBody = substring.toRequestBody())
            .getData()
    }

    suspend fun postQuestion(postMomentEntity: PostMomentEntity): Any? {
        // Same shape as postMoment, but without Uri.decode, and questionType is kept in the body
        // because a question needs it.
        val json = JsonUtil.moshi.adapter(PostMomentEntity::class.java).toJson(postMomentEntity)
        val jsonObject: JSONObject = JSONObject(json)
        jsonObject.remove("mediaPathList")
        jsonObject.remove("databaseId")
        jsonObject.remove("mapType")
        jsonObject.remove("uid")
        val substring = jsonObject.toString()
        return discoverService()
            .postQuestion(requestBody = substring.toRequestBody()).getData()
    }

    suspend fun getCommunityList(
        userId: String?,
        isPage: Boolean,
        currentPage: Int,
        pageSize: Int,
    ): MutableList<CommunityItem> {
        // A null data part becomes an empty list. toMutableList gives the caller a list it can
        // append further pages to.
        return discoverService()
            .getCommunityList(userId, isPage, currentPage, pageSize).getData()?.toMutableList() ?: mutableListOf()
    }

    suspend fun getRecommendList(
        userId: String?,
        isPage: Boolean,
        currentPage: Int,
        pageSize: Int,
    ): MutableList<CommunityItem> {
        // Same paging and empty-list fallback as getCommunityList, against the recommend endpoint.
        return discoverService()
            .getRecommendList(userId, isPage, currentPage, pageSize).getData()?.toMutableList() ?: mutableListOf()
    }

    suspend fun deleteMoment(userId: String?, momentId: String?, momentType: String?): Any? {
        // The model's momentId and momentType are sent under the server's names dynamicId and
        // dynamicType.
        val paramsMap = mutableMapOf<String, Any?>()
        paramsMap["userId"] = userId
        paramsMap["dynamicId"] = momentId
        paramsMap["dynamicType"] = momentType

        return discoverService()
            .deleteMoment(requestBody = Request.toRequestBody(paramsMap)).getData()
    }

    suspend fun getQuestionsList(
        userId: String?,
        questionType: String?,
        sortType: String?,
        isPage: Boolean,
        currentPage: Int,
        pageSize: Int,
    ): MutableList<QuestionListEntity> {
        // Unlike getCommunityList there is no toMutableList copy; the data list is returned as is,
        // or an empty one when null.
        return discoverService()
            .getQuestions(userId, questionType, sortType, isPage, currentPage, pageSize).getData() ?: mutableListOf()
    }

    suspend fun getActivitiesList(
        userId: String?,
        sortType: String?,
        coordinateSystem: String?,
        isPage: Boolean,
        latitude: String?,
        longitude: String?,
        address: String?,
        currentPage: Int,
        pageSize: Int,
    ): MutableList<ActivitiesListItem> {
        // Arguments go in the service's positional order, where isPage comes after address rather
        // than in the order this method declares.
        return discoverService()
            .getActivitiesList(userId,
                sortType,
                coordinateSystem,
                latitude,
                longitude,
                address,
                isPage,
                currentPage,
                pageSize).getData() ?: mutableListOf()
    }

    suspend fun getHotSearchList(): MutableList<GlobalHotSearch> {
        // The hot-words request always uses the fixed argument 10; a null data part yields an
        // empty list.
        return discoverService()
            .getHotWords(10).getData() ?: mutableListOf()
    }

    /**
     * The search methods return the raw ApiResult so the caller can read status and data itself.
     * currentPage defaults to 1, the first page.
     */
    suspend fun searchUser(keyword: String?, currentPage: Int? = 1): ApiResult<MutableList<GlobalSearchUser>> {
        return discoverService()
            .searchUser(keyword, currentPage = currentPage)
    }

    suspend fun searchCommunity(keyword: String?, currentPage: Int? = 1): ApiResult<MutableList<GlobalSearchCommunity>> {
        return discoverService()
            .searchCommunity(keyword, currentPage = currentPage)
    }

    suspend fun searchInformation(
        keyword: String?,
        userId: String?,
        currentPage: Int? = 1,
    ): ApiResult<MutableList<GlobalSearchInformation>> {
        // Information search also sends userId, as searchActivities does; the user, community and
        // QA searches send only keyword and page.
        return discoverService()
            .searchInformation(keyword, userId = userId, currentPage = currentPage)
    }

    suspend fun searchQA(keyword: String?, currentPage: Int? = 1): ApiResult<MutableList<GlobalSearchQA>> {
        return discoverService()
            .searchQA(keyword, currentPage = currentPage)
    }

    suspend fun searchActivities(
        keyword: String?,
        userId: String?,
        currentPage: Int? = 1,
    ): ApiResult<MutableList<GlobalSearchActivities>> {

        return discoverService()
            .searchActivities(keyword, userId = userId, currentPage = currentPage)
    }

    suspend fun getMomentDetail(
        userId: String?,
        dynamicId: String?,
        purpose: String?,
        type: String?,
    ): MomentDetail? {
        // Returns only the data part; null when the reply has none.
        return discoverService()
            .getMomentDetails(userId, dynamicId, purpose, type).getData()
    }

    suspend fun getQuestionDetail(userId: String?, questionId: String?): QuestionDetail? {
        return discoverService()
            .getQuestionDetails(userId, questionId).getData()
    }

    suspend fun getMomentComments(
        userId: String?,
        dynamicType: String?,
        dynamicId: String?,
        isPage: Boolean,
        currentPage: Int,
        pageSize: Int,
    ): ApiResult<MutableList<CommentsEntity>> {
        // The full ApiResult is returned so the caller can see more than the list when paging
        // comments.
        return discoverService()
            .getMomentComments(userId, dynamicType, dynamicId, isPage, currentPage, pageSize)
    }

    suspend fun commentsDynamic(
        userId: String?,
        dynamicId: String?,
        type: String?,
        content: String?,
    ): Any? {
        // All four keys are always put in the map, even when their value is null.
        val paramsMap = mutableMapOf<String, Any?>()
        paramsMap["userId"] = userId
        paramsMap["dynamicId"] = dynamicId
        paramsMap["type"] = type
        paramsMap["content"] = content

        return discoverService()
            .commentsDynamic(Request.toRequestBody(paramsMap)).getData()
    }

    suspend fun commentsReply(
        userId: String?,
        dynamicId: String?,
        type: String?,
        dynamicContent: String? = "",
        commentId: String?,
        replyId: String? = "",
        content: String?,
        interactiveId: String?,
        interactedId: String?,
    ): Any? {
        val paramsMap = mutableMapOf<String, Any?>()
        paramsMap["userId"] = userId
        paramsMap["dynamicId"] = dynamicId
        paramsMap["type"] = type
        // Optional keys are added only when non-empty, so the default "" leaves them out. For
        // example, commentsReply(..., replyId = "") sends no replyId, while replyId = "r1" sends
        // it.
        if (!dynamicContent.isNullOrEmpty()) paramsMap["dynamicContent"] = dynamicContent
        paramsMap["commentId"] = commentId
        if (!replyId.isNullOrEmpty()) paramsMap["replyId"] = replyId
        paramsMap["content"] = content
        paramsMap["interactiveId"] = interactiveId
        paramsMap["interactedId"] = interactedId
        paramsMap["content"] = content
        // The other keys are always present, possibly null; content is assigned twice with the
        // same value.
        return discoverService()
            .commentsReply(Request.toRequestBody(paramsMap)).getData()
    }

    suspend fun updateFollowState(
        userId: String,
        interactedPersonId: String,
        purpose: String,
    ) {
        // The body holds only the target and purpose; userId travels as a separate service
        // argument.
        val paramsMap = mutableMapOf<String, Any?>()
        paramsMap["interactedPersonId"] = interactedPersonId
        paramsMap["purpose"] = purpose

        // The reply is checked with getData(), like updateLike below.
        discoverService()
            .updateFollowState(userId, Request.toRequestBody(paramsMap)).getData()
    }

    /**
     * Returns Unit; the reply is unwrapped only through getData() and its value is dropped.
     */
    suspend fun updateLike(
        userId: String?,
        purpose: String?,
        type: String?,
        dynamicType: String?,
        dynamicId: String?,
        commentId: String? = "",
        replyId: String? = "",
    ) {
        val paramsMap = mutableMapOf<String, Any?>()
        paramsMap["userId"] = userId
        paramsMap["purpose"] = purpose
        paramsMap["type"] = type
        paramsMap["dynamicType"] = dynamicType
        paramsMap["dynamicId"] = dynamicId
        // The ?.let checks only for null, not emptiness, so the default "" is still put in the
        // map. A plain like on a moment therefore sends commentId and replyId as empty strings,
        // unlike commentsReply, which omits them.
        commentId?.let {
            paramsMap["commentId"] = commentId
        }
        replyId?.let {
            paramsMap["replyId"] = replyId
        }

        discoverService()
            .updateLike(Request.toRequestBody(paramsMap)).getData()
    }

    suspend fun getInfoTypes(
        isPage: Boolean,
        currentPage: Int,
        pageSize: Int,
    ): ApiResult<MutableList<DiscoverInfoType>> {
        // Paging arguments are passed straight through, and the whole ApiResult comes back.
        return discoverService()
            .getInfoTypes(isPage, currentPage, pageSize)
    }

    suspend fun getInfosByType(
        typeId: String?,
        userId: String?,
        isPage: Boolean,
        currentPage: Int,
        pageSize: Int,
    ): ApiResult<MutableList<Articles>> {
        return discoverService()
            .getInfosByType(typeId, userId, isPage, currentPage, pageSize)
    }

    suspend fun getInfosByTypes(
        typeIds: String?,
        userId: String?,
        isPage: Boolean,
        currentPage: Int,
        pageSize: Int,
    ): ApiResult<MutableList<DiscoverInfoListByType>> {
        // typeIds is a single string sent as one body value. userId is omitted when null, while
        // the paging values always go in the body.
        val paramsMap = mutableMapOf<String, Any?>()
        paramsMap["typeIds"] = typeIds
        userId?.let {
            paramsMap["userId"] = it
        }
        paramsMap["isPage"] = isPage
        paramsMap["currentPage"] = currentPage
        paramsMap["pageSize"] = pageSize

        return discoverService()
            .getInfosByTypes(Request.toRequestBody(paramsMap))
    }

    suspend fun getCommentReplyList(
        userId: String?,
        dynamicType: String?,
        dynamicId: String?,
        commentId: String?,
        isPage: Boolean,
        currentPage: Int,
        pageSize: Int,
    ): ApiResult<MutableList<ReplyEntity>> {
        // Returns the full ApiResult of replies for one comment on one dynamic.
        return discoverService()
            .getCommentReplyList(userId,
                dynamicType,
                dynamicId,
                commentId,
                isPage,
                currentPage,
                pageSize)
    }

    suspend fun forwardDynamic(
        userId: String?,
        id: String?,
        type: String?,
        dynamicId: String? = null,
        beSharedId: String? = null,
        dynamicCreatePerson: String? = null,
    ): Any? {
        // The type parameter is sent under the key dynamicType. The optional ids default to null
        // and are still put in the map as null entries.
        val paramsMap = mutableMapOf<String, Any?>()
        paramsMap["userId"] = userId
        paramsMap["id"] = id
        paramsMap["dynamicId"] = dynamicId
        paramsMap["dynamicType"] = type
        paramsMap["dynamicCreatePerson"] = dynamicCreatePerson
        paramsMap["beSharedId"] = beSharedId

        return discoverService()
            .forwardDynamic(Request.toRequestBody(paramsMap)).getData()
    }

    /**
     * The whole entity is serialized with no keys stripped, and the reply is discarded without
     * getData().
     */
    suspend fun answerQuestion(answerQuestionEntity: AnswerQuestionEntity) {
        val service = discoverService()
        val json = JsonUtil.moshi.adapter(AnswerQuestionEntity::class.java)
            .toJson(answerQuestionEntity)

        service
            .answerQuestion(json.toRequestBody())
    }

    /**
     * replyId is added only when non-null; the reply is discarded without getData().
     */
    suspend fun deleteCommentReply(
        userId: String?,
        type: String?,
        dynamicType: String?,
        dynamicId: String?,
        commentId: String?,
        replyId: String?,
    ) {
        val paramsMap = mutableMapOf<String, Any?>()
        paramsMap["userId"] = userId
        paramsMap["type"] = type
        paramsMap["dynamicType"] = dynamicType
        paramsMap["dynamicId"] = dynamicId
        paramsMap["commentId"] = commentId
        replyId?.let {
            paramsMap["replyId"] = replyId
        }
        discoverService()
            .deleteCommentReply(Request.toRequestBody(paramsMap))
    }

    suspend fun getQuestionType(): MutableList<QuestionTypeEntity> {
        // Only the first page of up to 10 types is requested, and no further pages are fetched. A
        // null data part gives an empty list.
        return discoverService()
            .getQuestionType(isPage = true, currentPage = 1, pageSize = 10).getData() ?: mutableListOf()
    }

    suspend fun wantToActivities(
        userId: String?,
        activityId: String?,
        wantToState: String?,
    ) {
        // The three values always go into the body; the reply is discarded.
        val paramsMap = mutableMapOf<String, Any?>()
        paramsMap["userId"] = userId
        paramsMap["activityId"] = activityId
        paramsMap["wantToState"] = wantToState
        discoverService()
            .wantToActivities(Request.toRequestBody(paramsMap))
    }

    suspend fun getActivityDetail(
        activityId: String?,
        userId: String?,
    ): ApiResult<ActivityItem> {
        val paramsMap = mutableMapOf<String, Any?>()
        // userId is omitted when null, so the request can be made without a user.
        userId?.let {
            paramsMap["userId"] = it
        }
        paramsMap["activityId"] = activityId
        return discoverService()
            .getActivityDetail(Request.toRequestBody(paramsMap))
    }

    suspend fun joinActivity(
        activityId: String?,
        userId: String?,
        joinState: String?,
        name: String? = "",
        mobilePhone: String? = "",
    ): ApiResult<Any?> {
        // name and mobilePhone default to "" and, being non-null, are still sent as empty strings;
        // only an explicit null leaves them out.
        val paramsMap = mutableMapOf<String, Any?>()
        paramsMap["userId"] = userId
        paramsMap["activityId"] = activityId
        paramsMap["joinState"] = joinState
        name?.let {
            paramsMap["name"] = it
        }
        mobilePhone?.let {
            paramsMap["mobilePhone"] = it
        }
        return discoverService()
            .joinActivity(Request.toRequestBody(paramsMap))
    }

    suspend fun getFollowList(
        userId: String?,
        isPage: Boolean,
        currentPage: Int?,
        pageSize: Int?,
    ): MutableList<ContactsEntity> {
        // currentPage and pageSize may be null and are passed through by name as given.
        return discoverService()
            .getFollowList(userId = userId,
                isPage = isPage,
                currentPage = currentPage,
                pageSize = pageSize).getData() ?: mutableListOf()
    }

    suspend fun getRecentContacts(
        userId: String?,
    ): MutableList<ContactsEntity> {
        // A null data part yields an empty list.
        return discoverService()
            .getRecentContacts(userId).getData() ?: mutableListOf()
    }

    suspend fun getInfoDetail(
        userId: String?,
        informationId: String?,
    ): InfoDetailEntity? {
        // Returns the article detail, or null when the reply carries no data.
        return discoverService()
            .getInfoDetail(userId, informationId).getData()
    }

    suspend fun toReport(
        reportEntity: ReportEntity,
    ): Any? {
        val service = discoverService()
        // The report entity is serialized whole and sent as raw JSON with no media type, as in
        // answerQuestion.
        val json = JsonUtil.moshi.adapter(ReportEntity::class.java)
            .toJson(reportEntity)
        val body = json.toRequestBody()
        return service
            .toReport(body).getData()
    }

    suspend fun getReportType(): MutableList<ReportTypeEntity> {
        // Fixed positional arguments false, 1 and 10 are passed; a null data part yields an empty
        // list.
        return discoverService()
            .getReportType(false, 1, 10).getData() ?: mutableListOf()
    }
}
