/*
 * Shows a result screen whose two text lines, result type and animation come from the launching
 * intent's extras. A single Done button sets RESULT_OK and closes the screen. onCreate reads the
 * extras, fills the labels and loads the animation without playing it. onResume schedules playback
 * with a delay of 300, so the animation plays again on each resume. If the intent has no extras,
 * the labels, type and animation are all left unset.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.os.Build
import android.os.Bundle
import android.view.View
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.internal.AcknowledgementFailBinding
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.ui.internal.animation.WalletSdkSSLottieView
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletSdkTransactionStatusActivity : SSCustomUIAppBaseActivity() {
    private val binding: AcknowledgementFailBinding by lazy { createBinding(this) }
    /**
     * These fields stay null when extras are missing or the stored type does not match.
     */
    private var acknowledgementType: WalletSdkEnum.AcknowledgementType? = null
    private var primaryText: String? = null
    private var secondaryText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setContentViewWithAnimation(binding.root, false)
        // The toolbar is hidden and edge-to-edge insets are applied, giving a full-screen result
        // view.
        super.setToolBarVisibility(false)
        super.setEdgeToEdgeInsets(null, false)
        readExtras()
    }

    override fun onResume() {
        super.onResume()
        // playAnimation reaches binding, so it relies on onCreate having inflated and set the view
        // first.
        SharedHandler.runOnUiThread({ startLottieAnimation(this) }, 300)
    }

    private fun readExtras() {
        intent.extras?.let { bundle ->
            val key = StringDecoder.copyValueOf("", 30)
            acknowledgementType =
                if (Build.VERSION.SDK_INT >=
                    Build.VERSION_CODES.TIRAMISU
                ) {
                    bundle.getSerializable(
                        key,
                        WalletSdkEnum.AcknowledgementType::class.java,
                    )
                } else {
                    bundle.getSerializable(
                        key,
                    ) as? WalletSdkEnum.AcknowledgementType
                }
            primaryText = bundle.getString(StringDecoder.copyValueOf("", 54))
            secondaryText = bundle.getString(StringDecoder.copyValueOf("", 71))
            // The labels are filled and the result type is applied first, then the animation is
            // loaded; playback waits for onResume.
            populateTexts()
            setupLottie()
        }
    }

    private fun populateTexts() {
        binding.lblFailErrorCode.text = primaryText
        binding.lblFailErrorMsg.text = secondaryText
        bindStatus()
    }

    private fun setupLottie() {
        // The animation is only loaded here; playback is started by startLottieAnimation.
        binding.lottieAnimationView.loadAnimation(StringDecoder.copyValueOf("", 66), false, false)
        binding.lottieAnimationView.listener =
                object : WalletSdkSSLottieView.LottieListener {
                    override fun ssLottieViewOnAnimationStart() {
                    }

                    override fun ssLottieViewOnAnimationEnd() {
                    }

                    override fun ssLottieViewOnAnimationCancel() {
                    }

                    override fun ssLottieViewOnAnimationRepeat() {
                    }

                    override fun ssLottieViewOnAnimationUpdate() {
                    }
                }
    }

    private fun bindStatus() {
        binding.lblFailErrorCode.text = primaryText
        binding.lblFailErrorMsg.text = secondaryText

        when (acknowledgementType) {
            WalletSdkEnum.AcknowledgementType.ApplyCard -> showDoneButton(false)
            else -> showDoneButton(true)
        }
    }

    /**
     * The secondary button is hidden, and the primary button is relabelled Done and wired to
     * onDone.
     */
    private fun showDoneButton(retry: Boolean) {
        binding.btnSecondary.setVisibility(View.GONE)
        binding.btnPrimary.text = resources.getString(R.string.SSMOBILEWALLETSDK_SUCCESSFUL_BTN_DONE)
        binding.btnPrimary.setOnClickListener(View.OnClickListener { v: View? -> onDone(v) })
    }

    private fun onDone(v: View?) {
        // The result is set before finish so that the caller's result launcher receives RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        private fun startLottieAnimation(activity: WalletSdkTransactionStatusActivity) {
            activity.binding.lottieAnimationView.playAnimation()
        }

        private fun createBinding(activity: WalletSdkTransactionStatusActivity): AcknowledgementFailBinding = AcknowledgementFailBinding.inflate(activity.layoutInflater)
    }
}
