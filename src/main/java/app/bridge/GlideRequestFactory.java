package app.bridge;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.ui.download.CircularProgressDrawableFactory;

/**
 * The app's defaults for an image request: the white loading spinner as placeholder and a 300 ms
 * crossfade.
 */
public final class GlideRequestFactory {
    private GlideRequestFactory() {
    }

    public static RequestBuilder<Drawable> create(RequestBuilder<Drawable> request, Context context) {
        Drawable spinner = (Drawable) new CircularProgressDrawableFactory(context).invoke();
        // The 300 ms crossfade runs from the spinner to the loaded image; callers can still
        // override either on the returned builder.
        return request.placeholder(spinner).transition(DrawableTransitionOptions.withCrossFade(300));
    }
}
