/*
 * Integer codes for LocationEvent.eventType, exposed to Java as static fields of LocationEventKt.
 */
@file:JvmName("LocationEventKt")

package cn.com.jallatec.lib_location

const val EVENT_LOCATION_CHANGE = 1
const val EVENT_LOCATION_STATE_CHANGE = 2
const val EVENT_PROVIDER_ENABLE = 3
const val EVENT_PROVIDER_DISABLE = 4
