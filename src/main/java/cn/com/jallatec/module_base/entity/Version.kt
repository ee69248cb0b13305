/*
 * Carries app version details: notes, title, update time, version string, upgrade flag and a
 * whitelist. Moshi fills it from JSON keys given by the @Json names. Missing keys keep the
 * defaults. The object is passed as a Parcelable, written and read in a fixed field order.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Version(
    @Json(name = "content")
    var content: String = "",
    @Json(name = "contentId")
    var contentId: String = "",
    @Json(name = "title")
    var title: String = "",
    @Json(name = "updateDate")
    var updateDate: Long = 0,
    @Json(name = "version")
    var version: String = "",
    @Json(name = "isUpgrade")
    var isUpgrade: Boolean = false,
    @Json(name = "whiteList")
    var whiteList: List<String> = emptyList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * isUpgrade is stored as 1 or 0. whiteList uses writeStringList so that createStringArrayList
     * can rebuild it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeString(contentId)
        dest.writeString(title)
        dest.writeLong(updateDate)
        dest.writeString(version)
        dest.writeInt(if (isUpgrade) 1 else 0)
        dest.writeStringList(whiteList)
    }

    class Creator : Parcelable.Creator<Version> {
        override fun createFromParcel(parcel: Parcel): Version {
            // Reads each value into a local in write order before building the object.
            val content = parcel.readString()
            val contentId = parcel.readString()
            val title = parcel.readString()
            val updateDate = parcel.readLong()
            val version = parcel.readString()
            val isUpgrade = parcel.readInt()
            val whiteList = parcel.createStringArrayList()
            // The !! checks make a null string or a null list throw instead of falling back to the
            // defaults. isUpgrade is true for any nonzero int.
            return Version(
                content!!,
                contentId!!,
                title!!,
                updateDate,
                version!!,
                isUpgrade != 0,
                whiteList!!
            )
        }

        override fun newArray(size: Int): Array<Version?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Version> = Creator()
    }
}
