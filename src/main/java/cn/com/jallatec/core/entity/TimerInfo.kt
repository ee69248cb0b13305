/*
 * Holds one schedule entry: a day of the week, optional start and end time strings, an activation
 * value that defaults to 1, and an optional duration. It can be turned into JSON through a
 * generated Moshi adapter and passed through a Parcel. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order: day name, start, end, activation, then a presence flag
 * and the duration.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * 预约时间信息模型
 */
@JsonClass(generateAdapter = true)
data class TimerInfo(
    val dayOfWeek: DayOfWeek,
    val startTimeOfDay: String?,
    val endTimeOfDay: String?,
    val timerActivation: Long = 1L,
    val duration: Long? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The day is written by constant name and read back with valueOf, so the reading side must
        // have the same constant names.
        parcel.writeString(dayOfWeek.name)
        parcel.writeString(startTimeOfDay)
        parcel.writeString(endTimeOfDay)
        parcel.writeLong(timerActivation)
        // 0/1 flag marks whether a duration follows
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(duration)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimerInfo> {
        override fun createFromParcel(parcel: Parcel): TimerInfo {
            return TimerInfo(
                DayOfWeek.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<TimerInfo?> {
            return arrayOfNulls(size)
        }
    }
}
