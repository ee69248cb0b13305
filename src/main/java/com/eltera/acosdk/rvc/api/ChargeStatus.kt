package com.eltera.acosdk.rvc.api

/**
 * Codes are not contiguous or in declaration order, so persist and compare value, never ordinal.
 */
enum class ChargeStatus(val value: Int) {
  DEFAULT(0),
  NOT_CHARGING(1),//离线或者未充电
  AC_CHARGING(2),//交流充电
  AC_CHARGING_STOPPED(3),//交流充电停止，交流桩还在插着
  AC_CHARGING_USER_STOPPED(25),//用户中止充电
  AC_CHARGING_COMPLETED(4),//交流充完
  AC_HEATING(5),
  AC_APPOINTMENT_IN_PROGRESS(6),
  AC_ERROR(27),//交流故障
  DC_ERROR(18),//直流故障
  DC_CHARGING(15),//直流充电
  DC_FAST_CHARGING(24),//直流快充
  DC_CHARGING_STOPPED(26),//直流充电停止，直流桩还在插着
  DC_BOOST_CHARGING(28),//直流增压
  WIRELESS_CHARGING(30),//无线充电
  OTHER(-1);

  companion object {
    // Unknown values map to OTHER
    fun fromValue(value: Int): ChargeStatus = entries.firstOrNull { it.value == value } ?: OTHER
  }
}
