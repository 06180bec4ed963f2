/*
 * Exercises cart options for a signed-in shopper whose cart holds one Garlic Bread.
 * Shopper.withOneItem prepares that cart before CartActivity is built, and setup waits until the
 * item's name shows. The tests turn on cutlery and read the synced cart back from the backend,
 * apply a free-item code and a code that does not exist, confirm removing a brand, and add a
 * Veggie Lover that checkout then takes out. Some tests first wait for a GET m1/up_sell_items
 * request so that the cart's own sync does not overtake a typed code. Screen checks go through
 * MenuHost text searches on the decor view.
 */
package com.lanlenia.android.cart

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Switch
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ViewIds
import backend.BackendStandIn
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.menu.MenuHost
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lanlenia.android.checkout.CheckoutActivity
import com.lanlenia.android.common.entity.pizza.Pizza
import constants.IntentConstant
import popup.CommonPopupDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The cart's options as a signed-in shopper with one Garlic Bread sees them: cutlery, free items, removing a brand's items, items the store does not deliver, a checkout after a wrong code. */
@RunWith(RobolectricTestRunner::class)
class CartOptionsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn
    /**
     * Held as Activity; tests cast it to FragmentActivity where they need its fragment manager.
     */
    private lateinit var cart: Activity

    @Before
    fun openCart() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        Shopper.withOneItem(app, backend)
        cart = Robolectric.buildActivity(CartActivity::class.java, Intent(app, CartActivity::class.java)).setup().get()
        // Waits for the item's name before any test runs, so each test starts from a loaded cart.
        MenuHost.awaitText(backend, cart.window.decorView, "Garlic Bread")
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun theCutleryChosenInTheCartReachesTheBackendWithTheCheckout() {
        MenuHost.awaitText(backend, cart.window.decorView, "Cutlery")
        // Turns the cutlery toggle on before checkout so the synced cart carries it.
        cart.findViewById<Switch>(ViewIds.toggle).performClick()
        cart.findViewById<View>(ViewIds.checkOutButton).performClick()
        // The cart id comes from the SyncCart in the checkout intent, and the backend's copy of
        // that cart is read by it.
        val synced = PhoneHost.awaitNextActivity(app)!!.getParcelableExtra<SyncCart>(IntentConstant.EXTRA_CART_DETAIL)!!
        val sent = backend.cart(synced.id!!).getAsJsonArray("cutlery_option").map { it.asJsonObject }
        // The Cutlery entry for brand_id 1 must have quantity 1; first throws if there is no such
        // entry.
        assertEquals(1, sent.first { it["name"].asString == "Cutlery" && it["brand_id"].asInt == 1 }["quantity"].asInt)
    }

    @Test
    fun aFreeItemCodeShowsItsFreeItem() {
        MenuHost.await { backend.requests().any { it.startsWith("GET m1/up_sell_items") } } // the cart's own sync is back first
        cart.findViewById<EditText>(ViewIds.enterPromoCodeText).setText("FREEBREAD")
        cart.findViewById<View>(ViewIds.applyPromoCodeButton).performClick()
        val freeItems = cart.findViewById<RecyclerView>(ViewIds.freeItemRecyclerView)
        // The free-item list's texts are the failure message if the wait times out.
        assertTrue(MenuHost.texts(freeItems).toString(), MenuHost.await { MenuHost.findText(freeItems, "Garlic Bread") != null })
    }

    @Test
    fun removingABrandAsksFirstAndThenEmptiesTheCart() {
        // Finds the remove action by its label rather than by view id.
        MenuHost.tapText(cart.window.decorView, cart.getString(R.string.label_cart_screen_popup_remove))
        val screen = (cart as FragmentActivity).supportFragmentManager.findFragmentByTag(CartFragment::class.java.name) as CartFragment
        // single() fails unless exactly one ValidateDialogFragment is in the cart fragment's child
        // manager, so the confirmation must be showing.
        val dialog = screen.childFragmentManager.fragments.filterIsInstance<ValidateDialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.validateContinueButton).performClick()
        assertTrue(MenuHost.await { cart.findViewById<View>(ViewIds.emptyCartLayout).visibility == View.VISIBLE })
        // The shared cart behind Shopper.cart is empty too, not only the screen; a null list
        // counts as 0.
        assertEquals(0, Shopper.cart(app).cartItemList.value?.size ?: 0)
    }

    @Test
    fun anItemTheStoreDoesNotDeliverIsTakenOutBeforeCheckout() {
        val pizzas = JsonParser.parseString(MenuHost.get(backend, "m1/products/1/11")).asJsonArray
        // Added straight to the shared cart with quantity 1 while the screen is open; the screen
        // then lists it as Veggie Lover - Thin.
        Shopper.cart(app).addOrUpdateItemToCart(Gson().fromJson(pizzas.first { it.asJsonObject["name"].asString == "Veggie Lover" }, Pizza::class.java), 1)
        MenuHost.awaitText(backend, cart.window.decorView, "Veggie Lover - Thin")
        cart.findViewById<View>(ViewIds.checkOutButton).performClick()
        val fragments = (cart as FragmentActivity).supportFragmentManager
        // The request log is the failure message if no popup shows.
        assertTrue(backend.requests().toString(), MenuHost.await { fragments.fragments.any { it is CommonPopupDialogFragment } })
        val popup = fragments.fragments.filterIsInstance<CommonPopupDialogFragment>().single()
        MenuHost.tapText(popup.requireView(), cart.getString(R.string.label_unavailable_item_in_cart_positive_button))
        assertEquals(CheckoutActivity::class.java.name, PhoneHost.awaitNextActivity(app)?.component?.className)
        // Only the item with id 2001 is left after the popup's positive choice.
        assertEquals(listOf(2001), Shopper.cart(app).cartItemList.value?.map { it.getItemId() })
    }

    @Test
    fun aCheckoutAfterAWrongCodeGoesOnWithoutTheCode() {
        MenuHost.await { backend.requests().any { it.startsWith("GET m1/up_sell_items") } }
        cart.findViewById<EditText>(ViewIds.enterPromoCodeText).setText("NOSUCHCODE")
        cart.findViewById<View>(ViewIds.applyPromoCodeButton).performClick()
        MenuHost.awaitText(backend, cart.window.decorView, "This code does not exist")
        cart.findViewById<View>(ViewIds.checkOutButton).performClick()
        val next = PhoneHost.awaitNextActivity(app)
        assertEquals(backend.requests().toString(), CheckoutActivity::class.java.name, next?.component?.className)
        // The SyncCart passed to checkout carries no code: promocode is the empty string, not
        // NOSUCHCODE.
        assertEquals("", next!!.getParcelableExtra<SyncCart>(IntentConstant.EXTRA_CART_DETAIL)!!.promocode)
    }
}
