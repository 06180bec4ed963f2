/*
 * Runs the brand category screen under Robolectric against a local backend. It taps the count
 * control on the Garlic Bread row and checks each analytics service's record of the add. The
 * backend is started and registered with PhoneHost before each test and stopped after it.
 */
package com.lanlenia.android.analytics

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ViewIds
import backend.BackendStandIn
import com.appsflyer.AFLogger
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanlenia.android.menu.MenuHost
import com.lanlenia.android.menucategory.CategoryActivity
import com.lanlenia.android.start.PhoneHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** A product added from its brand page is reported to Firebase, Facebook app events and AppsFlyer. */
@RunWith(RobolectricTestRunner::class)
class AddToCartTrackingTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        // These event lists live at class level and outlast a test; clearing them lets single()
        // see only this test's events.
        FirebaseAnalytics.loggedEvents.clear()
        AppEventsLogger.loggedEvents.clear()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun addedProductReachesEveryAnalyticsService() {
        // Verbose level so the SDK writes the event log line the last assertion looks for.
        AppsFlyerLib.getInstance().setLogLevel(AFLogger.LogLevel.VERBOSE)
        // setup() drives the activity through create, start and resume before the test reads its
        // views.
        val activity = Robolectric.buildActivity(CategoryActivity::class.java,
            MenuHost.categoryIntent(app, MenuHost.brand(backend, 1), 12)).setup().get()
        val root = activity.window.decorView
        // The menu arrives from the backend asynchronously, so the test waits for the row's text
        // before searching for it.
        MenuHost.awaitText(backend, root, "Garlic Bread")
        var row: View = MenuHost.findText(root, "Garlic Bread")!!
        // Climbs from the text view to the RecyclerView's direct child, the whole row, so the
        // count view found belongs to this product and not to another row.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(ViewIds.countTextView).performClick()
        // The add completes asynchronously; the test waits until the cart holds exactly one item
        // before reading any events.
        assertTrue(MenuHost.await { MenuHost.cartSize(app) == 1 })

        val firebase = FirebaseAnalytics.loggedEvents.single { it.name == "add_to_cart" }
        // Exactly one item, with item_id 2001; the Facebook content id below must contain the same
        // id.
        assertEquals("2001", firebase.params.getParcelableArrayList<Bundle>("items")!!.single().getString("item_id"))
        val facebook = AppEventsLogger.loggedEvents.single { it.name == "fb_mobile_add_to_cart" }
        // One item counted, matching the single tap.
        assertEquals(1, facebook.params.getInt("fb_num_items"))
        assertTrue(facebook.params.getString("fb_content_id")!!.contains("2001"))
        // AppsFlyer is the served SDK, started by the application: it sends the event it is handed
        // (and logs that it does; its servers are out of reach here).
        assertTrue(MenuHost.await { ShadowLog.getLogs().any { it.tag.startsWith("AppsFlyer") && it.msg.contains("sendTrackingWithEvent: af_add_to_cart_") } })
    }
}
