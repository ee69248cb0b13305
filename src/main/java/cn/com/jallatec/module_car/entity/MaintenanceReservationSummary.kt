package cn.com.jallatec.module_car.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 保养预约汇总数据
 */
@Parcelize
data class MaintenanceReservationSummary(
    val serviceType:String,
    val maintenanceState:Int,//保养状态
     val appBookingNo: String ,//	预约单号
     val appointmentNo: String,//订单号
    val dealerName: String,//经销商名称
    val dealerCode: String, //经销商编码
    val appointmentTime: Long,//预约时间
    val invoiceAmount: String, //工单金额
) : Parcelable
