package app.api

/** The app server's API (Retrofit). */
interface AppApiService
