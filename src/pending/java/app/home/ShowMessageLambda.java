package app.home;

import android.content.Context;

import com.video.downloader.snapx.ui.home.HomeFragment;

import download.DownloadTask;

import functions.Initializer;

import helpers.Links;

import lambdas.LazyBase;

import units.Unit;

/**
 * Opens feedback with the task's address if known, else null.
 */
public final class ShowMessageLambda extends LazyBase implements Initializer {
    public final HomeFragment fragment;
    public final DownloadTask state;

    public ShowMessageLambda(HomeFragment fragment, DownloadTask state) {
        super(0);
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Does nothing after the fragment has lost its context.
        Context context = this.fragment.o();
        if (context != null) {
            DownloadTask task = this.state;
            String url = task == null ? null : task.url;
            Links.sendFeedback(context, url);
        }
        return Unit.INSTANCE;
    }
}
