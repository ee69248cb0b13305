/*
 * Turns each Command into a CommandRequest that carries a type string and, where needed, a params
 * list, a duration, a begin and end datetime or timer data. Scheduled commands pass their time
 * text through DateUtil or keep it as strings, depending on whether they repeat. A small public
 * md5 extension on String hands its work to MessageDigestUtils.
 */
package com.eltera.acosdk.rvc.impl

import com.eltera.acosdk.rvc.api.Command
import com.eltera.acosdk.rvc.api.TimeInfo
import com.eltera.acosdk.rvc.api.TimerData
import com.eltera.acosdk.rvc.impl.ext.MessageDigestUtils
import com.eltera.acosdk.rvc.utils.DateUtil

/**
 * The when has no else branch, so any new Command variant needs a matching branch here. Each
 * params entry is a map holding "key" plus one value field, stringVal, intVal or boolVal, picked
 * by the value's type.
 */
internal fun Command.toRequest(): CommandRequest = when (this) {
    is Command.TurnOnAc -> CommandRequest(
        type = "RCE-ON",
        params = listOf(mapOf("key" to "rce.temp", "stringVal" to temperature)),
        duration = duration
    )

    // Commands without data set only type and leave every other CommandRequest field at its
    // default.
    Command.TurnOffAc -> CommandRequest(type = "RCE-OFF")

    is Command.SetupAcTemperature -> CommandRequest(
        type = "RCE-Temperature",
        params = listOf(mapOf("key" to "rce.temp", "stringVal" to temperature))
    )

    is Command.SetupSeatVentilation -> {
        // Copying the levels into local vals lets the null checks below smart-cast them to
        // non-null values.
        val driver = driverLevel
        val passenger = passengerLevel
        // Branch order matters: both-null and both-set come first, so the later branches see
        // exactly one non-null level. For example, driver=2 with passenger=0 goes to
        // RCE-VentilationON and sends both levels, including the 0.
        when {
            driver == null && passenger == null -> CommandRequest(type = "RCE-VentilationOFF")
            driver != null && passenger != null -> CommandRequest(
                type = "RCE-VentilationON",
                params = listOf(
                    mapOf("key" to "rce.ventilation.driver", "intVal" to driver),
                    mapOf("key" to "rce.ventilation.passenger", "intVal" to passenger)
                )
            )

            // When only one side is set, a level of 0 gives that side's OFF type with no params.
            // For example, driver=0 with passenger=null gives RCE-VentilationDriverOFF.
            driver != null -> if (driver == 0) CommandRequest(type = "RCE-VentilationDriverOFF")
            else CommandRequest(
                type = "RCE-VentilationDriverON",
                params = listOf(mapOf("key" to "rce.ventilation.driver", "intVal" to driver))
            )

            passenger != null -> if (passenger == 0) CommandRequest(type = "RCE-VentilationPassengerOFF")
            else CommandRequest(
                type = "RCE-VentilationPassengerON",
                params = listOf(mapOf("key" to "rce.ventilation.passenger", "intVal" to passenger))
            )

            else -> CommandRequest(type = "")
        }
    }

    Command.StartCharge -> CommandRequest(type = "RCS-ChargingStart")

    Command.StopCharge -> CommandRequest(type = "RCS-ChargingStop")

    Command.FastCooling -> CommandRequest(type = "PAA-RapidCoolingON")

    is Command.TripLog -> CommandRequest(
        type = if (enable) "JOU-TargetON" else "JOU-TargetOFF",
    )

    Command.TurnOnCabinCleaning -> CommandRequest(type = "RCC-VentilationON")
    Command.TurnOffCabinCleaning -> CommandRequest(type = "RCC-VentilationOFF")
    Command.TurnOnDefogger -> CommandRequest(type = "RCE-DefrostON")
    Command.TurnOffDefogger -> CommandRequest(type = "RCE-DefrostOFF")
    is Command.StartScheduleCharging -> {
        // Both kinds send rbc.target=2. Cycle charging sends startTime and endTime as raw strings
        // in params, while single charging turns them into timestamp fields.
        if (isCycle) {
            CommandRequest(
                type = "RBC-CycleON",
                params = listOf(
                    mapOf("key" to "startTime", "stringVal" to startTime),
                    mapOf("key" to "endTime", "stringVal" to endTime),
                    mapOf("key" to "rbc.target", "intVal" to 2)
                )
            )
        } else {
            // DateUtil returns a pair, which is destructured into the begin and end datetimes.
            val (beginDate, endDate) = DateUtil.convertTimeRangeToTimestamp(startTime, endTime)
            CommandRequest(
                type = "RBC-SingleON",
                beginDatetime = beginDate,
                endDatetime = endDate,
                params = listOf(mapOf("key" to "rbc.target", "intVal" to 2))
            )
        }
    }

    is Command.StopScheduleCharging -> {
        // isCycle picks the OFF type that matches the ON type sent by StartScheduleCharging.
        if (isCycle) {
            CommandRequest(type = "RBC-CycleOFF")
        } else {
            CommandRequest(type = "RBC-SingleOFF")
        }
    }

    is Command.StartScheduleTrip -> {
        // A non-empty cycleTime gives a weekly timer whose dayOfWeek joins each entry's value with
        // commas, so values 1 and 3 give "1,3". A null or empty cycleTime gives a single trip that
        // starts at travelTime's timestamp. Both send the same three params.
        if (!cycleTime.isNullOrEmpty()) CommandRequest(
            type = "RBT-CycleON",
            timerData = TimerData(
                timerInfoList = listOf(
                    TimeInfo(
                        dayOfWeek = cycleTime!!.joinToString(",") { it.value.toString() },
                        startTimeOfDay = travelTime
                    )
                )
            ),
            params = listOf(
                mapOf("key" to "rbt.ac", "boolVal" to airConditioning),
                mapOf("key" to "rbt.bw", "boolVal" to batteryPackPreheating),
                mapOf("key" to "rbt.bwl", "intVal" to 1)
            )
        ) else CommandRequest(
            type = "RBT-SingleON",
            beginDatetime = DateUtil.convertTimeToTimestamp(travelTime),
            params = listOf(
                mapOf("key" to "rbt.ac", "boolVal" to airConditioning),
                mapOf("key" to "rbt.bw", "boolVal" to batteryPackPreheating),
                mapOf("key" to "rbt.bwl", "intVal" to 1)
            )
        )
    }

    is Command.StopScheduleTrip -> CommandRequest(
        type = if (isCycle) "RBT-CycleOFF" else "RBT-SingleOFF"
    )

    Command.Flash -> CommandRequest(type = "RHL-LIGHT")

    Command.HornAndLights -> CommandRequest(type = "RHL-HornAndLight")

    Command.Lock -> CommandRequest(type = "RDL-OFF")

    Command.UnlockFrunk -> CommandRequest(type = "RLU-TargetON")

    Command.LockTrunk -> CommandRequest(type = "RDU-TargetOFF")

    Command.UnLock -> CommandRequest(type = "RDU-ON")

    Command.UnLockTrunk -> CommandRequest(type = "RDU-TargetON")

    is Command.TurnOnEngine -> CommandRequest(type = "RES-Engine-ON", duration = duration)

    Command.TurnOffEngine -> CommandRequest(type = "RES-Engine-OFF")

    Command.OpenWindow -> CommandRequest(type = "RWS-ON")

    Command.CloseWindow -> CommandRequest(type = "RWS-OFF")

    Command.OpenVentilation -> CommandRequest(type = "RWS-BreathableON")

    // This sends the same type as CloseWindow, so the two requests are the same.
    Command.CloseVentilation -> CommandRequest(type = "RWS-OFF")

    Command.OpenSunroof -> CommandRequest(type = "RWS-SunroofON")

    Command.CloseSunroof -> CommandRequest(type = "RWS-SunroofOFF")

    Command.OpenSunshade -> CommandRequest(type = "RWS-SunshadeON")

    Command.CloseSunshade -> CommandRequest(type = "RWS-SunshadeOFF")

    Command.VehiclePosition -> CommandRequest(type = "")
}

/**
 * This is public, unlike toRequest, and returns exactly what MessageDigestUtils.md5 gives for the
 * receiver string.
 */
fun String.md5(): String {
    return MessageDigestUtils.md5(this)
}
