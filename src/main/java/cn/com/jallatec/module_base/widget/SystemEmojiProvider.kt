package cn.com.jallatec.module_base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import cn.com.jallatec.module_base.R
import com.vanniktech.emoji.Emoji
import com.vanniktech.emoji.EmojiAndroidProvider
import com.vanniktech.emoji.EmojiCategory

/**
 * The emoji set of the input bars' EmojiPopup, installed at start (the popup refuses to open
 * without one): the smileys block (U+1F600..U+1F64F) drawn with the system's own emoji font.
 */
object SystemEmojiProvider : EmojiAndroidProvider {

    private class Smiley(override val unicode: String) : Emoji {
        override val shortcodes: List<String> get() = emptyList()
        override val variants: List<Emoji> get() = emptyList()
        override val base: Emoji get() = this
    }

    override val categories: Array<EmojiCategory> = arrayOf(object : EmojiCategory {
        override val emojis: List<Emoji> = (0x1F600..0x1F64F).map { Smiley(String(Character.toChars(it))) }
        override val categoryNames: Map<String, String> = mapOf("en" to "Smileys")
    })

    override fun getIcon(category: EmojiCategory): Int = R.mipmap.emoji_icon

    override fun getDrawable(emoji: Emoji, context: Context): Drawable = object : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        override fun draw(canvas: Canvas) {
            paint.textSize = bounds.height() * 0.8f
            canvas.drawText(emoji.unicode, bounds.left.toFloat(), bounds.bottom - paint.descent(), paint)
        }
        override fun setAlpha(alpha: Int) { paint.alpha = alpha }
        override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }

    override fun release() {}
}
