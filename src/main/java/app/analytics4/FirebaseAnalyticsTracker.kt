/*
 * Sends analytics events and screen views to a FirebaseEvents instance, and its companion turns
 * menu, cart and deal models into string-keyed parameter maps for those events. Single-item maps
 * come from toMapForItem, which picks a per-type builder that sets item_id, item_name, index,
 * item_brand, item_category, price and quantity. List helpers number the entries by position
 * unless a fixed index is passed, and several of them then add discount, quantity or item_list_id
 * and item_list_name keys on top. For a BogoPizza, the bundle discount goes only to the inner
 * pizza whose fullTotalPrice equals it. The companion holds no state, and every call returns new
 * mutable maps that callers may edit further.
 */
package app.analytics4

import analytics.FirebaseEvents
import android.app.Activity
import app.common.LabelKeys
import app.menu.mapping.RecommendedMenuUiModel
import app.util.normalizeKey
import com.lanlenia.android.common.entity.BrandHighlightedItems
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.cart.SyncCartFreeItem
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.menu.uimodel.TodayDealsUiModel
import analytics.AnalyticsEvent
import analytics.AnalyticsManager
import analytics.AnalyticsScreen

class FirebaseAnalyticsTracker(
    private val firebaseEventTracker: FirebaseEvents
) : AnalyticsManager {

    override fun track(event: AnalyticsEvent) {
        // The event name and parameter map go to logEvent as they are, with no copying or
        // filtering.
        firebaseEventTracker.logEvent(event.eventName, event.parameters)
    }

    fun trackScreen(activity: Activity, screen: AnalyticsScreen) {
        // The activity, screen name and class name all come from the caller, so what gets logged
        // depends entirely on the AnalyticsScreen passed in.
        firebaseEventTracker.logScreen(activity, screen.screenName, screen.className)
    }

    /**
     * The companion is named ItemTrackingMapper, so its extension functions can be brought in by
     * importing the companion.
     */
    companion object ItemTrackingMapper {

        /**
         * Builds the params of a single item with the given discount and quantity
         */
        private fun Item.buildItemParams(
            index: Int,
            brandName: String,
            discount: Int,
            categoryName: String = "",
            quantity: Int? = null,
        ): MutableMap<String, Any> {
            // The type-specific map always sets quantity to 1 or its own value, so this apply
            // block overrides it. If the item type has no builder, the result holds only discount
            // and quantity.
            return toMapForItem(this, index, categoryName, brandName).apply {
                put("discount", discount)
                // Quantity is resolved in order: the explicit argument, then the item's
                // itemQuantity, then 1. For example, quantity null and itemQuantity 3 gives 3.
                put("quantity", quantity ?: this@buildItemParams.itemQuantity ?: 1)
            }
        }

        private fun toMapForItem(
            item: Item,
            index: Int,
            categoryName: String,
            brandName: String,
        ): MutableMap<String, Any> {
            // The branches are checked in the order shown, so the first matching type wins. An
            // unmatched type gives an empty map, and list callers still add it, so it takes up an
            // index.
            return when (item) {
                is Pizza -> pizzaParams(item, index, categoryName, brandName)
                is PizzaHnH -> pizzaHnHParams(item, index, categoryName, brandName)
                is Product -> productParams(item, index, categoryName, brandName)
                is Promotion -> promotionParams(item, index, categoryName, brandName)
                else -> mutableMapOf()
            }
        }

        private fun productParams(
            product: Product,
            index: Int,
            categoryName: String,
            brandName: String,
        ): MutableMap<String, Any> {
            // A null name becomes an empty string and a null price becomes 0, so these keys are
            // always present.
            return mutableMapOf(
                "item_id" to product.itemId.toString(),
                "item_name" to (product.name ?: ""),
                "index" to index,
                "item_brand" to brandName,
                "item_category" to categoryName,
                "price" to (product.price ?: 0),
                "quantity" to 1
            )
        }

        private fun promotionParams(
            promotion: Promotion,
            index: Int,
            categoryName: String,
            brandName: String,
        ): MutableMap<String, Any> {
            // A set-type promotion is named after the product of its first selection. Every other
            // type uses its own name, and orEmpty covers a null anywhere in the chain.
            val name = when (promotion.type) {
                LabelKeys.promotionSetType -> promotion.selections?.firstOrNull()?.product?.name
                else -> promotion.name
            }.orEmpty()

            return mutableMapOf(
                "item_id" to promotion.itemId.toString(),
                "item_name" to name,
                "index" to index,
                "item_brand" to brandName,
                "item_category" to categoryName,
                "price" to promotion.getPriceForTracking(),
                "quantity" to 1
            )
        }

        private fun pizzaParams(
            pizza: Pizza,
            index: Int,
            categoryName: String,
            brandName: String,
        ): MutableMap<String, Any> {
            // Unlike productParams, the price here is the pizza's defaultPrice, with 0 when it is
            // null.
            return mutableMapOf(
                "item_id" to pizza.itemId.toString(),
                "item_name" to (pizza.name ?: ""),
                "index" to index,
                "item_brand" to brandName,
                "item_category" to categoryName,
                "price" to (pizza.defaultPrice ?: 0),
                "quantity" to 1
            )
        }

        private fun pizzaHnHParams(
            pizzaHnH: PizzaHnH,
            index: Int,
            categoryName: String,
            brandName: String,
        ): MutableMap<String, Any> {
            // A half-and-half pizza has no single id, so item_id is an empty string. Its quantity
            // is its own quantity, or 1 when that is null.
            return mutableMapOf(
                "item_id" to "",
                "item_name" to pizzaHnH.bothSideName,
                "index" to index,
                "item_brand" to brandName,
                "item_category" to categoryName,
                "price" to pizzaHnH.price,
                "quantity" to (pizzaHnH.quantity ?: 1)
            )
        }
        /**
         * Item params with item_list_id / item_list_name; a BogoPizza gives one entry per pizza
         */
        fun Item.buildItemListPayloads(
            categoryName: String,
            brandName: String,
            index: Int?,
            quantity: Int? = null,
            listName: String? = null
        ): List<MutableMap<String, Any>> {

            val result = mutableListOf<MutableMap<String, Any>>()

            if (this is BogoPizza) {

                // Собираем текущие параметры
                val paramsList = mutableListOf<MutableMap<String, Any>>()

                val highlightedNames = getNameWithSuffix()
                var discountFirst = 0
                var discountSecond = 0

                // Determine which pizza gets the discount
                val discount = this.discount?.toInt() ?: 0
                // The second pizza is checked first, so if both pizzas have the same
                // fullTotalPrice, only the second gets the discount. If neither matches, both
                // discounts stay 0. For example, discount 45.0 becomes 45; if the second pizza's
                // fullTotalPrice is 45, that pizza's entry gets discount 45 and the first gets 0.
                if (discount == secondPizza?.fullTotalPrice) {
                    discountSecond = discount
                } else if (discount == firstPizza?.fullTotalPrice) {
                    discountFirst = discount
                }

                // Both pizza entries use the same index, which falls back to 0 when none is given.
                // Neither call passes quantity, so each entry's quantity comes from that pizza's
                // itemQuantity, or 1.
                firstPizza?.let { pizza ->
                    val params = pizza.buildItemParams(
                        index = index ?: 0,
                        brandName = brandName,
                        discount = discountFirst,
                        categoryName = categoryName
                    )

                    // The first pizza takes the first name from getNameWithSuffix and the second
                    // pizza takes the last. With a one-element list, both entries get the same
                    // name.
                    params["item_name"] =
                        highlightedNames.firstOrNull().orEmpty()

                    paramsList.add(params)
                }

                secondPizza?.let { pizza ->
                    val params = pizza.buildItemParams(
                        index = index ?: 0,
                        brandName = brandName,
                        discount = discountSecond,
                        categoryName = categoryName
                    )

                    params["item_name"] =
                        highlightedNames.lastOrNull().orEmpty()

                    paramsList.add(params)
                }

                // Добавляем item_list
                for (map in paramsList) {
                    val finalParams = map.toMutableMap()

                    // When a listName is given, it drives the list id; otherwise categoryName
                    // does. The chosen value goes through normalizeKey.
                    val listValue = listName ?: categoryName

                    finalParams["item_list_id"] = listValue.normalizeKey()
                    // An explicit listName is used as it is. Otherwise the category gets the
                    // suffix, so categoryName "Pizza" gives "Pizza Category", and an empty
                    // category gives an empty name.
                    finalParams["item_list_name"] =
                        listName ?: if (categoryName.isNotEmpty()) {
                            "$categoryName Category"
                        } else {
                            ""
                        }
                    result.add(finalParams)
                }

            } else {

                // Wrapping the item in a one-element list means a null index becomes 0, its
                // position in that list.
                val params =
                    listOf(this).itemsParams(categoryName, brandName, index)


                for (map in params) {
                    val finalParams = map.toMutableMap()

                    // The quantity argument, or 1, replaces whatever the type builder set, so the
                    // item's own quantity is not used here.
                    finalParams["quantity"] = quantity ?: 1

                    val listValue = listName ?: categoryName
                    finalParams["item_list_id"] = listValue.normalizeKey()

                    finalParams["item_list_name"] =
                        listName ?: if (categoryName.isNotEmpty()) {
                            "$categoryName Category"
                        } else {
                            ""
                        }

                    // The discount comes from itemDiscount, which becomes 0 when it is null.
                    finalParams["discount"] = itemDiscount ?: 0

                    result.add(finalParams)
                }
            }

            return result
        }

        fun BrandHighlightedItems.brandHighlightedParams(
            index: Int,
            categoryName: String,
            brandName: String,
        ): MutableMap<String, Any> {
            // The price comes from priceForTracking as it is, and quantity is always 1.
            return mutableMapOf(
                "item_id" to itemId.toString(),
                "item_name" to (nameEn ?: ""),
                "index" to index,
                "item_brand" to brandName,
                "item_category" to categoryName,
                "price" to priceForTracking,
                "quantity" to 1
            )
        }

        /**
         * JvmName gives this wrapper and the extension above different JVM method names. Both take
         * the same parameter types on the companion, so they would otherwise clash on the JVM.
         */
        @JvmName("brandHighlightedParamsOf")
        fun brandHighlightedParams(item: BrandHighlightedItems, index: Int, categoryName: String, brandName: String) =
            item.brandHighlightedParams(index, categoryName, brandName)

        @JvmName("todayDealsParamsOf")
        fun todayDealsParams(item: TodayDealsUiModel) = item.todayDealsParams()

        /**
         * This returns the same single-key map as todayDealsParams.
         */
        fun toAnalyticsItem(item: TodayDealsUiModel) = item.todayDealsParams()

        /**
         * A null category or brand becomes an empty string. The result is a one-element list
         * indexed at the given index.
         */
        fun buildItemParams(item: Item, categoryName: String?, brandName: String?, index: Int) =
            listOf(item).itemsParams(categoryName.orEmpty(), brandName.orEmpty(), index)

        @JvmName("orderItemParamsOf")
        fun orderItemParams(item: RecommendedMenuUiModel, index: Int) = item.orderItemParams(index)

        /**
         * Only item_name is set, from title; no id, price or index is added.
         */
        fun TodayDealsUiModel.todayDealsParams(): MutableMap<String, Any> {
            return mutableMapOf(
                "item_name" to title
            )
        }

        fun RecommendedMenuUiModel.orderItemParams(
            index: Int,
        ): MutableMap<String, Any> {
            // Unlike the other builders, price is stored as a string form of priceBasedOnType.
            return mutableMapOf(
                "item_id" to id.toString(),
                "item_name" to title,
                "index" to index,
                "item_brand" to brandName,
                "item_category" to categoryName,
                "price" to priceBasedOnType.toString(),
                "quantity" to 1
            )
        }

        fun List<RecommendedMenuUiModel>.orderItemsParams(
            index: Int?,
        ): MutableList<MutableMap<String, Any>> {

            val result = mutableListOf<MutableMap<String, Any>>()
            var i = 0

            for (item in this) {
                // A non-null index is given to every entry alike. Without one, entries get their
                // positions 0, 1, 2 and so on.
                result.add(item.orderItemParams(index ?: i))
                i++
            }

            return result
        }

        /**
         * Elements that are not Items are dropped before numbering, so indexes count only the
         * Items that remain.
         */
        fun itemsParams(items: List<Any>, categoryName: String, brandName: String) =
            items.filterIsInstance<Item>().itemsParams(categoryName, brandName)

        fun List<Item>.itemsParams(
            categoryName: String,
            brandName: String,
            index: Int? = null,
        ): MutableList<MutableMap<String, Any>> {

            val result = mutableListOf<MutableMap<String, Any>>()
            var i = 0

            for (item in this) {
                // A non-null index repeats on every entry. Otherwise the counter gives each item
                // its position, starting at 0.
                result.add(toMapForItem(item, index ?: i, categoryName, brandName))
                i++
            }

            return result
        }

        fun List<SyncCartFreeItem>.freeItemsParams(
            startIndex: Int,
        ): MutableList<Map<String, Any>> {

            val result = mutableListOf<Map<String, Any>>()
            var i = 0

            for (item in this) {
                val productName = item.title ?: ""
                val quantity = item.quantity ?: 1

                result.add(
                    mapOf(
                        "item_id" to "",
                        "item_name" to productName,
                        "discount" to 0,
                        "index" to (i + startIndex),
                        "item_brand" to "",
                        "item_category" to "Free Item",
                        "price" to 0,
                        "quantity" to quantity
                    )
                )
                i++
            }

            return result
        }

        fun List<Item>.itemsWithDiscountParams(
            brandName: String,
        ): MutableList<MutableMap<String, Any>> {

            val result = mutableListOf<MutableMap<String, Any>>()
            var i = 0

            for (item in this) {

                // Both pizzas of a bundle share the index of the bundle, so later items keep their
                // list positions while indexes repeat within a bundle.
                if (item is BogoPizza) {
                    // Determine which pizza gets the discount
                    var discountFirst = 0
                    var discountSecond = 0
                    val discount = item.discount?.toInt() ?: 0
                    // The match test uses item.discount as stored, while the value assigned is its
                    // Int form. The second pizza is still preferred when both totals match.
                    if (item.discount == item.secondPizza?.fullTotalPrice) {
                        discountSecond = discount
                    } else if (item.discount == item.firstPizza?.fullTotalPrice) {
                        discountFirst = discount
                    }

                    // The bundle's quantity is passed explicitly, so it overrides each pizza's own
                    // itemQuantity. Category is left at its empty default.
                    item.firstPizza?.let { pizza ->
                        val params = pizza.buildItemParams(
                            index = i,
                            brandName = brandName,
                            discount = discountFirst,
                            quantity = item.quantity
                        )

                        params["item_name"] = item.getNameWithSuffix().firstOrNull().orEmpty()
                        result.add(params)
                    }

                    item.secondPizza?.let { pizza ->
                        val params = pizza.buildItemParams(
                            index = i,
                            brandName = brandName,
                            discount = discountSecond,
                            quantity = item.quantity
                        )

                        params["item_name"] = item.getNameWithSuffix().lastOrNull().orEmpty()
                        result.add(params)
                    }

                } else {
                    // Other items get itemDiscount, or 0 when it is null, with quantity taken from
                    // itemQuantity or 1, and an empty category.
                    val discount = item.itemDiscount ?: 0
                    result.add(item.buildItemParams(i, brandName, discount))
                }
                i++
            }

            return result
        }

        fun Item.itemListParams(
            quantity: Int? = null,
            categoryName: String,
            brandName: String,
            index: Int?,
            listName: String? = null
        ): MutableList<MutableMap<String, Any>> {

            val result = mutableListOf<MutableMap<String, Any>>()

            // The BogoPizza branch adds no item_list_id or item_list_name. It ignores the listName
            // and quantity arguments; each pizza's quantity falls back to its own itemQuantity, or
            // 1.
            if (this is BogoPizza) {

                val highlightedNames = getNameWithSuffix()
                var discountFirst = 0
                var discountSecond = 0

                // Determine which pizza gets the discount
                val discount = this.discount?.toInt() ?: 0
                if (discount == secondPizza?.fullTotalPrice) {
                    discountSecond = discount
                } else if (discount == firstPizza?.fullTotalPrice) {
                    discountFirst = discount
                }

                firstPizza?.let { pizza ->
                    val params = pizza.buildItemParams(
                        index = index ?: 0,
                        brandName = brandName,
                        discount = discountFirst,
                        categoryName = categoryName
                    )

                    params["item_name"] =
                        highlightedNames.firstOrNull().orEmpty()

                    result.add(params)
                }

                secondPizza?.let { pizza ->
                    val params = pizza.buildItemParams(
                        index = index ?: 0,
                        brandName = brandName,
                        discount = discountSecond,
                        categoryName = categoryName
                    )

                    params["item_name"] =
                        highlightedNames.lastOrNull().orEmpty()

                    result.add(params)
                }

            } else {

                val discount = itemDiscount

                val params = listOf(this).itemsParams(categoryName, brandName, index)

                for (map in params) {
                    val finalParams = map.toMutableMap()

                    // The naming rule matches buildItemListPayloads: an explicit listName, else
                    // the category with the suffix, else an empty string.
                    val resolvedListName = listName ?: if (categoryName.isNotEmpty()) {
                        "$categoryName Category"
                    } else {
                        ""
                    }

                    finalParams["item_list_id"] = (listName ?: categoryName).normalizeKey()
                    finalParams["item_list_name"] = resolvedListName
                    finalParams["discount"] = discount ?: 0
                    finalParams["quantity"] = quantity ?: 1

                    result.add(finalParams)
                }
            }

            return result
        }

        fun List<Item>.cartItemsParams(
            brandName: String,
        ): MutableList<MutableMap<String, Any>> {

            val result = mutableListOf<MutableMap<String, Any>>()
            var i = 0

            for (item in this) {
                // Only the first map is kept, so a BogoPizza contributes just its first pizza. If
                // neither pizza is present, the list is empty and first() throws
                // NoSuchElementException. With an empty category and no listName, item_list_name
                // is an empty string.
                val params = item.itemListParams(item.itemQuantity, "", brandName, i).first()

                result.add(params)
                i++
            }

            return result
        }

        fun Item.itemListWithCategoryParams(
            categoryName: String,
            brandName: String,
            index: Int?,
        ): MutableList<MutableMap<String, Any>> {
            // A one-element list is used, so a null index becomes 0.
            val params = listOf(this).itemsParams(
                categoryName,
                brandName,
                index
            )

            val result = mutableListOf<MutableMap<String, Any>>()
            for (map in params) {
                val finalParams = map.toMutableMap()
                // The list id and name always come from categoryName, with no listName override.
                // An empty category gives the name " Category". No discount key is added here.
                finalParams["item_list_id"] = categoryName.normalizeKey()
                finalParams["item_list_name"] = "$categoryName Category"
                result.add(finalParams)
            }

            return result
        }
    }
}
