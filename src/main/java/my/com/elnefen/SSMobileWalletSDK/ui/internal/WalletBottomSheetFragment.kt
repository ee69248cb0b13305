/*
 * Shows the wallet UI as a Material bottom sheet dialog that opens fully expanded. The factory
 * builds the fragment and stores an optional extra view, which onCreateView adds to the card logo
 * area along with a partner logo and the SDK branding image when the configuration allows.
 * onViewCreated registers a one-shot layout listener that, once the sheet has been measured,
 * expands it and sets its peek height to the content height. The fragment dismisses itself on
 * every stop and clears the logo container when its view is destroyed.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.internal.BottomSheetBinding
import my.com.elnefen.SSMobileWalletCore.internal.WalletAuthException6
import my.com.elnefen.SSMobileWalletCore.internal.WalletException3
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder

class WalletBottomSheetFragment : BottomSheetDialogFragment() {

    private var context: Context? = null
    private lateinit var binding: BottomSheetBinding

    /**
     * set by the factory
     */
    private var extraView: View? = null

    /**
     * Gives the layout listener access to the binding, which exists only after onCreateView has
     * run; reading it earlier throws because the property is lateinit.
     */
    internal fun getBinding(): BottomSheetBinding {
        return binding
    }

    override fun onAttach(context: Context) {
        try {
            super.onAttach(context)
            this.context = context
        } catch (e: WalletException3) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            // setStyle must be called before the dialog is created, so it belongs in onCreate and
            // not in the view callbacks.
            setStyle(STYLE_NORMAL, R.style.SSAppBottomSheetDialogTheme)
        } catch (e: WalletException3) {
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        try {
            binding = BottomSheetBinding.inflate(layoutInflater, container, false)
            val extra = extraView
            if (extra != null) {
                // Adds the stored view as-is; it stays attached only until onDestroyView clears
                // the container.
                binding.cardLogoLayout.addView(extra)
            }
            // Each step of the design chain may be null, and any null leaves the partner image in
            // its layout-defined state.
            val logo = WalletSdkHolder.getInstance().design?.bindCard?.partnerImage?.getDrawable()
            if (logo != null) {
                binding.partnerImage.visibility = View.VISIBLE

                // OTHER_BRANDING is given to setPadding, which takes pixels, so the logo gets 10
                // px of right padding.
                binding.partnerImage.setPadding(0, 0, OTHER_BRANDING, 0)
                binding.partnerImage.setImageDrawable(logo)
            }

            // Only an explicit false hides the credit image; a missing config or a null flag
            // leaves it visible.
            if (SessionStore.getInstance().getEcomConfig()?.isSdkBrandingEnabled == false) {
                binding.creditFasspayImage.visibility = View.GONE
            }
            return binding.root
        } catch (e: WalletException3) {
            return null
        }
    }

    override fun onDestroyView() {
        // A View can have only one parent, so detaching the extra view here lets it be added again
        // if the view is recreated.
        binding.cardLogoLayout.removeAllViews()
        super.onDestroyView()
    }

    override fun onStop() {
        try {
            super.onStop()
            // Closes the sheet whenever the fragment stops; the state-loss variant is used because
            // onStop can run after the state has been saved.
            dismissAllowingStateLoss()
        } catch (e: WalletException3) {
        }
    }

    /**
     * provide the full height behavior when opening the Wallet bottom sheet
     *
     * @param view The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        try {
            super.onViewCreated(view, savedInstanceState)
            view.viewTreeObserver.addOnGlobalLayoutListener(
                    BottomSheetLayoutListener(view, this)
            )
        } catch (e: WalletException3) {
        }
    }

    private class BottomSheetLayoutListener(
            private val view: View,
            private val fragment: WalletBottomSheetFragment
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            try {
                // Removes itself first, so the sheet is expanded only on the first layout pass and
                // not on every later one.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dialog = fragment.dialog as BottomSheetDialog?
                if (dialog == null) return
                val bottomSheet = dialog.findViewById<View>(
                        com.google.android.material.R.id.design_bottom_sheet
                ) as FrameLayout?
                if (bottomSheet != null) {
                    val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(
                            bottomSheet
                    )
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    val binding: BottomSheetBinding = fragment.getBinding()
                    // With the peek height equal to the content height, a collapsed sheet still
                    // shows all of its content.
                    behavior.peekHeight = binding.root.height
                }
            } catch (e: WalletAuthException6) {
            }
        }
    }

    private fun setExtraView(view: View?) {
        try {
            this.extraView = view
        } catch (e: WalletException3) {
        }
    }

    private fun setContext(context: Context?) {
        try {
            this.context = context
        } catch (e: WalletException3) {
        }
    }

    companion object Factory {

        private const val OTHER_BRANDING = 10

        /**
         * Create a BottomSheetDialogFragment instance with the specified view for Android to show.
         *
         * @param context The context for the underlying BottomSheetDialogFragment instance.
         * @param view The view to add to the bottom sheet.
         * @return The new BottomSheetDialogFragment instance with the Context and View being set
         * accordingly.
         */
        fun create(context: Context?, view: View?): WalletBottomSheetFragment? {
            try {
                // The values are kept in fields rather than an arguments bundle, so a fragment the
                // system recreates on its own has no extra view.
                val bottomSheet = WalletBottomSheetFragment()
                bottomSheet.setContext(context)
                bottomSheet.setExtraView(view)
                return bottomSheet
            } catch (e: WalletException3) {
                return null
            }
        }
    }
}
