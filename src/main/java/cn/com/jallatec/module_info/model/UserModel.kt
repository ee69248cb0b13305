/*
 * Wraps the user-profile, settings, social and sign-in requests in suspend functions, plus a
 * language preference kept in local key-value storage. Each network method builds its inputs as
 * path arguments, a body made by Request.toRequestBody from a map, or a multipart form. It then
 * gets a client from Http.buildClient(defaultConfig), creates UserService (or CustomServices for
 * uploads) and awaits the call. Most methods return getData() of the response; the update methods
 * call it and discard the value. The class holds no fields, so methods need no set call order, and
 * callers usually reach it through the lazily created shared instance.
 */
package cn.com.jallatec.module_info.model

import android.util.Log

import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.entity.AlbumEntity
import cn.com.jallatec.module_base.entity.DynamicEntity
import cn.com.jallatec.module_base.entity.ImageUrl
import cn.com.jallatec.module_base.entity.InteractiveNum
import cn.com.jallatec.module_base.entity.InvitationEntity
import cn.com.jallatec.module_base.entity.MemberInfo
import cn.com.jallatec.module_base.entity.MomentDetail
import cn.com.jallatec.module_base.entity.PINEntity
import cn.com.jallatec.module_base.entity.ResourceVersion
import cn.com.jallatec.module_base.entity.UploadFile
import cn.com.jallatec.module_base.entity.UserItem
import cn.com.jallatec.module_base.http.CustomServices
import cn.com.jallatec.module_base.util.Request
import cn.com.jallatec.module_info.entiy.LinkEntity
import cn.com.jallatec.module_info.entiy.SignDaysEntity
import cn.com.jallatec.module_info.entiy.TripLogStatus
import cn.com.jallatec.module_info.http.UserService

import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Stateless: every method builds its own client and service proxy inside its own body, so calls
 * from different coroutines share nothing held by this object.
 */
class UserModel {

    /**
     * Sends the file as a multipart form and returns the server's description of the stored
     * upload.
     */
    suspend fun uploadFile(file:File): UploadFile? {
        // The "file" part takes its filename from file.name and has the generic octet-stream type,
        // so no content sniffing is done here; OkHttp reads the file contents only when the body
        // is written during the request.
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
        // The same name is also sent as a separate plain "fileName" form field, so the form has
        // two parts: "file" and "fileName".
        val fileName = file.name
        val multipartBody = builder.addFormDataPart("fileName", fileName)
            .build()
        // These info logs print the fully qualified class name of the service interface before and
        // after the client and proxy are built; they have no effect on the request.
        Log.i("混淆","构造clazz之前"+CustomServices::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+CustomServices::class.java.name)
        // Uploads go through CustomServices, while every other request in this class goes through
        // UserService.
        val customServices = client.buildServices(CustomServices::class.java)
        Log.i("混淆","构造完毕"+CustomServices::class.java.name)
        val requestUploadFile = customServices.uploadFile(multipartBody)
        return requestUploadFile.getData()
    }

    /**
     * Fetches the member record for userId and returns the payload, or null when getData() yields
     * none.
     */
    suspend fun memberInfo(userId: String): MemberInfo? {
        Log.i("混淆","构造clazz之前"+UserService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+UserService::class.java.name)
        val interactiveNumService = client.buildServices(UserService::class.java)
        Log.i("混淆","构造完毕"+UserService::class.java.name)
        val interactiveNum = interactiveNumService.memberInfo(userId)
        return interactiveNum.getData()
    }

    /**
     * Submits feedback text with optional image references; both branches send the same userId and
     * content keys.
     */
    suspend fun feedbackSubmit(userId: String, content: String, fileList: List<ImageUrl>?) {
        // A null list and an empty list are treated the same: the body has no "imageUrlList" key
        // at all, rather than an empty array.
        if (fileList == null || fileList.isEmpty()) {
            Log.i("混淆","构造clazz之前"+UserService::class.java.name)
            val client = Http.buildClient(defaultConfig)
            Log.i("混淆","构造Client"+UserService::class.java.name)
            val interactiveNumService = client.buildServices(UserService::class.java)
            Log.i("混淆","构造完毕"+UserService::class.java.name)
            val requestBody = Request.toRequestBody(
                mapOf(
                    Pair("userId", userId),
                    Pair("content", content)
                )
            )
            interactiveNumService.feedbackSubmit(requestBody).getData()

        } else {
            Log.i("混淆","构造clazz之前"+UserService::class.java.name)
            val client = Http.buildClient(defaultConfig)
            Log.i("混淆","构造Client"+UserService::class.java.name)
            val interactiveNumService = client.buildServices(UserService::class.java)
            Log.i("混淆","构造完毕"+UserService::class.java.name)
            // Only this branch adds "imageUrlList", holding the ImageUrl objects as given, so the
            // map mixes String and list values.
            val requestBody = Request.toRequestBody(
                mapOf(
                    Pair("userId", userId),
                    Pair("content", content),
                    Pair("imageUrlList", fileList)
                )
            )
            interactiveNumService.feedbackSubmit(requestBody).getData()
        }
    }

