/*
 * Bridges a Play services Task to a suspended coroutine. When the task completes, any exception it
 * carries goes to every ErrorReporter sink, and the continuation is then resumed with Unit whether
 * the task succeeded or failed. The suspended caller therefore never receives the exception and
 * has to inspect the task if it needs the outcome.
 */
package app.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.error.ErrorReporter;
import app.signals.Checks;
import kotlin.Unit;

public final class TaskCompletionListener<TResult> implements OnCompleteListener<TResult> {
    public final Continuation<Unit> continuation;

    @Override
    public final void onComplete(@NonNull Task task) {
        Checks.checkParam(task, "task");
        @Nullable Exception exception = task.getException();

        if (exception != null) {
            ErrorReporter.Sink[] sinks = ErrorReporter.sinks;
            for (ErrorReporter.Sink sink : sinks) {
                sink.report(exception);
            }
        }

        continuation.resumeWith(Unit.INSTANCE);
    }

    public TaskCompletionListener(@NonNull Continuation<? super Unit> continuation) {
        // The cast only widens what resumeWith may be given; onComplete passes nothing but
        // Unit.INSTANCE.
        this.continuation = (Continuation<Unit>) continuation;
    }
}
