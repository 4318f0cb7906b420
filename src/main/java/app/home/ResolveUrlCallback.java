/*
 * Takes a string result, extracts a URL from it with the fragment's copied-URL controller and,
 * when one is found, parses it with the false flag. It serves as the listener for the
 * recommendation sheet's DOWNLOAD_VIDEO_REQUEST result.
 */
package app.home;

import app.signals.Checks;

import com.video.downloader.snapx.ui.home.HomeFragment;

import functions.ValueCallback;

import lambdas.LazyBase;

import kotlin.Unit;

public final class ResolveUrlCallback extends LazyBase implements ValueCallback {
    public final HomeFragment fragment;

    public ResolveUrlCallback(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Checks.checkNotNullParameter(str, "it");
        String extractUrl = this.fragment.getCopiedUrlController().extractUrl(str);
        // Text that contains no URL is dropped silently.
        if (extractUrl != null) {
            this.fragment.getViewModel().parseUrl(extractUrl, false);
        }
        return Unit.INSTANCE;
    }
}
