package app.download.coroutines

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * The host activity's launcher that the Downloaded list starts the media viewer with: MainActivity's
 * `activityResultLauncher`. MainActivity comes in at step 11 and then implements this (its launcher
 * is private until then), so the list's call sites ask the host for it through this type.
 */
interface ActivityResultLauncherOwner {
    val activityResultLauncher: ActivityResultLauncher<Intent>
}
