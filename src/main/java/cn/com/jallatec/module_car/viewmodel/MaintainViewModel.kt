/*
 * Holds the state and builds the requests for car maintenance screens, sending each parameter map
 * through MaintainModel. It covers appointment lists, vouchers, work orders, dealers and service
 * packages. Most fetches return their page straight to the caller, while fetchDetail and
 * fetchPackages write into the shared uiState instead. The reservation loaded into uiState feeds
 * typeCode, toMaintainForm and updateReservation, so fetchDetail must run first; otherwise an
 * empty MaintainForm is sent. fetchDealers reads the mutable filters and dealerType fields on
 * every call.
 */
package cn.com.jallatec.module_car.viewmodel

import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_car.entity.Dealer
import cn.com.jallatec.module_car.entity.MaintenanceReservationSummary
import cn.com.jallatec.module_car.entity.Voucher
import cn.com.jallatec.module_car.entity.WorkOrder
import cn.com.jallatec.module_car.model.MaintainModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MaintainViewModel : BaseViewModel() {

    /**
     * Sent as "categorys" by fetchDealers; the default key matches the dealerTypes entry whose
     * code is dealerType's default.
     */
    var filters: String = "SERVICE"
    /**
     * Default equals dealerTypes["SERVICE"]; being nullable, a null here goes into the dealer
     * query map as a null value.
     */
    var dealerType: String? = "16261001"
    val dealerTypes = mapOf(
        "SERVICE" to "16261001",
        "BODY_PAINT" to "16261002",
    )

    /**
     * Lookup tables from server codes to display labels; a code absent from a map yields null on
     * lookup, so callers must handle that.
     */
    val serviceTypes = mapOf(
        "84111001" to "Maintenance",
        "84111002" to "MQI",
        "84111003" to "Repair",
        "84111004" to "MaintenancePackage-MQI"
    )

    val maintenanceStates = mapOf(
        80671001 to "Booked",
        80671002 to "Checked In",
        80671005 to "Cancel Appointment"
    )

    val workOrderStatus = mapOf(
        80491001 to "New",
        80491002 to "Confirm",
        80491003 to "Service/Repair in progress",
        80491004 to "Service/Repair completed",
        80491005 to "QC in progress",
        80491006 to "QC Completed",
        80491007 to "QD",
        80491008 to "Invoice",
        80491009 to "Ready",
        80491010 to "Voided",
    )

    /**
     * Shared screen state; every write goes through onUpdate, so each change is an atomic
     * read-copy-replace.
     */
    private val _uiState = MutableStateFlow(AppointmentUiState())
    val uiState: StateFlow<AppointmentUiState> = _uiState.asStateFlow()

    /**
     * Separate from uiState.reservation: holds the summary picked from a list and is set only
     * through updateItem.
     */
    private val _item = MutableStateFlow<MaintenanceReservationSummary?>(null)
    val item: StateFlow<MaintenanceReservationSummary?> = _item.asStateFlow()

    fun updateItem(it: MaintenanceReservationSummary) {
        _item.value = it
    }

    fun onUpdate(block: (AppointmentUiState) -> AppointmentUiState) {
        // update may run block more than once if another writer changes the value in between, so
        // block should have no side effects.
        _uiState.update(block)
    }


    suspend fun fetchReservationList(
        maintenanceState: Int,
        currentPage: Int = 1,
        pageSize: Int = 10
    ): List<MaintenanceReservationSummary>? {
        // With no signed-in user no request is made and null is returned.
        return currentUser()?.let {
            MaintainModel.fetchReservationList(
                mapOf(
                    "userId" to it.userId,
                    "maintenanceState" to maintenanceState,
                    "currentPage" to currentPage,
                    "pageSize" to pageSize
                )
            )
        }
    }

    suspend fun fetchVouchers(currentPage: Int = 1, pageSize: Int = 10): List<Voucher>? {
        return currentUser()?.let {
            MaintainModel.fetchVouchers(
                mapOf(
                    "userId" to it.userId,
                    "currentPage" to currentPage,
                    "pageSize" to pageSize,
                )
            )
        }
    }

    /**
     * Nothing is returned; the result is copied into uiState.reservation, which typeCode and
     * toMaintainForm read afterwards.
     */
    suspend fun fetchDetail(appointmentNo: String) {
        val it = MaintainModel.fetchReservationDetail(mapOf(
            "appointmentNo" to appointmentNo,
        ))
        onUpdate { state ->
            state.copy(
                reservation = it
            )
        }
    }

    suspend fun fetchWorkOrder(
        appointmentNo: String? = null,
        orderNumber: String,
        vin: String? = null,
        userId: String,
        currentPage: Int,
        pageSize: Int = 10
    ): List<WorkOrder>? {
        // Optional arguments left null stay in the map as null values rather than being dropped.
        return MaintainModel.fetchWorkOrder(
            mapOf(
                "appointmentNo" to appointmentNo,
                "orderNumber" to orderNumber,
                "vin" to vin,
                "userId" to userId,
                "currentPage" to currentPage,
                "pageSize" to pageSize
            )
        )
    }

    /**
     * Recomputed on each read. serviceType "84111001" (Maintenance in serviceTypes) gives
     * "Package", and any other value, null included, gives "MQI". It is null only when no
     * reservation is loaded.
     */
    val typeCode: String?
        get() = uiState.value.reservation?.let {
            if (it.serviceType == "84111001") {
                "Package"
            } else {
                "MQI"
            }
        }

    /**
     * operType fills the cancel field. Without a loaded reservation this returns a default
     * MaintainForm instead of throwing.
     */
    fun toMaintainForm(operType: String, remarks: String? = null): MaintainForm {
        return uiState.value.reservation?.let {
            MaintainForm(
                vin = it.vin,
                modelCode = it.modelCode,
                name = it.name,
                mobile = it.mobile,
                appointmentTime = it.appointmentTime,
                dealerCode = it.dealerCode,
                dealerName = it.dealerName,
                serviceAdvisorId = it.serviceAdvisorId,
                serviceAdvisorName = it.serviceAdvisorName,
                serviceType = it.serviceType,
                maintenanceType = it.maintenanceType,
                appointmentCreateDate = it.appointmentCreateDate,
                cancel = operType,
                remarks = remarks,
                list = it.list.map {
                    // Every package line gets the same typeCode, and missing values become empty
                    // strings so the map holds no nulls. For example, serviceType "84111002" with
                    // a line whose code is null yields typeCode "MQI" and code "".
                    mapOf(
                        "typeCode" to (typeCode ?: ""),
                        "code" to (it.code ?: ""),
                        "name" to (it.packageName ?: ""),
                    )
                },
                appointmentNo = it.appointmentNo,
                appBookingNo = it.appBookingNo,
                licensePlateNo = it.licensePlateNo
            )
        } ?: MaintainForm()
    }

    /**
     * Sends the form built from the currently loaded reservation; when operType is null the fixed
     * default code is used instead.
     */
    suspend fun updateReservation(
        remarks: String?,
        operType: String? = null,
    ) {
        MaintainModel.updateReservation(
            toMaintainForm(
                operType = operType ?: "12781001",
                remarks = remarks
            ).toMap()
        )
    }

    /**
     * Runs through the view model's launch instead of suspending; a null response leaves
     * srvPackages unchanged.
     */
    fun fetchPackages(
        modelCode: String? = null,
        packageType: String? = null
    ) = launch({
        MaintainModel.fetchServicePackages(
            mapOf("model" to modelCode, "packageType" to packageType)
        )?.let {
            onUpdate { state ->
                state.copy(srvPackages = it)
            }
        }
    })

    suspend fun fetchDealers(
        currentPage: Int,
        lat: String = "",
        lng: String = "",
        maNo: String = "",
        pageSize: Int = 10,
        dealerName: String = "",
        vin: String = "",
    ): List<Dealer>? {
        // dealerType and filters are read at call time, so set them before requesting a page. The
        // empty-string defaults for location and search are sent as empty strings, not omitted.
        return MaintainModel.fetchDealers(
            mapOf(
                "currentPage" to currentPage,
                "pageSize" to pageSize,
                "longitude" to lng,
                "latitude" to lat,
                "dealerType" to dealerType,
                "dealerName" to dealerName,
                "maNo" to maNo,
                "vin" to vin,
                "categorys" to filters
            )
        )
    }
}
