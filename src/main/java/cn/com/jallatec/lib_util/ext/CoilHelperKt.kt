/*
 * Loads any Coil-supported data into an ImageView through the shared Coil loader, copying the
 * optional arguments onto an ImageRequest. A zero, false or null argument leaves Coil's default
 * for that setting in place.
 */
@file:JvmName("CoilHelperKt")

package cn.com.jallatec.lib_util.ext

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.lifecycle.Lifecycle
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

/**
 *
 * 使用
 *
imageview.load(null,url,placeholder.res,placeholder.res,placeholder.res,false,14F)
 *
 **/

fun ImageView.load(
    lifecycle: Lifecycle? = null,
    uri: Any? = null,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes fallback: Int = 0,
    @DrawableRes error: Int = 0,
    circleCrop: Boolean = false,
    cornerRadius: Float = 0.0f
) {
    // enqueue returns at once, and the image is set on this view when the request completes.
    Coil.imageLoader(context).enqueue(
        ImageRequest.Builder(context)
            .data(uri)
            .target(this)
            .apply {
                lifecycle?.let {
                    lifecycle(lifecycle)
                }
                // A resource id of 0 means unset, so placeholder, fallback and error apply only
                // when a real drawable id is passed.
                if (placeholder != 0) {
                    placeholder(placeholder)
                }
                if (fallback != 0) {
                    fallback(fallback)
                }
                if (error != 0) {
                    error(error)
                }
                if (circleCrop) {
                    transformations(CircleCropTransformation())
                }
                // transformations replaces the earlier list, so with circleCrop=true and
                // cornerRadius=14F only the rounded corners apply.
                if (cornerRadius > 0f) {
                    transformations(RoundedCornersTransformation(cornerRadius))
                }
            }
            .build()
    )
}
