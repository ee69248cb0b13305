/*
 * Turns camera captures into upright bitmaps for an ImageProcessListener and owns an ML Kit Latin
 * text recognizer. processPhotoCaptured builds a bitmap from the ImageProxy, rotates it by the
 * frame's rotation degrees, hands it to onImageCaptured and then closes the frame. cancel and
 * onError only forward to the listener, and stop releases the recognizer created in init.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.util.Log
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import io.card.payment.camera.CustomImageProcessor
import io.card.payment.camera.ImageProcessListener
import java.nio.Buffer
import java.nio.ByteBuffer
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

/**
 * Every listener call, and closing the recognizer, catches only ImageProcessorException; any other
 * exception reaches the caller.
 */
class MlKitImageProcessor(private val listener: ImageProcessListener) : CustomImageProcessor.GoogleMLKit {
    private val recognizer: TextRecognizer

    init {
        this.recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    }

    /**
     * Rewinds first, so the copy always starts at position zero no matter where the caller left
     * the buffer, and returns null if ImageProcessorException is raised.
     */
    private fun copyBufferBytes(buffer: ByteBuffer): ByteArray? {
        return try {
            (buffer as Buffer).rewind()
            // After rewind, remaining() equals the limit, so a buffer with limit 1024 yields a
            // 1024-byte array.
            val r = ByteArray(buffer.remaining())
            buffer.get(r)
            r
        } catch (e: ImageProcessorException) {
            null
        }
    }

    override fun cancel() {
        try {
            listener.onCancel()
        } catch (e: ImageProcessorException) {
        }
    }

    override fun onError(e: Exception) {
        try {
            listener.onError(e)
        } catch (ex: ImageProcessorException) {
        }
    }

    override fun processAnalyseImageProxy(image: ImageProxy) {
        try {
        } catch (e: ImageProcessorException) {
        }
    }

    override fun processPhotoCaptured(image: ImageProxy) {
        // A proxy with no media Image delivers nothing, but it still reaches the closes at the
        // end.
        if (image.image != null) {
            var bitmap: Bitmap
            SdkRuntime.logger?.debug(image.image!!.format.toString())
            // YUV frames convert directly; other formats are decoded from the first plane's bytes
            if (image.image!!.format == ImageFormat.YUV_420_888) {
                bitmap = image.toBitmap()
            } else {
                SdkRuntime.logger?.debug(StringDecoder.copyValueOf("", 119))
                val buffer = image.image!!.planes[0].buffer
                // The array is sized by capacity, not remaining, and the first plane of a non-YUV
                // capture is treated as an encoded image that BitmapFactory can read.
                val bytes = ByteArray(buffer.capacity())
                buffer[bytes]
                // The !! throws NullPointerException when BitmapFactory cannot decode the bytes
                // and returns null.
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, null)!!
            }
            // Only 90, 180 and 270 call rotateBitmap; 0 or any other value delivers the bitmap as
            // decoded.
            when (image.imageInfo.rotationDegrees) {
                90 -> bitmap = rotateBitmap(bitmap, 90)
                180 -> bitmap = rotateBitmap(bitmap, 180)
                270 -> bitmap = rotateBitmap(bitmap, 270)
            }
            listener.onImageCaptured(bitmap)
        }
        // The inner Image is closed and then the proxy, whether or not a bitmap was delivered.
        if (image.image != null) image.image!!.close()
        image.close()
    }

    override fun stop() {
        try {
            recognizer.close()
        } catch (e: ImageProcessorException) {
        }
    }

    /**
     * Builds one text dump with a fixed separator before each block, a space and newline after
     * each line and a blank line after each block, then writes it to Logcat at debug level.
     */
    private fun logRecognizedText(text: Text) {
        val resultText = StringBuffer()
        for (block in text.getTextBlocks()) {
            resultText.append(StringDecoder.copyValueOf("", 93))
            for (line in block.getLines()) {
                resultText.append( line.text + " \n")
            }
            resultText.append("\n")
        }
        Log.d(StringDecoder.copyValueOf("", 3), resultText.toString())
    }
}
