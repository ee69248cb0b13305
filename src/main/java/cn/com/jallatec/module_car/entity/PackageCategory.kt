package cn.com.jallatec.module_car.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * 套餐能源计划分类表
 */
@Parcelize
data class PackageCategory(
        /**
        D：假期
        W: 工作日
         */
        val typeCode: String?,
        /**
        分类代码
         */
        val itemCategory: String,
        /**
        分类名
         */
        val code: String,
        val description: String,
        val unit: String?,
        /**
        该分类套餐能源计划执行的天数
         */
        val quantity: Int,
        val priceUnitRm: BigDecimal,
        val priceRm: BigDecimal,
        /**
        排序字段，升序排列
         */
        val sortNo: Int?

) : Parcelable
