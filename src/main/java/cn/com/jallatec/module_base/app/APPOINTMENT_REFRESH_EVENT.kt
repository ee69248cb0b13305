package cn.com.jallatec.module_base.app

/**
 * 预约刷新
 */
class APPOINTMENT_REFRESH_EVENT : OneShotEvent<Boolean>(true)
