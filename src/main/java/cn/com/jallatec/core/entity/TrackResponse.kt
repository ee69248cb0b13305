/*
 * Wraps a list of TrackStatus that may be null. In a Parcel it is written as flag 1, then the
 * element count, then each element's own data, or as a single 0 when the list is null.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 轨迹响应数据模型
 */
data class TrackResponse(
    val list: List<TrackStatus>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        list?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { track -> track.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackResponse> {
        override fun createFromParcel(parcel: Parcel): TrackResponse {
            // A 0/1 flag marks whether the list is present, followed by its size
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Each element is read through TrackStatus.CREATOR in write order. An empty list
                // parcels as 1 and 0 and comes back as an empty list, not null.
                ArrayList<TrackStatus>(size).apply {
                    repeat(size) {
                        add(TrackStatus.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return TrackResponse(list)
        }

        override fun newArray(size: Int): Array<TrackResponse?> {
            return arrayOfNulls(size)
        }
    }
}
