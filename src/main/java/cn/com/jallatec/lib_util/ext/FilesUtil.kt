/*
 * Android file helpers. They create folders, build FileProvider Uris under the authority
 * packageName + ".fileProvider", and measure files, folders and content Uris. They also zip and
 * share the files in the external cache "log" folder through the system chooser, and copy a
 * content Uri into the app cache, optionally compressing it with Luban. The helpers share no
 * state, only the authority string and the cache folder names.
 */
package cn.com.jallatec.lib_util.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ActivityUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban

object FilesUtil {
    /**
     * This is the subfolder of externalCacheDir that createPhotographTempUri places photos in.
     */
    const val IMAGE_CACHE_DIR_NAME = "image_cache"

    fun mkdir(parentDir: File, subDir: String) {
        // runCatching swallows any exception, and the Boolean from mkdirs is discarded, so the
        // caller cannot tell whether the folder exists afterwards.
        runCatching {
            parentDir.resolve(subDir).mkdirs()
        }
    }


    /**
     * 要来存储拍照图片的 FileProvider Uri
     */
    fun createPhotographTempUri(context: Context): Uri {
        // Only a path is built here. Nothing is created on disk, including the image_cache folder.
        val file = File(
            context.externalCacheDir,
            "$IMAGE_CACHE_DIR_NAME/photo_${System.currentTimeMillis()}.jpg"
        )
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this provider authority.
        return FileProvider.getUriForFile(
            context,
            context.packageName + ".fileProvider",
            file
        )
    }

    /**
     * Sums sizes recursively. A null or missing file gives 0, and so does a folder that cannot be
     * listed. For example, a folder with a 100-byte file and a subfolder holding a 50-byte file
     * gives 150.
     */
    fun getFileSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        return if (file.isDirectory) {
            file.listFiles()?.sumOf {
                if (it.isDirectory) getFileSize(it) else it.length()
            } ?: 0
        } else file.length()
    }

    fun getFileSize(context: Context, uri: Uri): Long {
        try {
            // A null descriptor maps to 0. statSize can be -1 when the size is unknown, and that
            // value is returned unchanged.
            val size = context.contentResolver.openFileDescriptor(uri, "r")?.use {
                it.statSize
            } ?: 0
            return size
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    /**
     * 分享日志文件
     */
    fun shareLogFile(context: Context, file: File) {
        // 构建文件URI
        val fileUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileProvider",
            file
        )

        // 创建分享Intent
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            // The MIME type is text/plain whatever the file holds. The read grant lets the
            // receiving app open the Uri.
            type = "text/plain"
            putExtra(Intent.EXTRA_STREAM, fileUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // 弹出分享选择器
        context.startActivity(
            Intent.createChooser(shareIntent, "分享日志文件")
        )
    }

    @Throws(IOException::class)
    fun shareLogs(context: Context) {
        val logDir = File(context.externalCacheDir, "log")
        // If there is no log folder, the method returns quietly and nothing is shared.
        if (!logDir.exists() || !logDir.isDirectory) return

        // 先删除已有的 zip 文件
        logDir.listFiles()?.forEach { file ->
            if (file.isFile && file.name.startsWith("logs_") && file.name.endsWith(".zip")) {
                file.delete()
            }
        }

        // Every .zip file is left out of the new archive, even one the deletion above skipped. A
        // folder that cannot be listed ends the call.
        val logFiles = logDir.listFiles()?.filter { it.isFile && !it.name.endsWith(".zip") } ?: return
        if (logFiles.isEmpty()) return

        // 创建zip包，文件名带时间戳
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val zipFile = File(logDir, "logs_${timestamp}.zip")
        // Entries are flat and use each file's name. Subfolders were already filtered out by
        // isFile.
        ZipOutputStream(FileOutputStream(zipFile)).use { zos ->
            for (file in logFiles) {
                FileInputStream(file).use { fis ->
                    val entry = ZipEntry(file.name)
                    // putNextEntry and closeEntry must bracket each copy, or the file data lands
                    // in the wrong entry.
                    zos.putNextEntry(entry)
                    fis.copyTo(zos)
                    zos.closeEntry()
                }
            }
        }

        val zipUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileProvider",
            zipFile
        )
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "application/zip"
            putExtra(Intent.EXTRA_STREAM, zipUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(shareIntent, "分享日志文件"))
    }

    /**
     * 将 FileProvider 返回的 uri 转化为本地缓存文件，并返回文件
     */
    suspend fun copyUriToCacheFile(
        uri: Uri,
        fileName: String = "temp_image_${System.currentTimeMillis()}.jpg",
        compress: Boolean = false
    ): File? = withContext(Dispatchers.IO) {
        // Both vals are set inside the try. Because the catch returns, both are definitely
        // assigned after it.
        val context: Activity
        val cacheFile: File

        try {
            // The context comes from the top activity, not from a parameter. Any exception while
            // resolving it or copying returns null.
            context = ActivityUtils.getTopActivity()
            cacheFile = File(context.cacheDir, fileName)
            // A null stream copies nothing, so cacheFile may not exist. The existence check below
            // then returns null.
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
            inputStream?.use { input ->
                FileOutputStream(cacheFile).use { output ->
                    input.copyTo(output)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext null
        }

        try {
            return@withContext if (!compress) {
                // A missing or zero-length copy counts as failure.
                if (cacheFile.exists() && cacheFile.length() > 0L) cacheFile else null
            } else {
                // Luban writes its output next to the copy in cacheDir. The uncompressed copy is
                // left in place.
                val compressList = Luban.with(context)
                    .load(cacheFile)
                    .ignoreBy(1024)
                    .setTargetDir(context.cacheDir.absolutePath)
                    .get()
                // firstOrNull turns an empty result into null instead of throwing.
                val compressedFile = compressList.firstOrNull()
                if (compressedFile != null && compressedFile.exists() && compressedFile.length() > 0L)
                    compressedFile
                else
                    null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This line is reached only when compression throws.
        return@withContext null
    }
}
