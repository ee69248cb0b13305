/*
 * Holds latitude and longitude as nullable strings, mapped from JSON by Moshi and parceled as two
 * strings.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class LatLng(@Json(name = "latitude") var latitude: String? = "",
                  @Json(name = "longitude") var longitude: String? = ""):Parcelable{
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LatLng> = object : Parcelable.Creator<LatLng> {
            // Reads latitude and then longitude, the same order writeToParcel writes them;
            // changing the order on either side would swap the two values.
            override fun createFromParcel(source: Parcel): LatLng = LatLng(source.readString(), source.readString())
            override fun newArray(size: Int): Array<LatLng?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(latitude)
        dest.writeString(longitude)
    }

}
