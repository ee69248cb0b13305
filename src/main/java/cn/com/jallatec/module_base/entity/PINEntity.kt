package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 类说明：
 * PIN码请求数据
 */
@Parcelize
data class PINEntity(
    val pinEnable: String,
    val pin: String=""
):Parcelable
