/*
 * Drives the More tab of MainActivity against a fresh backend per test. openMoreTab selects the
 * tab through the headerKeyB extra and drains the main looper. tap clicks a view, drains the
 * looper again and pops the next activity the main screen started; tests compare that intent by
 * class or start it with PhoneHost. Signed-in state comes from the Accounts helpers or, for the
 * staff case, from writing the token, user and remote config straight into session storage before
 * the screen opens.
 */
package com.lanlenia.android.more

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.HeaderKeys
import app.environment.SelectEnvironmentDialog
import app.model.RemoteConfigValue
import backend.BackendStandIn
import com.google.gson.Gson
import com.lanlenia.android.authentication.Accounts
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.common.entity.AccessToken
import com.lanlenia.android.common.entity.UserManagerImpl
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.more.account.AccountActivity
import com.lanlenia.android.more.settings.SettingsActivity
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import com.salesforce.android.chat.core.ChatClient
import com.salesforce.android.chat.ui.ChatWindow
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
import org.robolectric.shadows.ShadowDialog
import storage.UserSessionStorageImpl

/** The More tab of the main screen: profile, settings, help (live chat) and the API environment choice. */
@RunWith(RobolectricTestRunner::class)
class MoreTabTest {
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

    private fun openMoreTab(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra(HeaderKeys.headerKeyB, R.id.navigation_more)).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    private fun tap(activity: MainActivity, id: Int): Intent? {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the intent it returns, so each tap's result can be read only
        // once. It is null when the click started nothing.
        return shadowOf(activity).nextStartedActivity
    }

    private fun tapAndNext(activity: MainActivity, id: Int): String? = tap(activity, id)?.component?.className

    @Test
    fun opensTheProfileTheSettingsAndTheBestPricePage() {
        Accounts.signedIn(app, backend, "ann@example.com", phone = "0812345678")
        val activity = openMoreTab()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btMoreSignIn).visibility) // signed in already
        assertEquals(AccountActivity::class.java.name, tapAndNext(activity, R.id.clMoreMenuMyProfile))
        assertEquals(SettingsActivity::class.java.name, tapAndNext(activity, R.id.clMoreMenuLanguage))
        // The best-price item starts a web page screen, and starting that intent and draining the
        // looper lets the WebView record its load.
        val page = PhoneHost.start(tap(activity, R.id.clMoreMenuBestPrice)!!).get() // in the app's web view
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://ordering.example/best-price-guarantee", shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun savedAddressesListsTheAccountsAddressesAndItsBackLeadsToTheMoreTab() {
        // Both !! assertions require sign-in to have returned a token, and that raw token
        // authorizes the address call below.
        val token = Accounts.signedIn(app, backend, "ann@example.com", phone = "0812345678").accessToken!!.accessToken!!
        Accounts.call(backend, "m1/addresses",
            """{"name":"Office","address_info":"Ari","contact_number":"0812345678","lat":"13.7797","long":"100.5446"}""", token)
        val list = PhoneHost.start(tap(openMoreTab(), R.id.clMoreMenuSavedAddress)!!).get()
        val rows = list.findViewById<RecyclerView>(R.id.rvMyAddress)
        // Rows come from a backend reply answered off the main thread, so the looper is drained
        // until a row appears.
        Accounts.idleUntil { rows.childCount > 0 }
        assertEquals("Office", rows.getChildAt(0).findViewById<TextView>(R.id.tvNameAddress).text.toString())
        val back = list.findViewById<View>(R.id.ivAppBarAction) // the app bar's left button (AppBar.setOnBackClicked)
        assertTrue(back.width > 0) // shown: the list's only way back
        back.performClick()
        // Back starts a new MainActivity rather than only finishing, and asks it through
        // headerKeyB to open on the More tab.
        val main = shadowOf(list).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals(R.id.navigation_more, main.getIntExtra(HeaderKeys.headerKeyB, 0))
    }

    @Test
    fun helpOpensTheLiveChat() {
        val activity = openMoreTab()
        activity.findViewById<View>(R.id.clMoreMenuHelp).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping Help shows the chat window as a dialog, and its client is still queued because
        // no agent has joined yet.
        val window = ShadowDialog.getLatestDialog() as ChatWindow
        val session = window.client
        assertEquals(ChatClient.SessionState.InQueue, session.state)
        // After the simulated agent joins, the first EditText and first Button found in the
        // dialog's content are used to type and send.
        session.agentJoined("Ann Lee")
        val root = window.findViewById<View>(android.R.id.content)
        views(root, EditText::class.java).first().setText("Where is my pizza?")
        views(root, Button::class.java).first().performClick()
        assertEquals(listOf("Where is my pizza?"), session.sentMessages)
    }

    @Test
    fun choosesTheApiEnvironmentWithTheHiddenVersionTaps() {
        // A staff account (customer tier 1); the environments come from the remote config.
        val json = """{"email":"staff@example.com","password":"secret1","first_name":"Sam","last_name":"Lee","customer_tier":1}"""
        // The session is written directly instead of through sign-in, so the user carries
        // customer_tier 1 as the backend stored it.
        val session = UserManagerImpl(UserSessionStorageImpl(app))
        session.accessToken = Gson().fromJson(Accounts.call(backend, "m1/users", json), AccessToken::class.java)
        // The backend's record is serialized back to JSON and parsed as the app's User type.
        session.user = Gson().fromJson(Gson().toJson(backend.user("staff@example.com")), User::class.java)
        val environments = """[{"name":"Production","mainApi":"${backend.baseUrl()}"},{"name":"Staging","mainApi":"http://127.0.0.1:9/"}]"""
        session.firebaseRemoteConfigValue = RemoteConfigValue("", environments, false, "")
        val activity = openMoreTab()
        // Seven taps on the version label are the hidden way to open the environment dialog for
        // this staff account.
        repeat(7) { activity.findViewById<View>(R.id.tvMoreVersion).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if the More fragment or the dialog is missing or duplicated.
        val more = activity.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().single()
        val dialog = more.childFragmentManager.fragments.filterIsInstance<SelectEnvironmentDialog>().single()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rvSelectEnvironment)
        Accounts.idleUntil { list.adapter?.itemCount == 2 }
        // Giving the list a size and laying it out makes it create row views; without this,
        // getChildAt(1) would be null. Index 1 is the second environment in the config, Staging.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.getChildAt(1).performClick() // Staging
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Staging", session.apiEnvironment?.name)
        // The app starts again from its launcher, now on the chosen environment.
        assertEquals(PhoneHost.launcherIntent(app).component, shadowOf(activity).nextStartedActivity?.component)
    }

    /**
     * Collects views of the given type depth-first: the root first, then each child subtree in
     * index order. A matching view is still searched further if it is a group.
     */
    private fun <T> views(view: View, type: Class<T>): List<T> {
        val found = mutableListOf<T>()
        if (type.isInstance(view)) found.add(type.cast(view))
        if (view is ViewGroup) for (i in 0 until view.childCount) found.addAll(views(view.getChildAt(i), type))
        return found
    }
}
