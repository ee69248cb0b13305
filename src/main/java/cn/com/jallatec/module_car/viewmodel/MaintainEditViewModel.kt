package cn.com.jallatec.module_car.viewmodel

/**
 * Service type codes, used as option values in CreateAppointUiState.serviceTypes.
 */
const val MAINTENANCE = "84111001"
const val MQI = "84111002"
