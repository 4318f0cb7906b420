package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep

/** Where a link on the Home list stands, from fetching its media info to the finished download. */
@Keep
enum class DownloadMediaStatus {
    FETCHING_MEDIA_INFO,
    FETCHING_MEDIA_INFO_ERROR,
    READY_TO_DOWNLOAD,
    DOWNLOADING,
    PAUSED,
    CANCELLED,
    DOWNLOADED,
    DOWNLOAD_ERROR,
}
