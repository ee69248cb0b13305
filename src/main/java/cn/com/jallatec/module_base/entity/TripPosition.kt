/*
 * Wraps a single Position and parcels it by handing the Parcel straight to Position's own writer
 * and creator, so its layout is exactly Position's.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable

data class TripPosition(
    var position:Position
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        position.writeToParcel(dest,flags)
    }

    companion object CREATOR : Parcelable.Creator<TripPosition> {
        override fun createFromParcel(parcel: Parcel): TripPosition {
            // Relies on Position.CREATOR to consume exactly the bytes Position wrote.
            return TripPosition(Position.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TripPosition?> {
            return arrayOfNulls(size)
        }
    }
}
