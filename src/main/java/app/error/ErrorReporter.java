package app.error;

import timber.log.Timber;

/** Where the code reports a caught exception: each sink logs it, and the one sink is Timber. */
public final class ErrorReporter {
    public interface Sink {
        void report(Throwable throwable);
    }

    /**
     * Each caller walks this array, and its one entry logs the exception through Timber.e.
     */
    public static final Sink[] sinks = {throwable -> Timber.e(throwable)};

    private ErrorReporter() {
    }
}
