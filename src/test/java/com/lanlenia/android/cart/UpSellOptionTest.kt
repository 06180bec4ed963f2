/*
 * Tests of the cart's up-sell options and the main screen's brand link. Before each test a new
 * backend is started, the shopper signs in with a saved delivery address, and the app is opened
 * until the brand list is stored. The first test goes from the cart's up-sell row to the options
 * screen, then back to the cart. The second opens the main screen from a brand link and collects
 * every screen it starts. The third stops the backend so the options screen fails to load,
 * restarts the backend on the same port and taps retry.
 */
package com.lanlenia.android.cart

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.PaymentKeys
import app.resources3.ViewIds
import backend.BackendStandIn
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.menu.MenuHost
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
import org.robolectric.Shadows.shadowOf

/** A signed-in shopper whose home menu has stored the brands: the cart's up-sell options, and the brand list the main screen reads. */
@RunWith(RobolectricTestRunner::class)
class UpSellOptionTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun openApp() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        Shopper.chooseAddress(app, backend, Shopper.signIn(app, backend))
        Shopper.openApp(app)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun tappingAnUpSellItemOpensItsOptionsAndThePickedOneLandsInTheCart() {
        // One of the listed product, id 2001, so the cart starts as [2001] before the up-sell
        // pick.
        Shopper.cart(app).addOrUpdateItemToCart(Shopper.product(backend), 1)
        val cart = Robolectric.buildActivity(CartActivity::class.java, Intent(app, CartActivity::class.java)).setup().get()
        val upSell = cart.findViewById<RecyclerView>(ViewIds.recommendedItemRecyclerView)
        // The up-sell row fills only after the cart's sync, so this waits for the item's name
        // before tapping.
        MenuHost.awaitText(backend, upSell, "Chicken Wings")
        upSell.getChildAt(0).findViewById<View>(ViewIds.recommendedItemImage).performClick()
        // The request is kept so that its intent can build the options screen and be answered at
        // the end.
        val request = shadowOf(cart).nextStartedActivityForResult
        assertEquals(UpSellOptionActivity::class.java.name, request.intent.component!!.className)

        // Robolectric records started screens without running them, so the options screen is built
        // here from the recorded intent.
        val options = Robolectric.buildActivity(UpSellOptionActivity::class.java, request.intent).setup().get()
        MenuHost.awaitText(backend, options.window.decorView, "Chicken Wings")
        var row: View = MenuHost.findText(options.window.decorView, "Chicken Wings")!!
        // This climbs from the text view until the view is a direct child of the list. That view
        // is the item's row, so the count tapped below belongs to that item.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(ViewIds.countTextView).performClick()
        // The cart gets a cancelled result, yet the check below still expects the picked item in
        // the shared cart.
        shadowOf(cart).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        // The order matters: the first product, then the picked one, 2002.
        assertTrue(MenuHost.await { Shopper.cart(app).cartItemList.value?.map { it.getItemId() } == listOf(2001, 2002) })
    }

    @Test
    fun aBrandLinkOnTheMainScreenOpensThatBrandsMenu() {
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://orders.example/brands/1"))).setup().get()
        val opened = ArrayList<Intent>()
        assertTrue(MenuHost.await {
            // Each poll drains every started intent until null, because the main screen may start
            // others before the category screen.
            generateSequence { shadowOf(main).nextStartedActivity }.forEach { opened.add(it) }
            opened.any { it.component?.className == CategoryActivity::class.java.name }
        })
        // The default -1 fails the check when the brand id extra is missing.
        assertEquals(1, opened.last { it.component?.className == CategoryActivity::class.java.name }.getIntExtra(PaymentKeys.brandIdKey, -1))
    }

    @Test
    fun retryAfterAFailedLoadListsTheCategorysProducts() {
        // The port is kept so that the restarted backend answers at the base URL the app already
        // uses.
        val port = backend.port()
        backend.stop() // the backend cannot be reached while the options open
        val intent = Intent(app, UpSellOptionActivity::class.java)
            .putExtra(PaymentKeys.categoryIdKey(), 12).putExtra(PaymentKeys.brandIdKey(), 1)
        val options = Robolectric.buildActivity(UpSellOptionActivity::class.java, intent).setup().get()
        val retry = options.findViewById<View>(ViewIds.retryButton)
        // The retry button shows only after the load failed.
        assertTrue(MenuHost.await { retry.visibility == View.VISIBLE })
        backend = BackendStandIn.start(port) // reachable again, with the shopper's account and address
        Shopper.chooseAddress(app, backend, Shopper.signIn(app, backend))
        retry.performClick()
        MenuHost.awaitText(backend, options.window.decorView, "Garlic Bread")
    }
}
