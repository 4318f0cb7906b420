package app.ui

import android.view.View
import androidx.core.content.ContextCompat
import com.downloader.snaptik.nologo.nowatermark.R
import com.google.android.material.snackbar.Snackbar

/**
 * A short message at the bottom of the screen. The callers pass type 1 for a success and 2 for an
 * error; the type picks the background colour.
 */
object SnackbarUtils {
    @JvmStatic
    fun show(view: View, message: String, type: Int) {
        // The view is used to find a parent for the bar, not as the bar itself.
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
        // Only 2 means error. 1 and any other value get the success colour.
        val color = if (type == 2) R.color.snackbar_error else R.color.snackbar_success
        snackbar.setBackgroundTint(ContextCompat.getColor(view.context, color))
        snackbar.show()
    }
}
