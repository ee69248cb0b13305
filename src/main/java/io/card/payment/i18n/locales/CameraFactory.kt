package io.card.payment.i18n.locales

import android.content.Context
import android.view.View
import com.huawei.hms.mlsdk.common.LensEngine
import io.card.payment.camera.CameraAPI
import io.card.payment.camera.CustomImageProcessor
import io.card.payment.camera.CustomImageProcessorHMS
import io.card.payment.camera.LensEnginePreview

/** The scanners' camera on devices with Huawei services (CameraAdapter picks it). */
object CameraFactory {

    /** A LensEngine camera shown in [preview], a LensEnginePreview. */
    @JvmStatic
    fun create(preview: View): CameraAPI = LensEngineCamera(preview as LensEnginePreview)

    /**
     * The Huawei ML Kit pipeline: the image processor's analyzer reads the LensEngine's frames, and
     * the photo the engine takes goes to the same processor.
     */
    private class LensEngineCamera(private val preview: LensEnginePreview) : CameraAPI {
        private var processor: CustomImageProcessor? = null
        private var lensType = LensEngine.BACK_LENS
        private var engine: LensEngine? = null

        override fun setDirection(direction: CameraAPI.CameraDirection) {
            lensType = if (direction == CameraAPI.CameraDirection.FRONT) LensEngine.FRONT_LENS else LensEngine.BACK_LENS
        }

        override fun setImageProcessor(imageProcessor: CustomImageProcessor?) {
            processor = imageProcessor
        }

        override fun start(context: Context) {
            val mlKit = processor as? CustomImageProcessorHMS.HuaweiMLKit<*> ?: return
            val (width, height) = getDisplayDimensions(context)
            engine = LensEngine.Creator(context, mlKit.getMLAnalyzer(context))
                .setLensType(lensType)
                .applyDisplayDimension(height, width)
                .create()
            preview.start(engine)
        }

        override fun stop() {
            preview.release()
            processor?.stop()
        }

        override fun pause() {
            preview.stop()
        }

        override fun takePicture() {
            val mlKit = processor as? CustomImageProcessorHMS.HuaweiMLKit<*> ?: return
            engine?.photograph(null) { bytes ->
                mlKit.processPhotoCaptured(android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            }
        }
    }
}
