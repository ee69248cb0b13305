/*
 * Clipboard helper for any Context: puts plain text on the system clipboard under a label. It then
 * shows a confirmation toast, but only on Android versions up to S_V2.
 */
@file:JvmName("MaintainViewModelKt")

package cn.com.jallatec.module_car.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast

fun Context.copyToClipboard(text: String, label: String = "Copied Text") {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)

    // 仅在 Android 12L 及以下版本弹出 Toast
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
        Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
    }
}
