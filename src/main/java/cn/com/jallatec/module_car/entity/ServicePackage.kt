/*
 * Carries one service package with validity times, mileage bounds and an optional category list.
 * It implements Parcelable by hand: writeToParcel and Creator.createFromParcel must use the same
 * field order. The list is written as a presence flag, then a size, then each category's own
 * parcel data. The companion CREATOR exposes the Creator to Android.
 */
package cn.com.jallatec.module_car.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import java.util.ArrayList

// Package item
data class ServicePackage(
    val packageCode: String,
    val packageName: String,
    val validFrom: Long,
    val validTo: Long,
    val minMileage: Double,
    val maxMileage: Double,
    val totalAmount: String?,
    val unit: String?,
    val list: List<PackageCategory>?
):Parcelable {

    override fun describeContents(): Int = 0

    /**
     * A Parcel holds no field names, so this write order must match createFromParcel exactly.
     * Reordering either side shifts every value after the change.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(packageCode)
        dest.writeString(packageName)
        dest.writeLong(validFrom)
        dest.writeLong(validTo)
        dest.writeDouble(minMileage)
        dest.writeDouble(maxMileage)
        dest.writeString(totalAmount)
        dest.writeString(unit)
        val serviceCategories = list
        // A leading 0/1 flag marks whether the list is present
        if (serviceCategories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, two categories write 1, then 2, then each category's fields in turn.
            // Each category is read back through parcelableCreator, so its writeToParcel and its
            // creator must use the same layout.
            dest.writeInt(serviceCategories.size)
            for (sp in serviceCategories) {
                sp.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<ServicePackage> {
        /**
         * The !! reads hold for parcels from writeToParcel, because packageCode and packageName
         * are non-null types. Other data in this slot throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = ServicePackage(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                ArrayList<PackageCategory>().apply {
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<PackageCategory>().createFromParcel(parcel))
                    }
                }
            }
        )
        override fun newArray(size: Int) = arrayOfNulls<ServicePackage>(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
