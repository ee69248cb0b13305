/*
 * Wraps a Retrofit `ApiService` in a lazily created singleton and exposes one suspend function per
 * backend call, each returning only the `data` field of the response. Requests are built in three
 * ways: field maps are turned into bodies by `Request.toRequestBody`, raw JSON strings go through
 * `payloadCovertRequestBody`, and some maps are passed to the service unchanged. The only mutable
 * state is the `api` field, which every call reads and `reset` replaces. Failures thrown by the
 * service reach the caller, except for the background default-car report in `getDefaultVehicle`.
 */
package cn.com.jallatec.core.network

import cn.com.jallatec.core.account.UserRegisterInfo
import cn.com.jallatec.core.account.model.LoginEntity
import cn.com.jallatec.core.api.ApiService
import cn.com.jallatec.core.entity.Capability
import cn.com.jallatec.core.entity.CarStatus
import cn.com.jallatec.core.entity.ChargingResponse
import cn.com.jallatec.core.entity.OperationScheduling
import cn.com.jallatec.core.entity.PayTypeEntity
import cn.com.jallatec.core.entity.ScheduleChargingConfiguration
import cn.com.jallatec.core.entity.ScheduleTripConfiguration
import cn.com.jallatec.core.entity.ServiceParameter
import cn.com.jallatec.core.entity.ServicesResp
import cn.com.jallatec.core.entity.SuppelmentQRModel
import cn.com.jallatec.core.entity.SupplementModel
import cn.com.jallatec.core.entity.TrackStatus
import cn.com.jallatec.core.entity.TripLogStatus
import cn.com.jallatec.core.entity.TripRecord
import cn.com.jallatec.core.entity.VehicleInfo
import cn.com.jallatec.core.payloadCovertRequestBody
import cn.com.jallatec.core.util.Request
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.http.Body
import kotlin.coroutines.coroutineContext

/**
 * The private constructor leaves the lazy `instance` as the only way to obtain an object, so every
 * caller shares the same `api` field.
 */
class AtlasApi private constructor() {

    companion object {
        /**
         * Renaming the generated getter avoids a JVM signature clash with the explicit
         * `getInstance()` below, because both would otherwise compile to a method named
         * `getInstance` on the companion.
         */
        @get:JvmName("instance")
        val instance: AtlasApi by lazy { AtlasApi() }

        /**
         * Returns the same lazily built object as `instance`, so both spellings reach the one
         * shared service.
         */
        fun getInstance(): AtlasApi = instance
    }

    /**
     * Built once when the singleton is first created, and replaced only by `reset`.
     */
    private var api: ApiService =
        ApiClient.instance.createRetrofit(ApiService::class.java)

    /**
     * Resets the shared HTTP client first and only then builds a new service. Because of this
     * order, the new service is created after the reset and not from the earlier client state.
     */
    fun reset() {
        ApiClient.instance.resetOkHttpClient()
        api = ApiClient.instance.createRetrofit(ApiService::class.java)
    }

    suspend fun refreshState(
        userId: String,
        vin: String,
        envType: String?,
        appId: String
    ): CarStatus? {
        // Yields null when the response carries no `data`.
        return api.refreshStatus(userId, vin, envType, appId).data
    }

    suspend fun updateSession(vin: String, userId: String) {
        // The language is always sent as `en_US`, whatever the device locale.
        val params = mapOf<String, Any?>(
            "vin" to vin,
            "jallatecLanguage" to "en_US",
            "userId" to userId,
            "sessionToken" to ""
        )
        api.updateSession(Request.toRequestBody(params))
    }

    suspend fun capability(userId: String, vin: String): List<Capability>? {
        // Null when either the response `data` or its `list` is absent; an empty list is passed
        // through as is.
        return api.capability(userId, vin).data?.list
    }

    suspend fun menuCapability(): List<Capability>? {
        return api.menuCapability().data?.list
    }

    suspend fun defaultCar(userId: String, vin: String) {
        val params = mapOf<String, Any?>("userId" to userId, "vin" to vin)
        api.defaultCar(Request.toRequestBody(params))
    }

