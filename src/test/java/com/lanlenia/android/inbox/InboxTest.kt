package com.lanlenia.android.inbox

import ai.pams.android.kotlin.Pam
import ai.pams.android.kotlin.models.notification.NotificationItem
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.common.HeaderKeys
import backend.BackendStandIn
import com.google.firebase.messaging.RemoteMessage
import com.lanlenia.android.common.entity.UserManagerImpl
import com.lanlenia.android.common.thirdparty.AppFirebaseMessagingService
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.orders.Shopper
import com.lanlenia.android.orders.waitFor
import com.lanlenia.android.splashscreen.SplashActivity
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
import storage.UserSessionStorageImpl
import java.util.Date

/** Messages reach the signed-in user's inbox tab and open in the detail screen; pushes show as notifications. */
@RunWith(RobolectricTestRunner::class)
class InboxTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun signIn() {
        Pam.reset()
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        Shopper(app, backend).signIn()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun inboxTabListsOnlyTheInboxMessages() {
        val customerId = UserManagerImpl(UserSessionStorageImpl(app)).customerId!!
        val message = NotificationItem(date = Date(), deliverId = "d1", title = "Half price today", isOpen = false,
            payload = mapOf("isShowInbox" to "true"))
        Pam.addInboxMessage(customerId, message)
        Pam.addInboxMessage(customerId, NotificationItem(date = Date(), deliverId = "d2", title = "Not for the inbox"))

        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra(HeaderKeys.headerKeyB, R.id.navigation_inbox)).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun mainScreenRegistersTheDeviceTokenOfTheSignedInUser() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { backend.requests().contains("POST m1/user/add_device") }
    }

    @Test
    fun pushMessageShowsANotificationThatOpensTheApp() {
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app").addData("deeplink", "pizza://inbox")
            .setNotification("Your pizza", "Half price today").build())

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Your pizza", shadowOf(shown).contentTitle.toString())
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
        assertEquals("pizza://inbox", opens.getStringExtra("deeplink"))
    }
}
