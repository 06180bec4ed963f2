/*
 * Drives AccountActivity for a signed-in account against a BackendStandIn. It asserts on the
 * backend's stored user record or its sign-in answers, not only on the screen. Most tests open the
 * screen through open(). One reaches it from the More tab of MainActivity to check the error text
 * there. Saving goes through the toolbar action by its label or through the options menu item, and
 * backend work is awaited with Accounts.idleUntil. After each test the backend stops and
 * LoginManager.setNextResult(null) is called, so a result one test queued is not left for the
 * next.
 */
package com.lanlenia.android.more

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import backend.BackendStandIn
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import app.common.HeaderKeys
import com.lanlenia.android.authentication.Accounts
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.menu.MenuHost
import com.lanlenia.android.more.account.AccountActivity
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The account screen shows the signed-in user's profile, saves changes to it, connects Facebook, and signs out. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn
    private val email = "ann@example.com"

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        backend.stop()
        LoginManager.getInstance().setNextResult(null)
    }

    /**
     * Idles after setup so work posted while the screen was created has run before the test reads
     * its fields.
     */
    private fun open(): AccountActivity =
        Robolectric.buildActivity(AccountActivity::class.java, Intent(app, AccountActivity::class.java)).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun showsTheProfileAndSavesANewName() {
        Accounts.signedIn(app, backend, email, phone = "0812345678")
        val activity = open()
        val name = activity.findViewById<EditText>(R.id.nameEditText)
        assertEquals("Ann", name.text.toString())
        assertEquals(email, activity.findViewById<EditText>(R.id.emailEditText).text.toString())
        name.setText("Annie")
        MenuHost.tapText(activity.window.decorView, "Save") // the action shown in the toolbar
        // This waits on the backend's stored record rather than the screen, so it ends only once
        // the new name has been saved there.
        Accounts.idleUntil { backend.user(email)?.get("first_name")?.asString == "Annie" }
        assertEquals("Annie", backend.user(email)!!.get("first_name").asString)
    }

    @Test
    fun changesThePassword() {
        Accounts.signedIn(app, backend, email, phone = "0812345678")
        val activity = open()
        activity.findViewById<EditText>(R.id.currentPasswordEditText).setText("secret1")
        activity.findViewById<EditText>(R.id.newPasswordEditText).setText("newpass1")
        shadowOf(activity).clickMenuItem(R.id.account_save_menu)
        // The wait retries sign-in with the new password until it gets 200, so the change has
        // reached the backend before the old password is tried.
        Accounts.idleUntil { Accounts.passwordSignIn(backend, email, "newpass1") == 200 }
        // The old password no longer signs in; the new one does.
        assertEquals(401, Accounts.passwordSignIn(backend, email, "secret1"))
        assertEquals(200, Accounts.passwordSignIn(backend, email, "newpass1"))
    }

    @Test
    fun aWrongCurrentPasswordShowsTheBackendsMessage() {
        Accounts.signedIn(app, backend, email, phone = "0812345678")
        // HeaderKeys.headerKeyB carries the More tab's id, so the profile row clicked below is on
        // screen.
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra(HeaderKeys.headerKeyB, R.id.navigation_more)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<android.view.View>(R.id.clMoreMenuMyProfile).performClick()
        // The click only records the started activity, and PhoneHost.start launches it from that
        // intent.
        val activity = PhoneHost.start(shadowOf(main).nextStartedActivity).get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.currentPasswordEditText).setText("wrong1")
        activity.findViewById<EditText>(R.id.newPasswordEditText).setText("newpass1")
        shadowOf(activity).clickMenuItem(R.id.account_save_menu)
        MenuHost.awaitText(backend, activity.window.decorView, "Current password is incorrect")
        // The shown message must be the backend's text, not the string form of an error object.
        assertFalse(PhoneHost.texts(activity).any { it.contains("ErrorResponse") })
    }

    @Test
    fun signsOut() {
        val session = Accounts.signedIn(app, backend, email, phone = "0812345678")
        val activity = open()
        // The sign-out button opens a confirmation AlertDialog, and only its positive button goes
        // on to sign out.
        activity.findViewById<android.view.View>(R.id.signOutButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Accounts.idleUntil { !session.isSignedIn() }
        assertFalse(session.isSignedIn())
    }

    @Test
    fun connectsTheFacebookAccount() {
        Accounts.signedIn(app, backend, email, phone = "0812345678")
        // Queued before open() so the Facebook login started from the connect row returns this
        // token. The backend should then store its user id, fb-300.
        LoginManager.getInstance().setNextResult(LoginResult(AccessToken("fb-token-3", "app", "fb-300")))
        val activity = open()
        activity.findViewById<android.view.View>(R.id.connectFacebookLayout).performClick()
        Accounts.idleUntil { backend.user(email)?.get("facebook_uid") != null }
        assertEquals("fb-300", backend.user(email)!!["facebook_uid"].asString)
    }

    @Test
    fun saveStaysDisabledUntilAUserWithoutAPhoneEditsTheForm() {
        Accounts.signedIn(app, backend, email) // no phone number on the account
        val activity = open()
        val name = activity.findViewById<EditText>(R.id.nameEditText)
        assertEquals("Ann", name.text.toString())
        // The Save item is read from the activity's options menu and starts disabled. An edit,
        // once the looper idles, must enable it.
        val save = shadowOf(activity).optionsMenu.findItem(R.id.account_save_menu)
        assertFalse(save.isEnabled)
        name.setText("Annie")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(save.isEnabled)
    }
}
