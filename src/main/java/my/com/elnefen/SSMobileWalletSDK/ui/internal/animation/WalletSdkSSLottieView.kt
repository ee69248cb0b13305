package my.com.elnefen.SSMobileWalletSDK.ui.internal.animation

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * The SDK's result animations (success, acknowledgement, transaction status): a Lottie view that
 * plays an animation from the app's assets and reports its progress to a [LottieListener].
 */
class WalletSdkSSLottieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LottieAnimationView(context, attrs) {

    /** What the screen showing the animation is told as it plays. */
    interface LottieListener {
        fun ssLottieViewOnAnimationStart()
        fun ssLottieViewOnAnimationEnd()
        fun ssLottieViewOnAnimationCancel()
        fun ssLottieViewOnAnimationRepeat()
        fun ssLottieViewOnAnimationUpdate()
    }

    var listener: LottieListener? = null

    init {
        addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                listener?.ssLottieViewOnAnimationStart()
            }

            override fun onAnimationEnd(animation: Animator) {
                listener?.ssLottieViewOnAnimationEnd()
            }

            override fun onAnimationCancel(animation: Animator) {
                listener?.ssLottieViewOnAnimationCancel()
            }

            override fun onAnimationRepeat(animation: Animator) {
                listener?.ssLottieViewOnAnimationRepeat()
            }
        })
        addAnimatorUpdateListener { listener?.ssLottieViewOnAnimationUpdate() }
    }

    /** Loads the named asset animation, looping or once, and starts it at once if asked. */
    fun loadAnimation(assetName: String, loop: Boolean, autoPlay: Boolean) {
        setAnimation(assetName)
        repeatCount = if (loop) LottieDrawable.INFINITE else 0
        if (autoPlay) {
            playAnimation()
        }
    }
}
