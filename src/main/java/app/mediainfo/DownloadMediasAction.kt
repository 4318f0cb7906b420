/*
 * Downloads each URL of an item in list order into the app cache folder, copies each completed
 * file to a local path through the use case, and sends progress into a producer scope. Each
 * download flow is collected to its end before the next URL starts, so files are handled one at a
 * time. Progress carries a 1-based position and the total count; with 3 URLs, index 2 reports 3 of
 * 3 and is the only completed event marked finished.
 */
package app.mediainfo

import app.download.DownloadEvent
import app.download.DownloadProgress
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class DownloadMediasAction(
    private val input: DownloadMediasUseCase.Item,
    private val useCase: DownloadMediasUseCase,
) {
    suspend operator fun invoke(scope: ProducerScope<DownloadProgress>) {
        input.urls.forEachIndexed { index, pair ->
            val isThumb = pair.second
            // Thumbnail entries take a name from the use case's generator, while the others are
            // named after the current time in milliseconds with a .jpg suffix.
            val fileName = if (isThumb) {
                useCase.fileNames.generate()
            } else {
                System.currentTimeMillis().toString() + ".jpg"
            }

            val downloadFlow: Flow<DownloadEvent> = useCase.repository.downloadMedia(
                url = pair.first,
                destinationFolderPath = useCase.fileNames.context.cacheDir.absolutePath,
                fileName = fileName,
            )

            downloadFlow.collect { event ->
                if (event is DownloadEvent.Completed) {
                    val remotePath = event.filePath

                    // The copy runs on the IO dispatcher while collection waits, so the completed
                    // event is sent with the local path in place of the cache path.
                    val localPath = withContext(useCase.dispatchers.io) {
                        useCase.copyToLocal(remotePath)
                    }

                    scope.trySend(
                        DownloadProgress(
                            DownloadEvent.Completed.copyWithPath(event, localPath),
                            index + 1,
                            input.urls.size,
                            index == input.urls.lastIndex,
                        ),
                    )
                } else {
                    scope.trySend(
                        DownloadProgress(
                            event,
                            index + 1,
                            input.urls.size,
                            false,
                        ),
                    )
                }
            }
        }
    }
}
