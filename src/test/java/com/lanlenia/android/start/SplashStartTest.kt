/*
 * Starts the app at its launcher activity and checks where the splash screen goes next. On a first
 * run it goes to onboarding, while the config is fetched and stored and the monitoring agent
 * started. Once onboarding has been marked shown it goes to the main screen. When every backend
 * call fails it still goes to onboarding, with no config stored.
 */
package com.lanlenia.android.start

import app.common.PreferenceKey
import backend.BackendStandIn
import com.lanlenia.android.common.entity.PizzaConfig
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.onboarding.OnBoardingActivity
import com.lanlenia.android.splashscreen.SplashActivity
import com.newrelic.agent.android.NewRelic
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.PreferenceStorageImpl

@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /**
     * Returns the class name of the activity the splash starts next, or null when none starts
     * within the default wait of awaitNextActivity.
     */
    private fun launchSplash(): String? {
        val intent = PhoneHost.launcherIntent(app)
        // launcherIntent requires exactly one MAIN/LAUNCHER activity; this pins it to the splash.
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        PhoneHost.start(intent)
        return PhoneHost.awaitNextActivity(app)?.component?.className
    }

    private fun storedConfig(): PizzaConfig? =
        PreferenceStorageImpl(app).getPersistenceObject(PreferenceKey.appConfig, PizzaConfig::class.java, true)

    @Test
    fun firstRunReadsConfigAndOpensOnboarding() {
        PhoneHost.useBackend(app, backend.baseUrl())
        assertEquals(OnBoardingActivity::class.java.name, launchSplash())
        assertTrue(backend.requests().any { it.contains("v1/configs") })
        assertNotNull(storedConfig())
        assertTrue(NewRelic.isStarted()) // the splash starts the monitoring agent
    }

    @Test
    fun laterRunOpensMainScreen() {
        PhoneHost.useBackend(app, backend.baseUrl())
        // Stored before the launch so the splash finds it on its first read.
        PreferenceStorageImpl(app).putBoolean(PreferenceKey.onBoardingShown, true)
        assertEquals(MainActivity::class.java.name, launchSplash())
    }

    @Test
    fun backendErrorLeavesNoConfigAndStillMovesOn() {
        // Every path under this base answers 404 (the stand-in knows none of them).
        PhoneHost.useBackend(app, backend.baseUrl() + "down/")
        assertEquals(OnBoardingActivity::class.java.name, launchSplash())
        assertTrue(backend.requests().any { it.contains("down/v1/configs") })
        // Robolectric gives each test new preferences, so null means this run stored no config.
        assertNull(storedConfig())
    }
}
