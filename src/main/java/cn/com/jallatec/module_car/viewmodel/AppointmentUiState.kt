/*
 * Holds the appointment screen's data: reservation summaries, vouchers, the selected reservation
 * and service packages. isLoading starts true, and because every property is a val, changes are
 * made by copy.
 */
package cn.com.jallatec.module_car.viewmodel

import cn.com.jallatec.module_car.entity.MaintenanceReservation
import cn.com.jallatec.module_car.entity.MaintenanceReservationSummary
import cn.com.jallatec.module_car.entity.ServicePackage
import cn.com.jallatec.module_car.entity.Voucher

data class AppointmentUiState(
    val reservations: List<MaintenanceReservationSummary> = emptyList(),
    val vouchers: List<Voucher> = emptyList(),
    val isLoading: Boolean = true,
    val error: String? = null,
    val reservation: MaintenanceReservation? = null,
    val srvPackages:List<ServicePackage> = emptyList(),
)
