/*
 * Opens CategoryActivity through an intent from MenuHost.categoryIntent for brand 1 and category
 * 12, against a fresh BackendStandIn. The first test waits for a product name to appear and checks
 * the products request named that brand and category. The second reads the recommended items and
 * an out-of-area brand answer through MenuHost.get. It then opens the screen twice with the same
 * carousel items, once for the far brand and once for the in-area brand, and compares the first
 * row's not-available label.
 */
package com.lanlenia.android.menu

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.google.gson.Gson
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.BrandHighlightedItems
import com.lanlenia.android.menucategory.CategoryActivity
import com.lanlenia.android.start.PhoneHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.minorfoodgroup.one1112.one.R

/** A brand's category screen, opened as the deal screen opens it, lists the category's products. */
@RunWith(RobolectricTestRunner::class)
class CategoryTest {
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
    fun categoryListsItsProducts() {
        val intent = MenuHost.categoryIntent(app, MenuHost.brand(backend, 1), 12)
        val activity = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        MenuHost.awaitText(backend, root, "Garlic Bread")
        // The path carries the brand id 1 and category id 12 passed to categoryIntent.
        assertTrue(backend.requests().contains("GET m1/products/1/12"))
    }

    @Test
    fun brandCarouselRowsSayNotAvailableOnlyWhereTheBrandDoesNotDeliver() {
        // The brand's highlighted items, as the backend recommends them.
        val items = Gson().fromJson(MenuHost.get(backend, "m1/recommended_menu"), Array<BrandHighlightedItems>::class.java).filter { it.brandId == 1 }
        // In Chiang Mai no Pizza House store delivers: the backend answers the brand out of area.
        val far = Gson().fromJson(MenuHost.get(backend, "m3/brands_available?lat=18.7964&lng=98.968"), Array<Brand>::class.java).first { it.id == 1 }
        // Guards the premise: without OUT_OF_AREA, the label comparison below would prove nothing.
        assertEquals(Brand.InvalidReason.OUT_OF_AREA, far.invalidReason)
        // A local helper, so both runs share the same items and differ only in the brand.
        fun carouselLabel(brand: Brand): Int {
            val intent = MenuHost.categoryIntent(app, brand.copy(items = items), 12)
            val activity = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
            val carousel = activity.findViewById<RecyclerView>(R.id.brandProductsRecyclerView)
            // Fails if no carousel row is ever bound.
            assertTrue(MenuHost.await { carousel.childCount > 0 })
            return carousel.getChildAt(0).findViewById<View>(R.id.notAvailableLabel).visibility
        }
        assertEquals(View.VISIBLE, carouselLabel(far))
        // Comparing against VISIBLE accepts both GONE and INVISIBLE.
        assertTrue(carouselLabel(MenuHost.brand(backend, 1)) != View.VISIBLE)
    }
}
