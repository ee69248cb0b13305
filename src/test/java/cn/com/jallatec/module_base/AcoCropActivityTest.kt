/*
 * Runs the crop screen under Robolectric on a generated picture. The picture's URI goes in as
 * "source", the output URI as "out" and the crop shape as "type". Pressing the crop button must
 * finish the screen with RESULT_OK, CROP_URI naming the output, and the file holding the image.
 */
package cn.com.jallatec.module_base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Cropping a picture: the crop screen writes the cropped image to the output and hands its URI
 * back under CROP_URI.
 */
@RunWith(RobolectricTestRunner::class)
class AcoCropActivityTest {

    @Test
    fun cropWritesTheOutputAndReturnsItsUri() {
        val app = RuntimeEnvironment.getApplication()
        val source = File(app.cacheDir, "photo.png")
        // The test JVM's ImageIO writes a 200×100 PNG, so the source has a known size without any
        // fixture file.
        ImageIO.write(BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", source)
        val output = File(app.cacheDir, "cropped.jpg")
        val intent = Intent(app, AcoCropActivity::class.java)
            .putExtra("source", Uri.fromFile(source))
            .putExtra("out", Uri.fromFile(output))
            .putExtra("type", AcoCropActivity.RECT)
        val activity = Robolectric.buildActivity(AcoCropActivity::class.java, intent).setup().get()
        // Idling the main looper lets the screen finish its queued startup work before the button
        // is pressed.
        shadowOf(Looper.getMainLooper()).idle()

        // The crop runs on the click. A second idle then lets the result be set and the screen
        // finish.
        activity.binding.actionCrop.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getParcelableExtra<Uri>(AcoCropActivity.CROP_URI)
        assertEquals(Uri.fromFile(output), result)
        // A non-empty output shows the cropped image was really written, not just the URI handed
        // back.
        assertTrue(output.length() > 0)
    }

    @Test
    fun circleCropOfAWidePictureGivesASquareOne() {
        val app = RuntimeEnvironment.getApplication()
        val source = File(app.cacheDir, "wide.png")
        ImageIO.write(BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", source)
        val output = File(app.cacheDir, "avatar.jpg")
        val intent = Intent(app, AcoCropActivity::class.java)
            .putExtra("source", Uri.fromFile(source))
            .putExtra("out", Uri.fromFile(output))
            .putExtra("type", AcoCropActivity.CIRCLE)
        // Same flow as above with the CIRCLE type on a picture twice as wide as tall.
        val activity = Robolectric.buildActivity(AcoCropActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.binding.actionCrop.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val cropped = ImageIO.read(output)
        // A circle crop must come back square, whatever the source's proportions, so width must
        // equal height.
        assertEquals(cropped.width, cropped.height)
    }
}
