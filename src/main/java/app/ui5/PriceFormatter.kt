/*
 * Formats doubles as text with chosen decimal and grouping separators, and adds dp-to-pixel and
 * percentage helpers. The formatting function builds a DecimalFormat pattern from its flags and
 * hands it to formatWithPattern. Both functions share one module-level symbols object and one
 * DecimalFormat, which each call changes.
 */
package app.ui5

import android.content.res.Resources
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

private val symbols = DecimalFormatSymbols(Locale.US)
/**
 * Shared by all calls, so the pattern and symbols left by one call stay in place until the next
 * call replaces them.
 */
private val numberFormat = DecimalFormat()
fun formatNumber(
    value : Double,
    decimalSeparator : Char = '.',
    groupingSeparator : Char = ',',
    showDecimals : Boolean = false,
    grouping : Boolean = true
) : String {
    symbols.setDecimalSeparator(decimalSeparator)
    symbols.setGroupingSeparator(groupingSeparator)
    // Zero skips the flags, so 0.0 prints as "0" even when showDecimals is true.
    return if (value == .0) {
        formatWithPattern(value, "#")
    } else {
        when {
            // For example, 1234567.891 with the default separators gives the pattern "#,##0.00"
            // and prints "1,234,567.89".
            showDecimals && grouping -> {
                formatWithPattern(value, StringBuffer().append('#').append(groupingSeparator).append("##0")
                    .append(decimalSeparator).append("00").toString(), symbols)
            }

            showDecimals -> {
                formatWithPattern(value, StringBuffer().append('0').append(decimalSeparator).append("00").toString(), symbols)
            }
            grouping -> {
                formatWithPattern(value, StringBuffer().append('#').append(groupingSeparator).append("###").toString(), symbols)
            }
            else -> formatWithPattern(value, "#")
        }
    }
}
fun formatWithPattern(
    value : Double,
    pattern : String,
    symbols : DecimalFormatSymbols? = null) : String {
    if (symbols == null) {
        numberFormat.applyLocalizedPattern(pattern)
    } else {
        // Symbols are set before the pattern is applied, because a localized pattern reads its
        // separators from the current symbols.
        numberFormat.decimalFormatSymbols = symbols
        numberFormat.applyLocalizedPattern(pattern)
    }
    return numberFormat.format(value)
}

/**
 * The result is truncated, so 3 dp at density 2.75 gives 8.25 and then 8.
 */
fun Int.dpToPx() = (this * Resources.getSystem().displayMetrics.density).toInt()
/**
 * For example, 25.percentOf(80.0) gives 20.0.
 */
fun Int.percentOf(value : Double) = (this * value) / 100.0
