/*
 * Holds five agreement strings and lets Android pass them between components as a Parcel, written
 * and read back in one fixed field order.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable

data class Agreement(
    var type: String = "",
    var name: String = "",
    var start: String = "",
    var end: String = "",
    var contentId: String = ""
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Agreement> {
        /**
         * Reads the fields in the same order that writeToParcel writes them, and a null string in
         * the parcel makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel) = Agreement(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<Agreement?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(start)
        parcel.writeString(end)
        parcel.writeString(contentId)
    }
}
