/*
 * Creates a Handler on the main looper that posts asynchronous messages, choosing how to build it
 * by API level.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {
    /**
     * Built once when the object is first used; any exception from createHandler, including
     * reflection errors it lets through, leaves handler null.
     */
    private val handler: MainThreadHandlerHolder? = runCatching {
        HandlerHolder(createHandler(Looper.getMainLooper()), null, false)
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    // Builds an asynchronous handler, through reflection below API 28
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                    .newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Only NoSuchMethodException reaches this fallback, and the plain Handler it
                // returns is not asynchronous.
                Handler(looper)
            }
        }
    }
}
