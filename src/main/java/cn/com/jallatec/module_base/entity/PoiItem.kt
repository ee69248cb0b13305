/*
 * Holds a place entry with optional coordinates, text fields, a distance and a nested PoiInfo, and
 * passes it through Android Parcels. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back positionally in that same order, so the two methods
 * must change together. A nullable coordinate is written as a presence int, followed by the double
 * only when a value exists.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable

data class PoiItem(
    var name: String = "",
    var latitude: Double? = 30.493671,
    var longitude: Double? = 114.186746,
    var isDefault: Boolean = true,
    var id: String = "1",
    var distance: Double = 0.0,
    var address: String = "",
    var collectionId: String = "",
    var phone: String = "",
    var createTime: String = System.currentTimeMillis().toString(),
    var poiInfo: PoiInfo = PoiInfo()
) : Parcelable {

    /**
     * The write order here is the format. Moving or adding a field on one side only shifts every
     * later read and makes the values after it wrong.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // A null latitude writes just 0, while 30.5 writes [1, 30.5], so the reader decides from
        // the flag whether a double follows.
        latitude?.apply {
            parcel.writeInt(1)
            parcel.writeDouble(this)
        } ?: parcel.writeInt(0)
        longitude?.apply {
            parcel.writeInt(1)
            parcel.writeDouble(this)
        } ?: parcel.writeInt(0)
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeString(id)
        parcel.writeDouble(distance)
        parcel.writeString(address)
        parcel.writeString(collectionId)
        parcel.writeString(phone)
        parcel.writeString(createTime)
        // poiInfo is written inline as the last part and read back at the same point through
        // PoiInfo.CREATOR.
        poiInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PoiItem> {
        /**
         * Each readString()!! throws if that slot holds null. The writer only stores non-null
         * Strings there.
         */
        override fun createFromParcel(parcel: Parcel): PoiItem = PoiItem(
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            PoiInfo.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<PoiItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PoiItem> = Creator()
    }
}
