/*
 * Checks the rabbit-rewards step that follows a Facebook sign-in from the More tab when the stored
 * config turns rabbit rewards on. Setup stores a PizzaConfig with rabbitRewardEnabled before any
 * activity is built. The test then seeds a backend account linked to fb-100, queues the Facebook
 * login result and taps the sign-in card. When the membership choice shows, it picks the first
 * radio button and submits. It expects RabbitMemberBindingWebViewActivity to be started for a
 * result, feeds back RESULT_OK, and expects the sign-in screen to finish with RESULT_OK.
 */
package com.lanlenia.android.authentication

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import backend.BackendStandIn
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.lanlenia.android.common.entity.PizzaConfig
import com.lanlenia.android.rabbit.ui.memberbinding.RabbitMemberBindingWebViewActivity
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
import storage.PreferenceStorageImpl

/**
 * With rabbit rewards on, a user without a rabbit id who signs in from the More tab is asked about
 * rabbit-rewards membership; choosing to bind opens the member binding page, whose success ends
 * the sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class RabbitRewardCoMemberTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        // The config the splash screen stores (v1/configs): rabbit rewards on.
        PreferenceStorageImpl(app).setPizzaConfig(PizzaConfig().apply { rabbitRewardEnabled = true; rabbitPointRate = 25 })
    }

    @After
    fun stopBackend() {
        backend.stop()
        // Clears the queued login result so it does not carry into another test's Facebook login.
        LoginManager.getInstance().setNextResult(null)
    }

    @Test
    fun bindsTheRabbitMembershipAfterSignIn() {
        // The account has no rabbit id field, which is the case the membership question is asked
        // for.
        Accounts.call(backend, "m1/users", """{"email":"ann@example.com","first_name":"Ann","last_name":"Lee","facebook_uid":"fb-100"}""")
        // The backend must know the token and LoginManager must hold the result before the card is
        // tapped.
        backend.socialToken("fb-token-1", "fb-100")
        LoginManager.getInstance().setNextResult(LoginResult(AccessToken("fb-token-1", "app", "fb-100")))
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java,
            Intent(app, AuthenticationActivity::class.java).putExtra("from_more_screen", true)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.signInCard).performClick()
        // The membership choice shows only after the sign-in answer comes back, so it is waited
        // for rather than idled.
        Accounts.idleUntil { activity.findViewById<View>(R.id.radioFirst) != null }
        activity.findViewById<View>(R.id.radioFirst).performClick() // "I have a rabbit card"
        activity.findViewById<View>(R.id.submitButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records the launch instead of starting it, so the binding page is checked
        // through the recorded intent's component.
        val binding = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RabbitMemberBindingWebViewActivity::class.java.name, binding.intent.component?.className)
        // Hands back RESULT_OK as the binding page does on success; the started intent is passed
        // so Robolectric can match it to its request code.
        shadowOf(activity).receiveResult(binding.intent, Activity.RESULT_OK, Intent())
        Accounts.idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
