/*
 * Entry point that runs the block on a new SpanBuilder and returns the built
 * SpannableStringBuilder.
 */
package cn.com.jallatec.lib_util.dsl.spannable

import android.text.SpannableStringBuilder

fun span(spanBuilder: SpanBuilder.() -> Unit): SpannableStringBuilder {
    return SpanBuilder().also(spanBuilder).build()
}
