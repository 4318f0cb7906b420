package testing

import android.content.Context
import app.api.AppApiService
import app.config.RemoteConfig
import app.di.BaseSnapApplication
import app.di.SingletonComponentImpl
import app.dao.MediaDao
import app.repository.DownloadDataSource
import com.downloader.snaptik.nologo.nowatermark.R
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import server.ApiServer
import java.io.File

/** The server stand-in at the app's endpoint, and the app's signed API client from its component. */
object TestApi {
    val context: Context get() = RuntimeEnvironment.getApplication()
    /** The app's own singleton component, so tests share its single data store. */
    val component get() = (context as BaseSnapApplication).generatedComponent() as SingletonComponentImpl
    val baseUrl: String get() = context.getString(R.string.video_info_endpoint)

    /**
     * Files served come from stubs/server-data, relative to the test's working directory.
     */
    fun startServer(): ApiServer = ApiServer.start(baseUrl, File("stubs/server-data"))

    /** The app's signed client, as its component builds it. */
    fun client(): OkHttpClient = component.okHttpClient.get()

    /** The app's data source over the server stand-in; its DAO is not used here. */
    fun dataSource() = DownloadDataSource(service(AppApiService::class.java),
        java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaDao::class.java)) { _, _, _ -> null } as MediaDao,
        RemoteConfig(Gson()))

    fun <T> service(type: Class<T>): T {
        // A server is started on every call, before the service is created from the app's own
        // Retrofit.
        startServer()
        return component.retrofit.get().create(type)
    }
}
