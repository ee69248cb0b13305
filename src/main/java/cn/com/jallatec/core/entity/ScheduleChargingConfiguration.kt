/*
 * Holds a scheduled-charging request that Moshi can read from and write to JSON and that can be
 * passed through an Android Parcel. writeToParcel writes the constructor fields in a fixed order,
 * and Creator.createFromParcel reads them back in that same order, so the two must change
 * together. The scheduleCharging extension turns the request into an array of named
 * ServiceParameter values.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleChargingConfiguration(
    val serviceCommand: ServiceCommand,
    @Json(name = "rbc") val chargingType: ChargingCycle? = null,
    val rbcTarget: ChargingTarget? = null,
    val bcCycleActive: Boolean? = null,
    val bcTempActive: Boolean? = null,
    val cycleStartTime: String? = null,
    val cycleEndTime: String? = null,
    val scheduledTime: Long? = null,
    val endTime: Long? = null,
) : Parcelable {
    /**
     * vin and updateTime sit outside the constructor, so the data class equals, hashCode and copy
     * ignore them, and they are not parcelled: after createFromParcel both are null.
     */
    var vin: String? = null
        private set
    var updateTime: Long? = null
        private set

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(serviceCommand.name)
        // Each nullable enum, Boolean or Long gets a presence int first: 0 means null, and 1 is
        // followed by the value. For example, bcCycleActive = false writes 1 then 0.
        if (chargingType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(chargingType.name)
        }
        if (rbcTarget == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(rbcTarget.name)
        }
        if (bcCycleActive == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (bcCycleActive) 1 else 0)
        }
        if (bcTempActive == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (bcTempActive) 1 else 0)
        }
        // writeString accepts null, so these strings have no presence int.
        out.writeString(cycleStartTime)
        out.writeString(cycleEndTime)
        if (scheduledTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(scheduledTime)
        }
        if (endTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(endTime)
        }
    }

    class Creator : Parcelable.Creator<ScheduleChargingConfiguration> {
        override fun createFromParcel(parcel: Parcel): ScheduleChargingConfiguration {
            // Arguments are read in the write order. Enums are restored from their names with
            // valueOf, which throws if a name is not a constant.
            return ScheduleChargingConfiguration(
                ServiceCommand.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else ChargingCycle.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else ChargingTarget.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ScheduleChargingConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleChargingConfiguration> = Creator()
    }
}

/**
 * Only fields that are set add parameters, except "rbc.model", which is always "1". If every field
 * is null, the result has that single entry. bcCycleActive, bcTempActive, scheduledTime and
 * endTime are not used.
 */
fun ScheduleChargingConfiguration.scheduleCharging(): Array<ServiceParameter> {
    val params = mutableListOf<ServiceParameter>()
    this.chargingType?.let {
        // This sends the enum's value property, whereas the parcel stores its name.
        params.add(ServiceParameter("rbc", it.value.toString()))
    }
    this.rbcTarget?.let {
        params.add(ServiceParameter("rbc.target", it.value.toString()))
    }
    params.add(ServiceParameter("rbc.model", "1"))
    this.cycleStartTime?.let {
        params.add(ServiceParameter("startTime", it))
    }
    this.cycleEndTime?.let {
        params.add(ServiceParameter("endTime", it))
    }
    return params.toTypedArray()
}
