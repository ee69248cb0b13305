/*
 * Maps a code string to a price unit prefix, returning "RM" for every input.
 */
@file:JvmName("PriceTextViewKt")

package cn.com.jallatec.lib_ui.wiget

/**
 * 设置金额符号
 * 马币RM
 */
fun String.getPriceUnit(): String {
    return if(this == "1") "RM" else "RM"
}
