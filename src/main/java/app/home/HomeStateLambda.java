/*
 * A no-argument callback that asks the HomeFragment's view model to load media info for the
 * captured UrlInfo. The view model is looked up when the callback runs, and a null UrlInfo makes
 * the call a no-op that still returns Unit.
 */
package app.home;

import com.video.downloader.snapx.ui.home.HomeFragment;

import mediadata.UrlInfo;

import functions.Initializer;

import lambdas.LazyBase;

import kotlin.Unit;

public final class HomeStateLambda extends LazyBase implements Initializer {
    public final UrlInfo state;
    public final HomeFragment fragment;

    public HomeStateLambda(UrlInfo state, HomeFragment fragment) {
        super(0);
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        UrlInfo state = this.state;
        if (state != null) {
            HomeFragment fragment = this.fragment;
            fragment.getViewModel().getMediaInfo(state);
        }

        return Unit.INSTANCE;
    }
}
