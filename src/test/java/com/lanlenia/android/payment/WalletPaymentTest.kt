/*
 * Drives the wallet payment screen under Robolectric against a local backend. Setup signs in,
 * makes a one-item cart over HTTP and opens the wallet with a pickup Checkout built from that
 * cart's id and price, keeping its navigation host so tests can read the current destination.
 * payWith walks one payment: it types the number and taps Next, then opens the web page activity.
 * It can request the authorize address so the payer pays, fakes the redirect to the success
 * address and hands the page's result back to the wallet. The destination reached after the phone
 * screen tells which result screen the flow ended on.
 */
package com.lanlenia.android.payment

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanlenia.android.checkout.choosePayment
import androidx.navigation.fragment.NavHostFragment
import app.common.AppConstants
import backend.BackendStandIn
import com.lanlenia.android.cart.Shopper
import com.lanlenia.android.checkout.entity.Checkout
import com.lanlenia.android.checkout.rrmember.CheckoutRabbitRewardCoMemberActivity
import com.lanlenia.android.common.PaymentMethod
import com.lanlenia.android.common.entity.AccessToken
import com.lanlenia.android.orders.waitFor
import com.lanlenia.android.start.PhoneHost
import com.lanlenia.android.truemoneypayment.DorbeTorActivity
import com.lanlenia.android.truemoneypayment.ui.phonenumber.ReminderWalletDialogFragment
import com.lanlenia.android.truemoneypayment.ui.insufficientfund.DorbeTorInsufficientFundFragment
import com.lanlenia.android.truemoneypayment.ui.webview.DorbeTorWebViewActivity
import com.minorfoodgroup.one1112.one.R
import okhttp3.OkHttpClient
import okhttp3.Request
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

