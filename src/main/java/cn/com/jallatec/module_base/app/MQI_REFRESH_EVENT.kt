/*
 * Event type whose payload is always true; observers react to its arrival.
 */
package cn.com.jallatec.module_base.app

class MQI_REFRESH_EVENT : OneShotEvent<Boolean>(true)
