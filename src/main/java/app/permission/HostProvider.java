package app.permission;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import functions.Initializer;

/**
 * Resolves the activity and callback fragment lazily on each call.
 */
public final class HostProvider implements RequesterHost {
    public final Initializer<? extends FragmentActivity> provider;

    public HostProvider(Initializer<? extends FragmentActivity> provider) {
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
        FragmentActivity activity = provider.invoke();
        FragmentManager manager = null;
        if (activity != null) {
            FragmentManager supportManager = activity.getSupportFragmentManager();
            // A destroyed manager can no longer host the callback fragment
            manager = supportManager != null && !supportManager.isDestroyed() ? supportManager : null;
        }
        if (manager == null) {
            return null;
        }
        Fragment found = manager.findFragmentByTag("ActivityCallbackFragment");
        ActivityCallbackFragment existing = found instanceof ActivityCallbackFragment ? (ActivityCallbackFragment) found : null;
        // Reuses the tagged fragment unless it is being removed; otherwise a second one is added
        // under the same tag.
        if (existing != null && !existing.isRemoving()) {
            fragment = existing;
        }
        if (fragment == null) {
            fragment = new ActivityCallbackFragment();
            FragmentTransaction transaction = manager.beginTransaction();
            // Adds the fragment without a container and commits, so it has no view and exists only
            // to receive callbacks.
            transaction.add(fragment, "ActivityCallbackFragment");
            transaction.commit();
        }
        return fragment;
    }
}
