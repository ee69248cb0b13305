package cn.com.jallatec.core.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 车辆图片
 *
 */
@Parcelize
data class VehiclePicEntity(
        /**
         * 方向标识
         */
        var directionType: String = "",
        /**
         * 图片地址
         */
        var imageUrl: String = "",
        /**
         * 图片更新时间
         */
        var imageUpdateTime: String = ""
) : Parcelable
