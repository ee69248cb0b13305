/*
 * Drives the maintenance appointment form with two state flows: _model holds the MaintainForm
 * being edited, and _uiState holds the pending dialog and the option lists loaded through
 * MaintainModel. The form starts from a MaintainForm saved under "model" in SavedStateHandle, or
 * empty, and then takes the signed-in user's name and mobile. Flows started in init rebuild the
 * one-entry list on service or package changes, reload time slots, and reload advisors.
 * reservation sends the form as a create or an update depending on appointmentNo.
 */
package cn.com.jallatec.module_car.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.util.DateTimeUtils.toDateStr
import cn.com.jallatec.module_car.entity.Dealer
import cn.com.jallatec.module_car.entity.MQI
import cn.com.jallatec.module_car.entity.OptionItem
import cn.com.jallatec.module_car.model.MaintainModel
import com.blankj.utilcode.util.LogUtils
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.rvc.service.IRemoteVehicleControlService
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Service type codes matched against MaintainForm.serviceType; init, getInitialModel and isMQI
 * compare with the same literals directly, so changing a code means changing those too.
 */
const val MAINTENANCE = "84111001"
const val MQI = "84111002"

class MaintainEditViewModel(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Date text in d MMM yyyy form; it must hold the date before appointTime is set, because that
     * setter combines the two.
     */
    var appointDate: String? = null
    var appointTime: String? = null
        set(value) {
            field = value
            if (!value.isNullOrEmpty()) {
                setAppointmentTime(value)
            }
        }
    val remoteController by lazy { AcoMobileSdk.load(IRemoteVehicleControlService::class.java) }
    val formatter = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)
    val dateTimeFormatter = DateTimeFormatter.ofPattern("d MMM yyyy HH:mm", Locale.ENGLISH)
    val formatter3 = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.ENGLISH)
    private val _uiState = MutableStateFlow(CreateAppointUiState())
    val uiState: StateFlow<CreateAppointUiState> = _uiState.asStateFlow()
    /**
     * getInitialModel runs inside this initializer and writes appointDate and appointTime, so
     * those fields and dateTimeFormatter must stay declared above; below, their own initializers
     * would run afterwards and reset them.
     */
    val _model: MutableStateFlow<MaintainForm> = MutableStateFlow(getInitialModel())
    val model = _model.asStateFlow()

    init {
        currentUser()?.let {
            _model.update { model ->
                model.copy(
                    name = it.name,
                    mobile = it.mobilePhone
                )
            }
        }
        // Rebuilds list only when serviceType, packageCode or maTitle change and a service type
        // plus a package code or MQI title is set. For MQI the entry holds maNo and maTitle,
        // otherwise packageCode and packageName. Writing list then feeds the time-slot flow below.
        model.map { Triple(it.serviceType, it.packageCode, it.maTitle) }
            .distinctUntilChanged()
            .onEach { (serviceType, packageCode, maTitle) ->
                if (serviceType.isNullOrEmpty()) return@onEach
                if (packageCode.isNullOrEmpty() && maTitle.isNullOrEmpty()) return@onEach
                var code = packageCode
                var name = maTitle
                val typeCode = if (serviceType == "84111001") "Package" else "MQI"
                if (!isMQI) {
                    name = model.value.packageName
                }
                if (isMQI) {
                    code = model.value.maNo
                }
                _model.update {
                    it.copy(
                        list = listOf(mapOf("typeCode" to typeCode, "code" to (code ?: ""), "name" to (name ?: "")))
                    )
                }
            }.launchIn(viewModelScope)

        // StateFlow emits its current value on collection, so this runs once at start and then on
        // each change of dealer, service type, date or list.
        model.map {
            PickKey(
                it.dealerCode,
                it.serviceType,
                it.aDate,
                it.list
            )
        }
            .distinctUntilChanged()
            .onEach { (dealerCode, workstationType, appointmentDate, list) ->
                fetchTimeSlots(dealerCode, workstationType, appointmentDate, list)
            }
            .launchIn(viewModelScope)

        // Advisors depend on the chosen slot, so they reload only when both dealer and appointment
        // time are present and one of them changes.
        model.map { Pair(it.dealerCode, it.appointmentTime) }
            .distinctUntilChanged()
            .onEach { (dealerCode, appointmentTime) ->
                if (dealerCode != null && appointmentTime != null) {
                    fetchAdvisors(dealerCode, appointmentTime)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun getInitialModel(): MaintainForm {
        val form = savedStateHandle.get<MaintainForm>("model")
        return if (form != null) {
            try {
                var newForm = form
                val list = form.list
                // Reverses the list mapping from init: the first entry's code and name go back to
                // maNo and maTitle for service type 84111002, else to packageCode and packageName.
                if (list.isNotEmpty()) {
                    val item = list[0]
                    val code = item["code"]
                    val name = item["name"]
                    newForm = if (form.serviceType == "84111002") {
                        form.copy(maNo = code, maTitle = name)
                    } else {
                        form.copy(packageCode = code, packageName = name)
                    }
                }
                // appointmentTime is epoch millis; aDate gets the d MMM yyyy text, or null when no
                // time was saved.
                newForm.appointmentTime?.let {
                    appointDate = it.toDateStr("d MMM yyyy")
                }
                newForm = newForm.copy(aDate = appointDate)
                newForm.appointmentTime?.let {
                    appointTime = it.toDateStr("HH:mm")
                }
                newForm
            } catch (e: Exception) {
                LogUtils.e(e)
                MaintainForm()
            }
        } else {
            MaintainForm()
        }
    }

    val serviceTypeName: String?
        get() = uiState.value.serviceTypes.find { it.id == model.value.serviceType }?.text
    val packageTypeName: String?
        get() = uiState.value.packageTypes.find { it.id == model.value.packageType }?.text
    val isMQI get() = model.value.serviceType == "84111002"

    /**
     * Clears the pending dialog so a collector reacting to dialogToShow does not open it again on
     * the next emission.
     */
    fun onDialogShown() {
        _uiState.update { it.copy(dialogToShow = null) }
    }

    fun onUpdateDialogType(dialogToShow: DialogType) {
        _uiState.update { it.copy(dialogToShow = dialogToShow) }
    }

    fun onUpdate(transform: (CreateAppointUiState) -> CreateAppointUiState) {
        _uiState.update(transform)
    }

    fun onUpdateModel(transform: (MaintainForm) -> MaintainForm) {
        _model.update(transform)
    }

    fun setAppointmentTime(timeStr: String) {
        val dateTime = "$appointDate $timeStr"
        // Joins the strings into the dateTimeFormatter pattern "d MMM yyyy HH:mm". If appointDate is null
        // or malformed, the parse throws; in getInitialModel that falls back to an empty
        // MaintainForm.
        val ld = LocalDateTime.parse(dateTime, dateTimeFormatter)
        // Uses the device's default zone, so the same date and time text gives different epoch
        // millis on devices in different zones.
        val zoneDateTime = ld.atZone(ZoneId.systemDefault())
        // May run from getInitialModel() while _model is still being initialized
        _model?.update {
            it.copy(
                appointmentTime = zoneDateTime.toInstant().toEpochMilli()
            )
        }
    }

    /**
     * Arguments override the form's packageType and modelCode, both read before launching, so
     * later edits do not change this request. A null result keeps the previous srvPackages; the
     * Job lets callers wait or cancel.
     */
    fun fetchPackages(modelCode: String? = null, packageType: String? = null): Job {
        val effectivePackageType = packageType ?: model.value.packageType
        val effectiveModelCode = modelCode ?: model.value.modelCode
        return launch {
            val list = MaintainModel.fetchServicePackages(
                mapOf(
                    "model" to effectiveModelCode,
                    "packageType" to effectivePackageType
                )
            )
            list?.let { pt -> _uiState.update { it.copy(srvPackages = pt) } }
        }
    }

    fun fetchTimeSlots(
        dealerCode: String?,
        workstationType: String?,
        appointmentDate: String?,
        list: List<Map<String, String>>
    ) {
        val effectiveDealerCode = dealerCode ?: model.value.dealerCode
        val effectiveWorkstationType = workstationType ?: model.value.serviceType
        val effectiveAppointmentDate = appointmentDate ?: model.value.aDate
        // Null arguments fall back to the form; with any value still missing, or an empty list, no
        // request is made and the old slots stay.
        if (effectiveDealerCode == null || effectiveWorkstationType == null || effectiveAppointmentDate == null || list.isEmpty()) return
        val appointmentDateMillis = TimeUtils.toDateLong(effectiveAppointmentDate, "d MMM yyyy")
        launch {
            val ts = MaintainModel.fetchTimeSlots(
                mapOf(
                    "dealerCode" to effectiveDealerCode,
                    "workstationType" to effectiveWorkstationType,
                    "appointmentDate" to appointmentDateMillis,
                    "list" to list
                )
            )
            // Each slot's appointmentTime serves as both option id and text; a null result leaves
            // timeSlots unchanged.
            ts?.let { timeSlots ->
                _uiState.update { it.copy(timeSlots = timeSlots.map { t -> OptionItem(t.appointmentTime, t.appointmentTime) }) }
            }
        }
    }

    fun fetchAdvisors(dealerCode: String? = null, appointTime: Long? = null) {
        val effectiveDealerCode = dealerCode ?: model.value.dealerCode
        val effectiveAppointTime = appointTime ?: model.value.appointmentTime
        // Without both a dealer and an appointment time no request is made. Consultants become
        // options with consultantCode as id and consultantName as text.
        if (effectiveDealerCode == null || effectiveAppointTime == null) return
        launch {
            MaintainModel.fetchAdvisors(
                mapOf(
                    "dealerCode" to effectiveDealerCode,
                    "appointmentTime" to effectiveAppointTime
                )
            )?.let { list ->
                _uiState.update {
                    it.copy(consultantOptions = list.map { item ->
                        OptionItem(
                            item.consultantCode,
                            item.consultantName
                        )
                    })
                }
            }
        }
    }

    suspend fun reservation() {
        _uiState.update { it.copy(isLoading = true) }
        // A null appointmentNo sends the form to MaintainModel.reservation, any other value to
        // updateReservation; isLoading is set around the call.
        if (model.value.appointmentNo == null) {
            MaintainModel.reservation(model.value.toMap())
        } else {
            MaintainModel.updateReservation(model.value.toMap())
        }
        _uiState.update { it.copy(isLoading = false) }
    }

    suspend fun fetchMqi(userId: String): List<MQI>? {
        // Returns null without a request when the form has no vin; the result is only returned,
        // not stored in uiState.
        val vin = model.value.vin ?: return null
        return MaintainModel.fetchMQI(mapOf("userId" to userId, "vin" to vin))
    }

    suspend fun updateReservation() {
        // Always sends an update, whatever appointmentNo holds, and leaves isLoading untouched.
        MaintainModel.updateReservation(_model.value.toMap())
    }

    /**
     * Sent as categorys with every fetchDealers request.
     */
    var filters = ""

    suspend fun fetchDealers(
        currentPage: Int,
        lat: String = "",
        lng: String = "",
        maNo: String = "",
        pageSize: Int = 10,
        dealerType: String = "",
        dealerName: String = "",
        vin: String = "",
    ): List<Dealer> {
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
                "categorys" to filters,
            )
        )
    }
}
