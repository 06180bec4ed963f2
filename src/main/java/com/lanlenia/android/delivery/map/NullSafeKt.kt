/*
 * Runs block only when both arguments are non-null; otherwise returns null.
 */
package com.lanlenia.android.delivery.map

fun <T1, T2, R> ifBothNonNull(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? {
    return if (p1 != null && p2 != null) block.invoke(p1, p2) else null
}
