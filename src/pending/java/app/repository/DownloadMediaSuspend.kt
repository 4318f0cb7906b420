package app.repository

import callback.TaskStatusListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import listener.StartOrResumeListener
import model.DownloadEvent
import progress.ProgressListener
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Emits Started, then Failed or Completed, and suspends until the channel closes; closing the
 * collector cancels the task.
 */
suspend fun ProducerScope<DownloadEvent>.downloadMedia(url: String, dir: String, name: String) {
    val request = p6.e_2(url, dir, name)
    val task = p6.a_2(request)

    // add default listeners
    task.m = StartOrResumeListener(this, task, url)
    task.n = TaskStatusListener(this, task, url)
    task.o = DownloadEventListener(this, task, url)
    task.k = ProgressListener(this, task, url)

    // add callback
    val callback = object : i6.b_2 {
        override fun a(err: i6.a_2?) {
            // trySend is used because the callback is not a coroutine; if the channel is already
            // closed, the event is dropped.
            val event = DownloadEvent.Failed(task.p.toLong(), url, err)
            trySend(event)
            val cause = Throwable(err?.b)
            oh.a_2.c.forEach { handler ->
                handler.c(cause)
            }
            // Closing the channel ends awaitClose, so the flow finishes after one terminal event.
            close()
        }

        override fun b() {
            val path = "$dir/$name"
            val event = DownloadEvent.Completed(task.p.toLong(), url, path)
            trySend(event)
            close()
        }
    }
    task.l = callback

    // calculate task id
    val pathname = "${task.a}${File.separator}${task.b}${File.separator}${task.c}"
    // The id is the String hashCode of the MD5 hex of the path, so the same path always yields the
    // same id, and different paths can collide.
    task.p = kotlin.run {
        val bytes = try {
            MessageDigest.getInstance("MD5").digest(pathname.toByteArray())
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("NoSuchAlgorithmException", e)
        }
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            val v = b.toInt() and 0xFF
            // Pads single hex digits, so byte 0x0a becomes "0a" and the hex string always has 32
            // characters.
            if (v < 0x10) sb.append("0")
            sb.append(Integer.toHexString(v))
        }
        sb.toString().hashCode()
    }

    val taskRegistry = n6.b_2.a()
    // A later task with the same id replaces this one in the registry.
    taskRegistry.a[task.p] = task

    // state and sequence number
    task.q = 1
    task.d = taskRegistry.b.incrementAndGet()

    // submit to the download executor
    val taskPool = j6.a_2.a()
    // The task must have its id, state and sequence number set before it is submitted, because the
    // executor may run it at once.
    task.e = taskPool.a.a.submit(n6.c_2(task))

    // wait until the channel is closed, then cancel the task
    val id = task.p
    trySend(DownloadEvent.Started(id.toLong(), url))
    awaitClose {
        task.b()
    }
}
