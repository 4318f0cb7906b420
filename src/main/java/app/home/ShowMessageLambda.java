/*
 * A no-argument callback that opens the feedback flow through IntentHelper.sendFeedback, passing
 * the fragment's current context and the captured URL. It does nothing when there is no context,
 * and it passes a null URL when no UrlInfo was captured.
 */
package app.home;

import android.content.Context;

import com.video.downloader.snapx.ui.home.HomeFragment;

import mediadata.UrlInfo;

import functions.Initializer;

import app.ui.IntentHelper;

import lambdas.LazyBase;

import kotlin.Unit;

public final class ShowMessageLambda extends LazyBase implements Initializer {
    public final HomeFragment fragment;
    public final UrlInfo state;

    public ShowMessageLambda(HomeFragment fragment, UrlInfo state) {
        super(0);
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Context context = this.fragment.getContext();
        if (context != null) {
            UrlInfo task = this.state;
            String url = task == null ? null : task.url;
            IntentHelper.sendFeedback(context, url);
        }
        return Unit.INSTANCE;
    }
}
