/*
 * Holds vehicle running readings such as lamp and indicator warnings, trip meters, fluid levels,
 * temperatures and fuel consumption. Most are nullable and stay null until set. The engine oil
 * pressure warning is kept as a string whose missing or empty value reads as "0", matching
 * ENGINE_OIL_PRESSURE_NO_WARNING. Parceling carries none of the properties: writeToParcel writes
 * one int, and CREATOR reads that int and returns a fresh instance.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable

class RunningStatus : Parcelable {
    companion object {

        const val ENGINE_OIL_PRESSURE_NO_WARNING = 0
        const val ENGINE_OIL_PRESSURE_WARNING = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<RunningStatus> {
            override fun createFromParcel(parcel: Parcel): RunningStatus {
                // Reads the single int written by writeToParcel, so the parcel position stays
                // aligned.
                parcel.readInt()
                return RunningStatus()
            }

            override fun newArray(size: Int): Array<RunningStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

    var bulbStatus: Int? = null
    var indcrTurnLeWarning: String? = null
    var indcrTurnRiWarning: String? = null
    var indcrTurnLeFrntWarning: String? = null
    var indcrTurnRiFrntWarning: String? = null
    var indcrTurnOnDrvrSideWarning: String? = null
    var indcrTurnOnPassSideWarning: String? = null
    var fogLiReWarning: String? = null
    var tripMeter1: Int? = null
    var tripMeter2: Int? = null
    var engineOilLevelStatus: Int? = null
    var engineCoolantLevelStatus: Int? = null
    var fuelLevelStatus: Int? = null
    var engineOilTemperature: Int? = null
    var avgSpeed: Int? = null
    var aveFuelConsumptionInLatestDrivingCycle: Int? = null
    var fuelLevel: Float? = null
    var engineCoolantTemperature: Float? = null
    var aveFuelConsumption: Float? = null
    var avgSpeedLatestDrivingCycle: String? = null
    /**
     * Starts as an empty string rather than null, and either reads back as "0" through the getter.
     */
    private var engineOilPressureWarning: String? = ""

    var fuelLow1WarningDriver: String? = null
    var fuelLow2WarningDriver: String? = null
    var fuelEnCns: String? = null
    var fuelEnLevel: String? = null
    var fuelEnCnsFild: String? = null
    var indFuelConsumption: String? = null


    // A missing or empty value reads as "0" (no warning)
    fun getEngineOilPressureWarning(): String {
        return engineOilPressureWarning?.ifEmpty { "0" } ?: "0"
    }

    fun setEngineOilPressureWarning(engineOilPressureWarning: String?) {
        this.engineOilPressureWarning = engineOilPressureWarning
    }

    /**
     * "0" or an unset value gives true, and "1" gives false. A non-numeric string makes toInt
     * throw NumberFormatException.
     */
    fun isEngineOilNormal(): Boolean {
        return if (getEngineOilPressureWarning() != null) {
            getEngineOilPressureWarning().toInt() == 0
        } else {
            true
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
