package app.permission;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.n;
import androidx.fragment.app.s_2;

import functions.Initializer;

/**
 * Resolves the activity and callback fragment lazily on each call.
 */
public final class HostProvider implements RequesterHost {
    public final Initializer<? extends s_2> provider;

    public HostProvider(Initializer<? extends s_2> provider) {
        this.provider = provider;
    }

    @Override
    public final Activity getActivity() {
        return provider.invoke();
    }

    @Override
    public final PermissionRequester getRequester() {
        // Returns null when there is no activity or its manager is destroyed, so callers must
        // handle a missing requester.
        ActivityCallbackFragment fragment = null;
        s_2 activity = provider.invoke();
        FragmentManager manager = null;
        if (activity != null) {
            FragmentManager supportManager = activity.B();
            // A destroyed manager can no longer host the callback fragment
            manager = supportManager != null && !supportManager.H ? supportManager : null;
        }
        if (manager == null) {
            return null;
        }
        n found = manager.F("ActivityCallbackFragment");
        ActivityCallbackFragment existing = found instanceof ActivityCallbackFragment ? (ActivityCallbackFragment) found : null;
        // Reuses the tagged fragment unless it is being removed; otherwise a second one is added
        // under the same tag.
        if (existing != null && !existing.N) {
            fragment = existing;
        }
        if (fragment == null) {
            fragment = new ActivityCallbackFragment();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
            // Adds the fragment without a container and commits, so it has no view and exists only
            // to receive callbacks.
            transaction.g(0, fragment, "ActivityCallbackFragment", 1);
            transaction.d();
        }
        return fragment;
    }
}
