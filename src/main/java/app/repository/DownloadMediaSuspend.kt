/*
 * Runs one file download as a stream of DownloadEvent values sent into the calling producer
 * channel. It builds a DownloadTask from the URL, directory and name, then attaches status
 * listeners and a callback that sends Failed or Completed and closes the channel. It derives an id
 * from the URL and path, registers the task, marks it queued and submits a DownloadJob to a shared
 * executor. The coroutine then suspends until the channel closes, either through that callback or
 * because the collector cancelled, and then cancels the task.
 */
package app.repository

import app.download.DownloadEvent
import app.error.DownloadError
import callback.TaskStatusListener
import downloads.DownloadJob
import downloads.DownloadListeners
import downloads.DownloadRequestBuilder
import downloads.DownloadTaskRegistry
import executors.TaskExecutorHolder
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import listener.StartOrResumeListener
import progress.ProgressListener
import tasks.DownloadTask
import timber.log.Timber
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

suspend fun ProducerScope<DownloadEvent>.downloadMedia(url: String, dir: String, name: String) {
    val request = DownloadRequestBuilder(url, dir, name)
    val task = DownloadTask(request)

    // add default listeners
    task.onStartOrResumeListener = StartOrResumeListener(this, task, url)
    task.onPauseListener = TaskStatusListener(this, task, url)
    task.onCancelListener = DownloadEventListener(this, task, url)
    task.onProgressListener = ProgressListener(this, task, url)

    // add callback
    val callback = object : DownloadListeners.OnDownloadListener {
        override fun onError(err: DownloadError?) {
            val event = DownloadEvent.Failed(task.id.toLong(), url, err)
            trySend(event)
            val cause = Throwable(err?.message)
            Timber.e(cause)
            close()
        }

        override fun onDownloadComplete() {
            val path = "$dir/$name"
            val event = DownloadEvent.Completed(task.id.toLong(), url, path)
            trySend(event)
            close()
        }
    }
    task.onDownloadListener = callback

    // calculate task id
    val pathname = "${task.url}${File.separator}${task.dirPath}${File.separator}${task.fileName}"
    // The id is the String hashCode of the lowercase hex MD5 of url, dir and name joined by the
    // separator, so the same target always gets the same id, while different targets can still
    // share one.
    task.id = kotlin.run {
        val bytes = try {
            MessageDigest.getInstance("MD5").digest(pathname.toByteArray())
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("NoSuchAlgorithmException", e)
        }
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            val v = b.toInt() and 0xFF
            if (v < 0x10) sb.append("0")
            sb.append(Integer.toHexString(v))
        }
        sb.toString().hashCode()
    }

    val taskRegistry = DownloadTaskRegistry.getInstance()
    // A later task with the same id replaces the earlier registry entry.
    taskRegistry.downloadTasks[task.id] = task

    // state and sequence number
    task.status = DownloadTask.QUEUED
    task.sequenceNumber = taskRegistry.sequence.incrementAndGet()

    // submit to the download executor
    val taskPool = TaskExecutorHolder.getInstance()
    // Started goes out before the submit, so that it comes before the task's own final event.
    val id = task.id
    trySend(DownloadEvent.Started(id.toLong(), url))
    task.future = taskPool.executorSupplier.executor.submit(DownloadJob(task))

    // wait until the channel is closed, then cancel the task
    awaitClose {
        // This runs after a normal close and after cancellation alike, so the job is also told to
        // stop when the collector leaves early.
        task.cancel()
    }
}
