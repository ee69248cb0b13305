/*
 * Holds one person reference, made of an id, a name and a start and end value, all kept as
 * strings. Every property defaults to an empty string, so At() needs no arguments. The four
 * strings are parceled in a fixed order that the Creator mirrors.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class At(
    @Json(name = "byAtPersonId") var byAtPersonId: String = "",
    @Json(name = "byAtPersonName") var byAtPersonName: String = "",
    @Json(name = "start") var start: String = "",
    @Json(name = "end") var end: String = ""
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(byAtPersonId)
        dest.writeString(byAtPersonName)
        dest.writeString(start)
        dest.writeString(end)
    }

    class Creator :Parcelable.Creator<At>{
        override fun createFromParcel(source: Parcel): At {
            val byAtPersonId = source.readString()!!
            val byAtPersonName = source.readString()!!
            val start = source.readString()!!
            // The reads must follow the order used in writeToParcel; swapping two of these lines
            // would silently swap their values.
            val end = source.readString()!!
            return At(byAtPersonId,byAtPersonName,start,end)
        }

        override fun newArray(size: Int): Array<At?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<At> = Creator()
    }
}
