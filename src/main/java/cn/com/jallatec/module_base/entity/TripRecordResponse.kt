/*
 * Wraps a nullable list of trip records so it can be parcelled as one object, writing and reading
 * each record in list order through TripRecord's own parcel methods.
 */
package cn.com.jallatec.module_base.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class TripRecordResponse(val list: List<TripRecord>?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0; otherwise it writes 1, the count and the records, so an empty
        // list reads back empty rather than null.
        list?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (tp in it) {
                tp.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<TripRecordResponse> {
        override fun createFromParcel(parcel: Parcel): TripRecordResponse {
            val list =
                if (parcel.readInt() == 0) null else {
                    // Each TripRecord.createFromParcel call consumes exactly what one
                    // writeToParcel call wrote, so reading count records leaves the parcel
                    // positioned after the list.
                    val size = parcel.readInt()
                    arrayListOf<TripRecord>().apply {
                        for (i in 0 until size) {
                            add(TripRecord.createFromParcel(parcel))
                        }
                    }
                }
            return TripRecordResponse(list)
        }

        override fun newArray(size: Int): Array<TripRecordResponse?> = arrayOfNulls(size)
    }

}
