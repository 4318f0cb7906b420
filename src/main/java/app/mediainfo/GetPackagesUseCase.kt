package app.mediainfo

import app.repository.DownloadDataSource
import app.ui.DispatcherProvider
import com.video.downloader.snapx.data.remote.response.PackageResponse
import kotlinx.coroutines.withContext

/** The pro packages that the server offers; none when it can't be reached. */
class GetPackagesUseCase(
    val repository: DownloadDataSource,
    val dispatchers: DispatcherProvider,
) {
    suspend fun fetchPackages(): List<PackageResponse> = withContext(dispatchers.io) {
        runCatching { repository.api.getPackages() }.getOrDefault(emptyList())
    }
}
