/*
 * Wraps the car module's remote-control HTTP calls as suspend functions behind one lazily created
 * ControlModel. Callers get the object through instance or getInstance, then call init, pin or
 * sendRemoteCommand. Each of these builds request parameters, creates an Http client from
 * defaultConfig, gets an HttpService proxy and returns the unwrapped getData() result. A new
 * client and proxy are built on every call, so no connection state is shared between calls.
 * enableTripLog instead forwards to AtlasCore.remoteVehicleController.
 */
package cn.com.jallatec.module_car.model

import android.util.Log
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.core.entity.OperationScheduling
import cn.com.jallatec.core.entity.ServiceParameter
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.lib_util.ext.JsonUtil
import cn.com.jallatec.module_base.util.Request
import cn.com.jallatec.module_car.entity.PushInitEntity
import cn.com.jallatec.module_car.http.HttpService

/**
 * With the constructor private, the companion's lazy property is the only way to create an
 * instance.
 */
class ControlModel private constructor() : BaseModel() {
    companion object {
        /**
         * Renaming the property getter to instance keeps it from clashing on the JVM with the
         * explicit getInstance() below, which would otherwise share that name.
         */
        @get:JvmName("instance")
        val instance: ControlModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ControlModel()
        }

        /**
         * Static accessor for Java callers, returning the same lazy object as instance.
         */
        @JvmStatic
        fun getInstance(): ControlModel = instance
    }

    suspend fun init(
        eny: String,
        deviceId: String,
        type: String,
        capabilitySet: String,
        appId: String,
        alipushId: String,
        deviceClass: String,
        modelCode: String,
        pushType: String,
        clientId: String
    ): PushInitEntity? {

        // envType is always sent as "production", independent of the given eny
        val params = Request.toRequestBody(
            mapOf(
                "envType" to "production",
                "deviceId" to deviceId,
                "capabilitySet" to capabilitySet,
                "appId" to appId,
                "alipushId" to alipushId,
                "deviceClass" to deviceClass,
                "modelCode" to modelCode,
                "pushType" to pushType,
                "clientId" to clientId
            )
        )
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HttpService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HttpService::class.java.name)
        val httpService: HttpService = client.buildServices(HttpService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HttpService::class.java.name)
        // The unwrapped data is returned as is and may be null.
        val data = httpService.init(params).getData()

        return data
    }

    suspend fun pin(
        userId: String,
    ): String? {

        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HttpService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HttpService::class.java.name)
        val httpService: HttpService = client.buildServices(HttpService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HttpService::class.java.name)
        val data = httpService.PIN(userId).getData()
        var pin: String? = null
        // Only a pinEnable of exactly "1" releases the pin. A response with pinEnable "0", or no
        // data at all, yields null, so callers see the same null whether pins are off or the
        // server sent nothing.
        if (data != null && data.pinEnable == "1") {
            pin = data.pin
        }
        return pin
    }

    suspend fun enableTripLog(
        vin: String,
        state: Boolean
    ): Any? {

        // Returns whatever the core controller returns; no HTTP client is built on this path.
        return AtlasCore.remoteVehicleController.enableTripLog(vin, state)
    }


    suspend fun sendRemoteCommand(
        vin: String,
        envType: String,
        appId: String,
        userId: String,
        pin: String? = null,
        service: String,
        time: String,
        creator: String? = "tc",
        parameter: Array<ServiceParameter>? = null,
        operaScheduling: OperationScheduling,
        command: String? = null,
        sessionId: String? = null,
        latest: String? = null
    ): Any? {

        // These keys are always present, and creator keeps its key even when passed as null, since
        // the map accepts null values.
        var params = mutableMapOf<String, Any?>(
            "envType" to envType,
            "appId" to appId,
            "userId" to userId,
            "serviceId" to service,
            "timestamp" to time,
            "creator" to creator,
            "operationScheduling" to operaScheduling
        )


        if (parameter != null) {
            // Moshi serializes the array into a JSON string, so serviceParameters travels as a
            // string value inside the body rather than as a nested array.
            val json = JsonUtil.moshi.adapter(Array<ServiceParameter>::class.java).toJson(parameter)
            params["serviceParameters"] = json
        }

        // Each optional field gets a key only when non-null, so an omitted argument leaves no key
        // in the body.
        if (pin != null) {
            params["pin"] = pin
        }
        if (command != null) {
            params["command"] = command
        }
        if (sessionId != null) {
            params["sessionId"] = sessionId
        }
        if (latest != null) {
            params["latest"] = latest

        }
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HttpService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HttpService::class.java.name)
        val httpService: HttpService = client.buildServices(HttpService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HttpService::class.java.name)

        val body = Request.toRequestBody(params)
        // The vin is passed to sendRemoteControl separately from the body map.
        return httpService.sendRemoteControl(vin, body).getData()
    }

    override suspend fun clear() {

    }
}
