/*
 * Wraps the watch-related HTTP endpoints in suspend functions that each build a fresh client from
 * defaultConfig, create a service proxy, make one call and unwrap its response. Most methods use
 * WatchService; exitWatchLogin uses CustomServices. Request bodies are put together as maps and
 * turned into bodies by Request.toRequestBody. The class holds no state, so calls may be made in
 * any order.
 */
package cn.com.jallatec.module_info.model

import android.util.Log
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.module_base.entity.MyWatchVehicleInfo
import cn.com.jallatec.module_base.entity.WatchInfo
import cn.com.jallatec.module_base.entity.WatchPushState
import cn.com.jallatec.module_base.http.CustomServices
import cn.com.jallatec.module_base.util.Request
import cn.com.jallatec.module_info.http.WatchService

/**
 *
@ClassName: WatchModel
@Description： 手表后台检限请求类
 */
class WatchModel {

    /**
     *
     * 功能描述：车辆列表
     *
     */
    suspend fun getVehicleInfoList(userId:String): List<MyWatchVehicleInfo>? {
        // The three log lines around client and service construction print the service's class
        // name, so the last one logged shows which setup step was reached.
        Log.i("混淆", "构造clazz之前" + WatchService::class.java.name)
        // A new client is built on every call, and nothing is cached between methods.
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆", "构造Client" + WatchService::class.java.name)
        val service = client.buildServices(WatchService::class.java)
        Log.i("混淆", "构造完毕" + WatchService::class.java.name)
        val result =  service.vehicles(userId)
        // Returns whatever getData() yields; the nullable type lets callers receive null.
        return result.getData()
    }

    /**
     * 功能描述：所有手表信息
     */
    suspend fun getWatchList(): List<WatchInfo>? {
        Log.i("混淆", "构造clazz之前" + WatchService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆", "构造Client" + WatchService::class.java.name)
        val service = client.buildServices(WatchService::class.java)
        Log.i("混淆", "构造完毕" + WatchService::class.java.name)
        val result =  service.watchList()
        return result.getData()
    }

    /**
     * 功能描述：更新手表绑定状态
     */
    suspend fun updateWatchState(
        vin: String,
        eid: String,
        bindingState: String,
        activatedState: String,
        watchName: String,
    ): Boolean{
         // All five fields are always included, even when a value is an empty string.
         val  requestBody = mapOf(
             Pair<String, Any>("vin", vin),
             Pair<String, Any>("eid" , eid),
             Pair<String, Any>("bindingState", bindingState),
             Pair<String, Any>("activatedState", activatedState),
             Pair<String, Any>("watchName", watchName),

         )
        Log.i("混淆", "构造clazz之前" + WatchService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆", "构造Client" + WatchService::class.java.name)
        val service = client.buildServices(WatchService::class.java)
        Log.i("混淆", "构造完毕" + WatchService::class.java.name)
        val result = service.bindingWatch(Request.toRequestBody(requestBody))
        // Success means only that the raw HTTP status is exactly 200, and the body is ignored, so
        // a 201 or 204 gives false.
        return result.getRaw().code == 200

    }


    /**
     * 功能描述：检测表的状态是否可用
     */
    suspend fun checkWatchState( vin: String?, eid:String?):List<WatchInfo>?{
        // Null arguments are left out of the map rather than sent as null. For example, vin=null
        // and eid="E1" gives {eid=E1}, and both null gives an empty map.
        val  requestBody:MutableMap<String,String> = mutableMapOf()
        vin?.let { requestBody.put("vin", it) }
        eid?.let { requestBody.put("eid",it) }
        Log.i("混淆", "构造clazz之前" + WatchService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆", "构造Client" + WatchService::class.java.name)
        val service = client.buildServices(WatchService::class.java)
        Log.i("混淆", "构造完毕" + WatchService::class.java.name)
        // The cast widens the String-valued map to the Map<String, Any> that toRequestBody takes.
        val result = service.checkWatchState(Request.toRequestBody(requestBody as Map<String, Any>))
        return result.getData()
    }

    /**
     * 功能描述:查询手表的通知设置
     */
    suspend fun getWatchSettings(eid: String): List<WatchPushState>? {
        Log.i("混淆", "构造clazz之前" + WatchService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆", "构造Client" + WatchService::class.java.name)
        val service = client.buildServices(WatchService::class.java)
        Log.i("混淆", "构造完毕" + WatchService::class.java.name)
        val result = service.watchSettings(eid)
        return result.getData()
    }

    /**
     * 功能描述:修改手表的通知设置
     */
    suspend fun setWatch(eid: String, vin: String,type:Int,state: Int){
        val  requestBody:MutableMap<String,Any> = mutableMapOf()
        requestBody.put("eid",eid)
        // An empty vin is left out. For example, eid="E1", vin="", type=1, state=0 sends only eid,
        // type and state.
        if(vin.isNotEmpty()) {
            requestBody.put("vin",vin)
        }
        requestBody.put("type",type)
        requestBody.put("state",state)
        Log.i("混淆", "构造clazz之前" + WatchService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆", "构造Client" + WatchService::class.java.name)
        val service = client.buildServices(WatchService::class.java)
        Log.i("混淆", "构造完毕" + WatchService::class.java.name)
        val result = service.setWatch(Request.toRequestBody(requestBody))
        // The data is read but not returned, so callers get no result from this method.
        result.getData()
    }


    /**
     * 功能描述: 退出手表登录
     */

    suspend fun  exitWatchLogin( id:String):Any?{
        val  requestBody:MutableMap<String,Any> = mutableMapOf()
        requestBody.put("id",id)
        // Logout goes through CustomServices rather than WatchService, with the same build-and-log
        // steps.
        Log.i("混淆", "构造clazz之前" + CustomServices::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆", "构造Client" + CustomServices::class.java.name)
        val service = client.buildServices(CustomServices::class.java)
        Log.i("混淆", "构造完毕" + CustomServices::class.java.name)
        val result =  service.exitWatchLogin(Request.toRequestBody(requestBody))
        // The payload is returned as Any? without being read further.
        return result.getData()
    }

}
