package com.lanlenia.android.orders

import android.app.Application
import backend.BackendStandIn
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.common.entity.AccessToken
import com.lanlenia.android.common.entity.UserManagerImpl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import storage.UserSessionStorageImpl

/**
 * A shopper with an account on the backend stand-in, signed in on the phone as the app keeps a
 * session (the token and the user in the app's session storage), who places a cash delivery order.
 */
class Shopper(private val app: Application, private val backend: BackendStandIn) {
    private val http = OkHttpClient()
    private val gson = Gson()
    private var token: String? = null
    val email = "shopper${System.nanoTime()}@example.com"
    lateinit var userId: String

    private fun call(method: String, path: String, body: Any? = null): JsonObject? {
        val request = Request.Builder().url(backend.baseUrl() + path)
            .method(method, body?.let { gson.toJson(it).toRequestBody("application/json".toMediaType()) })
        token?.let { request.header("Authorization", "Bearer $it") }
        http.newCall(request.build()).execute().use { response ->
            val text = response.body!!.string()
            check(response.isSuccessful) { "$method $path: $text" }
            return gson.fromJson(text, JsonObject::class.java)
        }
    }

    /** Creates the account, then signs in on the phone. */
    fun signIn(): Shopper {
        val issued = call("POST", "m1/users", mapOf("email" to email, "password" to "secret1", "first_name" to "Ann", "last_name" to "Lee"))!!
        token = issued["access_token"].asString
        val user = gson.fromJson(call("GET", "m1/my_user"), User::class.java)
        userId = user.id.toString()
        val session = UserManagerImpl(UserSessionStorageImpl(app))
        session.accessToken = gson.fromJson(issued, AccessToken::class.java)
        session.user = user
        return this
    }

    /** Orders one pizza to an address in Silom, paid in cash; returns the order id. */
    fun placeOrder(): Int {
        val address = call("POST", "m1/addresses", mapOf("name" to "Home", "lat" to "13.7290", "long" to "100.5350", "street" to "Silom Rd"))!!
        val cart = call("POST", "m1/carts", mapOf("shipping_method" to "delivery", "pizzas" to listOf(mapOf("id" to 1001, "quantity" to 1))))!!
        val order = call("POST", "m1/check_outs", mapOf("cart_id" to cart["id"].asString, "shipping_method" to "delivery",
            "address_id" to address["id"].asLong, "payment_method" to "cash", "order_asap" to true))!!
        return order["id"].asInt
    }
}
