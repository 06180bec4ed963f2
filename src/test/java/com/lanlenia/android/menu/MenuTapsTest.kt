/*
 * Each test starts a BackendStandIn and passes its base URL to PhoneHost.useBackend. Most tests
 * also sign a shopper in and pick an address before building MainActivity, and menuTab() waits for
 * the three brand rows and the brands request. A tap on a brand, banner, item or entry goes
 * through tap() or MenuHost.tapText. The test then checks what followed: the intent the main
 * screen started, a sheet fragment added to its fragment manager, or the cart. Robolectric only
 * records activities started by a tap, so a test that goes on launches them itself from the
 * recorded intent.
 */
package com.lanlenia.android.menu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.productdetail.ProductDetailDialogFragment
import app.resources3.ViewIds
import backend.BackendStandIn
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.lanlenia.android.authentication.Accounts
import com.lanlenia.android.cart.Shopper
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.menucategory.CategoryActivity
import com.lanlenia.android.onboarding.OnBoardingActivity
import com.lanlenia.android.pizza.PizzaHost
import com.lanlenia.android.pizza.calnorix.CalnoRixFragment
import com.lanlenia.android.promotionset.PromotionSetBottomSheet
import com.lanlenia.android.recentorder.RecentOrderActivity
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import app.common.PaymentKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.extensions.lastClickTime
import java.time.Duration

/** Taps on the menu tab lead where the app points them: brands of the picked address, categories, banner links, item sheets, recent orders. */
@RunWith(RobolectricTestRunner::class)
class MenuTapsTest {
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

