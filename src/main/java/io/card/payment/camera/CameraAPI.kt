/*
 * Defines the camera contract that CameraAdapter drives: choosing a facing direction, attaching an
 * optional image processor, starting, pausing, stopping and taking a picture. It also gives every
 * implementation a default helper that reports the current screen size in pixels.
 */
package io.card.payment.camera

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import android.view.WindowMetrics

import io.card.payment.i18n.locales.StringDecryptor

interface CameraAPI {

    fun getDisplayDimensions(context: Context): Pair<Int, Int> {

        val displayMetrics: DisplayMetrics = DisplayMetrics()

        // The system service name comes from StringDecryptor; the result is cast straight to
        // WindowManager.
        val wm: WindowManager =
            context.getSystemService(StringDecryptor.decrypt("", 28)) as WindowManager

        val displayWidth: Int
        val displayHeight: Int

        // From API level 30 the size is read from the current window's bounds; older levels fill
        // displayMetrics from the default display instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics = wm.currentWindowMetrics
            displayWidth = windowMetrics.bounds.width()
            displayHeight = windowMetrics.bounds.height()
        } else {
            val display = wm.defaultDisplay
            display.getMetrics(displayMetrics)
            displayWidth = displayMetrics.widthPixels
            displayHeight = displayMetrics.heightPixels
        }

        // Width comes first, so a portrait 1080 by 2340 screen gives (1080, 2340).
        return Pair(displayWidth, displayHeight)
    }

    fun setDirection(direction: CameraDirection)

    fun setImageProcessor(imageProcessor: CustomImageProcessor?)

    fun start(context: Context)

    fun stop()

    fun pause()

    fun takePicture()

    enum class CameraDirection {
        FRONT,
        BACK
    }
}
