package cn.com.jallatec.module_car.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property in order, so the sender and receiver must share this
 * exact field list.
 */
@Parcelize
data class MQI(
    val vin:String,//vin号
    val doStatus:Int?,
    val orderNumber:String?,//保养工单号
    val completeAt:Long?,//保养完成时间
    val maNo:String,//保养编号
    val maTitle:String,//标题
    val beginDate:Long,//保养生效时间
    val endDate:Long,//保养失效时间
    val maRemarks: String?,//备注
    val maStrategy:Int,//保养优先级
    val maLevel:Int,//等级
    val isMust:Int?,
    val status:Int?,
    val activityCountry:String?,//活动国家
    val mainDamagedName:String?,//主要针对车系
    val mainDamagedNo:String?,//主要包含车型的编号
    val url:String?
):Parcelable
