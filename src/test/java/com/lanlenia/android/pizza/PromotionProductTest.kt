/*
 * Swaps one product of a promotion set and checks that the set reaches the cart with it. The test
 * opens brand 1's category 13 through PizzaHost and taps the set to get its bottom sheet. It
 * presses change on the Garlic Bread row, starts the screen the category asked for and selects
 * Chicken Wings there. It then returns that result to the category and adds the set. A fresh
 * backend runs for each test, and the app points at it before any screen opens.
 */
package com.lanlenia.android.pizza

import android.view.View
import app.resources3.ViewIds
import backend.BackendStandIn
import com.lanlenia.android.cart.Shopper
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.menu.MenuHost
import com.lanlenia.android.promotionset.PromotionSetBottomSheet
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A product of a promotion set swapped for another the set allows: the set goes into the cart with the chosen product. */
@RunWith(RobolectricTestRunner::class)
class PromotionProductTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        // Port 0 lets the server bind any free port, which baseUrl() reads back.
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun swappedProductGoesIntoTheCartWithItsSet() {
        val activity = PizzaHost.openCategory(app, backend, 1, 13, "Pizza and Bread Set")
        MenuHost.tapText(activity.window.decorView, "Pizza and Bread Set")
        // single() fails the test unless tapping the set opened exactly one such sheet.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<PromotionSetBottomSheet>().single()
        PizzaHost.settle() // the sheet loads the set's selections
        PizzaHost.row(sheet.requireView(), "Garlic Bread").findViewById<View>(R.id.changeButton).performClick()
        // The change request is recorded on the category activity that hosts the sheet, so its
        // intent is taken from that shadow and reused when the result is handed back.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val swap = PhoneHost.start(request).get()
        MenuHost.awaitText(backend, swap.window.decorView, "Chicken Wings")
        PizzaHost.settle()
        PizzaHost.row(swap.window.decorView, "Chicken Wings").findViewById<View>(ViewIds.selectButton).performClick()
        PizzaHost.returnResult(activity, request, swap)
        sheet.binding.addToCartLayout.performClick()

        val set = Shopper.cart(app).cartItemList.value!!.single() as Promotion
        assertEquals("Chicken Wings", set.selections!![1].product?.name)
        assertEquals(true, backend.requests().contains("GET m1/promotions/3001/selections/2"))
    }
}
