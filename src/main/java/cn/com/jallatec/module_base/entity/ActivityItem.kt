/*
 * Holds one activity record that Moshi maps from JSON keys via @Json, and that can be passed
 * between Android components as a Parcelable. writeToParcel writes the seven fields in declaration
 * order, and Creator reads them back positionally, so the two lists must change together.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ActivityItem(
    @Json(name = "activityId") var activityId: String = "",
    @Json(name = "coverUrl") var coverUrl: String = "",
    @Json(name = "state") var state: String = "0",
    @Json(name = "title") var title: String? = "",
    @Json(name = "details") var details: String? = "",
    @Json(name = "joinStatus") var joinStatus: String? = "0",
    @Json(name = "collectionStatus") var collectionStatus: String? = "0"
) : Parcelable {

    class Creator : Parcelable.Creator<ActivityItem> {
        /**
         * The first three fields are non-null, so their reads use !!; a null read throws instead
         * of building an item.
         */
        override fun createFromParcel(parcel: Parcel) = ActivityItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<ActivityItem>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityItem> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the constructor argument order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(activityId)
        dest.writeString(coverUrl)
        dest.writeString(state)
        dest.writeString(title)
        dest.writeString(details)
        dest.writeString(joinStatus)
        dest.writeString(collectionStatus)
    }
}
