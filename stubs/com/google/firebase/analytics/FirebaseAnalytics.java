/*
 * Stand-in for Firebase Analytics (a Google service; not rebuilt here). It records the logged
 * events in memory and sends nothing.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /** The names of the events logged so far. */
    public final List<String> loggedEvents = new CopyOnWriteArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        loggedEvents.add(name);
    }

    /**
     * Drops the property; Firebase sets it on the user.
     */
    public void setUserProperty(String name, String value) {
    }
}
