/*
 * Builds an HTML string by wrapping the given content with a body style block made from chained
 * setter calls. Each setter stores one CSS declaration and returns this, and buildRichText joins
 * whatever has been set. Styles that were never set stay as empty strings.
 */
package cn.com.jallatec.lib_util.ext

/**
 * 描述: HTML 富文本构建
 */


class RichTextHelper(private val content: String) {

    /**
     * Defaults to break-all; wordWarp(true) swaps it for break-word.
     */
    private var baseStyle = "word-break: break-all;"
    private var marginStyle = ""
    private var sizeStyle = ""
    private var colorStyle = ""
    private var bgColorStyle = ""


    fun buildRichText(): String {
        return """
            <html><header>
            <style>
            body{
                $baseStyle
                $marginStyle
                $sizeStyle
                $colorStyle
                $bgColorStyle
            }
            </style>
            $content
            </header></html>
        """.trimIndent()
    }

    fun margin(left: Int, top: Int, right: Int, bottom: Int): RichTextHelper {
        // This sets CSS padding, not margin; for example, margin(1,2,3,4) gives
        // padding-left:1px;padding-top:2px;padding-right:3px;padding-bottom:4px.
        marginStyle =
            "${"box-sizing: border-box;padding-left:"}${left}${"px;padding-top:"}${top}${"px;padding-right:"}${right}${"px;padding-bottom:"}${bottom}${"px;"}"
        return this
    }

    fun margin(tb: Int, lf: Int): RichTextHelper {
        // Shorthand form: margin(8, 16) yields padding:8px 16px, vertical first, then horizontal.
        // Calling either margin overload replaces the value set by the other.
        marginStyle = "${"box-sizing: border-box;padding:"}${tb}${"px "}${lf}${"px;"}"
        return this
    }

    fun textSize(size: Int): RichTextHelper {
        sizeStyle = "${"font-size: "}${size}${"px;"}"
        return this
    }

    fun color(color: String): RichTextHelper {
        colorStyle = "${"color: "}${color}${";"}"
        return this
    }

    fun bgColor(color: String): RichTextHelper {
        bgColorStyle = "${"background: "}${color}${";"}"
        return this
    }

    fun wordWarp(wrap: Boolean = false) {
        this.baseStyle = if (wrap) "word-wrap: break-word;" else "word-break: break-all;"
    }

}
