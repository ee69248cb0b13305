/*
 * Builds request parameters for map favourites, vehicle geofences, send-to-car and invitation
 * codes, sends them through HTTP service interfaces and unwraps the response with getData().
 * Favourites, send-to-car and invitation calls go through Http.buildClient(defaultConfig) with
 * HttpService, while fence calls go through AcoApi.buildClient(AcoApi.defaultConfig) with
 * VehicleService. Every method builds a fresh client and service, so no state is shared between
 * calls and they can be made in any order. Parameter maps become bodies via Request.toRequestBody,
 * except sendToCar, which serializes its entity with Moshi. Where a method uses !!, a null
 * response payload throws a NullPointerException; the list calls fall back to an empty list
 * instead.
 */
package cn.com.jallatec.module_car.model

import android.util.Log
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.api.Client
import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.lib_util.ext.JsonUtil
import cn.com.jallatec.lib_util.ext.toTspLocation
import cn.com.jallatec.module_base.api.AcoApi
import cn.com.jallatec.module_base.entity.CollectedState
import cn.com.jallatec.module_base.entity.CollectionItem
import cn.com.jallatec.module_base.entity.FenceInfo
import cn.com.jallatec.module_base.entity.InvitationCode
import cn.com.jallatec.module_base.entity.SendToCarEntity
import cn.com.jallatec.module_base.util.Request
import cn.com.jallatec.module_car.http.HttpService
import cn.com.jallatec.module_car.http.VehicleService
import okhttp3.RequestBody.Companion.toRequestBody

class MapModel {


    companion object {

    }


    /**
     * Adds a POI to favourites. The uid is normalised by convertCollectionId before sending, so
     * "a1:b2-c3.d4" goes out as "a1b2c3d4". Coordinates are passed through as strings unchanged,
     * and the returned CollectedState comes from the response payload.
     */
    suspend fun createCollect(
        userId: String,
        vin: String,
        name: String,
        uid: String,
        latitude: String,
        longitude: String,
        address: String,
        poiType: String,
        mapType: String,
        coordinateSystem: String,
        poiPhoneNumbers: MutableList<String>?,

        ): CollectedState {
        return mutableMapOf<String, Any>(
            "userId" to userId,
            "vin" to vin,
            "name" to name,
            "uid" to uid.convertCollectionId(),
            "latitude" to latitude,
            "longitude" to longitude,
            "address" to address,
            "poiType" to poiType,
            "mapType" to mapType,
            "coordinateSystem" to coordinateSystem
        ).apply {
            //为空时，不传手机号
            if (!poiPhoneNumbers.isNullOrEmpty()) {

                // The key is left out of the map entirely rather than sent empty, so the server
                // sees no poiPhoneNumbers field for null or empty input.
                put("poiPhoneNumbers", poiPhoneNumbers)
            }
        }.let {
            // Builds a new client and service on each call and logs the HttpService class name
            // under the same tag before and after each construction step; the same block repeats
            // in the other HttpService-based methods.
            val config = defaultConfig
            Log.i("混淆", "构造clazz之前" + HttpService::class.java.name)
            val client: Client = Http.buildClient(config)
            Log.i("混淆", "构造Client" + HttpService::class.java.name)
            val service = client.buildServices(HttpService::class.java)
            Log.i("混淆", "构造完毕" + HttpService::class.java.name)
            // !! makes a missing payload surface as a NullPointerException to the coroutine caller
            // instead of returning null.
            service.createCollect(Request.toRequestBody(it)).getData()!!
        }

    }

    /**
     * 获取收藏地点列表
     * @param userId : 用户ID
     * @param vin : vin码
     * @return 收藏地点列表
     */
    suspend fun collectList(userId: String, vin: String): List<CollectionItem> {

        val config = defaultConfig
        Log.i("混淆", "构造clazz之前" + HttpService::class.java.name)
        val client: Client = Http.buildClient(config)
        Log.i("混淆", "构造Client" + HttpService::class.java.name)
        val service = client.buildServices(HttpService::class.java)
        Log.i("混淆", "构造完毕" + HttpService::class.java.name)
        // The third argument is always false here; a null payload yields an empty list, so callers
        // never receive null.
        return service.collectList(userId, vin, false).getData() ?: emptyList()

    }

