/*
 * Holds one report type parsed by Moshi from the JSON keys id and name, plus a local checkState
 * flag that the JSON mapping does not touch. The Parcel constructor reads fields in the same order
 * writeToParcel writes them, and the DiffRule methods match items by name and report only
 * selection changes.
 */
package cn.com.jallatec.module_base.entity

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import cn.com.jallatec.core.utils.DiffRule

import com.squareup.moshi.Json

/**
 * @Description 举报 类型实体类
 */
data class ReportTypeEntity(
        @Json(name = "id")
        var id: String = "",
        @Json(name = "name")
        var name: String = "",
        var checkState: Boolean = false
) : DiffRule, Parcelable {

    /**
     * A null string read back becomes empty, and any nonzero int becomes true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(if (checkState) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The id is ignored here, and passing any other DiffRule type makes the cast throw
     * ClassCastException.
     */
    override fun itemTheSame(item: DiffRule): Boolean {
        (item as ReportTypeEntity)
        return this.name == item.name
    }

    override fun diffPayLoad(item: DiffRule): Bundle {
        (item as ReportTypeEntity)
        val bundle = Bundle()

        // With this false and item true the bundle holds checkState=true; equal states leave the
        // bundle empty.
        if (this.checkState != item.checkState) {
            bundle.putBoolean("checkState", item.checkState)
        }

        return bundle
    }

    companion object CREATOR : Parcelable.Creator<ReportTypeEntity> {
        override fun createFromParcel(parcel: Parcel): ReportTypeEntity {
            return ReportTypeEntity(parcel)
        }

        override fun newArray(size: Int): Array<ReportTypeEntity?> {
            return arrayOfNulls(size)
        }
    }

}
