/*
 * Holds the vehicle dashboard values (speeds, fuel, mileage, status flags, location, time) and
 * makes them Parcelable. writeToParcel writes every field in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so the two sequences must change
 * together. The list of ItemDashBoard is written as a count followed by each element. Nullable
 * Booleans are written as a presence flag followed by their value.
 */
package cn.com.jallatec.module_base.entity

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import cn.com.jallatec.core.entity.ItemDashBoard
import java.util.Date

/**
 *  仪表盘显示信息实体类
 */
data class DashBoardInfo(
    var oilWarn: String? = null,
    var driving: String? = null,
    var avgSpeed: String = "--",//平均车速
    var aveFuel: String = "--",//平均油耗
    var distanceToService: String = "--",//保养里程
    var odometer: String? = "--",//总里程
    var distanceToEmpty: String? = null,
    var fuelPct: String? = "--",//剩余油量
    var powerPct: Int = 0,
    var dashBoardList: List<ItemDashBoard> = ArrayList(),
    var carStatusList: ArrayList<String> = ArrayList(),
    var carLocation: Location? = null,
    var allWindowOpen: Boolean? = false,
    var allDoorLocked: Boolean? = false,
    var engineStart: Boolean? = false,
    var airConditionerStart: Boolean? = false,
    var date: Date? = null
) :
    Parcelable {

    /**
     * Returning 0 means the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here pairs one-to-one with a read in createFromParcel; adding, removing or
     * reordering a field here without the same change there shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(oilWarn)
        dest.writeString(driving)
        dest.writeString(avgSpeed)
        dest.writeString(aveFuel)
        dest.writeString(distanceToService)
        dest.writeString(odometer)
        dest.writeString(distanceToEmpty)
        dest.writeString(fuelPct)
        dest.writeInt(powerPct)
        // The count prefix tells the reader how many parcelables follow; for example, two items
        // write 2 and then two parcelables.
        dest.writeInt(dashBoardList.size)
        dashBoardList.forEach{i->
            dest.writeParcelable(i, flags)
        }
        dest.writeStringList(carStatusList)
        dest.writeParcelable(carLocation,flags)
        // A null value writes only 0; true writes 1 then 1; false writes 1 then 0. The same
        // encoding is used for the three flags below.
        if (allWindowOpen == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (allWindowOpen!!) 1 else 0)
        }
        if (allDoorLocked == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (allDoorLocked!!) 1 else 0)
        }
        if (engineStart == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (engineStart!!) 1 else 0)
        }
        if (airConditionerStart == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (airConditionerStart!!) 1 else 0)
        }
        // A null date is written as a null serializable and read back as null through the Date?
        // cast.
        dest.writeSerializable(date)

    }

    class Creator : Parcelable.Creator<DashBoardInfo> {
        override fun createFromParcel(parcel: Parcel): DashBoardInfo {
            return DashBoardInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                ArrayList<ItemDashBoard>().apply {
                    val size = parcel.readInt()
                    repeat(size){
                        // Elements are read with this class's loader, so ItemDashBoard must be
                        // loadable by it.
                        add(parcel.readParcelable(DashBoardInfo::class.java.classLoader))
                    }
                },
                parcel.createStringArrayList()!!,
                parcel.readParcelable(DashBoardInfo::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<DashBoardInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DashBoardInfo> = Creator()
    }
}
