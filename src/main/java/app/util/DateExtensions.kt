/*
 * Formats a Date with a pattern, in a locale built from a language code.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.formatDate(pattern: String, language: String): String =
    SimpleDateFormat(pattern, Locale(language)).format(this)
