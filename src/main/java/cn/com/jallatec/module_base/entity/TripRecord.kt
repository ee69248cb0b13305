/*
 * Holds one trip's distance, fuel and electric readings, start and end times, average speed,
 * starting odometer and optional track points; it is parsed from JSON through Moshi and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must walk
 * the fields in the same order. Nullable values carry a leading int flag so the reader knows
 * whether a value follows. Track points are nested by delegating to TripPosition's own parcel
 * methods.
 */
package cn.com.jallatec.module_base.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

@SuppressLint("ParcelCreator")
data class TripRecord(
    var traveledDistance: Double,
    var startElectricConsumption: Double?,
    var startFuelLevel: Double,
    var endElectricConsumption: Double?,
    var endFuelLevel: Double,
    var startTime: Long,
    var endTime: Long,
    var fuelConsumption: Double,
    var avgSpeed: Double,
    var startOdometer: Double,
    @Json(name = "trackpoints") var tripPositions: List<TripPosition>?
) : Parcelable {
    // UI selection state; not part of equality, copying or parcelling
    var isSelected: Boolean = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(traveledDistance)
        // A null value writes only the int 0 and no double, so the reader must check the flag
        // before reading one; a value of 3.5 is written as 1 followed by 3.5.
        startElectricConsumption?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeDouble(startFuelLevel)
        endElectricConsumption?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeDouble(endFuelLevel)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeDouble(fuelConsumption)
        parcel.writeDouble(avgSpeed)
        parcel.writeDouble(startOdometer)
        // The layout is flag, count, then each position in list order; an empty list writes 1 then
        // 0 and reads back as an empty list, while null reads back as null.
        tripPositions?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (tp in it) {
                tp.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }


    companion object CREATOR : Parcelable.Creator<TripRecord> {
        override fun createFromParcel(parcel: Parcel): TripRecord {
            val traveledDistance = parcel.readDouble()
            // The reads must mirror writeToParcel step by step, because swapping any two of them
            // shifts every later value onto the wrong field.
            val startElectricConsumption =
                if (parcel.readInt() == 0) null else parcel.readDouble()
            val startFuelLevel = parcel.readDouble()
            val endElectricConsumption =
                if (parcel.readInt() == 0) null else parcel.readDouble()
            val endFuelLevel = parcel.readDouble()
            val startTime = parcel.readLong()
            val endTime = parcel.readLong()
            val fuelConsumption = parcel.readDouble()
            val avgSpeed = parcel.readDouble()

            val startOdometer = parcel.readDouble()

            val tripPositions =
                if (parcel.readInt() == 0) null else {
                    // The count read here limits the loop, so exactly as many positions are read
                    // as were written.
                    val size = parcel.readInt()
                    arrayListOf<TripPosition>().apply {
                        for (i in 0 until size) {
                            add(TripPosition.createFromParcel(parcel))
                        }
                    }
                }
            // isSelected is not restored here, so a record rebuilt from a parcel always starts
            // unselected.
            return TripRecord(
                traveledDistance,
                startElectricConsumption,
                startFuelLevel,
                endElectricConsumption,
                endFuelLevel,
                startTime, endTime, fuelConsumption, avgSpeed, startOdometer, tripPositions
            )
        }

        override fun newArray(size: Int): Array<TripRecord?> = arrayOfNulls(size)
    }

}
