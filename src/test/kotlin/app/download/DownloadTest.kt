/*
 * Runs downloads end to end against TestApi's server and a local SlowServer. It covers a video
 * saved into the gallery through MediaStore, pausing, resuming and cancelling a running download
 * through its task, a refused connection, and a video and audio pair merged into one file and
 * checked with ffprobe. Events arrive as DownloadEvent flows. They are collected whole, or fed
 * into a channel when the test must act while a download is still running.
 */
package app.download

import android.content.ContentUris
import android.provider.MediaStore
import app.media.MediaSaver
import app.mediainfo.DownloadMediasUseCase
import app.mediainfo.DownloadRepository
import app.ui.DispatcherProvider
import downloads.DownloadJob
import downloads.DownloadTaskRegistry
import executors.TaskExecutorHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.mediainfo.FileNameGenerator
import tasks.DownloadTask
import testing.SlowServer
import testing.TestApi
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    private val context = TestApi.context
    private val dataSource = TestApi.dataSource()
    private val dir = context.cacheDir.absolutePath

    @Test
    fun downloadsIntoTheGallery() = runBlocking {
        val gallery = ByteArrayOutputStream()
        // Robolectric hands this stream to whoever opens video id 1 in MediaStore, so the bytes
        // written to the gallery can be compared afterwards.
        shadowOf(context.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), gallery)
        val events = DownloadMediasUseCase(dataSource, FileNameGenerator(context), MediaSaver(context), DispatcherProvider())
            .downloadVideosAction(DownloadMediasUseCase.Item(listOf(TestApi.baseUrl + "files/7001/video.mp4" to true))).toList()
        // The last Progress event reports every byte as received.
        val progress = events.map { it.state }.filterIsInstance<DownloadEvent.Progress>().last().progress
        assertEquals(progress.totalBytes, progress.currentBytes)
        assertTrue(events.last().isFinished)
        // The completed path points into the shared Movies folder, not the app cache.
        assertTrue((events.last().state as DownloadEvent.Completed).filePath.startsWith("/storage/emulated/0/Movies/"))
        // The gallery bytes must equal the media file 7001 on disk, byte for byte.
        assertArrayEquals(File("stubs/server-data/media/7001/video.mp4").readBytes(), gallery.toByteArray())
    }

    /**
     * Waits up to 10 seconds for the next event of type T and discards events of other types on
     * the way. withTimeout throws if no such event comes.
     */
    private suspend inline fun <reified T : DownloadEvent> Channel<DownloadEvent>.next(): T =
        withTimeout(10_000) { var event = receive(); while (event !is T) event = receive(); event }

    @Test
    fun pausesResumesAndCancels() = runBlocking {
        // Serves a 400 KiB body slowly enough to pause partway through, and records the Range
        // requests it receives.
        val server = SlowServer(400 * 1024)
        val events = Channel<DownloadEvent>(Channel.UNLIMITED)
        val first = launch(Dispatchers.IO) { dataSource.downloadMedia(server.url, dir, "a.bin").collect { events.send(it) } }
        // The first Progress event's download id finds the running task in the registry.
        val task = DownloadTaskRegistry.getInstance().downloadTasks[events.next<DownloadEvent.Progress>().downloadId.toInt()]!!
        // Setting the status to PAUSED stops the running job, which then reports Paused.
        task.status = DownloadTask.PAUSED
        events.next<DownloadEvent.Paused>()
        // The partial data sits in a .temp file that holds more than zero bytes and fewer than the
        // whole body.
        assertTrue(File(dir, "a.bin.temp").length() in 1 until server.body.size)
        task.status = DownloadTask.QUEUED
        // Resuming means setting the task back to QUEUED and submitting a new DownloadJob for it
        // on the shared executor.
        task.future = TaskExecutorHolder.getInstance().executorSupplier.executor.submit(DownloadJob(task))
        assertEquals("$dir/a.bin", events.next<DownloadEvent.Completed>().filePath)
        first.join()
        assertArrayEquals(server.body, File(dir, "a.bin").readBytes())
        // Only one Range request was made, and the file still matches, so the resumed job
        // continued from the partial file.
        assertEquals(1, server.ranges.size)

        val second = launch(Dispatchers.IO) { dataSource.downloadMedia(server.url, dir, "b.bin").collect { events.send(it) } }
        // Cancelling the task ends the flow with Cancelled and removes both the temp file and the
        // final file.
        DownloadTaskRegistry.getInstance().downloadTasks[events.next<DownloadEvent.Progress>().downloadId.toInt()]!!.cancel()
        events.next<DownloadEvent.Cancelled>()
        second.join()
        assertFalse(File(dir, "b.bin.temp").exists() || File(dir, "b.bin").exists())
    }

    @Test
    fun reportsAConnectionFailure() = runBlocking {
        // Nothing listens on port 1 of localhost, so the connection is refused and the last event
        // is Failed with a connection error.
        val failed = dataSource.downloadMedia("http://127.0.0.1:1/none", dir, "c.bin").toList().last() as DownloadEvent.Failed
        assertTrue(failed.error!!.isConnectionError)
    }

    @Test
    fun mergesVideoWithAudio() = runBlocking {
        TestApi.startServer()
        val merger = DownloadRepository(dataSource, FileNameGenerator(context), DispatcherProvider())
        val files = TestApi.baseUrl + "files/1001/"
        // Downloads the 720p video and the audio track and merges them, and the last event carries
        // the merged file's path.
        val done = merger.downloadVideoWithAudioUrl(DownloadRepository.RawUrlPair(files + "720p.mp4", files + "audio.m4a")).toList().last()
        val path = (done.state as DownloadEvent.Completed).filePath
        // ffprobe prints one line per stream with its codec type, so the expected output is video
        // then audio. The test needs ffprobe on the PATH.
        val probe = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", path).start()
        assertEquals(listOf("video", "audio"), probe.inputStream.bufferedReader().readLines().map { it.trim() })
        // If the audio url does not exist, the whole merge ends in Failed.
        val missing = merger.downloadVideoWithAudioUrl(DownloadRepository.RawUrlPair(files + "720p.mp4", files + "none.m4a")).toList().last()
        assertTrue(missing.state is DownloadEvent.Failed)
    }
}
