/*
 * Builds uCrop fragments with shared styling: hidden bottom controls, no grid, quality 70, a white
 * frame sized from R.dimen.pt3 and a black dimmed layer. circleCrop locks a 1:1 ratio with a round
 * dimmed layer and no frame. rectCrop locks 67:49 with a visible frame.
 */
package cn.com.jallatec.lib_util.ext.photoselect

import android.content.Context
import android.graphics.Color
import android.net.Uri
import cn.com.jallatec.lib_util.R
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropFragment

object Crop {
    /**
     * 创建圆形裁剪恪式样
     */
     fun circleCrop(context: Context, sourceUri: Uri, outUri: Uri): UCropFragment {
        val option = UCrop.Options()
        option.setHideBottomControls(true)
        option.setShowCropGrid(false)
        // Quality 70 applies when uCrop compresses the cropped image written to outUri.
        option.setCompressionQuality(70)
        option.setCropFrameStrokeWidth(10)
        // This call replaces the width set just above, so the frame width comes from the pt3
        // dimension.
        option.setCropFrameStrokeWidth(context.resources.getDimensionPixelSize(R.dimen.pt3))
        option.setShowCropFrame(false)
        option.setCropFrameColor(Color.WHITE)
        option.setCircleDimmedLayer(true)
        option.setDimmedLayerColor(Color.BLACK)
        // A square aspect ratio keeps the crop area round. The round shape comes only from the
        // circular dimmed layer, because the frame is hidden.
        return UCrop.of(sourceUri, outUri).withOptions(option).withAspectRatio(1f, 1f).fragment
    }
    /**
     * 创建矩形裁剪样式
     */
    fun rectCrop(context: Context, sourceUri: Uri, outUri: Uri): UCropFragment {
        val option = UCrop.Options()
        option.setHideBottomControls(true)
        option.setShowCropGrid(false)
        option.setCompressionQuality(70)
        option.setCropFrameStrokeWidth(context.resources.getDimensionPixelSize(R.dimen.pt3))
        option.setCropFrameColor(Color.WHITE)
        option.setDimmedLayerColor(Color.BLACK)

        // With a 67:49 ratio, a crop 670 pixels wide is 490 tall.
        val fragment = UCrop.of(sourceUri, outUri)
            .withOptions(option)
            .withAspectRatio(67f, 49f)
            .fragment
        return fragment
    }
}