    /**
     * Sets the cover image: userId goes to the service as its own argument, and the body carries
     * only the URL and its MD5 string.
     */
    suspend fun updateBg(userId: String, coverImageUrl: String, coverImageUrlMd5: String) {
        Log.i("混淆","构造clazz之前"+UserService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+UserService::class.java.name)
        val interactiveNumService = client.buildServices(UserService::class.java)
        Log.i("混淆","构造完毕"+UserService::class.java.name)
        val requestBody = Request.toRequestBody(
            mapOf(
                Pair("coverImageUrl", coverImageUrl),
                Pair("coverImageUrlMd5", coverImageUrlMd5)
            )
        )
        interactiveNumService.updateBg(userId, requestBody).getData()

    }

    /**
     * Returns the interaction counters for a user.
     */
    suspend fun interactiveNum(userId: String): InteractiveNum? {
        Log.i("混淆","构造clazz之前"+UserService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+UserService::class.java.name)
        val interactiveNumService = client.buildServices(UserService::class.java)
        Log.i("混淆","构造完毕"+UserService::class.java.name)
        // The second argument is a fixed comma-separated list of four codes; any change must stay
        // in the format the server expects, since nothing here builds it from parameters.
        val interactiveNum = interactiveNumService.queryInteractiveNum(
            userId,
            "0,1,2,3"
        )
        return interactiveNum.getData()
    }

    suspend fun invitationInfo(userId: String): InvitationEntity? {
        Log.i("混淆","构造clazz之前"+UserService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+UserService::class.java.name)
        val interactiveNumService = client.buildServices(UserService::class.java)
        Log.i("混淆","构造完毕"+UserService::class.java.name)
        val interactiveNum = interactiveNumService.invitationInfo(userId)
        return interactiveNum.getData()
    }

    /**
     * Stores the language string under the "language" key in the "USER_CONFIG" preference file; no
     * request is sent.
     */
    suspend fun setLanguage(language: String) {
        val spUtils = SPUtils.getInstance("USER_CONFIG")
        spUtils.put("language", language)
    }

    /**
     * Reads the "language" key from the same "USER_CONFIG" store; the parameter only serves as the
     * fallback. For example, if nothing was stored, getLanguage("en") returns "en"; after
     * setLanguage("fr") it returns "fr" whatever is passed.
     */
    suspend fun getLanguage(language: String): String {
        val spUtils = SPUtils.getInstance("USER_CONFIG")
        val language = spUtils.getString("language", language)
        return language
    }

    /**
     * Turns one message-push category on or off; the type argument is sent under the body key
     * "purpose", and userId goes as a separate service argument.
     */
    suspend fun setMassage(userId: String,type:String,isEnable:String) {
        Log.i("混淆","构造clazz之前"+UserService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+UserService::class.java.name)
        val interactiveNumService = client.buildServices(UserService::class.java)
        Log.i("混淆","构造完毕"+UserService::class.java.name)
        val requestBody = Request.toRequestBody(
            mapOf(
                Pair("purpose", type),
                Pair("isEnable", isEnable)
            )
        )
        val massage = interactiveNumService.messagePushEnable(userId,requestBody)
        massage.getData()
    }

    /**
     * Sends only "pinEnable" and "pin" to updatePin; setPinCode uses the same endpoint but adds
     * phone and verification code.
     */
    suspend fun setPinSwitch(userId:String,state: String, pIN: String) {
        Log.i("混淆","构造clazz之前"+UserService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+UserService::class.java.name)
        val interactiveNumService = client.buildServices(UserService::class.java)
        Log.i("混淆","构造完毕"+UserService::class.java.name)
        val requestBody = Request.toRequestBody(
            mapOf(
                Pair("pinEnable", state),
                Pair("pin", pIN)
            )
        )
        interactiveNumService.updatePin(userId,requestBody).getData()
    }

    /**
     * Loads the user's PIN settings through the service method named PIN.
     */
    suspend fun pin(userId: String): PINEntity? {
        Log.i("混淆","构造clazz之前"+UserService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+UserService::class.java.name)
        val interactiveNumService = client.buildServices(UserService::class.java)
        Log.i("混淆","构造完毕"+UserService::class.java.name)
        val pINInfo = interactiveNumService.PIN(userId)
        return pINInfo.getData()
    }

