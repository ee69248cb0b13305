/*
 * A route destination that Moshi reads from JSON and that moves between screens as a Parcelable
 * written by hand.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

/**
 * The destination of a route sent to the car; the same fields as StartPoi.
 */
data class EndPoi(
    @Json(name = "address") var address: String = ""
    , @Json(name = "latLng") var latLng: LatLng = LatLng()
    , @Json(name = "name") var name: String = ""
    , @Json(name = "uid") var uid: String = ""
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EndPoi> = object : Parcelable.Creator<EndPoi> {
            override fun createFromParcel(parcel: Parcel): EndPoi {
                // Reads in the order writeToParcel writes: address, the inline LatLng, name, uid.
                // The !! holds for parcels made by writeToParcel, which writes only non-null
                // strings.
                return EndPoi(
                    parcel.readString()!!
                    , parcelableCreator<LatLng>().createFromParcel(parcel)
                    , parcel.readString()!!
                    , parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<EndPoi?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        // Written inline without a class name, which is why reading calls LatLng's creator
        // directly.
        latLng.writeToParcel(dest, flags)
        dest.writeString(name)
        dest.writeString(uid)
    }
}
