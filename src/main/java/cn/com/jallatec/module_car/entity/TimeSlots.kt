/*
 * Parcelable time slot: both strings are written in a fixed order, and CREATOR reads them back in
 * that same order.
 */
package cn.com.jallatec.module_car.entity

import android.os.Parcel
import android.os.Parcelable

data class TimeSlots(val appointmentTime:String, val isAvailable:String):Parcelable
{
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appointmentTime)
        dest.writeString(isAvailable)
    }
    companion object CREATOR : Parcelable.Creator<TimeSlots> {
        override fun createFromParcel(parcel: Parcel): TimeSlots {
            // Reads must follow the order in writeToParcel; a null string in the parcel fails the
            // !! assertion with a NullPointerException.
            return TimeSlots(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TimeSlots?> {
            return arrayOfNulls(size)
        }
    }
}
