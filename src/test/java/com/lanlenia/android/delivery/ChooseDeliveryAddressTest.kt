package com.lanlenia.android.delivery

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConstants
import backend.BackendStandIn
import com.lanlenia.android.authentication.Accounts
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import constants.DeliveryAddressKeys
import org.junit.After
import org.junit.Assert.assertEquals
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
        Accounts.idleUntil { list.childCount > 0 }
        list.getChildAt(0).performClick()
        Accounts.idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val chosen = shadowOf(activity).resultIntent.getParcelableExtra<Location>(DeliveryAddressKeys.selectedLocationKey)
        assertEquals("Office", chosen?.name)
    }
}
