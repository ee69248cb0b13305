/*
 * Carries an alias name for push setup, defaulting to empty when omitted.
 */
package cn.com.jallatec.module_car.entity

data class PushInitEntity(
        val aliasName: String = ""
)