    /**
     * 删除收藏地点
     * @param userId :用户id
     * @param ids :收藏地点id列表，逗号分隔
     */
    suspend fun deleteCollect(userId: String, ids: String) {
        // ids is one comma-separated string, for example "12,15". The getData() result is
        // discarded, so this function returns Unit whatever the server sends back.
        mapOf(
            "userId" to userId,
            "ids" to ids
        ).let {
            val config = defaultConfig
            Log.i("混淆", "构造clazz之前" + HttpService::class.java.name)
            val client: Client = Http.buildClient(config)
            Log.i("混淆", "构造Client" + HttpService::class.java.name)
            val service = client.buildServices(HttpService::class.java)
            Log.i("混淆", "构造完毕" + HttpService::class.java.name)
            service.deleteCollect(Request.toRequestBody(it)).getData()
        }


    }

    /**
     * 获取电子围栏列表数据
     */
    suspend fun fenceList(vin: String): List<FenceInfo> {
        // Requests the whole fence list with isPage set to false, through the AcoApi client rather
        // than the HttpService one; a null payload becomes an empty list.
        return mapOf(
            "vin" to vin,
            "isPage" to false
        ).let {
            AcoApi.buildClient(AcoApi.defaultConfig).buildServices(VehicleService::class.java)
                .fenceList(Request.toRequestBody(it)).getData() ?: emptyList()
        }
    }

    /**
     * 车辆围栏 - 添加围栏
     */
    suspend fun createFence(
        userId: String,
        vin: String,
        coordinateSystem: String,
        fenceInfo: FenceInfo
    ): Any? {
        // Only non-null FenceInfo fields are copied, so unset fields are absent from the body
        // rather than sent as null. Latitude and longitude go through toTspLocation before being
        // stored.
        val params = mutableMapOf<String, Any>(
            "userId" to userId,
            "vin" to vin,
            "coordinateSystem" to coordinateSystem
        ).apply {
            fenceInfo.name?.let { put("name", it) }
            fenceInfo.centerName?.let { put("centerName", it) }
            fenceInfo.latitude?.let { put("latitude", it.toTspLocation()) }
            fenceInfo.longitude?.let { put("longitude", it.toTspLocation()) }
            fenceInfo.radius?.let { put("radius", it) }
            fenceInfo.status?.let { put("status", it) }
            fenceInfo.startTime?.let { put("startTime", it) }
            fenceInfo.endTime?.let { put("endTime", it) }
            // Put last, so type is always "Both" for any FenceInfo passed in.
            put("type", "Both")
        }
        return AcoApi.buildClient(AcoApi.defaultConfig).buildServices(VehicleService::class.java)
            .createFence(Request.toRequestBody(params)).getData()
    }

    /**
     * 车辆围栏 - 修改围栏
     */
    suspend fun updateFence(
        userId: String,
        vin: String,
        coordinateSystem: String,
        fenceInfo: FenceInfo
    ): Any? {
        // Builds the same body as createFence, so a change to the fence fields must be made in
        // both methods.
        val params = mutableMapOf<String, Any>(
            "userId" to userId,
            "vin" to vin,
            "coordinateSystem" to coordinateSystem
        ).apply {
            fenceInfo.name?.let { put("name", it) }
            fenceInfo.centerName?.let { put("centerName", it) }
            fenceInfo.latitude?.let { put("latitude", it.toTspLocation()) }
            fenceInfo.longitude?.let { put("longitude", it.toTspLocation()) }
            fenceInfo.radius?.let { put("radius", it) }
            fenceInfo.status?.let { put("status", it) }
            fenceInfo.startTime?.let { put("startTime", it) }
            fenceInfo.endTime?.let { put("endTime", it) }
            put("type", "Both")
        }
        // The id check comes after the map is built, but a null id returns null before any client
        // is created or request is sent.
        val fenceId = fenceInfo.id ?: return null
        return AcoApi.buildClient(AcoApi.defaultConfig).buildServices(VehicleService::class.java)
            .updateFence(fenceId, Request.toRequestBody(params)).getData()
    }

