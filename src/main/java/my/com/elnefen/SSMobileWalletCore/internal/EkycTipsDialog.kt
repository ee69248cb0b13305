/*
 * Shows a full-screen, non-cancellable tips dialog for an eKYC capture step, with separate
 * guidance for ID cards, passports and selfies. newInstance stores the chosen type's id in the
 * fragment arguments. onCreateView inflates a shell layout (a toolbar plus a content frame), reads
 * the id back and fills the frame with one of two tip layouts. Both fill methods style titles,
 * subtitles and descriptions from the design object fetched in onCreate, and keep the layout's
 * values wherever a design value is null or zero. The toolbar's navigation button dismisses the
 * dialog, and from Android 15 the root is padded once by the system bar insets.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import java.util.Locale
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum.EkycTipsDialogType
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

/**
 * Has two content modes: the text-scanner tips layout, used for both NRIC and passport, and the
 * selfie tips layout, which adds an animated guide image.
 */
class EkycTipsDialog : DialogFragment() {

    private var index = 0
    /**
     * Set in onAttach, which runs before onCreateView, so the Glide call in inflateSelfieTips can
     * use it with !!.
     */
    private var context: Context? = null
    /**
     * When null, both fill methods add their content unstyled and return early.
     */
    private var designVo: SSDesignVO? = null
    /**
     * Stays null when the fragment has no arguments, and the when in onCreateView then adds no
     * content.
     */
    private var dialogType: WalletSdkEnum.EkycTipsDialogType? = null
    /**
     * Both views are assigned by inflateContent, which must run before either fill method, because
     * those methods add their content to contentLayout with !!.
     */
    private var toolbar: Toolbar? = null
    private var contentLayout: FrameLayout? = null

