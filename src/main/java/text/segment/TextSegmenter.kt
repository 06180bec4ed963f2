/*
 * Builds a TextSegment over the whole text in the given locale and discards it.
 */
package text.segment

import java.util.Locale

class TextSegmenter(locale: Locale, text: CharSequence) {
    init {
        TextSegment(text, 0, text.length, locale)
    }
}
