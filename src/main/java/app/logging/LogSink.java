package app.logging;

/**
 * A destination for log records to be written
 */
public interface LogSink {

    /**
     * Write a record to a destination
     * @param level the severity of the record (1 verbose, 2 debug, 3 info, 4 warn, 5 error)
     * @param tag the scope of the log
     * @param record the log record
     */
    void write(final int level, final String tag, final String record);

}
