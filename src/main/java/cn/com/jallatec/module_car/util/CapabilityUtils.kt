package cn.com.jallatec.module_car.util

/**
 * 车的能力工具类
 */
object CapabilityUtils