    suspend fun getDefaultVehicle(userId: String): VehicleInfo? {
        // The list is cast to a mutable type so that `isDefault` can be set on an element; missing
        // `data` makes the method return null immediately.
        val list = api.vehicles(userId).data as MutableList<VehicleInfo>? ?: return null
        if (list.isEmpty()) {
            return null
        }
        // With at most one default expected, `any` only checks whether the server already chose
        // one.
        val existMain = list.any { it.isDefault }
        if (!existMain) {
            // No vehicle is marked as default: promote the first one and report it to the server
            list[0].isDefault = true
            // The scope reuses the caller's context, including its Job, so the report runs as a
            // child of the calling coroutine. This method returns without waiting, but the
            // enclosing coroutine does not complete until the report finishes, and cancelling it
            // also cancels the report. `runCatching` keeps a failed report from failing that
            // parent.
            CoroutineScope(coroutineContext).launch {
                runCatching { this@AtlasApi.defaultCar(userId, list.first().vin) }
            }
        }
        // Example: for vehicles [A(false), B(false)], A is marked as default above and A is
        // returned. For [A(false), B(true), C(true)], B is returned, the first one marked.
        return list.firstOrNull { it.isDefault }
    }

    suspend fun tripLogEnable(
        vin: String,
        service: String,
        time: Long,
        creator: String? = "tc",
        parameter: Array<ServiceParameter>? = null,
        operaScheduling: OperationScheduling,
        command: String? = null,
        sessionId: String? = null,
        latest: String? = null
    ): Any? {
        // These four keys are always sent, even when `creator` is explicitly passed as null. The
        // optional keys below are added only when their argument is non-null. For example, passing
        // just `command = "start"` adds a `command` key but no `sessionId` or `latest` key.
        val param = mutableMapOf<String, Any?>(
            "serviceId" to service,
            "timestamp" to time,
            "creator" to creator,
            "operationScheduling" to operaScheduling
        )
        parameter?.let {
            param["serviceParameters"] = it
        }
        command?.let { param["command"] = it }
        sessionId?.let {
            param["sessionId"] = it
        }
        latest?.let {
            param["latest"] = it
        }
        return api.tripLogEnable(vin, Request.toRequestBody(param)).data
    }

    suspend fun searchTripLogEnable(vin: String): TripLogStatus? {
        return api.searchTripLogEnable(vin).data
    }

    suspend fun getTripRecordList(map: Map<String, Any?>): List<TripRecord>? {
        // The caller's map becomes the body unchanged; null is returned when `data` or its `list`
        // is missing.
        return api.getTripRecordList(Request.toRequestBody(map)).data?.list
    }

    suspend fun getTrackList(map: Map<String, Any?>): List<TrackStatus>? {
        return api.getTrackList(Request.toRequestBody(map)).data?.list
    }

    suspend fun parkingStatus(userId: String, vin: String, envType: String?): Int? {
        val res = api.parkingStatus(userId, vin, envType).data
        // Reads one key from the untyped data map; null when the data or the key is absent.
        return res?.get("parkingStatus") as Int?
    }

    suspend fun queryChargingScheduleConfiguration(
        userId: String,
        vin: String
    ): ScheduleChargingConfiguration? {
        return api.queryChargingScheduleConfiguration(userId, vin).data
    }

    suspend fun queryScheduleTripConfiguration(
        userId: String,
        vin: String
    ): ScheduleTripConfiguration? {
        return api.queryScheduleTripConfiguration(userId, vin).data
    }

    suspend fun queryChargingSetting(userId: String, vin: String): ChargingResponse? {
        return api.getChargingSetting(userId, vin).data
    }

    suspend fun login(phone: String, password: String): LoginEntity? {
        val params = mapOf<String, Any?>(
            "mobilePhone" to phone,
            "password" to password,
            "type" to "1",
            "clientType" to "phone"
        )
        // The login fields go to the service as a plain map, without the `Request.toRequestBody`
        // conversion used by `updateSession`.
        return api.login(params).data
    }

