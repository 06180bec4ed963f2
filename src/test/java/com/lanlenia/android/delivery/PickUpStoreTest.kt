package com.lanlenia.android.delivery

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import backend.BackendStandIn
import com.lanlenia.android.cart.Shopper
import com.lanlenia.android.menu.MenuHost
import com.lanlenia.android.pickup.selectstore.PickUpSelectStoreActivity
import com.lanlenia.android.pickup.selectstore.parcelable.PickUpSelectStoreParcelable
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

/** Pick-up at checkout: the user picks another store of the cart's brand on the map; checkout gets it back. */
@RunWith(RobolectricTestRunner::class)
class PickUpStoreTest {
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
    fun returnsTheStoreChosenOnTheMap() {
        // What checkout sends (CheckoutFragment.openPickUpStore): its current store, the nearest one.
        val intent = Intent(app, PickUpSelectStoreActivity::class.java).putExtra(PickUpSelectStoreActivity.PICKUP_SELECT_STORE_PARCELABLE,
            PickUpSelectStoreParcelable("st101", 13.7286, 100.5341))
        val activity = Robolectric.buildActivity(PickUpSelectStoreActivity::class.java, intent).setup().get()
        val list = activity.findViewById<ViewGroup>(R.id.nearbyStoresList)
        MenuHost.awaitText(backend, list, "Pizza House Ari")
        assertTrue(backend.requests().contains("GET m2/stores"))
        MenuHost.tapText(list, "Pizza House Ari")
        // The row shows the store's info window on the map; tapping the window chooses the store.
        val map = activity.findViewById<ViewGroup>(R.id.fSelectStoreMap)
        assertTrue(MenuHost.await { MenuHost.findText(map, "Pizza House Ari") != null })
        map.getChildAt(0).performClick()
        assertTrue(MenuHost.await { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val chosen = shadowOf(activity).resultIntent.getParcelableExtra<PickUpSelectStoreParcelable>(PickUpSelectStoreActivity.PICKUP_SELECT_STORE_PARCELABLE)
        assertEquals("st102", chosen?.id)
    }
}
