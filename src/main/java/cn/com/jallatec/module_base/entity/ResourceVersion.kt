/*
 * Carries a content item's current version, its text, an update flag and a nested list of Version
 * entries, all mapped by Moshi from the same JSON key names. Parcel writing and reading must keep
 * one field order: five scalar fields, then the list size, then each Version in turn.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class ResourceVersion(
        @Json(name = "contentId")
        var contentId: String = "",//内容ID
        @Json(name = "type")
        var type: String = "",//类型
        @Json(name = "isUpdated")
        var isUpdated: Boolean = false,//是否有新版本
        @Json(name = "version")
        var version: String = "",//当前版本
        @Json(name = "content")
        var content: String = "",//内容
        @Json(name = "versionList")
        var versionList: List<Version> = emptyList()//版本列表
) : Parcelable {



    /**
     * Strings that read back as null become empty, and any nonzero int becomes true for isUpdated.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt() != 0,
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            ArrayList<Version>().apply {
                // The count written by writeToParcel says how many Version records follow, and a
                // count of zero yields an empty list.
                val count = parcel.readInt()
                for (i in 0 until count) {
                    add(Version.CREATOR.createFromParcel(parcel))
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentId)
        parcel.writeString(type)
        parcel.writeInt(if (isUpdated) 1 else 0)
        parcel.writeString(version)
        parcel.writeString(content)
        // The size prefix must come before the elements so the reading constructor knows when to
        // stop.
        parcel.writeInt(versionList.size)
        // Each Version is written in place with the same flags, directly after the previous one.
        versionList.forEach {
            it.writeToParcel(parcel,flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResourceVersion> {
        override fun createFromParcel(parcel: Parcel): ResourceVersion {
            return ResourceVersion(parcel)
        }

        override fun newArray(size: Int): Array<ResourceVersion?> {
            return arrayOfNulls(size)
        }
    }

}