    /**
     * Same updatePin endpoint as setPinSwitch, with a four-key body: pin, pinEnable, mobilePhone
     * and verificationCode.
     */
    suspend fun setPinCode(userId: String, code: String, pinEnable: String, phone: String,verificationCode: String) {
        Log.i("混淆","构造clazz之前"+UserService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+UserService::class.java.name)
        val interactiveNumService = client.buildServices(UserService::class.java)
        Log.i("混淆","构造完毕"+UserService::class.java.name)
        val requestBody = Request.toRequestBody(
            mapOf(
                Pair("pin", code),
                Pair("pinEnable", pinEnable),
                Pair("mobilePhone", phone),
                Pair("verificationCode", verificationCode)
            )
        )
        interactiveNumService.updatePin(userId,requestBody).getData()
    }

    /**
     * Partial profile update: only arguments that are not null reach the body. For example,
     * modifyUserInfo(id, name = "A") sends {"name":"A"}. If every optional argument is null, an
     * empty map is still sent.
     */
    suspend fun modifyUserInfo(
        userId: String,
        avatarUrlMd5: String? = null,
        avatarUrl: String? = null,
        name: String? = null,
        gender: String? = null,
        birth: String? = null,
        countryId: String? = null,
        provinceId: String? = null,
        cityId: String? = null,
        email: String? = null,
        profile: String? = null
    ) {
        // Keys are added in argument order; a tracking event is recorded per field as it is
        // processed, before the request.
        val autoHashMap = mutableMapOf<String, String>()
        // avatarUrlMd5 is sent without a tracking event; the same holds for countryId and cityId
        // further down.
        avatarUrlMd5?.let {
            autoHashMap["avatarUrlMd5"] = it
        }
        avatarUrl?.let {
            // Each tracked field records a "My_Change_Profile" event with a numeric profileType
            // string and the new value: avatar 1, name 2, gender 3, birth 4, province 5, email 6,
            // profile 7.
            insertEvent(buildEvent("My_Change_Profile", mapOf("profileType" to "1", "value" to it)))
            autoHashMap["avatarUrl"] = it
        }
        name?.let {
            insertEvent(buildEvent("My_Change_Profile", mapOf("profileType" to "2", "value" to it)))
            autoHashMap["name"] = it
        }
        gender?.let {
            autoHashMap["gender"] = it
            insertEvent(buildEvent("My_Change_Profile", mapOf("profileType" to "3", "value" to it)))
        }

        birth?.let {
            autoHashMap["birth"] = it
            insertEvent(buildEvent("My_Change_Profile", mapOf("profileType" to "4", "value" to it)))
        }
        countryId?.let {
            autoHashMap["countryId"] = it
        }
        provinceId?.let {
            autoHashMap["provinceId"] = it
            insertEvent(buildEvent("My_Change_Profile", mapOf("profileType" to "5", "value" to it)))
        }
        cityId?.let {
            autoHashMap["cityId"] = it
        }
        email?.let {
            insertEvent(buildEvent("My_Change_Profile", mapOf("profileType" to "6", "value" to it)))
            // isMatch requires the whole value to look like an address before it is stored.
            val matches = RegexUtils.isMatch(
                "[\\w!#\$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#\$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?",
                it
            )
            // A rejected address throws before the client is built, so no request is sent and none
            // of the other collected fields are saved.
            if (matches) {
                autoHashMap["email"] = it
            } else {
                throw Exception("The mailbox format is incorrect")
            }
        }
        profile?.let {
            insertEvent(buildEvent("My_Change_Profile", mapOf("profileType" to "7", "value" to it)))
            autoHashMap["profile"] = it
        }
        Log.i("混淆","构造clazz之前"+UserService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+UserService::class.java.name)
        val interactiveNumService = client.buildServices(UserService::class.java)
        Log.i("混淆","构造完毕"+UserService::class.java.name)
        // All values are strings here, so the body is a flat map of field names to text.
        val requestBody = Request.toRequestBody(autoHashMap)
        interactiveNumService.updateUserInfo(userId, requestBody).getData()
    }

    /**
     * Asks for resource versions of one classify/version pair; the list comes back unchanged from
     * getData().
     */
    suspend fun getResourceVersion(classify: String, version: String): List<ResourceVersion>? {
        Log.i("混淆","构造clazz之前"+UserService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+UserService::class.java.name)
        val interactiveNumService = client.buildServices(UserService::class.java)
        Log.i("混淆","构造完毕"+UserService::class.java.name)
        val resourceVersion = interactiveNumService.getResourceVersion(classify, version)
        return resourceVersion.getData()
    }

