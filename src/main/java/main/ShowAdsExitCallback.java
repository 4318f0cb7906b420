/*
 * Handles the result of the exit interstitial. On true it clears a Firebase Analytics user
 * property and launches ExitAdsCoroutine with the activity's lifecycle scope. On false it finishes
 * the activity at once.
 */
package main;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import com.video.downloader.snapx.ui.MainActivity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.bridge.Booleans;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowAdsExitCallback extends Lambda implements Function1 {
    public final MainActivity activity;
    public ShowAdsExitCallback(MainActivity activity) {
        super(1);
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean; a null or any other type fails here with an exception.
        if (((Boolean) obj).booleanValue()) {
            FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
            Intrinsics.checkNotNull(firebaseAnalytics);
            firebaseAnalytics.setUserProperty("show_ads_exit_apps", null);
            Booleans.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), null, 0, new ExitAdsCoroutine(this.activity, null), 3);
        } else {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
