package app.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.await.Resumable;
import app.tasks.CompletionCallback;
import app.tasks.Task;
import app.error.ErrorReporter;
import app.signals.Checks;
import util.lang.Unit;

/**
 * Bridges a task completion back into a suspended caller; any task exception is only reported,
 * never rethrown.
 */
public final class TaskCompletionListener<TResult> implements CompletionCallback {
    public final Resumable<Unit> continuation;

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

        // Resumes whether or not the task failed, so the awaiting code always continues exactly
        // once per completion.
        continuation.resume(Unit.INSTANCE);
    }

    public TaskCompletionListener(@NonNull Resumable<? super Unit> continuation) {
        this.continuation = (Resumable<Unit>) continuation;
    }
}
