/*
 * Declares the app's logging calls. The plain forms take a finished message, while the WithArgs
 * forms fill each "{}" placeholder with the arguments in order, as TagLogger implements it.
 */
package app.logging;

/**
 * Logger convenience API
 */
public interface Logger {

    void warnWithArgs(final String message, final Object... args);

    void errorWithArgs(final String message, final Object... args);

    void debugWithArgs(final String message, final Object... args);

    void verboseWithArgs(final String message, final Object... args);

    void debug(final String message);

    void verbose(final String message);

    void error(final String message);

    void infoWithArgs(final String message, final Object... args);

    void info(final String message);

    void warn(final String message);
}
