package com.lanlenia.android.delivery

import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import backend.BackendStandIn
import com.lanlenia.android.menu.MenuHost
import com.lanlenia.android.selectstore.SelectStoreActivity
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

/** Find a store (from a deal or the menu search): the map lists the stores; one is shown with its address and directions open a map. */
@RunWith(RobolectricTestRunner::class)
class FindStoreTest {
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
    fun showsTheChosenStoreAndOpensDirections() {
        // What the deal screen sends (DealDetailFragment.openSelectStore).
        // The phone is at Silom (13.7290, 100.5340), located and allowed (each screen has its own location manager here).
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = Robolectric.buildActivity(SelectStoreActivity::class.java, Intent(app, SelectStoreActivity::class.java)
            .putExtra("select_store_flag", false)).create()
        org.robolectric.Shadows.shadowOf(screen.get().getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 13.7290; longitude = 100.5340; time = System.currentTimeMillis() })
        // The remaining lifecycle steps run only after the fix is in place.
        val activity = screen.start().postCreate(null).resume().visible().get()
        val list = activity.findViewById<View>(R.id.recyclerView)
        MenuHost.awaitText(backend, list, "Pizza House Ari")
        assertTrue(backend.requests().contains("GET m1/store-service"))
        MenuHost.tapText(list, "Pizza House Ari")
        assertTrue(MenuHost.await { activity.findViewById<TextView>(R.id.branchNameTextView).text.toString() == "Pizza House Ari" })
        assertEquals("9 Phahonyothin Rd, Bangkok", activity.findViewById<TextView>(R.id.addressTextView).text.toString())
        // The expected distance is from the simulated fix at Silom to the store, formatted with
        // two decimals and " km".
        assertEquals("5.73 km", activity.findViewById<TextView>(R.id.distanceTextView).text.toString()) // from the phone's location
        activity.findViewById<View>(R.id.getDirectionLayout).performClick()
        // The tap on directions starts a view intent. Its link has to contain the store's latitude
        // and longitude joined by a comma.
        val directions = PhoneHost.awaitNextActivity(app)
        assertEquals(Intent.ACTION_VIEW, directions?.action)
        assertTrue(directions?.data.toString(), directions?.data.toString().contains("13.7797,100.5446"))
    }
}
