// Stand-in for com.xiaojinzi.support.download.bean.{DownloadTask, DownloadProgressTask,
// DownloadCompletedTask, DownloadFailTask} of xiaojinzi AndroidSupport (not served by any registry).
package com.xiaojinzi.support.download.bean

import java.io.File

/**
 * One file to fetch: tag names it (for cancel and the publish streams), url is fetched into file,
 * and a failed fetch is tried again up to retryCount more times.
 */
class DownloadTask(
    val tag: String,
    val url: String,
    val file: File,
    val retryCount: Int,
)

/**
 * progress runs from 0 to 1.
 */
class DownloadProgressTask(val task: DownloadTask, val progress: Float)

class DownloadCompletedTask(val task: DownloadTask)

class DownloadFailTask(val task: DownloadTask, val error: Throwable)
