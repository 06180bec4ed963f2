/*
 * Extension helpers that reformat date strings and make small fixed changes to other strings. The
 * two public date functions use java.time on API 26 and above and Joda-Time below. Both parse with
 * a caller-given pattern and render with an output pattern in the caller's locale. Any exception
 * makes them return the input unchanged. The remaining helpers dash identifiers, map empty or
 * missing values, and build keys.
 */
package app.util

import android.os.Build
import androidx.annotation.RequiresApi
import com.lanlenia.android.common.Language
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.chrono.ThaiBuddhistDate
import java.time.format.DateTimeFormatter
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * Parses the string as a UTC time in fromPattern, optionally shifts it to GMT+7 and formats it
 * with formatPattern; for example 20:00 read with isGMT7 true renders as 03:00 on the following
 * day.
 */
fun String.formatDateTimeZone(
    locale: String,
    formatPattern: String,
    fromPattern: String,
    isGMT7: Boolean,
): String {
    try {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            formatDateTimeZoneApi26(this, locale, formatPattern, fromPattern, isGMT7)
        } else {
            // Joda path for older devices: the parser's zone is fixed to UTC so the text is read
            // as a UTC instant before the optional shift.
            DateTime.parse(this, DateTimeFormat.forPattern(fromPattern).withZone(
                DateTimeZone.UTC))
                .let { if (isGMT7) it.toGmt7() else it }.withLocaleChronology(locale)
                .let { it.formatWithPattern(formatPattern) }
        }
    } catch (all: Exception) {
    }
    return this
}

@RequiresApi(Build.VERSION_CODES.O)
private fun formatDateTimeZoneApi26(
    value: String,
    locale: String,
    formatPattern: String,
    fromPattern: String,
    isGMT7: Boolean,
): String {
    try {
        // Language supplies both the output Locale and whether the result is rendered in the Thai
        // Buddhist calendar.
        val localeLang = Language.fromTag(locale)
        val input = DateTimeFormatter.ofPattern(fromPattern)
        val output = DateTimeFormatter.ofPattern(formatPattern, localeLang.locale)

        // The input is read as UTC and optionally shifted to GMT+7.
        val zonedGMT = LocalDateTime.parse(value, input).atZone(ZoneId.of("GMT+0"))

        // Converted every time but used only when isGMT7 is true; otherwise the UTC wall time is
        // kept.
        val gmtX = zonedGMT.withZoneSameInstant(ZoneId.of("GMT+7")).toLocalDateTime()
        val result = if (isGMT7) gmtX else zonedGMT.toLocalDateTime()

        val formatted = if (localeLang.isThaiBuddhist) {
            // ThaiBuddhistDate.from keeps only the date, so the time is reattached to build a
            // Buddhist-era date-time.
            val conv = ThaiBuddhistDate.from(result).atTime(result.toLocalTime())
            // Zoning the GMT+7 result lets zone fields in formatPattern resolve; the unzoned
            // branch carries no zone, so such a pattern throws and the input is returned.
            if (isGMT7) conv.atZone(ZoneId.of("GMT+7")).format(output) else conv.format(output)
        } else {
            output.format(result)
        }

        return formatted
    } catch (all: Exception) {
    }
    return value
}

/**
 * Same as formatDateTimeZone but with no time-zone handling; fromPattern defaults to a date plus
 * 24-hour time.
 */
fun String.formatDate(
    locale: String,
    formatPattern: String,
    fromPattern: String = "yyyy-MM-dd HH:mm:ss",
): String {
    try {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            formatDateApi26(this, locale, formatPattern, fromPattern)
        } else {
            DateTime.parse(this, DateTimeFormat.forPattern(fromPattern))
                .withLocaleChronology(locale)
                .let { it.formatWithPattern(formatPattern) }
        }
    } catch (all: Exception) {
    }
    return this
}

@RequiresApi(Build.VERSION_CODES.O)
private fun formatDateApi26(
    value: String,
    locale: String,
    formatPattern: String,
    fromPattern: String,
): String {
    try {
        val localeLang = Language.fromTag(locale)
        val input = DateTimeFormatter.ofPattern(fromPattern)
        val output = DateTimeFormatter.ofPattern(formatPattern, localeLang.locale)

        val inputDate = LocalDateTime.parse(value, input)
        return if (localeLang.isThaiBuddhist) {
            // The time is parsed separately from the same text, so fromPattern must contain time
            // fields or the input comes back unchanged.
            val time = LocalTime.parse(value, input)
            ThaiBuddhistDate.from(inputDate).atTime(time).format(output)
        } else {
            output.format(inputDate)
        }
    } catch (all: Exception) {
    }
    return value
}

/**
 * Inserts dashes by length: 9 characters split 2-3-4 ("123456789" gives "12-345-6789") and 10
 * split 3-3-4 ("0812345678" gives "081-234-5678"); any other length is returned as is.
 */
fun String.formatDashedId(): String {
    var freshString = this

    if (this.length == 9) {
        val part1 = freshString.substring(0, 2)
        val part2 = freshString.substring(2, 5)
        val part3 = freshString.substring(5, freshString.length)
        freshString = "$part1-$part2-$part3"

    } else if (this.length == 10) {
        val part1 = freshString.substring(0, 3)
        val part2 = freshString.substring(3, 6)
        val part3 = freshString.substring(6, freshString.length)
        freshString = "$part1-$part2-$part3"
    }
    return freshString
}

fun String.emptyToMinusOne(): String {
    if (this.isEmpty()) {
        return "-1"
    }
    return this
}

/**
 * Both null and -1 map to an empty string, while 5 becomes "5".
 */
fun Int?.intToStringOrEmpty(): String {
    val intValue = this ?: -1
    if (intValue != -1) {
        return this.toString()
    }
    return ""
}

// Returns the part after "images", or the string unchanged if it is not found.
fun String.stripImagesPrefix(): String {
    val start = this.indexOf("images")
    if (start != -1) {
        // 6 is the length of "images", and only the first occurrence counts:
        // "/static/images/a.png" gives "/a.png".
        return this.substring(start + 6)
    } else {
        return this
    }
}

/**
 * "promo".buildAndroidKey(3) gives "android_promo_3".
 */
fun String.buildAndroidKey(number: Int): String {
    return "android_${this}_${number}"
}

fun String.toJsonStringArray(): String {
    return "[\"${this}\"]"
}

fun String.normalizeKey(): String {
    // "Main Menu-Item" becomes "main_menu_item".
    return this.lowercase().replace(" ", "_").replace("-", "_")
}