    /**
     * Takes no arguments and returns the list from getData() unchanged.
     */
    suspend fun getVersionBlackList(): List<String>? {
        Log.i("混淆","构造clazz之前"+UserService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+UserService::class.java.name)
        val interactiveNumService = client.buildServices(UserService::class.java)
        Log.i("混淆","构造完毕"+UserService::class.java.name)
        val versionBlackList = interactiveNumService.getVersionBlackList()
        return versionBlackList.getData()
    }

    /**
     * Returns the link state of each third-party type requested; the types go to the server as a
     * single comma-joined string.
     */
    suspend fun bindThirdState(userId: String,thirdTypes:Array<String>): List<LinkEntity>? {
        // Appends a comma after every element except the last. For example, ["a","b","c"] becomes
        // "a,b,c", one element gives "a", and an empty array gives "".
        val sb= StringBuilder()
        thirdTypes.forEachIndexed(){index:Int,_:String ->
            if(index==thirdTypes.size-1){
                sb.append(thirdTypes[index])
            }else{
                sb.append(thirdTypes[index]+",")
            }
        }
        Log.i("混淆","构造clazz之前"+UserService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+UserService::class.java.name)
        val interactiveNumService = client.buildServices(UserService::class.java)
        Log.i("混淆","构造完毕"+UserService::class.java.name)
        val bindThirdState= interactiveNumService.bindThirdState(userId,sb.toString())
        return bindThirdState.getData()
    }

    /**
     * Unbind and bind share the bindOrUnbind endpoint; this call sends purpose "1" and no openId.
     */
    suspend fun unbindThird(type: String,mobilePhone:String): Any? {
        // Here "purpose" is the string "1", while bindThird sends the integer 0; the value types
        // differ as written.
        val requestBody = Request.toRequestBody(
            mapOf(
                Pair("mobilePhone", mobilePhone),
                Pair("type", type),
                Pair("purpose", "1")
            )
        )
        Log.i("混淆","构造clazz之前"+UserService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+UserService::class.java.name)
        val interactiveNumService = client.buildServices(UserService::class.java)
        Log.i("混淆","构造完毕"+UserService::class.java.name)
        val bindState = interactiveNumService.bindOrUnbind(requestBody)
        return bindState.getData()
    }

    /**
     * Binding adds the openId to the same key set and sends purpose as the integer 0.
     */
    suspend fun bindThird(type: String,mobilePhone:String,openId:String): Any? {
        val requestBody = Request.toRequestBody(
            mapOf(
                Pair("mobilePhone", mobilePhone),
                Pair("type", type),
                Pair("openId", openId),
                Pair("purpose", 0)
            )
        )
        Log.i("混淆","构造clazz之前"+UserService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+UserService::class.java.name)
        val interactiveNumService = client.buildServices(UserService::class.java)
        Log.i("混淆","构造完毕"+UserService::class.java.name)
        val bindState = interactiveNumService.bindOrUnbind(requestBody)
        return bindState.getData()
    }

    /**
     * Page size is fixed at 10 for the album list; page is passed through as currentPage without
     * any range check.
     */
    suspend fun album(userId: String, page: Int): List<AlbumEntity>? {
        Log.i("混淆","构造clazz之前"+UserService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+UserService::class.java.name)
        val interactiveNumService = client.buildServices(UserService::class.java)
        Log.i("混淆","构造完毕"+UserService::class.java.name)
        val album = interactiveNumService.album(userId, currentPage = page, pageSize = 10)
        return album.getData()
    }

    /**
     * Same paging as album: the page argument becomes currentPage, with 10 items per page.
     */
    suspend fun dynamic(userId: String, page: Int): List<DynamicEntity>? {
        Log.i("混淆","构造clazz之前"+UserService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+UserService::class.java.name)
        val interactiveNumService = client.buildServices(UserService::class.java)
        Log.i("混淆","构造完毕"+UserService::class.java.name)
        val dynamic = interactiveNumService.dynamic(userId, currentPage = page, pageSize = 10)
        return dynamic.getData()
    }

    /**
     * Unlike album and dynamic, the follower list passes only the page number, so page size is
     * left to the service.
     */
    suspend fun fans(userId: String, page: Int): List<UserItem>? {
        Log.i("混淆","构造clazz之前"+UserService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+UserService::class.java.name)
        val interactiveNumService = client.buildServices(UserService::class.java)
        Log.i("混淆","构造完毕"+UserService::class.java.name)
        val dynamic = interactiveNumService.fans(userId, page)
        return dynamic.getData()
    }

