/*
 * Carries a vehicle work order and its item lines between Android components as a Parcelable.
 * writeToParcel and the CREATOR companions must read and write fields in exactly the same order,
 * because a Parcel holds no field names. A nullable settleDate is stored as an int flag followed,
 * only when present, by a long. Items go out as a count followed by each item's own fields, and
 * BigDecimal amounts travel as Serializable values.
 */
package cn.com.jallatec.module_car.entity

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class WorkOrder(
    val appointmentChannel: String,// 预约渠道
    val createDate: Long,// 创建日期
    val settleDate: Long?,// 结算日期
    val orderNumber: String?,// 订单编号（工单编号、RO）
    val appointmentNo: String,// 预约编号
    val mileage: Double,// 里程数
    val status: Int,
    val vin: String, // 车架号
    val dealerCode: String,// 经销商代码
    val dealerName: String,// 经销商名称
    val serviceAdvisorName: String,// 服务专员名称
    val invoiceAmount: BigDecimal,// 开票金额
    val taxAmount: BigDecimal,// 税额
    val totalAmount: BigDecimal,// 金额
    val itemList: List<Item>
): Parcelable{
    /**
     * Naming the companion CREATOR gives WorkOrder the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<WorkOrder> {
        override fun createFromParcel(parcel: Parcel): WorkOrder {
            // The non-null assertion throws NullPointerException if the parcel holds a null string
            // here.
            val appointmentChannel = parcel.readString()!!
            val createDate = parcel.readLong()
            // 0 marks a missing settle date
            val settleDate = when(parcel.readInt()){
                0 -> null
                else -> parcel.readLong()
            }
            // orderNumber is nullable, so a null written by writeString comes back as null without
            // an assertion.
            val orderNumber = parcel.readString()
            val appointmentNo = parcel.readString()!!
            val mileage = parcel.readDouble()
            val status = parcel.readInt()
            val vin = parcel.readString()!!
            val dealerCode = parcel.readString()!!
            val dealerName = parcel.readString()!!
            val serviceAdvisorName = parcel.readString()!!
            // The cast throws ClassCastException if the serialized object is not a BigDecimal.
            val invoiceAmount = parcel.readSerializable() as BigDecimal
            val taxAmount = parcel.readSerializable() as BigDecimal
            val totalAmount = parcel.readSerializable() as BigDecimal
            // The count must be read before the items; zero or a negative value leaves itemList
            // empty.
            val itemSize = parcel.readInt()
            val itemList = mutableListOf<Item>()
            for (i in 0 until itemSize){
                // Each call consumes exactly one item's nine values, so the next item starts at
                // the right position.
                itemList.add(Item.createFromParcel(parcel))
            }

            return WorkOrder(
                appointmentChannel,
                createDate,
                settleDate,
                orderNumber,
                appointmentNo,
                mileage,
                status,
                vin,
                dealerCode,
                dealerName,
                serviceAdvisorName,
                invoiceAmount,
                taxAmount,
                totalAmount,
                itemList
            )
        }

        override fun newArray(size: Int): Array<WorkOrder?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // 0 means no flags are set, such as the one for file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appointmentChannel)
        dest.writeLong(createDate)
        when(settleDate){
            // For example, a null settleDate writes only the int 0, while a set one writes 1
            // followed by the long.
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeLong(settleDate)
            }
        }
        dest.writeString(orderNumber)
        dest.writeString(appointmentNo)
        dest.writeDouble(mileage)
        dest.writeInt(status)
        dest.writeString(vin)
        dest.writeString(dealerCode)
        dest.writeString(dealerName)
        dest.writeString(serviceAdvisorName)
        dest.writeSerializable(invoiceAmount)
        dest.writeSerializable(taxAmount)
        dest.writeSerializable(totalAmount)
        // Writing the size first lets createFromParcel know how many Item records follow.
        dest.writeInt(itemList.size)
        for (item in itemList){
            // Items are written inline into the same parcel, and the flags are passed on
            // unchanged.
            item.writeToParcel(dest, flags)
        }
    }

    data class Item(
        val code: String,// 项目代码
        val name: String,// 项目名称
        val qty: String,// 数量
        val type: String,// 项目类型
        val amount: BigDecimal,// 金额
        val projectCategory: String,// 项目分类
        val unit: String,
        val priceUnit: String,
        val description: String?// 描述
    ): Parcelable{
        companion object CREATOR : Parcelable.Creator<Item> {
            /**
             * Reads fields in the order used by Item.writeToParcel; description is the only
             * nullable one.
             */
            override fun createFromParcel(parcel: Parcel): Item {
                val code = parcel.readString()!!
                val name = parcel.readString()!!
                val qty = parcel.readString()!!
                val type = parcel.readString()!!
                val amount = parcel.readSerializable() as BigDecimal
                val projectCategory = parcel.readString()!!
                val unit = parcel.readString()!!
                val priceUnit = parcel.readString()!!
                val description = parcel.readString()

                return Item(
                    code,
                    name,
                    qty,
                    type,
                    amount,
                    projectCategory,
                    unit,
                    priceUnit,
                    description
                )
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(code)
            dest.writeString(name)
            dest.writeString(qty)
            dest.writeString(type)
            dest.writeSerializable(amount)
            dest.writeString(projectCategory)
            dest.writeString(unit)
            dest.writeString(priceUnit)
            dest.writeString(description)
        }

    }
}
