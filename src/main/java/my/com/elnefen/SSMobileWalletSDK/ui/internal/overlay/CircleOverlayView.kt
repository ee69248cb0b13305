/*
 * Draws a dimmed layer over this layout's children, with a transparent circle cut out at the
 * centre and a frame image around it. The layer is drawn into a cached bitmap the first time
 * dispatchDraw runs after a layout. Each later frame reuses that bitmap. Each layout clears the
 * cache, so the next draw rebuilds it at the current size.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal.overlay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat

import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.internal.ProfileUpdateException

internal class CircleOverlayView : LinearLayout {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun isInEditMode(): Boolean = true

    /**
     * Cached overlay at the view's size. Null means dispatchDraw must rebuild it before drawing.
     */
    private var overlayBitmap: Bitmap? = null

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        try {
            super.onLayout(changed, l, t, r, b)
            // Dropping the cache after layout makes the next draw rebuild the overlay with the new
            // width and height.
            overlayBitmap = null
        } catch (e: ProfileUpdateException) {
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first so the overlay covers them, and they show only through the
        // cut-out circle.
        super.dispatchDraw(canvas)
        if (overlayBitmap == null) {
            createOverlayBitmap()
        }
        canvas.drawBitmap(overlayBitmap!!, 0f, 0f, null)
    }

    /**
     * Needs a non-zero width and height, because Bitmap.createBitmap rejects zero or negative
     * sizes.
     */
    protected fun createOverlayBitmap() {
        // Create a bitmap to draw the overlay
        overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(overlayBitmap!!)

        // Draw the transparent overlay with a circular cutout
        val contentRectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = resources.getColor(R.color.ss_overlay_background)
        }
        canvas.drawRect(contentRectF, paint)

        paint.apply {
            color = Color.TRANSPARENT
            // SRC_OUT with a fully transparent source makes every pixel under the circle
            // transparent. This punches the window through the overlay colour.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        }

        val centerX = width / 2f
        val centerY = height / 2f
        // For a width of 1080, the radius is 450, so the window is 900 wide.
        val radius = width / 2.4f
        canvas.drawCircle(centerX, centerY, radius, paint)

        // Draw the frame outline
        val frameWidth = (2 * (width / 2.26f))
        val left = (width - frameWidth) / 2
        val top = (height - frameWidth) / 2
        val right = left + frameWidth
        val bottom = top + frameWidth

        val frameDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.img_frame_selfievideo,
            null
        )
        frameDrawable?.setBounds(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        frameDrawable?.draw(canvas)
    }

}
