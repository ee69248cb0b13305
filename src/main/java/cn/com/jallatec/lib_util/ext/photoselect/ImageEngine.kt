/*
 * Defines the image-loading contract for photo selection: display into an ImageView, GIF variants,
 * and a synchronous bitmap fetch.
 */
package cn.com.jallatec.lib_util.ext.photoselect

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

interface ImageEngine {
    /**
     * 加载原始图片
     */
    fun loadPhoto(context: Context, uri: Uri, imageView: ImageView)

    /**
     * Loading GIF Pictures
     * 加载GIF动图
     */
    fun loadGif(context: Context, gifUri: Uri, imageView: ImageView)

    /**
     * GIF Pictures were loaded at bitmap
     * 以bitmap样式显示Gif
     */
    fun loadGifAsBitmap(context: Context, gifUri: Uri, imageView: ImageView)

    /**
     * Declares Exception so Java callers must handle failures such as an interrupted blocking
     * load.
     */
    @Throws(Exception::class)
    fun getCacheBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap
}
