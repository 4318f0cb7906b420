package com.video.downloader.snapx.data.remote.response

/** The common type of the four platforms' media-info responses. */
abstract class MediaResponse
