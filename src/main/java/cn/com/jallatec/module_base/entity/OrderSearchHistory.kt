package cn.com.jallatec.module_base.entity

/**
 * 类描述:搜索历史bean
 */
data class OrderSearchHistory(val keyWord: String, val createTime: Long, val userId: String?)
