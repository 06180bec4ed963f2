/*
 * Opens a brand's category screen directly, using the intent MenuHost.categoryIntent builds for
 * brand 1 as the backend lists it and category 12. The test then waits for a product name, taps
 * it, and checks the ProductDetailDialogFragment that appears and the stored cart. Each test gets
 * its own BackendStandIn, stopped afterwards.
 */
package com.lanlenia.android.menu

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.productdetail.ProductDetailDialogFragment
import backend.BackendStandIn
import com.lanlenia.android.menucategory.CategoryActivity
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

/** A product tapped in a category's list opens its detail sheet; adding it puts it in the cart. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailTest {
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
    fun productDetailAddsTheProductToTheCart() {
        val intent = MenuHost.categoryIntent(app, MenuHost.brand(backend, 1), 12)
        val activity = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
        MenuHost.awaitText(backend, activity.window.decorView, "Garlic Bread")
        MenuHost.tapText(activity.window.decorView, "Garlic Bread")

        // There is no wait here because tapText idles the main looper after its click, so the
        // sheet must already be added. single() fails if there is none or more than one.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ProductDetailDialogFragment>().single()
        val view = sheet.requireView()
        assertEquals("Garlic Bread", view.findViewById<TextView>(R.id.nameTextView).text.toString())
        view.findViewById<View>(R.id.addToCartButton).performClick()
        // Runs whatever the click posted to the main looper before MenuHost.cartSize reads the
        // cart back from storage.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, MenuHost.cartSize(app))
    }
}
