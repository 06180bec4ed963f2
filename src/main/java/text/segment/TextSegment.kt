package text.segment

import java.util.Locale

/**
 * The span of text from start (inclusive) to end (exclusive), read in the given locale.
 */
class TextSegment(val text: CharSequence, val start: Int, val end: Int, val locale: Locale)
