/*
 * Wraps one TrackPosition read from the JSON key "position". Parceling goes entirely through
 * TrackPosition, so the parcel layout is exactly TrackPosition's and createFromParcel reads it
 * back the same way.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasicVehicleStatusTemp(@Json(name = "position") val position: TrackPosition) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        position.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<BasicVehicleStatusTemp> {
        override fun createFromParcel(parcel: Parcel): BasicVehicleStatusTemp {
            return BasicVehicleStatusTemp(TrackPosition.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<BasicVehicleStatusTemp?> {
            return arrayOfNulls(size)
        }
    }

}
