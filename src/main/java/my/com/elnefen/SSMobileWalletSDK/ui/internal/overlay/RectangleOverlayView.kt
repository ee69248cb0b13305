/*
 * Dims the whole view except a centred rounded-rectangle window and draws a frame guide image over
 * that window. The window's height-to-width ratio depends on the guide type: 1 gives the passport
 * frame and any other value the ID card frame. updateRoi repeats the window geometry from onDraw
 * and stores it for getRoiRectF. onDraw computes it only on the first draw. The setters change the
 * guide type or overlay colour and request a redraw.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.internal.ProfileFlowException
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

internal class RectangleOverlayView : View {

    private val label: String
    private var fillPaint: Paint? = null
    private var strokePaint: Paint? = null
    private var pathPaint: Paint? = null
    private var cornerRadiusX = 0f
    private var cornerRadiusY = 0f
    private val framePath = Path()
    private var frameDrawable: Drawable? = null

    // 1 selects the passport frame guide, anything else the ID card frame guide
    protected var mFrameGuideType = 0

    /**
     * Colour painted outside the window. Replaced through setOverlayColor.
     */
    private var overlayColor = ContextCompat.getColor(context, R.color.ss_overlay_background) // Default overlay color

    private val hostContext: Context

    constructor(context: Context) : super(context) {
        label = StringDecoder.copyValueOf("", 55)
        hostContext = context
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        label = StringDecoder.copyValueOf("", 103)
        hostContext = context
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        label = StringDecoder.copyValueOf("", 15)
        hostContext = context
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        label = StringDecoder.copyValueOf("", 45)
        hostContext = context
        initAttributes(context, attrs)
    }

    /**
     * Only the constructors that take attrs call this. With the context-only constructor, the fill
     * and path paints stay null, and onDraw skips those draws.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        fillPaint = Paint().apply {
            style = Paint.Style.FILL
        }
        fillPaint?.color = Color.TRANSPARENT
        fillPaint?.strokeWidth = 10f

        pathPaint = Paint().apply {
            color = Color.TRANSPARENT
        }

        pathPaint?.strokeWidth = 10f

        strokePaint = Paint().apply {
            style = Paint.Style.STROKE
        }
        strokePaint?.color = Color.WHITE
        strokePaint?.strokeWidth = 10f

        val array = context.obtainStyledAttributes(attrs, R.styleable.RectangleOverlayView, 0, 0)
        try {
            val value = TypedValue()
            array.getValue(R.styleable.RectangleOverlayView_frameGuideStyle, value)
            // Holds the attribute's raw data. If the attribute is absent, the TypedValue keeps
            // data 0 and the ID card guide is used.
            mFrameGuideType = value.data
        } finally {
            array.recycle()
        }

        frameDrawable = AppCompatResources.getDrawable(hostContext, R.drawable.img_frame_ic)
        if (mFrameGuideType == 1) {
            frameDrawable = AppCompatResources.getDrawable(hostContext, R.drawable.img_frame_passport)
        }
        this.cornerRadiusX = 20f
        this.cornerRadiusY = 20f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!roiComputed) {
            updateRoi()
        }

        // Example with width 1080 and height 1920, ID card type: left is 67.5, the inner width is
        // 945 and the window height is about 595.9, so top ≈ 662.1 and bottom ≈ 1258.0. The
        // passport ratio gives a height of 661.5, so top is 629.25.
        val hwRatio = if(mFrameGuideType == 1) 0.7f else 0.6305638f
        val left = width / 16f
        val top = height / 2f - (width - 2 * left) * hwRatio / 2f
        val right = left + (width - 2 * left)
        val bottom = top + (width - 2 * left) * hwRatio

        // Define the rectangular area you want to keep clear
        val contentRectF = RectF(left, top, right, bottom)

        // Add the rounded rectangle to the path
        framePath.reset()
        framePath.addRoundRect(left, top, right, bottom, cornerRadiusX, cornerRadiusY, Path.Direction.CW)

        // Set the fill type to INVERSE_EVEN_ODD to clip out the path area
        framePath.fillType = Path.FillType.INVERSE_EVEN_ODD

        // Draw the filled rectangle with rounded corners
        fillPaint?.also {
            // fillPaint is transparent, so this leaves the window visibly unchanged.
            canvas.drawRoundRect(contentRectF, cornerRadiusX, cornerRadiusY, it)
        }

        // Draw the frame drawable if needed
        frameDrawable = if (mFrameGuideType == 1) {
            AppCompatResources.getDrawable(hostContext, R.drawable.img_frame_passport)
        } else {
            AppCompatResources.getDrawable(hostContext, R.drawable.img_frame_ic)
        }

        frameDrawable?.setBounds(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        frameDrawable?.draw(canvas)

        // Draw your custom path here using the pathPaint
        pathPaint?.also {
            canvas.drawPath(framePath, it)
        }

        // Clip the canvas to the area outside the rectangle
        canvas.clipPath(framePath)

        // Fill the rest of the canvas with the overlay color
        canvas.drawColor(overlayColor)

    }

    /**
     * Stays null until the first onDraw or an explicit updateRoi call.
     */
    private var roiRectF: RectF? = null
    private var roiComputed = false

    /**
     * Must match the geometry in onDraw, or getRoiRectF will not describe the visible window.
     * After the first draw it is not recomputed on resize or type change unless called again.
     */
    fun updateRoi() {
        val hwRatio = if(mFrameGuideType == 1) 0.7f else 0.6305638f
        val left = width / 16f
        val top = height / 2f - (width - 2 * left) * hwRatio / 2f
        val right = left + (width - 2 * left)
        val bottom = top + (width - 2 * left) * hwRatio

        roiRectF = RectF(left, top, right, bottom)
        roiComputed = true
    }

    /**
     * Returns the stored RectF object itself, not a copy.
     */
    fun getRoiRectF(): RectF? {
        return roiRectF
    }

    /**
     * Redraws with the new frame and ratio. The stored ROI keeps its earlier bounds until
     * updateRoi runs.
     */
    fun setScannerFrameGuide(type: Int) {
        try {
            this.mFrameGuideType = type
            invalidate()
        } catch (e: ProfileFlowException) {
        }
    }

    /**
     * Takes a colour int. It applies on the next draw, outside the window only.
     */
    fun setOverlayColor(color: Int) {
        try {
            this.overlayColor = color
            invalidate()
        } catch (e: ProfileFlowException) {
        }
    }

}
