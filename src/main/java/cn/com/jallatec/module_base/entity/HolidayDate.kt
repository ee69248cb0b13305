/*
 * Holds one holiday date string mapped from JSON by Moshi, and parcels it as a single nullable
 * string read back from the same position.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class HolidayDate(
    /**
     * 节假日日期
     */
    @Json(name = "holidayDate")
    var holidayDate: String? = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(holidayDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HolidayDate> {
        override fun createFromParcel(parcel: Parcel): HolidayDate {
            return HolidayDate(parcel.readString())
        }

        override fun newArray(size: Int): Array<HolidayDate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when
         * rebuilding the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HolidayDate> = Creator()
    }
}
