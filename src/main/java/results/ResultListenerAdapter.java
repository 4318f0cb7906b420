/*
 * Bridges a FragmentResultListener to a Kotlin callback. Any fragment result that carries a string
 * under download_url_key is passed on, whatever its request key.
 */
package results;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.functions.Function1;

/** Hands the link in a fragment result ("download_url_key") to the callback. */
public final class ResultListenerAdapter implements FragmentResultListener {
    private final Function1<? super String, ?> callback;

    public ResultListenerAdapter(Function1<? super String, ?> callback) {
        this.callback = callback;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        String url = result.getString("download_url_key");
        // A result without that key, or with a value that is not a string, reads as null and is
        // ignored, so the callback never receives null.
        if (url != null) {
            callback.invoke(url);
        }
    }
}
