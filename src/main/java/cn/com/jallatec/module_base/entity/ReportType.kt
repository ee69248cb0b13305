/*
 * Holds one report reason with a changeable checked flag, compares instances for diffing by name
 * and flag, and parcels both fields with the flag stored as an int.
 */
package cn.com.jallatec.module_base.entity

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import cn.com.jallatec.core.utils.DiffRule

data class ReportType(
    val typeName: String,
    var checkState: Boolean,
) : DiffRule, Parcelable {
    /**
     * Any nonzero int reads as true, matching the 1 or 0 that writeToParcel stores.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun itemTheSame(item: DiffRule): Boolean {
        // The cast throws if item is not a ReportType, and rows match by typeName alone, whatever
        // their checkState.
        return this.typeName == (item as ReportType).typeName
    }

    override fun diffPayLoad(item: DiffRule): Bundle {
        val bundle = Bundle()
        // If this is unchecked and item is checked, the bundle holds checkState=true. With equal
        // states it stays empty.
        if (checkState != (item as ReportType).checkState) {
            bundle.putBoolean("checkState", item.checkState)
        }
        return bundle
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typeName)
        parcel.writeInt(if (checkState) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportType> {
        override fun createFromParcel(parcel: Parcel): ReportType {
            return ReportType(parcel)
        }

        override fun newArray(size: Int): Array<ReportType?> {
            return arrayOfNulls(size)
        }
    }

}
