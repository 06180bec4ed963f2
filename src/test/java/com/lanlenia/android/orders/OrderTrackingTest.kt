/*
 * Covers the order status screen's routes to directions and live tracking, each test against a
 * fresh backend whose advanceOrder moves an order one step on. openStatus opens
 * OrderStatusActivity for an order id and waits until the deliver-to text has loaded from the
 * backend. Orders come from the cart helpers, imported as Customer, from the bare Shopper in the
 * driver test, or from posting a checkout directly. The realtime tracker is then started by hand
 * with that order as its extra.
 */
package com.lanlenia.android.orders

import android.content.Intent
import android.Manifest
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.common.SessionKeys
import com.google.gson.Gson
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.realtimetracker.RealtimePizzaTrackerActivity
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import backend.BackendStandIn
import com.lanlenia.android.common.entity.PizzaConfig
import com.lanlenia.android.common.webview.WebViewActivity
import com.lanlenia.android.payment.Payments
import com.lanlenia.android.pizza.cyvorio.orderstatus.OrderStatusActivity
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
import storage.PreferenceStorageImpl
import com.lanlenia.android.cart.Shopper as Customer

/** The order status screen's way to the map: directions to the pick-up store, and the live tracker of a delivery on its way. */
@RunWith(RobolectricTestRunner::class)
class OrderTrackingTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    private fun openStatus(orderId: Int): android.app.Activity {
        val status = Robolectric.buildActivity(OrderStatusActivity::class.java,
            Intent(app, OrderStatusActivity::class.java).putExtra("order_id", orderId)).setup().get()
        waitFor { status.findViewById<TextView>(R.id.tvOrderStatusDeliveryDeliverTo)?.text?.isNotEmpty() == true }
        return status
    }

    @Test
    fun getDirectionsShowsTheWayFromHomeToThePickUpStoreOnTheMap() {
        val token = Customer.signIn(app, backend)
        val home = Customer.chooseAddress(app, backend, token)
        // A cash pick-up order, so the deliver-to field shows the store rather than the home
        // address.
        val order = Payments.pickUpOrder(backend, token, "cash")
        backend.advanceOrder(order.id) // the store takes the order
        val status = openStatus(order.id)
        assertEquals("Pizza House Silom", status.findViewById<TextView>(R.id.tvOrderStatusDeliveryDeliverTo).text.toString())

        status.findViewById<View>(R.id.tvOrderStatusPickupGetDirections).performClick()
        val map = PhoneHost.awaitNextActivity(app)!!
        assertEquals(Intent.ACTION_VIEW, map.action)
        // The origin is the chosen home address's coordinates and the destination is the store's
        // fixed coordinates, passed as a directions query.
        assertEquals(Uri.parse("https://www.google.com/maps/dir/?api=1&origin=${home.latitude},${home.longitude}&destination=13.7286,100.5341"), map.data)
    }

    @Test
    fun trackDriverOpensTheLiveTrackerWhileTheOrderIsOnItsWay() {
        // Enables driver tracking in the stored config before the status screen opens.
        PreferenceStorageImpl(app).setPizzaConfig(PizzaConfig().apply { trackDriverEnabled = true }) // as the splash stores it
        val orderId = Shopper(app, backend).signIn().placeOrder()
        backend.advanceOrder(orderId) // received; the stand-in moves the order one step on each time the screen loads it (twice)
        val status = openStatus(orderId)
        val track = status.findViewById<View>(R.id.tvOrderStatusDeliveryTrackDriver)
        // Waits for the second tracker fetch, by which the order has moved on twice, and for the
        // track button to become visible.
        waitFor { backend.requests().count { it == "GET m3/tracker/$orderId" } == 2 && track.visibility == View.VISIBLE } // on the way

        track.performClick()
        val tracker = PhoneHost.awaitNextActivity(app)!!
        assertEquals(WebViewActivity::class.java.name, tracker.component!!.className)
        val page = PhoneHost.start(tracker).get()
        // The tracker page is the backend's current-location page for this order id.
        assertEquals("${backend.baseUrl()}get_current_location?order_id=$orderId", shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun realtimeTrackerFollowsTheRiderUntilTheOrderArrives() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val token = Customer.signIn(app, backend)
        val home = Customer.chooseAddress(app, backend, token)
        // Checks out the cart's first value with delivery to the chosen address, cash and ASAP,
        // and parses the reply as the app's Order.
        val order = Gson().fromJson(Payments.call(backend, "m1/check_outs", mapOf("cart_id" to Payments.cart(backend, token).first,
            "shipping_method" to "delivery", "address_id" to home.id, "payment_method" to "cash", "order_asap" to true), token), Order::class.java)
        repeat(3) { backend.advanceOrder(order.id) } // received, cooking, on the way
        // Nothing in the app starts this screen; it is opened with the extras it reads (the order).
        val tracker = Robolectric.buildActivity(RealtimePizzaTrackerActivity::class.java,
            Intent(app, RealtimePizzaTrackerActivity::class.java).putExtra(SessionKeys.tokenKey, order)).setup().get()
        // The first location poll shows the tracker has begun following the order.
        waitFor { backend.requests().contains("GET get_current_location") }

        backend.advanceOrder(order.id) // delivered
        // Advances the looper clock ten seconds so the next scheduled poll runs and sees the
        // delivered status.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)) // the next poll
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        // Exactly two location polls must have run by the time the dialog shows.
        assertEquals(2, backend.requests().count { it == "GET get_current_location" })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog's neutral button dismisses it and finishes the tracker.
        assertTrue(tracker.isFinishing)
    }
}
