/*
 * Holds start, end and waypoint data plus a coordinate system and map type, mapped from JSON keys
 * by Moshi and passed between Android components in a Parcel. writeToParcel and the companion's
 * createFromParcel must handle the fields in the same order: waypoint count and waypoints,
 * coordinateSystem, endPoi, mapType, startPoi. Nested points are written and read through their
 * own Parcelable methods.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

/***
 * desc:实体类SendAppDate
 */
data class SendAppDate(
    @Json(name="approachPoi")var approachPoi: List<ApproachPoi> = listOf(),
    @Json(name="coordinateSystem")var coordinateSystem: String = "",
    @Json(name="endPoi")var endPoi: EndPoi = EndPoi(),
    @Json(name="mapType")var mapType: String = "",
    @Json(name="startPoi")var startPoi: StartPoi = StartPoi()
): Parcelable{
    companion object CREATOR : Parcelable.Creator<SendAppDate> {
        override fun createFromParcel(parcel: Parcel): SendAppDate {
            return SendAppDate(
                mutableListOf<ApproachPoi>().apply {
                    // The count written first by writeToParcel says how many waypoint records
                    // follow; with two waypoints the parcel holds 2 then two records, and
                    // repeat(2) reads both before reaching coordinateSystem.
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<ApproachPoi>().createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                EndPoi.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                StartPoi.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SendAppDate?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(approachPoi.size)
            approachPoi.forEach {
                it.writeToParcel(this, flags)
            }
            // coordinateSystem and mapType are non-null Strings, so the strings written here are
            // never null and the readString()!! calls in createFromParcel get them back.
            writeString(coordinateSystem)
            endPoi.writeToParcel(this, flags)
            writeString(mapType)
            startPoi.writeToParcel(this, flags)
        }
    }
}
