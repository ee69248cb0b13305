package com.eltera.acosdk.rvc.api

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Vehicle Info
 *
 * @property userId user Id
 * @property vin vehicle VIN
 * @property customPlateNo custom Plate No
 * @property plateNo  Plate No
 * @property vehicleModelUrl vehicle Model Url
 * @property bindType bind Type
 * @property shareStartExpire share Start Expire
 * @property shareEndExpire share End Expire
 * @property isDefault is Default
 * @property setPinStatus set Pin Status
 * @property vehicleName vehicle Name
 * @property enablePin enable Pin
 * @property matCode mat Code
 * @property matName mat Name
 * @property modelCode Model Code
 * @property modelName Model Name
 * @property brandCode Brand Code
 * @property brandName Brand Name
 * @property bodyColorCode body Color Code
 * @property topColorCode top Color Code
 * @property interiorColorCode Interior Color Code
 * @property controlPinLockStatus control Pin Lock Status
 * @property enablePinLockStatus enable Pin Lock Status
 */
@JsonClass(generateAdapter = true)
data class VehicleInfo(
    var userId: String? = null,
    var vin: String = "",


    var customPlateNo: String? = null,
    var plateNo: String? = null,
    var vehicleModelUrl: String? = null,
    var bindType: String? = null,
    var shareStartExpire: Long? = null,
    var shareEndExpire: Long? = null,
    var isDefault: Boolean = false,
    var setPinStatus: Boolean = false,
    var vehicleName: String? = null,
    var enablePin: Boolean = false,

    var matCode: String? = null,
    var matName: String? = null,
    var modelCode: String? = null,
    var modelName: String? = null,
    var brandCode: String? = null,
    var brandName: String? = null,
    var bodyColorCode: String? = null,
    var topColorCode: String? = null,
    var interiorColorCode: String? = null,
    var controlPinLockStatus: Boolean = false,
    var enablePinLockStatus: Boolean = false,
) : Parcelable {

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order that createFromParcel must read back in exactly the same
     * order, with no tags, so any field added or moved must be changed in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        // vin is non-null, so this always writes a string, and the reader's non-null assertion
        // holds for parcels written here.
        dest.writeString(vin)
        dest.writeString(customPlateNo)
        dest.writeString(plateNo)
        dest.writeString(vehicleModelUrl)
        dest.writeString(bindType)
        // A nullable Long is written as a presence flag (1 or 0), followed by the value only when
        // the flag is 1.
        shareStartExpire?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        shareEndExpire?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        // Booleans go out as 1 or 0, and the reader takes any nonzero value as true.
        dest.writeInt(if (isDefault) 1 else 0)
        dest.writeInt(if (setPinStatus) 1 else 0)
        dest.writeString(vehicleName)
        dest.writeInt(if (enablePin) 1 else 0)
        dest.writeString(matCode)
        dest.writeString(matName)
        dest.writeString(modelCode)
        dest.writeString(modelName)
        dest.writeString(brandCode)
        dest.writeString(brandName)
        dest.writeString(bodyColorCode)
        dest.writeString(topColorCode)
        dest.writeString(interiorColorCode)
        dest.writeInt(if (controlPinLockStatus) 1 else 0)
        dest.writeInt(if (enablePinLockStatus) 1 else 0)
    }

    class Creator : Parcelable.Creator<VehicleInfo> {
        /**
         * Reads must mirror writeToParcel step for step, because a single skipped or extra read
         * shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): VehicleInfo {
            return VehicleInfo(
                userId = parcel.readString(),
                vin = parcel.readString()!!,

                customPlateNo = parcel.readString(),
                plateNo = parcel.readString(),
                vehicleModelUrl = parcel.readString(),
                bindType = parcel.readString(),
                shareStartExpire = if (parcel.readInt() == 0) null else parcel.readLong(),
                shareEndExpire = if (parcel.readInt() == 0) null else parcel.readLong(),
                isDefault = parcel.readInt() != 0,
                setPinStatus = parcel.readInt() != 0,
                vehicleName = parcel.readString(),
                enablePin = parcel.readInt() != 0,
                matCode = parcel.readString(),
                matName = parcel.readString(),
                modelCode = parcel.readString(),
                modelName = parcel.readString(),
                brandCode = parcel.readString(),
                brandName = parcel.readString(),
                bodyColorCode = parcel.readString(),
                topColorCode = parcel.readString(),
                interiorColorCode = parcel.readString(),
                controlPinLockStatus = if (parcel.readInt() != 0) true else false,
                enablePinLockStatus = if (parcel.readInt() != 0) true else false,
            )
        }

        /**
         * The array starts all null, and the framework fills it.
         */
        override fun newArray(size: Int) = arrayOfNulls<VehicleInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleInfo> = Creator()
    }

}
