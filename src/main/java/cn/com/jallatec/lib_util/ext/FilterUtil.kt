/*
 * Builds InputFilters that strip characters matching one of two patterns from each typed or pasted
 * chunk. Each call returns a new filter over a shared compiled Pattern.
 */
package cn.com.jallatec.lib_util.ext

import android.text.InputFilter
import java.util.regex.Pattern

object FilterUtil {

    private val emoji: Pattern = Pattern.compile(
        "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\ud83e\\udc00-\\ud83e\\udfff]|[\\u2600-\\u27ff]",
        Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
    )

    private val special: Pattern =
        Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"]")

    /**
     * Drops typed emoji; other input passes unchanged.
     */
    fun getInputFilterProhibitEmoji(): InputFilter = InputFilter { source, start, end, _, _, _ ->
        val matcher = emoji.matcher(source.subSequence(start, end))
        // null keeps the chunk as typed; a non-null result replaces it with the chunk minus every
        // match.
        if (matcher.find()) matcher.replaceAll("") else null
    }

    /**
     * Without this, the getter would take the JVM name getInputFilterProhibitEmoji and clash with
     * the function above.
     */
    @get:JvmName("inputFilterProhibitEmojiValue")
    val inputFilterProhibitEmoji: InputFilter
        get() = getInputFilterProhibitEmoji()

    /**
     * Drops typed punctuation and symbols; letters, digits and spaces pass.
     */
    fun getInputFilterProhibitSP(): InputFilter = InputFilter { source, start, end, _, _, _ ->
        val matcher = special.matcher(source.subSequence(start, end))
        // Same rule, so pasting "a!b" inserts "ab".
        if (matcher.find()) matcher.replaceAll("") else null
    }
}
