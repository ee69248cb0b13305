/*
 * Holds a vote's details read from JSON by Moshi, where each @Json name maps a JSON key to a
 * property, and makes the object Parcelable so it can be passed between Android components.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order, because a
 * Parcel stores no field names.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Every property is nullable and has a default, so the constructor accepts any subset of
 * arguments.
 */
data class VoteInfo(
    @Json(name = "expirationTime")
    var expirationTime: Int? = 0,
    @Json(name = "joinNum")
    var joinNum: String? = "", // 参与人数
    @Json(name = "optionList")
    var optionList: List<String>? = listOf(),
    @Json(name = "optionMode")
    var optionMode: String? = "",
    @Json(name = "voteEndingState")
    var voteEndingState: String? = "",
    @Json(name = "voteState")
    var voteState: String? = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence flag precedes the value so that null survives the round trip
        val time = expirationTime
        if (time == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(time)
        }
        dest.writeString(joinNum)
        dest.writeStringList(optionList)
        dest.writeString(optionMode)
        dest.writeString(voteEndingState)
        dest.writeString(voteState)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VoteInfo> {
        /**
         * Reads values back in the order they were written. For expirationTime, a leading 0 yields
         * null and no value follows it; a leading 1 is followed by the int. For example, writing
         * 15 stores 1 then 15, and reading it back gives 15.
         */
        override fun createFromParcel(parcel: Parcel): VoteInfo {
            return VoteInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VoteInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoteInfo> = Creator()
    }
}
