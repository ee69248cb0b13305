package cn.com.jallatec.core.entity

import com.squareup.moshi.JsonQualifier

import kotlin.annotation.AnnotationRetention

/**
 * 格式化时间的标注
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FormatTime
