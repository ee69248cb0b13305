/*
 * Holds one app maintenance reservation so it can be passed between Android components as a
 * Parcelable, and turns it into a MaintainForm for resubmission. writeToParcel writes the fields
 * in constructor order. Nullable Int and Long fields are preceded by a presence flag, and the
 * package list is written as a count followed by each entry inline. The CREATOR must read back in
 * exactly the same order. Any field added or moved has to change both sides together.
 */
package cn.com.jallatec.module_car.entity

import android.os.Parcel
import android.os.Parcelable
import cn.com.jallatec.module_car.viewmodel.MaintainForm

/**
 * app预约记录实体类
 */
data class MaintenanceReservation(
 /**
  * 保养类型
  */
    val serviceType: String?,
    /**
     * 保养状态
     */
    val maintenanceState: Int?,
    /**
     * app预约编号
     */
    val appBookingNo: String,
    /**
     * 预约编号
     */
    val appointmentNo: String,
    /**
     * 经销商代码
     */
    val dealerCode: String,
    /**
     * 预约时间,时间戳
     */
    val appointmentTime: Long,
    /**
     * 预约创建时间，时间戳
     */
    val appointmentCreateDate: Long,
    /**
     * 客户确认时间
     */
    val confirmationTime: Long?,
    /**
     * 车牌
     */
    val licensePlateNo: String,
    /**
     * 预约人姓名
     */
    val name: String,
    /**
     * 预约人电话
     */
    val mobile: String,
    /**
     * 经销商名称
     */
    val dealerName: String,
    /**
     * 保养类型
     */
    val maintenanceType: String?,
    /**
     * vin
     */
    val vin: String,
    /**
     * 车辆型号
     */
    val modelCode: String,
    /**
     * 服务顾问id
     */
    val serviceAdvisorId: String,
    /**
     * 服务顾问姓名
     */
    val serviceAdvisorName: String,
    val list : List<PackageList>

) : Parcelable {

    /**
     * 转换 MaintainForm 预约表单
     */
    fun toMaintainForm(operType : String = "12781002" , remarks : String? = null): MaintainForm {
        // Copies the matching fields one by one, and operType goes into the cancel field.
        // maintenanceState and confirmationTime are not carried over. Each package becomes a map
        // with keys typeCode, code and name, and a null packageName becomes an empty string.
        return MaintainForm(
            vin = this.vin,
            modelCode = this.modelCode,
            name = this.name,
            mobile = this.mobile,
            appointmentTime = this.appointmentTime,
            licensePlateNo = this.licensePlateNo,
            dealerCode = this.dealerCode,
            dealerName = this.dealerName,
            serviceAdvisorId = this.serviceAdvisorId,
            serviceAdvisorName = this.serviceAdvisorName,
            serviceType = this.serviceType,
            maintenanceType = this.maintenanceType,
            appointmentCreateDate = this.appointmentCreateDate,
            cancel = operType,
            list= this.list.map { mapOf("typeCode" to it.typeCode , "code" to it.packageCode , "name" to (it.packageName ?: "")) },
            appointmentNo = this.appointmentNo,
            appBookingNo = this.appBookingNo,
            remarks = remarks
        )
    }

    /**
     * One service package line of a reservation. Its parcel form is exactly eleven strings in
     * declaration order, with no presence flags.
     */
    data class PackageList(
        /**
         * 服务项目类型
         */
        val typeCode: String,
        /**
         * 服务项目代码（保养包代码）
         */
        val packageCode: String,
        /**
         * 服务项目名称（保养包名称）
         */
        val packageName: String?,
        /**
         * 明细类别
         */
        val itemCategory: String?,
        /**
         * 明细代码
         */
        val code:String?,
        /**
         * 明细名称
         */
        val description:String?,
        /**
         * 单位
         */
        val unit:String?,
        /**
         * 数量
         */
        val quantity:String?,
        /**
         * 计价单位
         */
        val priceUnitRm:String?,
        /**
         * 金额
         */
        val priceRm:String?,
        /**
         * 项目序号
         */
        val sortNo:String?,

    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * writeString accepts null, so the nullable fields round-trip without separate flags.
         * flags is not used.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.typeCode)
            parcel.writeString(this.packageCode)
            parcel.writeString(this.packageName)
            parcel.writeString(this.itemCategory)
            parcel.writeString(this.code)
            parcel.writeString(this.description)
            parcel.writeString(this.unit)
            parcel.writeString(this.quantity)
            parcel.writeString(this.priceUnitRm)
            parcel.writeString(this.priceRm)
            parcel.writeString(this.sortNo)

        }

        companion object CREATOR : Parcelable.Creator<PackageList> {
            /**
             * Reads the eleven strings positionally. If typeCode or packageCode was written as
             * null, the !! here throws NullPointerException while the parcel is being read.
             */
            override fun createFromParcel(source: Parcel): PackageList = PackageList(
                source.readString()!!, source.readString()!!, source.readString(), source.readString(),
                source.readString(),source.readString(), source.readString(),source.readString(),
                source.readString(),source.readString(),source.readString(),
            )

            override fun newArray(size: Int): Array<PackageList?> = arrayOfNulls(size)
        }

    }

    /**
     * Strings, including the nullable serviceType and maintenanceType, go through writeString,
     * which records null itself. Only the nullable Int and Long fields need the explicit flags
     * below.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.serviceType)
        // nullable values are preceded by a presence flag
        if (this.maintenanceState == null) {
            // For example, a null maintenanceState writes a single int 0, while a state of 3
            // writes 1 and then 3. The reader relies on this to know whether a second int follows.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.maintenanceState)
        }
        parcel.writeString(this.appBookingNo)
        parcel.writeString(this.appointmentNo)
        parcel.writeString(this.dealerCode)
        parcel.writeLong(this.appointmentTime)
        parcel.writeLong(this.appointmentCreateDate)
        // Uses the same flag scheme for the Long. Without it, the reader could not tell a missing
        // time from the next field.
        if (this.confirmationTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(this.confirmationTime)
        }
        parcel.writeString(this.licensePlateNo)
        parcel.writeString(this.name)
        parcel.writeString(this.mobile)
        parcel.writeString(this.dealerName)
        parcel.writeString(this.maintenanceType)
        parcel.writeString(this.vin)
        parcel.writeString(this.modelCode)
        parcel.writeString(this.serviceAdvisorId)
        parcel.writeString(this.serviceAdvisorName)


        // The count must come first, because the reader uses it to know how many entries to read.
        // Entries are written directly rather than through writeParcelable, so no class name is
        // stored, and the reader must call PackageList.CREATOR itself.
        parcel.writeInt(this.list.size)
        for (diff in this.list) {
            diff.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MaintenanceReservation> {
        /**
         * Arguments are evaluated left to right, so each flag readInt is consumed before its value
         * is read. Every non-null String field uses !!, so a parcel written in another order fails
         * here.
         */
        override fun createFromParcel(source: Parcel): MaintenanceReservation = MaintenanceReservation(
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(), source.readString()!!, source.readString()!!,
            source.readString()!!, source.readLong(), source.readLong(),
            if (source.readInt() == 0) null else source.readLong(), source.readString()!!, source.readString()!!,
            source.readString()!!, source.readString()!!, source.readString(),
            source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!,ArrayList<PackageList>().apply {

                // Reads the count, then that many PackageList entries. A count of 0 yields an
                // empty ArrayList.
                repeat(source.readInt()) {
                    add(PackageList.CREATOR.createFromParcel(source))

                }
            }
        )

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<MaintenanceReservation?> = arrayOfNulls(size)
    }

}
