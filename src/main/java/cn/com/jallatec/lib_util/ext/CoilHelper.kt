/*
 * Installs the app-wide Coil ImageLoader that later Coil.imageLoader calls, such as
 * ImageView.load, pick up. Call init once before any load, because loads made earlier run on
 * Coil's default loader.
 */
package cn.com.jallatec.lib_util.ext

import android.content.Context
import android.net.Uri
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.fetch.VideoFrameFileFetcher
import coil.fetch.VideoFrameUriFetcher
import coil.util.CoilUtils
import java.io.File
import okhttp3.OkHttpClient

object CoilHelper {
    @JvmStatic
    fun init(context: Context) {
        Coil.setImageLoader(
            ImageLoader.Builder(context)
                .crossfade(200)
                .okHttpClient {
                    // Backs the loader with an OkHttp client whose disk cache is Coil's default
                    // cache directory, so fetched images can be reused from disk.
                    OkHttpClient.Builder()
                        .cache(
                            CoilUtils.createDefaultCache(context)
                        )
                        .build()
                }
                .componentRegistry {
                    // The decoders handle animated images and SVG, and the two fetchers turn video
                    // File and Uri data into a frame image.
                    add(ImageDecoderDecoder())
                    add(SvgDecoder(context))
                    add(VideoFrameFileFetcher(context), File::class.java)
                    add(VideoFrameUriFetcher(context), Uri::class.java)
                }
                .build()
        )
    }
}
