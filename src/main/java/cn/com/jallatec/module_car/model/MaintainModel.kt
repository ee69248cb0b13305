/*
 * Wraps the car module's maintenance-booking network calls as suspend functions, so callers must
 * run them from a coroutine. Each function builds a client from AcoApi.defaultConfig and gets a
 * MaintainService proxy from it. It then turns the caller's parameter map into a body with
 * Request.toRequestBody, calls one endpoint and unwraps the reply with getData. List queries turn
 * a null payload into an empty list, so an empty result and a missing payload look the same to
 * callers. The object holds no state of its own, so the functions need no particular call order.
 */
package cn.com.jallatec.module_car.model

import cn.com.jallatec.module_base.api.AcoApi
import cn.com.jallatec.module_base.util.Request
import cn.com.jallatec.module_car.entity.Consultant
import cn.com.jallatec.module_car.entity.Dealer
import cn.com.jallatec.module_car.entity.MQI
import cn.com.jallatec.module_car.entity.MaintenanceReservation
import cn.com.jallatec.module_car.entity.MaintenanceReservationSummary
import cn.com.jallatec.module_car.entity.ServicePackage
import cn.com.jallatec.module_car.entity.TimeSlots
import cn.com.jallatec.module_car.entity.Voucher
import cn.com.jallatec.module_car.entity.WorkOrder
import cn.com.jallatec.module_car.http.MaintainService

/**
 * Maintain 模型
 */
object MaintainModel {

    /**
     * A reply with null data returns emptyList(). For example, an area with no dealers gives a
     * list of size 0, never null.
     */
    suspend fun fetchDealers(params: Map<String, Any?>): List<Dealer> =
        AcoApi.buildClient(AcoApi.defaultConfig).buildServices(MaintainService::class.java)
            .fetchDealers(Request.toRequestBody(params)).getData() ?: emptyList()

    /**
     * Unlike the other calls, this one accepts only String values. Numbers must be turned into
     * text before they are put in the map.
     */
    suspend fun fetchServicePackages(params: Map<String, String?>): List<ServicePackage> =
        AcoApi.buildClient(AcoApi.defaultConfig).buildServices(MaintainService::class.java).servicePackage(
            Request.toRequestBody(params)
        ).getData() ?: emptyList()

    suspend fun fetchVouchers(params: Map<String, Any?>): List<Voucher> =
        AcoApi.buildClient(AcoApi.defaultConfig).buildServices(MaintainService::class.java).fetchVoucher(
            Request.toRequestBody(params)
        ).getData() ?: emptyList()

    suspend fun fetchAdvisors(params: Map<String, Any?>): List<Consultant> =
        AcoApi.buildClient(AcoApi.defaultConfig).buildServices(MaintainService::class.java).serviceAdvisor(
            Request.toRequestBody(params)
        ).getData() ?: emptyList()

    suspend fun fetchTimeSlots(params: Map<String, Any?>): List<TimeSlots> =
        AcoApi.buildClient(AcoApi.defaultConfig).buildServices(MaintainService::class.java).timeSlots(
            Request.toRequestBody(params)
        ).getData() ?: emptyList()

    /**
     * The getData result is thrown away and the function returns Unit. A normal return only tells
     * the caller that no exception was thrown.
     */
    suspend fun reservation(params: Map<String, Any?>) {
        AcoApi.buildClient(AcoApi.defaultConfig).buildServices(MaintainService::class.java).reservation(
            Request.toRequestBody(params)
        ).getData()
    }

    suspend fun fetchReservationList(params: Map<String, Any?>): List<MaintenanceReservationSummary> =
        AcoApi.buildClient(AcoApi.defaultConfig).buildServices(MaintainService::class.java).reservationList(
            Request.toRequestBody(params)
        ).getData() ?: emptyList()

    /**
     * Because of the !!, a reply with null data throws NullPointerException instead of returning a
     * value. Callers that must cope with a missing record need to catch it.
     */
    suspend fun fetchReservationDetail(params: Map<String, Any?>): MaintenanceReservation =
        AcoApi.buildClient(AcoApi.defaultConfig).buildServices(MaintainService::class.java).reservationDetail(
            Request.toRequestBody(params)
        ).getData()!!

    suspend fun fetchWorkOrder(params: Map<String, Any?>): List<WorkOrder> =
        AcoApi.buildClient(AcoApi.defaultConfig).buildServices(MaintainService::class.java).ticketStatus(
            Request.toRequestBody(params)
        ).getData() ?: emptyList()

    /**
     * Like reservation, this drops the payload, so it only reports failure through exceptions.
     */
    suspend fun updateReservation(params: Map<String, Any?>) {
        AcoApi.buildClient(AcoApi.defaultConfig).buildServices(MaintainService::class.java).updateReservation(
            Request.toRequestBody(params)
        ).getData()
    }

    suspend fun fetchMQI(params: Map<String, Any?>): List<MQI> =
        AcoApi.buildClient(AcoApi.defaultConfig).buildServices(MaintainService::class.java).fetchMQI(
            Request.toRequestBody(params)
        ).getData() ?: emptyList()

}
