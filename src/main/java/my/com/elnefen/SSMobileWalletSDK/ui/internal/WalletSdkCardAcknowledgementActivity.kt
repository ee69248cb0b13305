/*
 * Shows a confirmation screen after a card operation and returns the chosen card's id when the
 * user taps Done. The launching intent supplies an AcknowledgementType ordinal and a serialized
 * card, which readIntentExtras reads into ackType and selectedCard. updateUi then chooses the
 * texts for that type, so onCreate must call readIntentExtras first. The binding is inflated
 * lazily on its first use. onResume queues the Lottie animation through SharedHandler, and
 * btnDoneOnClicked returns the launching intent with the card id as the RESULT_OK result before
 * finishing.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.os.Build
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.internal.CardAcknowledgementBinding
import my.com.elnefen.SSMobileWalletCore.internal.WalletStatementException
import my.com.elnefen.SSMobileWalletSDK.ui.internal.animation.WalletSdkSSLottieView
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletSdkCardAcknowledgementActivity : SSCustomUIAppBaseActivity(), WalletSdkSSLottieView.LottieListener  {
    /**
     * The type travels in the intent as its ordinal, so reordering these constants changes which
     * screen each sender gets; for example, ordinal 2 selects ActivatedCard.
     */
    enum class AcknowledgementType {
        AppliedNewCard,
        AddedNewCard,
        ActivatedCard,
        CardReplacement
    }

    /**
     * If createBinding returns null, the !! throws a NullPointerException on first access.
     */
    private val binding by lazy { createBinding(this)!! }

    private var ackType: AcknowledgementType = AcknowledgementType.AppliedNewCard

    /**
     * This stays null when the extras hold no card; the image then shows the fallback drawable and
     * the name is set to null.
     */
    private var selectedCard: SSWalletCardVO? = null

    private fun playAcknowledgementAnimation(activity: WalletSdkCardAcknowledgementActivity) {
        try {
            activity.binding.lottieAnimationView.playAnimation()
        } catch (e: WalletStatementException) {
        }
    }

    private fun createBinding(activity: WalletSdkCardAcknowledgementActivity): CardAcknowledgementBinding? = try {
        CardAcknowledgementBinding.inflate(activity.layoutInflater)
    } catch (e: WalletStatementException) {
        null
    }

    private fun setupListeners() {
        try {
            binding.lottieAnimationView.listener = this
            binding.scrollview.scrollingEnabled = true
        } catch (e: WalletStatementException) {
        }
    }

    private fun readIntentExtras() {
        // A missing extra gives ordinal 0, which is AppliedNewCard. A value outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException, and neither this method nor onCreate catches that
        // exception.
        ackType = AcknowledgementType.values()[intent.getIntExtra(StringDecoder.copyValueOf("", 100), AcknowledgementType.AppliedNewCard.ordinal)]

        // On API 33 and above the typed getSerializable is used. Older versions use the untyped
        // call with a safe cast, so an extra of another type yields null.
        val card = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getSerializable(StringDecoder.copyValueOf("", 58), SSWalletCardVO::class.java)
        } else {
            intent.extras?.getSerializable(StringDecoder.copyValueOf("", 58)) as? SSWalletCardVO
        }

        // selectedCard is set only when this first extra holds a card, and its value is read from
        // a second extra under a different key, so it stays null if that second extra is absent.
        if (card != null) {
            val vo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getSerializable(StringDecoder.copyValueOf("", 51), SSWalletCardVO::class.java)
            } else {
                intent.extras?.getSerializable(StringDecoder.copyValueOf("", 51)) as? SSWalletCardVO
            }
            selectedCard = vo
        }
    }

    private fun updateUi() {
        try {
            // The disclaimer is hidden first so that only the AppliedNewCard branch, which shows
            // it again, displays it.
            binding.lblApplyCardDisclaimerDivider.visibility = View.GONE
            binding.lblApplyCardDisclaimer.visibility = View.GONE

            when (ackType) {
                AcknowledgementType.AppliedNewCard -> {
                    binding.lblTitle.setText(R.string.SSMOBILEWALLETSDK_UPGRADE_ACC_ACKNOWLEDGEMENT_HEADER_APPLY_CARD)
                    binding.lblSubtitle.setText(R.string.SSMOBILEWALLETSDK_UPGRADE_ACC_ACKNOWLEDGEMENT_SUBHEADER_APPLY_CARD)
                    binding.lblApplyCardTitle.setText(R.string.SSMOBILEWALLETSDK_UPGRADE_ACC_ACKNOWLEDGEMENT_APPLIED_FOR)

                    // Glide shows the default small card image while loading, when the load fails
                    // and when the URL is null.
                    Glide
                        .with(this)
                        .load(selectedCard?.cardImgSmallUrl)
                        .placeholder(R.drawable.ss_img_card_default_small)
                        .error(R.drawable.ss_img_card_default_small)
                        .fallback(R.drawable.ss_img_card_default_small)
                        .into(binding.imgCard)

                    binding.lblCardName.setText(selectedCard?.cardName)

                    binding.lblApplyCardDisclaimerDivider.visibility = View.VISIBLE
                    binding.lblApplyCardDisclaimer.visibility = View.VISIBLE
                }
                AcknowledgementType.ActivatedCard -> {
                    binding.lblTitle.setText(R.string.SSMOBILEWALLETSDK_UPGRADE_ACC_ACKNOWLEDGEMENT_HEADER_ADD_CARD)
                    // The card name is formatted into the subtitle as a format argument, not set
                    // as a separate text.
                    binding.lblSubtitle.text = getString(R.string.SSMOBILEWALLETSDK_UPGRADE_ACC_ACKNOWLEDGEMENT_SUBHEADER_ACTIVATED_CARD, selectedCard?.cardName)
                    binding.lblApplyCardTitle.setText(R.string.SSMOBILEWALLETSDK_UPGRADE_ACC_ACKNOWLEDGEMENT_ACTIVATED_CARD)

                    Glide
                        .with(this)
                        .load(selectedCard?.cardImgSmallUrl)
                        .placeholder(R.drawable.ss_img_card_default_small)
                        .error(R.drawable.ss_img_card_default_small)
                        .fallback(R.drawable.ss_img_card_default_small)
                        .into(binding.imgCard)

                    binding.lblCardName.setText(selectedCard?.cardName)
                }
                AcknowledgementType.CardReplacement -> {
                    binding.lblTitle.setText(R.string.SSMOBILEWALLETSDK_UPGRADE_ACC_ACKNOWLEDGEMENT_HEADER_CARD_REPLACEMENT)
                    binding.lblSubtitle.setText(R.string.SSMOBILEWALLETSDK_UPGRADE_ACC_ACKNOWLEDGEMENT_SUBHEADER_CARD_REPLACEMENT)
                    binding.lblApplyCardTitle.setText(R.string.SSMOBILEWALLETSDK_UPGRADE_ACC_ACKNOWLEDGEMENT_REQUESTED_FOR)

                    Glide
                        .with(this)
                        .load(selectedCard?.cardImgSmallUrl)
                        .placeholder(R.drawable.ss_img_card_default_small)
                        .error(R.drawable.ss_img_card_default_small)
                        .fallback(R.drawable.ss_img_card_default_small)
                        .into(binding.imgCard)

                    binding.lblCardName.setText(selectedCard?.cardName)
                }
                // Shares its header and subtitle with ActivatedCard and differs only in the
                // apply-card title.
                AcknowledgementType.AddedNewCard -> {
                    binding.lblTitle.setText(R.string.SSMOBILEWALLETSDK_UPGRADE_ACC_ACKNOWLEDGEMENT_HEADER_ADD_CARD)
                    binding.lblSubtitle.text = getString(R.string.SSMOBILEWALLETSDK_UPGRADE_ACC_ACKNOWLEDGEMENT_SUBHEADER_ACTIVATED_CARD, selectedCard?.cardName)
                    binding.lblApplyCardTitle.setText(R.string.SSMOBILEWALLETSDK_UPGRADE_ACC_ACKNOWLEDGEMENT_ADDED_CARD)

                    Glide
                        .with(this)
                        .load(selectedCard?.cardImgSmallUrl)
                        .placeholder(R.drawable.ss_img_card_default_small)
                        .error(R.drawable.ss_img_card_default_small)
                        .fallback(R.drawable.ss_img_card_default_small)
                        .into(binding.imgCard)

                    binding.lblCardName.setText(selectedCard?.cardName)
                }
            }
        } catch (e: WalletStatementException) {
        }
    }

    fun btnDoneOnClicked(view: View?) {
        try {
            val intent = getIntent()
            // The launching intent is reused as the result, so its original extras are returned
            // together with the card id.
            intent.putExtra(StringDecoder.copyValueOf("", 119), selectedCard?.cardId)
            setResult(RESULT_OK, intent)
            finish()
        } catch (e: WalletStatementException) {
        }
    }


    /***********************************************************************************************
     * Override android lifecycle functions
     **********************************************************************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            // This is the first access to binding, so the lazy inflation happens here.
            super.setContentViewWithAnimation(binding.root, false)
            super.setToolBarVisibility(false)
            // Insets are applied to the content layout rather than to the root view.
            super.setEdgeToEdgeInsets(binding.contentLayout, false)

            readIntentExtras()
            setupListeners()
            updateUi()
        } catch (e: WalletStatementException) {
        }
    }

    override fun onResume() {
        try {
            super.onResume()
            // The animation call is queued with a 500L delay argument, and every onResume queues
            // another call.
            SharedHandler.runOnUiThread({
                this.playAcknowledgementAnimation(this)
            }, 500L)
        } catch (e: WalletStatementException) {
        }
    }

    /***********************************************************************************************
     * Override lottie functions
     **********************************************************************************************/
    override fun ssLottieViewOnAnimationRepeat() {
    }

    /**
     * These callbacks do nothing; the class implements LottieListener so that setupListeners can
     * register this activity on the animation view.
     */
    override fun ssLottieViewOnAnimationUpdate() {
    }

    override fun ssLottieViewOnAnimationCancel() {
    }

    override fun ssLottieViewOnAnimationEnd() {
    }

    override fun ssLottieViewOnAnimationStart() {
    }

}
