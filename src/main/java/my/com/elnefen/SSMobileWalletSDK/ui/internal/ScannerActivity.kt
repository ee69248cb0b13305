/*
 * Base screen for scanners that checks a runtime permission when created and records whether
 * manual entry must stand in for scanning. onCreate hides the toolbar, requests the permission if
 * it is denied, then loads the design and callback from the shared WalletSdkHolder and the
 * identification type from the intent before styling the toolbar. The permission answer for
 * request code 11 updates the same two flags. Back navigation and cancellation go through
 * finishScanner, and onResume registers this activity with the navigator and the holder.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.internal.EkycCallback
import my.com.elnefen.SSMobileWalletCore.internal.WalletRedirectException
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSToolbarDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

/**
 * Base activity for SDK scanner screens.
 * Holds the scanner listener, the permission check and the toolbar navigation buttons.
 */
open class ScannerActivity : SSCustomUIAppBaseActivity() {
    /**
     * Set once the request is sent, so a later onCreate skips the check; it is cleared when the
     * result for code 11 arrives.
     */
    var waitingForPermission = false
    /**
     * True after a denial, an empty result or an exception during the check; false once the
     * permission is known to be granted.
     */
    var manualEntryFallbackOrForced = false
    var designVO: SSDesignVO? = null
    var scannerListener: EkycCallback? = null
    var identificationType: SSMobileWalletCoreEnumType.IdentificationType? = null

    /**
     * Both design and callback stay null if the holder has none, and identificationType stays null
     * without an intent or that extra.
     */
    private fun initFromIntent() {
        designVO =
            WalletSdkHolder.getInstance().design
        scannerListener =
            WalletSdkHolder.getInstance().ekycCallback
        val intent: Intent? = getIntent()
        if (null != intent) {
            identificationType =
                intent.getSerializableExtra(StringDecoder.copyValueOf("", 117)) as SSMobileWalletCoreEnumType.IdentificationType?
        }
    }

    /**
     * Does nothing without a design. A WalletRedirectException while styling is swallowed, which
     * leaves the toolbar as the base class set it.
     */
    private fun applyToolbarDesign() {
        try {
            if (null != designVO) {
                val toolbarDesignVO: SSToolbarDesignVO? = designVO?.getToolbar()
                super.setNavButtonsVisibility(false, true)
                setToolbarDesign(toolbarDesignVO)
            }
        } catch (e: WalletRedirectException) {
            // ignored
        }
    }

    /**
     * Runs the base back handling first, then cancels the scan through finishScanner.
     */
    override fun btnBackOnClicked(view: View?) {
        try {
            super.btnBackOnClicked(view)
            finishScanner()
        } catch (e: WalletRedirectException) {
            // ignored
        }
    }

    /**
     * Acts only when the session's eKYC counter is reached and the holder has a context. The
     * blocked-scanner error goes to the listener, if any, and an SSError thrown on the way is
     * swallowed.
     */
    fun checkEkycStatus() {
        try {
            if (SessionStore.getInstance().isEkycCounterReached()) {
                val context: Context? = WalletSdkHolder.getInstance().context
                if (null != context) {
                    val error = SSError(
                        StringDecoder.copyValueOf("", 37),
                        SSErrorType.SSErrorTypeApplication,
                        StringDecoder.copyValueOf("", 83),
                        context.getResources()
                            .getString(R.string.SSMOBILEWALLETSDK_TEXT_SCANNER_BLOCKED_TITLE),
                        context.getResources()
                            .getString(R.string.SSMOBILEWALLETSDK_TEXT_SCANNER_BLOCKED_MSG),
                        null,
                        null
                    )
                    if (null != scannerListener) {
                        scannerListener?.onError(error)
                    }
                }
            }
        } catch (e: SSError) {
            // ignored
        }
    }

    /**
     * callingActivity is non-null only when this screen was started for a result. In that case it
     * returns RESULT_CANCELED and closes; otherwise it stays open and only the listener hears
     * onCancel.
     */
    fun finishScanner() {
        if (null != callingActivity) {
            setResult(RESULT_CANCELED)
            finish()
        } else {
            if (null != scannerListener) {
                scannerListener?.onCancel()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hide top toolbar
        super.setToolBarVisibility(false)
        try {
            // Skips a second request while an earlier one is still unanswered.
            if (false == waitingForPermission) {
                if (PackageManager.PERMISSION_DENIED == checkSelfPermission(StringDecoder.copyValueOf(
                        "",
                        91
                    ))
                ) {
                    val permissions =
                        arrayOf<String>(StringDecoder.copyValueOf("", 98))
                    waitingForPermission = true
                    // Code 11 is the only one that onRequestPermissionsResult acts on.
                    requestPermissions(permissions, 11)
                } else {
                    manualEntryFallbackOrForced = false
                }
            }
        } catch (e: Exception) {
            // Any failure during the check is treated like a denial.
            manualEntryFallbackOrForced = true
        }
        // This order is required because applyToolbarDesign reads designVO, which initFromIntent
        // sets.
        initFromIntent()
        applyToolbarDesign()
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            11 -> {
                waitingForPermission = false
                // Only the first result counts. An empty array, as from an interrupted request,
                // gives true, while [PERMISSION_GRANTED] gives false.
                manualEntryFallbackOrForced =
                    if (0 == grantResults.size || PackageManager.PERMISSION_GRANTED != grantResults[0]) {
                        true
                    } else {
                        false
                    }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The resumed scanner replaces any earlier one as the scanner the navigator reaches
        ActivityNavigator.getInstance().imageConfirmActivity = this
        // checkEkycStatus then takes its strings from the most recently resumed scanner.
        WalletSdkHolder.getInstance().context = this
    }
}
