package com.lanlenia.android.pizza

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import com.lanlenia.android.cart.Shopper
import com.lanlenia.android.menu.MenuHost
import com.lanlenia.android.menucategory.CategoryActivity
import com.lanlenia.android.promotionset.PromotionSetActivity
import com.lanlenia.android.promotionset.PromotionSetBottomSheet
import com.lanlenia.android.start.PhoneHost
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

/** A promotion set tapped in its category opens with its selections and goes into the cart whole. */
@RunWith(RobolectricTestRunner::class)
class PromotionSetTest {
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
    fun promotionSetGoesIntoTheCart() {
        Shopper.chooseAddress(app, backend, Shopper.signIn(app, backend))
        Shopper.openApp(app)
        val intent = MenuHost.categoryIntent(app, MenuHost.brand(backend, 1), 13)
        val activity = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
        MenuHost.awaitText(backend, activity.window.decorView, "Pizza and Bread Set")

        MenuHost.tapText(activity.window.decorView, "Pizza and Bread Set")
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<PromotionSetBottomSheet>().single()
        MenuHost.await { false } // the sheet loads the set's selections
        assertEquals("\u0e3f 349", sheet.requireView().findViewById<TextView>(R.id.priceTextView).text.toString()) // the menu's set price: the items it offers add nothing
        sheet.binding.addToCartLayout.performClick()

        assertTrue(MenuHost.await { MenuHost.cartSize(app) == 1 })
        assertEquals("\u0e3f 389", Shopper.cartTotal(app, backend)) // the set 349, delivery 40
    }

    @Test
    fun aPromotionSetTheMenuDoesNotHaveStopsLoading() {
        val intent = Intent(app, PromotionSetActivity::class.java).putExtra("promotionId", 9999) // no such set in m1/promotions
        val activity = PhoneHost.start(intent).get() as FragmentActivity
        assertTrue(backend.requests().toString(), MenuHost.await { backend.requests().contains("GET m1/promotions") })
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<PromotionSetBottomSheet>().single()
        // The answer holds no such set: the sheet stops loading rather than waiting for good.
        assertTrue(MenuHost.await { sheet.viewModel.isLoading.value == false })
    }
}
