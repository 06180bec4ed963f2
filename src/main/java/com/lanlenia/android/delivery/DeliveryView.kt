/*
 * Callbacks a delivery screen offers: show the redeemed state and close.
 */
package com.lanlenia.android.delivery

interface DeliveryView {

    fun setRedeemed(isRedeemed: Boolean?)

    fun close()

}
