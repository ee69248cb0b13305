/*
 * Compresses images with the Luban library in three ways: one Uri to a caller-chosen path, one Uri
 * to Luban's default output, or many Uris in parallel on the IO dispatcher. Each single-file call
 * logs the size before and after compression, and ignores any failure of that logging.
 */
package cn.com.jallatec.lib_util.ext

import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import com.blankj.utilcode.util.LogUtils
import java.io.File
import java.io.IOException
import java.util.LinkedList
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban

object CompressUtils {

    /**
     * 将路径为@{source} 的文件压缩至 @{targetPath}
     */
    fun compress(context: Context, source: Uri, targetPath: String): File {
        // get(targetPath) runs the compression on the calling thread and returns the written file.
        val compressedFile = Luban.with(context)
            .load(source)
            .setFocusAlpha(true)
            .ignoreBy(1024)
            .get(targetPath)
        // Uri.toFile() throws for any scheme other than file, such as content. The try keeps a
        // failed size log from losing the compressed result.
        try {
            LogUtils.i(
                "压缩前${source.toFile().length()}",
                "压缩后${compressedFile.length()}"
            )
        } catch (e: Exception) {
        }
        return compressedFile
    }

    @Throws(IOException::class)
    fun compress(context: Context, source: Uri): File {
        // 压缩图片 大于1m
        val files = Luban.with(context)
            .load(source)
            .setFocusAlpha(true)
            .ignoreBy(1024)
            .get()
        // Only one source is loaded, so the first entry is the result. An empty list would throw
        // here.
        val file = files[0]
        try {
            LogUtils.i(
                "压缩前${source.toFile().length()}",
                "压缩后${file.length()}"
            )
        } catch (e: Exception) {
        }
        return file
    }

    /**
     * Sources and targets are paired by index, so targetPath must be at least as long as source.
     */
    suspend fun compress(context: Context, source: Array<Uri>, targetPath: Array<String>) =
        withContext(Dispatchers.IO) {
            // add appends at the tail, so results come back in the order of source: for
            // sources [a, b, c] the list is [a', b', c'].
            val list = source.indices.fold(LinkedList<Deferred<File>>()) { acc, i ->
                acc.add(async(Dispatchers.IO) {
                    compress(context, source[i], targetPath[i])
                })
                acc
            }
            // If any compression fails, await rethrows the failure and the other children of
            // withContext are cancelled.
            list.map {
                it.await()
            }
        }

}
