package com.lanlenia.android.delivery

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import backend.BackendStandIn
import com.lanlenia.android.authentication.Accounts
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import constants.Keys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A signed-in user adds the address pinned on the map as a new delivery address. */
@RunWith(RobolectricTestRunner::class)
class AddDeliveryAddressTest {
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
    fun savesTheNewAddressForTheUser() {
        // The sign-in result is unwrapped twice, to its token object and then to the token string,
        // which the backend read at the end needs.
        val token = Accounts.signedIn(app, backend, "ann@example.com").accessToken!!.accessToken!!
        // What the map screen sends (AddressMapFragment.openAddDeliveryAddress).
        val pinned = Location(addressInfo = "Silom Complex", latitude = 13.729, longitude = 100.536, storeId = "101", storeName = "Pizza House Silom")
        val intent = Intent(app, AddDeliveryAddressActivity::class.java)
            .putExtra(Keys.keyLocation, pinned).putExtra(Keys.keyUpdateAddress, false)
        val activity = Robolectric.buildActivity(AddDeliveryAddressActivity::class.java, intent).setup().get()
        // Idling runs the work that setup posted before any field is typed.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.etAddressName).setText("Home")
        val button = activity.findViewById<TextView>(R.id.addOrEditAddressButton)
        // The fill colour is read while the phone field is still empty. The cast assumes the
        // button's background is a GradientDrawable.
        val inactive = (button.background as GradientDrawable).color!!.defaultColor // no phone number yet
        // 4.5:1 is the WCAG AA minimum contrast for normal-size text.
        assertTrue(ColorUtils.calculateContrast(button.currentTextColor, inactive) >= 4.5) // its label readable
        activity.findViewById<EditText>(R.id.etPhoneNumber).setText("0812345678")
        // Typing a phone number changes the fill, so the button's look follows the text as it is
        // typed.
        assertNotEquals(inactive, (button.background as GradientDrawable).color!!.defaultColor) // the active look differs
        button.performClick()
        Accounts.idleUntil { backend.requests().contains("POST m1/addresses") }
        val saved = Accounts.get(backend, "m1/addresses", token)
        // Exactly one saved address shows that the click saved once.
        assertEquals(1, saved.size())
        assertEquals("Home", saved[0].asJsonObject["name"].asString)
        assertEquals("0812345678", saved[0].asJsonObject["contact_number"].asString)
    }

    @Test
    fun aNineDigitPhoneNumberIsRefusedAndNothingIsSaved() {
        Accounts.signedIn(app, backend, "ann@example.com")
        val pinned = Location(addressInfo = "Silom Complex", latitude = 13.729, longitude = 100.536, storeId = "101", storeName = "Pizza House Silom")
        // Unlike the first test, this intent sets no keyUpdateAddress extra.
        val activity = Robolectric.buildActivity(AddDeliveryAddressActivity::class.java, Intent(app, AddDeliveryAddressActivity::class.java)
            .putExtra(Keys.keyLocation, pinned)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.etAddressName).setText("Home")
        val phone = activity.findViewById<EditText>(R.id.etPhoneNumber)
        // Nine digits is one fewer than the ten that the first test saves.
        phone.setText("081234567")
        activity.findViewById<android.view.View>(R.id.addOrEditAddressButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The error sits on the phone field itself and uses the app's string for an invalid phone
        // number.
        assertEquals(activity.getString(R.string.error_field_phone_number_invalid), phone.error?.toString())
        // The number is refused before any request reaches the backend.
        assertFalse(backend.requests().contains("POST m1/addresses"))
    }
}
