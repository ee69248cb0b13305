/*
 * Measures a bitmap's brightness with OpenCV: measureBrightness loads the library, then
 * caculateBrightness copies the bitmap into a Mat, converts it to grayscale and averages the
 * pixels into one 0–255 value.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import android.graphics.Bitmap
import org.opencv.android.OpenCVLoader
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

class ImageBrightness {
    companion object Analyzer {
        private fun initOpenCv(context: Context) {
            // Calls initLocal only when initDebug returns false.
            if (!OpenCVLoader.initDebug()) {
                OpenCVLoader.initLocal()
            }
        }

        // Mean gray level of the bitmap, or 0.0 if the analysis fails.
        fun measureBrightness(context: Context, bitmap: Bitmap): Double {
            try {
                initOpenCv(context)
                return caculateBrightness(bitmap)
            } catch (e: WalletReceiptException) {
                return 0.0
            }
        }

        private fun caculateBrightness(inputBitmap: Bitmap): Double {
            val mat = Mat(inputBitmap.width, inputBitmap.height, CvType.CV_8UC1)
            Utils.bitmapToMat(inputBitmap, mat)
            val hex = Mat()
            Imgproc.cvtColor(mat, hex, Imgproc.COLOR_RGBA2GRAY)
            // Core.mean gives per-channel averages; the gray Mat has one channel, so index 0 is
            // the brightness (pixels 0 and 255 average to 127.5).
            val meanValue = Core.mean(hex).`val`
            val brightnessValue = meanValue[0]
            // Both Mats hold native memory, so they are released before returning.
            mat.release()
            hex.release()
            return brightnessValue
        }

    }
}
