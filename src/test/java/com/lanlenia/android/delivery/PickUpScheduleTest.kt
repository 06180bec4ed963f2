/*
 * Drives a checkout through to a placed pick-up order and checks the order that the local backend
 * receives. Before each test, setup starts a backend, points the app at its base URL and fills the
 * cart with one item; teardown stops the backend. The test pays by cash, waits for the pick-up tab
 * and its schedule option, and picks the last offered time through chooseLastTime. It then places
 * the order and compares the sent delivery method and scheduled time with what the screen showed.
 */
package com.lanlenia.android.delivery

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import com.google.android.material.tabs.TabLayout
import com.lanlenia.android.cart.Shopper
import com.lanlenia.android.checkout.choosePayment
import com.lanlenia.android.checkout.placeOrder
import com.lanlenia.android.menu.MenuHost
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalTime
import java.time.OffsetDateTime

/** Pick-up at checkout: the user schedules a later pick-up time the store offers; the order keeps that time. */
@RunWith(RobolectricTestRunner::class)
class PickUpScheduleTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        // The backend must be running before the next two calls, because both take it or its base
        // URL.
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        Shopper.withOneItem(app, backend)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun thePickUpOrderKeepsTheChosenLaterTime() {
        val checkout = PhoneHost.start(Shopper.checkoutIntent(app)!!).get() as FragmentActivity
        choosePayment(checkout, R.id.cashButton)
        // The pick-up tab comes with the stores found; it offers a later time once the store's times came.
        val tabs = checkout.findViewById<TabLayout>(R.id.tlDeliveryMethod)
        // Every wait passes the logged requests as the failure message, so a timeout shows which
        // calls the app made.
        assertTrue(backend.requests().toString(), MenuHost.await { tabs.tabCount == 2 })
        tabs.getTabAt(1)!!.select()
        // The radio button may not exist right after the tab switch, which is why the lookup uses
        // a safe call. The wait passes only once the button is found and enabled.
        assertTrue(backend.requests().toString(), MenuHost.await { checkout.findViewById<RadioButton>(R.id.rbPickupTimeSchedule)?.isEnabled == true })
        checkout.findViewById<RadioButton>(R.id.rbPickupTimeSchedule).performClick()
        val chosen = chooseLastTime(checkout, R.id.clPickupTime)
        assertEquals(chosen, checkout.findViewById<TextView>(R.id.tvPickupTime).text.toString())
        placeOrder(checkout)
        assertTrue(backend.requests().toString(), MenuHost.await { backend.orderIds().isNotEmpty() })
        // single() also fails the test if more than one order reached the backend.
        val order = backend.order(backend.orderIds().single())
        assertEquals("pickup", order.get("delivery_method").asString)
        // Only the local time is compared; the date and offset in the sent timestamp are dropped.
        // For example, a chosen text of 18:30 matches a sent time of 18:30 at any offset.
        assertEquals(LocalTime.parse(chosen), OffsetDateTime.parse(order.get("order_scheduled_time").asString).toLocalTime())
    }
}
