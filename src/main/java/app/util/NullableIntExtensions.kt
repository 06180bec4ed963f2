/*
 * Null defaults for Ints, and baht text such as 120 becoming "฿ 120".
 */
package app.util

fun Int?.orMinusOne(): Int {
    return this ?: -1
}

fun Int?.orZero(): Int {
    return this ?: 0
}

fun Int.formatBaht() = "฿ $this"
