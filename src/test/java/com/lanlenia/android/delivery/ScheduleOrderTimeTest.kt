package com.lanlenia.android.delivery

import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import app.common.PreferenceKeys
import backend.BackendStandIn
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lanlenia.android.cart.Shopper
import com.lanlenia.android.checkout.choosePayment
import com.lanlenia.android.checkout.placeOrder
import com.lanlenia.android.common.entity.UserManagerImpl
import com.lanlenia.android.common.util.DateUtils
import com.lanlenia.android.deals.detail.DealDetailActivity
import com.lanlenia.android.deals.entity.Deal
import com.lanlenia.android.menu.MenuHost
import com.lanlenia.android.pizza.PizzaHost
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
import storage.UserSessionStorageImpl
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalTime
import java.util.TimeZone

/** Opens the time list of a checkout's time row and picks the last time offered; returns it. */
internal fun chooseLastTime(checkout: FragmentActivity, timeRow: Int): String {
    checkout.findViewById<View>(timeRow).performClick()
    val app = checkout.application
    val times = shadowOf(app).latestPopupWindow.contentView.let { it as? ListView ?: (it as android.view.ViewGroup).getChildAt(0) as ListView }
    val last = times.adapter.count - 1
    val chosen = times.adapter.getItem(last).toString()
    times.performItemClick(null, last, last.toLong())
    return chosen
}

/** Opens a checkout and waits until it has settled: its cart synced after the nearby brands came (CheckoutBrandsHandler) and the store's times came again. */
internal fun <T> settled(backend: BackendStandIn, open: () -> T): T {
    val before = backend.requests().size
    val opened = open()
    assertTrue(backend.requests().toString(), MenuHost.await {
        backend.requests().drop(before).dropWhile { it != "GET m3/brands_available" }.dropWhile { it != "POST m1/carts" }.contains("GET m1/future_order_time")
    })
    PizzaHost.settle() // the times reach the delivery tab
    return opened
}

/** At checkout the user schedules the delivery for a later time the store offers; the order keeps that time. */
@RunWith(RobolectricTestRunner::class)
class ScheduleOrderTimeTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        Shopper.withOneItem(app, backend)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun theOrderKeepsTheChosenLaterTime() {
        val checkout = settled(backend) { PhoneHost.start(Shopper.checkoutIntent(app)!!).get() as FragmentActivity }
        // The delivery tab offers a later time once the store's times came (m1/future_order_time).
        assertTrue(checkout.findViewById<RadioButton>(R.id.rbDeliveryTimeSchedule).isEnabled)
        // The delivery address's contact line shows its number.
        assertEquals("Contact number 081-234-5678", checkout.findViewById<android.widget.TextView>(R.id.tvDeliveryAddressContact).text.toString())
        checkout.findViewById<RadioButton>(R.id.rbDeliveryTimeSchedule).performClick()
        val day = chooseLastTime(checkout, R.id.clDeliveryDate) // a later day ("Fri 18 Dec"), then its last time
        val chosen = chooseLastTime(checkout, R.id.clDeliveryTime)
        assertEquals(chosen, checkout.findViewById<android.widget.TextView>(R.id.tvDeliveryTime).text.toString())
        choosePayment(checkout, R.id.cashButton)
        UserManagerImpl(UserSessionStorageImpl(app)).let { it.user = it.user!!.apply { rabbitId = "RR-1" } } // a Rabbit Rewards member: the order status follows
        placeOrder(checkout)
        assertTrue(backend.requests().toString(), MenuHost.await { backend.orderIds().isNotEmpty() })
        val order = backend.order(backend.orderIds().single())
        assertFalse(order.get("order_scheduled_time").isJsonNull)
        val at = java.time.OffsetDateTime.parse(order.get("order_scheduled_time").asString)
        assertEquals(day, java.time.format.DateTimeFormatter.ofPattern("EEE d MMM", java.util.Locale.ENGLISH).format(at))
        assertEquals(LocalTime.parse(chosen), at.toLocalTime())
        // The order status gives that time as the delivery time.
        val status = PhoneHost.start(PhoneHost.awaitNextActivity(app)!!).get()
        MenuHost.awaitText(backend, status.window.decorView, java.time.format.DateTimeFormatter.ofPattern("HH:mm, EEE dd MMM yyyy", java.util.Locale.ENGLISH).format(at))
    }

    @Test
    fun aScheduleLeftInAnAbandonedCheckoutIsNotSentWithALaterAsapOrder() {
        val first = settled(backend) { PhoneHost.start(Shopper.checkoutIntent(app)!!) }
        val checkout = first.get() as FragmentActivity
        checkout.findViewById<RadioButton>(R.id.rbDeliveryTimeSchedule).performClick()
        chooseLastTime(checkout, R.id.clDeliveryDate)
        first.pause().stop().destroy() // back, without placing
        val again = settled(backend) { PhoneHost.start(Shopper.checkoutIntent(app)!!).get() as FragmentActivity }
        assertTrue(again.findViewById<RadioButton>(R.id.rbDeliveryTimeNow).isChecked) // "As soon as possible" shows
        choosePayment(again, R.id.cashButton)
        placeOrder(again)
        assertTrue(backend.requests().toString(), MenuHost.await { backend.orderIds().isNotEmpty() })
        assertTrue(backend.order(backend.orderIds().single()).get("order_scheduled_time").isJsonNull) // and is sent as soon as possible
    }

    @Test
    fun aDealDetailSeenBeforeCheckoutDoesNotShiftTheChosenLaterTimeOnAPhoneOutsideUtc() {
        val utc = TimeZone.getDefault()
        // A phone in Bangkok: the app's shared date formats take the phone's zone when first made (here an earlier case made them in UTC).
        val formats = listOf("isoFormat", "dayAndTimeWithAmPmFormat").map { DateUtils::class.java.getDeclaredField(it).apply { isAccessible = true }.get(null) as SimpleDateFormat }
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Bangkok"))
        formats.forEach { it.timeZone = TimeZone.getDefault() }
        try {
            // The user first looks at a deal; its detail shows the deal's expiry date.
            val deal = Gson().fromJson(JsonParser.parseString(File("stubs/backend/menu.json").readText()).asJsonObject.getAsJsonArray("deals")[0], Deal::class.java)
            Robolectric.buildActivity(DealDetailActivity::class.java, Intent(app, DealDetailActivity::class.java).putExtra(PreferenceKeys.preferenceKey, deal)).setup()
            val checkout = settled(backend) { PhoneHost.start(Shopper.checkoutIntent(app)!!).get() as FragmentActivity }
            checkout.findViewById<RadioButton>(R.id.rbDeliveryTimeSchedule).performClick()
            chooseLastTime(checkout, R.id.clDeliveryDate)
            val chosen = chooseLastTime(checkout, R.id.clDeliveryTime)
            choosePayment(checkout, R.id.cashButton)
            placeOrder(checkout)
            assertTrue(backend.requests().toString(), MenuHost.await { backend.orderIds().isNotEmpty() })
            val at = java.time.OffsetDateTime.parse(backend.order(backend.orderIds().single()).get("order_scheduled_time").asString)
            assertEquals(LocalTime.parse(chosen), at.toLocalTime()) // the time the user chose, not moved by the phone's offset from UTC
        } finally {
            TimeZone.setDefault(utc)
            formats.forEach { it.timeZone = utc }
        }
    }
}
