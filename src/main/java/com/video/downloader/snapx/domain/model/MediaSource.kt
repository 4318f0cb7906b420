package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep

/** The platforms a link can come from. The database stores the ordinal, so the order is fixed. */
@Keep
enum class MediaSource {
    /**
     * Never reorder or insert before the end. Stored ordinals would then map to another platform.
     */
    TIKTOK,
    INSTAGRAM,
    FACEBOOK,
    TWITTER;

    companion object {
        /** The platform tabs of the input view, in tab order. */
        @JvmField
        val DEFAULT_SOURCES = listOf(TIKTOK, INSTAGRAM, FACEBOOK, TWITTER)

        /**
         * The same four platforms as DEFAULT_SOURCES, with INSTAGRAM first.
         */
        @JvmField
        val SNAPINSTA_SOURCES = listOf(INSTAGRAM, TIKTOK, FACEBOOK, TWITTER)
    }
}
