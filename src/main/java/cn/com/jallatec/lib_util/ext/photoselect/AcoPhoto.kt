package cn.com.jallatec.lib_util.ext.photoselect

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A picked or taken photo: where it lives on the device (uri, path), what the media store says
 * of it, the compressed copy, and the address it got once uploaded. An id of "0" marks the "add photo" cell of a grid.
 */
@Parcelize
data class AcoPhoto(
    var id: String? = "",
    var uri: Uri? = null,
    var path: String? = "",
    var size: Long = 0L,
    var width: Int = 0,
    var height: Int = 0,
    var duration: Long = 0L,
    var dateAdded: Long = 0L,
    var uploadUrl: String? = "",
    var mediaUrl: String? = null,
    var compressPath: String? = null,
    var url: String? = null
) : Parcelable
