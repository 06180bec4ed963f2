package com.lanlenia.android.promptpaypayment

import com.lanlenia.android.common.entity.Order

/**
 * Events sent from the LorviLin screen; the one event carries its order.
 */
sealed class LorviLinEvent {
    data class OnIHaveMadePaymentEvent(val order: Order) : LorviLinEvent()
}
