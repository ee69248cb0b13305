/*
 * Serves as an Html.ImageGetter for HTML text, but getDrawable returns null for every source, so
 * no image is ever drawn.
 */
package cn.com.jallatec.lib_util.ext

import android.graphics.drawable.Drawable
import android.text.Html

class AcoImageGetter : Html.ImageGetter {
    override fun getDrawable(source: String?): Drawable? {
        val drawable: Drawable?
        drawable = null
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight);
        return drawable
    }
}
