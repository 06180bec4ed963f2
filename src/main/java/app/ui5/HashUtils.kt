package app.ui5

import android.net.Uri
import android.os.Build
import android.telephony.PhoneNumberUtils
import android.text.Html
import android.text.Spanned
import android.util.Patterns
import android.webkit.URLUtil
import java.security.MessageDigest
import java.util.regex.Pattern

/**
 * @return The string parsed as HTML into [Spanned] text.
 */
inline fun String.toSpanned(): Spanned {
    // FROM_HTML_MODE_LEGACY keeps the line breaking of the single-argument call used below N.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}

/**
 * @return An digest with specific [algorithm][type]
 * from UTF-8 [this@digest] string.
 */
fun String.digest(
    type: String,
): String = MessageDigest
    .getInstance(type)
    .digest(toByteArray())
    .run {
        // Two uppercase hex digits per byte; the 0xf masks drop sign extension, so byte -1 gives
        // "FF".
        let { bytes ->
            buildString(bytes.size * 2) {
                bytes.forEach {
                    append("0123456789ABCDEF"[it.toInt() shr 4 and 0xf])
                    append("0123456789ABCDEF"[it.toInt() and 0xf])
                }
            }
        }
    }


/**
 * @return A [boolean] values for given string [this@isValidEmail]
 * to check if it a valid email.
 */
fun String.isValidEmail() = matchesPattern(Patterns.EMAIL_ADDRESS)

/**
 * @return A [boolean] values for given string [this@matchesPattern]
 * to check if it matches [pattern].
 */
inline fun String.matchesPattern(pattern: Pattern) = pattern.matcher(this).matches()

/**
 * @return A [boolean] values for given string [this@isValidPhone]
 * to check if it a valid phone number.
 */
fun String.isValidPhone() = this.matchesPattern(Patterns.PHONE)

/**
 * @return A [boolean] values for given string [this@isValidUrl]
 * to check if it a valid url string.
 */
fun String.isValidUrl() = URLUtil.isValidUrl(this)

/*
 * Luhn algorithm
 */
fun String.isValidLuhn(): Boolean {
    // Doubling starts at the second digit from the right, whatever the length parity. For example,
    // "79927398713" sums to 70 and passes.
    var evenOdd = length and 1
    var sum: Long = 0
    (0 until length).forEach { i ->
        try {
            // Any non-digit, including spaces or dashes, makes the whole check fail.
            sum += (Integer.parseInt("" + this[i]).let { d ->
                ((i and 1) xor evenOdd == 0).let {
                    if (it)
                        d * 2
                    else d
                }.let {
                    if (it > 9)
                        it - 9
                    else it
                }
            })
        } catch (ex: NumberFormatException) {
            return false
        }
    }

    // A zero sum is rejected, so an empty or all-zero string is never valid.
    return sum != 0L && sum % 10 == 0L
}

fun String.sha1(): String {
    return digest("SHA-1")
}

/** Normalize phone number to E.164 format */
fun String.normalizePhoneNumber(): String {
    // When parsing yields null, +66 is prefixed to the raw input; if an exception is thrown, the
    // input is returned unchanged.
    return this.runCatching {
        PhoneNumberUtils.formatNumberToE164(this@normalizePhoneNumber, "TH")
            ?: "+66${this@normalizePhoneNumber}"
    }.getOrDefault(this@normalizePhoneNumber)
}

fun String.toUri(): Uri = Uri.parse(this)