    override fun onAttach(context: Context) {
        // Only the caught exception type is swallowed here; any other exception still propagates
        // out of the lifecycle call.
        try {
            super.onAttach(context)
            this.context = context
        } catch (e: WalletSdkCardException) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            // A retained instance is kept across configuration changes without onCreate running
            // again, so designVo and dialogType keep their values.
            retainInstance = true
            // Without a frame and with a translucent, title-less theme, the inflated layout alone
            // decides what covers the screen.
            setStyle(
                STYLE_NO_FRAME,
                android.R.style.Theme_Translucent_NoTitleBar
            )
            // Back presses and taps outside the dialog do not close it; the toolbar navigation
            // handler is the close path shown here.
            isCancelable = false

            val walletSdkHolder = WalletSdkHolder.getInstance()
            designVo = walletSdkHolder!!.design
        } catch (e: WalletSdkCardException) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs first because it assigns toolbar and contentLayout, which the listener below and
        // the fill methods rely on.
        val mView: View? = inflateContent(inflater, container)
        val args = arguments
        if (args != null) {
            // Reads the type id under a key produced by StringDecoder and maps it back to an enum
            // value with fromId.
            val ord = args.getInt(StringDecoder.copyValueOf("", 51))
            dialogType = WalletSdkEnum.EkycTipsDialogType.fromId(ord)
        }
        // The safe call skips the listener when inflation failed and toolbar was never set.
        toolbar?.setNavigationOnClickListener { v: View -> onNavigationClick(v) }
        when (dialogType) {
            EkycTipsDialogType.EkycTipsDialogTypeNRIC -> inflateIdTips(true, inflater)

            EkycTipsDialogType.EkycTipsDialogTypePassport -> inflateIdTips(false, inflater)

            EkycTipsDialogType.EkycTipsDialogTypeSelfie -> inflateSelfieTips(inflater)

            else -> {}
        }
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inset padding is only applied on Android 15 and later; on older versions the root gets
        // no extra padding here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(view) { v: View, compat: WindowInsetsCompat ->
                return@setOnApplyWindowInsetsListener applyWindowInsets(v, compat)!!
            }
        }
    }

    fun setIndex(i: Int) {
        try {
            this.index = i
        } catch (e: WalletSdkCardException) {
        }
    }

    /**
     * Returns null if the caught exception type is thrown during inflation, and toolbar and
     * contentLayout are then left unset.
     */
    private fun inflateContent(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): View? {
        try {
            val layout: View = inflater.inflate(R.layout.ss_dialog_tips, parent, false)
            this.toolbar = layout.findViewById(R.id.sdk_tips_dialog_toolbar)
            this.contentLayout = layout.findViewById(R.id.sdk_tips_dialog_layout_content)
            return layout
        } catch (e: WalletSdkCardException) {
            return null
        }
    }

    /**
     * Fills the content frame with the text-scanner tips. The nric flag picks between the ID-card
     * wording and images and the passport wording and images.
     */
    private fun inflateIdTips(nric: Boolean, inflater: LayoutInflater) {
        val idType = if (nric) {
            getString(R.string.SSMOBILEWALLETSDK_GENERAL_ID_TYPE_ID)
        } else {
            getString(R.string.SSMOBILEWALLETSDK_GENERAL_ID_TYPE_PASSPORT)
        }
        // Inflated with no parent, so its size comes from the params passed to addView at the end.
        val idTextScannerTipsView: View = inflater.inflate(R.layout.ss_dialog_tips_view_textscanner, null)
        val titleLabel: TextView = idTextScannerTipsView.findViewById(R.id.dialog_tips_textscanner_lbl_title)
        val subtitleLabel: TextView = idTextScannerTipsView.findViewById(R.id.dialog_tips_textscanner_lbl_subtitle)
        val clCorrectId: ConstraintLayout = idTextScannerTipsView.findViewById(R.id.layout_textscanner_img_id_0)
        val divider: View = idTextScannerTipsView.findViewById(R.id.view_divider_tips_textscanner_img_id_0)
        val imgView0: ImageView = idTextScannerTipsView.findViewById(R.id.dialog_tips_textscanner_img_id_0)
        val imgView1: ImageView = idTextScannerTipsView.findViewById(R.id.dialog_tips_textscanner_img_id_1)
        val imgView2: ImageView = idTextScannerTipsView.findViewById(R.id.dialog_tips_textscanner_img_id_2)
        val imgView3: ImageView = idTextScannerTipsView.findViewById(R.id.dialog_tips_textscanner_img_id_3)
        val imgView4: ImageView = idTextScannerTipsView.findViewById(R.id.dialog_tips_textscanner_img_id_4)
        val imgView5: ImageView = idTextScannerTipsView.findViewById(R.id.dialog_tips_textscanner_img_id_5)
        val imgView6: ImageView = idTextScannerTipsView.findViewById(R.id.dialog_tips_textscanner_img_id_6)
        val imgView7: ImageView = idTextScannerTipsView.findViewById(R.id.dialog_tips_textscanner_img_id_7)
        val imgView8: ImageView = idTextScannerTipsView.findViewById(R.id.dialog_tips_textscanner_img_id_8)
        val correctIdLabel: TextView = idTextScannerTipsView.findViewById(R.id.dialog_tips_textscanner_lbl_correct_id)
        val conditionLabel: TextView = idTextScannerTipsView.findViewById(R.id.dialog_tips_textscanner_lbl_condition)
        val lightingLabel: TextView = idTextScannerTipsView.findViewById(R.id.dialog_tips_textscanner_lbl_lighting)
        val frameLabel: TextView = idTextScannerTipsView.findViewById(R.id.dialog_tips_textscanner_lbl_guide_frame)
        // The passport variant hides the correct-ID section and the first image, then swaps images
        // 1 to 8 for passport drawables.
        if (!nric) {
            correctIdLabel.visibility = View.GONE
            clCorrectId.visibility = View.GONE
            divider.visibility = View.GONE
            imgView0.visibility = View.GONE
            imgView1.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.img_passport_1, null))
            imgView2.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.img_passport_2, null))
            imgView3.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.img_passport_3, null))
            imgView4.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.img_passport_4, null))
            imgView5.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.img_passport_5, null))
            imgView6.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.img_passport_6, null))
            imgView7.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.img_passport_7, null))
            imgView8.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.img_passport_8, null))

            // The first argument keeps idType's case and the other two are lowercased; for an
            // idType of "ABC" the arguments are "ABC", "abc", "abc".
            conditionLabel.text =
                getString(
                    R.string.SSMOBILEWALLETSDK_TEXT_SCANNER_TIPS_IC_CONDITTION_DESC,
                    idType,
                    idType.lowercase(Locale.getDefault()),
                    idType.lowercase(Locale.getDefault())
                )
            lightingLabel.text =
                getString(
                    R.string.SSMOBILEWALLETSDK_TEXT_SCANNER_TIPS_LIGHTNING_GUIDE_DESC,
                    idType.lowercase(Locale.getDefault())
                )
            frameLabel.text =
                getString(
                    R.string.SSMOBILEWALLETSDK_TEXT_SCANNER_TIPS_FRAME_GUIDE_DESC,
                    idType.lowercase(Locale.getDefault())
                )
        } else {
            // The NRIC variant uses fixed title strings with no format arguments.
            correctIdLabel.text =
                getString(R.string.SSMOBILEWALLETSDK_TEXT_SCANNER_TIPS_CAPTURE_ID_TIP_CORRECT_ID)
            conditionLabel.text =
                getString(R.string.SSMOBILEWALLETSDK_TEXT_SCANNER_TIPS_IC_CONDITTION)
            lightingLabel.text =
                getString(R.string.SSMOBILEWALLETSDK_TEXT_SCANNER_TIPS_LIGHTNING_GUIDE_TITLE)
            frameLabel.text =
                getString(R.string.SSMOBILEWALLETSDK_TEXT_SCANNER_TIPS_FRAME_GUIDE_TITLE)
        }

        // The default highlight is applied before any design styling, so labels are still
        // highlighted when no design or no descriptionTitleFont colour exists.
        val defaultTitleColor: Int = resources.getColor(R.color.ss_text_dark_high, null)
        applyHighlight(correctIdLabel, defaultTitleColor)
        applyHighlight(conditionLabel , defaultTitleColor)
        applyHighlight(lightingLabel, defaultTitleColor)
        applyHighlight(frameLabel, defaultTitleColor)

        // With no design object, the tips are added unstyled and the method returns before any
        // font handling.
        if (this.designVo == null) {
            val params =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            contentLayout!!.addView(idTextScannerTipsView, params)
            return
        }

        // A design with no upgradeProfile also skips all styling, but still falls through to add
        // the view.
        val upgradeProfileDesignVO = this.designVo?.upgradeProfile

        if (upgradeProfileDesignVO != null) {
            val titleFont = upgradeProfileDesignVO.titleFont
            // The typeface is assigned even when the font object is null, while colour and size
            // below are only applied when they are non-null and non-zero. A zero colour or size
            // therefore means "keep the layout value".
            titleLabel.typeface = titleFont?.getFontTypeFace()
            val titleColor = upgradeProfileDesignVO.titleFont?.color
            if (titleColor != null && titleColor != 0) {
                titleLabel.setTextColor(titleColor)
            }
            val titleFontSize = upgradeProfileDesignVO.titleFont?.size
            if (titleFontSize != null && titleFontSize != 0f) {
                titleLabel.textSize = titleFontSize
            }

            val subtitleFont = upgradeProfileDesignVO.subtitleFont
            subtitleLabel.typeface = subtitleFont?.getFontTypeFace()
            val subtitleColor = upgradeProfileDesignVO.subtitleFont?.color
            if (subtitleColor != null && subtitleColor != 0) {
                subtitleLabel.setTextColor(subtitleColor)
            }
            val subtitleFontSize = upgradeProfileDesignVO.subtitleFont?.size
            if (subtitleFontSize != null && subtitleFontSize != 0f) {
                subtitleLabel.textSize = subtitleFontSize
            }

            // One description font styles all four body labels; setTextColor sets the base colour,
            // and the highlight spans still override the leading part.
            val descriptionFont = upgradeProfileDesignVO.descriptionFont
            correctIdLabel.typeface = descriptionFont?.getFontTypeFace()
            conditionLabel.typeface = descriptionFont?.getFontTypeFace()
            lightingLabel.typeface = descriptionFont?.getFontTypeFace()
            frameLabel.typeface = descriptionFont?.getFontTypeFace()
            val descriptionColor = upgradeProfileDesignVO.descriptionFont?.color
            if (descriptionColor != null && descriptionColor != 0) {
                correctIdLabel.setTextColor(descriptionColor)
                conditionLabel.setTextColor(descriptionColor)
                lightingLabel.setTextColor(descriptionColor)
                frameLabel.setTextColor(descriptionColor)
            }
            val descriptionFontSize = upgradeProfileDesignVO.descriptionFont?.size
            if (descriptionFontSize != null && descriptionFontSize != 0f) {
                correctIdLabel.textSize = descriptionFontSize
                conditionLabel.textSize = descriptionFontSize
                lightingLabel.textSize = descriptionFontSize
                frameLabel.textSize = descriptionFontSize
            }

            // applyHighlight rebuilds each label from its plain text, so this second pass replaces
            // the default highlight colour instead of stacking on it.
            val descriptionTitleColor = upgradeProfileDesignVO.descriptionTitleFont?.color
            if (descriptionTitleColor != null && descriptionTitleColor != 0) {
                applyHighlight(correctIdLabel, descriptionTitleColor)
                applyHighlight(conditionLabel, descriptionTitleColor)
                applyHighlight(lightingLabel, descriptionTitleColor)
                applyHighlight(frameLabel, descriptionTitleColor)
            }
        }
        val params =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        // Unlike the selfie path, the frame is not cleared first, so a second call would stack
        // views.
        contentLayout!!.addView(idTextScannerTipsView, params)
    }

    // Colours and bolds the label's text up to and including the first marker.
    private fun applyHighlight(label: TextView, color: Int) {
        // toString() drops any spans already on the label, which is why repeated calls replace
        // earlier highlighting.
        val text: String = label.text.toString()
        // indexOf returns -1 when the marker is absent, giving markIndex 0 and leaving the label
        // unchanged. If the marker starts at 7, markIndex is 8 and the spans cover indexes 0
        // through 7.
        val markIndex = text.indexOf("", 0, false) + 1
        if (markIndex > 0) {
            val sb = SpannableStringBuilder(text)
            // Colour and bold use the same range, so the highlighted prefix is both recoloured and
            // bolded.
            sb.setSpan(
                ForegroundColorSpan(color),
                0, markIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sb.setSpan(
                StyleSpan(Typeface.BOLD),
                0, markIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Assigning the builder keeps the spans; assigning sb.toString() would lose them.
            label.text = sb
        }
    }

    /**
     * Fills the content frame with the selfie tips: an animated guide image, three tip lines and
     * three tick icons. The tick icons are tinted with the design's accent colour.
     */
    private fun inflateSelfieTips(inflater: LayoutInflater) {
        val selfieTipsView: View = inflater.inflate(R.layout.ss_dialog_tips_view_selfie, null)

        val title: TextView = selfieTipsView.findViewById(R.id.sdk_dialog_tips_record_selfie_title)
        val subtitle: TextView = selfieTipsView.findViewById(R.id.sdk_dialog_tips_record_selfie_subtitle)
        val tip1: TextView = selfieTipsView.findViewById(R.id.sdk_dialog_tips_record_selfie_tip_1)
        val tip2: TextView = selfieTipsView.findViewById(R.id.sdk_dialog_tips_record_selfie_tip_2)
        val tip3: TextView = selfieTipsView.findViewById(R.id.sdk_dialog_tips_record_selfie_tip_3)
        val tick1: ImageView = selfieTipsView.findViewById(R.id.sdk_dialog_tips_icn_tick_1)
        val tick2: ImageView = selfieTipsView.findViewById(R.id.sdk_dialog_tips_icn_tick_2)
        val tick3: ImageView = selfieTipsView.findViewById(R.id.sdk_dialog_tips_icn_tick_3)
        val gifImgView = selfieTipsView.findViewById<ImageView>(R.id.sdk_dialog_tips_record_selfie_gif)

        // Glide loads the drawable resource into the image view and plays it as an animation when
        // it is a GIF. The load is tied to the attached context.
        Glide.with(context!!)
            .load(R.drawable.ss_selfie_preguide_tips)
            .into(gifImgView)

        if (this.designVo == null) {
            // The frame is cleared without requesting a layout pass; the addView that follows
            // triggers one.
            contentLayout!!.removeAllViewsInLayout()
            contentLayout!!.addView(selfieTipsView)
            return
        }

        val upgradeProfileDesignVO = this.designVo?.upgradeProfile

        // The title, subtitle and description handling follows the same null-or-zero rules as
        // inflateIdTips, applied to the selfie labels.
        if (upgradeProfileDesignVO != null) {
            val titleFont = upgradeProfileDesignVO.titleFont
            title.typeface = titleFont?.getFontTypeFace()
            val titleColor = upgradeProfileDesignVO.titleFont?.color
            if (titleColor != null && titleColor != 0) {
                title.setTextColor(titleColor)
            }
            val titleFontSize = upgradeProfileDesignVO.titleFont?.size
            if (titleFontSize != null && titleFontSize != 0f) {
                title.textSize = titleFontSize
            }

            val subtitleFont = upgradeProfileDesignVO.subtitleFont
            subtitle.typeface = subtitleFont?.getFontTypeFace()
            val subtitleColor = upgradeProfileDesignVO.subtitleFont?.color
            if (subtitleColor != null && subtitleColor != 0) {
                subtitle.setTextColor(subtitleColor)
            }
            val subtitleFontSize = upgradeProfileDesignVO.subtitleFont?.size
            if (subtitleFontSize != null && subtitleFontSize != 0f) {
                subtitle.textSize = subtitleFontSize
            }

            val descriptionFont = upgradeProfileDesignVO.descriptionFont
            tip1.typeface = descriptionFont?.getFontTypeFace()
            tip2.typeface = descriptionFont?.getFontTypeFace()
            tip3.typeface = descriptionFont?.getFontTypeFace()
            val descriptionColor = upgradeProfileDesignVO.descriptionFont?.color
            if (descriptionColor != null && descriptionColor != 0) {
                tip1.setTextColor(descriptionColor)
                tip2.setTextColor(descriptionColor)
                tip3.setTextColor(descriptionColor)
            }
            val descriptionFontSize = upgradeProfileDesignVO.descriptionFont?.size
            if (descriptionFontSize != null && descriptionFontSize != 0f) {
                tip1.textSize = descriptionFontSize
                tip2.textSize = descriptionFontSize
                tip3.textSize = descriptionFontSize
            }

            val accentColor = upgradeProfileDesignVO.accentColor
            // A zero accent colour leaves the layout's own tick icons in place.
            if (accentColor != 0) {
                val tickImg = ResourcesCompat.getDrawable(resources, R.drawable.ss_icn_tick_blue, null)
                if (tickImg != null) {
                    // mutate() gives this copy its own state, so the tint does not change other
                    // uses of the same drawable resource. The one tinted copy is shared by all
                    // three ticks.
                    val wrapDrawable: Drawable = DrawableCompat.wrap(tickImg).mutate()
                    DrawableCompat.setTint(wrapDrawable, accentColor)
                    tick1.setImageDrawable(wrapDrawable)
                    tick2.setImageDrawable(wrapDrawable)
                    tick3.setImageDrawable(wrapDrawable)
                }
            }
        }

        contentLayout!!.removeAllViewsInLayout()
        contentLayout!!.addView(selfieTipsView)
    }

    /**
     * Dismisses regardless of the clicked view; the parameter only matches the listener signature.
     */
    private fun onNavigationClick(view: View) {
        dismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(mType: EkycTipsDialogType): EkycTipsDialog? {
            try {
                val bundle = Bundle()
                bundle.putInt(
                    StringDecoder.copyValueOf("", 118),
                    mType.id
                )

                val dialog = EkycTipsDialog()
                dialog.arguments = bundle
                return dialog
            } catch (e: WalletSdkCardException) {
                return null
            }
        }

        /**
         * Pads the view by the system bar insets and then stops listening, so the padding is set
         * once and not added on every inset dispatch. For example, a 24 px status bar and a 48 px
         * navigation bar give padding (0, 24, 0, 48).
         */
        @JvmStatic
        private fun applyWindowInsets(
            v: View,
            compat: WindowInsetsCompat
        ): WindowInsetsCompat? {
            try {
                val insets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
                // The listener is removed before padding so later inset changes do not reapply
                // padding.
                ViewCompat.setOnApplyWindowInsetsListener(v, null)
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                // CONSUMED stops the insets from reaching child views, so they do not pad
                // themselves a second time.
                return WindowInsetsCompat.CONSUMED
            } catch (e: WalletSdkCardException) {
                return null
            }
        }
    }
}
