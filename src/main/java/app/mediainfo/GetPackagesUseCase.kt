package app.mediainfo

import app.repository.DownloadDataSource
import app.ui.DispatcherProvider
import billing.IapProduct
import kotlinx.coroutines.withContext

/** The pro packages that the server offers, as the IAP dialog lists them; none when it can't be reached. */
class GetPackagesUseCase(
    val repository: DownloadDataSource,
    val dispatchers: DispatcherProvider,
) {
    suspend fun fetchPackages(): List<IapProduct> = withContext(dispatchers.io) {
        // A failed request gives an empty list rather than throwing. Each server package maps to
        // an IapProduct field by field.
        runCatching { repository.api.getPackages() }.getOrDefault(emptyList())
            .map { IapProduct(it.packageId, it.subtitle, it.originalPrice, it.discountPrice) }
    }
}
