package com.lanlenia.android.cart

import android.content.Intent
import android.os.Looper
import android.os.Parcel
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lanlenia.android.recentorder.entity.RecentOrderPizza
import android.view.View
import com.google.android.material.tabs.TabLayout
import backend.BackendStandIn
import com.lanlenia.android.recentorder.RecentOrderActivity
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.ColorUtils
import android.widget.ImageView
import android.widget.TextView
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.menu.MenuHost
import com.lanlenia.android.orders.waitFor
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Recently ordered: the shopper's past order is listed and adding it again fills the cart. */
@RunWith(RobolectricTestRunner::class)
class RecentOrderTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn
    private lateinit var token: com.lanlenia.android.common.entity.AccessToken

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        token = Shopper.signIn(app, backend)
        Shopper.pastOrder(backend, token)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun addingARecentOrderPutsItsItemsInTheCart() {
        val activity = Robolectric.buildActivity(RecentOrderActivity::class.java, Intent(app, RecentOrderActivity::class.java)).setup().get()
        val end = System.currentTimeMillis() + 5_000
        while (activity.findViewById<View>(R.id.addToCartButton) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertTrue(backend.requests().contains("GET m1/recent_orders"))
        activity.findViewById<View>(R.id.addToCartButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(Shopper.cart(app).isCartEmpty)
    }

    /** From the menu tab's recent orders, a past pizza order goes back into the cart, which the backend takes; its rows read on their background. */
    @Test
    fun aRecentPizzaOrderGoesBackIntoTheCart() {
        Shopper.chooseAddress(app, backend, token)
        Shopper.pastOrder(backend, token, """"pizzas":[{"id":100201,"crust_and_size_id":11,"quantity":1}]""") // a medium pan Pepperoni, listed first
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { backend.requests().contains("GET m3/brands_available") }
        main.findViewById<View>(R.id.menuRecentOrdersEntry).performClick()
        val history = PhoneHost.start(shadowOf(main).nextStartedActivity).get()
        waitFor { history.findViewById<View>(R.id.addToCartButton) != null }
        val name = history.findViewById<TextView>(R.id.nameTextView)
        val background = generateSequence<View>(name) { it.parent as? View }.firstNotNullOfOrNull { it.background as? ColorDrawable }?.color ?: Color.WHITE
        assertNotEquals(background, name.currentTextColor)
        history.findViewById<View>(R.id.addToCartButton).performClick()
        history.findViewById<View>(R.id.iwbMenuCart).performClick()
        assertEquals(CartActivity::class.java.name, shadowOf(history).nextStartedActivity.component!!.className)
        assertEquals("\u0e3f 319", Shopper.cartTotal(app, backend)) // Pepperoni 279, delivery 40
    }

    /** A past pizza's toppings come back whole from a parcel (as when a screen that holds it is saved). */
    @Test
    fun aRecentPizzaKeepsItsToppingsThroughAParcel() {
        Shopper.pastOrder(backend, token, """"pizzas":[{"id":100201,"crust_and_size_id":11,"quantity":2,"ingredients":[{"id":2,"quantity":1}]}]""")
        val json = JsonParser.parseString(Shopper.call(backend, "m1/recent_orders", token = token)).asJsonArray[0].asJsonObject["pizzas"].asJsonArray[0]
        val pizza = Gson().fromJson(json, RecentOrderPizza::class.java)
        val parcel = Parcel.obtain().apply { pizza.writeToParcel(this, 0); setDataPosition(0) }
        val back = RecentOrderPizza.CREATOR.createFromParcel(parcel)
        assertEquals(listOf(2), back.selectedIngredients.map { it.id })
        assertEquals(2, back.quantity) // the fields after the toppings are read in their places
    }

    /** A past item added from the recent items tab goes into the cart at the row's count, on a readable pill. */
    @Test
    fun theRecentItemsTabListsThePastOrdersItems() {
        Shopper.pastOrder(backend, token, """"products":[{"id":2001,"quantity":2}]""") // Garlic Bread twice, listed first
        val activity = Robolectric.buildActivity(RecentOrderActivity::class.java, Intent(app, RecentOrderActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitFor { PhoneHost.texts(activity).contains("Four pieces") } // the Garlic Bread's description, in the recent items list
        assertTrue(backend.requests().contains("GET m1/recent_items"))
        MenuHost.tapText(activity.window.decorView, app.getString(R.string.label_add))
        assertEquals(1, Shopper.cart(app).cartItemList.value!!.single().itemQuantity)
        val pill = activity.findViewById<View>(R.id.layoutRootView)
        val count = pill.findViewById<TextView>(R.id.countTextView)
        val green = (pill.background as GradientDrawable).color!!.defaultColor
        assertTrue(ColorUtils.calculateContrast(count.currentTextColor, green) >= 4.5)
        val trash = pill.findViewById<ImageView>(R.id.trashImageView) // the count is 1: the - is the trash mark
        assertEquals(View.VISIBLE, trash.visibility)
        assertTrue(ColorUtils.calculateContrast((trash.drawable as GradientDrawable).color!!.defaultColor, green) >= 3.0)
    }
}
