package app.permission;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import functions.Initializer;
import functions.ValueCallback;

import lambdas.LazyBase;

import java.util.ArrayList;
import java.util.Objects;

import app.signals.Checks;

import kotlin.Unit;

/**
 * Headless fragment that routes results to callbacks keyed by request code and queues requests
 * made before it is ready.
 */
public final class ActivityCallbackFragment extends Fragment implements PermissionRequester {
    public final SparseArray<PermissionRequester.ResultCallback> callbacks;
    public final SparseArray<PermissionRequester.ResultListener> cancelCallbacks;
    public boolean resumed;
    public final ArrayList<Initializer> pendingRequests;
    public static final int NO_FLAGS = 0;

    public ActivityCallbackFragment() {
        this.callbacks = new SparseArray<>();
        this.cancelCallbacks = new SparseArray<>();
        this.pendingRequests = new ArrayList<>();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each listener is removed before it runs, so a repeated result for the same code is
        // ignored.
        SparseArray<PermissionRequester.ResultListener> listeners = this.cancelCallbacks;
        int index = listeners.indexOfKey(requestCode);
        Object found;
        if (index < 0) {
            found = null;
        } else {
            found = listeners.valueAt(index);
            listeners.removeAt(index);
        }

        PermissionRequester.ResultListener resultListener = (PermissionRequester.ResultListener) found;
        if (resultListener != null) {
            resultListener.onResult();
        }
    }

    @Override
    public final void onDestroy() {
        // On teardown every waiting callback gets onCancelled exactly once, then the maps are
        // emptied so nothing fires later.
        if (this.callbacks.size() != 0) {
            SparseArray<PermissionRequester.ResultCallback> pending = this.callbacks;
            int i = 0;
            for (int size = pending.size(); i < size; ++i) {
                pending.valueAt(i).onCancelled();
            }

            this.callbacks.clear();
        }

        if (this.cancelCallbacks.size() != 0) {
            SparseArray<PermissionRequester.ResultListener> pending = this.cancelCallbacks;
            int i = 0;
            for (int size = pending.size(); i < size; ++i) {
                pending.valueAt(i).onCancelled();
            }

            this.cancelCallbacks.clear();
        }

        // Requests made after this point are queued again until the fragment is ready.
        this.resumed = false;
        super.onDestroy();
    }

    @Override
    public final void requestPermissions(String[] permissions, PermissionRequester.ResultCallback callback) {
        final class RequestLauncher extends LazyBase implements ValueCallback {
            RequestLauncher() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                int requestCode = ((Number) value).intValue();
                // Same steps as the fragment's own permission request
                Fragment fragment = ActivityCallbackFragment.this;
                // Launching from a detached fragment throws, which runSafely turns into an empty
                // result.
                if (fragment.getHost() == null) {
                    throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                }
                fragment.requestPermissions(permissions, requestCode);
                return Unit.INSTANCE;
            }
        }
        RequestLauncher runnable = new RequestLauncher();
        SparseArray<PermissionRequester.ResultCallback> callbacks = this.callbacks;
        // Codes grow from the highest key, so with keys 1 and 2 the next is 3; an empty map starts
        // at 1.
        int position = callbacks.size() > 0 ? callbacks.keyAt(callbacks.size() - 1) + 1 : 1;
        int requestCode = position;
        callbacks.append(position, callback);
        // Before the fragment is ready the launch is deferred, but the callback is registered at
        // once so teardown can cancel it.
        if (this.resumed) {
            runSafely(requestCode, runnable);
        } else {
            this.pendingRequests.add(new DeferredRequest(this, requestCode, runnable));
        }
    }

    public final PermissionRequester.ResultCallback removeCallback(int requestCode) {
        SparseArray<PermissionRequester.ResultCallback> callbacks = this.callbacks;
        int index = callbacks.indexOfKey(requestCode);
        Object found;
        if (index < 0) {
            found = null;
        } else {
            found = callbacks.valueAt(index);
            callbacks.removeAt(index);
        }

        return (PermissionRequester.ResultCallback) found;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.resumed = true;
        // Runs queued launches in order, then clears the queue so none runs twice.
        for (Initializer pending : this.pendingRequests) {
            pending.invoke();
        }

        this.pendingRequests.clear();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Checks.checkNotNull(permissions, "permissions");
        // Unknown or already handled codes are ignored.
        PermissionRequester.ResultCallback it = this.removeCallback(requestCode);
        if (it != null) {
            it.onResult(permissions, grantResults);
        }
    }

    /**
     * A failed launch still completes the caller's callback, with empty arrays, so a waiting
     * request is never left open.
     */
    public final void runSafely(int requestCode, ValueCallback<? super Integer, Unit> action) {
        try {
            action.invoke(requestCode);
        } catch (Exception e) {
            PermissionRequester.ResultCallback it = this.removeCallback(requestCode);
            if (it != null) {
                String[] permissions = new String[0];
                int[] grantResults = new int[0];
                it.onResult(permissions, grantResults);
            }
        }
    }
}
