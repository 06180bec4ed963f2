package com.lanlenia.android.cart

import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.android.material.tabs.TabLayout
import backend.BackendStandIn
import com.lanlenia.android.recentorder.RecentOrderActivity
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import org.junit.After
import org.junit.Assert.assertFalse
import com.lanlenia.android.orders.waitFor
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Recently ordered: the shopper's past order is listed and adding it again fills the cart. */
@RunWith(RobolectricTestRunner::class)
class RecentOrderTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        Shopper.pastOrder(backend, Shopper.signIn(app, backend))
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun addingARecentOrderPutsItsItemsInTheCart() {
        val activity = Robolectric.buildActivity(RecentOrderActivity::class.java, Intent(app, RecentOrderActivity::class.java)).setup().get()
        val end = System.currentTimeMillis() + 5_000
        while (activity.findViewById<View>(R.id.addToCartButton) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertTrue(backend.requests().contains("GET m1/recent_orders"))
        activity.findViewById<View>(R.id.addToCartButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(Shopper.cart(app).isCartEmpty)
    }

    @Test
    fun theRecentItemsTabListsThePastOrdersItems() {
        val activity = Robolectric.buildActivity(RecentOrderActivity::class.java, Intent(app, RecentOrderActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitFor { PhoneHost.texts(activity).contains("Four pieces") } // the Garlic Bread's description, in the recent items list
        assertTrue(backend.requests().contains("GET m1/recent_items"))
    }
}
