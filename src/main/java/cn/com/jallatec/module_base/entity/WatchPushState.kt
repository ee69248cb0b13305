/*
 * Carries an eid with integer state and type, mapped from same-named JSON keys and sent between
 * Android components as a Parcelable.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class WatchPushState(
    @Json(name = "eid")
    var eid: String = "",
    @Json(name = "state")
    var state: Int = 0,
    @Json(name = "type")
    var type: Int = 0,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eid)
        dest.writeInt(state)
        dest.writeInt(type)
    }

    class Creator : Parcelable.Creator<WatchPushState> {
        override fun createFromParcel(parcel: Parcel): WatchPushState {
            // Reads string, int, int in the same order writeToParcel writes them; changing either
            // order alone would put values into the wrong fields.
            return WatchPushState(parcel.readString()!!, parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<WatchPushState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WatchPushState> = Creator()
    }
}
