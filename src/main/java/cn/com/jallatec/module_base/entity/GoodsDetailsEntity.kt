/*
 * Holds one goods item's details as nullable strings, and can travel between Android components as
 * a Parcelable.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the parcel code from the constructor, and the null defaults let the entity be
 * built empty and filled later through its var setters.
 */
@Parcelize
data class GoodsDetailsEntity(var currencyUnit: String? = null,
                              var goodsName: String? = null,
                              var goodsPrice: String? = null,
                              var goodsSum: String? = null,
                              var image: String? = null,
                              var name: String? = null,
                              var preferentialPrice: String? = null,
                              var truePrice: String? = null,
                              var version: String? = null,
                              var virtualDeductionPrice: String? = null
) :
    Parcelable
