package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import android.graphics.Bitmap
import android.util.SparseArray
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLAnalyzer
import com.huawei.hms.mlsdk.text.MLText
import io.card.payment.camera.CustomImageProcessorHMS
import io.card.payment.camera.ImageProcessListener

/**
 * The identity document scanner's text reader on devices with Huawei services, as
 * MlKitImageProcessor is on Google ones: the text the analyzer reads and the photo taken go to the
 * scanner's listener.
 */
class MlKitTextProcessor(private val listener: ImageProcessListener.TextImageProcessListener) :
    CustomImageProcessorHMS.HuaweiMLKit<MLText.Block> {

    private var analyzer: MLAnalyzer<MLText.Block>? = null

    override fun getMLAnalyzer(context: Context): MLAnalyzer<MLText.Block> =
        MLAnalyzerFactory.getInstance().localTextAnalyzer.also { analyzer = it }

    override fun processAnalyseImage(sparseArray: SparseArray<MLText.Block>) {
        val text = (0 until sparseArray.size()).joinToString("\n") { sparseArray.valueAt(it).stringValue }
        if (text.isNotEmpty()) listener.onTextDetected(text)
    }

    override fun processPhotoCaptured(bitmap: Bitmap) = listener.onImageCaptured(bitmap)

    override fun onError(exception: Exception) = listener.onError(exception)

    override fun cancel() = listener.onCancel()

    override fun stop() {
        analyzer?.stop()
    }
}
