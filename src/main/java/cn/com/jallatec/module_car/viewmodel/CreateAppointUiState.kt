/*
 * Holds one immutable snapshot of the appointment screen, which MaintainEditViewModel keeps in a
 * StateFlow and replaces through copy on each change.
 */
package cn.com.jallatec.module_car.viewmodel

import cn.com.jallatec.module_car.entity.Consultant
import cn.com.jallatec.module_car.entity.MQI
import cn.com.jallatec.module_car.entity.MaintenanceReservationSummary
import cn.com.jallatec.module_car.entity.OptionItem
import cn.com.jallatec.module_car.entity.ServicePackage
import cn.com.jallatec.module_car.entity.TimeSlots

import com.eltera.acosdk.rvc.api.VehicleInfo

/**
 * Lists with a null default, such as consultantOptions, timeSlots and mqiOptions, mark data not
 * loaded yet, unlike the lists that start empty; dialogToShow names the picker to open and is
 * cleared once it is shown.
 */
data class CreateAppointUiState(
    val isLoading:Boolean = false,
    val error:String? = null,
    val licensePlateNo:String = "",
    val dialogToShow: DialogType? = null,
    val licensePlateNoOptions: List<OptionItem<VehicleInfo>> = emptyList(),
    val serviceTypes: List<OptionItem<Any>> = listOf(OptionItem(MQI, "MQI"), OptionItem(MAINTENANCE, "Service maintenance", false)),
    val packageTypes: List<OptionItem<Any>> = listOf(OptionItem("56011001", "Normal Maintenance Package", false)),
    val srvPackages: List<ServicePackage> = emptyList(),
    val reservationPeriodList: List<OptionItem<MaintenanceReservationSummary>> = emptyList(),
    val consultantOptions: List<OptionItem<Consultant>>? = null,
    val timeSlots: List<OptionItem<TimeSlots>>? = null,
    val mqiOptions:List<OptionItem<MQI>>? = null,
)
