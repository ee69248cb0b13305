/*
 * Implements CameraAPI with CameraX for an activity or fragment passed in as lifecycleOwner.
 * setDirection and setImageProcessor only record choices. start creates the executor again if
 * needed, obtains the camera provider in a coroutine, then binds preview, analysis and capture to
 * the lifecycle. pause unbinds and keeps the processor, so a later start binds again. stop also
 * stops the processor and shuts the executor down. Frame analysis and photo delivery both run on
 * that single executor, and both happen only when the processor is a GoogleMLKit.
 */
package io.card.payment.i18n.locales

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import io.card.payment.camera.CameraAPI
import io.card.payment.camera.CustomImageProcessor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch

/**
 * The scanners' camera on devices with Google services (CameraAdapter picks it): CameraX shows the
 * preview in [previewView], hands every frame to the Google ML Kit image processor and the photo
 * it takes to the same processor.
 */
class CameraXAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
) : CameraAPI {

    private var processor: CustomImageProcessor? = null
    /**
     * Read only in bind, so a new direction takes effect on the next start.
     */
    private var selector = CameraSelector.DEFAULT_BACK_CAMERA
    private var provider: ProcessCameraProvider? = null
    /**
     * One capture use case, reused across every bind.
     */
    private val imageCapture = ImageCapture.Builder().build()
    /**
     * Runs the analyzer and the capture callbacks. stop shuts it down, and start replaces it.
     */
    private var executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun setDirection(direction: CameraAPI.CameraDirection) {
        selector = if (direction == CameraAPI.CameraDirection.FRONT) CameraSelector.DEFAULT_FRONT_CAMERA
        else CameraSelector.DEFAULT_BACK_CAMERA
    }

    override fun setImageProcessor(imageProcessor: CustomImageProcessor?) {
        processor = imageProcessor
    }

    override fun start(context: Context) {
        if (executor.isShutdown) executor = Executors.newSingleThreadExecutor()
        // awaitInstance, not getInstance: the ListenableFuture getInstance answers is not on the
        // compile classpath (only the empty listenablefuture stand-in is).
        lifecycleOwner.lifecycleScope.launch {
            // The launch is tied to lifecycleOwner, so it is cancelled if the owner is destroyed
            // before the provider arrives.
            provider = ProcessCameraProvider.awaitInstance(context)
            bind()
        }
    }

    private fun bind() {
        val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
        // Frames arriving while the analyzer is busy are dropped, and only the newest waits.
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        (processor as? CustomImageProcessor.GoogleMLKit)?.let { mlKit ->
            analysis.setAnalyzer(executor) { image -> mlKit.processAnalyseImageProxy(image) }
        }
        // Earlier bindings are cleared first, so a repeated start binds the use cases once, with
        // the current selector.
        provider?.unbindAll()
        // The camera then follows the owner's lifecycle and stops when it does.
        provider?.bindToLifecycle(lifecycleOwner, selector, preview, analysis, imageCapture)
    }

    override fun stop() {
        provider?.unbindAll()
        processor?.stop()
        // A shut-down executor is the signal for start to create a new one.
        executor.shutdown()
    }

    override fun pause() {
        // Unlike stop, the processor and the executor stay alive, so start can resume.
        provider?.unbindAll()
    }

    override fun takePicture() {
        // Works only while imageCapture is bound, which is between start's bind and a pause or
        // stop.
        imageCapture.takePicture(executor, object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                (processor as? CustomImageProcessor.GoogleMLKit)?.processPhotoCaptured(image)
            }

            override fun onError(exception: ImageCaptureException) {
                // Any processor gets capture errors, even one that is not a GoogleMLKit.
                processor?.onError(exception)
            }
        })
    }
}
