package com.lanlenia.android.start

import backend.BackendStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): `mvn -q test -Dtest=StartApp`. Starts the backend stand-in, then the
 * app as a phone would (the application from the manifest, then the launcher activity), follows
 * the activities it starts, prints each screen's texts and saves its screenshot under target/.
 * Not a test: its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val backend = BackendStandIn.start(Integer.getInteger("backend.port", 0))
        try {
            println("Backend stand-in: ${backend.baseUrl()}")
            val app = RuntimeEnvironment.getApplication()
            println("Application: ${app.javaClass.name}")
            PhoneHost.useBackend(app, backend.baseUrl())
            val out = File(System.getProperty("start.out", "target/start"))
            var intent = PhoneHost.launcherIntent(app)
            var step = 1
            while (step <= 5) {
                val activity = try {
                    PhoneHost.start(intent).get()
                } catch (e: ClassNotFoundException) {
                    println("Screen $step: ${intent.component!!.className} is not in this build")
                    break
                }
                val next = PhoneHost.awaitNextActivity(app, if (step == 1) 15_000 else 3_000)
                println("Screen $step: ${activity.javaClass.name}")
                PhoneHost.texts(activity).forEach { println("  | $it") }
                val shot = PhoneHost.screenshot(activity, File(out, "$step-${activity.javaClass.simpleName}.png"))
                println("  screenshot: ${shot.path}")
                if (next == null || next.component == null || next.component!!.packageName != app.packageName) break
                intent = next
                step++
            }
            println("Backend requests: ${backend.requests()}")
        } finally {
            backend.stop()
        }
    }
}
