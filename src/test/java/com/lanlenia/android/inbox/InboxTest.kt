/*
 * Exercises the inbox tab, the message detail screen, device registration and push notifications
 * against a local backend and Pam's inbox. Each test starts from a reset Pam, a fresh backend the
 * app points at, and a signed-in shopper. That shopper's stored customer id keys the messages
 * added through Pam.addInboxMessage. The helper inboxRows opens the main screen on the inbox tab,
 * waits for rows, lays the list out so view holders exist, and clears the first row's tap guard so
 * the next click is accepted.
 */
package com.lanlenia.android.inbox

import ai.pams.android.kotlin.Pam
import ai.pams.android.kotlin.models.notification.NotificationItem
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.common.HeaderKeys
import backend.BackendStandIn
import com.google.firebase.messaging.RemoteMessage
import com.lanlenia.android.common.entity.UserManagerImpl
import com.lanlenia.android.common.thirdparty.AppFirebaseMessagingService
import com.lanlenia.android.inbox.detail.InboxDetailActivity
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.more.account.AccountActivity
import com.lanlenia.android.orders.Shopper
import com.lanlenia.android.orders.waitFor
import com.lanlenia.android.splashscreen.SplashActivity
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import storage.UserSessionStorageImpl
import ui.extensions.lastClickTime
import java.time.Duration
import java.util.Date

/** Messages reach the signed-in user's inbox tab and open in the detail screen; pushes show as notifications. */
@RunWith(RobolectricTestRunner::class)
class InboxTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn
    private lateinit var shopper: Shopper

    @Before
    fun signIn() {
        // Pam is used as a shared object, so its state is reset before the backend starts and the
        // shopper signs in.
        Pam.reset()
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        shopper = Shopper(app, backend).signIn()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /**
     * Only a payload with isShowInbox set to "true" marks a message for the inbox. isOpen starts
     * false, so the first test can see the detail screen set it to true.
     */
    private val message = NotificationItem(date = Date(), deliverId = "d1", title = "Half price today", isOpen = false,
        description = "Two pizzas for the price of one", payload = mapOf("isShowInbox" to "true"))

    /** Opens the main screen on the inbox tab and returns its rows once the messages have loaded. */
    private fun inboxRows(): RecyclerView {
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra(HeaderKeys.headerKeyB, R.id.navigation_inbox)).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Without a measure and layout pass, the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.lastClickTime = 0L // the double-tap guard keeps one time app-wide, which outlives a test: none yet in a new process
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the guard
        return list
    }

    @Test
    fun inboxTabListsOnlyTheInboxMessagesAndOpensTheTappedOne() {
        val customerId = UserManagerImpl(UserSessionStorageImpl(app)).customerId!!
        Pam.addInboxMessage(customerId, message)
        Pam.addInboxMessage(customerId, NotificationItem(date = Date(), deliverId = "d2", title = "Not for the inbox"))

        val list = inboxRows()
        // Two messages were added, but only one carries the inbox flag, so exactly one row is
        // expected.
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val next = PhoneHost.awaitNextActivity(app)!!
        assertEquals(InboxDetailActivity::class.java.name, next.component!!.className)
        val detail = PhoneHost.start(next).get()
        ComposeScreen.awaitFrames { ComposeScreen.texts(detail).containsAll(listOf("Half price today", "Two pizzas for the price of one")) }
        // The test reads the same message object it added, so opening the detail must have set
        // isOpen on that object.
        assertEquals(true, message.isOpen)
    }

    @Test
    fun anEmptyInboxSaysSoAndAMessageTakesItsPlace() {
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra(HeaderKeys.headerKeyB, R.id.navigation_inbox)).setup().get()
        val empty = main.findViewById<TextView>(R.id.inboxNodata)
        // The empty-state text appears only once loading finds no messages, so the test waits for
        // it instead of asserting at once.
        waitFor { empty.visibility == View.VISIBLE }
        assertEquals("No messages yet", empty.text.toString())

        Pam.addInboxMessage(UserManagerImpl(UserSessionStorageImpl(app)).customerId!!, message)
        // inboxRows opens a second main screen, and the label is looked up under that screen's
        // root. There the label is GONE once the added message has loaded.
        assertEquals(View.GONE, inboxRows().rootView.findViewById<View>(R.id.inboxNodata).visibility)
    }

    @Test
    fun tappingAMessageTwiceQuicklyOpensItOnce() {
        Pam.addInboxMessage(UserManagerImpl(UserSessionStorageImpl(app)).customerId!!, message)
        val row = inboxRows().findViewHolderForAdapterPosition(0)!!.itemView
        row.performClick()
        row.performClick() // the second tap of a double tap, at once
        // nextStartedActivity takes the intent off the recorded queue. The first call sees the
        // detail screen, and the second returns null only if the second tap started nothing.
        assertEquals(InboxDetailActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun mainScreenRegistersTheDeviceAndSigningOutRemovesIt() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Creating the main screen registers this device, so the test waits until the backend
        // holds exactly one device for the user.
        waitFor { backend.devices(shopper.userId).size == 1 }
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        account.findViewById<View>(R.id.signOutButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming sign-out must send remove_device, after which the user's device list on the
        // backend is empty.
        waitFor { backend.requests().contains("POST m1/user/remove_device") }
        assertEquals(emptyList<String>(), backend.devices(shopper.userId))
    }

    @Test
    fun pushMessageShowsANotificationThatOpensTheApp() {
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        // The deeplink data entry must reach the notification's intent; the test reads it back
        // from the pending intent below.
        service.onMessageReceived(RemoteMessage.Builder("app").addData("deeplink", "pizza://inbox")
            .setNotification("Your pizza", "Half price today").build())

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails the test unless exactly one notification was posted.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Your pizza", shadowOf(shown).contentTitle.toString())
        val opens = shadowOf(shown.contentIntent).savedIntent
        // The notification opens the splash screen and passes the deeplink along as a string
        // extra.
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
        assertEquals("pizza://inbox", opens.getStringExtra("deeplink"))
    }
}
