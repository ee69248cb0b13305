/*
 * Runs face detection for a selfie step with the Huawei ML Kit face analyzer and reports results
 * to a FaceAnalysisListener. A live analyzer built in getMLAnalyzer feeds each frame's faces
 * through FaceResultTransactor into processAnalyseImage, which sends per-frame feedback with the
 * face border and frame size. analyseBitmap instead analyses one still image synchronously and
 * reports angles, eye and smile probabilities, face-to-screen width ratio and brightness. Captured
 * photos go to the listener through processPhotoCaptured. The live analyzer and the latest frame
 * size are kept in fields, and stopAnalyzer releases the analyzer.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.util.SparseArray
import android.view.WindowManager
import android.view.WindowMetrics
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLAnalyzer
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.face.MLFace
import com.huawei.hms.mlsdk.face.MLFaceAnalyzer
import com.huawei.hms.mlsdk.face.MLFaceAnalyzerSetting
import io.card.payment.camera.CustomImageProcessorHMS
import java.io.IOException
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.internal.EkycThresholdInfoVO

class FaceAnalyzer(private val listener: FaceAnalysisListener) : CustomImageProcessorHMS.HuaweiMLKit<MLFace> {

    private var faceAnalyzer: MLFaceAnalyzer? = null
    private var frameProperty: MLFrame.Property? = null

    private var smiling: Boolean = false
    private var active: Boolean = false
    private var trackingId: Int? = null

    /**
     * Threshold values are read from user data once, when this analyzer is created.
     */
    private val ekycThresholdInfoVO = EkycThresholdInfoVO.fromUserData

    /**
     * Parsed at construction, so text that is not a valid float makes the constructor throw
     * NumberFormatException, and later changes in user data are not seen by this instance.
     */
    private var smileThreshold: Float = java.lang.Float.parseFloat(ekycThresholdInfoVO.selfieSmileProb)
    private var eyeOpenThreshold: Float = java.lang.Float.parseFloat(ekycThresholdInfoVO.selfieEyeOpenProb)

    override fun processPhotoCaptured(captured: Bitmap) {
        try {
            // The captured bitmap is passed through flipBitmapHorizontally before the listener
            // receives it.
            val flippedBitmap = flipBitmapHorizontally(captured)

            listener.onImageCaptured(flippedBitmap)

        } catch (e: WalletCoreRuntimeException) {}
    }

    override fun getMLAnalyzer(context: Context): MLAnalyzer<MLFace>? {
        try {
            // The settings keep only the largest face, allow tracking and leave pose on, so the
            // transactor gets at most one face per frame with rotation data.
            val setting: MLFaceAnalyzerSetting = MLFaceAnalyzerSetting.Factory()
                .setFeatureType(1)
                .setKeyPointType(1)
                .setShapeType(2)
                .setTracingAllowed(true, 1)
                .setMaxSizeFaceOnly(true)
                .setPoseDisabled(false)
                .create()
            val analyzer = MLAnalyzerFactory.getInstance().getFaceAnalyzer(setting)
            // Kept in the field so stopAnalyzer, reached from stop, cancel and onError, can stop
            // this same analyzer later.
            faceAnalyzer = analyzer
            analyzer!!.setTransactor(FaceResultTransactor())
            return analyzer

        } catch (e: WalletCoreRuntimeException) {
            return null
        }
    }

    override fun processAnalyseImage(
        analyser: SparseArray<MLFace>
    ) {
        // SparseArray.get looks up key 0, not position 0, so a single face stored under another
        // key gives null here and falls into the else branch below.
        val face = analyser.get(0)
        val faceCount = analyser.size()

        // Zero faces and several faces both send an empty report with zero size and false flags,
        // so the UI treats them alike.
        if (faceCount != 1) {
            listener.onFaceFrameAnalyzed(null, 0, 0, false, false, false)
            return
        }

        if (face != null) {

            trackingId = face.getTracingIdentity()
            // Strict comparison: with a threshold of 0.7, a probability of 0.82 counts as smiling,
            // and exactly 0.7 does not.
            smiling = face.emotions.smilingProbability > smileThreshold
            // The width and height come from the frame property saved by the transactor just
            // before this call; they fall back to 0 when no property has been saved.
            listener.onFaceFrameAnalyzed(face.border, frameProperty?.width ?: 0, frameProperty?.height ?: 0, true, smiling, true)
        } else {
            listener.onFaceFrameAnalyzed(null, 0, 0, false, false, false)
        }
    }

    override fun onError(exception: Exception) {
        try {
            listener.onError(exception)
            stopAnalyzer()

        } catch (e: WalletCoreRuntimeException) {}
    }

    override fun stop() = stopAnalyzer()

    override fun cancel() {
        try {
            listener.onCancel()
            stopAnalyzer()

        } catch (e: WalletCoreRuntimeException) {}
    }

    /**
     * Synchronous single-image path that does not use the faceAnalyzer field; it runs on the
     * caller's thread.
     */
    fun analyseBitmap(context: Context, image: Bitmap) {
        val screenWidth = getScreenSize(context).first

        val frame = MLFrame.fromBitmap(image)

        var resultFace: SparseArray<MLFace>? = null

        // Gets the factory's default face analyzer, so the settings from getMLAnalyzer do not
        // apply here.
        val analyzer = MLAnalyzerFactory.getInstance().faceAnalyzer
        if (analyzer != null) {
            resultFace = analyzer.analyseFrame(frame)
        }
        Log.d(StringDecoder.copyValueOf("", 124), "" + resultFace?.size())

        // When no analyzer or result is available, the listener gets no result callback at all.
        if (resultFace != null) {
            // Anything but exactly one face is reported as a failed result.
            if (resultFace.size() <= 0 || resultFace.size() > 1) {
                listener.onFaceAnalysisResult(FaceAnalysisListener.FaceAnalysisResult(false))
                return
            }
            val face = resultFace.get(0)
            val result = FaceAnalysisListener.FaceAnalysisResult(true)
            result.setEulerAngleX(face.rotationAngleX)
            result.setEulerAngleY(face.rotationAngleY)
            result.setEulerAngleZ(face.rotationAngleZ)
            result.setSmileProb(face.possibilityOfSmiling())
            result.setLeftEyeOpenProb(face.opennessOfLeftEye())
            result.setRightEyeOpenProb(face.opennessOfRightEye())
            // Face width over window width, for example 540 / 1080 = 0.5.
            result.setFaceWidthRatio(ratio(face.width, screenWidth.toFloat()))

            result.setBrightness(ImageBrightness.measureBrightness(context, image).toFloat())
            result.setFaceRect(face.border)
            result.setImageQuality(image.width)
            result.setFrameCount(image.height)
            Log.d(StringDecoder.copyValueOf("", 104), "" + result)

            listener.onFaceAnalysisResult(result)
        }
        try {
            analyzer.stop()
        } catch (e: IOException) {}
    }

    /**
     * The field is cleared only after stop succeeds; if stop throws IOException the reference
     * stays and the error is logged.
     */
    private fun stopAnalyzer() {
        try {
            faceAnalyzer?.stop()
            faceAnalyzer = null
        } catch (ie: IOException) {
            SdkRuntime.logger?.error(ie.toString())
        }
    }

    private fun getScreenSize(context: Context): Pair<Int,Int>{
        val metrics = DisplayMetrics()
        val windowManager =
            context.getSystemService(StringDecoder.copyValueOf("", 74)) as WindowManager
        // From Android R on, the size comes from the window bounds; on older versions it comes
        // from the default display metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metricsCompat: WindowMetrics = windowManager.currentWindowMetrics
            val w = metricsCompat.bounds.width()
            val h = metricsCompat.bounds.height()
            return Pair(w, h)
        } else {
            windowManager.defaultDisplay.getMetrics(metrics)
            return Pair(metrics.widthPixels, metrics.heightPixels)
        }
    }

    /**
     * A screen size of 0 gives Infinity or NaN under float division, not an exception.
     */
    private fun ratio(faceSize: Float, screenSize: Float): Float {
        return faceSize/screenSize
    }

    private inner class FaceResultTransactor : MLAnalyzer.MLTransactor<MLFace> {
        override fun transactResult(result: MLAnalyzer.Result<MLFace>) {
            try {
                val items = result.analyseList
                // Saved before processAnalyseImage runs so the reported size matches this frame's
                // data.
                frameProperty = result.frameProperty
                processAnalyseImage(items!!)

            } catch (e: WalletCoreRuntimeException) {}
        }

        override fun destroy() {}
    }
}