    /**
     * Passes only userId and page, like fans, to the service's focusList.
     */
    suspend fun focusList(userId: String, page: Int): List<UserItem>? {
        Log.i("混淆","构造clazz之前"+UserService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+UserService::class.java.name)
        val interactiveNumService = client.buildServices(UserService::class.java)
        Log.i("混淆","构造完毕"+UserService::class.java.name)
        val dynamic = interactiveNumService.focusList(userId, page)
        return dynamic.getData()
    }

    /**
     * Follower list on the service's thirdFans endpoint; paging works like fans.
     */
    suspend fun thirdFans(userId: String, page: Int): List<UserItem>? {
        Log.i("混淆","构造clazz之前"+UserService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+UserService::class.java.name)
        val interactiveNumService = client.buildServices(UserService::class.java)
        Log.i("混淆","构造完毕"+UserService::class.java.name)
        return interactiveNumService.thirdFans(userId, page).getData()
    }

    /**
     * Focus list on the service's thirdFocusList endpoint, paged like focusList.
     */
    suspend fun thirdFocusList(userId: String, page: Int): List<UserItem>? {
        Log.i("混淆","构造clazz之前"+UserService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+UserService::class.java.name)
        val interactiveNumService = client.buildServices(UserService::class.java)
        Log.i("混淆","构造完毕"+UserService::class.java.name)
        return interactiveNumService.thirdFocusList(userId, page).getData()
    }

    /**
     * Follows or unfollows one person; the direction comes only from the purpose string placed in
     * the body next to interactedPersonId.
     */
    suspend fun updateFollowState(userId: String, interactedPersonId: String, purpose: String) {
        val map = mutableMapOf<String, String>()
        map["interactedPersonId"] = interactedPersonId
        map["purpose"] = purpose
        Log.i("混淆","构造clazz之前"+UserService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+UserService::class.java.name)
        val interactiveNumService = client.buildServices(UserService::class.java)
        Log.i("混淆","构造完毕"+UserService::class.java.name)
        // The result is checked with getData(), like the other calls here.
        interactiveNumService.updateFollowState(userId, Request.toRequestBody(map)).getData()
    }

    /**
     * signInLists and signInState both return SignDaysEntity but call different service methods.
     */
    suspend fun signInLists(userId: String): SignDaysEntity? {
        Log.i("混淆","构造clazz之前"+UserService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+UserService::class.java.name)
        val interactiveNumService = client.buildServices(UserService::class.java)
        Log.i("混淆","构造完毕"+UserService::class.java.name)
        val signInLists = interactiveNumService.signInLists(userId)
        return signInLists.getData()
    }



    /**
     * All four arguments go to getMomentDetails in the order userId, dynamicId, purpose, type;
     * none are checked here.
     */
    suspend fun getMomentDetail(
        userId: String,
        dynamicId: String,
        purpose:String,
        type: String
    ): MomentDetail? {
        Log.i("混淆","构造clazz之前"+UserService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+UserService::class.java.name)
        val interactiveNumService = client.buildServices(UserService::class.java)
        Log.i("混淆","构造完毕"+UserService::class.java.name)
        val momentDetails =
            interactiveNumService.getMomentDetails(userId, dynamicId,purpose, type)
        return momentDetails.getData()
    }

    /**
     * Returns the sign-in state payload for the user.
     */
    suspend fun signInState(userId: String): SignDaysEntity? {
        Log.i("混淆","构造clazz之前"+UserService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+UserService::class.java.name)
        val interactiveNumService = client.buildServices(UserService::class.java)
        Log.i("混淆","构造完毕"+UserService::class.java.name)
        val signInState = interactiveNumService.signInState(userId)
        return signInState.getData()
    }

    /**
     * Looks up by vin rather than userId; the answer is wrapped in TripLogStatus.
     */
    suspend fun searchTripLogEnable(vin:String): TripLogStatus? {
        Log.i("混淆","构造clazz之前"+UserService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+UserService::class.java.name)
        val interactiveNumService = client.buildServices(UserService::class.java)
        Log.i("混淆","构造完毕"+UserService::class.java.name)
        val searchTripLogEnable = interactiveNumService.searchTripLogEnable(vin)
        return searchTripLogEnable.getData()
    }

    /**
     * The shared instance is created on first access; Kotlin's default lazy mode synchronizes
     * creation, so concurrent first calls get the same object. The constructor stays public, so
     * other code can still create separate instances.
     */
    companion object{
        val instance by lazy {
            UserModel()
        }
    }
}
