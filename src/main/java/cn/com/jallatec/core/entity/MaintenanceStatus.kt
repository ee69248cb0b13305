/*
 * Describes vehicle maintenance data: distance to service, odometer, and per-wheel tyre
 * temperatures, statuses and pre-warnings as nullable strings, plus a nested battery status type.
 * Constants list the tyre warning codes and the battery states, and isTyreNormal and
 * isBatteryNormal turn a code into a normal-or-not answer.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class MaintenanceStatus : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaintenanceStatus> = object : Parcelable.Creator<MaintenanceStatus> {
            override fun createFromParcel(parcel: Parcel): MaintenanceStatus {
                parcel.readInt()
                return MaintenanceStatus()
            }
            override fun newArray(size: Int): Array<MaintenanceStatus?> = arrayOfNulls(size)
        }

        /**
         * These are the tyre warning codes; only TYRE_NORMAL (0) counts as normal in isTyreNormal.
         */
        const val TYRE_NORMAL: Int = 0
        const val TYRE_RESERVE: Int = 3
        const val TYRE_LOW_RESERVE: Int = 1
        const val TYRE_LOW: Int = 2

        /**
         * A null code gives false, so a missing warning is never reported as normal; for example,
         * 0 gives true and 3 gives false.
         */
        fun isTyreNormal(tyrePreWarning: Int?): Boolean {
            return tyrePreWarning != null && tyrePreWarning == TYRE_NORMAL
        }
    }

    class MainBatteryStatus : Serializable {

        companion object {
            const val STATE_NORMAL: Int = 0
            const val STATE_WARNING: Int = 1
        }

        var stateOfCharge: Int? = null
        var stateOfHealth: String? = null
        var voltage: Float? = null
        var chargeLevel: String? = null

        /**
         * Treats a missing, zero or negative charge state as normal; only a positive value such as
         * 1 (STATE_WARNING) returns false.
         */
        fun isBatteryNormal(): Boolean {
            return stateOfCharge == null || stateOfCharge == STATE_NORMAL || stateOfCharge!! < STATE_NORMAL

        }

    }

    constructor()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    var distanceToService: Int? = null
    var tyreTempDriver: String? = null
    var tyreTempPassenger: String? = null
    var tyreTempDriverRear: String? = null
    var tyreTempPassengerRear: String? = null
    var tyreStatusDriver: String? = null
    var tyreStatusPassenger: String? = null
    var tyreStatusDriverRear: String? = null
    var tyreStatusPassengerRear: String? = null
    var tyrePreWarningDriver: String? = null
    var tyrePreWarningPassenger: String? = null
    var tyrePreWarningDriverRear: String? = null
    var tyrePreWarningPassengerRear: String? = null
    var serviceWarningStatus: String? = null
    private var _odometer: String? = null

    var odometer: String?
        get() = _odometer?.let {
            it
        }
        set(value) {
            _odometer = value
        }
}
