/*
 * Wraps a nullable list of trip records and carries it across a Parcel. writeToParcel emits a
 * presence flag, then the count and each record, and the Parcel constructor reads them back in
 * that same order, so a null list and an empty list stay distinct after the round trip.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * 历史轨迹汇总响应
 */
@Keep
data class TripRecordResponse(
    val list: List<TripRecord>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val records = ArrayList<TripRecord>(size)
            for (i in 0 until size) {
                // Each element is rebuilt by TripRecord's own creator, so it must read exactly
                // what TripRecord.writeToParcel wrote for that element.
                records.add(TripRecord.CREATOR.createFromParcel(parcel))
            }
            records
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 标记位 0 表示列表为空，1 后跟长度与各元素
        val records = list
        if (records == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(records.size)
        for (record in records) {
            record.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripRecordResponse> {
        override fun createFromParcel(parcel: Parcel): TripRecordResponse {
            return TripRecordResponse(parcel)
        }

        override fun newArray(size: Int): Array<TripRecordResponse?> {
            return arrayOfNulls(size)
        }
    }
}
