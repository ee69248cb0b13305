package cn.com.jallatec.lib_util.ext

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import java.io.File

object ImageUtil {

    /**
     * Draws the view as it is laid out now into a new bitmap of its size.
     */
    fun createBitmapFromView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(
            view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Copies the image file at path into the system album. False when the file is missing or not
     * an image.
     */
    fun saveImage2Album(path: String): Boolean {
        if (!File(path).exists()) return false
        val bitmap = BitmapFactory.decodeFile(path) ?: return false
        return ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG, true) != null
    }
}
