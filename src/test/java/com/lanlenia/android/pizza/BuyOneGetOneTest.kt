package com.lanlenia.android.pizza

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.sticker.StickerSelectionDialog
import app.common.PreferenceKey
import backend.BackendStandIn
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.cart.Shopper
import com.lanlenia.android.common.PizzaSize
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
import org.robolectric.annotation.GraphicsMode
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

    /** The first pizza's screen of the buy-one-get-one brand's Cheese Deluxe, opened from its category. */
    private fun firstPizza(): AppCompatActivity {
        val category = PizzaHost.openCategory(app, backend, 3, 31, "Cheese Deluxe")
        MenuHost.tapText(category.window.decorView, "Cheese Deluxe")
        return (PhoneHost.start(PhoneHost.awaitNextActivity(app)!!).get() as AppCompatActivity).also { PizzaHost.settle() }
    }

    /** Selects the first pizza, picks Pepperoni as the free one and adds the set; returns the set in the cart. */
    private fun addSet(first: AppCompatActivity): BogoPizza {
        first.findViewById<View>(R.id.selectButton).performClick()
        val toppings = PhoneHost.start(PhoneHost.awaitNextActivity(app)!!).get()
        MenuHost.awaitText(backend, toppings.window.decorView, "Pepperoni")
        PizzaHost.settle()
        MenuHost.tapText(toppings.window.decorView, "Pepperoni")
        val second = PhoneHost.start(PhoneHost.awaitNextActivity(app)!!).get()
        PizzaHost.settle()
        second.findViewById<View>(R.id.selectButton).performClick()
        return Shopper.cart(app).cartItemList.value!!.single() as BogoPizza
    }

    @Test
    fun bothPizzasGoIntoTheCartAsOneSet() {
        val set = addSet(firstPizza())
        assertEquals(listOf("Cheese Deluxe", "Pepperoni"), listOf(set.firstPizza?.name, set.secondPizza?.name))
        assertEquals("\u0e3f 329", Shopper.cartTotal(app, backend)) // medium Cheese Deluxe 289, the cheaper Pepperoni free, delivery 40
    }

    /** The sticker button opens the menu's sticker categories; the sticker picked there goes with its pizza. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picker's size as a phone lays it out
    fun pickedStickerGoesWithItsPizzaIntoTheCart() {
        val first = firstPizza()
        first.findViewById<View>(R.id.changeStickerButton).performClick()
        PizzaHost.settle()
        val dialog = first.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<StickerSelectionDialog>().single()
        assertTrue(MenuHost.findText(dialog.requireView(), "Happy Birthday")?.let(MenuHost::shown) == true)
        MenuHost.tapText(dialog.requireView(), "Happy Birthday")
        dialog.requireView().findViewById<View>(R.id.addStickerButton).performClick()
        PizzaHost.settle()
        assertEquals(21, addSet(first).firstPizza?.selectedSticker?.stickerId)
    }

    /** A pizza of the set changed from the cart comes back into the same set, the other pizza kept. */
    @Test
    fun changingAPizzaOfTheSetInTheCartKeepsTheSet() {
        addSet(firstPizza())
        val cart = Robolectric.buildActivity(CartActivity::class.java, Intent(app, CartActivity::class.java)).setup().get()
        MenuHost.awaitText(backend, cart.window.decorView, "Cheese Deluxe")
        PizzaHost.settle()
        val texts = { name: String -> MenuHost.texts(PizzaHost.row(cart.window.decorView, name)) }
        assertEquals(listOf(false, true), listOf("Cheese Deluxe", "Pepperoni").map { texts(it).contains(app.getString(R.string.label_free)) }) // the cheaper pizza is the free one
        assertTrue(texts("Cheese Deluxe").toString(), texts("Cheese Deluxe").contains("\u0e3f 289")) // the paid pizza's price
        PizzaHost.row(cart.window.decorView, "Cheese Deluxe").findViewById<View>(R.id.changeButton).performClick()
        val request = shadowOf(cart).nextStartedActivityForResult.intent
        val change = PhoneHost.start(request).get()
        PizzaHost.settle()
        change.findViewById<View>(R.id.pizzaSizeLargeLayout).performClick()
        PizzaHost.settle()
        change.findViewById<View>(R.id.selectButton).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(change).resultCode) // handed back to the cart, not on to a new second pizza
        PizzaHost.returnResult(cart, request, change)

        val set = Shopper.cart(app).cartItemList.value!!.single() as BogoPizza
        assertEquals(PizzaSize.LARGE to "Pepperoni", set.firstPizza?.selectedSize to set.secondPizza?.name)
    }

    /** The customization screen's change-topping picks another pizza in place of the one being customized. */
    @Test
    fun changedToppingReplacesThePizzaBeingCustomized() {
        val first = firstPizza()
        first.findViewById<View>(R.id.customizeButton).performClick()
        val request = shadowOf(first).nextStartedActivityForResult.intent
        val customize = PhoneHost.start(request).get()
        PizzaHost.settle()
        customize.findViewById<View>(R.id.changeToppingButton).performClick()
        val pick = shadowOf(customize).nextStartedActivityForResult.intent
        val toppings = PhoneHost.start(pick).get()
        MenuHost.awaitText(backend, toppings.window.decorView, "Pepperoni")
        PizzaHost.settle()
        MenuHost.tapText(toppings.window.decorView, "Pepperoni")
        PizzaHost.returnResult(customize, pick, toppings)
        assertEquals("Pepperoni", customize.title)
    }
}
