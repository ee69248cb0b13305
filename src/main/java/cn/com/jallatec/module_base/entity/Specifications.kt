/*
 * Carries an id and a name, mapped by Moshi from JSON keys of the same names. Both are parcelled
 * as nullable strings, id first and then name, and createFromParcel reads them back in that order.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Specifications(
    @Json(name = "id") var id: String? = ""
    , @Json(name = "name")var name: String? = ""
) : Parcelable  {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Specifications> = object : Parcelable.Creator<Specifications> {
            override fun createFromParcel(parcel: Parcel): Specifications {
                // There is no !! here, so a null id or name survives the round trip.
                return Specifications(
                    parcel.readString()
                    , parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Specifications?>{
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }
}
