/*
 * A no-argument callback bound to a HomeFragment: when invoked it opens the Play Store through
 * IntentHelper with the fragment's current context, does nothing if that context is null, and
 * returns Unit to satisfy Initializer.
 */
package app.home;

import android.content.Context;

import com.video.downloader.snapx.ui.home.HomeFragment;

import functions.Initializer;

import app.ui.IntentHelper;

import lambdas.LazyBase;

import kotlin.Unit;

public final class ContextCleanupLambda extends LazyBase implements Initializer {
    public final HomeFragment fragment;

    public ContextCleanupLambda(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Context context = this.fragment.getContext();
        if (context != null) {
            IntentHelper.openPlayStore(context);
        }
        return Unit.INSTANCE;
    }
}
