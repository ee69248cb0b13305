package my.com.elnefen.SSMobileWalletSDK.textScanner

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import my.com.elnefen.SSMobileWalletCore.internal.SdkImageConfirmationBinding
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.ui.internal.SSCustomUIAppBaseActivity
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

/**
 * Shows the image an eKYC step captured before it is sent: the identity document the text scanner
 * read, or the face the face validation took (started with its flag set). Confirming hands the
 * profile model on to the step's callback; taking it again returns to the scanner, telling it an
 * image was taken.
 */
class WalletSdkImageConfirmationActivity : SSCustomUIAppBaseActivity() {

    private val binding by lazy { SdkImageConfirmationBinding.inflate(layoutInflater) }
    private var faceImage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setContentViewWithAnimation(binding.root, false)
        super.setNavButtonsVisibility(true, false)
        faceImage = intent.getBooleanExtra(StringDecoder.copyValueOf("", 14), false)
        if (faceImage) {
            ActivityNavigator.getInstance().documentConfirmationActivity = this
        } else {
            ActivityNavigator.getInstance().ocrConfirmationActivity = this
        }
        WalletSdkHolder.getInstance().context = this

        val profile = WalletSdkHolder.getInstance().updateProfileModel?.userProfile
        val image = if (faceImage) profile?.biometricIdentification?.biometricValue else profile?.identificationImage
        if (!image.isNullOrEmpty()) {
            val bytes = Base64.decode(image, Base64.DEFAULT)
            binding.preview.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        }
        binding.buttonPrimary.setOnClickListener { confirmImage() }
        binding.buttonSecondary.setOnClickListener { takeAgain() }
    }

    override fun btnBackOnClicked(view: View?) {
        takeAgain()
    }

    private fun confirmImage() {
        val holder = WalletSdkHolder.getInstance()
        val model = holder.updateProfileModel
        if (faceImage) {
            holder.faceValidationCallback?.onFaceValidationSucceeded(model)
        } else {
            holder.ekycCallback?.onSuccess(model)
        }
        finish()
    }

    private fun takeAgain() {
        setResult(RESULT_OK, Intent().putExtra(StringDecoder.copyValueOf("", 71), true))
        finish()
    }
}
