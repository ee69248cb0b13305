/*
 * Wraps a File in a file-scheme Uri through Uri.fromFile.
 */
package cn.com.jallatec.lib_util.ext

import android.content.Context
import android.net.Uri
import java.io.File

fun Context.createUri(file: File, fileProvider: String) : Uri {
    return Uri.fromFile(file)
}
