/*
 * Its two untyped fields take different types depending on the role in use. As a task continuation
 * they are a Context and an Intent; as a schedule callback they are a TaskCompletionSource and a
 * SendResult. As a registry event it calls onVolumeChanged.
 */
package app.task;

import android.content.Context;
import android.content.Intent;

import listeners.ListenerRegistry;
import media.StatusContinuation;
import messaging.DirectExecutor;
import messaging.ServiceBinder;
import platform.PlatformVersion;
import push.SendResult;
import tasks.Continuation;
import tasks.Task;
import tasks.TaskCompletionSource;
import transport.ScheduleCallback;

public final class IntentResultHandler implements ListenerRegistry.Event, ScheduleCallback, Continuation {

    public final Object context;
    public final Object intent;

    public IntentResultHandler(Object context, Object intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final Object then(Task result) {
        Context context = (Context) this.context;
        Intent intent = (Intent) this.intent;
        Object lock = ServiceBinder.lock;
        // A 402 status hands the intent to the bound service instead.
        if (PlatformVersion.isRecent() && ((Integer) result.getResult()).intValue() == 402) {
            return ServiceBinder.bind(context, intent).continueWith(DirectExecutor.INSTANCE,
                    StatusContinuation.INSTANCE);
        }
        return result;
    }

    @Override
    public final void invoke(Object o) {
        ((IapDialogFragment) o).onVolumeChanged();
    }

    @Override
    public final void onSchedule(Exception exception) {
        TaskCompletionSource callback = (TaskCompletionSource) context;
        SendResult response = (SendResult) intent;
        // A non-null exception fails the completion source; otherwise the source completes with
        // the stored SendResult.
        if (exception != null) {
            callback.setException(exception);
        } else {
            callback.setResult(response);
        }
    }
}
