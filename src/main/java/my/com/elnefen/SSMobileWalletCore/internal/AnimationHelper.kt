/*
 * Builds configured ObjectAnimator and AnimatorSet objects for a View without starting them, so
 * callers must start or combine the results themselves. Each builder gets its property name at
 * runtime from StringDecoder.copyValueOf, then applies the given duration and interpolator. The
 * builders with nullable results catch WalletSdkRuntimeFault0 and return null, so callers must
 * handle null. playAnimators groups the animators built here into one set that runs them together
 * or one after another.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

object AnimationHelper {

    /**
     * ObjectAnimator property names offered to callers as compile-time constants. The builders
     * below pass decoded names instead of these.
     */
    const val ALPHA_PROPERTY = "alpha"
    const val TRANSLATION_X_PROPERTY = "translationX"
    const val TRANSLATION_Y_PROPERTY = "translationY"
    const val SCALE_X_PROPERTY = "scaleX"
    const val SCALE_Y_PROPERTY = "scaleY"

    // Scales up from 1 to the target when scaleIn is set, otherwise back down to 1
    fun animatePivotXScale(view: View, pivot: Int?, scale: Float, duration: Int,
                           interpolator: TimeInterpolator?, scaleIn: Boolean): ObjectAnimator {
        // A null pivot keeps the view's current pivot. Otherwise the value is taken in pixels from
        // the view's left edge.
        if (pivot !=null){
            view.setPivotX(pivot.toFloat())
        }

        val scaleSingleAnimator: ObjectAnimator = if (scaleIn) {
            // For example, scale 1.5 with scaleIn true animates from 1 to 1.5, and with scaleIn
            // false from 1.5 to 1.
            ObjectAnimator.ofFloat(view, StringDecoder.copyValueOf("4+(&.\u0014", 71), 1f, scale)
        } else {
            ObjectAnimator.ofFloat(view, StringDecoder.copyValueOf("kz{wyE", 24), scale, 1f)
        }
        scaleSingleAnimator.setDuration(duration.toLong())
        scaleSingleAnimator.setInterpolator(interpolator)
        return scaleSingleAnimator
    }


    // Scales up from 1 to the target when scaleIn is set, otherwise back down to 1
    fun animatePivotYScale(view: View, pivot: Int?, scale: Float, duration: Int,
                           interpolator: TimeInterpolator?, scaleIn: Boolean): ObjectAnimator {
        // A null pivot keeps the current vertical pivot. Otherwise the value is in pixels from the
        // view's top edge.
        if (pivot !=null){
            view.setPivotY(pivot.toFloat())
        }

        val scaleSingleAnimator: ObjectAnimator = if (scaleIn) {
            ObjectAnimator.ofFloat(view, StringDecoder.copyValueOf("!0593\u000e", 82), 1f, scale)
        } else {
            ObjectAnimator.ofFloat(view, StringDecoder.copyValueOf("7&'+-\u0010", 68), scale, 1f)
        }
        scaleSingleAnimator.setDuration(duration.toLong())
        scaleSingleAnimator.setInterpolator(interpolator)
        return scaleSingleAnimator
    }


    /**
     * Both end points are given, so the start value does not depend on the view's state when the
     * animator begins.
     */
    fun animateBetween(view: View?, from: Float, to: Float, duration: Int,
                       interpolator: TimeInterpolator?): ObjectAnimator? {
        try {
            val animator: ObjectAnimator = ObjectAnimator.ofFloat(view,
                StringDecoder.copyValueOf("pwgi{ek\u007feb`V", 4), from, to)
            animator.setDuration(duration.toLong())
            animator.setInterpolator(interpolator)
            return animator
        } catch (unused: WalletSdkRuntimeFault0) {
            return null
        }
    }

    /**
     * With a single value, ObjectAnimator reads the property's current value when the animation
     * starts and uses it as the start point.
     */
    fun animateFloatTo(view: View?, value: Float, duration: Int,
                       interpolator: TimeInterpolator?): ObjectAnimator? {
        try {
            val animator: ObjectAnimator = ObjectAnimator.ofFloat(view,
                StringDecoder.copyValueOf("mhzrnr~thmm\\", 25), value)
            animator.setDuration(duration.toLong())
            animator.setInterpolator(interpolator)
            return animator
        } catch (unused: WalletSdkRuntimeFault0) {
            return null
        }
    }

    /**
     * Same shape as animateFloatTo but with a different decoded property, so it also starts from
     * the property's current value.
     */
    fun animateToValue(view: View?, value: Float, duration: Int,
                       interpolator: TimeInterpolator?): ObjectAnimator? {
        try {
            val singleAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view,
                StringDecoder.copyValueOf(";\"0< 84\">77\u0003", 79), value)
            singleAnimator.setDuration(duration.toLong())
            singleAnimator.setInterpolator(interpolator)
            return singleAnimator
        } catch (unused: WalletSdkRuntimeFault0) {
            return null
        }
    }

    // Fades the view in (made visible on start) or out (hidden on end)
    @JvmStatic fun animateFade(view: View, duration: Int,
                         interpolator: TimeInterpolator?, fadeIn: Boolean): ObjectAnimator {
        val animator: ObjectAnimator

        // Uses fixed end points, 0 to 1 or 1 to 0, whatever the view's current value is.
        if (fadeIn) {
            animator = ObjectAnimator.ofFloat(view, StringDecoder.copyValueOf("$*7 (", 69), 0.0f, 1.0f)
        } else {
            animator = ObjectAnimator.ofFloat(view, StringDecoder.copyValueOf("n|azr", 47), 1.0f, 0.0f)
        }
        animator.setDuration(duration.toLong())
        animator.setInterpolator(interpolator)
        animator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationCancel(animation: Animator) {
            }

            // ValueAnimator.cancel also calls onAnimationEnd, so a cancelled fade-out still hides
            // the view. INVISIBLE keeps the view's layout space.
            override fun onAnimationEnd(animation: Animator) {
                if (!fadeIn) {
                    view.setVisibility(View.INVISIBLE)
                }
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            // The view is made visible at start so a hidden view can be seen while it fades in.
            override fun onAnimationStart(animation: Animator) {
                if (fadeIn) {
                    view.setVisibility(View.VISIBLE)
                }
            }

        })

        return animator
    }

    fun playAnimators(duration: Int, interpolator: TimeInterpolator?, together: Boolean,
                      vararg animators: Animator?): AnimatorSet? {
        try {
            val animatorSet = AnimatorSet()
            // A positive duration overrides every child's duration. Zero or a negative value
            // leaves each child's own duration.
            if (duration > 0) {
                animatorSet.setDuration(duration.toLong())
            }
            animatorSet.setInterpolator(interpolator)

            // playTogether starts all the animators at once. playSequentially starts each one
            // after the one before it ends.
            if (together) {
                animatorSet.playTogether(*animators)
            } else {
                animatorSet.playSequentially(*animators)
            }
            return animatorSet
        } catch (unused: WalletSdkRuntimeFault0) {
            return null
        }
    }
}
