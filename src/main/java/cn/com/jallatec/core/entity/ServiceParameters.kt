/*
 * A catalogue of ready-made ServiceParameter commands and factory functions that pair a wire key
 * with the value for one action. Fixed commands are single shared instances. Because
 * ServiceParameter's key and value are vars, changing one of them changes it for every caller.
 * Functions build a fresh instance per call, either choosing the key or value from a SeatPosition
 * or returning an array of settings for a battery target.
 */
package cn.com.jallatec.core.entity

import cn.com.jallatec.core.entity.ServiceParameter.PARAMETER_KEY
import com.eltera.acosdk.rvc.api.SeatPosition

object ServiceParameters {
    private const val awakeOtherId = "80"

    val openTrunk =
        ServiceParameter(
            PARAMETER_KEY.RDUT,
            "1"
        )
    /**
     * Lock and unlock send the same "255" value and differ only in the key, "rdl.door" versus
     * "rdu.door".
     */
    val doorLock =
        ServiceParameter(
            PARAMETER_KEY.SRDL,
            "255"
        )
    val doorUnlock =
        ServiceParameter(
            PARAMETER_KEY.SRDU,
            "255"
        )
    /**
     * The three find-car variants share the "rhl" key, and their values 1, 2 and 3 match
     * PARAMETER_VALUE.S_HORN, S_LIGHT_FLASH and S_HORN_LIGHT_FLASH.
     */
    val findCarHorn = ServiceParameter(
        PARAMETER_KEY.RHL,
        "1"
    )
    val findCarLightFlash = ServiceParameter(
        PARAMETER_KEY.RHL,
        "2"
    )
    val findCarHornLightFlash = ServiceParameter(
        PARAMETER_KEY.RHL,
        "3"
    )
    /**
     * All four window commands use the "target" key, and their values 2, 3, 16 and 17 match
     * WINDOW_OPEN, WINDOW_CLOSE, S_WIN_VENTILATE_ON and S_WIN_VENTILATE_OFF.
     */
    val windowOpen = ServiceParameter(
        PARAMETER_KEY.SRWS,
        "2"
    )
    val windowClose = ServiceParameter(
        PARAMETER_KEY.SRWS,
        "3"
    )
    val windowVentilateOn = ServiceParameter(
        PARAMETER_KEY.SRWS,
        "16"
    )
    val windowVentilateOff = ServiceParameter(
        PARAMETER_KEY.SRWS,
        "17"
    )
    /**
     * This uses the same "target" key as the window commands, so only the value separates this
     * command from them.
     */
    fun highVoltage(value: String = "1") = ServiceParameter(PARAMETER_KEY.SRWS, value)
    fun awakeModel(value: String = "1") = ServiceParameter(PARAMETER_KEY.RWR, value)

    /**
     * The key is sent as the enum's "serveceID" string exactly as spelled, with the value "80"
     * from awakeOtherId.
     */
    val awakeOther = ServiceParameter(PARAMETER_KEY.ServiceId, awakeOtherId)
    fun pm2_5(value: String = "1") = ServiceParameter(PARAMETER_KEY.RPP, value)

    val drivingLogEnable =
        ServiceParameter(
            PARAMETER_KEY.JOU,
            "1"
        )
    val drivingLogDisable =
        ServiceParameter(
            PARAMETER_KEY.JOU,
            "2"
        )

    /**
     * Each seat is one bit of a byte: Driver 128, Passenger 64, and so on down to RightOfThirdRow
     * 2. These seven bits sum to 254, while All and any unlisted position send 255, setting all
     * eight bits.
     */
    fun seatVentilation(seatPosition: SeatPosition) = when (seatPosition) {
        SeatPosition.Driver -> ServiceParameter(
            PARAMETER_KEY.SV,
            "128"
        )
        SeatPosition.Passenger -> ServiceParameter(
            PARAMETER_KEY.SV,
            "64"
        )
        SeatPosition.LeftOfSecondRow -> ServiceParameter(
            PARAMETER_KEY.SV,
            "32"
        )
        SeatPosition.MiddleSecondRow -> ServiceParameter(
            PARAMETER_KEY.SV,
            "16"
        )
        SeatPosition.RightOfSecondRow -> ServiceParameter(
            PARAMETER_KEY.SV,
            "8"
        )
        SeatPosition.LeftOfThirdRow -> ServiceParameter(
            PARAMETER_KEY.SV,
            "4"
        )
        SeatPosition.RightOfThirdRow ->ServiceParameter(
            PARAMETER_KEY.SV,
            "2"
        )
        SeatPosition.All ->ServiceParameter(
            PARAMETER_KEY.SV,
            "255"
        )
        else ->ServiceParameter(
            PARAMETER_KEY.SV,
            "255"
        )
    }
    /**
     * Here the seat chooses the key and the value passes through unchanged. Third-row seats, All
     * and any other position fall to the else branch, which uses the driver key
     * "rce.ventilation.11".
     */
    fun seatVentilationLevel(seatPosition: SeatPosition,value: String) = when (seatPosition) {
        SeatPosition.Driver -> ServiceParameter(
            PARAMETER_KEY.SV_D,
            value
        )
        SeatPosition.Passenger -> ServiceParameter(
            PARAMETER_KEY.SV_P,
            value
        )
        SeatPosition.LeftOfSecondRow -> ServiceParameter(
            PARAMETER_KEY.SV_2_L,
            value
        )
        SeatPosition.MiddleSecondRow -> ServiceParameter(
            PARAMETER_KEY.SV_2_M,
            value
        )
        SeatPosition.RightOfSecondRow -> ServiceParameter(
            PARAMETER_KEY.SV_2_R,
            value
        )
        else -> ServiceParameter(
            PARAMETER_KEY.SV_D,
            value
        )
    }


    /**
     * These literal keys equal PARAMETER_KEY.RCS_RESTART and RCS_TERMINATE. The charging pair
     * sends "1" and the discharging pair sends "2".
     */
    val startCharging =ServiceParameter("rcs.restart", "1")
    val endCharging =ServiceParameter("rcs.terminate", "1")
    val startDischarging =ServiceParameter("rcs.restart", "2")
    val endDischarging =ServiceParameter("rcs.terminate", "2")


    /**
     * The array holds "rcs.setting" and then "rcs.soc", plus "rcs.current" only when current is
     * non-null. For example, targetBattery(80, true) gives [rcs.setting=1, rcs.soc=80], and adding
     * current = 16 appends rcs.current=16. Neither value is range-checked.
     */
    fun targetBattery(
        value: Int,
        isChargingMode: Boolean,
        current: Int? = null,
    ): Array<ServiceParameter> {
        val arguments = mutableListOf(
            ServiceParameter(
                key = "rcs.setting",
                if (isChargingMode) "1" else "2"
            ),
            ServiceParameter(
                "rcs.soc",
                value.toString()
            )
        )
        if (current != null) {
            arguments.add(
                ServiceParameter(
                    "rcs.current",
                    current.toString()
                )
            )
        }
        return arguments.toTypedArray()
    }
}
