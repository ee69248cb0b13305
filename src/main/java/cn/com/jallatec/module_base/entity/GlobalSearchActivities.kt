/*
 * Holds one activity hit from global search, with JSON keys mapped by Moshi's @Json names, and
 * lets it be passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel form a pair that must keep the same order and types: the thirteen
 * values go out in constructor order, with endTime and startTime as longs, and come back in that
 * same order.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GlobalSearchActivities(
    @Json(name = "activityId") var activityId: String = "",
    @Json(name = "address") var address: String = "",
    @Json(name = "commentsNum") var commentsNum: String = "",
    @Json(name = "coverUrl") var coverUrl: String = "",
    @Json(name = "details") var details: String = "",
    @Json(name = "endTime") var endTime: Long = 0,
    @Json(name = "likesNum") var likesNum: String = "",
    @Json(name = "startTime") var startTime: Long = 0,
    @Json(name = "state") var state: String = "",
    @Json(name = "title") var title: String = "",
    @Json(name = "visitNum") var visitNum: String = "",
    @Json(name = "wantToNum") var wantToNum: String = "",
    @Json(name = "introduce") var introduce: String= ""
): Parcelable {
    /**
     * Returning 0 declares that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents()= 0

    /**
     * Any field added, removed or reordered here must be changed in createFromParcel too, or later
     * values are read from the wrong positions.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(activityId)
            writeString(address)
            writeString(commentsNum)
            writeString(coverUrl)
            writeString(details)
            // endTime sits between details and likesNum, so the reader calls readLong at this same
            // sixth slot.
            writeLong(endTime)
            writeString(likesNum)
            writeLong(startTime)
            writeString(state)
            writeString(title)
            writeString(visitNum)
            writeString(wantToNum)
            writeString(introduce)
        }

    }

    companion object CREATOR : Parcelable.Creator<GlobalSearchActivities> {

        /**
         * Each !! throws if the parcel held a null string; the string properties are non-null, so
         * writeToParcel never writes one.
         */
        override fun createFromParcel(parcel: Parcel) = GlobalSearchActivities(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        /**
         * Returns an array of nulls for the platform to fill.
         */
        override fun newArray(size: Int): Array<GlobalSearchActivities?> {
            return arrayOfNulls(size)
        }
    }
}
