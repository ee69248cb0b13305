/*
 * Describes a starting place by its address, coordinates, name and uid, read from JSON through
 * Moshi names and parcelled by hand. The nested LatLng sits between address and name: it is
 * written inline by its own writeToParcel and read back with the Parcelize creator.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class StartPoi(
    @Json(name = "address") var address: String = ""
    , @Json(name = "latLng") var latLng: LatLng = LatLng()
    , @Json(name = "name") var name: String = ""
    , @Json(name = "uid") var uid: String = ""
) : Parcelable  {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StartPoi> = object : Parcelable.Creator<StartPoi> {
            override fun createFromParcel(parcel: Parcel): StartPoi {
                return StartPoi(
                    parcel.readString()!!
                    , parcelableCreator<LatLng>().createFromParcel(parcel)
                    , parcel.readString()!!
                    , parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<StartPoi?>{
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        // Calling LatLng's own writeToParcel leaves out a class name, which matches the
        // creator-based read.
        latLng.writeToParcel(dest, flags)
        dest.writeString(name)
        dest.writeString(uid)
    }
}
