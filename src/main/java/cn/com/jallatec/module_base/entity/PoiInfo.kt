/*
 * Carries a named place with an optional latitude, an optional longitude and a default flag, and
 * flattens it into an Android Parcel and back. The writer and the Creator use the same field
 * order, with an int marker before each nullable Double.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable

data class PoiInfo (
        val name: String = "",
        val latitude: Double? = 30.493671,
        val longitude: Double? =114.186746,
        val isDefault: Boolean = true) : Parcelable {
    override fun describeContents() = 0
    /**
     * with(parcel) lets the writes call Parcel methods directly, and the trailing Unit makes the
     * expression's type match writeToParcel's Unit return.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        if (latitude == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(latitude!!)
        }
        if (longitude == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(longitude!!)
        }
        // The Boolean is stored as an int, 1 for true and 0 for false. The Creator treats any
        // non-zero value as true.
        writeInt(if (isDefault) 1 else 0)
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PoiInfo> = Creator()
    }

    class Creator : Parcelable.Creator<PoiInfo> {
        override fun createFromParcel(source: Parcel): PoiInfo = source.run {
            PoiInfo(
                readString()!!,
                if (readInt() == 0) null else readDouble(),
                if (readInt() == 0) null else readDouble(),
                readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PoiInfo?> = arrayOfNulls(size)
    }

}
