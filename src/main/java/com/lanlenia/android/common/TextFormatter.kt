package com.lanlenia.android.common

/**
 * Turns a brand alias into the name used in analytics events and the banner group of the brand.
 */
object TextFormatter {

    class FormattedText(val formatedString: String) {
        fun text(): String = formatedString
    }

    class BrandCategory(val value: String)

    /**
     * Lower-cases the alias and joins its words with underscores, e.g. "The Pizza Company" gives
     * "the_pizza_company"; [isChinaBrand] prefixes "china_". A blank alias gives an empty string.
     */
    fun format(alias: String, isChinaBrand: Boolean): FormattedText {
        val name = alias.trim().lowercase().split(Regex("[^\\p{L}\\p{N}]+"))
            .filter { it.isNotEmpty() }
            .joinToString("_")
        return FormattedText(if (name.isNotEmpty() && isChinaBrand) "china_$name" else name)
    }

    fun toBrandCategory(alias: String, isChinaBrand: Boolean): BrandCategory =
        BrandCategory(format(alias, isChinaBrand).formatedString)
}
