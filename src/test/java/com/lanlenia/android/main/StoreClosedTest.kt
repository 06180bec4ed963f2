/*
 * Sets a config flag and store hours so that a brand's store counts as closed, then opens that
 * brand's CategoryActivity and checks the store-closed ValidateDialogFragment and the brand
 * header. The launcher start has to come first. The test waits for the splash to move on, by which
 * point the config has been stored, and only then builds the category screen. Besides the dialog
 * texts, the test checks that products still load with prices, that the reason and opening time
 * contrast at least 4.5:1 with the app bar colour, and that the time sits to the right of the
 * reason.
 */
package com.lanlenia.android.main

import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import backend.BackendStandIn
import com.lanlenia.android.cart.ValidateDialogFragment
import com.lanlenia.android.menu.MenuHost
import com.lanlenia.android.menucategory.CategoryActivity
import com.lanlenia.android.orders.waitFor
import com.lanlenia.android.start.PhoneHost
import com.google.android.material.shape.MaterialShapeDrawable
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

/** Closed-store ordering on (config) and the brand's store closed: the brand page opens with the store-closed dialog. */
@RunWith(RobolectricTestRunner::class)
class StoreClosedTest {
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
    fun closedStoresBrandPageSaysTheStoreIsClosed() {
        backend.setConfig("ENABLE_STORE_CLOSED_ORDER", "1")
        // Hours opening at 23:59 and closing at 00:00, which the test relies on to leave store 101
        // closed.
        backend.setStoreHours(101, "23:59", "00:00")
        PhoneHost.start(PhoneHost.launcherIntent(app))
        PhoneHost.awaitNextActivity(app) // the splash has stored the config
        val intent = MenuHost.categoryIntent(app, MenuHost.brand(backend, 1), 12)
        val activity = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
        var dialog: ValidateDialogFragment? = null
        // The dialog is attached after setup, so the loop polls until its view exists before
        // reading its texts.
        waitFor {
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<ValidateDialogFragment>().firstOrNull()
            dialog?.view != null
        }
        assertEquals(app.getString(R.string.label_store_closed),
            dialog!!.requireView().findViewById<TextView>(R.id.validateDescriptionTextView).text.toString())
        assertEquals("OK", dialog!!.requireView().findViewById<TextView>(R.id.validateContinueButton).text.toString())
        MenuHost.awaitText(backend, activity.window.decorView, "฿ 89") // the brand's products priced as elsewhere in the app
        val reason = activity.findViewById<TextView>(R.id.brandAvailableReasonTextView) // the reason, then the time the brand opens
        val time = activity.findViewById<TextView>(R.id.brandOpenTimeTextView)
        // The time label is shown only once the brand data has loaded, so the check waits before
        // measuring positions.
        waitFor { time.isShown }
        // The bar's colour is read from the fill of its MaterialShapeDrawable background.
        val bar = (activity.findViewById<View>(R.id.appBarLayout).background as MaterialShapeDrawable).fillColor!!.defaultColor
        // 4.5:1 is the WCAG minimum contrast for normal-size text.
        assertTrue(listOf(reason, time).all { ColorUtils.calculateContrast(it.currentTextColor, bar) >= 4.5 }) // readable on the bar
        // getLocationInWindow fills [x, y], so index 0 is x. For example, a reason at x 16 with
        // width 120 ends at 136, so the time must start after 136.
        assertTrue(IntArray(2).also(time::getLocationInWindow)[0] > IntArray(2).also(reason::getLocationInWindow)[0] + reason.width) // apart
    }
}
