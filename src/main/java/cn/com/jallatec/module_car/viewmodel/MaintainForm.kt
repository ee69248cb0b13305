/*
 * Holds the input of a maintenance appointment as a parcelable value, checks that its required
 * fields are set and flattens it into a key-value map. Callers are expected to call validate()
 * before toMap(), since toMap() sends null fields through as they are.
 */
package cn.com.jallatec.module_car.viewmodel

import android.os.Parcelable

import cn.com.jallatec.lib_util.ext.TimeUtils
import kotlinx.parcelize.Parcelize

@Parcelize
data class MaintainForm(
    val vin: String? = null,                     //绑定车辆的vin码
    val modelCode: String? = null,        //车型code
    val mileage: String? = null,                 //里程数
    val name: String? = null,                    //车主名称
    val mobile: String? = null,                  //联系方式-预留手机号
    val appointmentTime: Long? = null,             //预约时间
    val licensePlateNo: String? = null,          //车牌号
    val dealerCode: String? = null,              //门店code
    val dealerName: String? = null,               //门店名字
    val serviceAdvisorId: String? = null,        //门店服务顾问Id
    val serviceAdvisorName: String? = null,      //门店服务顾问name
    val serviceType: String? = null,         //服务类型
    val packageType: String? = "",                //套餐类型
    val maintenanceType: String? = null,          //维保类型
    val appointmentCreateDate: Long? = null,      //预约创建时间
    val cancel: String = "12781002",                   //是否已取消
    val remarks: String? = null,                 //备注
    val maTitle: String? = null,                             //买保险相关
    val maNo: String? = null,                      //买保险相关
    val list: List<Map<String, String>> = listOf(),          //维修自选相关
    val appointmentNo: String? = null,           //APP预约单号
    val appBookingNo: String? = null,            //总部预约单号
    val packageName: String? = null,
    val packageCode: String? = null,
    val aDate: String? = null,
) : Parcelable {

    /**
     * Keys match the property names. appointmentCreateDate is taken from the clock at each call,
     * not from the stored field. maTitle, maNo, packageName, packageCode and aDate are left out,
     * and null fields stay in the map as null values.
     */
    fun toMap(): Map<String, Any?> {
        return mapOf(
            "appBookingNo" to appBookingNo,                             //总部预约单号
            "appointmentNo" to appointmentNo,                           //app预约单号
            "maintenanceType" to maintenanceType,                       //维保类型
            "appointmentTime" to appointmentTime,                       //预约时间
            "licensePlateNo" to licensePlateNo,                        //车牌号
            "vin" to vin,                                               //车辆vin码
            "modelCode" to modelCode,                                   //车型code
            "mileage" to mileage,                                       //里程数
            "name" to name,                                             //联系方式-联系人
            "mobile" to mobile,                                         //联系方式-联系电话
            "dealerCode" to dealerCode,                                 //门店code
            "dealerName" to dealerName,                                 //门店名字
            "serviceAdvisorId" to serviceAdvisorId,                     //服务顾问Id
            "serviceAdvisorName" to serviceAdvisorName,                 //服务顾问name
            "serviceType" to serviceType,                               //服务类型
            "packageType" to packageType,                               //套餐类型
            "maintenanceType" to maintenanceType,                       //维保类型ID
            "appointmentCreateDate" to TimeUtils.getCurTime(),   //以当前时间作为预约创建时间
            "cancel" to cancel,                                         //是否已取消
            "remarks" to remarks,                                       //备注
            "list" to list                                              //维修自选系列
        )
    }

    /**校验预约数据*/
    fun validate(): Boolean {
        // Each required field is only checked against null, so an empty string passes. The if
        // expression is the last operand of the && chain, so it is evaluated only after all
        // earlier fields are non-null.
        return vin != null && modelCode != null && name != null && mobile != null && appointmentTime != null && licensePlateNo != null && dealerCode != null && serviceAdvisorId != null && serviceType != null && if (serviceType == "84111002") {
            // With serviceType "84111002", only maTitle is needed beyond the shared fields, so a
            // null packageCode still yields true.
            maTitle != null
        } else {
            // Any other serviceType needs both package fields. packageType passes unless it was
            // set to null explicitly, while a null packageCode yields false.
            packageType != null && packageCode != null
        }
    }
}
