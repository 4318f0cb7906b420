package app.download.coroutines

import com.video.downloader.snapx.domain.model.Media

/**
 * The data-class copy that DownloadedVideosViewModel calls on the Java DownloadedMediasUiState;
 * deleteAllReq is the state's isLoading flag under the view model's name.
 */
fun DownloadedMediasUiState.copy(
    medias: List<Media>? = this.medias,
    deleteAllReq: Boolean = this.isLoading,
): DownloadedMediasUiState = DownloadedMediasUiState(medias, deleteAllReq)
