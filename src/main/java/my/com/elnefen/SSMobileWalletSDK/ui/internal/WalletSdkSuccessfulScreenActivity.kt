/*
 * Shows a confirmation screen after a card action, choosing header, sub-header and button texts
 * from a CardActionType read out of the launching intent. onCreate inflates the layout, then reads
 * the action, wires the animation view and Done button, and fills the texts, in that order because
 * the text step reads actionType. The animation is loaded during creation and started from
 * onResume. Pressing Done writes the action's ordinal back into the launching intent, returns it
 * with RESULT_OK and finishes the activity.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.os.Bundle
import android.view.View

import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkRuntimeFault03
import my.com.elnefen.SSMobileWalletCore.internal.SuccessScreenBinding
import my.com.elnefen.SSMobileWalletSDK.ui.internal.animation.WalletSdkSSLottieView
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletSdkSuccessfulScreenActivity : SSCustomUIAppBaseActivity() {

    /**
     * Assigned first thing in onCreate; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SuccessScreenBinding

    /**
     * Stays null when the intent has no extras; a null value leaves the labels untouched and sends
     * a null ordinal back on Done.
     */
    private var actionType: CardActionType? = null

    /**
     * The ordinals act as the exchange format: the int from the intent indexes values(), and Done
     * returns ordinal, so reordering or inserting entries changes what a caller's number means;
     * for example 3 selects FreezeCard.
     */
    enum class CardActionType {
        ChangeCardPin,
        ResetCardPin,
        ChangeCreditLimit,
        FreezeCard,
        UnfreezeCard,
        OverseaSpendingEnabled,
        OverseaSpendingDisabled,
        NonSecuredTransactionEnabled,
        NonSecuredTransactionDisabled,
        PhysicalContactlessEnabled,
        PhysicalContactlessDisabled
    }

    /**
     * Routes the click through btnDoneOnClicked and drops a WalletSdkRuntimeFault03; if it is
     * thrown before finish(), the screen simply stays open.
     */
    private fun onDoneClicked(view: View) {
        try {
            btnDoneOnClicked(view)
        } catch (e: WalletSdkRuntimeFault03) {
            // no-op
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before anything else because every later step reaches the views through
        // binding.
        binding = SuccessScreenBinding.inflate(layoutInflater)
        // The layout root goes through the base class helper rather than a plain setContentView,
        // followed by hiding the toolbar and applying insets.
        super.setContentViewWithAnimation(binding.root, false)
        super.setToolBarVisibility(false)
        super.setEdgeToEdgeInsets(null, false)

        // readActionFromIntent must run before showActionTexts, which switches on the actionType
        // it sets.
        readActionFromIntent()
        setupViews()
        showActionTexts()
    }

    private fun readActionFromIntent() {
        try {
            val extras: Bundle? = this.intent.extras
            // Without extras nothing is read and actionType keeps its null default.
            if (extras != null) {
                // Bundle.getInt returns 0 when the key is absent, so extras lacking this key
                // select index 0, ChangeCardPin.
                val actionTypeInt = extras.getInt(StringDecoder.copyValueOf("", 121))
                actionType = CardActionType.values()[actionTypeInt]
            }
        } catch (e: WalletSdkRuntimeFault03) {
            // no-op
        }
    }

    private fun setupViews() {
        // The animation name comes from StringDecoder and is passed straight to loadAnimation.
        val animationName = StringDecoder.copyValueOf("", 125)

        binding.lottieAnimationView.loadAnimation(
            animationName,
            false,
            false
        )

        // Every callback on this listener is empty, so animation events trigger no behaviour here.
        binding.lottieAnimationView
            .listener = LottieAnimationListener()

        // Clicks go through onDoneClicked so its catch covers the result handling.
        binding.btnDone.setOnClickListener { onDoneClicked(it) }
    }

    private fun showActionTexts() {
        try {
            // All eleven enum entries have a branch, so the else arm is reached only when
            // actionType is null and the labels keep their layout text. Each branch sets the
            // header, sub-header and button, and the button uses the same Done string in every
            // case.
            when (actionType) {
                // ChangeCardPin, ResetCardPin and ChangeCreditLimit share the generic success
                // header and differ only in their sub-header.
                CardActionType.ChangeCardPin -> {
                    binding.lblSuccessfulHeader.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_SUCCESSFUL_CARD_SUCCESS_HEADER
                    )
                    binding.lblSuccessfulSubHeader.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_SUCCESSFUL_CARD_PIN_SUBHEADER
                    )
                    binding.btnDone.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_SUCCESSFUL_BTN_DONE
                    )
                }
                CardActionType.ResetCardPin -> {
                    binding.lblSuccessfulHeader.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_SUCCESSFUL_CARD_SUCCESS_HEADER
                    )
                    binding.lblSuccessfulSubHeader.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_SUCCESSFUL_RESET_CARD_PIN_SUBHEADER
                    )
                    binding.btnDone.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_SUCCESSFUL_BTN_DONE
                    )
                }
                CardActionType.ChangeCreditLimit -> {
                    binding.lblSuccessfulHeader.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_SUCCESSFUL_CARD_SUCCESS_HEADER
                    )
                    binding.lblSuccessfulSubHeader.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_SUCCESSFUL_CHANGE_LIMIT_SUBHEADER
                    )
                    binding.btnDone.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_SUCCESSFUL_BTN_DONE
                    )
                }
                // From here on, header and sub-header come from the card-feature dialog title and
                // description strings; FreezeCard uses the ones whose names end in ENABLED.
                CardActionType.FreezeCard -> {
                    binding.lblSuccessfulHeader.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_TITLE_FREEZE_CARD_ENABLED
                    )
                    binding.lblSuccessfulSubHeader.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_DESCRIPTION_FREEZE_CARD_ENABLED
                    )
                    binding.btnDone.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_SUCCESSFUL_BTN_DONE
                    )
                }
                CardActionType.UnfreezeCard -> {
                    binding.lblSuccessfulHeader.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_TITLE_UNFREEZE_CARD
                    )
                    binding.lblSuccessfulSubHeader.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_DESCRIPTION_UNFREEZE_CARD
                    )
                    binding.btnDone.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_SUCCESSFUL_BTN_DONE
                    )
                }
                CardActionType.NonSecuredTransactionEnabled -> {
                    binding.lblSuccessfulHeader.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_TITLE_NON_SECURED_TRANSACTION_ENABLED
                    )
                    binding.lblSuccessfulSubHeader.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_DESCRIPTION_NON_SECURED_TRANSACTION_ENABLED
                    )
                    binding.btnDone.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_SUCCESSFUL_BTN_DONE
                    )
                }
                CardActionType.NonSecuredTransactionDisabled -> {
                    binding.lblSuccessfulHeader.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_TITLE_NON_SECURED_TRANSACTION_DISABLED
                    )
                    binding.lblSuccessfulSubHeader.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_DESCRIPTION_NON_SECURED_TRANSACTION_DISABLED
                    )
                    binding.btnDone.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_SUCCESSFUL_BTN_DONE
                    )
                }
                CardActionType.OverseaSpendingEnabled -> {
                    binding.lblSuccessfulHeader.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_TITLE_OVERSEA_SPENDING_ENABLED
                    )
                    binding.lblSuccessfulSubHeader.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_DESCRIPTION_OVERSEA_SPENDING_ENABLED
                    )
                    binding.btnDone.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_SUCCESSFUL_BTN_DONE
                    )
                }
                CardActionType.OverseaSpendingDisabled -> {
                    binding.lblSuccessfulHeader.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_TITLE_OVERSEA_SPENDING_DISABLED
                    )
                    binding.lblSuccessfulSubHeader.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_DESCRIPTION_OVERSEA_SPENDING_DISABLED
                    )
                    binding.btnDone.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_SUCCESSFUL_BTN_DONE
                    )
                }
                CardActionType.PhysicalContactlessEnabled -> {
                    binding.lblSuccessfulHeader.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_TITLE_PHYSICAL_CONTACTLESS_ENABLED
                    )
                    binding.lblSuccessfulSubHeader.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_DESCRIPTION_PHYSICAL_CONTACTLESS_ENABLED
                    )
                    binding.btnDone.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_SUCCESSFUL_BTN_DONE
                    )
                }
                CardActionType.PhysicalContactlessDisabled -> {
                    binding.lblSuccessfulHeader.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_TITLE_PHYSICAL_CONTACTLESS_DISABLED
                    )
                    binding.lblSuccessfulSubHeader.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_CARD_FEATURE_DIALOG_BOX_DESCRIPTION_PHYSICAL_CONTACTLESS_DISABLED
                    )
                    binding.btnDone.text = getResources().getString(
                        R.string.SSMOBILEWALLETSDK_SUCCESSFUL_BTN_DONE
                    )
                }
                else -> {
                    // no text
                }
            }
        } catch (e: WalletSdkRuntimeFault03) {
            // no-op
        }
    }

    /**
     * Plays the animation loaded in setupViews; it is triggered from onResume, not onCreate.
     */
    private fun startLottieAnimation() {
        binding.lottieAnimationView.playAnimation()
    }

    fun btnDoneOnClicked(view: View) {
        try {
            val intent = getIntent()

            // Reuses the intent that launched this screen, so the caller gets its original extras
            // back plus the ordinal under a second StringDecoder key; FreezeCard, for example, is
            // sent as 3.
            intent.putExtra(StringDecoder.copyValueOf("", 73), actionType?.ordinal)
            // The result is set before finish() so it is delivered to the caller when the activity
            // closes.
            setResult(
                RESULT_OK,
                intent
            )
            // destroy the activity
            finish()
        } catch (e: WalletSdkRuntimeFault03) {
            // no-op
        }
    }

    override fun onResume() {
        try {
            super.onResume()

            // Scheduled on every resume, so coming back to the screen replays the animation; 300L
            // is passed through to SharedHandler together with the task.
            SharedHandler.runOnUiThread(
                { startLottieAnimation() },
                300L
            )
        } catch (e: WalletSdkRuntimeFault03) {
            // no-op
        }
    }

    /**
     * Implements each LottieListener callback as an empty body, so the view receives a listener
     * object while the screen ignores start, end, cancel, repeat and update events.
     */
    class LottieAnimationListener internal constructor() : WalletSdkSSLottieView.LottieListener {
        override fun ssLottieViewOnAnimationStart() {
            // no-op
        }

        override fun ssLottieViewOnAnimationEnd() {
            // no-op
        }

        override fun ssLottieViewOnAnimationCancel() {
            // no-op
        }

        override fun ssLottieViewOnAnimationRepeat() {
            // no-op
        }

        override fun ssLottieViewOnAnimationUpdate() {
            // no-op
        }
    }
}
