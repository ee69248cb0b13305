/*
 * Carries a location with optional altitude and status flags, required latitude and longitude, and
 * address text, and serializes it through a Parcel. Each nullable field is written as a presence
 * int followed by its value when one exists. For a nullable Boolean, false becomes [1, 0] and null
 * becomes [0]. Creator reads the fields in exactly the order writeToParcel writes them.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable

data class Position(
    var altitude: Int?,
    var carLocatorStatUploadEn: Boolean?,
    var marsCoordinates: Boolean?,
    var latitude: Double,
    var longitude: Double,
    var posCanBeTrusted: Boolean?,
    var addressTitle: String = "",
    var addressText: String = ""
) : Parcelable {

    /**
     * The reads in createFromParcel depend on this order. Changing it on one side only corrupts
     * every field after the change.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        altitude?.apply {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        carLocatorStatUploadEn?.apply {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)
        marsCoordinates?.apply {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        // latitude and longitude are non-null, so they are written as bare doubles with no
        // presence flag.
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        posCanBeTrusted?.apply {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(addressTitle)
        parcel.writeString(addressText)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Position> {
        override fun createFromParcel(parcel: Parcel): Position {
            return Position(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Position?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Position> = Creator()
    }
}
