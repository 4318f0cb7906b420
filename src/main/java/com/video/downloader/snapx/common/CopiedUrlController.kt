package com.video.downloader.snapx.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class CopiedUrlController(private val context: Context) : DefaultLifecycleObserver {

    val urlState = MutableStateFlow<String?>(null)
    /**
     * The one-slot buffer lets tryEmit succeed with no collector waiting; with the slot full and
     * unread, further emits are dropped.
     */
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun copyTextToClipboard(text: String?): String? {
        // Skips empty text and text already held in urlState, so no clipboard write or event
        // happens for a repeat.
        if (!text.isNullOrEmpty() && urlState.value != text) {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    ?: return null
            val clip = ClipData.newPlainText("", text)
            clipboard.setPrimaryClip(clip)
            // Reads the clipboard back so urlState and the event follow the text just written.
            checkClipboard()
        }
        // Returns null only when the clipboard service is unavailable; otherwise the current
        // state, which may be unchanged.
        return urlState.value
    }

    fun checkClipboard() {
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // Only the first item of the primary clip is considered; a null clip or non-text item
        // leaves the state untouched.
        val clip = clipboardManager.primaryClip?.getItemAt(0)?.text?.toString()
        if (clip != null && urlState.value != clip) {
            urlState.value = clip
            events.tryEmit(Unit)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // The delay runs only while resumed and the clipboard is read afterwards, giving the
        // window time to take focus before the read.
        owner.lifecycleScope.launchWhenResumed {
            delay(400)
            checkClipboard()
        }
    }
}
