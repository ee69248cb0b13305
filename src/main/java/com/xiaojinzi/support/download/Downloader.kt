/*
 * Exposes one shared download service as a Kotlin object that implements DownloadService by
 * forwarding every call, with the same arguments, to a single private DownloadServiceImpl. Commit
 * and cancel return nothing, the download methods return Single or Observable results marked as
 * cold, and the subscribe methods are marked as hot publish streams; all of them go through the
 * one delegate.
 */
package com.xiaojinzi.support.download

import com.xiaojinzi.support.annotation.ColdObservable
import com.xiaojinzi.support.annotation.HotObservable
import com.xiaojinzi.support.download.bean.DownloadCompletedTask
import com.xiaojinzi.support.download.bean.DownloadFailTask
import com.xiaojinzi.support.download.bean.DownloadProgressTask
import com.xiaojinzi.support.download.bean.DownloadTask

import io.reactivex.Observable
import io.reactivex.Single

object Downloader : DownloadService {

    /**
     * Created once, when the object is first accessed, so every caller of Downloader reaches the
     * same implementation instance.
     */
    private val delegate = DownloadServiceImpl()

    override fun cancel(tag: String) {
        delegate.cancel(tag = tag)
    }

    override fun commit(task: DownloadTask) {
        delegate.commit(task = task)
    }

    override fun commit(tasks: List<DownloadTask>) {
        delegate.commit(tasks = tasks)
    }

    @ColdObservable override fun download(task: DownloadTask): Single<DownloadCompletedTask> = delegate.download(task = task)

    @ColdObservable override fun downloadList(tasks: List<DownloadTask>): Single<List<DownloadCompletedTask>> = delegate.downloadList(tasks = tasks)

    @ColdObservable override fun downloadListProgress(tasks: List<DownloadTask>): Observable<Float> = delegate.downloadListProgress(tasks = tasks)

    @ColdObservable override fun downloadProgress(task: DownloadTask): Observable<Float> = delegate.downloadProgress(task = task)

    @HotObservable(HotObservable.Pattern.PUBLISH)
    override fun subscribePublishCombineProgress(tags: List<String>): Observable<Float> = delegate.subscribePublishCombineProgress(tags = tags)

    /**
     * The nullable tag here and in the next two methods is passed through unchanged, so how a null
     * tag is treated depends on the delegate.
     */
    @HotObservable(HotObservable.Pattern.PUBLISH)
    override fun subscribePublishCompleted(tag: String?): Observable<DownloadCompletedTask> = delegate.subscribePublishCompleted(tag = tag)

    @HotObservable(HotObservable.Pattern.PUBLISH)
    override fun subscribePublishFail(tag: String?): Observable<DownloadFailTask> = delegate.subscribePublishFail(tag = tag)

    @HotObservable(HotObservable.Pattern.PUBLISH)
    override fun subscribePublishProgress(tag: String?): Observable<DownloadProgressTask> = delegate.subscribePublishProgress(tag = tag)

}
