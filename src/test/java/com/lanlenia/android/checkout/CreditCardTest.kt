/*
 * Tests adding a card with a signed-in shopper. The test fills in the add-card form and taps save.
 * It then waits until the screen finishes itself, or until the wait used by awaitFinish ends.
 * Finally it checks three things: the backend received the card, the result code is OK, and the
 * result intent carries a card ending in the number's last four digits.
 */
package com.lanlenia.android.checkout

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import backend.BackendStandIn
import com.lanlenia.android.addcreditcard.AddCreditCardActivity
import com.lanlenia.android.cart.Shopper
import com.lanlenia.android.creditcard.entity.CreditCard
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Adding a credit card from the card list (AddCreditCardActivity as CreditCardListFragment opens it). */
@RunWith(RobolectricTestRunner::class)
class CreditCardTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        // This stores the access token and user in the app's session before the screen opens.
        Shopper.signIn(app, backend)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun savingACardTokenizesItAndStoresItAtTheBackend() {
        val activity = Robolectric.buildActivity(AddCreditCardActivity::class.java, Intent(app, AddCreditCardActivity::class.java)).setup().get()
        // A local helper that sets the text of the form field with the given id.
        fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
        // The number ends in 4242, which is what lastDigits must read below.
        type(R.id.cardNumberEditText, "4242424242424242")
        type(R.id.holderNameEditText, "Ann Lee")
        type(R.id.expiryMonthEditText, "12")
        // The year is given with four digits.
        type(R.id.expiryYearEditText, "2029")
        type(R.id.cvvEditText, "123")
        activity.findViewById<android.view.View>(R.id.saveCardButton).performClick()
        // awaitFinish returns at its time limit even if the screen never finished, so the
        // assertions below report that failure.
        Shopper.awaitFinish(activity)
        assertTrue(backend.requests().contains("POST m1/cards"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The extra is read under the key "credit_card_object". If it is missing the card is null,
        // and the check below fails on null.
        val card = shadowOf(activity).resultIntent.getParcelableExtra<CreditCard>("credit_card_object")
        assertEquals("4242", card?.lastDigits)
    }
}
