/*
 * Declares an empty object with no members.
 */
package com.eltera.acosdk.push.impl

object MqttManagerBackup
