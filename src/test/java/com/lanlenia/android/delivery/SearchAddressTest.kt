/*
 * Checks that the address search screen looks up places through the backend and returns the tapped
 * one as its result. Setup points the app at a fresh backend and registers one place with Places.
 * Teardown clears that place before stopping the backend, so it does not reach a later test. The
 * single test types a query, waits for a result row, taps it and reads the Location extra from the
 * finished screen's result.
 */
package com.lanlenia.android.delivery

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.common.StorageKeys
import backend.BackendStandIn
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.lanlenia.android.authentication.Accounts
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.delivery.search.SearchAddressActivity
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

/** Address search: typing finds places through the backend; choosing one returns its position to the map. */
@RunWith(RobolectricTestRunner::class)
class SearchAddressTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        Places.putPlace(Place("pl1", "Silom Complex", LatLng(13.729, 100.536)))
    }

    @After
    fun stopBackend() {
        Places.clearPlaces()
        backend.stop()
    }

    /**
     * Searches depth first for the first EditText under a view and returns null if the tree has
     * none. The caller's !! then fails the test on that null.
     */
    private fun editText(v: View): EditText? =
        v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }

    @Test
    fun returnsTheChosenPlace() {
        // What the map screen sends (AddressMapFragment).
        val activity = Robolectric.buildActivity(SearchAddressActivity::class.java, Intent(app, SearchAddressActivity::class.java)).setup().get()
        // Runs the main-thread work queued during setup before any text is typed.
        shadowOf(Looper.getMainLooper()).idle()
        editText(activity.findViewById(R.id.setSearch))!!.setText("Silom")
        val list = activity.findViewById<RecyclerView>(R.id.searchRecyclerView)
        // Rows appear only after the autocomplete response arrives, so the test waits until the
        // list has a child view.
        Accounts.idleUntil { list.childCount > 0 }
        assertTrue(backend.requests().contains("GET v1/google/place/autocomplete"))
        // The first row is the only place registered in setup.
        list.getChildAt(0).performClick()
        Accounts.idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val place = shadowOf(activity).resultIntent.getParcelableExtra<Location>(StorageKeys.extraLocation)!!
        // The latitude is a double, so it is compared within 1e-6 rather than exactly.
        assertEquals(13.729, place.latitude!!, 1e-6)
        assertEquals("Silom Complex", place.name)
    }
}
