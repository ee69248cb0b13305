/*
 * Declares the Retrofit contract for maintenance booking: vouchers, MQI details, dealers, service
 * advisors, service packages, time slots, history, reservations with their changes, and work-order
 * status. Every call is a suspend POST that sends a caller-built RequestBody and decodes an
 * ApiResult. Even the lookups therefore pass their filters in the body rather than in the query
 * string.
 */
package cn.com.jallatec.module_car.http

import cn.com.jallatec.module_base.entity.ApiResult
import cn.com.jallatec.module_car.entity.Consultant
import cn.com.jallatec.module_car.entity.Dealer
import cn.com.jallatec.module_car.entity.MQI
import cn.com.jallatec.module_car.entity.MaintenanceReservation
import cn.com.jallatec.module_car.entity.MaintenanceReservationSummary
import cn.com.jallatec.module_car.entity.ServicePackage
import cn.com.jallatec.module_car.entity.TimeSlots
import cn.com.jallatec.module_car.entity.Voucher
import cn.com.jallatec.module_car.entity.WorkOrder
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The first three paths write "mall/atlas/maintenance" out literally, while the other nine are
 * built from PREFIX. Today all twelve resolve under the same prefix, but changing PREFIX moves
 * only those nine.
 */
interface MaintainService {

    /**
     * 维保代金券
     */
    @POST("mall/atlas/maintenance/app/voucher")
    suspend fun fetchVoucher(@Body requestBody: RequestBody): ApiResult<List<Voucher>>

    /**
     * 维保 mqi
     */
    @POST("mall/atlas/maintenance/app/mqiDetails")
    suspend fun fetchMQI(@Body requestBody: RequestBody): ApiResult<List<MQI>>

    /**
     * 维保经销商
     */
    @POST("mall/atlas/maintenance/app/dealer/queryByPage")
    suspend fun fetchDealers(@Body requestBody: RequestBody): ApiResult<List<Dealer>>

    /**
     * 保养服务顾问
     */
    @POST("$PREFIX/app/serviceAdvisor")
    suspend fun serviceAdvisor(@Body requestBody: RequestBody): ApiResult<List<Consultant>>

    /**
     * 保养服务项
     */
    @POST("$PREFIX/app/servicePackage")
    suspend fun servicePackage(@Body requestBody: RequestBody): ApiResult<List<ServicePackage>>

    /**
     * 保养适用时间段
     */
    @POST("$PREFIX/app/serviceReservationPeriod")
    suspend fun timeSlots(@Body requestBody: RequestBody): ApiResult<List<TimeSlots>>

    /**
     * 保养预约历史记录
     */
    @POST("$PREFIX/app/maintenanceHistory")
    suspend fun maintenanceHistory(@Body requestBody: RequestBody): ApiResult<List<MaintenanceReservation>>

    /**
     * 保养预约
     */
    @POST("$PREFIX/app/maintenanceReservation")
    suspend fun reservation(@Body requestBody: RequestBody): ApiResult<Any>

    /**
     * 保养修改预约
     */
    @POST("$PREFIX/app/maintenanceReservation/modify")
    suspend fun updateReservation(@Body requestBody: RequestBody): ApiResult<Any>

    /**
     * 保养查询预约
     */
    @POST("$PREFIX/app/maintenanceReservation/list")
    suspend fun reservationList(@Body requestBody: RequestBody): ApiResult<List<MaintenanceReservationSummary>>

    /**
     * 保养预约详情
     */
    @POST("$PREFIX/app/maintenanceReservation/details")
    suspend fun reservationDetail(@Body requestBody: RequestBody): ApiResult<MaintenanceReservation>

    /**
     * 工单状态查询
     */
    @POST("$PREFIX/app/ticketStatus")
    suspend fun ticketStatus(@Body requestBody: RequestBody): ApiResult<List<WorkOrder>>

    companion object {
        // PREFIX must be a const val because annotation arguments need compile-time constants.
        // With it, "$PREFIX/app/servicePackage" becomes
        // "mall/atlas/maintenance/app/servicePackage", which Retrofit resolves against the base
        // URL because it has no leading slash.
        const val PREFIX = "mall/atlas/maintenance"
    }
}
