/*
 * Runs ML Kit face detection on CameraX frames and on still bitmaps, and turns the results into
 * FaceAnalysisListener callbacks. Live frames enter through processAnalyseImageProxy and are
 * detected asynchronously. processFaces then requires exactly one face and compares its smile and
 * eye-open probabilities against thresholds loaded at construction. Captured photos go through
 * processPhotoCaptured, which rotates and mirrors them and hands the bitmap back without
 * detection. detectFaces uses its own short-lived detector to report angles, probabilities, size
 * ratio and brightness for one bitmap. stop releases the shared detector, so live frames should
 * not be analysed after it.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.util.Log
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import io.card.payment.camera.CustomImageProcessor
import my.com.elnefen.SSMobileWalletCore.internal.FaceAnalysisListener.FaceAnalysisResult
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.internal.EkycThresholdInfoVO

internal class MlKitFaceProcessor(
    private val callback: FaceAnalysisListener
) : CustomImageProcessor.GoogleMLKit, CustomImageProcessor {

    /**
     * Classification mode ALL is what fills the smile and eye-open probabilities. The 0.10 minimum
     * size skips faces whose width is under about a tenth of the image width. Tracking fills
     * Face.trackingId.
     */
    private val options = FaceDetectorOptions.Builder()
        .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL) // smile, eyes open
        .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
        .setMinFaceSize(0.10f)
        .enableTracking()
        .build()

    private val detector = FaceDetection.getClient(options)
    private var trackingId: Int? = null

    private var smiling: Boolean = false
    private var eyesOpen: Boolean = false

    /**
     * No probability exceeds 1.0, so with these defaults the strict comparisons in processFaces
     * could never pass; init replaces them.
     */
    private var smileThreshold = 1.0f
    private var eyeOpenThreshold = 1.0f

    init {
        // The thresholds are copied once here, so a running processor keeps the values it was
        // built with.
        val thresholdInfo = EkycThresholdInfoVO.fromUserData
        smileThreshold = thresholdInfo.selfieSmileProb.toFloat()
        eyeOpenThreshold = thresholdInfo.selfieEyeOpenProb.toFloat()
    }

    override fun cancel() {
        try {
            callback.onCancel()
        } catch (fault: FaceProcessorFault) {
        }
    }

    override fun onError(e: Exception) {
        try {
            callback.onError(e)
        } catch (fault: FaceProcessorFault) {
        }
    }

    override fun processPhotoCaptured(imageProxy: ImageProxy) {
        try {
            val mediaImage = imageProxy.image
            if (mediaImage != null) {
                val logger = SdkRuntime.getLogger()
                logger?.debug("" + mediaImage.format)

                // YUV_420_888 frames are converted by ImageProxy.toBitmap; any other format is
                // treated as compressed bytes in the first plane and decoded with BitmapFactory.
                var bitmap = if (mediaImage.format == ImageFormat.YUV_420_888) {
                    imageProxy.toBitmap()
                } else {
                    val logger = SdkRuntime.getLogger()
                    logger?.debug(StringDecoder.copyValueOf("", 55))
                    val buffer = mediaImage.planes[0].buffer
                    val bytes = ByteArray(buffer.capacity())
                    buffer.get(bytes)
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)!!
                }

                val rotation = imageProxy.imageInfo.rotationDegrees
                // Only right angles are applied; 0 or any other value leaves the bitmap unchanged,
                // and rotating by rotationDegrees makes the image upright.
                when (rotation) {
                    90 -> bitmap = rotateBitmap(bitmap, 90)
                    180 -> bitmap = rotateBitmap(bitmap, 180)
                    270 -> bitmap = rotateBitmap(bitmap, 270)
                }

                // Mirroring comes after rotation so it swaps left and right of the upright image;
                // done first, a 90 or 270 degree frame would end up flipped vertically instead.
                bitmap = flipBitmapHorizontally(bitmap)

                callback.onImageCaptured(bitmap)
            }
            // Both the media image and the proxy are closed so CameraX can deliver the next
            // capture.
            imageProxy.image?.close()
            imageProxy.close()
        } catch (fault: FaceProcessorFault) {
        }
    }

    override fun stop() {
        try {
            detector.close()
        } catch (fault: FaceProcessorFault) {
        }
    }

    private fun logDetectionError(e: Exception) {
        val logger = SdkRuntime.getLogger()
        logger?.error("" + e)
    }

    private fun onFacesFound(
        bitmap: Bitmap?,
        faces: List<Face>
    ) {
        try {
            val bitmapWidth = bitmap?.width
            val bitmapHeight = bitmap?.height

            // A missing bitmap is reported as 0 by 0.
            processFaces(bitmapWidth ?: 0, bitmapHeight ?: 0, faces)
        } catch (fault: FaceProcessorFault) {
        }
    }

    private fun closeProxyOnComplete(imageProxy: ImageProxy, task: Task<*>) {
        try {
            imageProxy.image?.close()
            imageProxy.close()
        } catch (fault: FaceProcessorFault) {
        }
    }

    private fun invokeListener(
        functionListener: (List<Face>) -> Unit,
        faces: MutableList<Face>
    ) {

        try {
            functionListener(faces)
        } catch (fault: FaceProcessorFault) {
        }
    }

    override fun processAnalyseImageProxy(imageProxy: ImageProxy) {
        // This bitmap is only used for its size. After a 90 or 270 rotation the width and height
        // swap, e.g. 640x480 becomes 480x640, which matches the upright coordinates ML Kit uses
        // for bounding boxes when given the rotation.
        var bitmap = imageProxy.toBitmap()

        val rotation = imageProxy.imageInfo.rotationDegrees
        when (rotation) {
            90 -> bitmap = rotateBitmap(bitmap, 90)
            180 -> bitmap = rotateBitmap(bitmap, 180)
            270 -> bitmap = rotateBitmap(bitmap, 270)
        }

        imageProxy.image?.let { mediaImage ->
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            detector.process(image)
                .addOnSuccessListener { faces -> invokeListener ({ list -> this.onFacesFound(bitmap, list)}, faces) }
                .addOnFailureListener(::logDetectionError)
                .addOnCompleteListener { task ->
                    closeProxyOnComplete(imageProxy, task)
                }
        }
    }

    fun detectFaces(context: Context, bitmap: Bitmap) {
        try {
            // This detector is separate from the shared one and is closed when its task completes,
            // so stop() does not affect it.
            val detector = FaceDetection.getClient(options)
            // Rotation 0 means the bitmap must already be upright.
            val image = InputImage.fromBitmap(bitmap, 0)
            detector.process(image)
                .addOnSuccessListener { faces ->
                    invokeCallback(
                        functionCallback = { list -> this.onSingleFaceResult(context, bitmap, image, list) },
                        faces
                    )
                }
                .addOnCompleteListener { task ->
                    closeDetectorOnComplete(detector, task)
                }
        } catch (fault: FaceProcessorFault) {
        }
    }

    private fun invokeCallback(
        functionCallback: (List<Face>) -> Unit,
        faces: MutableList<Face>
    ) {

        try {
            functionCallback(faces)
        } catch (fault: FaceProcessorFault) {
        }
    }

    private fun onSingleFaceResult(
        context: Context,
        bitmap: Bitmap,
        image: InputImage,
        faces: List<Face>
    ) {

        Log.d(StringDecoder.copyValueOf("", 13), "" + faces.size)

        // Zero faces or more than one both give a negative result and clear the tracked id.
        if (faces.isEmpty() || faces.size > 1) {
            trackingId = null
            callback.onFaceAnalysisResult(FaceAnalysisResult(false))
            Log.d(StringDecoder.copyValueOf("", 26), StringDecoder.copyValueOf("", 76))
            return
        }

        val face = faces[0]
        val result = FaceAnalysisResult(true)

        result.eulerAngleX = face.headEulerAngleX
        result.eulerAngleY = face.headEulerAngleY
        result.eulerAngleZ = face.headEulerAngleZ

        face.smilingProbability?.let { result.smileProb = it }
        face.leftEyeOpenProbability?.let { result.leftEyeOpenProb = it }
        face.rightEyeOpenProbability?.let { result.rightEyeOpenProb = it }

        val boundingBox: Rect = face.boundingBox
        // Example: a box 200 px wide in an 800 px wide image gives 0.25.
        result.faceWidthRatio = computeWidthRatio(boundingBox, image.width.toFloat())

        val brightness = ImageBrightness.measureBrightness(context, bitmap).toFloat()
        result.brightness = brightness
        result.faceRect = face.boundingBox
        result.imageQuality = image.width
        result.frameCount = image.height

        Log.d(StringDecoder.copyValueOf("", 20), "" + result)

        callback.onFaceAnalysisResult(result)
    }

    private fun closeDetectorOnComplete(detector: FaceDetector, task: Task<*>) {
        try {
            detector.close()
        } catch (fault: FaceProcessorFault) {
        }
    }

    private fun processFaces(width: Int, height: Int, faces: List<Face>) {
        // Same rule as onSingleFaceResult: only exactly one face yields a box; otherwise every
        // flag is false.
        if (faces.isEmpty() || faces.size > 1) {
            trackingId = null
            callback.onFaceFrameAnalyzed(null, width, height, false, false, false)
            return
        }

        val face = faces[0]
        trackingId = face.trackingId

        // A missing probability counts as 0, and the comparison is strict. With a threshold of
        // 0.5, a smile probability of 0.8 passes, while 0.5 itself fails.
        smiling = (face.smilingProbability ?: 0f) > smileThreshold

        // Both eyes must pass on their own; one open eye is not enough.
        eyesOpen = (face.leftEyeOpenProbability ?: 0f) > eyeOpenThreshold
                && (face.rightEyeOpenProbability ?: 0f) > eyeOpenThreshold

        // The fourth argument is true whenever ML Kit assigned a tracking id to the face.
        callback.onFaceFrameAnalyzed(
            face.boundingBox,
            width,
            height,
            trackingId != null,
            smiling,
            eyesOpen
        )
    }

    private fun computeWidthRatio(rect: Rect, imageWidth: Float): Float {
        var result = 0.0f
        try {
            // An Int divided by a Float is float division, so an image width of 0 gives Infinity
            // or NaN rather than an exception.
            result = (rect.right - rect.left) / imageWidth
        } catch (fault: FaceProcessorFault) {
        }

        return result
    }
}