/** Wallet payment by phone number, opened with the checkout the checkout screen hands it (CheckoutFragment.openDorbeTorPayment). */
@RunWith(RobolectricTestRunner::class)
class WalletPaymentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn
    private lateinit var token: AccessToken
    private lateinit var wallet: DorbeTorActivity
    /**
     * Reassigned when a test opens a new wallet, because payWith reads destinations from it.
     */
    private lateinit var nav: NavHostFragment

    @Before
    fun openWallet() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        token = Shopper.signIn(app, backend)
        val (cartId, price) = Payments.cart(backend, token)
        // Price and cart id come from the cart the backend made, so the wallet's amount matches
        // the backend's order.
        val checkout = Checkout(isOrderAsap = false, paymentMethod = PaymentMethod.TRUE_MONEY.value, shippingMethod = "pickup",
            storeId = "101", cartId = cartId, price = price)
        wallet = Robolectric.buildActivity(DorbeTorActivity::class.java,
            Intent(app, DorbeTorActivity::class.java).putExtra(AppConstants.EXTRA_CHECKOUT, checkout)).setup().get()
        nav = wallet.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Idles so the navigation graph settles on the phone number screen before anything is
        // typed.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    private fun typePhone(number: String) {
        wallet.findViewById<EditText>(R.id.phoneNumberEditText).setText(number)
        // Idles after setting the text so the screen reacts to it before the caller checks Next.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types the number, taps next and goes through the wallet's page; returns where the payment flow ends. */
    private fun payWith(phone: String, pays: Boolean = true): Int? {
        typePhone(phone)
        wallet.findViewById<View>(R.id.nextButton).performClick()
        val web = PhoneHost.awaitNextActivity(app)!!
        assertEquals(DorbeTorWebViewActivity::class.java.name, web.component!!.className)

        // The web step: the page loads the authorize address; the payer pays there and the wallet returns to its success address.
        val page = Robolectric.buildActivity(DorbeTorWebViewActivity::class.java, web).setup().get()
        val webView = page.findViewById<WebView>(R.id.webview)
        // The page loaded the authorize address during setup, and the shadow web view records it.
        val authorizeUri = shadowOf(webView).lastLoadedUrl
        // Requesting the authorize address stands for the payer paying on the wallet's page; with
        // pays false it is skipped, so the order is left unpaid and the flow ends on the
        // other-failure screen.
        if (pays) OkHttpClient().newCall(Request.Builder().url(authorizeUri).build()).execute().close()
        // The order id is the last path segment of the authorize address: for an address ending in
        // /pay/42 it is 42, and the success address is then built as pay/42/success?order_id=42.
        val orderId = authorizeUri.substringAfterLast('/')
        // Handing the success redirect to the page's web view client is what makes the page finish
        // with a result, as the next line asserts.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect("${backend.baseUrl()}pay/$orderId/success?order_id=$orderId"))
        assertTrue(page.isFinishing)
        // Robolectric does not pass results between activities by itself, so the page's result
        // code and data are delivered to the wallet by hand.
        shadowOf(wallet).receiveResult(web, shadowOf(page).resultCode, shadowOf(page).resultIntent)

        // Leaving the phone number screen means the wallet has chosen its result screen.
        waitFor { nav.navController.currentDestination?.id != R.id.phoneNumberFragment }
        // Both the checkout and the wallet confirmation must have reached the backend, in any
        // order and among any other requests.
        assertTrue(backend.requests().containsAll(listOf("POST m1/check_outs", "POST m1/dorbetor/confirm")))
        return nav.navController.currentDestination?.id
    }

    @Test
    fun payingAtTheWalletPageEndsOnTheSuccessScreen() {
        assertEquals(R.id.successFragment, payWith("0812345678"))
    }

    @Test
    fun aNumberWithNoWalletAccountEndsOnTheInvalidAccountScreen() {
        assertEquals(R.id.invalidAccountFragment, payWith("0899999999"))
    }

    @Test
    fun tryingAnotherNumberAfterAnUnknownWalletReturnsToThePhoneScreenOfTheCheckout() {
        Shopper.chooseAddress(app, backend, token)
        Shopper.openApp(app)
        Shopper.cart(app).addOrUpdateItemToCart(Shopper.product(backend), 1)
        val checkout = PhoneHost.start(Shopper.checkoutIntent(app)!!).get() as FragmentActivity
        choosePayment(checkout, R.id.dorbeTorButton)
        // Looks the reminder dialog up on each call, because it may not exist yet when first
        // asked.
        fun reminder() = checkout.supportFragmentManager.fragments.filterIsInstance<ReminderWalletDialogFragment>().firstOrNull()?.view
        waitFor { reminder() != null }
        reminder()!!.findViewById<View>(R.id.continueButton).performClick()
        val walletIntent = PhoneHost.awaitNextActivity(app)!!
        // The wallet opened from the checkout replaces the one from setup, and nav must follow it,
        // or payWith would read the old wallet's destinations.
        wallet = PhoneHost.start(walletIntent).get() as DorbeTorActivity
        nav = wallet.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertEquals(R.id.invalidAccountFragment, payWith("0899999999"))
        wallet.findViewById<View>(R.id.confirmButton).performClick() // "Try another number"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.phoneNumberFragment, nav.navController.currentDestination?.id)
        // The same total after the failed attempt shows the wallet still carries the checkout it
        // was opened with.
        assertEquals("฿129", wallet.findViewById<TextView>(R.id.titleText).text.toString()) // the checkout's amount
        assertEquals(R.id.successFragment, payWith("0812345678")) // Next orders again with the new number
        wallet.findViewById<View>(R.id.actionButton).performClick() // "Done": the paid order goes back to the checkout
        shadowOf(Looper.getMainLooper()).idle()
        // The wallet's result is handed back to the checkout by hand, as was done with the web
        // page's.
        shadowOf(checkout).receiveResult(walletIntent, shadowOf(wallet).resultCode, shadowOf(wallet).resultIntent)
        assertEquals(CheckoutRabbitRewardCoMemberActivity::class.java.name, PhoneHost.awaitNextActivity(app)?.component?.className) // the order's route, no card authorization
    }

    @Test
    fun aWalletShortOfTheOrderTotalEndsOnTheInsufficientFundScreen() {
        // Set before payWith so the shortage is already in place when the wallet confirms.
        backend.setWalletBalance("0812345678", 50) // the order is 89
        assertEquals(R.id.insufficientFundFragment, payWith("0812345678"))
        // Beyond the destination, this waits for the fragment's view, so the screen is actually
        // created and not just navigated to.
        waitFor { (nav.childFragmentManager.primaryNavigationFragment as? DorbeTorInsufficientFundFragment)?.view != null } // its screen shows
    }

    @Test
    fun aWalletReturningWithoutAPaymentEndsOnTheOtherFailureScreen() {
        assertEquals(R.id.otherFailedFragment, payWith("0812345678", pays = false))
    }

    @Test
    fun aPhoneNumberTooShortKeepsNextDisabled() {
        typePhone("081234")
        assertFalse(wallet.findViewById<View>(R.id.nextButton).isEnabled)
        typePhone("0812345678")
        assertTrue(wallet.findViewById<View>(R.id.nextButton).isEnabled)
    }

    /**
     * A minimal request that the web view client receives as a main-frame GET redirect with no
     * gesture and no headers; only the URL carries data.
     */
    private fun redirect(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
