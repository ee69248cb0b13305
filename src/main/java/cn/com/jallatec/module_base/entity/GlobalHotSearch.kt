/*
 * Stores a search keyword with its creation time and an integer type, and parcels them in the
 * order keyword, createTime, type.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

/**
 * When createTime is not supplied, it defaults to the current epoch time in milliseconds, written
 * as a decimal string.
 */
data class GlobalHotSearch(
        @Json(name = "keyword")
        var keyword: String = "",
        var createTime: String = System.currentTimeMillis().toString(),
        var type: Int = 0,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(keyword)
        dest.writeString(createTime)
        dest.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<GlobalHotSearch> {
        /**
         * Reads values in the order writeToParcel wrote them; both strings are non-nullable
         * properties, so they are forced with !!.
         */
        override fun createFromParcel(parcel: Parcel): GlobalHotSearch {
            return GlobalHotSearch(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<GlobalHotSearch?> {
            return arrayOfNulls(size)
        }
    }
}
