/*
 * A hot-search keyword with its position, mapped from JSON by Moshi and parcelled by hand so that
 * a null index stays distinct from zero.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * 热搜词
 */
data class HotSearch(
    /**
     * 热词位置
     */
    @Json(name = "index")
    var index: Int? = 0,

    /**
     * 热词关键词名称
     */
    @Json(name = "word")
    var word: String? = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val index = this.index
        // presence flag, followed by the value when present
        if (index == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Index 5 writes 1 then 5, while null writes just 0; an index of 0 still writes 1 then
            // 0.
            dest.writeInt(index)
        }
        dest.writeString(word)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<HotSearch> {
        override fun createFromParcel(parcel: Parcel): HotSearch =
            HotSearch(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString())

        override fun newArray(size: Int): Array<HotSearch?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotSearch> = Creator()
    }
}
