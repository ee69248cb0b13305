package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One entry of the dashboard list: a label and the value shown for it.
 */
data class ItemDashBoard(
    var title: String? = null,
    var value: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ItemDashBoard> {
        override fun createFromParcel(parcel: Parcel): ItemDashBoard =
            ItemDashBoard(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<ItemDashBoard?> = arrayOfNulls(size)
    }
}
