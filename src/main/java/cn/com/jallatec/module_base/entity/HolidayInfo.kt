/*
 * Holds one holiday's date, name, type, weekday and area list, mapped from JSON by Moshi and
 * parcelled by hand. writeToParcel writes the optional area list first, passing each element to
 * Area's own writer, and then the four strings. The Creator reads them back in exactly that
 * sequence, so any change on one side must be mirrored on the other.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

/**
 * 节假日信息
 */
data class HolidayInfo(
    /**
     * 地域信息
     */
    @Json(name = "areaList")
    var areaList: List<Area>? = emptyList(),

    /**
     * 节假日日期
     */
    @Json(name = "holidayDate")
    var holidayDate: String? = "",

    /**
     * 节假日名称
     */
    @Json(name = "holidayName")
    var holidayName: String? = "",

    /**
     * 节假日类型
     */
    @Json(name = "holidayType")
    var holidayType: String? = "",

    /**
     * 节假日周
     */
    @Json(name = "holidayWeek")
    var holidayWeek: String? = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val areaList = this.areaList
        // presence flag, then size and each element
        if (areaList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A list of two areas writes 1, 2, then two Area records; an empty list writes 1, 0
            // and comes back empty rather than null.
            dest.writeInt(areaList.size)
            for (area in areaList) {
                area.writeToParcel(dest, flags)
            }
        }
        dest.writeString(holidayDate)
        dest.writeString(holidayName)
        dest.writeString(holidayType)
        dest.writeString(holidayWeek)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HolidayInfo> {
        override fun createFromParcel(parcel: Parcel): HolidayInfo {
            val areaList: ArrayList<Area>?
            if (parcel.readInt() == 0) {
                areaList = null
            } else {
                val size = parcel.readInt()
                areaList = ArrayList(size)
                for (i in 0 until size) {
                    // parcelableCreator looks up Area's CREATOR, which must consume exactly what
                    // Area.writeToParcel wrote, or the strings read below fall out of line.
                    areaList.add(parcelableCreator<Area>().createFromParcel(parcel))
                }
            }
            // Constructor arguments follow the write order: date, name, type, week.
            return HolidayInfo(
                areaList,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HolidayInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HolidayInfo> = Creator()
    }
}
