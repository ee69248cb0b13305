/*
 * Describes a geographic position with an optional altitude and flags, plus address text, and
 * parcels it field by field. Each nullable field is written as a presence int followed by its
 * value, with booleans as 1 or 0. createFromParcel must read the same sequence in the same order,
 * or every later value shifts.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable

data class Position(
	var altitude: Int?,
	var carLocatorStatUploadEn: Boolean?,
	var marsCoordinates: Boolean?,
	var latitude: Double,
	var longitude: Double,
	var posCanBeTrusted: Boolean?,
	var addressTitle: String = "",
	var addressText: String = ""
) : Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.run {
			if (altitude != null) {
				writeInt(1)
				writeInt(altitude!!)
			} else {
				writeInt(0)
			}
			if (carLocatorStatUploadEn != null) {
				writeInt(1)
				writeInt(if (carLocatorStatUploadEn!!) 1 else 0)
			} else {
				writeInt(0)
			}
			if (marsCoordinates != null) {
				writeInt(1)
				writeInt(if (marsCoordinates!!) 1 else 0)
			} else {
				writeInt(0)
			}
			writeDouble(latitude)
			writeDouble(longitude)
			if (posCanBeTrusted != null) {
				writeInt(1)
				writeInt(if (posCanBeTrusted!!) 1 else 0)
			} else {
				writeInt(0)
			}
			writeString(addressTitle)
			writeString(addressText)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Position> {
			// A presence int of 0 yields null without reading a value. For example, a null
			// altitude writes just 0, so the next int read is the carLocatorStatUploadEn flag.
			override fun createFromParcel(parcel: Parcel) = Position(
				altitude = if (parcel.readInt() == 0) null else parcel.readInt(),
				carLocatorStatUploadEn = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				marsCoordinates = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				latitude = parcel.readDouble(),
				longitude = parcel.readDouble(),
				posCanBeTrusted = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
				addressTitle = parcel.readString()!!,
				addressText = parcel.readString()!!
			)

			override fun newArray(size: Int): Array<Position?> {
				return arrayOfNulls(size)
			}
		}
	}
}
