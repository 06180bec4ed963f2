package com.lanlenia.android.loyaltymember

import com.lanlenia.android.loyaltymember.entity.LoyaltyQRResponse

/**
 * The QR screen's state: the fetched code, the "mm:ss" left before it expires, and whether that
 * countdown has run out.
 */
data class ZenviTixData(
    val loyaltyQR: LoyaltyQRResponse? = null,
    val countdownTime: String = "",
    val isCountDownFinished: Boolean = false
)
