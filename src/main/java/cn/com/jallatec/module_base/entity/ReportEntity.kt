/*
 * Holds the fields of a report (ids, reason, type and a mutable media list) under the JSON keys
 * named by @Json, and passes it between components as a Parcelable. The parcel order is dynamicId,
 * dynamicType, the media count and entries, then reasonType, reason, userId, commentId and type.
 * writeToParcel and the Parcel constructor must change together.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ReportEntity(
    @Json(name = "dynamicId")
    var dynamicId: String = "",

    @Json(name = "dynamicType")
    var dynamicType: String = "",

    @Json(name = "mediaList")
    var mediaList: MutableList<Media> = mutableListOf(),

    @Json(name = "reasonType")
    var reasonType: String = "",

    @Json(name = "reason")
    var reason: String = "",

    @Json(name = "userId")
    var userId: String = "",

    @Json(name = "commentId")
    var commentId: String = "",

    @Json(name = "type")
    var type: String = ""
) :
    Parcelable {
    // The media list is stored as a count followed by each entry's own parcel data
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { count ->
            ArrayList<Media>(count).apply {
                // If an entry reads more or fewer values than it wrote, reasonType and every later
                // string come from the wrong position.
                repeat(count) { add(Media.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dynamicId)
        parcel.writeString(dynamicType)
        // An empty list writes just 0, and the constructor then reads no entries.
        parcel.writeInt(mediaList.size)
        mediaList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(reasonType)
        parcel.writeString(reason)
        parcel.writeString(userId)
        parcel.writeString(commentId)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportEntity> {
        override fun createFromParcel(parcel: Parcel): ReportEntity {
            return ReportEntity(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<ReportEntity?> {
            return arrayOfNulls(size)
        }
    }

}
