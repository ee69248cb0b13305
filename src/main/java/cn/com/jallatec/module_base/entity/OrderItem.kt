/*
 * Carries one ordered product line (price, unit, quantity, ids, cover, name, spec) between Android
 * components as a Parcelable. writeToParcel writes all nine strings in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: 订单元数据
 */
data class OrderItem(
    // 商品价格
    var price: String = "",

    // 商品单位
    var unit: String = "",

    // 购买数量
    var number: String = "",

    // 商品 id
    var id: String = "",

    // 商品封面
    var icon: String = "",

    // 商品名 name
    var name: String = "",

    // 规格名
    var specName: String = "",

    // 规格id
    var specId: String = "",

    var mid: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel; swapping two lines here silently
     * swaps those values on the receiving side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(price)
            writeString(unit)
            writeString(number)
            writeString(id)
            writeString(icon)
            writeString(name)
            writeString(specName)
            writeString(specId)
            writeString(mid)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderItem> {
        /**
         * Each readString is asserted non-null, so a parcel holding a null or too few strings
         * throws instead of falling back to the empty defaults.
         */
        override fun createFromParcel(parcel: Parcel): OrderItem {
            return OrderItem(
                price = parcel.readString()!!,
                unit = parcel.readString()!!,
                number = parcel.readString()!!,
                id = parcel.readString()!!,
                icon = parcel.readString()!!,
                name = parcel.readString()!!,
                specName = parcel.readString()!!,
                specId = parcel.readString()!!,
                mid = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrderItem?> {
            return arrayOfNulls(size)
        }
    }
}
