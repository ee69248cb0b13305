/*
 * Holds one message or notice entry that Moshi fills from JSON by the @Json names and that can be
 * passed between Android components as a Parcelable. writeToParcel writes all sixteen string
 * properties in constructor order, and CREATOR rebuilds the entry by reading them back in that
 * same order. formatTime turns the pushTime text into a display string.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import cn.com.jallatec.lib_util.ext.TimeUtils
import com.squareup.moshi.Json

data class MsgNoticeItem(
    @Json(name = "applicationResource")
    var applicationResource: String? = "",
    @Json(name = "contentId")
    var contentId: String? = "",
    @Json(name = "description")
    var description: String? = "",
    @Json(name = "id")
    var id: String? = "",
    @Json(name = "imageUrl")
    var imageUrl: String? = "",
    @Json(name = "jumpType")
    var jumpType: String? = "",
    @Json(name = "msgState")
    var msgState: String? = "",
    @Json(name = "pageResource")
    var pageResource: String? = "",
    @Json(name = "pushTime")
    var pushTime: String? = "",
    @Json(name = "siteResource")
    var siteResource: String? = "",
    @Json(name = "targetUrl")
    var targetUrl: String? = "",
    @Json(name = "title")
    var title: String? = "",
    @Json(name = "topState")
    var topState: String? = "",
    @Json(name = "location")
    var location: String? = "",
    var actionType: String = "",
    var subType: String = ""
) : Parcelable {

    fun formatTime(): String {
        // pushTime holds epoch milliseconds as text; anything unparseable yields ""
        return pushTime?.toLongOrNull()?.let { TimeUtils.formatDateEN(it, true) }
            ?: ""
    }

    /**
     * The parcel has no field names, so this write order is the format; adding, removing or
     * reordering a property means changing createFromParcel in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(applicationResource)
        dest.writeString(contentId)
        dest.writeString(description)
        dest.writeString(id)
        dest.writeString(imageUrl)
        dest.writeString(jumpType)
        dest.writeString(msgState)
        dest.writeString(pageResource)
        dest.writeString(pushTime)
        dest.writeString(siteResource)
        dest.writeString(targetUrl)
        dest.writeString(title)
        dest.writeString(topState)
        dest.writeString(location)
        dest.writeString(actionType)
        dest.writeString(subType)
    }

    /**
     * Zero says the parcel holds no file descriptors, since every property is a plain string.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<MsgNoticeItem> {
        /**
         * Reads are positional, so the arguments map one-to-one onto the constructor order; the
         * last two are asserted non-null because they are written from non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): MsgNoticeItem {
            return MsgNoticeItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Parcel uses this when unparceling arrays of entries; slots start null until filled.
         */
        override fun newArray(size: Int): Array<MsgNoticeItem?> {
            return arrayOfNulls(size)
        }
    }
}
