package com.lanlenia.android.delivery

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lanlenia.android.cart.Shopper
import com.lanlenia.android.common.entity.Product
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

    /** Opens the store map as checkout does (CheckoutFragment.openPickUpStore), with its current store. */
    private fun open(store: PickUpSelectStoreParcelable) = Robolectric.buildActivity(PickUpSelectStoreActivity::class.java,
        Intent(app, PickUpSelectStoreActivity::class.java).putExtra(PickUpSelectStoreActivity.PICKUP_SELECT_STORE_PARCELABLE, store)).setup()

    /** A Fried Chicken Bucket (Chicken Corner) joins the Garlic Bread (Pizza House) in the cart. */
    private fun addChickenBucket() {
        val bucket = Gson().fromJson(JsonParser.parseString(MenuHost.get(backend, "m1/products/2/21")).asJsonArray[0], Product::class.java)
        Shopper.cart(app).addOrUpdateItemToCart(bucket, 1)
    }

    @Test
    fun returnsTheStoreChosenOnTheMap() {
        // What checkout sends (CheckoutFragment.openPickUpStore): its current store, the nearest one.
        val activity = open(PickUpSelectStoreParcelable("st101", 13.7286, 100.5341)).get()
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

    /** A second row tapped right after the first: each row keeps its own tap time, so the map shows the second store. */
    @Test
    fun aRowTappedRightAfterAnotherShowsItsStore() {
        val activity = open(PickUpSelectStoreParcelable("st101", 13.7286, 100.5341)).get()
        val list = activity.findViewById<ViewGroup>(R.id.nearbyStoresList)
        MenuHost.awaitText(backend, list, "Pizza House Ari")
        MenuHost.tapText(list, "Pizza House Silom")
        generateSequence<View>(MenuHost.findText(list, "Pizza House Ari")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val map = activity.findViewById<ViewGroup>(R.id.fSelectStoreMap)
        assertTrue(MenuHost.await { MenuHost.findText(map, "Pizza House Ari") != null })
    }

    @Test
    fun showsTheStoresAgainAfterTheScreenIsRecreated() {
        val controller = open(PickUpSelectStoreParcelable("st101", 13.7286, 100.5341))
        MenuHost.awaitText(backend, controller.get().findViewById(R.id.nearbyStoresList), "Pizza House Ari")
        val stores = controller.get().findViewById<RecyclerView>(R.id.nearbyStoresList).adapter!!.itemCount
        // A rotation: the new screen gets the loaded stores before its map is ready.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        MenuHost.awaitText(backend, controller.get().findViewById(R.id.nearbyStoresList), "Pizza House Ari")
        // Its map fetches the stores again; they replace the ones held, none listed twice.
        assertTrue(MenuHost.await { backend.requests().count { it == "GET m2/stores" } == 2 })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(stores, controller.get().findViewById<RecyclerView>(R.id.nearbyStoresList).adapter!!.itemCount)
    }

    @Test
    fun listsTheStoresOfEveryBrandInTheCart() {
        addChickenBucket()
        val activity = open(PickUpSelectStoreParcelable("st101", 13.7286, 100.5341)).get()
        val list = activity.findViewById<RecyclerView>(R.id.nearbyStoresList)
        MenuHost.awaitText(backend, list, "Pizza House Ari")
        // The Chiang Mai store serves Chicken Corner only; it is the farthest, at the end of the list (brands load one after another).
        MenuHost.await { list.scrollToPosition(list.adapter!!.itemCount - 1); MenuHost.findText(list, "Chicken Corner Chiang Mai") != null }
        MenuHost.awaitText(backend, list, "Chicken Corner Chiang Mai")
    }

    /** Checkout's store serves only the cart's second brand: the first brand's stores load without it, then the map shows it. */
    @Test
    fun findsACurrentStoreOfTheSecondBrand() {
        addChickenBucket()
        val activity = open(PickUpSelectStoreParcelable("st103", 18.7964, 98.9680)).get()
        val map = activity.findViewById<ViewGroup>(R.id.fSelectStoreMap)
        assertTrue(MenuHost.await { MenuHost.findText(map, "Chicken Corner Chiang Mai") != null })
    }
}
