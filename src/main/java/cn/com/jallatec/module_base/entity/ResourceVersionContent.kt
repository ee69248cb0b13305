/*
 * Describes one version of a content item with every field nullable, mapped by Moshi from JSON
 * keys of the same names. When it is written to a Parcel, null strings stay null and the optional
 * updateDate carries a presence flag, so a round trip keeps nulls instead of restoring the empty
 * or zero defaults.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class ResourceVersionContent(
        @Json(name = "content")
        var content: String? = "",//内容
        @Json(name = "title")
        var title: String? = "",//标题
        @Json(name = "type")
        var type: String? = "",//类型
        @Json(name = "updateDate")
        var updateDate: Long? = 0L,//更新时间
        @Json(name = "version")
        var version: String? = "",//当前版本
        @Json(name = "contentId")
        var contentId: String? = ""//id
) : Parcelable {



    /**
     * Field order must match writeToParcel exactly, because a misplaced read would shift every
     * later value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(title)
        parcel.writeString(type)
        // Writes 1 followed by the value, or just 0 when updateDate is null.
        updateDate?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(version)
        parcel.writeString(contentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResourceVersionContent> {
        override fun createFromParcel(parcel: Parcel): ResourceVersionContent {
            return ResourceVersionContent(parcel)
        }

        override fun newArray(size: Int): Array<ResourceVersionContent?> {
            return arrayOfNulls(size)
        }
    }

}
