/*
 * Implements Logger by tagging records with the owning class's simple name and writing them to
 * every sink that Logs holds. Each public method maps to a fixed level and passes through
 * isLoggable before any formatting, so a filtered call never builds its string. A non-null scope
 * lets Logs silence this logger through its disabled-tag set.
 */
package app.logging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Tag-based {@link Logger} implementation.
 */
class TagLogger implements Logger {
    private final String tag;
    private final String scope;

    private TagLogger(String tag, String scope) {
        this.tag = tag;
        this.scope = scope;
    }

    static TagLogger create(String tag, String scope) {
        return new TagLogger(tag, scope);
    }

    @NonNull
    private String formatMessage(@NonNull String message, @Nullable Object[] args) {
        // A null args array returns the message untouched, placeholders included.
        if (args == null) return message;
        StringBuilder sb = new StringBuilder();
        int start = 0;
        for (Object arg : args) {
            // Placeholders are filled left to right. Extra arguments are dropped, and extra
            // placeholders stay literal, so "a {} b {}" with the single argument 1 gives "a 1 b
            // {}".
            int index = message.indexOf("{}", start);
            if (index < 0) break;
            sb.append(message, start, index);
            sb.append(arg);
            start = index + 2;
        }
        sb.append(message, start, message.length());
        return sb.toString();
    }

    private void logIfEnabled(int level, String message) {
        if (isLoggable(level)) {
            dispatch(level, message);
        }
    }

    private void logFormatted(int level, @NonNull String message, @Nullable Object[] args) {
        if (isLoggable(level)) {
            dispatch(level, formatMessage(message, args));
        }
    }

    private void dispatch(int level, String message) {
        for (LogSink sink : Logs.getSinks()) {
            sink.write(level, tag, message);
        }
    }

    private boolean isLoggable(int level) {
        // A record passes only if its level is at or above the minimum, at least one sink exists,
        // and its scope is either null or not disabled.
        return Logs.getMinLevel() <= level
                && !Logs.getSinks().isEmpty()
                && (scope == null || Logs.isTagEnabled(scope));
    }

    // levels: 1 verbose, 2 debug, 3 info, 4 warn, 5 error

    @Override
    public void warnWithArgs(final String message, final Object... args) {
        logFormatted(4, message, args);
    }

    @Override
    public void errorWithArgs(final String message, final Object... args) {
        logFormatted(5, message, args);
    }

    @Override
    public void debugWithArgs(final String message, final Object... args) {
        logFormatted(2, message, args);
    }

    @Override
    public void verboseWithArgs(final String message, final Object... args) {
        logFormatted(1, message, args);
    }

    @Override
    public void debug(final String message) {
        logIfEnabled(2, message);
    }

    @Override
    public void verbose(final String message) {
        logIfEnabled(1, message);
    }

    @Override
    public void error(final String message) {
        logIfEnabled(5, message);
    }

    @Override
    public void infoWithArgs(final String message, final Object... args) {
        logFormatted(3, message, args);
    }

    @Override
    public void info(final String message) {
        logIfEnabled(3, message);
    }

    @Override
    public void warn(final String message) {
        logIfEnabled(4, message);
    }
}
