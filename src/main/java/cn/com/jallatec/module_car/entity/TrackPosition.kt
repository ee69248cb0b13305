/*
 * Parcelable record of vin, longitude and latitude strings; CREATOR rebuilds it by reading the
 * fields in the order writeToParcel wrote them.
 */
package cn.com.jallatec.module_car.entity

import android.os.Parcel
import android.os.Parcelable

data class TrackPosition(val vin:String?, val longitude:String?, val latitude:String?): Parcelable
{
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vin)
        dest.writeString(longitude)
        dest.writeString(latitude)
    }
    companion object CREATOR : Parcelable.Creator<TrackPosition> {
        override fun createFromParcel(parcel: Parcel): TrackPosition {
            // Unlike TimeSlots, null strings pass straight through here, since every field is
            // nullable.
            return TrackPosition(parcel.readString(), parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<TrackPosition?> {
            return arrayOfNulls(size)
        }
    }
}
