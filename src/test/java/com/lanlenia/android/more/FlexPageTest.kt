/*
 * Checks that a PAM message passed to MainActivity as a JSON string extra leads to
 * FlexViewActivity, and that the rendered page holds the flex text and image. Each test starts its
 * own backend and points the app at it through PhoneHost before any screen starts, then stops it
 * afterwards. The flex image source lives on that backend.
 */
package com.lanlenia.android.more

import ai.pams.android.kotlin.flex.FlexViewActivity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import backend.BackendStandIn
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.start.PhoneHost
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A PAM message that carries a flex page and no link opens that page, which shows its text and image. */
@RunWith(RobolectricTestRunner::class)
class FlexPageTest {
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
    fun pamMessageOpensItsFlexPage() {
        // A message names only the fields it uses; the others are absent.
        val flex = "root(text(text=\"HalfPrice\" size=\"title\") image(src=\"${backend.baseUrl()}banner.png\"))"
        // isShowInbox is passed as the string false, not as a JSON boolean.
        val pam = JSONObject(mapOf("isShowInbox" to "false", "flex" to flex))
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("pam", pam.toString())).setup()

        // Intents for other screens started meanwhile are skipped. Once awaitNextActivity returns
        // null the sequence ends, and first then throws NoSuchElementException, failing the test.
        val next = generateSequence { PhoneHost.awaitNextActivity(app, 5_000) }
            .first { it.component?.className == FlexViewActivity::class.java.name }
        val page = PhoneHost.start(next).get()
        val found = ArrayList<View>()
        page.window.decorView.findViewsWithText(found, "HalfPrice", View.FIND_VIEWS_WITH_TEXT)
        val title = found.single() as TextView
        // textSize is in pixels, and dividing by scaledDensity converts it to sp, so size title
        // must render at 18 sp.
        assertEquals(18f, title.textSize / app.resources.displayMetrics.scaledDensity)
        // The image must be the second child of the text's own parent, placed right after it.
        assertTrue((title.parent as ViewGroup).getChildAt(1) is ImageView)
    }
}
