package app.home;

import android.content.Context;

import com.video.downloader.snapx.ui.home.HomeFragment;

import functions.Initializer;

import helpers.Links;

import lambdas.LazyBase;

import units.Unit;

/**
 * Opens a link only while the fragment still has a context.
 */
public final class ContextCleanupLambda extends LazyBase implements Initializer {
    public final HomeFragment fragment;

    public ContextCleanupLambda(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Context context = this.fragment.o();
        if (context != null) {
            Links.open(context);
        }
        return Unit.INSTANCE;
    }
}
