package com.lanlenia.android.delivery

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import backend.BackendStandIn
import com.google.gson.Gson
import com.lanlenia.android.authentication.Accounts
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import constants.Keys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Editing a saved delivery address renames it on the backend. */
@RunWith(RobolectricTestRunner::class)
class EditDeliveryAddressTest {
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
    fun savesTheNewName() {
        val token = Accounts.signedIn(app, backend, "ann@example.com").accessToken!!.accessToken!!
        val saved = Gson().fromJson(Accounts.call(backend, "m1/addresses",
            """{"name":"Office","address_info":"Ari","contact_number":"0812345678","lat":"13.7797","long":"100.5446"}""", token), Location::class.java)
        // What the address list sends for "edit" (the map screen's openAddDeliveryAddress with isUpdate).
        val intent = Intent(app, AddDeliveryAddressActivity::class.java)
            .putExtra(Keys.keyLocation, saved).putExtra(Keys.keyUpdateAddress, true)
        val activity = Robolectric.buildActivity(AddDeliveryAddressActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.etAddressName).setText("Work")
        activity.findViewById<android.view.View>(R.id.addOrEditAddressButton).performClick()
        Accounts.idleUntil { Accounts.get(backend, "m1/addresses", token)[0].asJsonObject["name"].asString == "Work" }
        assertEquals("Work", Accounts.get(backend, "m1/addresses", token)[0].asJsonObject["name"].asString)
    }
}
