/*
 * Forwards log messages to Timber at info, error and debug levels. A shared instance takes format
 * arguments, and the static methods take a plain message.
 */
package logging;

import timber.log.Timber;

/** The app's log, handed on to Timber. */
public final class ErrorReporter {
    public static final ErrorReporter instance = new ErrorReporter();

    private ErrorReporter() {
    }

    /**
     * Timber formats the args into the message, as String.format would, before logging.
     */
    public void info(String message, Object... args) {
        Timber.i(message, args);
    }

    public void error(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void log(String message) {
        Timber.d(message);
    }

    public static void error(String message) {
        Timber.e(message);
    }
}
