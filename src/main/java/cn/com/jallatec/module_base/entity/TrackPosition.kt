/*
 * Holds a latitude/longitude pair that Moshi maps from the matching JSON keys and that Android can
 * pass through a Parcel as two doubles.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackPosition(
    @Json(name = "latitude")
    var latitude:Double,
    @Json(name = "longitude")
    var longitude: Double
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(this.latitude)
        dest.writeDouble(this.longitude)
    }

    companion object CREATOR : Parcelable.Creator<TrackPosition> {
        override fun createFromParcel(parcel: Parcel): TrackPosition {
            // Reads the doubles in the order writeToParcel wrote them, latitude first; reordering
            // either side would silently swap the coordinates.
            return TrackPosition(parcel.readDouble(),  parcel.readDouble())
        }

        override fun newArray(size: Int): Array<TrackPosition?> {
            return arrayOfNulls(size)
        }
    }
}
