// Stand-in for com.xiaojinzi.support.download.DownloadService of xiaojinzi AndroidSupport (not served
// by any registry): fetching files over HTTP, as cold streams per call or as committed background
// tasks whose events go to shared publish streams.
package com.xiaojinzi.support.download

import com.xiaojinzi.support.download.bean.DownloadCompletedTask
import com.xiaojinzi.support.download.bean.DownloadFailTask
import com.xiaojinzi.support.download.bean.DownloadProgressTask
import com.xiaojinzi.support.download.bean.DownloadTask
import io.reactivex.Observable
import io.reactivex.Single

interface DownloadService {

    /**
     * Stops the committed task with this tag.
     */
    fun cancel(tag: String)

    /**
     * Runs the task in the background; its progress, completion or failure goes to the publish
     * streams. A task with the tag of a running one replaces it.
     */
    fun commit(task: DownloadTask)

    fun commit(tasks: List<DownloadTask>)

    fun download(task: DownloadTask): Single<DownloadCompletedTask>

    fun downloadList(tasks: List<DownloadTask>): Single<List<DownloadCompletedTask>>

    /**
     * The tasks run one after the other; the value is the share of all of them done, 0 to 1.
     */
    fun downloadListProgress(tasks: List<DownloadTask>): Observable<Float>

    fun downloadProgress(task: DownloadTask): Observable<Float>

    /**
     * The mean progress of the committed tasks with these tags.
     */
    fun subscribePublishCombineProgress(tags: List<String>): Observable<Float>

    /**
     * Events of the committed task with this tag, or of all committed tasks when tag is null.
     */
    fun subscribePublishCompleted(tag: String?): Observable<DownloadCompletedTask>

    fun subscribePublishFail(tag: String?): Observable<DownloadFailTask>

    fun subscribePublishProgress(tag: String?): Observable<DownloadProgressTask>

}
