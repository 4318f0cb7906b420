/*
 * Wraps a delegate continuation so that a result is delivered at most once, and tells the caller
 * whether the result came before or after it suspended. The volatile result field changes only
 * through compare-and-set: from UNDECIDED to a value when resumeWith wins, or to
 * COROUTINE_SUSPENDED when getOrThrow wins. A later resume from the suspended state sets RESUMED
 * and forwards the value to the delegate.
 */
package app.coroutine.context;

import debug.StackFrame;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import results.Outcome;

import suspension.SuspendState;

public final class SafeContinuation<T> implements Continuation<T>, StackFrame {
    @Deprecated
    public static final AtomicReferenceFieldUpdater<SafeContinuation, Object> RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    public final Continuation<T> delegate;
    private volatile Object result;

    public SafeContinuation(Continuation<? super T> continuation) {
        SuspendState undecided = SuspendState.UNDECIDED;
        this.delegate = (Continuation<T>) continuation;
        this.result = undecided;
    }

    public final Object getOrThrow() {
        try {
            Object obj = SuspendState.COROUTINE_SUSPENDED;
            Object obj2 = this.result;
            SuspendState undecided = SuspendState.UNDECIDED;
            // With no result yet, winning the CAS returns COROUTINE_SUSPENDED; the caller then
            // suspends, and resumeWith later hands the value to the delegate.
            if (obj2 == undecided) {
                AtomicReferenceFieldUpdater<SafeContinuation, Object> atomicReferenceFieldUpdater = RESULT_UPDATER;
                boolean suspended;
                while (true) {
                    if (atomicReferenceFieldUpdater.compareAndSet(this, undecided, obj)) {
                        suspended = true;
                        break;
                    }
                    // The CAS can only lose to a resume that stored a value, which is re-read
                    // below; the loop retries only while the field still reads UNDECIDED.
                    if (atomicReferenceFieldUpdater.get(this) != undecided) {
                        suspended = false;
                        break;
                    }
                }
                if (suspended) {
                    return obj;
                }
                obj2 = this.result;
            }
            // RESUMED means the value already went to the delegate, so COROUTINE_SUSPENDED is
            // returned again. A Failure rethrows its exception, and any other value is returned;
            // e.g. a resume with 42 before this call returns 42 without suspending.
            if (obj2 != SuspendState.RESUMED) {
                if (obj2 instanceof Outcome.Failure) {
                    throw ((Outcome.Failure) obj2).exception;
                }
                obj = obj2;
            }
            return obj;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked exceptions without declaring them; its return type only
            // lets the call be written after throw.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SafeContinuation for ");
        sb.append(this.delegate);
        return sb.toString();
    }

    @Override // debug.StackFrame
    public StackFrame getCallerFrame() {
        Continuation<T> continuation = this.delegate;
        if (continuation instanceof StackFrame) {
            return (StackFrame) continuation;
        }
        return null;
    }

    @Override // app.coroutine.context.Continuation
    public CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override // app.coroutine.context.Continuation
    public void resumeWith(Object obj) {
        while (true) {
            Object obj2 = this.result;
            SuspendState undecided = SuspendState.UNDECIDED;
            // If the result arrives before getOrThrow has decided, it is stored in place of
            // UNDECIDED and getOrThrow returns it, so the delegate is not called.
            if (obj2 == undecided) {
                AtomicReferenceFieldUpdater<SafeContinuation, Object> atomicReferenceFieldUpdater = RESULT_UPDATER;
                while (true) {
                    if (atomicReferenceFieldUpdater.compareAndSet(this, undecided, obj)) {
                        return;
                    }
                    if (atomicReferenceFieldUpdater.get(this) != undecided) {
                        break;
                    }
                }
            } else {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                // Any other state already holds a value or RESUMED, so a second resume is
                // rejected.
                if (obj2 != suspended) {
                    throw new IllegalStateException("Already resumed");
                }
                AtomicReferenceFieldUpdater<SafeContinuation, Object> atomicReferenceFieldUpdater2 = RESULT_UPDATER;
                while (true) {
                    // Swapping SUSPENDED for RESUMED before calling the delegate lets only one
                    // resumer forward the value; a lost CAS goes back to re-read the state.
                    if (atomicReferenceFieldUpdater2.compareAndSet(this, suspended, SuspendState.RESUMED)) {
                        this.delegate.resumeWith(obj);
                        return;
                    } else if (atomicReferenceFieldUpdater2.get(this) != suspended) {
                        break;
                    }
                }
            }
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
