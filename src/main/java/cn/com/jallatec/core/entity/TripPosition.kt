package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One track point of a trip record; only the Position's own data goes into the parcel.
 */
data class TripPosition(
    var position: Position
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        position.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TripPosition> {
        override fun createFromParcel(parcel: Parcel): TripPosition =
            TripPosition(Position.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<TripPosition?> = arrayOfNulls(size)
    }
}
