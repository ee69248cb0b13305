package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 城市实体
 * @param id 城市id
 * @param name 城市名称
 */
@Parcelize
data class CityEntity(
    val id: String,
    val name: String
) : Parcelable
