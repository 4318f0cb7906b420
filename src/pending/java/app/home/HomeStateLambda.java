package app.home;

import com.video.downloader.snapx.ui.home.HomeFragment;

import download.DownloadTask;

import functions.Initializer;

import lambdas.LazyBase;

import units.Unit;

/**
 * Resubmits the stored task; a null task does nothing.
 */
public final class HomeStateLambda extends LazyBase implements Initializer {
    public final DownloadTask state;
    public final HomeFragment fragment;

    public HomeStateLambda(DownloadTask state, HomeFragment fragment) {
        super(0);
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        DownloadTask state = this.state;
        if (state != null) {
            HomeFragment fragment = this.fragment;
            // Runs against whatever view model the fragment holds at invoke time.
            fragment.getViewModel().submitUrl(state);
        }

        return Unit.INSTANCE;
    }
}
