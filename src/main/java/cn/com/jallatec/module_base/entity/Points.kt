/*
 * Wraps a single point string so it can go through a Parcel. writeToParcel stores that one string,
 * and Creator reads it back.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable

data class Points(val point: String) : Parcelable {
    class Creator : Parcelable.Creator<Points> {
        override fun createFromParcel(parcel: Parcel): Points {
            // Using !! means a null string in this slot throws instead of building a Points.
            return Points(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Points?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Points> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(point)
    }

    override fun describeContents(): Int {
        return 0
    }
}
