package cn.com.jallatec.module_base.util

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal

/**
 * The app's cache: the internal cache directory and, when external storage is mounted, the
 * external one.
 */
object DataCleanManager {

    /**
     * Total size of both cache directories, formatted with a unit ("0KB" when empty).
     */
    fun getTotalCacheSize(context: Context): String {
        var size = folderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            size += folderSize(context.externalCacheDir)
        }
        return formatSize(size.toDouble())
    }

    /**
     * Deletes the contents of both cache directories; the directories themselves stay.
     */
    fun clearAllCache(context: Context) {
        deleteContents(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteContents(context.externalCacheDir)
        }
    }

    private fun deleteContents(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun folderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0L
    }

    /**
     * Bytes as KB, MB, GB or TB with two decimals; less than one KB reads "0KB".
     */
    fun formatSize(size: Double): String {
        val kiloByte = size / 1024
        if (kiloByte < 1) return "0KB"
        val megaByte = kiloByte / 1024
        if (megaByte < 1) return scaled(kiloByte) + "KB"
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) return scaled(megaByte) + "MB"
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) return scaled(gigaByte) + "GB"
        return scaled(teraBytes) + "TB"
    }

    private fun scaled(value: Double): String =
        BigDecimal(value.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
}
