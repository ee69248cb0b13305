/*
 * Builds Spannable text for display: clickable @mentions, links and agreement names, @mentions
 * colored through HTML, and highlighted search keywords. Each builder copies the content into a
 * SpannableStringBuilder, attaches one span per match and returns the copy. ClickableSpan
 * subclasses forward taps only to the callback passed in, and they paint their text in the given
 * color without an underline.
 */
package cn.com.jallatec.module_base.util

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import cn.com.jallatec.module_base.entity.Agreement
import cn.com.jallatec.module_base.entity.At
import java.util.regex.Matcher
import java.util.regex.Pattern

object TextCommonUtils {

    /**
     * Carries one At item and hands it to the callback on a tap; nothing happens when the callback
     * is null.
     */
    open class ClickAtUserSpan(
        val context: Context,
        val userModel: At,
        val color: Int,
        val spanClickCallBack: SpanAtUserCallBack?
    ) : ClickableSpan() {

        override fun onClick(view: View) {
            spanClickCallBack?.onClick(view, userModel)
        }

        /**
         * 修改文字字体颜色及是否显示下划线
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }


    /**
     * 展示@人名
     * 不往TextView中setText,直接显示@后的名字
     */
    fun getAtText(
        context: Context,
        listUser: MutableList<At>?,
        content: String,
        color: Int,
        spanAtUserCallBack: SpanAtUserCallBack
    ): Spannable {
        // Each At gives its own start and end offsets into content. setSpan throws if end comes
        // before start or if either offset lies outside content, and a null list yields plain
        // text.
        var spannable: Spannable = SpannableStringBuilder(content)
        listUser?.forEach {
            spannable.setSpan(
                ClickAtUserSpan(context, it, color, spanAtUserCallBack),
                it.start.toInt(),
                it.end.toInt(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }


    fun getAllText(
        context: Context,
        listUser: MutableList<At>?,
        content: String,
        color: Int,
        spanAtUserCallBack: SpanAtUserCallBack,
        spanHttpCallBack: SpanHttpCallBack
    ): Spannable {
        val spannable: Spannable = SpannableStringBuilder(content)
        listUser?.forEach {
            spannable.setSpan(
                ClickAtUserSpan(context, it, color, spanAtUserCallBack),
                it.start.toInt(),
                it.end.toInt(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        /**
         * 过滤超链接
         */
        val pattern = Pattern.compile("([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://|[wW]{3}.|[wW][aA][pP].|[fF][tT][pP].|[fF][iI][lL][eE].)[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]")
        /**
         * 过滤超链接
         */
        val matcher: Matcher = pattern.matcher(content)
        val length = spannable.length
        for (i in 0..<length) {
            if (matcher.find()) {
                val group = matcher.group()
                spannable.setSpan(
                    ClickHttpSpan(context, group, color, spanHttpCallBack),
                    matcher.start(),
                    matcher.start() + matcher.group().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannable
    }


    /**
     * Carries the exact matched link text, not a normalized URL, and passes it to the callback on
     * a tap.
     */
    open class ClickHttpSpan(
        val context: Context?,
        val url: String,
        val color: Int,
        val spanClickCallBack: SpanHttpCallBack?
    ) : ClickableSpan() {
        override fun onClick(view: View) {
            spanClickCallBack?.onClick(view, url)
        }

        //修改文字显示颜色
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }

    }


    /**
     * 处理所有的http链接
     */
    fun getHttpText(
        context: Context,
        content: String? = "",
        color: Int,
        spanHttpCallBack: SpanHttpCallBack
    ): Spannable {
        // A null content is treated as empty, and the matcher reads the same fallback, so its
        // offsets line up with the spannable.
        val spannable: Spannable = SpannableStringBuilder(content ?: "")
        /**
         * 过滤超链接
         */
        val pattern =
            Pattern.compile("([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://|[wW]{3}.|[wW][aA][pP].|[fF][tT][pP].|[fF][iI][lL][eE].)[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]")

        val matcher: Matcher = pattern.matcher(content ?: "")
        val length = spannable.length
        for (i in 0..<length) {
            if (matcher.find()) {
                val url = matcher.group()
                spannable.setSpan(
                    ClickHttpSpan(context, url, color, spanHttpCallBack),
                    matcher.start(),
                    matcher.start() + matcher.group().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannable
    }


    /**
     * 展示协议名称,匹配到的协议名可点击
     */
    fun getAgreementText(
        context: Context,
        listUser: MutableList<Agreement>?,
        content: String,
        color: Int,
        spanAtUserCallBack: SpanAgreementUserCallBack
    ): Spannable {
        var spannable: Spannable = SpannableStringBuilder(content)
        listUser?.forEach {
            // Pattern.quote makes the name match literally and without regard to case, so regex
            // characters in a name need no escaping.
            val matcher: Matcher =
                Pattern.compile(Pattern.quote(it.name), Pattern.CASE_INSENSITIVE).matcher(content)
            // Only the first occurrence of each name becomes clickable. Example: "Privacy Policy"
            // in "Read the privacy policy." matches at 9, so the span covers 9 to 23.
            if (matcher.find()) {
                spannable.setSpan(
                    ClickAgreementSpan(context, it, color, spanAtUserCallBack),
                    matcher.start(),
                    (matcher.start() + it.name.length),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannable
    }

    open class ClickAgreementSpan(
        val context: Context,
        val userModel: Agreement,
        val color: Int,
        val spanClickCallBack: SpanAgreementUserCallBack?
    ) : ClickableSpan() {

        override fun onClick(view: View) {
            spanClickCallBack?.onClick(view, userModel)
        }

        /**
         * 修改文字字体颜色,不显示下划线
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }


    /**
     * <B>解析@语法</b>
     *
     * @param text
     * @param listUser 选中的用户
     */
    fun resolveAtInsert(
        text: String,
        spannable: Spannable,
        color: String,
        listUser: MutableList<At>?
    ): Spannable {
        // With no users there is nothing to color, so the given spannable itself is returned
        // instead of a copy.
        if (listUser.isNullOrEmpty()) {
            return spannable
        }
        //先将数据转换成key-val再匹配
        val hashMap: HashMap<String, String> = HashMap()
        if (!listUser.isNullOrEmpty()) {
            listUser.forEach {
                hashMap["@${it.byAtPersonName}"] = "@${it.byAtPersonName}"
            }
        }
        var count = spannable.length
        // Matches "@", then non-whitespace characters, then at most one whitespace character, e.g.
        // "@Tom " in "@Tom hi".
        var p = Pattern.compile("@[^\\s]+\\s?")
        var m = p.matcher(spannable)
        var spannableStr: SpannableStringBuilder = SpannableStringBuilder(spannable)
        for (i in 0..<count) {
            if (m.find()) {
                // Offsets come from the matcher over spannable but are used to cut text, so text
                // must hold the same characters as spannable. Backspace characters and spaces are
                // stripped before the lookup, so "@Tom " finds the key "@Tom".
                var atfront = text.substring(m.start(), m.end())
                //判断键值对集合包含该字符串
                if (hashMap.containsKey(atfront.replace("\b", "").replace(" ", ""))) {
                    //主要替换内容
                    var replace =
                        String.format("<font color='%s'>" + atfront.toString() + "</font>", color)
                    // Wraps the match in a font tag carrying color; Html.fromHtml turns it into
                    // styled text that replaces the match in spannableStr.
                    var charSequence = Html.fromHtml(replace)

                    spannableStr.replace(m.start(), (m.start() + atfront.length), charSequence)

                    // When afterLast falls inside text, a space just before it becomes a backspace
                    // character. At or past the end, a final space is swapped the same way;
                    // otherwise a backspace character is inserted. Example: in "hi @Tom" the match
                    // spans 3 to 7, afterLast is 7, which equals text.length, and the last
                    // character "m" is not a space, so a backspace character is inserted at 7.
                    var afterLast = m.start() + charSequence.length
                    if (afterLast < text.length) {
                        var replace = text
                            .subSequence(afterLast - 1, afterLast)
                        if (" " == replace) {
                            spannableStr.replace(afterLast - 1, afterLast, "\b")
                        }
                    } else {
                        var replace = text.substring(afterLast - 1)
                        if (replace == " ") {
                            spannableStr.replace(afterLast - 1, afterLast, "\b")
                        } else {
                            spannableStr.insert(afterLast, "\b")

                        }
                    }

                }
            }
        }

        return spannableStr
    }

    fun resolveSearchText(text: String, keyword: String, color: Int): Spannable {
        var spannableStr: SpannableStringBuilder = SpannableStringBuilder(text)
        // Any exception or error inside is swallowed, and spannableStr is returned with whatever
        // replacements were made before it.
        try {
            var count = text.length
            // Escapes the keyword first so it matches as literal text.
            var p = Pattern.compile(keyword.akeQueryStringAllRegExp())
            var m = p.matcher(text)
            // 字体颜色
            var colorSpan = ForegroundColorSpan(color)
            var span = SpannableStringBuilder(keyword)

            // The font tag's color attribute is the decimal text of the color Int.
            var replace =
                String.format("<font color='%s'>" + keyword.toString() + "</font>", color)
            var charSequence = Html.fromHtml(replace)

            span.setSpan(colorSpan, 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Runs at most count passes with one find() each; each replaced range is
            // keyword.length long, starting at the match.
            for (i in 0..<count) {
                if (m.find()) {
                    spannableStr.replace(
                        m.start(),
                        (m.start() + keyword.length),
                        charSequence
                    )
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
        }

        return spannableStr
    }

    /**
     * Backslashes are doubled first, so the backslashes added for the other characters are not
     * doubled again. Example: "a.b+c" becomes "a\.b\+c". Escaping "," and "&" is harmless, because
     * Java regex reads a backslash before a non-letter as that literal character.
     */
    fun String.akeQueryStringAllRegExp() = this.replace("\\", "\\\\")
        .replace("*", "\\*")
        .replace("+", "\\+")
        .replace("|", "\\|")
        .replace("{", "\\{")
        .replace("}", "\\}")
        .replace("(", "\\(")
        .replace(")", "\\)")
        .replace("^", "\\^")
        .replace("$", "\\$")
        .replace("[", "\\[")
        .replace("]", "\\]")
        .replace("?", "\\?")
        .replace(",", "\\,")
        .replace(".", "\\.")
        .replace("&", "\\&")


}
