/*
 * Holds one trip's start and end readings, timestamps, averages and an optional list of track
 * points, and moves it through Android Parcels. writeToParcel and the nested Creator must use the
 * same field sequence. Each nullable value is preceded by an int flag, 0 for null and 1 for
 * present.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TripRecord (
	var traveledDistance: Double, // 行驶距离
	var startElectricConsumption: Double?, // 行程开始时电量
	var startFuelLevel: Double, // 行程开始时油量
	var endElectricConsumption: Double?, // 行程结束时电量
	var endFuelLevel: Double, // 行程结束时油量
	var startTime: Long, // 行程开始时间戳
	var endTime: Long, // 行程结束时间戳
	var fuelConsumption: Double, // 行程期间燃油消耗
	var avgSpeed: Double, // 行程期间平均速度
	var startOdometer: Double, // 行程开始时里程数
	@Json(name = "trackpoints")
	var tripPositions: MutableList<TripPosition>?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Flatten this object in to a Parcel.
	 *
	 * @param parcel The Parcel in which the object should be written.
	 * @param flags  Additional flags about how the object should be written.
	 * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeDouble(traveledDistance)
		// Example: null writes only 0, while 12.5 writes 1 and then 12.5.
		startElectricConsumption.let {
			if (it == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeDouble(it)
			}
		}
		parcel.writeDouble(startFuelLevel)
		endElectricConsumption.let {
			if (it == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeDouble(it)
			}
		}
		parcel.writeDouble(endFuelLevel)
		parcel.writeLong(startTime)
		parcel.writeLong(endTime)
		parcel.writeDouble(fuelConsumption)
		parcel.writeDouble(avgSpeed)
		parcel.writeDouble(startOdometer)
		// Writes the flag, then the count, then each TripPosition through its own writeToParcel;
		// an empty list writes 1 and 0 and reads back empty.
		tripPositions.let {
			if (it == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(it.size)
				it.forEach {tpe ->
					tpe.writeToParcel(parcel, flags)
				}
			}
		}
	}

	class Creator : Parcelable.Creator<TripRecord> {
		override fun createFromParcel(p: Parcel): TripRecord {
			// Arguments evaluate left to right, so the reads follow the constructor parameter
			// order, which matches the write order.
			return TripRecord(p.readDouble(), p.readInt().let {
				if (it == 0) null else p.readDouble()
			}, p.readDouble(), p.readInt().let {
				if (it == 0) null else p.readDouble()
			}, p.readDouble(), p.readLong(), p.readLong(), p.readDouble(), p.readDouble(), p.readDouble(), p.readInt().let {if (it==0) null else p.readInt().let { size -> ArrayList<TripPosition>(size).apply {
				repeat(size) {
					add(TripPosition.CREATOR.createFromParcel(p))
				}
			}}})
		}

		override fun newArray(size: Int): Array<TripRecord?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TripRecord> = Creator()
	}
}
