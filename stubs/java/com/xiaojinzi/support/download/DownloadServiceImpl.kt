// Stand-in for com.xiaojinzi.support.download.DownloadServiceImpl of xiaojinzi AndroidSupport (not
// served by any registry): DownloadService over OkHttp, writing each file through a ".tmp" file
// that is renamed once complete.
package com.xiaojinzi.support.download

import com.xiaojinzi.support.download.bean.DownloadCompletedTask
import com.xiaojinzi.support.download.bean.DownloadFailTask
import com.xiaojinzi.support.download.bean.DownloadProgressTask
import com.xiaojinzi.support.download.bean.DownloadTask
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * All fetching goes through progressOf, which runs an OkHttp call on the IO scheduler and writes
 * the body to a sibling .tmp file. When the length is known it emits each new whole percent below
 * 100; it then replaces the target file and emits 1, and retry resubscribes up to retryCount
 * times. commit keeps one SerialDisposable per tag in the synchronized running map, so a newer
 * commit or cancel disposes the older subscription. It forwards events to three serialized publish
 * subjects that the subscribePublish methods filter by tag, and finish drops an entry only while
 * it still holds that holder.
 */
class DownloadServiceImpl : DownloadService {

    private val client = OkHttpClient()
    private val progressSubject = PublishSubject.create<DownloadProgressTask>().toSerialized()
    private val completedSubject = PublishSubject.create<DownloadCompletedTask>().toSerialized()
    private val failSubject = PublishSubject.create<DownloadFailTask>().toSerialized()
    private val running = HashMap<String, SerialDisposable>()

    override fun cancel(tag: String) {
        synchronized(running) { running.remove(tag) }?.dispose()
    }

    override fun commit(task: DownloadTask) {
        val holder = SerialDisposable()
        synchronized(running) { running.put(task.tag, holder) }?.dispose()
        holder.set(
            progressOf(task)
                .doOnNext { progressSubject.onNext(DownloadProgressTask(task, it)) }
                .ignoreElements()
                .subscribe({
                    finish(task.tag, holder)
                    completedSubject.onNext(DownloadCompletedTask(task))
                }, { error ->
                    finish(task.tag, holder)
                    failSubject.onNext(DownloadFailTask(task, error))
                })
        )
    }

    override fun commit(tasks: List<DownloadTask>) {
        tasks.forEach { commit(it) }
    }

    override fun download(task: DownloadTask): Single<DownloadCompletedTask> =
        progressOf(task).ignoreElements().toSingleDefault(DownloadCompletedTask(task))

    override fun downloadList(tasks: List<DownloadTask>): Single<List<DownloadCompletedTask>> =
        Observable.fromIterable(tasks)
            .concatMapSingle { download(it) }
            .toList()
            .map<List<DownloadCompletedTask>> { it }

    override fun downloadListProgress(tasks: List<DownloadTask>): Observable<Float> {
        if (tasks.isEmpty()) {
            return Observable.just(1f)
        }
        return Observable.concat(tasks.mapIndexed { index, task ->
            progressOf(task).map { (index + it) / tasks.size }
        })
    }

    override fun downloadProgress(task: DownloadTask): Observable<Float> = progressOf(task)

    override fun subscribePublishCombineProgress(tags: List<String>): Observable<Float> =
        Observable.defer {
            val progress = HashMap<String, Float>()
            progressSubject
                .filter { it.task.tag in tags }
                .map { event ->
                    progress[event.task.tag] = event.progress
                    progress.values.sum() / tags.size
                }
        }

    override fun subscribePublishCompleted(tag: String?): Observable<DownloadCompletedTask> =
        completedSubject.filter { tag == null || it.task.tag == tag }

    override fun subscribePublishFail(tag: String?): Observable<DownloadFailTask> =
        failSubject.filter { tag == null || it.task.tag == tag }

    override fun subscribePublishProgress(tag: String?): Observable<DownloadProgressTask> =
        progressSubject.filter { tag == null || it.task.tag == tag }

    private fun finish(tag: String, holder: SerialDisposable) {
        synchronized(running) {
            if (running[tag] === holder) {
                running.remove(tag)
            }
        }
    }

    /**
     * Fetches the task's url on the IO scheduler, emitting the share written so far (1 at the end).
     * Disposing cancels the HTTP call.
     */
    private fun progressOf(task: DownloadTask): Observable<Float> =
        Observable.create<Float> { emitter ->
            val call = client.newCall(Request.Builder().url(task.url).build())
            emitter.setCancellable { call.cancel() }
            call.execute().use { response ->
                if (!response.isSuccessful) {
                    throw IOException("HTTP ${response.code} for ${task.url}")
                }
                val body = response.body ?: throw IOException("no body for ${task.url}")
                val total = body.contentLength()
                task.file.absoluteFile.parentFile?.mkdirs()
                val temp = File(task.file.path + ".tmp")
                var written = 0L
                var lastPercent = -1
                body.byteStream().use { input ->
                    temp.outputStream().use { output ->
                        val buffer = ByteArray(8 * 1024)
                        while (true) {
                            val count = input.read(buffer)
                            if (count < 0) break
                            output.write(buffer, 0, count)
                            written += count
                            if (total > 0) {
                                val percent = (written * 100 / total).toInt()
                                if (percent != lastPercent && percent < 100) {
                                    lastPercent = percent
                                    emitter.onNext(percent / 100f)
                                }
                            }
                        }
                    }
                }
                if (task.file.exists() && !task.file.delete()) {
                    throw IOException("cannot replace ${task.file}")
                }
                if (!temp.renameTo(task.file)) {
                    throw IOException("cannot move $temp to ${task.file}")
                }
            }
            emitter.onNext(1f)
            emitter.onComplete()
        }
            .retry(task.retryCount.toLong())
            .subscribeOn(Schedulers.io())

}
