/*
 * Holds one trade message and its goods, filled by Moshi from the JSON keys named in the @Json
 * annotations and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must agree field by field, because Parcel keeps no names, only order. The goods list
 * is written inline by calling each Goods' own writeToParcel and read back through Goods.CREATOR.
 * formatTime turns pushTime into display text through TimeUtils.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import cn.com.jallatec.lib_util.ext.TimeUtils
import com.squareup.moshi.Json

/**
 * Every field is a mutable nullable value, so callers and the Parcel code must handle null as well
 * as the empty default.
 */
data class MsgTrandItem(
    @Json(name = "actionType") var actionType: String? = "",
    @Json(name = "currencyUnit") var currencyUnit: String? = "",
    @Json(name = "goodsList") var goodsList: List<Goods>? = listOf(),
    @Json(name = "id") var id: String? = "",
    @Json(name = "msgState") var msgState: String? = "",
    @Json(name = "orderId") var orderId: String? = "",
    @Json(name = "payOrderId") var payOrderId: String? = "",
    @Json(name = "pushTime") var pushTime: String? = "",
    @Json(name = "senderId") var senderId: String? = "",
    @Json(name = "senderName") var senderName: String? = "",
    @Json(name = "topState") var topState: String? = "",
    @Json(name = "totalPrice") var totalPrice: String? = "",
    @Json(name = "tradeState") var tradeState: String? = ""
) : Parcelable {
    fun formatTime () : String {
        // A null or empty pushTime gives ""; otherwise the text must parse as a Long, or toLong throws
        // NumberFormatException.
        return pushTime?.takeIf { it.isNotEmpty() }?.let { TimeUtils.formatDateEN(it.toLong(), true) } ?: ""
    }

    /**
     * The read order mirrors writeToParcel: actionType, currencyUnit, the goods block, then ten
     * strings from id to tradeState. Moving one read shifts every later value into the wrong
     * field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // presence flag, then size, then each item with its own presence flag
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            // size is only a capacity hint here; a negative count read from a mismatched parcel
            // makes ArrayList throw IllegalArgumentException.
            val list = ArrayList<Goods?>(size)
            for (i in 0 until size) {
                // Each present item consumes exactly the nine strings that Goods.writeToParcel
                // wrote.
                list.add(if (parcel.readInt() == 0) null else Goods.CREATOR.createFromParcel(parcel))
            }
            list as List<Goods>
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType)
        parcel.writeString(currencyUnit)
        // The local copy lets Kotlin smart-cast the mutable property to non-null for the rest of
        // the method.
        val goodsList = goodsList
        if (goodsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, two goods where the second is null write 1, 2, 1, nine strings, then 0.
            parcel.writeInt(goodsList.size)
            for (goods: Goods? in goodsList) {
                if (goods == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                // Goods writes no length prefix of its own, so its field count must match what its
                // Parcel constructor reads.
                goods.writeToParcel(parcel, flags)
            }
        }
        // These ten strings follow in the same order the constructor reads them after the goods
        // block.
        parcel.writeString(id)
        parcel.writeString(msgState)
        parcel.writeString(orderId)
        parcel.writeString(payOrderId)
        parcel.writeString(pushTime)
        parcel.writeString(senderId)
        parcel.writeString(senderName)
        parcel.writeString(topState)
        parcel.writeString(totalPrice)
        parcel.writeString(tradeState)
    }

    /**
     * 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    data class Goods(
        @Json(name = "code") var code: String? = "",
        @Json(name = "iconUrl") var iconUrl: String? = "",
        @Json(name = "id") var id: String? = "",
        @Json(name = "name") var name: String? = "",
        @Json(name = "preferentialPrice") var preferentialPrice: String? = "",
        @Json(name = "quantity") var quantity: String? = "",
        @Json(name = "truePrice") var truePrice: String? = "",
        @Json(name = "unitPrice") var unitPrice: String? = "",
        @Json(name = "virtualDeductionPrice") var virtualDeductionPrice: String? = ""
    ) : Parcelable {
        /**
         * Reads the nine strings in the same order writeToParcel below writes them, from code to
         * virtualDeductionPrice.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(iconUrl)
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(preferentialPrice)
            parcel.writeString(quantity)
            parcel.writeString(truePrice)
            parcel.writeString(unitPrice)
            parcel.writeString(virtualDeductionPrice)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes a static CREATOR field, which Android's Parcelable
         * machinery requires.
         */
        companion object CREATOR : Parcelable.Creator<Goods> {
            override fun createFromParcel(parcel: Parcel): Goods {
                return Goods(parcel)
            }

            /**
             * The array starts filled with nulls and is filled in by the caller.
             */
            override fun newArray(size: Int): Array<Goods?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same role as Goods.CREATOR, so Android can rebuild MsgTrandItem from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MsgTrandItem> {
        override fun createFromParcel(parcel: Parcel): MsgTrandItem {
            return MsgTrandItem(parcel)
        }

        override fun newArray(size: Int): Array<MsgTrandItem?> {
            return arrayOfNulls(size)
        }
    }
}
