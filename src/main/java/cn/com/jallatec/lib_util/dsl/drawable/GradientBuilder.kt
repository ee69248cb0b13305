/*
 * Gathers gradient colors and an angle. The three color properties read and write a private
 * ColorScope, and colors packs the non-null ones in start, center, end order.
 */
package cn.com.jallatec.lib_util.dsl.drawable

import androidx.annotation.ColorInt

class GradientBuilder {

    private val color = ColorScope()

    /**
     * 渐变角度
     */
    var angel: Int = 0

    /**
     * 渐变终点色
     */
    var endColor: Int?
        get() = color.end
        set(value) {
            color.end = value
        }

    /**
     * 渐变起点色
     */
    var startColor: Int?
        get() = color.start
        set(value) {
            color.start = value
        }

    /**
     * 渐变中点色
     */
    var centerColor: Int?
        get() = color.center
        set(value) {
            color.center = value
        }

    /**
     * 渐变颜色列表顺序：
     * startColor > centerColor > endColor
     */
    internal val colors: IntArray get() = listOf(startColor, centerColor, endColor).filterNotNull().toIntArray()


    /**
     * 设置纯色
     */
    fun color(@ColorInt color: Int) = color(color, color)
    /**
     * 设置渐变的起点和终点色，中点色可选
     */
    fun color(@ColorInt start: Int, @ColorInt end: Int, @ColorInt center: Int? = null) {
        // Center is overwritten even when null, so color(start, end) clears an earlier
        // centerColor. For example, color(red, blue) yields colors [red, blue], while the
        // single-color form yields [c, c], two equal stops.
        this.color.start = start
        this.color.center = center
        this.color.end = end
    }
}
