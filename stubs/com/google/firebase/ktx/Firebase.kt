/* Stand-in for Firebase's Kotlin entry point (firebase-ktx, not served): see FirebaseAnalytics.java. */
package com.google.firebase.ktx

object Firebase
