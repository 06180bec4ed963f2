/*
 * Builds a Deal from the first entry of the deals array in stubs/backend/menu.json, forced to not
 * redeemed, and opens DealDetailActivity with it under the PreferenceKeys.preferenceKey extra. The
 * test checks that the member-deal text appears. It then taps the exclusive button with no user
 * signed in and checks that AuthenticationActivity is the next activity started.
 */
package com.lanlenia.android.menu

import android.content.Intent
import android.view.View
import app.common.PreferenceKeys
import backend.BackendStandIn
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lanlenia.android.authentication.AuthenticationActivity
import com.lanlenia.android.deals.detail.DealDetailActivity
import com.lanlenia.android.deals.entity.Deal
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
import java.io.File

/** A member deal's detail shows the deal; redeeming it while signed out asks the user to sign in. */
@RunWith(RobolectricTestRunner::class)
class DealDetailTest {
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
    fun dealShowsAndRedeemAsksForSignIn() {
        // The deal as the backend serves it to a member (m2/exclusives), not yet redeemed.
        val json = JsonParser.parseString(File("stubs/backend/menu.json").readText()).asJsonObject.getAsJsonArray("deals")[0].asJsonObject
        // Set explicitly, so the test does not depend on the stub file's value.
        json.addProperty("is_redeemed", false)
        val deal = Gson().fromJson(json, Deal::class.java)
        // Passing the Deal object as an extra compiles only if Deal is Parcelable or Serializable.
        val intent = Intent(app, DealDetailActivity::class.java).putExtra(PreferenceKeys.preferenceKey, deal)
        val activity = Robolectric.buildActivity(DealDetailActivity::class.java, intent).setup().get()
        assertTrue(PhoneHost.texts(activity).contains("Member deal"))

        activity.findViewById<View>(R.id.exclusiveButton).performClick()
        // The `!!` fails if the started intent names no component.
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
