package com.lanlenia.android.delivery

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConstants
import backend.BackendStandIn
import com.lanlenia.android.authentication.Accounts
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
        shadowOf(Looper.getMainLooper()).idle()
        val name = activity.findViewById<EditText>(R.id.etAddressName)
        assertEquals("Office", name.text.toString()) // the form opened on that address, in edit mode
        name.setText("Work")
        activity.findViewById<View>(R.id.addOrEditAddressButton).performClick()
        Accounts.idleUntil { Accounts.get(backend, "m1/addresses", token)[0].asJsonObject["name"].asString == "Work" }
        assertEquals("Work", Accounts.get(backend, "m1/addresses", token)[0].asJsonObject["name"].asString)
    }
}