    suspend fun reSendWalletOtpAuthAfter(requestPayload: String?): ServicesResp? {
        // A null payload returns null without any request being made. The string-payload wallet
        // methods below follow the same pattern, each converting the string with
        // `payloadCovertRequestBody` before the call.
        if (requestPayload == null) return null
        return api.reSendWalletOtpAuthAfter(requestPayload.payloadCovertRequestBody()).data
    }

    suspend fun resendWalletOtp(requestPayload: String?): ServicesResp? {
        if (requestPayload == null) return null
        return api.resendWalletOtp(requestPayload.payloadCovertRequestBody()).data
    }

    suspend fun sendWalletOtpAuthAfter(requestPayload: String?): ServicesResp? {
        if (requestPayload == null) return null
        return api.sendWalletOtpAuthAfter(requestPayload.payloadCovertRequestBody()).data
    }

    suspend fun sendWalletOtp(requestPayload: String?): ServicesResp? {
        if (requestPayload == null) return null
        return api.sendWalletOtp(requestPayload.payloadCovertRequestBody()).data
    }

    suspend fun initWalletAccount(requestPayload: String?): ServicesResp? {
        if (requestPayload == null) return null
        return api.initWalletAccount(requestPayload.payloadCovertRequestBody()).data
    }

    suspend fun reInitWalletAccount(requestPayload: String?): ServicesResp? {
        if (requestPayload == null) return null
        return api.reInitWalletAccount(requestPayload.payloadCovertRequestBody()).data
    }

    suspend fun registerWallet(requestPayload: String?): ServicesResp? {
        if (requestPayload == null) return null
        return api.registerWallet(requestPayload.payloadCovertRequestBody()).data
    }

    suspend fun withdrawal(requestPayload: String?): ServicesResp? {
        if (requestPayload == null) return null
        return api.withdrawal(requestPayload.payloadCovertRequestBody()).data
    }

    suspend fun unBindCard(requestPayload: String?): ServicesResp? {
        if (requestPayload == null) return null
        return api.unBindCard(requestPayload.payloadCovertRequestBody()).data
    }

    suspend fun withdrawalConfirm(requestPayload: Map<String, Any?>): ServicesResp? {
        // The map is handed to the service as is, with no body conversion, unlike the
        // string-payload methods around it.
        return api.withdrawalConfirm(requestPayload).data
    }

    suspend fun continueRegister(requestPayload: String?): ServicesResp? {
        if (requestPayload == null) return null
        return api.continueRegister(requestPayload.payloadCovertRequestBody()).data
    }

    suspend fun walletLogin(requestPayload: Map<String, Any?>): ServicesResp? {
        return api.walletLogin(requestPayload).data
    }

    suspend fun trHistory(requestPayload: String?): ServicesResp? {
        if (requestPayload == null) return null
        return api.trHistory(requestPayload.payloadCovertRequestBody()).data
    }

    suspend fun logOut(requestPayload: String?): ServicesResp? {
        if (requestPayload == null) return null
        return api.logOut(requestPayload.payloadCovertRequestBody()).data
    }

    suspend fun checkStatusBefore(requestPayload: String?): ServicesResp? {
        if (requestPayload == null) return null
        return api.checkStatusBefore(requestPayload.payloadCovertRequestBody()).data
    }

    suspend fun checkStatusAfter(requestPayload: Map<String, Any?>): ServicesResp? {
        return api.checkStatusAfter(requestPayload).data
    }

    suspend fun walletSync(requestPayload: String?): ServicesResp? {
        if (requestPayload == null) return null
        return api.walletSync(requestPayload.payloadCovertRequestBody()).data
    }

    suspend fun requestOtp(requestPayload: String?): ServicesResp? {
        if (requestPayload == null) return null
        return api.requestOtp(requestPayload.payloadCovertRequestBody()).data
    }

    suspend fun validateProfile(requestPayload: String?): ServicesResp? {
        if (requestPayload == null) return null
        return api.validateProfile(requestPayload.payloadCovertRequestBody()).data
    }

    suspend fun reValidateProfile(requestPayload: String?): ServicesResp? {
        if (requestPayload == null) return null
        // Despite the wrapper's name, this calls the service's `resubmitProfile` endpoint.
        return api.resubmitProfile(requestPayload.payloadCovertRequestBody()).data
    }

