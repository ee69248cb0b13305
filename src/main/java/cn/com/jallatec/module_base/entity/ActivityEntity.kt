/*
 * Holds the detail fields of one activity, mapped from JSON by their Moshi names, and flattens
 * them into a Parcel for passing between Android components. writeToParcel emits the fields in
 * declaration order and puts an Int flag before each nullable number. The Parcel constructor must
 * consume that same sequence to rebuild the object through CREATOR.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ActivityEntity(
    /** 活动id */
    @Json(name = "activityId") var activityId: String? = "",
    /** 费用 */
    @Json(name = "cost") var cost: String? = "",
    /** 活动封面图 */
    @Json(name = "coverUrl") var coverUrl: String? = "",
    /** 货币单位 */
    @Json(name = "currencyUnit") var currencyUnit: String? = "",
    /** 活动动态数 */
    @Json(name = "dynamicNum") var dynamicNum: String? = "",
    /** 结束时间 */
    @Json(name = "endTime") var endTime: Long? = 0,
    /** 参与人数数量 */
    @Json(name = "joinInNum") var joinInNum: String? = "",
    /** 截止报名时间 */
    @Json(name = "registrationTime") var registrationTime: Int? = 0,
    /** 开始时间 */
    @Json(name = "startTime") var startTime: Long? = 0,
    /** 报名状态 */
    @Json(name = "state") var state: String = "0",
    /** 标题 */
    @Json(name = "title") var title: String? = ""
) : Parcelable {
    /**
     * Each nullable number is preceded by a flag. A 0 means null and nothing more follows;
     * otherwise the value is read next. With endTime = 1700 the parcel holds 1 then 1700, while a
     * null endTime leaves only 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityId)
        parcel.writeString(cost)
        parcel.writeString(coverUrl)
        parcel.writeString(currencyUnit)
        parcel.writeString(dynamicNum)
        // Writing 0 alone for null stops the reader from consuming a value that was never written.
        endTime.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        parcel.writeString(joinInNum)

        // registrationTime is an Int, so its value goes out with writeInt and the constructor
        // reads it back with readInt. Mixing the widths would shift every later field.
        registrationTime.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        startTime.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        parcel.writeString(state)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityEntity> {
        override fun createFromParcel(parcel: Parcel): ActivityEntity {
            return ActivityEntity(parcel)
        }

        override fun newArray(size: Int): Array<ActivityEntity?> {
            return arrayOfNulls(size)
        }
    }
}
