/*
 * Holds one appended piece's styling. range is a start-inclusive, end-exclusive character pair,
 * and a null field means that span is not added.
 */
package cn.com.jallatec.lib_util.dsl.spannable

import android.graphics.Typeface

data class TextStyle(
    val color: Int? = null,
    val textSize: Int? = null,
    val range: Pair<Int, Int>,
    val typeFace: Typeface? = null,
    val background: Int? = null,
    val strikethrough: Boolean? = null,
    val click: (() -> Unit)? = null,
)
