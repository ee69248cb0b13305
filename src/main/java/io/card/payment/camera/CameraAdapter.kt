/*
 * Wraps one CameraAPI backend behind CameraFunc and picks it once from the mobile service type:
 * CameraX for Google services, the factory's camera for Huawei, and none otherwise. With no
 * backend, every camera call becomes a no-op, and start instead cancels the image processor.
 * takePicture, start and pause swallow CameraException. close and setDirection let any exception
 * from the backend reach the caller.
 */
package io.card.payment.camera

import android.content.Context
import android.graphics.RectF
import android.view.View

import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner

import io.card.payment.i18n.locales.CameraException
import io.card.payment.i18n.locales.CameraFactory
import io.card.payment.i18n.locales.CameraXAdapter
import io.card.payment.util.MobileServiceType

class CameraAdapter (
        private val serviceType: MobileServiceType,
        lifecycleOwner: LifecycleOwner,
        overlayView: View,
        private val imageProcessor: CustomImageProcessor?
) : CameraFunc {

    /**
     * For GOOGLE_MOBILE_SERVICE the overlay view must be a PreviewView, or the cast throws during
     * construction.
     */
    private val cameraApi: CameraAPI? =
            when (serviceType) {
                MobileServiceType.GOOGLE_MOBILE_SERVICE ->
                    CameraXAdapter(lifecycleOwner, (overlayView as PreviewView))
                MobileServiceType.HUAWEI_MOBILE_SERVICE -> CameraFactory.create(overlayView)
                else -> null
            }

    /**
     * Only the processor receives the area, and nothing happens when it is null.
     */
    override fun setOcrDetectionArea(rect: RectF, parent: View) {
        imageProcessor?.setOcrDetectionArea(rect, parent)
    }

    override fun takePicture() {
        try {
            cameraApi?.takePicture()
        } catch (e: CameraException) {
        }
    }

    override fun start(context: Context) {
        try {
            // Any service type other than the two named ones never starts a camera.
            when (serviceType) {
                MobileServiceType.GOOGLE_MOBILE_SERVICE, MobileServiceType.HUAWEI_MOBILE_SERVICE -> {
                    startCameraApi(context)
                }
                else -> imageProcessor?.cancel()
            }
        } catch (e: CameraException) {
        }
    }

    private fun startCameraApi(context: Context) {
        try {
            // The processor is attached before start; if setImageProcessor throws CameraException,
            // start is skipped.
            cameraApi?.setImageProcessor(imageProcessor = imageProcessor)
            cameraApi?.start(context = context)
        } catch (e: CameraException) {
        }
    }

    override fun pause() {
        try {
            cameraApi?.pause()
        } catch (e: CameraException) {
        }
    }

    /**
     * Unlike pause, this call is not wrapped, so a failure in stop propagates.
     */
    override fun close() {
        cameraApi?.stop()
    }

    override fun setDirection(direction: CameraAPI.CameraDirection) {
        cameraApi?.setDirection(direction)
    }

    companion object {
        private const val EMPTY = ""
    }
}
