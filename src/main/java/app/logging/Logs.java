package app.logging;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

/**
 * Public-facing logging API
 */
public class Logs {

    // the lowest level in use, so every record is emitted
    private static int minLevel = 1;
    /**
     * Both sets are plain HashSets, so the order in which sinks receive a record is not fixed.
     */
    private static final Set<LogSink> sinks = new HashSet<>();
    private static final Set<String> disabledTags = new HashSet<>();

    static {
        // the Logcat sink is registered once the sink set exists
        sinks.add(new LogcatSink());
    }

    /**
     * Forwards records to {@link android.util.Log}
     */
    private static class LogcatSink implements LogSink {

        LogcatSink() {}

        @Override
        public void write(final int level, final String tag, final String message) {
            // Levels outside 1 to 5 are dropped without output.
            switch (level) {
                case 1:
                    Log.v(tag, message);
                    break;
                case 2:
                    Log.d(tag, message);
                    break;
                case 3:
                    Log.i(tag, message);
                    break;
                case 4:
                    Log.w(tag, message);
                    break;
                case 5:
                    Log.e(tag, message);
                    break;
            }
        }
    }

    /**
     * @return the minimum log level that will be emitted to log sinks
     */
    public static int getMinLevel() {
        return minLevel;
    }

    /**
     * Returns a {@link Logger} keyed by the given element.
     * @param element the class whose simple name is used as the log tag
     * @return a tag-based logger
     */
    @NonNull
    public static Logger getLogger(@NonNull Class<?> element) {
        // With no scope, only the level and the sinks decide whether a record is written.
        return getTaggedLogger(element, null);
    }

    /**
     * Returns a {@link Logger} keyed by the given element and scope.
     * Logs from a logger whose tag is disabled are not written.
     * @param element the class whose simple name is used as the log tag
     * @param tag a string identifier to scope logs, or null for none
     * @return a tag-based logger
     */
    @NonNull
    public static Logger getTaggedLogger(
            @NonNull Class<?> element,
            @Nullable String tag) {
        // The class's simple name becomes the tag that every sink receives.
        return TagLogger.create(element.getSimpleName(), tag);
    }

    /**
     * The current set of sinks
     * @return the set of sinks that logs will be written to
     */
    static Set<LogSink> getSinks() {
        // Returns the live set, not a copy; TagLogger iterates it on every write.
        return sinks;
    }

    /**
     * Logic to determine if a string tag is enabled
     * @param name starting tag
     * @return whether or not the tag is enabled
     */
    static boolean isTagEnabled(String name) {
        // A tag is enabled unless it is listed, so while the set is empty every scope logs.
        return !disabledTags.contains(name);
    }
}
