/*
 * formatName maps type codes 0 to 3 to localized names and anything else to an empty string.
 * isBind is true only for bindState "1".
 */
@file:JvmName("LinkEntityKt")

package cn.com.jallatec.module_info.entiy

import android.content.Context
import cn.com.jallatec.module_base.R

fun LinkEntity.formatName(context: Context) = when (type) {

    "0" -> context.getString(R.string.wechat)

    "1" -> context.getString(R.string.facebook)

    "2" -> context.getString(R.string.twitter)

    "3" -> context.getString(R.string.google)

    else -> ""
}

fun LinkEntity.isBind() = bindState == "1"
