package com.lanlenia.android.checkout

import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import com.lanlenia.android.cart.Shopper
import com.lanlenia.android.menu.MenuHost
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payment.SelectPaymentFragment

/** The config hides cash (the shopper's saved method) for the cart's brand; the splash reads it when the app opens. */
@RunWith(RobolectricTestRunner::class)
class HiddenPaymentMethodTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        // The JSON maps platform to brand to method names, so only "cash" under "pizza" for
        // "Android" is hidden. It is set before the cart is built, so any step that reads the
        // config sees it.
        backend.setConfig("HIDE_PAYMENT_BRAND_CONFIG", """{"Android":{"pizza":["cash"]}}""")
        PhoneHost.useBackend(app, backend.baseUrl())
        Shopper.withOneItem(app, backend)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun aPaymentMethodHiddenForTheBrandIsNotTakenAndPlacingTheOrderAsksForAnother() {
        // The `!!` fails the test at once if the shopper has no checkout intent to start.
        val checkout = PhoneHost.start(Shopper.checkoutIntent(app)!!).get() as FragmentActivity
        val screen = checkout.supportFragmentManager.findFragmentByTag(CheckoutFragment::class.java.name) as CheckoutFragment
        MenuHost.await { !screen.viewModel.isAddressSelectionRequired() } // the delivery address is loaded, as the user sees it before tapping
        placeOrder(checkout)
        assertTrue(backend.requests().toString(), MenuHost.await { checkout.supportFragmentManager.findFragmentByTag(CheckoutFragment::class.java.name)
            ?.childFragmentManager?.findFragmentByTag(SelectPaymentFragment::class.java.toString())?.view != null })
        assertEquals(View.GONE, paymentChoice(checkout).requireView().findViewById<View>(R.id.cashButton).visibility)
        // Nothing may be posted to checkout while the shopper still has to choose another method.
        assertFalse(backend.requests().contains("POST m1/check_outs"))
    }

    @Test
    fun anEmptyHiddenMethodsConfigHidesNoPaymentMethod() {
        // The empty value replaces the cash rule from setup, and the test expects it to hide
        // nothing.
        backend.setConfig("HIDE_PAYMENT_BRAND_CONFIG", "")
        Shopper.openApp(app) // the splash stores the config again
        val checkout = PhoneHost.start(Shopper.checkoutIntent(app)!!).get() as FragmentActivity
        checkout.findViewById<View>(R.id.cartCheckOutCardInfo).performClick() // the payment row opens the payment choice
        assertTrue(MenuHost.await { paymentChoice(checkout).view != null })
        // Cash is the method hidden in the other test, so its visibility here shows that the empty
        // config removed the rule.
        assertEquals(View.VISIBLE, paymentChoice(checkout).requireView().findViewById<View>(R.id.cashButton).visibility)
    }
}
