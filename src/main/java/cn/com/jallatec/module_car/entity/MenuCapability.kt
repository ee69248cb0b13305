/*
 * Carries a tree of menu capability items across Android parcels, where each item has an optional
 * list of AbilityValue entries and an optional list of child items of the same type. writeToParcel
 * and CREATOR.createFromParcel must stay mirrored field for field: four strings, then each list as
 * a presence flag, its size and its elements.
 */
package cn.com.jallatec.module_car.entity

import android.os.Parcel
import android.os.Parcelable

data class MenuCapability(
        val itemCode: String,
        val itemName: String?,
        val itemType: String?,
        val itemState: String?,
        val abilityValue: List<AbilityValue>?,
        val child: List<MenuCapability>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MenuCapability>{
        /**
         * Reads fields in exactly the order writeToParcel writes them, so any change to one side
         * must be matched on the other.
         */
        override fun createFromParcel(parcel: Parcel): MenuCapability {
            val itemCode = parcel.readString()
            val itemName = parcel.readString()
            val itemType = parcel.readString()
            val itemState = parcel.readString()
            var abilityValue: List<AbilityValue>? = null
            // A zero flag leaves the list null, which keeps a null list apart from an empty one
            // (flag 1, size 0).
            val hasAbilityValue = parcel.readInt()
            if(hasAbilityValue != 0){
                val length = parcel.readInt()
                abilityValue = ArrayList(length)
                for (i in 0 until length){
                    abilityValue.add(AbilityValue.createFromParcel(parcel))
                }
            }
            var child: List<MenuCapability>? = null
            val hasChild = parcel.readInt()
            if(hasChild != 0){
                val length = parcel.readInt()
                child = ArrayList(length)
                for (i in 0 until length){
                    // Children are read recursively through this same method, so nesting depth
                    // follows the tree's depth.
                    child.add(MenuCapability.createFromParcel(parcel))
                }
            }
            // itemCode is typed non-null, so a null string read from the parcel throws here.
            return MenuCapability(itemCode!!,
                    itemName,itemType,itemState,abilityValue,child)
        }

        override fun newArray(size: Int): Array<MenuCapability?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemCode)
        dest.writeString(itemName)
        dest.writeString(itemType)
        dest.writeString(itemState)
        // A list [a, b] is written as 1, 2, then a's fields, then b's.
        if(abilityValue == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(abilityValue.size)
            abilityValue.forEach {
                it.writeToParcel(dest,flags)
            }
        }
        if(child == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(child.size)
            // Each child writes its own flags and lists, nested after this item's fields.
            child.forEach {
                it.writeToParcel(dest,flags)
            }
        }
    }

    data class AbilityValue(
            var itemName: String = "",
            var itemValue: String = "",
            var itemValueType: Int = 0
    ):Parcelable{
        companion object CREATOR : Parcelable.Creator<AbilityValue>{
            override fun createFromParcel(parcel: Parcel): AbilityValue {
                val itemName = parcel.readString()
                val itemValue = parcel.readString()
                val itemValueType = parcel.readInt()
                // Both strings are non-null properties, so writeToParcel never writes null for
                // them.
                return AbilityValue(itemName!!,itemValue!!,itemValueType)
            }

            override fun newArray(size: Int): Array<AbilityValue?> {
                return arrayOfNulls(size)
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Two strings followed by one int, the order createFromParcel reads them back in.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(itemName)
            dest.writeString(itemValue)
            dest.writeInt(itemValueType)
        }

    }
}
