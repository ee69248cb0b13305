/*
 * Holds the settings for a scheduled trip command and moves them between Android components as a
 * Parcelable, while Moshi maps the same fields to and from JSON. writeToParcel and
 * CREATOR.createFromParcel form one binary layout, so both must handle the same fields in the same
 * order. Nested PeriodTime data is written and read by PeriodTime's own parcel code.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleTripConfiguration(
    val serviceCommand: ServiceCommand,
    val batteryPreheating: Boolean? = null,
    val batteryWormLevel: BatteryWormLevel? = null,
    val btActive: Boolean? = null,
    val btTempActive: Boolean? = null,
    val valleyTimeSwitch: Boolean? = null,
    val valleyStartTime: String? = null,
    val valleyEndTime: String? = null,
    @Json(name = "airConditioningSwitch")
    val airConditionerSwitch: Boolean? = null,
    val scheduledTime: Long? = null,
    @Json(name = "timerDataAO")
    val periodTime: PeriodTime? = null
) : Parcelable {
    /**
     * vin and updateTime are declared in the body, so they can only be set inside the class and
     * are left out of the data-class equals, hashCode and copy.
     */
    var vin: String? = null
        private set
    var updateTime: Long? = null
        private set

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The command is stored by its constant name, so CREATOR's valueOf needs the same enum
        // constants on the reading side.
        out.writeString(serviceCommand.name)
        if (batteryPreheating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A Boolean takes two ints: for example, false gives 1 then 0, while null gives a
            // single 0.
            out.writeInt(if (batteryPreheating) 1 else 0)
        }
        if (batteryWormLevel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(batteryWormLevel.name)
        }
        if (btActive == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (btActive) 1 else 0)
        }
        if (btTempActive == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (btTempActive) 1 else 0)
        }
        if (valleyTimeSwitch == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (valleyTimeSwitch) 1 else 0)
        }
        // writeString accepts null by itself, so these two strings have no presence flag;
        // readString returns the null.
        out.writeString(valleyStartTime)
        out.writeString(valleyEndTime)
        if (airConditionerSwitch == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (airConditionerSwitch) 1 else 0)
        }
        if (scheduledTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(scheduledTime)
        }
        if (periodTime == null) {
            out.writeInt(0)
            // periodTime is written last, so stopping after its absent flag leaves nothing else to
            // write.
            return
        }
        out.writeInt(1)
        // PeriodTime writes its own fields right after the flag, and PeriodTime.CREATOR must read
        // them back from this point.
        periodTime.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduleTripConfiguration> {
            // Each readInt() == 0 check reads the presence flag, and the value is read only when
            // the flag is not 0. For this reason the argument order must match writeToParcel
            // exactly, or every later field would be read from the wrong place.
            override fun createFromParcel(parcel: Parcel): ScheduleTripConfiguration {
                return ScheduleTripConfiguration(
                    serviceCommand = ServiceCommand.valueOf(parcel.readString()!!),
                    batteryPreheating = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    batteryWormLevel = if (parcel.readInt() == 0) null else BatteryWormLevel.valueOf(parcel.readString()!!),
                    btActive = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    btTempActive = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    valleyTimeSwitch = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    valleyStartTime = parcel.readString(),
                    valleyEndTime = parcel.readString(),
                    airConditionerSwitch = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    scheduledTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                    periodTime = if (parcel.readInt() == 0) null else PeriodTime.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ScheduleTripConfiguration?> = arrayOfNulls(size)
        }
    }
}
