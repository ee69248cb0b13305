/*
 * Holds a latitude and longitude pair as two doubles. In JSON they use fields of the same names,
 * and in a Parcel they are written as two doubles with latitude first.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 轨迹点位置信息模型
 */
@JsonClass(generateAdapter = true)
data class TrackPosition(
    @Json(name = "latitude")
    var latitude: Double,
    @Json(name = "longitude")
    var longitude: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackPosition> {
        override fun createFromParcel(parcel: Parcel): TrackPosition {
            // Kotlin evaluates arguments left to right, so the first read fills latitude, matching
            // the write order.
            return TrackPosition(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<TrackPosition?> {
            return arrayOfNulls(size)
        }
    }
}
