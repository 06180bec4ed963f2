/*
 * Builds MainActivity against a fresh BackendStandIn, whose base URL is passed to
 * PhoneHost.useBackend before each test, and waits until the menu tab shows two item names the
 * backend serves. It then checks the requests the backend recorded: both item lists must have been
 * asked for, and the banner request, which may come later, is awaited.
 */
package com.lanlenia.android.menu

import backend.BackendStandIn
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.start.PhoneHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The menu tab shows the backend's banners, new items and recommended items. */
@RunWith(RobolectricTestRunner::class)
class HomeMenuTest {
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
    fun menuTabShowsNewAndRecommendedItems() {
        // setup() takes the activity through create, start and resume before any wait begins.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        // menu.json: Hawaiian is new, Pepperoni is recommended.
        assertTrue(MenuHost.await { MenuHost.findText(root, "Hawaiian") != null && MenuHost.findText(root, "Pepperoni") != null })
        assertTrue(backend.requests().containsAll(listOf("GET m1/new_menu", "GET m1/recommended_menu")))
        assertTrue(MenuHost.await { backend.requests().any { it.startsWith("GET m1/banner") } })
    }
}
