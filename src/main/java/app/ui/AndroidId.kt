package app.ui

import android.content.Context

/** The device's Android id (Settings.Secure.ANDROID_ID), as the splash screen sends it to the referrer API. */
val Context.androidId: String
    get() = IntentHelper.getAndroidId(this)
