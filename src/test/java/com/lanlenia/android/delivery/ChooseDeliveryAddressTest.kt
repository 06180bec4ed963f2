/*
 * Exercises the saved-address list in its checkout role under Robolectric. One test starts the
 * list straight from an intent and checks that tapping a saved address returns it.
 * openTheCheckoutsAddressList instead builds a one-item cart, opens checkout and taps its delivery
 * row. It keeps checkout and the list's intent in fields, so later steps can hand results back up
 * the chain of screens. The other tests go from that list to the map, either to search a place and
 * save it as an address that checkout then shows, or to check the location permission request.
 */
package com.lanlenia.android.delivery

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConstants
import backend.BackendStandIn
import com.lanlenia.android.authentication.Accounts
import com.lanlenia.android.cart.Shopper
import com.lanlenia.android.delivery.map.AddressMapActivity
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.menu.MenuHost
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import constants.DeliveryAddressKeys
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

/** At checkout the user picks one of the saved delivery addresses; checkout gets it back. */
@RunWith(RobolectricTestRunner::class)
class ChooseDeliveryAddressTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        // Seeded places are cleared so that one test's place cannot show in another test's search.
        Places.clearPlaces()
        backend.stop()
    }

    @Test
    fun returnsTheChosenAddress() {
        val token = Accounts.signedIn(app, backend, "ann@example.com").accessToken!!.accessToken!!
        Accounts.call(backend, "m1/addresses", """{"name":"Office","address_info":"Ari","lat":"13.7797","long":"100.5446"}""", token)
        // What the checkout screen sends (CheckoutFragment.openSelectDeliveryAddress).
        val intent = Intent(app, SelectDeliveryAddressActivity::class.java)
            .putExtra(AppConstants.EXTRA_IS_SELECT_MODE, true).putExtra(AppConstants.EXTRA_IS_CHECKOUT_FLOW, true)
        val activity = Robolectric.buildActivity(SelectDeliveryAddressActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.rvMyAddress)
        // The rows load from the backend after setup, so the test waits for one before tapping the
        // first.
        Accounts.idleUntil { list.childCount > 0 }
        list.getChildAt(0).performClick()
        Accounts.idleUntil { activity.isFinishing }
        // The chosen address comes back with RESULT_OK as a Location under selectedLocationKey.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val chosen = shadowOf(activity).resultIntent.getParcelableExtra<Location>(DeliveryAddressKeys.selectedLocationKey)
        assertEquals("Office", chosen?.name)
    }

    /**
     * Both fields are set only by openTheCheckoutsAddressList. Reading either one before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var checkout: Activity
    private lateinit var listIntent: Intent

    /** Checkout > the delivery address > the address list, as a user taps. */
    private fun openTheCheckoutsAddressList(): Activity {
        Shopper.withOneItem(app, backend)
        checkout = PhoneHost.start(Shopper.checkoutIntent(app)!!).get()
        // The test waits for checkout to show its delivery row before tapping it.
        Accounts.idleUntil { checkout.findViewById<View>(R.id.clDeliveryAddressContainer) != null }
        checkout.findViewById<View>(R.id.clDeliveryAddressContainer).performClick()
        // The intent that checkout started is kept as listIntent, so the list's result can later
        // be paired with it when it goes back to checkout.
        listIntent = PhoneHost.awaitNextActivity(app)!!
        return PhoneHost.start(listIntent).get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun anAddressSearchedOnTheMapFromAddAddressIsSavedIntoTheList() {
        // One seeded place gives the search for "Silom" a single result to tap.
        Places.putPlace(Place("pl1", "Silom Complex", LatLng(13.729, 100.536)))
        val list = openTheCheckoutsAddressList()
        list.findViewById<View>(R.id.tvMyAddressAddAddress).performClick()
        val mapIntent = PhoneHost.awaitNextActivity(app)!!
        assertEquals(AddressMapActivity::class.java.name, mapIntent.component?.className)
        val map = PhoneHost.start(mapIntent).get()
        map.findViewById<View>(R.id.tvAddressMapSearch).performClick()
        val searchIntent = PhoneHost.awaitNextActivity(app)!!
        val search = PhoneHost.start(searchIntent).get()
        // The helper searches depth-first for the first EditText in a view tree. It returns the
        // view itself if it is one, otherwise the first match among its children, or null if there
        // is none.
        fun editText(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }
        editText(search.findViewById(R.id.setSearch))!!.setText("Silom")
        val results = search.findViewById<RecyclerView>(R.id.searchRecyclerView)
        Accounts.idleUntil { results.childCount > 0 }
        results.getChildAt(0).performClick()
        Accounts.idleUntil { search.isFinishing }
        // Each result is handed back by hand to the screen that started the finished one, paired
        // with the intent that started it: search to map here, then form to map, map to list, and
        // list to checkout.
        shadowOf(map).receiveResult(searchIntent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        val confirm = map.findViewById<View>(R.id.bAddressMapButton)
        Accounts.idleUntil { confirm.isEnabled && backend.requests().contains("GET m1/addresses/find") }
        confirm.performClick()
        val formIntent = PhoneHost.awaitNextActivity(app)!!
        val form = PhoneHost.start(formIntent).get()
        form.findViewById<EditText>(R.id.etAddressName).setText("Condo")
        form.findViewById<EditText>(R.id.etPhoneNumber).setText("0812345678")
        form.findViewById<View>(R.id.addOrEditAddressButton).performClick()
        assertTrue(MenuHost.await { form.isFinishing }) // the form closes (no second address list on top)
        // The form's result goes to the map, which has to finish in turn and pass the new address
        // on to the list.
        shadowOf(map).receiveResult(formIntent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        assertTrue(MenuHost.await { map.isFinishing })
        shadowOf(list).receiveResult(mapIntent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        MenuHost.awaitText(backend, list.window.decorView, "Condo")
        // The new row's address text has to begin with the searched place's name. The list's texts
        // are the failure message.
        assertTrue(PhoneHost.texts(list).toString(), PhoneHost.texts(list).any { it.startsWith("Silom Complex") })
        MenuHost.tapText(list.window.decorView, "Condo") // and the checkout delivers to it
        assertTrue(MenuHost.await { list.isFinishing })
        shadowOf(checkout).receiveResult(listIntent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        // Checkout shows the new address's name once the list's result reaches it.
        MenuHost.awaitText(backend, checkout.window.decorView, "Condo")
    }

    @Test
    fun theCurrentLocationRowAsksForTheLocationPermission() {
        val list = openTheCheckoutsAddressList()
        // The current-location row opens the map, which then has to ask for a permission.
        list.findViewById<View>(R.id.tvSearchAddress).performClick()
        val map = PhoneHost.start(PhoneHost.awaitNextActivity(app)!!).get()
        Accounts.idleUntil { shadowOf(map).lastRequestedPermission != null }
        // Exactly one permission is requested, fine location, and no other.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), shadowOf(map).lastRequestedPermission.requestedPermissions.toList())
    }
}
