/*
 * Paints, on every draw, a rectangle the size of the view in the default background color with an
 * inner blur of radius 50, so the fill softens toward its edges.
 */
package cn.com.jallatec.module_base.widget

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import cn.com.jallatec.module_base.R

class MaskConstraintLayout : View {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        // The blur mask filter is drawn through a software layer, so the layer type is set before
        // painting.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        paint.color = resources.getColor(R.color.default_background)
        val blurMaskFilter = BlurMaskFilter(50f, BlurMaskFilter.Blur.INNER)
        paint.maskFilter = blurMaskFilter
        // Uses the measured size, so the rectangle covers the whole view from its top-left corner.
        canvas.drawRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), paint)
        super.onDraw(canvas)
    }

}
