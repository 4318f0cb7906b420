package app.mediainfo

import app.download.DownloadProgress
import app.media.MediaSaver
import app.repository.DownloadDataSource
import app.ui.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

/** Downloads a post's files one after another and saves each to the gallery. */
class DownloadMediasUseCase(
    val repository: DownloadDataSource,
    val fileNames: FileNameGenerator,
    private val mediaSaver: MediaSaver,
    val dispatchers: DispatcherProvider,
) {
    /** The files to download: each URL, and whether it is a video. */
    class Item(val urls: List<Pair<String, Boolean>>)

    /**
     * Runs on the caller's thread; it neither changes dispatcher nor catches a failing save.
     */
    fun copyToLocal(path: String): String = mediaSaver.saveToGallery(path)

    /**
     * channelFlow lets DownloadMediasAction send progress from its own coroutines. flowOn runs
     * that work on IO while the collector stays on its own dispatcher.
     */
    fun downloadVideosAction(item: Item): Flow<DownloadProgress> =
        channelFlow { DownloadMediasAction(item, this@DownloadMediasUseCase)(this) }.flowOn(dispatchers.io)
}
