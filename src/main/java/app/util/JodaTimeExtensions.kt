/*
 * Joda-Time helpers that move a DateTime into the fixed GMT+7 zone, switch it to the Buddhist
 * calendar for the Thai language code, and format it with a pattern.
 */
package app.util

import com.lanlenia.android.common.Language
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.chrono.BuddhistChronology
import org.joda.time.format.DateTimeFormat

fun DateTime.toGmt7(): DateTime {
    return this.withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("GMT+7")))
}

fun DateTime.withLocaleChronology(locale: String): DateTime {
    // Only the Thai code changes the chronology; Buddhist-era years count 543 higher.
    return if (locale == Language.THAI.code) {
        this.withChronology(BuddhistChronology.getInstance())
    } else {
        this
    }
}

fun DateTime.formatWithPattern(pattern: String): String {
    return this.toString(DateTimeFormat.forPattern(pattern))
}
