package app.error

import com.downloader.snaptik.nologo.nowatermark.R

/** An error that the Home screen shows: a text resource or a message. */
sealed class MediaErrorInfo {
    /** The text resource, if the error has one. */
    open val messageRes: Int? get() = null

    /**
     * Alert has no text resource, so its messageRes stays null.
     */
    object Alert : MediaErrorInfo()

    object Network : MediaErrorInfo() {
        override val messageRes: Int get() = R.string.error_network_message
    }

    data class Message(val messageResId: Int? = null, val message: String? = null) : MediaErrorInfo() {
        override val messageRes: Int? get() = messageResId
    }

    data class StringResource(val messageResId: Int?, val message: String? = null) : MediaErrorInfo() {
        override val messageRes: Int? get() = messageResId
    }

    companion object {
        /** The generic error: no connection. */
        @JvmField
        val DEFAULT: MediaErrorInfo = Network

        /**
         * Builds a StringResource, not a Message, and leaves its message null.
         */
        fun MessageResource(messageResId: Int): MediaErrorInfo = StringResource(messageResId)
    }
}
