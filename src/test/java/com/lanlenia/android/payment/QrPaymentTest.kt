/*
 * Checks the QR payment screen that opens after an order is placed from the checkout with the QR
 * button chosen. Setup fills the cart, opens the checkout, picks the QR payment and places the
 * order. It then asserts that the next activity is the QR screen, starts it and reads the single
 * order id from the backend. Both tests tap Paid: one after the backend marks the order paid,
 * expecting the main screen and a check request for that order, and one before, expecting a toast
 * and no new activity.
 */
package com.lanlenia.android.payment

import android.widget.TextView
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import com.lanlenia.android.cart.Shopper
import com.lanlenia.android.checkout.choosePayment
import com.lanlenia.android.checkout.placeOrder
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.orders.waitFor
import com.lanlenia.android.promptpaypayment.LorviLinActivity
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** QR payment of an order placed from the cart's checkout, which opens the QR screen (CheckoutFragment.openLorviLin): how to pay, then "Paid" checks the payment. */
@RunWith(RobolectricTestRunner::class)
class QrPaymentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn
    /**
     * Read from the backend in setup; single throws unless the backend holds exactly one order.
     */
    private var orderId = 0
    private lateinit var screen: FragmentActivity

    @Before
    fun placeQrOrder() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        Shopper.withOneItem(app, backend) // one Garlic Bread (89) to the shopper's address
        val checkout = PhoneHost.start(Shopper.checkoutIntent(app)!!).get() as FragmentActivity
        // Idles the main looper so the checkout finishes loading before a payment method is
        // chosen.
        shadowOf(Looper.getMainLooper()).idle()
        choosePayment(checkout, R.id.lorviLinButton)
        placeOrder(checkout)
        val next = PhoneHost.awaitNextActivity(app)
        // The message is the checkout's texts, so a failed match shows what the checkout displayed
        // instead.
        assertEquals(PhoneHost.texts(checkout).toString(), LorviLinActivity::class.java.name, next?.component?.className)
        screen = PhoneHost.start(next!!).get() as FragmentActivity
        orderId = backend.orderIds().single()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun howToPayThenPaidOpensTheMainScreen() {
        assertEquals("129", screen.findViewById<TextView>(R.id.amount_value_textview).text.toString()) // the amount the code asks for: 89 and delivery 40
        screen.findViewById<View>(R.id.how_to_pay_textview).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The how-to-pay dialog is a child fragment of one of the screen's fragments, so the
        // search goes one level down; single fails if the dialog is missing or shown twice.
        val dialog = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().single()
        // The dialog draws with Compose, so frames are run and its semantics texts are read until
        // the OK label appears, failing after ten seconds.
        Payments.awaitFrames { Payments.composeTexts(dialog.dialog!!.window!!.decorView).contains(app.getString(R.string.label_prompt_pay_ok)) }

        backend.pay(orderId) // the payer scans the code with a banking app
        screen.findViewById<View>(R.id.paid_button).performClick()
        val next = PhoneHost.awaitNextActivity(app)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // The last request must be the status check for this order, so tapping Paid asks the
        // backend before it leaves the screen.
        assertEquals("GET m1/lorvilin/check/$orderId", backend.requests().last())
    }

    @Test
    fun paidBeforePayingSaysThePaymentIsAwaited() {
        screen.findViewById<View>(R.id.paid_button).performClick()
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("Waiting for your payment", ShadowToast.getTextOfLatestToast())
        // No activity was started, so the QR screen stays open while the payment is awaited.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