    /**
     * 车辆围栏 - 修改围栏状态
     */
    suspend fun updateStatus(id: String, vin: String, status: Boolean): Any? {
        // The fence id travels as a separate argument to updateFenceStatus, while the body carries
        // only vin and the new boolean status.
        val params = mapOf(
            "vin" to vin,
            "status" to status
        )
        return AcoApi.buildClient(AcoApi.defaultConfig).buildServices(VehicleService::class.java)
            .updateFenceStatus(id, Request.toRequestBody(params)).getData()
    }

    /**
     * 车辆围栏 - 删除围栏
     */
    suspend fun deleteFence(userId: String, vin: String, fenceInfo: FenceInfo): Any? {
        // fenceInfo.id!! throws before any request when the fence has no id. The id is sent as a
        // one-element list, unlike deleteCollect, which sends a comma-separated string.
        val params = mutableMapOf<String, Any>(
            "userId" to userId,
            "vin" to vin,
            "ids" to listOf(fenceInfo.id!!)
        )
        return AcoApi.buildClient(AcoApi.defaultConfig).buildServices(VehicleService::class.java)
            .deleteFence(Request.toRequestBody(params)).getData()
    }

    /**
     * 地图收藏 - 查看poi收藏状态
     */
    suspend fun isCollected(
        userId: String,
        uid: String,
        coordinateSystem: String,
        latitude: String,
        longitude: String
    ): CollectedState {
        // Normalises uid with the same convertCollectionId as createCollect, so a POI saved there
        // is looked up under the same identifier.
        return mapOf(
            "userId" to userId,
            "uid" to uid.convertCollectionId(),
            "coordinateSystem" to coordinateSystem,
            "latitude" to latitude,
            "longitude" to longitude
        ).let {
            val config = defaultConfig
            Log.i("混淆", "构造clazz之前" + HttpService::class.java.name)
            val client: Client = Http.buildClient(config)
            Log.i("混淆", "构造Client" + HttpService::class.java.name)
            val service = client.buildServices(HttpService::class.java)
            Log.i("混淆", "构造完毕" + HttpService::class.java.name)
            service.isCollect(Request.toRequestBody(it)).getData()!!
        }

    }

    /**
     * 发送至车端
     * @param sendToCarEntity :发送至车端实体
     */
    suspend fun sendToCar(sendToCarEntity: SendToCarEntity): Any? {
        val config = defaultConfig
        Log.i("混淆", "构造clazz之前" + HttpService::class.java.name)
        val client: Client = Http.buildClient(config)
        Log.i("混淆", "构造Client" + HttpService::class.java.name)
        val service = client.buildServices(HttpService::class.java)
        Log.i("混淆", "构造完毕" + HttpService::class.java.name)
        // The body is the Moshi JSON of the whole SendToCarEntity rather than a map passed to
        // Request.toRequestBody, so the entity's field names decide the JSON keys.
        return service
            .sendToCar(
                JsonUtil.moshi.adapter(SendToCarEntity::class.java).toJson(sendToCarEntity)
                    .toRequestBody()
            ).getData()
    }

    /**
     * 获取app邀请码
     */
    suspend fun obtainInvitationCode(userId: String): InvitationCode {
        // The current user's id is sent under the key inviterId; a missing payload throws through
        // !!.
        return mapOf("inviterId" to userId)
            .let {
                val config = defaultConfig
                Log.i("混淆", "构造clazz之前" + HttpService::class.java.name)
                val client: Client = Http.buildClient(config)
                Log.i("混淆", "构造Client" + HttpService::class.java.name)
                val service = client.buildServices(HttpService::class.java)
                Log.i("混淆", "构造完毕" + HttpService::class.java.name)
                service.obtainInvitationCode(Request.toRequestBody(it)).getData()!!
            }
    }

    /**
     * 收藏id转换
     * 去除':'、'-'和'.'
     */
    fun String.convertCollectionId(): String {
        // Removes every ':', '-' and '.' in turn; ignoreCase has no effect on these characters.
        // "12:34-56.7" becomes "1234567", and an empty string stays empty.
        return this.replace(":", "", true)
            .replace("-", "", true)
            .replace(".", "", true)
    }

}
