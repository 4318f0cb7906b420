/*
 * As a task continuation it records a fetch outcome as last_fetch_status, plus the request start
 * time on success, then returns the task unchanged. As a registry event, its kind picks a video
 * callback on the IapDialogFragment listener. The fetchDate field holds a Date for the
 * continuation but a VideoSize for the event.
 */
package app.task;

import com.google.firebase.remoteconfig.internal.a_2;
import com.google.firebase.remoteconfig.internal.b_2;
import fetch.FetchThrottledException;
import listeners.ListenerRegistry;
import media.VideoSize;
import tasks.Continuation;
import tasks.Task;

import java.util.Date;
import java.util.Objects;

public final class RemoteConfigFetchHandler implements ListenerRegistry.Event, Continuation {

    public final int kind;
    public final Object fetcher;
    public final Object fetchDate;

    @Override
    public final Object then(Task result) {
        a_2 fetcher = (a_2) this.fetcher;
        Date requestStartTime = (Date) fetchDate;
        int[] retryableStatusCodes = a_2.j_3;
        Objects.requireNonNull(fetcher);
        // Success writes status -1 and fetchDate's time. A FetchThrottledException writes 2, and
        // any other exception writes 1. A failed task with a null exception writes nothing. Each
        // write happens while holding metadata.b's monitor.
        if (result.isSuccessful()) {
            b_2 metadata = fetcher.g;
            synchronized (metadata.b) {
                metadata.a
                        .edit()
                        .putInt("last_fetch_status", -1)
                        .putLong("last_fetch_time_in_millis", requestStartTime.getTime())
                        .apply();
            }
        } else {
            Exception exception = result.getException();
            if (exception != null) {
                if (exception instanceof FetchThrottledException) {
                    b_2 metadata2 = fetcher.g;
                    synchronized (metadata2.b) {
                        metadata2.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    b_2 metadata3 = fetcher.g;
                    synchronized (metadata3.b) {
                        metadata3.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return result;
    }

    @Override
    public final void invoke(Object obj) {
        // kind 0 calls onVideoDisabled. Any other kind passes the VideoSize to onVideoSizeChanged
        // and then calls onVideoSizeReported.
        switch (kind) {
            case 0:
                ((IapDialogFragment) obj).onVideoDisabled();
                break;
            default:
                VideoSize service = (VideoSize) fetchDate;
                IapDialogFragment callback = (IapDialogFragment) obj;
                callback.onVideoSizeChanged(service);
                int code = service.width;
                callback.onVideoSizeReported();
                break;
        }
    }

    public RemoteConfigFetchHandler(Object obj, Object obj2, int i) {
        this.kind = i;
        this.fetcher = obj;
        this.fetchDate = obj2;
    }
}
