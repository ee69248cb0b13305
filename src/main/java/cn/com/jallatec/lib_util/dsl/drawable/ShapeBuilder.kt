/*
 * Collects shape settings through chained calls and turns them into a new GradientDrawable in
 * build(). Each setter only stores its value in a nullable field. build() applies only the fields
 * that were set, in this order: shape, corners, solid color, gradient, stroke, size. If both a
 * solid color and a gradient are set, the gradient colors are applied last.
 */
package cn.com.jallatec.lib_util.dsl.drawable

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable

class ShapeBuilder(shape: Shape) {

    private var mCornerRadius: CornerRadius? = null
    private val shape = shape
    private var mSolid: ColorStateList? = null
    private var mGradientBuilder: GradientBuilder? = null
    private var mStrokeBuilder: StrokeBuilder? = null
    private var mSizeScope: SizeScope? = null

    /**
     * Builds a fresh CornerRadius, so values from an earlier call of either overload are replaced,
     * not merged.
     */
    fun cornerRadius(radius: CornerRadius.() -> Unit): ShapeBuilder {
        val r = CornerRadius().also(radius)
        mCornerRadius = r
        return this
    }

    fun gradient(gb: GradientBuilder.() -> Unit): ShapeBuilder {
        val builder = GradientBuilder().also(gb)
        mGradientBuilder = builder
        return this
    }

    fun stroke(gb: StrokeBuilder.() -> Unit): ShapeBuilder {
        val builder = StrokeBuilder().also(gb)
        mStrokeBuilder = builder
        return this
    }

    fun size(width: Int, height: Int):ShapeBuilder {
        mSizeScope = SizeScope().also {
            it.width = width
            it.height = height
        }
        return this
    }


    /**
     * Sets all four corners on the existing CornerRadius, or on a new one. It returns Unit, unlike
     * the lambda overload, so it cannot be chained.
     */
    fun cornerRadius(radius: Float) {

        val r = mCornerRadius ?: CornerRadius()
        r.topLeft = radius
        r.topRight = radius
        r.bottomLeft = radius
        r.bottomRight = radius
        mCornerRadius = r
    }

    /**
     * Wraps the color in a single-color ColorStateList, which build() passes to setColor.
     */
    fun solid(color: Int) {
        mSolid = ColorStateList.valueOf(color)
    }

    fun build(): GradientDrawable {
        val shapeDr = GradientDrawable()
        shapeDr.shape = shape.ordinal
        mCornerRadius?.let {
            // Each corner's value is passed twice, as its x and y radius, so every corner is
            // circular. GradientDrawable takes them clockwise from the top left.
            shapeDr.cornerRadii = floatArrayOf(
                it.topLeft,
                it.topLeft,
                it.topRight,
                it.topRight,
                it.bottomRight,
                it.bottomRight,
                it.bottomLeft,
                it.bottomLeft,
            )
        }
        mSolid?.let {
            shapeDr.setColor(it)
        }
        mGradientBuilder?.let {
            // Only exact multiples of 45 pick a direction. For example, 405 % 360 is 45, which
            // gives BL_TR. A value of 30, or -90 (Kotlin's % keeps the sign), falls through to
            // LEFT_RIGHT.
            val orientation = when (it.angel % 360) {
                0 -> GradientDrawable.Orientation.LEFT_RIGHT
                45 -> GradientDrawable.Orientation.BL_TR
                90 -> GradientDrawable.Orientation.BOTTOM_TOP
                135 -> GradientDrawable.Orientation.BR_TL
                180 -> GradientDrawable.Orientation.RIGHT_LEFT
                225 -> GradientDrawable.Orientation.TR_BL
                270 -> GradientDrawable.Orientation.TOP_BOTTOM
                315 -> GradientDrawable.Orientation.TL_BR
                else -> GradientDrawable.Orientation.LEFT_RIGHT
            }
            shapeDr.orientation = orientation
            shapeDr.colors = mGradientBuilder?.colors
        }

        mStrokeBuilder?.let {
            // The dash values default to 0 in StrokeBuilder, and GradientDrawable draws a zero
            // dash width as a solid line.
            shapeDr.setStroke(it.width, it.color, it.dashWidth, it.dashGap)
        }

        mSizeScope?.let {
            shapeDr.setSize(it.width,it.height)
        }

        return shapeDr
    }
}
