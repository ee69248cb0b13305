/*
 * Wraps a single TrackPosition so it can be parsed by a Moshi-generated adapter and sent through a
 * Parcel. Its parcel form adds no fields of its own: writing and reading both delegate to
 * TrackPosition.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasicVehicleStatusTemp(
    @Json(name = "position") val position: TrackPosition
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        position.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BasicVehicleStatusTemp> {
        override fun createFromParcel(parcel: Parcel): BasicVehicleStatusTemp {
            // Reads back exactly what position.writeToParcel wrote, so those two must stay in
            // step.
            return BasicVehicleStatusTemp(TrackPosition.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<BasicVehicleStatusTemp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasicVehicleStatusTemp> = Creator()
    }
}
