package formatting

import app.ui5.formatNumber

/**
 * Prices are whole baht, shown with thousands separators and no decimals: 1234 gives "1,234".
 * The currency sign is added by the callers.
 */
object PriceFormatter {
    fun formatPrice(price: Int): String = formatNumber(price.toDouble())
}

fun Int.formatPrice(): String = PriceFormatter.formatPrice(this)
