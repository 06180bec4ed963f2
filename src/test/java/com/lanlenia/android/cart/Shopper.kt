package com.lanlenia.android.cart

import android.app.Application
import backend.BackendStandIn
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.common.PizzaApplication
import com.lanlenia.android.common.entity.AccessToken
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.UserManagerImpl
import com.lanlenia.android.common.entity.cart.Cart
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import storage.UserSessionStorageImpl
import storage.PreferenceStorageImpl
import app.common.PreferenceKey
import app.resources3.ViewIds
import android.content.Intent
import android.os.Looper
import android.view.View
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.start.PhoneHost
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import javax.inject.Provider

/** A shopper with an account at the backend, signed in on the phone, and the app's one cart. */
object Shopper {
    private val http = OkHttpClient()
    private val gson = Gson()

    fun call(backend: BackendStandIn, path: String, body: String? = null, token: AccessToken? = null): String {
        val b = Request.Builder().url(backend.baseUrl() + path)
        if (body != null) b.post(body.toRequestBody("application/json".toMediaType()))
        if (token != null) b.header("Authorization", "${token.tokenType} ${token.accessToken}")
        return http.newCall(b.build()).execute().use { it.body!!.string() }
    }

    /** Creates the account and stores its token and user as the app's sign-in does (AuthRepository). */
    fun signIn(app: Application, backend: BackendStandIn): AccessToken {
        val token = gson.fromJson(call(backend, "m1/users", """{"email":"ann@example.com","password":"secret1",
            "first_name":"Ann","last_name":"Lee","phone_number":"0812345678"}"""), AccessToken::class.java)
        val userManager = UserManagerImpl(UserSessionStorageImpl(app))
        userManager.accessToken = token
        userManager.user = gson.fromJson(call(backend, "m1/my_user", token = token), User::class.java)
        return token
    }

    /** Saves an address at the backend and picks it for delivery, as SelectDeliveryAddress does. */
    fun chooseAddress(app: Application, backend: BackendStandIn, token: AccessToken): Location {
        val location = gson.fromJson(call(backend, "m1/addresses", """{"name":"Home","lat":"13.7290","long":"100.5340","number":"5",
            "street":"Silom Rd","province_id":"10","district_id":"1001","subdistrict_id":"100101","contact_number":"0812345678"}""", token),
            Location::class.java)
        PreferenceStorageImpl(app).setPersistenceObject(PreferenceKey.selectedLocationKey, location)
        return location
    }

    /** Opens the cart, taps check out and returns the intent the cart sends to the checkout screen. */
    fun checkoutIntent(app: Application): Intent? {
        val cart = Robolectric.buildActivity(CartActivity::class.java, Intent(app, CartActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        cart.findViewById<View>(ViewIds.checkOutButton).performClick()
        return PhoneHost.awaitNextActivity(app)
    }

    /** An order the shopper placed earlier (by default one Garlic Bread, picked up at store 101, paid cash). */
    fun pastOrder(backend: BackendStandIn, token: AccessToken, items: String = """"products":[{"id":2001,"quantity":1}]"""): com.lanlenia.android.common.entity.Order {
        val cartId = JsonParser.parseString(call(backend, "m1/carts", "{$items}", token)).asJsonObject["id"].asString
        return gson.fromJson(call(backend, "m1/check_outs", """{"cart_id":"$cartId","shipping_method":"pickup","store_id":"101","payment_method":"cash","order_asap":false}""", token),
            com.lanlenia.android.common.entity.Order::class.java)
    }

    /** Starts the app from the launcher (the splash stores the config), then its main screen, whose menu stores the brands of the address. */
    /** Signs in with a delivery address, opens the app and puts one Garlic Bread in the cart. */
    fun withOneItem(app: Application, backend: BackendStandIn) {
        chooseAddress(app, backend, signIn(app, backend))
        openApp(app)
        cart(app).addOrUpdateItemToCart(product(backend), 1)
    }

    fun openApp(app: Application) {
        PhoneHost.start(PhoneHost.launcherIntent(app))
        PhoneHost.awaitNextActivity(app) ?: error("the splash opened nothing")
        Robolectric.buildActivity(com.lanlenia.android.main.MainActivity::class.java).setup()
        val end = System.currentTimeMillis() + 10_000
        while (PreferenceStorageImpl(app).getString(PreferenceKey.BRAND_LIST) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(20)
        }
    }

    /** Opens the cart screen, waits until its sync with the backend is back (the up-sell items follow it) and returns the total it shows. */
    fun cartTotal(app: Application, backend: BackendStandIn): String {
        val cart = Robolectric.buildActivity(CartActivity::class.java, Intent(app, CartActivity::class.java)).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (backend.requests().none { it.startsWith("GET m1/up_sell_items") } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(20)
        }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(40)); Thread.sleep(20) }
        check(backend.requests().any { it.startsWith("GET m1/up_sell_items") }) { "the cart did not sync: ${PhoneHost.texts(cart)}" }
        return cart.findViewById<android.widget.TextView>(ViewIds.totalPriceTextView).text.toString()
    }

    /** Runs the main looper until the screen finishes itself, or the time is up. */
    fun awaitFinish(activity: android.app.Activity, timeoutMs: Long = 10_000) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!activity.isFinishing && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /** The app's cart (the singleton component holds the one instance every screen uses). */
    @Suppress("UNCHECKED_CAST")
    fun cart(app: Application): Cart {
        val component = (app as PizzaApplication).generatedComponent()
        val field = component.javaClass.getDeclaredField("cartProvider").apply { isAccessible = true }
        return (field.get(component) as Provider<Cart>).get()
    }

    /** A product of the menu as the backend lists it (brand 1, category 12: Garlic Bread). */
    fun product(backend: BackendStandIn): Product =
        gson.fromJson(JsonParser.parseString(call(backend, "m1/products/1/12")).asJsonArray[0], Product::class.java)
}
