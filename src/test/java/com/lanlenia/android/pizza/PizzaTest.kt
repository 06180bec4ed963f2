package com.lanlenia.android.pizza

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ViewIds
import backend.BackendStandIn
import com.lanlenia.android.cart.Shopper
import com.lanlenia.android.common.PizzaSize
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.menu.MenuHost
import com.lanlenia.android.pizza.calnorix.CalnoRixFragment
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import storage.PreferenceStorageImpl

/** A pizza tapped in its category: its options sheet, the half-and-half screen and the customization screen. */
@RunWith(RobolectricTestRunner::class)
class PizzaTest {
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

    /** A signed-in shopper with a delivery address has opened the app: the cart syncs with the backend. */
    private fun signedInShopper() {
        Shopper.chooseAddress(app, backend, Shopper.signIn(app, backend))
        Shopper.openApp(app)
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    private fun optionsSheet(): Pair<android.app.Activity, CalnoRixFragment> {
        val category = PizzaHost.openCategory(app, backend, 1, 11, "Hawaiian")
        MenuHost.tapText(category.window.decorView, "Hawaiian")
        val sheet = category.supportFragmentManager.fragments.filterIsInstance<CalnoRixFragment>().single()
        PizzaHost.settle() // the sheet loads ingredients and dip sauces
        return category to sheet
    }

    @Test
    fun chosenSizeAndCrustGoIntoTheCart() {
        val root = optionsSheet().second.requireView()
        root.findViewById<View>(ViewIds.pizzaSizeLargeLayout).performClick()
        PizzaHost.settle()
        MenuHost.tapText(root.findViewById<RecyclerView>(ViewIds.pizzaCrustRecyclerView), "Pan")
        root.findViewById<View>(ViewIds.addToCartButton).performClick()

        val pizza = Shopper.cart(app).cartItemList.value!!.single() as Pizza
        assertEquals(PizzaSize.LARGE, pizza.selectedSize)
        assertEquals(12, pizza.selectedCrust?.crustAndSizeId)
    }

    /** From the options sheet: customize, wait for [shown], make the [choice], done, and add the pizza to the cart. */
    private fun customizeAndAdd(shown: String, choice: (android.app.Activity) -> Unit) {
        val (category, sheet) = optionsSheet()
        while (shadowOf(category).nextStartedActivityForResult != null) Unit
        sheet.requireView().findViewById<View>(ViewIds.customizeButton).performClick()
        val request = shadowOf(category).nextStartedActivityForResult.intent
        val customize = PhoneHost.start(request).get()
        MenuHost.awaitText(backend, customize.window.decorView, shown)
        PizzaHost.settle()
        choice(customize)
        customize.findViewById<View>(ViewIds.lPizzaCustomizationPrice).findViewById<View>(ViewIds.doneButton).performClick()
        PizzaHost.returnResult(category, request, customize)
        sheet.requireView().findViewById<View>(ViewIds.addToCartButton).performClick()
    }

    /** A sauce chosen on the customization screen comes back to the options sheet and goes with the pizza into the cart and its sync. */
    @Test
    fun chosenSauceGoesIntoTheCart() {
        customizeAndAdd("BBQ") { MenuHost.tapText(it.findViewById(ViewIds.sauceRecyclerView), "BBQ") }

        val pizza = Shopper.cart(app).cartItemList.value!!.single() as Pizza
        assertEquals("BBQ", pizza.selectedSauce?.name)
        assertEquals(2, pizza.getSyncCartFormat().sauceId)
    }

    /** A topping that is not the pizza's own (Pepperoni on Hawaiian) is offered, goes into the cart and the synced cart charges it. */
    @Test
    fun customizedPizzaWithAnExtraToppingSyncsInTheCart() {
        signedInShopper()
        customizeAndAdd("Pepperoni") { PizzaHost.row(it.window.decorView, "Pepperoni").findViewById<View>(ViewIds.plusButtonArea).performClick() }

        assertEquals("\u0e3f 374", Shopper.cartTotal(app, backend)) // medium Hawaiian 299, Pepperoni 35, delivery 40
    }

    /** The half pan of the pizza list: the left half tapped, the right one picked on the topping screen, both go in as one pizza, priced half and half as the synced cart charges it. */
    @Test
    fun halfAndHalfGoesIntoTheCartAsOnePizza() {
        signedInShopper()
        val category = PizzaHost.openCategory(app, backend, 1, 11, "Hawaiian")
        category.findViewById<View>(R.id.halfPanButton).performClick()
        PizzaHost.settle()
        MenuHost.tapText(category.window.decorView, "Hawaiian")
        val hnh = PhoneHost.start(PhoneHost.awaitNextActivity(app)!!).get()
        PizzaHost.settle()

        hnh.findViewById<View>(ViewIds.selectToppingButton).performClick()
        val request = shadowOf(hnh).nextStartedActivityForResult.intent
        val toppings = PhoneHost.start(request).get()
        MenuHost.awaitText(backend, toppings.window.decorView, "Pepperoni")
        PizzaHost.settle()
        MenuHost.tapText(toppings.window.decorView, "Pepperoni")
        PizzaHost.returnResult(hnh, request, toppings)
        hnh.findViewById<View>(ViewIds.addToCartButton).performClick()

        val pizza = Shopper.cart(app).cartItemList.value!!.single() as PizzaHnH
        assertEquals(listOf("Hawaiian", "Pepperoni"), listOf(pizza.leftPizza.name, pizza.rightPizza.name))
        assertTrue(backend.requests().contains("GET m1/halfpizza/1001"))
        assertEquals(150 + 140, pizza.price) // half of medium Hawaiian 299 and of Pepperoni 279
        assertEquals("\u0e3f 330", Shopper.cartTotal(app, backend)) // with delivery 40
    }

    /** Extra portions past the limit of the config (RULE_MAX_INGREDIENTS) are refused with a message. */
    @Test
    fun toppingsPastTheLimitAreRefused() {
        PhoneHost.start(PhoneHost.launcherIntent(app)) // the start reads the config
        assertTrue(MenuHost.await { PreferenceStorageImpl(app).getPizzaConfig()?.maxExtraIngredient == 5 })
        val (category, sheet) = optionsSheet()
        while (shadowOf(category).nextStartedActivityForResult != null) Unit
        sheet.requireView().findViewById<View>(ViewIds.customizeButton).performClick()
        val customize = PhoneHost.start(shadowOf(category).nextStartedActivityForResult.intent).get()
        MenuHost.awaitText(backend, customize.window.decorView, "Ham")
        PizzaHost.settle()

        repeat(6) {
            PizzaHost.row(customize.window.decorView, "Ham").findViewById<View>(ViewIds.plusButtonArea).performClick()
            PizzaHost.settle()
        }
        assertEquals("6", PizzaHost.row(customize.window.decorView, "Ham").findViewById<TextView>(ViewIds.countTextView).text.toString())
        assertEquals(customize.getString(R.string.alert_maximum_ingredients_count), ShadowToast.getTextOfLatestToast())
    }
}
