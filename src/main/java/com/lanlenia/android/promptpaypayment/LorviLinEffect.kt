/*
 * Side effects for the LorviLin screen: nothing to do, or show a toast message.
 */
package com.lanlenia.android.promptpaypayment

sealed class LorviLinEffect {
    object Idle: LorviLinEffect()
    data class ShowToast(val message: String) : LorviLinEffect()
}
