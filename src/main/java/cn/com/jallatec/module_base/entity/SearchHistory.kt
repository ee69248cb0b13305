package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 搜索关键词保存实体类
 */
@Parcelize
data class SearchHistory(
    val keyWord: String,
    val createTime: Long,
    val userId: String?
) : Parcelable