    /** The main screen on its menu tab, once the brands of the shopper's address are listed. */
    private fun menuTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.window.decorView.lastClickTime = 0L // the app keeps its last tap time process-wide
        val brands = main.findViewById<RecyclerView>(R.id.menuBrandList)
        // Exactly three rows must be laid out and the brands request recorded. If not, the message
        // lists the requests the backend did get.
        assertTrue("brands not listed; backend got ${backend.requests()}",
            MenuHost.await { brands.childCount == 3 && backend.requests().contains("GET m3/brands_available") })
        PizzaHost.settle()
        return main
    }

    /**
     * The address is chosen with the token the sign-in returned, before the main screen is built,
     * so the tab loads as a signed-in shopper with an address.
     */
    private fun signedInMenuTab(): MainActivity {
        Shopper.chooseAddress(app, backend, Shopper.signIn(app, backend))
        return menuTab()
    }

    /**
     * Idling after the click runs what it posted, such as starting an activity or adding a
     * fragment, before the test looks for it.
     */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // rows ignore taps within 500 ms of the last
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun addressPickedOnOnboardingsMapBringsItsBrands() {
        // The intro screen is built with the screen_type extra. Its next and skip taps end with
        // the address map being started for result.
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java,
            Intent(app, OnBoardingActivity::class.java).putExtra("screen_type", "intro")).setup().get()
        tap(onboarding.findViewById(R.id.nextButton))
        tap(onboarding.findViewById(R.id.skipTextView))
        // The map is launched by hand from the recorded intent. Its result is later handed back to
        // the onboarding with that same intent.
        val request = shadowOf(onboarding).nextStartedActivityForResult
        val map = PhoneHost.start(request.intent).get() as androidx.fragment.app.FragmentActivity
        shadowOf(Looper.getMainLooper()).idle()
        // googleMap is set only in the getMapAsync callback. The idle after it lets the callback
        // run before googleMap!! is used, which throws if it has not.
        var googleMap: GoogleMap? = null
        (map.supportFragmentManager.fragments.first().childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
            .getMapAsync { googleMap = it }
        shadowOf(Looper.getMainLooper()).idle()
        googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(18.796, 98.967), 18.25f)) // Nimman Road, Chiang Mai
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = map.findViewById<View>(R.id.bAddressMapButton)
        // The first tap is followed by a wait until the button is enabled again and the address
        // lookup has reached the backend. Only then is the second tap made.
        confirm.performClick()
        Accounts.idleUntil { confirm.isEnabled && backend.requests().contains("GET m1/addresses/find") }
        confirm.performClick()
        PizzaHost.returnResult(onboarding, request.intent, map)
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)

        val main = menuTab()
        // Only Chicken Corner has a store near Chiang Mai: the other two brands are out of this address's area.
        val outOfArea = app.getString(R.string.label_shop_out_of_area)
        // The out-of-area label must appear on exactly two of the listed brands.
        assertTrue(MenuHost.await { MenuHost.texts(main.findViewById(R.id.menuBrandList)).count { it == outOfArea } == 2 })
    }

    @Test
    fun brandTapOpensItsCategory() {
        val main = signedInMenuTab()
        tap(main.findViewById<RecyclerView>(R.id.menuBrandList).getChildAt(0))
        val next = shadowOf(main).nextStartedActivity
        assertEquals(CategoryActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra(PaymentKeys.brandIdKey, -1))
        val category = PhoneHost.start(next).get().window.decorView
        MenuHost.awaitText(backend, category, "Hawaiian") // its first category, Pizzas
        // The tab's text is tapped through its parent view, and each tab must then load its own
        // items.
        tap(MenuHost.findText(category, "Sides")!!.parent as View) // its tab
        MenuHost.awaitText(backend, category, "Garlic Bread")
        tap(MenuHost.findText(category, "Promotions")!!.parent as View)
        MenuHost.awaitText(backend, category, "Pizza and Bread Set")
        assertFalse(MenuHost.texts(category).contains(app.getString(R.string.label_retry))) // no failed load to retry
    }

    @Test
    fun bannerOpensItsLink() {
        val main = signedInMenuTab()
        val banners = main.findViewById<RecyclerView>(R.id.menuBannerList)
        assertTrue(MenuHost.await { banners.childCount > 0 })
        // The click goes to the banner row's bannerLayout view, and what it starts must be an
        // ACTION_VIEW intent carrying the banner's link.
        tap(banners.getChildAt(0).findViewById(ViewIds.bannerLayout))
        val next = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("https://example.com/deal1", next.dataString) // menu.json's first home banner
    }

    @Test
    fun newItemOpensItsPizzaSheetAndGoesIntoTheCart() {
        val main = signedInMenuTab()
        MenuHost.tapText(main.findViewById(R.id.menuNewItemsList), "Hawaiian")
        assertTrue(MenuHost.await { main.supportFragmentManager.fragments.any { it is CalnoRixFragment && it.view != null } })
        PizzaHost.settle() // the sheet loads ingredients and dip sauces
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<CalnoRixFragment>().single()
        sheet.requireView().findViewById<View>(ViewIds.addToCartButton).performClick()
        // single() fails on an empty cart or on more than one entry, and the cast fails if the
        // entry is not a Pizza.
        assertEquals(1001, (Shopper.cart(app).cartItemList.value!!.single() as Pizza).itemId)
    }

    @Test
    fun recommendedItemOpensItsProductSheetAndGoesIntoTheCart() {
        val main = signedInMenuTab()
        val recommended = main.findViewById<RecyclerView>(R.id.menuRecommendedList)
        recommended.scrollToPosition(1) // a swipe along the row to its second item
        assertTrue(MenuHost.await { MenuHost.findText(recommended, "Garlic Bread") != null })
        MenuHost.tapText(recommended, "Garlic Bread")
        assertTrue(MenuHost.await { main.supportFragmentManager.fragments.any { it is ProductDetailDialogFragment && it.view != null } })
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<ProductDetailDialogFragment>().single().requireView()
        tap(sheet.findViewById(R.id.shareButton)) // the quantity's +
        // The add button must lie wholly inside the window, where a user can reach it, and its
        // label must be readable before it is tapped.
        assertTrue(MenuHost.shown(sheet.findViewById(R.id.addToCartButton)))
        assertReadable(sheet.findViewById(R.id.addToCartButton))
        tap(sheet.findViewById(R.id.addToCartButton))
        // One + tap and one add leave a single cart entry whose quantity is 2.
        assertEquals(2, Shopper.cart(app).cartItemList.value!!.single().itemQuantity)
    }

    @Test
    fun recommendedPromotionOpensItsSetSheet() {
        val main = signedInMenuTab()
        val recommended = main.findViewById<RecyclerView>(R.id.menuRecommendedList)
        recommended.scrollToPosition(2) // menu.json's set, after Pepperoni and Garlic Bread
        assertTrue(MenuHost.await { MenuHost.findText(recommended, "Pizza and Bread Set") != null })
        MenuHost.tapText(recommended, "Pizza and Bread Set")
        assertTrue(MenuHost.await { main.supportFragmentManager.fragments.any { it is PromotionSetBottomSheet && it.view != null } })
        PizzaHost.settle()
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<PromotionSetBottomSheet>().single()
        // The set sheet is only checked for a reachable, readable add button. Nothing is added to
        // the cart.
        assertTrue(MenuHost.shown(sheet.requireView().findViewById(R.id.addToCartButton)))
        assertReadable(sheet.requireView().findViewById(R.id.addToCartButton))
    }

    /** The button's "Add to cart" stands out from its red. */
    private fun assertReadable(button: View) {
        // The label's current text colour is compared with the solid colour of the button's
        // GradientDrawable. Any other background type fails the cast, and a missing colour fails
        // the !!.
        val label = button.findViewById<TextView>(R.id.addToCartTextView)
        // calculateContrast gives a ratio from 1 for equal colours up to 21 for black on white. A
        // ratio of 4.5 or more passes.
        assertTrue(ColorUtils.calculateContrast(label.currentTextColor, (button.background as GradientDrawable).color!!.defaultColor) >= 4.5)
    }

    @Test
    fun recentOrdersEntryListsPastOrders() {
        val token = Shopper.signIn(app, backend)
        Shopper.chooseAddress(app, backend, token)
        // The past order is created for the signed-in token before the main screen is built, so
        // the recent orders screen has something to list.
        Shopper.pastOrder(backend, token)
        val main = menuTab()
        tap(main.findViewById(R.id.menuRecentOrdersEntry))
        val next = shadowOf(main).nextStartedActivity
        assertEquals(RecentOrderActivity::class.java.name, next.component!!.className)
        val history = PhoneHost.start(next).get()
        // A missing list view or adapter counts as 0 items, so the wait keeps going until the
        // adapter reports at least one.
        assertTrue(MenuHost.await { (history.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0 })
        assertTrue(backend.requests().contains("GET m1/recent_orders"))
    }
}
