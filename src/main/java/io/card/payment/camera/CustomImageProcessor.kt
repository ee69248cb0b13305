/*
 * Describes the frame processor that the camera backends feed. It supplies default bitmap helpers
 * for mirroring, rotation and YUV-to-Bitmap conversion, plus a map of letters that stand in for
 * digits. Implementations must handle errors, cancel and stop. CameraAdapter calls cancel when no
 * backend exists and forwards the OCR area through setOcrDetectionArea. GoogleMLKit adds
 * ImageProxy entry points for captured photos and for analysis frames.
 */
package io.card.payment.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.YuvImage
import android.media.Image
import android.view.View

import androidx.camera.core.ImageProxy

import java.io.ByteArrayOutputStream

interface CustomImageProcessor {

    object OcrCharacterMap {
        const val firstEmpty: String = ""
        const val secondEmpty: String = ""
        const val thirdEmpty: String = ""
        // Letters that OCR may return in place of the digits they resemble
        val substitutions: Map<Char, Char> = mapOf(
                'O' to '0',
                'D' to '0',
                'L' to '1',
                'l' to '1',
                'I' to '1',
                'S' to '5',
                'b' to '6',
                'B' to '8',
                'q' to '9'
        )
    }

    /**
     * Scaling x by -1 mirrors the image across its vertical axis, and createBitmap returns a new
     * bitmap of the same size with filtering off.
     */
    fun flipBitmapHorizontally(bitmap: Bitmap): Bitmap {
        val matrix: Matrix = Matrix()

        matrix.setScale(-1f, 1f)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
    }

    /**
     * createBitmap fits the output to the rotated bounds, so 90 degrees turns a 640 by 480 bitmap
     * into 480 by 640, with filtering on.
     */
    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap{
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    // Joins plane 0 and plane 2 into an NV21 buffer and decodes it through a JPEG round trip
    fun toBitmap(image: Image): Bitmap {
        val planes = image.planes
        val yBuffer = planes[0].buffer
        val uBuffer = planes[2].buffer
        val ySize = yBuffer.remaining()
        val uSize = uBuffer.remaining()
        // The buffer size is the bytes left in plane 0 plus those left in plane 2; each get
        // advances its buffer's position.
        val nv = ByteArray(ySize + uSize)
        yBuffer[nv, 0, ySize]
        uBuffer[nv, ySize, uSize]

        val yuvImage = YuvImage(nv, ImageFormat.NV21, image.width, image.height, null)
        val out = ByteArrayOutputStream()
        // The whole frame is compressed at quality 50 on the 0 to 100 scale before decoding.
        yuvImage.compressToJpeg(Rect(0, 0, yuvImage.width, yuvImage.height), 50, out)
        val imageBytes = out.toByteArray()
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }

    /**
     * Has an empty default, so processors that ignore the detection area need not override it.
     */
    fun setOcrDetectionArea(viewFinder: RectF, nonImageView: View){
    }

    fun onError(exception: Exception)

    fun cancel()

    fun stop()

    interface GoogleMLKit : CustomImageProcessor{
        fun processPhotoCaptured(imageProxy: ImageProxy)

        fun processAnalyseImageProxy(imageProxy: ImageProxy)
    }
}
