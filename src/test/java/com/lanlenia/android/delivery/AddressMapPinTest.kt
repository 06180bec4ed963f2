package com.lanlenia.android.delivery

import android.content.Intent
import android.os.Looper
import android.view.View
import backend.BackendStandIn
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.lanlenia.android.authentication.Accounts
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.delivery.map.AddressMapActivity
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import constants.AddressExtras
import constants.AddressMapExtras
import constants.DeliveryAddressKeys
import constants.Keys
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

/** A signed-in user editing a saved address drags the pin on the map, looks the address up and confirms it. */
@RunWith(RobolectricTestRunner::class)
class AddressMapPinTest {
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

    @Test
    fun confirmsThePinnedAddress() {
        Accounts.signedIn(app, backend, "ann@example.com")
        // What the address list sends to edit a saved address that has no position yet (SelectDeliveryAddressFragment.openAddressMap).
        val intent = Intent(app, AddressMapActivity::class.java)
            .putExtra(AddressMapExtras.flagKey, false).putExtra(AddressExtras.isEditKey, true)
            .putExtra(AddressExtras.locationKey, Location(id = 7L, name = "Office", notes = "Gate 2"))
            .putExtra(DeliveryAddressKeys.isEditModeKey, false).putExtra(DeliveryAddressKeys.isPickupKey, false)
        val activity = Robolectric.buildActivity(AddressMapActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        var map: GoogleMap? = null
        (activity.supportFragmentManager.fragments.first().childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
            .getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        // Moving the camera stands in for dragging the pin: the screen pins whatever position the
        // camera targets.
        map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(13.729, 100.536), 18.25f))
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = activity.findViewById<View>(R.id.bAddressMapButton)
        confirm.performClick()
        // The wait needs both conditions, so the second click only comes after the lookup was
        // requested and the button accepts clicks.
        Accounts.idleUntil { confirm.isEnabled && backend.requests().contains("GET m1/addresses/find") }
        confirm.performClick()
        // Robolectric records the started intent without running it, so the test inspects its
        // target and extras directly.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AddDeliveryAddressActivity::class.java.name, next.component?.className)
        val pinned = next.getParcelableExtra<Location>(Keys.keyLocation)!!
        // A 1e-9 tolerance means the camera's coordinates have to pass through unchanged.
        assertEquals(13.729, pinned.latitude!!, 1e-9)
        assertEquals(100.536, pinned.longitude!!, 1e-9)
        assertEquals("Silom Complex, Silom Rd, Bangkok", pinned.concatenatedAddress)
        assertEquals("Silom Complex, Silom Rd, Bangkok", pinned.addressInfo) // the text the form shows and saves
        // The map kept the list's edit mode and address: the form updates that address.
        assertTrue(next.getBooleanExtra(Keys.keyUpdateAddress, false))
        // The id 7 and the notes "Gate 2" come from the list's Location, so the map kept them
        // while it replaced the position and the text.
        assertEquals(7L, pinned.id)
        assertEquals("Gate 2", pinned.notes)
    }
}
