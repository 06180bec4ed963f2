/*
 * Keeps the payment method the user picks in step between the PaymentSettings repository and the
 * selectedPaymentMethod LiveData, and derives one Boolean LiveData per method from it for the
 * screen. Each on...Confirmed method first calls its select method, some then log an analytics
 * event, and then actionTrigger fires. The credit card path also fires resetTrigger.
 * resolvePaymentMethod restores the selection from the repository and shows cash when the stored
 * wallet is no longer offered. A list of unavailable methods is pushed to observers through a
 * separate one-shot event.
 */
package com.lanlenia.android.selectpayment

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.resource.SingleLiveEvent
import com.lanlenia.android.checkout.CheckoutAnalyticsTracker
import com.lanlenia.android.common.PaymentMethod
import com.lanlenia.android.common.util.ScopeProvider
import payment.PaymentSettings
import viewmodel.BaseViewModel

class SelectPaymentViewModel(
    private val repository: PaymentSettings,
    private val checkoutEventTracker: CheckoutAnalyticsTracker,
    application: Application,
    dispatchersProvider: ScopeProvider,
) : BaseViewModel(application, dispatchersProvider) {

    /**
     * Fired by triggerRefresh and by every on...Confirmed method; it carries no payload, so
     * observers only learn that something changed.
     */
    private val actionTrigger = SingleLiveEvent<Any>()
    /**
     * Fired only by onCreditCardConfirmed, right after actionTrigger.
     */
    private val resetTrigger = SingleLiveEvent<Any>()
    /**
     * Holds the method shown as picked, which can differ from the repository value (see
     * selectDorbeTor and resolvePaymentMethod); a null value maps every flag below to false.
     */
    private val selectedPaymentMethod = MutableLiveData<PaymentMethod?>()

    fun getActionTrigger(): SingleLiveEvent<Any> {
        return actionTrigger
    }

    /**
     * Each flag is computed with map from selectedPaymentMethod, so it emits nothing until that
     * LiveData holds a value, even a null one.
     */
    private val isCash: LiveData<Boolean> = selectedPaymentMethod.map {
        isCashSelected(it)
    }

    private val isCreditCard: LiveData<Boolean> = selectedPaymentMethod.map {
        isCreditCardSelected(it)
    }

    private val isLorviLin: LiveData<Boolean> = selectedPaymentMethod.map {
        isLorviLinSelected(it)
    }

    private val isLinePay: LiveData<Boolean> = selectedPaymentMethod.map {
        isLinePaySelected(it)
    }

    private val isDorbeTor: LiveData<Boolean> = selectedPaymentMethod.map {
        isDorbeTorSelected(it)
    }

    fun getResetTrigger(): SingleLiveEvent<Any> {
        return resetTrigger
    }

    fun isCashAvailable(): Boolean {
        return repository.isBcpBrandInCart()
    }

    fun getIsCash(): LiveData<Boolean> {
        return isCash
    }

    fun getIsCreditCard(): LiveData<Boolean> {
        return isCreditCard
    }

    fun isLinePayAvailable(): Boolean {
        return repository.isLinePayAvailable()
    }

    fun getIsLinePay(): LiveData<Boolean> {
        return isLinePay
    }

    fun isLorviLinAvailable(): Boolean {
        return repository.isLorviLinAvailable()
    }

    fun getIsLorviLin(): LiveData<Boolean> {
        return isLorviLin
    }

    fun getIsDorbeTor(): LiveData<Boolean> {
        return isDorbeTor
    }

    fun triggerRefresh() {
        actionTrigger.call()
    }

    /**
     * The selection is set before actionTrigger fires, so observers that react to the trigger
     * already read the new method.
     */
    fun onPaymentConfirmed() {
        selectCash()
        checkoutEventTracker.trackPaymentMethodSelected()
        actionTrigger.call()
    }

    fun onCreditCardConfirmed() {
        // The order is selection, then actionTrigger, then resetTrigger; observers of the reset
        // see the credit card already selected.
        selectCreditCard()
        actionTrigger.call()
        resetTrigger.call()
    }

    fun onLinePayConfirmed() {
        selectLinePay()
        checkoutEventTracker.trackCouponApplied()
        actionTrigger.call()
    }

    fun onLorviLinConfirmed() {
        selectLorviLin()
        checkoutEventTracker.trackTaxInvoiceSelected()
        actionTrigger.call()
    }

    fun onDorbeTorConfirmed() {
        selectDorbeTor()
        actionTrigger.call()
    }

    /**
     * The repository is written before the LiveData; setting value must happen on the main thread.
     */
    fun selectCash() {
        val paymentMethod = PaymentMethod.CASH
        repository.setPaymentMethod(paymentMethod)

        selectedPaymentMethod.value = paymentMethod
    }

    fun selectCreditCard() {
        val paymentMethod = PaymentMethod.CREDIT_CARD
        repository.setPaymentMethod(paymentMethod)

        selectedPaymentMethod.value = paymentMethod
    }

    fun selectLinePay() {
        val paymentMethod = PaymentMethod.LINE_PAY ?: return

        repository.setPaymentMethod(paymentMethod)
        selectedPaymentMethod.value = paymentMethod
    }

    /**
     * Reached only through onLorviLinConfirmed; it stores PROMPT_PAY, which is also the value
     * isLorviLinSelected compares against.
     */
    private fun selectLorviLin() {
        val paymentMethod = PaymentMethod.PROMPT_PAY

        repository.setPaymentMethod(paymentMethod)
        selectedPaymentMethod.value = paymentMethod
    }

    // True Money is only shown as selected; it is not stored in the repository
    fun selectDorbeTor() {
        val paymentMethod = PaymentMethod.TRUE_MONEY ?: return
        selectedPaymentMethod.value = paymentMethod
    }

    private fun isCashSelected(paymentMethod: PaymentMethod?): Boolean {
        return paymentMethod == PaymentMethod.CASH
    }

    private fun isCreditCardSelected(paymentMethod: PaymentMethod?): Boolean {
        return paymentMethod == PaymentMethod.CREDIT_CARD
    }

    private fun isLinePaySelected(paymentMethod: PaymentMethod?): Boolean {
        return paymentMethod == PaymentMethod.LINE_PAY
    }

    private fun isLorviLinSelected(paymentMethod: PaymentMethod?): Boolean {
        return paymentMethod == PaymentMethod.PROMPT_PAY
    }

    private fun isDorbeTorSelected(paymentMethod: PaymentMethod?): Boolean {
        return paymentMethod == PaymentMethod.TRUE_MONEY
    }

    /**
     * One-shot event that setUnavailableMethods feeds; unavailableMethods is the read-only view
     * handed out by getUnavailableMethods.
     */
    private val unavailableMethodsTrigger = SingleLiveEvent<List<PaymentMethod>>()
    private var unavailableMethods: LiveData<List<PaymentMethod>> = unavailableMethodsTrigger

    fun setUnavailableMethods(paymentMethodUnavailable: List<PaymentMethod>) {
        unavailableMethodsTrigger.value = paymentMethodUnavailable
    }

    fun getUnavailableMethods(): LiveData<List<PaymentMethod>> {
        return unavailableMethods
    }

    fun getRepository(): PaymentSettings {
        return repository
    }

    // Falls back to showing cash when the stored method is no longer available
    fun resolvePaymentMethod(): PaymentMethod? {
        val paymentMethod = repository.getPaymentMethod()

        // Only PROMPT_PAY and LINE_PAY are checked for availability; any other stored value,
        // including null, is shown unchanged.
        when {
            (paymentMethod == PaymentMethod.PROMPT_PAY && !isLorviLinAvailable()) -> {
                selectedPaymentMethod.value = PaymentMethod.CASH
            }

            (paymentMethod == PaymentMethod.LINE_PAY && !isLinePayAvailable()) -> {
                selectedPaymentMethod.value = PaymentMethod.CASH
            }

            else -> {
                selectedPaymentMethod.value = paymentMethod
            }
        }

        // Returns the stored method even when cash is shown instead, and leaves the repository
        // unchanged. For example, with PROMPT_PAY stored and LorviLin unavailable, the UI shows
        // CASH but the caller gets PROMPT_PAY.
        return paymentMethod
    }

    /**
     * Returns the mutable LiveData, so a caller can change the shown selection without writing to
     * the repository.
     */
    fun getSelectedPaymentMethod(): MutableLiveData<PaymentMethod?> {
        return selectedPaymentMethod
    }
}
