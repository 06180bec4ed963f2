package logevents

/**
 * Builds the events of the shared log (logging.Log): a tag and the text of what is logged.
 */
object LogEvents {

    class Event(val tag: String, val message: String)

    fun create(tag: String, source: Any): Event = Event(tag, source.toString())
}
