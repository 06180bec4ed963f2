/*
 * Turns catalog and cart items into AppsFlyer event parameter maps and logs them. Each public
 * track method finds the relevant brand in a brand list stored as JSON in PreferenceStorage and
 * maps its code through resolveAlias into an event-name suffix, falling back to "others". It then
 * builds parameters with buildItemParams for one item or cartItemsParams for a list, may overwrite
 * some values, and calls AppsFlyerLib.logEvent. Item types without a matching branch produce no
 * event in the single-item paths and no entry in cart lists. Currency is always sent as "THB".
 */
package analytics

import android.content.Context
import app.common.StringConstants
import app.util.intToStringOrEmpty
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.BrandHighlightedItems
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.google.gson.reflect.TypeToken
import storage.PreferenceStorage

/**
 * Builds and dispatches AppsFlyer events for registration, cart, purchase, and
 * content views. Brand-specific event names are produced from [resolveAlias].
 */
class EventTracker(
    private val context: Context,
    private val userManager: UserManager,
    private val appsFlyer: AppsFlyerLib,
    private val preferenceStorage: PreferenceStorage,
    private val gson: Gson,
) {

    /** Fetches the cached brand list, using a [TypeToken] for generic deserialization. */
    private fun loadBrands(): List<Brand>? {
        // The anonymous TypeToken subclass keeps the generic List<Brand> type at runtime, so Gson
        // builds Brand objects instead of untyped maps.
        val brandListType = object : TypeToken<List<Brand>>() {}.type
        // Gson returns null for a null JSON string, which is why every caller treats the brand
        // list as optional.
        return gson.fromJson(
            preferenceStorage.getString(StringConstants.brandsKey()),
            brandListType,
        )
    }

    /** Returns AppsFlyer analytics params for a single [item], or null for unsupported item types. */
    private fun buildItemParams(item: Item, brandIndex: Int): HashMap<String, Any>? {
        // Branches are tried in order, and any type not listed yields null, so trackAddToCart,
        // trackRemoveItem and trackContentView then log nothing.
        return when (item) {
            is Pizza -> pizzaParams(item, brandIndex)
            is PizzaHnH -> pizzaHnHParams(item, brandIndex)
            is Product -> productParams(item, brandIndex)
            is Promotion -> promotionParams(item, brandIndex)
            is BogoPizza -> bogoPizzaParams(item, brandIndex)
            else -> null
        }
    }

    /** AppsFlyer params map for a [Product] item. */
    private fun productParams(product: Product, brandIndex: Int): HashMap<String, Any> =
        hashMapOf(
            "af_content_id" to product.itemId.toString(),
            "af_content" to product.name.orEmpty(),
            "af_content_type" to "product",
            "af_price" to (product.price ?: 0),
            "brand_id" to (product.brandId?.toString().orEmpty()),
            "category_id" to brandIndex.intToStringOrEmpty(),
            "af_currency" to "THB",
        )

    /** AppsFlyer params map for a [Promotion] item (uses [Promotion.sumPrice] directly). */
    private fun promotionParams(promotion: Promotion, brandIndex: Int): HashMap<String, Any> =
        hashMapOf(
            "af_content_id" to promotion.itemId.toString(),
            "af_content" to promotion.name.orEmpty(),
            "af_content_type" to "product",
            "af_price" to promotion.getSumPrice(),
            "brand_id" to (promotion.brandId?.toString().orEmpty()),
            "category_id" to brandIndex.intToStringOrEmpty(),
            "af_currency" to "THB",
        )

    /** AppsFlyer params map for a buy-one-get-one [BogoPizza]; flattens both halves into parallel lists. */
    private fun bogoPizzaParams(pizza: BogoPizza, brandIndex: Int): HashMap<String, Any> {
        val first = pizza.firstPizza
        val second = pizza.secondPizza
        // Each list always has two slots, first half then second, and a missing half becomes "" or
        // 0 so positions stay aligned; for example, a null first half and a second half with id 12
        // give ["", "12"].
        val contentIds = listOf(first?.itemId?.toString().orEmpty(), second?.itemId?.toString().orEmpty())
        val brandIds = listOf(first?.brandId?.toString().orEmpty(), second?.brandId?.toString().orEmpty())
        val quantities = listOf(first?.quantity ?: 0, second?.quantity ?: 0)
        // Each half's defaultPrice is reported separately, not a combined BOGO price.
        val prices = listOf(first?.defaultPrice ?: 0, second?.defaultPrice ?: 0)
        return hashMapOf(
            "af_content_id" to contentIds,
            "af_content" to pizza.getNameWithSuffix(),
            "af_content_type" to "product",
            "af_price" to prices,
            "brand_id" to brandIds,
            "af_quantity" to quantities,
            "category_id" to brandIndex.intToStringOrEmpty(),
            "af_currency" to "THB",
        )
    }

    /** AppsFlyer params map for a [Pizza] item. */
    private fun pizzaParams(pizza: Pizza, brandIndex: Int): HashMap<String, Any> =
        hashMapOf(
            "af_content_id" to pizza.itemId.toString(),
            "af_content" to pizza.name.orEmpty(),
            "af_content_type" to "product",
            "af_price" to (pizza.defaultPrice ?: 0),
            "brand_id" to (pizza.brandId?.toString().orEmpty()),
            "category_id" to brandIndex.intToStringOrEmpty(),
            "af_currency" to "THB",
        )

    /** AppsFlyer params map for a [PizzaHnH] (half-and-half) item. */
    private fun pizzaHnHParams(h: PizzaHnH, brandIndex: Int): HashMap<String, Any> {
        // A missing side prints as "null" in the template, so a left id of 5 with no right pizza
        // gives "5_null".
        val contentId = "${h.leftPizza?.itemId}_${h.rightPizza?.itemId}"
        // A null quantity counts as 1 for half-and-half items.
        val quantity = h.quantity ?: 1
        return hashMapOf(
            "af_content_id" to contentId,
            "af_content" to h.bothSideName,
            "af_content_type" to "product",
            "brand_id" to h.brandId.toString(),
            "category_id" to brandIndex.intToStringOrEmpty(),
            "af_quantity" to quantity,
            "af_price" to h.price,
            "af_currency" to "THB",
        )
    }

    /** AppsFlyer params map describing an entire cart, used for purchase and remove events. */
    private fun cartItemsParams(items: List<Item>): HashMap<String, Any> {
        // These five lists are parallel: each matched item appends one entry to every list (a
        // BogoPizza appends up to two), so index i describes the same line across all of them, and
        // unmatched types add nothing.
        val contentIds = arrayListOf<String>()
        val contentStrings = arrayListOf<String>()
        val brandIds = arrayListOf<String>()
        val quantities = arrayListOf<Int>()
        val prices = arrayListOf<Int>()
        for (item in items) {
            when (item) {
                is Product -> {
                    contentIds.add(item.itemId.toString())
                    contentStrings.add(item.name.orEmpty())
                    brandIds.add(item.brandId?.toString().orEmpty())
                    quantities.add(item.quantity ?: 0)
                    prices.add(item.price ?: 0)
                }
                is Pizza -> {
                    contentIds.add(item.itemId.toString())
                    contentStrings.add(item.name.orEmpty())
                    brandIds.add(item.brandId?.toString().orEmpty())
                    quantities.add(item.quantity)
                    prices.add(item.defaultPrice ?: 0)
                }
                is PizzaHnH -> {
                    // Unlike pizzaHnHParams, the brand here comes from the left half only, and the
                    // name joins both halves with " - ".
                    contentIds.add("${item.leftPizza.itemId}_${item.rightPizza.itemId}")
                    contentStrings.add("${item.leftPizza.name} - ${item.rightPizza.name}")
                    brandIds.add(item.leftPizza.brandId?.toString().orEmpty())
                    // A missing quantity counts as 1 here, while a Product with no quantity counts
                    // as 0.
                    quantities.add(item.quantity ?: 1)
                    prices.add(item.totalPrice)
                }
                is BogoPizza -> {
                    // First half
                    item.firstPizza?.let {
                        contentIds.add(it.itemId.toString())
                        contentStrings.add(item.getNameWithSuffix().first())
                        brandIds.add(it.brandId?.toString().orEmpty())
                        quantities.add(it.quantity)
                        prices.add(it.defaultPrice ?: 0)
                    }
                    // Second half
                    item.secondPizza?.let {
                        contentIds.add(it.itemId.toString())
                        contentStrings.add(item.getNameWithSuffix().last())
                        brandIds.add(it.brandId?.toString().orEmpty())
                        quantities.add(it.quantity)
                        prices.add(it.defaultPrice ?: 0)
                    }
                }
                is Promotion -> {
                    contentIds.add(item.itemId.toString())
                    contentStrings.add(item.name.orEmpty())
                    brandIds.add(item.brandId?.toString().orEmpty())
                    quantities.add(item.quantity)
                    prices.add(item.getSumPrice())
                }
                is BrandHighlightedItems -> {
                    contentIds.add(item.itemId.toString())
                    contentStrings.add(item.name.orEmpty())
                    brandIds.add(item.brandId?.toString().orEmpty())
                    quantities.add(item.quantity)
                    prices.add(item.price)
                }
            }
        }
        // For cart-level events category_id is always empty, since no brand index is passed in.
        return hashMapOf(
            "af_content_id" to contentIds,
            "af_content" to contentStrings,
            "af_content_type" to "product",
            "af_price" to prices,
            "brand_id" to brandIds,
            "af_quantity" to quantities,
            "category_id" to "",
            "af_currency" to "THB",
        )
    }

    /** Logs `af_complete_registration` with method (email / facebook) and opt-in flag. */
    fun trackRegistration(user: User, isFromFacebook: Boolean) {
        // The method is "facebook" only when the caller says so; otherwise it is reported as
        // "email".
        val values = HashMap<String, Any>().apply {
            put("af_registration_method", if (isFromFacebook) "facebook" else "email")
            put("receive_promotional_emails", user.offersOptIn)
        }
        appsFlyer.logEvent(context, "af_complete_registration", values)
    }

    /** Logs `af_add_to_cart_<alias>` (or `_others`) for the item's brand. */
    fun trackAddToCart(item: Item, totalProductInCart: Int, brandIndex: Int = -1) {
        val brands = loadBrands()
        val brand = brands?.firstOrNull { it.id == item.itemBrandId }
        // The alias is non-null only when the brand list loaded and a brand with that id has an
        // alias; otherwise resolveAlias gets null.
        val alias = brands?.takeIf { brand?.alias != null }?.let { brand?.alias }
        val resolvedAlias = resolveAlias(alias)
        // An unmapped alias resolves to "", which selects the "others" suffix; for example, "DQ"
        // gives "af_add_to_cart_dq" and "XX" gives "af_add_to_cart_others".
        val eventHasAlias = if (resolvedAlias.isNotEmpty()) resolvedAlias else null
        val eventName = "af_add_to_cart_" + (eventHasAlias ?: "others")
        val params = buildItemParams(item, brandIndex)
        if (params != null) {
            // For every type except BogoPizza, the per-type quantity and price are replaced by the
            // caller's cart total and the item's itemPrice (0 if null); a BogoPizza keeps its
            // per-half lists.
            if (item !is BogoPizza) {
                params["af_quantity"] = totalProductInCart
                params["af_price"] = item.itemPrice ?: 0
            }
            appsFlyer.logEvent(context, eventName, params)
        }
    }

    /** Logs `af_purchase_<alias>` with the full cart contents and order id. */
    fun trackPurchase(cart: Cart, order: Order) {
        val brands = loadBrands()
        // The purchase event is keyed to the cart's current brand, not to the brands of individual
        // items.
        val currentBrand = cart.currentBrandInCart
        val brand = brands?.firstOrNull { it.id == currentBrand }
        val alias = resolveAlias(brand?.alias)
        // hasAlias runs the same mapping as resolveAlias, so the alias suffix is used exactly when
        // it is non-empty.
        val eventName = if (!hasAlias(brand?.alias)) {
            "af_purchase_" + "others"
        } else {
            "af_purchase_" + alias
        }
        // When the cart list value is null, no purchase event is logged.
        val cartItems = cart.cartItemList.value as ArrayList<Item>?
        if (cartItems != null) {
            val params = cartItemsParams(cartItems)
            // Revenue is order.price unless that is 0, in which case amount is converted with
            // toInt, falling back to 0; for example, a price of 350 is sent as 350 regardless of
            // amount.
            val checkoutPrice = order.price.takeIf { it != 0 } ?: ((order.amount)?.toInt() ?: 0)
            params["af_order_id"] = order.id.toString()
            params["af_revenue"] = checkoutPrice
            params["payment_method"] = order.paymentMethod.orEmpty()
            appsFlyer.logEvent(context, eventName, params)
        }
    }

    /** Logs `remove_from_cart_<alias>` with the full list being removed. */
    fun trackRemoveFromCart(items: List<Item>) {
        // Only the first item's brand decides the label; an empty list finds no brand and uses
        // "others".
        val brand = loadBrands()?.firstOrNull { b -> b.id == items.firstOrNull()?.itemBrandId }
        val alias = resolveAlias(brand?.alias)
        val label = alias.takeIf { it.isNotEmpty() } ?: "others"
        val eventName = "remove_from_cart_" + label
        val params = cartItemsParams(items)
        appsFlyer.logEvent(context, eventName, params)
    }

    /** Logs a `remove_from_cart_<alias>` event for a single item with the given [quantity]. */
    fun trackRemoveItem(item: Item, quantity: Int) {
        val brands = loadBrands()
        val brand = brands?.firstOrNull { it.id == item.itemBrandId }
        val alias = brands?.takeIf { brand?.alias != null }?.let { brand?.alias }
        val eventHasAlias = resolveAlias(alias).takeIf { it.isNotEmpty() }
        val eventName = "remove_from_cart_" + (eventHasAlias ?: "others")
        // No brand index is available here, so -1 is passed as the category index.
        val params = buildItemParams(item, -1)
        if (params != null) {
            // Only the quantity is overridden here; the price stays as the per-type builder set
            // it.
            if (item !is BogoPizza) {
                params["af_quantity"] = quantity
            }
            appsFlyer.logEvent(context, eventName, params)
        }
    }

    /** Logs `af_content_view_<alias>` for the given [brandAlias]. */
    fun trackContentView(brandAlias: String?, item: Item, brandIndex: Int) {
        // Unlike the cart events, the alias comes straight from the caller with no brand-list
        // lookup.
        val hasAlias = hasAlias(brandAlias)
        val eventName = if (!hasAlias) {
            "af_content_view_" + "others"
        } else {
            "af_content_view_" + resolveAlias(brandAlias)
        }
        val params = buildItemParams(item, brandIndex)
        if (params != null) {
            appsFlyer.logEvent(context, eventName, params)
        }
    }

    /**
     * Kept in the companion so alias mapping can be used without an EventTracker instance.
     */
    companion object {
        /** Maps two-letter brand codes to the AppsFlyer event-name suffix. */
        fun resolveAlias(alias: String?): String =
            when (alias) {
                "PZ" -> "tpc"
                "SZ" -> "sz"
                "DQ" -> "dq"
                "BK" -> "bk"
                "SW" -> "sw"
                "CF" -> "tcc"
                "BC" -> "bc"
                "TE" -> "basil"
                else -> ""
            }

        /**
         * True only for the eight codes listed in resolveAlias; null or any other code gives
         * false.
         */
        fun hasAlias(alias: String?): Boolean = resolveAlias(alias).isNotEmpty()
    }
}
