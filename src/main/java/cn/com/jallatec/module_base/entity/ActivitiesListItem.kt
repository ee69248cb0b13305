/*
 * Carries one activity list entry, decoded from JSON through its Moshi field names, and lets it
 * pass between Android components as a Parcelable. writeToParcel stores the eight fields in
 * declaration order. The Parcel constructor, reached through the CREATOR companion, reads them
 * back in that same order.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ActivitiesListItem(
    /**活动id */
    @Json(name = "activityId") var activityId: String = "",
    @Json(name = "address") var address: String? = "",
    @Json(name = "coverUrl") var coverUrl: String = "",
    @Json(name = "startTime") var startTime: Long = 0,
    /**报名状态 */
    @Json(name = "state") var state: String = "0",
    @Json(name = "title") var title: String? = "",
    @Json(name = "wantToNum") var wantToNum: String? = "0",
    /** 想去状态 */
    @Json(name = "wantToStatus") var wantToStatus: String? = ""
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The !! on activityId,
     * coverUrl and state throws if the parcel holds a null string at those positions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityId)
        parcel.writeString(address)
        parcel.writeString(coverUrl)
        parcel.writeLong(startTime)
        parcel.writeString(state)
        parcel.writeString(title)
        parcel.writeString(wantToNum)
        parcel.writeString(wantToStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static CREATOR to rebuild single instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ActivitiesListItem> {
        override fun createFromParcel(parcel: Parcel): ActivitiesListItem {
            return ActivitiesListItem(parcel)
        }

        override fun newArray(size: Int): Array<ActivitiesListItem?> {
            return arrayOfNulls(size)
        }
    }
}
