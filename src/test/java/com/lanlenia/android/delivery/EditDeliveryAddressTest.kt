package com.lanlenia.android.delivery

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConstants
import app.common.StringConstants
import backend.BackendStandIn
import com.google.gson.Gson
import com.lanlenia.android.authentication.Accounts
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import storage.PreferenceStorageImpl

/** Editing a saved delivery address from the address list renames it on the backend. */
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
        Accounts.call(backend, "m1/addresses",
            """{"name":"Office","address_info":"Ari","contact_number":"0812345678","lat":"13.7797","long":"100.5446"}""", token)
        // The address list as checkout opens it: the row's edit icon, then "edit" in its menu.
        val list = Robolectric.buildActivity(SelectDeliveryAddressActivity::class.java, Intent(app, SelectDeliveryAddressActivity::class.java)
            .putExtra(AppConstants.EXTRA_IS_SELECT_MODE, true)).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rvMyAddress)
        Accounts.idleUntil { rows.childCount > 0 }
        rows.getChildAt(0).findViewById<View>(R.id.ivEditAddress).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        val activity = Robolectric.buildActivity(AddDeliveryAddressActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // Idling lets the form fill from the intent before the name is read.
        shadowOf(Looper.getMainLooper()).idle()
        val name = activity.findViewById<EditText>(R.id.etAddressName)
        assertEquals("Office", name.text.toString()) // the form opened on that address, in edit mode
        name.setText("Work")
        activity.findViewById<View>(R.id.addOrEditAddressButton).performClick()
        // The wait reads the backend rather than the form, so it waits on the stored update. The
        // assertion then checks the same value.
        Accounts.idleUntil { Accounts.get(backend, "m1/addresses", token)[0].asJsonObject["name"].asString == "Work" }
        assertEquals("Work", Accounts.get(backend, "m1/addresses", token)[0].asJsonObject["name"].asString)
    }

    @Test
    fun keepsTheChosenAddressWhenAnotherOneIsEdited() {
        val token = Accounts.signedIn(app, backend, "ann@example.com").accessToken!!.accessToken!!
        // Gson turns each create response into a Location, so the addresses can be stored in
        // preferences as objects.
        val office = Gson().fromJson(Accounts.call(backend, "m1/addresses",
            """{"name":"Office","address_info":"Ari","contact_number":"0812345678","lat":"13.7797","long":"100.5446"}""", token), Location::class.java)
        val home = Gson().fromJson(Accounts.call(backend, "m1/addresses",
            """{"name":"Home","address_info":"Silom","contact_number":"0812345678","lat":"13.7290","long":"100.5340"}""", token), Location::class.java)
        // The sign-in stored Office as the last location (AuthRepository); the user then chose Home for delivery.
        PreferenceStorageImpl(app).setPersistenceObject(StringConstants.lastLocationKey, office)
        // Two separate keys are set: Office as the last location and Home as the selected address.
        // The test then checks which one the list follows.
        PreferenceStorageImpl(app).setPersistenceObject(StringConstants.selectedAddress, home)
        val list = Robolectric.buildActivity(SelectDeliveryAddressActivity::class.java, Intent(app, SelectDeliveryAddressActivity::class.java)
            .putExtra(AppConstants.EXTRA_IS_SELECT_MODE, true)).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rvMyAddress)
        // Both rows have to be loaded. Row 0 is taken to be Office, the first address created.
        Accounts.idleUntil { rows.childCount > 1 }
        rows.getChildAt(0).findViewById<View>(R.id.ivEditAddress).performClick() // Office
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        val form = Robolectric.buildActivity(AddDeliveryAddressActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<EditText>(R.id.etAddressName).setText("Work")
        form.findViewById<View>(R.id.addOrEditAddressButton).performClick()
        // Once saved, the form goes back to the address list, whose current address is still Home.
        Accounts.idleUntil { shadowOf(form).peekNextStartedActivity() != null }
        val back = Robolectric.buildActivity(SelectDeliveryAddressActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        // The current-address detail fills in asynchronously, so the test waits until it has text.
        Accounts.idleUntil { back.findViewById<TextView>(R.id.tvCurrentAddressDetail).text.isNotEmpty() }
        // "Silom" is Home's address_info. The list still shows the chosen address, not the last
        // location that was just edited.
        assertEquals("Silom", back.findViewById<TextView>(R.id.tvCurrentAddressDetail).text.toString())
    }
}
