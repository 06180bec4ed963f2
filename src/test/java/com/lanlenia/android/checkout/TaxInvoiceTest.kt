package com.lanlenia.android.checkout

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import app.common.AppConstants
import com.lanlenia.android.common.entity.AccessToken
import androidx.fragment.app.FragmentActivity
import android.os.Looper
import com.lanlenia.android.menu.MenuHost
import java.time.Duration
import ui.extensions.lastClickTime
import backend.BackendStandIn
import com.lanlenia.android.cart.Shopper
import com.lanlenia.android.checkout.entity.TaxInvoice
import com.lanlenia.android.checkout.taxinvoice.AddTaxInvoiceDetailActivity
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Adding tax invoice details from checkout (AddTaxInvoiceDetailActivity as CheckoutFragment opens it). */
@RunWith(RobolectricTestRunner::class)
class TaxInvoiceTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn
    private lateinit var token: AccessToken

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        // The token is kept so the update test can read the saved invoices straight from the
        // backend.
        token = Shopper.signIn(app, backend)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** Opens the add screen and types the details with the given tax id. */
    private fun fillIn(taxId: String): Activity {
        // The screen is built from a bare intent with no extras, as a new invoice, rather than
        // reached through checkout.
        val activity = Robolectric.buildActivity(AddTaxInvoiceDetailActivity::class.java,
            Intent(app, AddTaxInvoiceDetailActivity::class.java)).setup().get()
        // The local helper replaces the text of the field with the given id; the fields not typed
        // here stay as the screen set them.
        fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
        type(R.id.taxIdEditText, taxId)
        type(R.id.businessNameEditText, "Lee Trading")
        type(R.id.businessAddressEditText, "5 Silom Rd")
        type(R.id.postalCodeEditText, "10500")
        return activity
    }

    @Test
    fun addingTaxInvoiceDetailsSavesThemAndReturnsThemToCheckout() {
        val activity = fillIn("1234567890123")
        activity.findViewById<View>(R.id.addButton).performClick()
        // The test waits for the screen to finish after the click, because the save and the result
        // are only complete then.
        Shopper.awaitFinish(activity)
        assertTrue(backend.requests().contains("POST m1/tax_invoice_details"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result carries the saved invoice as a parcelable under AppConstants.keyB, and its
        // tax id has to match the one typed.
        assertEquals("1234567890123", shadowOf(activity).resultIntent.getParcelableExtra<TaxInvoice>(AppConstants.keyB)?.taxId)
    }

    @Test
    fun aTaxIdShortOfThirteenDigitsKeepsAddDisabled() {
        // Twelve digits is one short of thirteen, so the add button has to stay off.
        val activity = fillIn("123456789012")
        assertFalse(activity.findViewById<View>(R.id.addButton).isEnabled)
        // Typing the thirteenth digit after the form was filled enables the button, so the button
        // follows the tax id as it changes.
        activity.findViewById<EditText>(R.id.taxIdEditText).setText("1234567890123")
        assertTrue(activity.findViewById<View>(R.id.addButton).isEnabled)
    }

    @Test
    fun theSavedTaxInvoiceOpensForUpdateFromCheckoutWithItsDetails() {
        // An invoice is saved through the add screen first, so the backend has one for checkout to
        // list.
        val add = fillIn("1234567890123")
        add.findViewById<View>(R.id.addButton).performClick()
        Shopper.awaitFinish(add)
        // Checkout needs a chosen address, an opened app and an item in the cart before it can
        // start.
        Shopper.chooseAddress(app, backend, token)
        Shopper.openApp(app)
        Shopper.cart(app).addOrUpdateItemToCart(Shopper.product(backend), 1)
        val checkout = PhoneHost.start(Shopper.checkoutIntent(app)!!).get() as FragmentActivity
        // The row offers the saved invoice once the backend listed it; taps as in a fresh app (the last tap's time is app-wide).
        assertTrue(MenuHost.await { checkout.findViewById<View>(R.id.taxInvoiceCheckBox).visibility == View.VISIBLE })
        for (row in listOf(R.id.taxInvoiceLayout, R.id.taxInvoiceDetailLayout)) { // tick the saved invoice, then open it
            checkout.findViewById<View>(row).lastClickTime = 0
            // The one-second idle runs pending main-thread work and moves the clock on before each
            // row is tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            checkout.findViewById<View>(row).performClick()
        }
        // The second tap starts the update screen. Its intent is kept twice over: to start the
        // screen, and later to pair the screen's result with checkout.
        val updateIntent = PhoneHost.awaitNextActivity(app)!!
        val update = PhoneHost.start(updateIntent).get()
        // Idling lets the form fill from the intent before its fields are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1234567890123", update.findViewById<EditText>(R.id.taxIdEditText).text.toString())
        assertEquals("Lee Trading", update.findViewById<EditText>(R.id.businessNameEditText).text.toString())
        // A new name, branch and postcode replace the invoice; checkout shows the updated one.
        for ((field, text) in listOf(R.id.businessNameEditText to "Lee Holding", R.id.branchEditText to "00001", R.id.postalCodeEditText to "10330"))
            update.findViewById<EditText>(field).setText(text)
        update.findViewById<View>(R.id.updateButton).performClick()
        Shopper.awaitFinish(update)
        // receiveResult hands the update screen's result code and intent to checkout, as if the
        // screen had returned, paired with the intent that started it.
        shadowOf(checkout).receiveResult(updateIntent, shadowOf(update).resultCode, shadowOf(update).resultIntent)
        MenuHost.awaitText(backend, checkout.findViewById<View>(R.id.taxInvoiceDetailLayout), "Lee Holding")
        // Reading from the backend with the shopper's token shows one invoice, so the update
        // replaced the saved invoice instead of adding a second one.
        val saved = com.lanlenia.android.authentication.Accounts.get(backend, "m1/tax_invoice_details", token.accessToken!!)
        assertEquals(1, saved.size())
        assertEquals("10330", saved[0].asJsonObject["postal_code"].asString)
    }
}
