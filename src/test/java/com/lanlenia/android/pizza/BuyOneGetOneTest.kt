package com.lanlenia.android.pizza

import android.view.View
import app.common.PreferenceKey
import backend.BackendStandIn
import com.lanlenia.android.cart.Shopper
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.menu.MenuHost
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
import org.robolectric.Shadows.shadowOf
import storage.PreferenceStorageImpl

/** A pizza of a buy-one-get-one brand: the first pizza, then the free one picked from the pizza list, go into the cart as one set. */
@RunWith(RobolectricTestRunner::class)
class BuyOneGetOneTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        Shopper.chooseAddress(app, backend, Shopper.signIn(app, backend))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(MenuHost.await { PreferenceStorageImpl(app).getString(PreferenceKey.BRAND_LIST) != null }) // the menu stores the address's brands
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun bothPizzasGoIntoTheCartAsOneSet() {
        val category = PizzaHost.openCategory(app, backend, 3, 31, "Cheese Deluxe")
        MenuHost.tapText(category.window.decorView, "Cheese Deluxe")
        val first = PhoneHost.start(PhoneHost.awaitNextActivity(app)!!).get()
        PizzaHost.settle()
        first.findViewById<View>(R.id.selectButton).performClick()

        val toppings = PhoneHost.start(PhoneHost.awaitNextActivity(app)!!).get()
        MenuHost.awaitText(backend, toppings.window.decorView, "Pepperoni")
        PizzaHost.settle()
        MenuHost.tapText(toppings.window.decorView, "Pepperoni")
        val second = PhoneHost.start(PhoneHost.awaitNextActivity(app)!!).get()
        PizzaHost.settle()
        second.findViewById<View>(R.id.selectButton).performClick()

        val set = Shopper.cart(app).cartItemList.value!!.single() as BogoPizza
        assertEquals(listOf("Cheese Deluxe", "Pepperoni"), listOf(set.firstPizza?.name, set.secondPizza?.name))
    }
}
