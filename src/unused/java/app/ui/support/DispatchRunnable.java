/*
 * Runs one of two deferred actions chosen by the kind code. Code 0 refreshes a player control
 * view's progress. Any other code delivers a LottieTask's stored result to its listeners. A
 * non-null value goes to every success listener. A null value is treated as failure: its exception
 * goes to the failure listeners, or is logged as a warning when there are none.
 */
package app.ui.support;

import androidx.media3.ui.PlayerControlView;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;
import lottie.LottieListener;
import lottie.LottieResult;
import lottie.LottieTask;

public final class DispatchRunnable implements Runnable{
    public final int kind;
    public final Object to;

    public DispatchRunnable(Object to, int kind) {
        this.kind = kind;
        this.to = to;
    }

    @Override
    public final void run() {
        switch (kind){
            case 0:
                ((PlayerControlView) to).updateProgress();
                break;
            default:
                LottieTask lottieTask = (LottieTask) to;
                LottieResult result = lottieTask.result;
                // A task with no result yet is left untouched, and no listener is called.
                if (result != null) {
                    final Object value = result.value;
                    if (value != null) {
                        synchronized (lottieTask) {
                            // The listener list is copied while holding the task's lock, so
                            // callbacks that add or remove listeners change the original list, not
                            // the snapshot being iterated.
                            for (final Object l : new ArrayList<>(lottieTask.successListeners)) {
                                ((LottieListener) l).onResult(value);
                            }
                        }
                    } else {
                        Throwable exception = result.exception;
                        synchronized (lottieTask) {
                            // The failure path takes a snapshot in the same way, and checks it for
                            // emptiness to decide between logging and notifying.
                            final List<Object> failureListeners = new ArrayList<>(lottieTask.failureListeners);
                            if (failureListeners.isEmpty()) {
                                Logger.warning("Lottie encountered an error but no failure listener was added:", exception);
                            } else {
                                for (final Object l : failureListeners) {
                                    ((LottieListener) l).onResult(exception);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}
