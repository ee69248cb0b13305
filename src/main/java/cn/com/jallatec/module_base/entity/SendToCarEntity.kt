/*
 * Carries a send-to-car request (user, vehicle, message id, map type, coordinate system and start
 * and end places), which Moshi maps from the JSON keys given and Android passes between components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order. Each nullable non-string field is preceded by an int flag: 0 for null, 1 for present.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 *
 *<p>
 * 发送目的地信息实体类
</p> *
 *
 */
data class SendToCarEntity(
    // 用户 ID
    @Json(name = "userId") var userId: String = "",
    // 车架号
    @Json(name = "vin") var vin: String = "",
    // 消息序列号
    @Json(name = "msgId") var msgId: String = "0",
    // 地图类型
    @Json(name = "mapType") var mapType: Int? = 2,
    // 坐标系统
    @Json(name = "coordinateSystem") var coordinateSystem: String? = "WGS84",
    // 起始地点
    @Json(name = "startPoi") var startPoi: CollectionItem? = CollectionItem(),
    // 结束地点
    @Json(name = "endPoi") var endPoi: CollectionItem? = CollectionItem()
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: mapType 2, startPoi set and endPoi null write userId, vin, msgId, 1, 2,
     * coordinateSystem, 1, the startPoi fields, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(vin)
        parcel.writeString(msgId)
        if (mapType==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(mapType!!)
        }
        parcel.writeString(coordinateSystem)
        if (startPoi==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // CollectionItem writes its fields inline here, so CollectionItem.CREATOR must consume
            // exactly what this call writes, or every later field is misread.
            startPoi!!.writeToParcel(parcel, flags)
        }
        if (endPoi==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            endPoi!!.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SendToCarEntity> {
        override fun createFromParcel(parcel: Parcel): SendToCarEntity {
            // 依次读取基本类型数据
            val userId = parcel.readString()!!
            // These strings are written from non-nullable properties, so the !! holds for parcels
            // produced by writeToParcel above.
            val vin = parcel.readString()!!
            val msgId = parcel.readString()!!
            // A flag of 0 gives null without reading further; any other flag reads the next int as
            // the value.
            val mapType = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            val coordinateSystem = parcel.readString()
            val startPoi = parcel.readInt().takeIf { it != 0 }?.let { CollectionItem.CREATOR.createFromParcel(parcel) }
            val endPoi = parcel.readInt().takeIf { it != 0 }?.let { CollectionItem.CREATOR.createFromParcel(parcel) }
            return SendToCarEntity(userId,vin,msgId,mapType,coordinateSystem,startPoi,endPoi)
        }

        override fun newArray(size: Int) = arrayOfNulls<SendToCarEntity>(size)
    }
}
