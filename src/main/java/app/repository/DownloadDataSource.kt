package app.repository

import app.api.AppApiService
import app.config.RemoteConfig
import app.dao.MediaDao

/** The app's data: its server's API and the database of saved downloads. */
class DownloadDataSource(
    val api: AppApiService,
    val mediaDao: MediaDao,
    val remoteConfig: RemoteConfig,
)
