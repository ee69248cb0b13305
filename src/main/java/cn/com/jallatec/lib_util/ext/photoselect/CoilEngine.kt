/*
 * Loads images with Coil for photo selection. Photos go into an ImageView through the project's
 * lifecycle-bound load extension. getCacheBitmap runs a blocking Coil request and redraws the
 * result at the requested size. A single lazily created instance is shared.
 */
package cn.com.jallatec.lib_util.ext.photoselect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.coroutineScope
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.lib_util.ext.load
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.LogUtils
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.runBlocking

class CoilEngine private constructor() : ImageEngine {

    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        imageView.load(LifecycleUtils.lifecycle(context), uri)
    }

    override fun loadGif(context: Context, gifUri: Uri, imageView: ImageView) {

    }

    override fun loadGifAsBitmap(context: Context, gifUri: Uri, imageView: ImageView) {

    }
    /**
     * 获取适配偏移的bitmap
     */
    @SuppressLint("UseKtx")
    @Throws(InterruptedException::class)
    override fun getCacheBitmap(
        context: Context,
        uri: Uri,
        width: Int,
        height: Int
    ): Bitmap {
        LogUtils.i("cacheBitmap")
        // Blocks the caller until the request finishes, running in the lifecycle scope's context,
        // so a Bitmap can be returned synchronously.
        return runBlocking(LifecycleUtils.lifecycle(context).coroutineScope.coroutineContext) {
            val imageLoader = Coil.imageLoader(context)
            // Decoding and the resized copy both use ARGB_8888, four bytes per pixel, so a 200x100
            // output takes 80,000 bytes.
            val request = ImageRequest.Builder(context)
                .data(uri)
                .lifecycle(LifecycleUtils.lifecycle(context))
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build()
            //创建一个宽高自定义的bitmap
            val bitmap =
                imageLoader.execute(request)
                .drawable
                ?.toBitmap(width, height, Bitmap.Config.ARGB_8888)
            // Throws NullPointerException if the request yields no drawable.
            bitmap!!
        }
    }

    companion object {
        /**
         * SYNCHRONIZED lazy init makes concurrent first callers share one instance.
         */
        val instance: CoilEngine by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CoilEngine() }
    }

}
