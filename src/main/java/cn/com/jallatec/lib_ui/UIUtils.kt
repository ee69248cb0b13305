package cn.com.jallatec.lib_ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object UIUtils {

    /**
     * Lays [view] out at [width] x [height] pixels and draws it into a new bitmap of that size.
     */
    fun drawToBitmap(view: View, width: Int, height: Int): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
