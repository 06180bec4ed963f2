package com.lanlenia.android.payment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lanlenia.android.common.entity.AccessToken
import com.lanlenia.android.common.entity.Order
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What a signed-in shopper has at the backend before paying: saved cards, a cart, a placed order. */
object Payments {
    private val http = OkHttpClient()
    private val gson = Gson()

    fun call(backend: BackendStandIn, path: String, body: Any?, token: AccessToken): JsonObject {
        val b = Request.Builder().url(backend.baseUrl() + path).header("Authorization", "${token.tokenType} ${token.accessToken}")
        if (body != null) b.post(gson.toJson(body).toRequestBody("application/json".toMediaType()))
        http.newCall(b.build()).execute().use { return gson.fromJson(it.body!!.string(), JsonObject::class.java) }
    }

    /** Saves a card as the add-card screen does, with the token the card tokenizer makes ("tokn_..._last4_month_year"). */
    fun addCard(backend: BackendStandIn, token: AccessToken, last4: String): String =
        call(backend, "m1/cards", mapOf("token" to "tokn_test_${last4}_12_2029"), token)["id"].asString

    /** A cart of one Garlic Bread; returns its id and price. */
    fun cart(backend: BackendStandIn, token: AccessToken): Pair<String, Int> =
        call(backend, "m1/carts", mapOf("products" to listOf(mapOf("id" to 2001, "quantity" to 1))), token).let { it["id"].asString to it["price"].asInt }

    /** An order picked up at store 101 and paid with the given method, as the checkout places it. */
    fun pickUpOrder(backend: BackendStandIn, token: AccessToken, payment: String): Order =
        gson.fromJson(call(backend, "m1/check_outs", mapOf("cart_id" to cart(backend, token).first, "shipping_method" to "pickup",
            "store_id" to "101", "payment_method" to payment, "order_asap" to false), token), Order::class.java)

    /** Runs the main looper frame by frame (Compose draws on frames) until the condition holds. */
    fun awaitFrames(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting")
    }

    /** The texts Compose shows under a view, read from its semantics tree. */
    fun composeTexts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
            node.children.forEach { walk(it) }
        }
        if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(composeTexts(view.getChildAt(i)))
        return out
    }
}
