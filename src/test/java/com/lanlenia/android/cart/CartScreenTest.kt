/*
 * Tests the cart screen with one Garlic Bread prepared by Shopper.withOneItem: raising its
 * quantity, removing it to reach the empty state, the up-sell items, and a refused coupon. Each
 * test gets a fresh backend and a CartActivity built after the shopper is set up, and setup waits
 * for the item to show. Quantities are read from the shared cart behind Shopper.cart rather than
 * from views.
 */
package com.lanlenia.android.cart

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.resources3.ViewIds
import backend.BackendStandIn
import com.lanlenia.android.menu.MenuHost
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

/** The cart screen as a signed-in shopper reaches it: the home menu has loaded the brands of the address, then the cart opens. */
@RunWith(RobolectricTestRunner::class)
class CartScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn
    private lateinit var cart: Activity

    @Before
    fun openCart() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        Shopper.withOneItem(app, backend)
        cart = Robolectric.buildActivity(CartActivity::class.java, Intent(app, CartActivity::class.java)).setup().get()
        MenuHost.awaitText(backend, cart.window.decorView, "Garlic Bread")
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /**
     * Sums itemQuantity over all lines, counting a missing quantity or a missing list as 0; one
     * line of quantity 1 gives 1, and a tap on plus gives 2.
     */
    private fun quantity() = Shopper.cart(app).cartItemList.value?.sumOf { it.itemQuantity ?: 0 } ?: 0

    @Test
    fun theCartListsTheItemAndPlusRaisesItsQuantity() {
        assertEquals(1, quantity())
        cart.findViewById<View>(ViewIds.plusButtonArea).performClick()
        // There is no wait between the click and the check, so the count must change during the
        // click itself.
        assertEquals(2, quantity())
    }

    @Test
    fun removingTheOnlyItemShowsTheEmptyCart() {
        cart.findViewById<View>(ViewIds.removeButton).performClick()
        assertTrue(MenuHost.await { cart.findViewById<View>(ViewIds.emptyCartLayout).visibility == View.VISIBLE })
        assertEquals(0, quantity())
    }

    @Test
    fun theUpSellItemsAreThoseOfTheSyncedCart() {
        // Matches only a request naming a cart id such as cart-42, not one without an id; the
        // request log is the failure message.
        assertTrue(backend.requests().toString(), MenuHost.await { backend.requests().any { it.matches(Regex("GET m1/up_sell_items/cart-\\d+")) } })
        val screen = (cart as FragmentActivity).supportFragmentManager.findFragmentByTag(CartFragment::class.java.name) as CartFragment
        // Only Chicken Wings must be recommended, read from the fragment's view model rather than
        // from the screen.
        assertTrue(MenuHost.await { screen.viewModel.getRecommendedProducts().value?.map { it.name } == listOf("Chicken Wings") })
    }

    @Test
    fun aWrongCouponCodeIsRefusedByTheBackend() {
        MenuHost.await { backend.requests().any { it.startsWith("GET m1/up_sell_items") } } // the cart's own sync is back before the user types a code
        cart.findViewById<EditText>(ViewIds.enterPromoCodeText).setText("NOSUCHCODE")
        cart.findViewById<View>(ViewIds.applyPromoCodeButton).performClick()
        MenuHost.awaitText(backend, cart.window.decorView, "This code does not exist")
        assertTrue(PhoneHost.texts(cart).contains("This code does not exist")) // the coupon row shows it
        // The discount row stays gone, so no discount was applied for the refused code.
        assertEquals(View.GONE, cart.findViewById<View>(ViewIds.discountLayout).visibility)
    }
}
