package com.lanlenia.android.common.entity

import java.util.Date

/**
 * A checkout waiting for its payment result: the placed order, the first pending status seen and
 * when polling began. Stored so that an interrupted checkout can resume.
 */
data class CheckoutPendingProcess(
    val order: Order,
    val status: CheckoutPendingStatus,
    val startTime: Date
) {

    // True while polling began less than three minutes ago.
    fun hasCreatedLessThan3Min(): Boolean = Date().time - startTime.time < 3 * 60 * 1000
}