    suspend fun setPin(requestPayload: String?): ServicesResp? {
        if (requestPayload == null) return null
        return api.setPin(requestPayload.payloadCovertRequestBody()).data
    }

    suspend fun withdrawalCheck(requestPayload: String?): ServicesResp? {
        if (requestPayload == null) return null
        return api.withdrawalCheck(requestPayload.payloadCovertRequestBody()).data
    }

    suspend fun topUp(requestPayload: Map<String, Any?>): ServicesResp? {
        return api.topUp(requestPayload).data
    }

    suspend fun appPay(requestPayload: Map<String, Any?>): ServicesResp? {
        return api.appPay(requestPayload).data
    }

    suspend fun appPayV2(requestPayload: Map<String, Any?>): String? {
        // Only the `responsePayData` entry is returned, as an unparsed string; null if the data or
        // the key is missing.
        return api.appPayV2(requestPayload).data?.get("responsePayData") as String?
    }

    suspend fun appPayWithFPV2(requestPayload: Map<String, Any?>): ServicesResp? {
        // The `responsePayData` string holds JSON that Moshi parses into a `ServicesResp`. A new
        // Moshi instance is built on each call, and a missing key gives null without parsing.
        return api.appPayWithFPV2(requestPayload).data?.get("responsePayData")?.let {
            val s = it as String
            val adapter = Moshi.Builder().build().adapter(ServicesResp::class.java)
            adapter.fromJson(s)
        }
    }

    suspend fun appPayRefund(@Body params: Map<String, Any?>): String? {
        // Only the `refundTransactionId` entry of the response data is returned.
        return api.appPayRefund(params).data?.get("refundTransactionId") as String?
    }

    suspend fun queryWalletUser(): UserRegisterInfo? {
        return api.queryWalletUser().data
    }

    suspend fun walletCallBack(requestPayload: Map<String, Any?>): ServicesResp? {
        return api.callback(requestPayload).data
    }

    suspend fun getQRCode(codeKey: String): SuppelmentQRModel? {
        // The key is wrapped in a one-entry map, which the service takes without body conversion.
        val param = mapOf<String, Any?>("codeKey" to codeKey)
        return api.getQRCode(param).data
    }

    suspend fun supplementSave(@Body params: Map<String, Any?>): String? {
        // Returns the `suppWalletId` assigned to the saved entry, or null if the data or the key
        // is absent.
        return api.supplementSave(params).data?.get("suppWalletId") as String?
    }

    suspend fun querySupplementList(): List<SupplementModel>? {
        return api.querySupplementList().data
    }

    suspend fun supplementLimit(requestPayload: String?): ServicesResp? {
        if (requestPayload == null) return null
        return api.supplementLimit(requestPayload.payloadCovertRequestBody()).data
    }

    suspend fun setPendingLimit(requestPayload: String?): ServicesResp? {
        if (requestPayload == null) return null
        return api.setPendingLimit(requestPayload.payloadCovertRequestBody()).data
    }

    suspend fun retrieveSpendingLimitDetails(requestPayload: String?): ServicesResp? {
        if (requestPayload == null) return null
        return api.retrieveSpendingLimitDetails(requestPayload.payloadCovertRequestBody()).data
    }

    suspend fun checkRiskStatus(requestPayload: String?): ServicesResp? {
        if (requestPayload == null) return null
        return api.checkRiskStatus(requestPayload.payloadCovertRequestBody()).data
    }

    suspend fun sendCommend(vin: String, params: Map<String, Any?>) {
        // The response data is read and then discarded, so callers only learn of failure through a
        // thrown exception.
        api.sendRemoteControl(vin, Request.toRequestBody(params)).data
    }

    suspend fun queryPayType(clientMerchantId: String): List<PayTypeEntity>? {
        // The merchant id is sent as a one-entry map; the pay-type list is returned as delivered.
        return api.queryPayType(
            mapOf<String, Any?>("clientMerchantId" to clientMerchantId)
        ).data
    }

    suspend fun queryFpId(): String? {
        // Extracts the `mid` entry from the data map, or null if it is missing.
        return api.queryFpId().data?.get("mid") as String?
    }
}
