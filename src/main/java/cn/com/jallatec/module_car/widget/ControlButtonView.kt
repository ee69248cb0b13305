/*
 * A fixed-size square View that draws a supplied bitmap and runs a two-stage press animation.
 * scaleBackground grows the bitmap about the view centre, and when that finishes uninterrupted,
 * updateProgress sweeps a gradient ring clockwise from twelve o'clock, then notifies
 * onProgressFinishListener. currentStauts is the shared state both animators' listeners read and
 * write, so a cancel at either stage resets it and stops the chain. clearAnimation, also run on
 * detach, cancels whichever animator is running.
 */
package cn.com.jallatec.module_car.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.View

import cn.com.jallatec.module_base.R

import com.xiaojinzi.component.support.LogUtil

class ControlButtonView(context: Context, private val bgBimtap: Bitmap, bgShowType: Int) :
    View(context) {
    companion object {
        private const val STATUS_SCALE_MAX = 0
        private const val STATUS_UPDATE_PROGRESS = 1
        private const val STATUS_DEFAULT = 2
        /**
         * End factor of the background scale animation, which starts from 1.
         */
        private const val SCALE_SIZE = 1.32f
    }

    /**
     * Only STATUS_UPDATE_PROGRESS makes onDraw paint the ring; STATUS_SCALE_MAX gates the start of
     * the ring stage.
     */
    private var currentStauts = STATUS_DEFAULT
    /**
     * Stroke width of the ring: pt10 when bgShowType is 0, pt6 for any other value.
     */
    private val coreRingMaxWidth =
        if (bgShowType == 0) context.resources.getDimensionPixelOffset(R.dimen.pt10) else context.resources.getDimensionPixelOffset(
            R.dimen.pt6
        )
    private val viewHeight =
        if (bgShowType == 0) context.resources.getDimensionPixelOffset(R.dimen.pt180) else context.resources.getDimensionPixelOffset(
            R.dimen.pt135
        )
    /**
     * The view is always square, so width and height share the one dimension.
     */
    val viewWidth = viewHeight
    private var scaleAnimator: ValueAnimator? = null
    private var progressAnimator: ObjectAnimator? = null
    private var mShader: LinearGradient? = null
    private var bgBitmapPaint: Paint? = null
    private var progressRectF: RectF? = null
    private var progressPaint: Paint? = null
    private var bgMatrix: Matrix? = null
    var onProgressFinishListener: OnProgressFinishListener? = null
    private var currentArcAngle: Int = 0

    // Called by the progress ObjectAnimator through the "currentArcAngle" property
    fun setCurrentArcAngle(currentArcAngle: Int) {
        this.currentArcAngle = currentArcAngle
        postInvalidate()
    }

    init {
        init()
    }

    private fun init() {
        bgMatrix = Matrix()
        progressPaint = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = coreRingMaxWidth.toFloat()
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }
        // Inset by half the stroke so the stroke stays inside the view; with a stroke of 10 px and
        // a 180 px view the oval spans 5 to 175 on both axes.
        progressRectF = RectF(
            (coreRingMaxWidth / 2).toFloat(),
            (coreRingMaxWidth / 2).toFloat(),
            (viewWidth - coreRingMaxWidth / 2).toFloat(),
            (viewWidth - coreRingMaxWidth / 2).toFloat()
        )

        bgBitmapPaint = Paint().apply {
            isAntiAlias = true
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The parent's measure specs are ignored, so the size depends only on bgShowType.
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (currentStauts == STATUS_UPDATE_PROGRESS) {
            canvas.save()
            // Drawing arcs starts at three o'clock; rotating by -90 about the centre makes the
            // sweep start at twelve.
            canvas.rotate(-90f, (width / 2).toFloat(), (height / 2).toFloat())
            canvas.drawArc(progressRectF!!, 0f, currentArcAngle.toFloat(), false, progressPaint!!)
            canvas.restore()
        }
        canvas.save()
        // Drawn after the ring, so the bitmap covers any part that overlaps it. Until a scale
        // animation runs, bgMatrix is the identity and the bitmap sits unscaled at the top-left.
        canvas.drawBitmap(bgBimtap, bgMatrix!!, bgBitmapPaint)
        canvas.restore()
    }

    /**
     * Cancelling fires onAnimationCancel, which sets STATUS_DEFAULT. The onAnimationEnd that
     * follows a cancel then fails its status check, so no chained stage or finish callback runs.
     */
    override fun clearAnimation() {
        progressAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        scaleAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
    }

    fun scaleBackground() {
        clearAnimation()
        scaleAnimator = ValueAnimator.ofFloat(1f, SCALE_SIZE)
        scaleAnimator?.duration = 500
        scaleAnimator?.addUpdateListener {
            // setScale replaces the whole matrix, so the translation below does not build up
            // across frames.
            bgMatrix!!.setScale(it.animatedValue as Float, it.animatedValue as Float)
            // Centres the scaled bitmap; a 100 px bitmap at 1.32 in a 180 px view is 132 px wide,
            // giving an offset of (180 - 132) / 2 = 24.
            bgMatrix!!.postTranslate(
                (width - (bgBimtap.width * (it.animatedValue as Float))) / 2,
                (height - (bgBimtap.height * (it.animatedValue as Float))) / 2
            )
            postInvalidate()
        }
        scaleAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Only a scale that ended without cancellation goes on to the ring stage.
                if (currentStauts == STATUS_SCALE_MAX) {
                    updateProgress()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                currentStauts = STATUS_DEFAULT
            }

            override fun onAnimationStart(animation: Animator) {
                currentStauts = STATUS_SCALE_MAX
            }
        })
        scaleAnimator?.start()
    }


    fun updateProgress() {
        // The gradient runs top to bottom along the ring's bounds, from progress_start_color to
        // progress_end_color.
        mShader = LinearGradient(
            progressRectF!!.left,
            progressRectF!!.top,
            progressRectF!!.left,
            progressRectF!!.bottom,
            context.resources.getColor(R.color.progress_start_color),
            context.resources.getColor(R.color.progress_end_color),
            Shader.TileMode.MIRROR
        )
        progressPaint!!.shader = mShader
        // Drives setCurrentArcAngle from 0 to 360 degrees over 1200 ms.
        progressAnimator = ObjectAnimator.ofInt(this, "currentArcAngle", 0, 360)
        progressAnimator?.duration = 1200
        progressAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                LogUtil.log("车控进度条")
                // Only an uncancelled run reports completion. The status returns to default, so
                // the ring stops being drawn.
                if (currentStauts == STATUS_UPDATE_PROGRESS) {
                    currentStauts = STATUS_DEFAULT
                    onProgressFinishListener?.onProgressFinish()
                }
                currentArcAngle = 0
            }

            override fun onAnimationCancel(animation: Animator) {
                currentStauts = STATUS_DEFAULT
            }

            override fun onAnimationStart(animation: Animator) {
                currentStauts = STATUS_UPDATE_PROGRESS
            }
        })
        progressAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAnimation()
    }

    interface OnProgressFinishListener {
        fun onProgressFinish()
    }
}
