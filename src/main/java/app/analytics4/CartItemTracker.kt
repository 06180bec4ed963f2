/*
 * Reports cart additions to three sinks in the same order each time: an AddToCartEvent through
 * AnalyticsManager, a call on the EventTracker, and a Facebook AddedToCartEvent logged with a
 * value through EventsManager. trackItemAdded picks a branch by the item's concrete type, and each
 * branch fills the same three calls from that type's fields. trackItemRemoved uses the same sinks,
 * but it fires only for four item types and only when the requested quantity is above the item's
 * stored one. Both methods send the Facebook call through trackFacebookEvent, and the class holds
 * no state beyond the three injected sinks.
 */
package app.analytics4

import app.util.orZero
import app.util.toJsonStringArray
import analytics.AnalyticsManager
import com.lanlenia.android.common.entity.BrandHighlightedItems
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import analytics.EventTracker
import analytics.events.AddToCartEvent
import app.analytics.facebook.AddedToCartEvent

/**
 * The sinks are injected and used only through track, trackAddToCart and logValue, and nothing is
 * cached between calls.
 */
class CartItemTracker(
    private val analyticManager: AnalyticsManager,
    private val appsFlyerEventTracker: EventTracker,
    private val facebookEventsManager: EventsManager
) {
    /**
     * Null category and list name become empty strings, while listIndex, quantity and source reach
     * the payload builder as given; position is used only by the EventTracker call.
     */
    fun trackItemAdded(
        item: Item,
        position: Int,
        itemCategory: String? = null,
        listName: String? = null,
        listIndex: Int? = null,
        source: String? = null,
        quantity: Int? = null
    ) {
        // The when has no else branch, so any Item subtype other than the six listed is not
        // tracked at all.
        when (item) {
            is Promotion -> {
                // The event value is itemPrice after orZero and does not depend on the quantity
                // argument, which only reaches the item payload.
                analyticManager.track(
                    AddToCartEvent(
                        item.itemPrice.orZero(),
                        ItemPayloadBuilder.buildItemListPayloads(
                            item,
                            itemCategory.orEmpty(),
                            listName.orEmpty(),
                            listIndex,
                            quantity,
                            source
                        )
                    )
                )
                // The EventTracker gets the item's stored quantity, not the caller's quantity
                // argument, plus the list position.
                appsFlyerEventTracker.trackAddToCart(item, item.quantity, position)
                // Facebook prefers the caller's quantity: with quantity = 3 and item.quantity = 1,
                // the count is 3 and the value is getItemPrice(3), while the EventTracker above
                // received 1.
                trackFacebookEvent(
                    itemId = item.itemId.toString(),
                    quantity = quantity ?: item.quantity,
                    itemValue = item.getItemPrice((quantity ?: item.quantity).orZero()).orZero()
                )
            }

            is Product -> {
                analyticManager.track(
                    AddToCartEvent(
                        item.itemPrice.orZero(),
                        ItemPayloadBuilder.buildItemListPayloads(
                            item,
                            itemCategory.orEmpty(),
                            listName.orEmpty(),
                            listIndex,
                            quantity,
                            source
                        )
                    )
                )
                // Product.quantity can be null, so the EventTracker count falls back to 1; if both
                // quantities are null, the Facebook value below is priced at getItemPrice(0) via
                // orZero.
                appsFlyerEventTracker.trackAddToCart(item, item.quantity ?: 1, position)
                trackFacebookEvent(
                    itemId = item.itemId.toString(),
                    quantity = quantity ?: item.quantity,
                    itemValue = item.getItemPrice((quantity ?: item.quantity).orZero()).orZero()
                )
            }

            is Pizza -> {
                analyticManager.track(
                    AddToCartEvent(
                        item.itemPrice.orZero(),
                        ItemPayloadBuilder.buildItemListPayloads(
                            item,
                            itemCategory.orEmpty(),
                            listName.orEmpty(),
                            listIndex,
                            quantity,
                            source
                        )
                    )
                )
                // These are the same three calls as in the Product branch, but here item.quantity
                // is passed with no fallback.
                appsFlyerEventTracker.trackAddToCart(item, item.quantity, position)
                trackFacebookEvent(
                    itemId = item.itemId.toString(),
                    quantity = quantity ?: item.quantity,
                    itemValue = item.getItemPrice((quantity ?: item.quantity).orZero()).orZero()
                )
            }

            is PizzaHnH -> {
                analyticManager.track(
                    AddToCartEvent(
                        item.itemPrice.orZero(),
                        ItemPayloadBuilder.buildItemListPayloads(
                            item,
                            itemCategory.orEmpty(),
                            listName.orEmpty(),
                            listIndex,
                            quantity,
                            source
                        )
                    )
                )
                appsFlyerEventTracker.trackAddToCart(item, item.quantity ?: 1, position)
                // A half-and-half pizza reports both halves as one id string, e.g. left 12 and
                // right 34 give "12, 34", which trackFacebookEvent then passes through
                // toJsonStringArray.
                trackFacebookEvent(
                    itemId = "${item.leftPizza.itemId}, ${item.rightPizza.itemId}",
                    quantity = quantity ?: item.quantity,
                    itemValue = item.getItemPrice((quantity ?: item.quantity).orZero()).orZero()
                )
            }

            is BogoPizza -> {
                analyticManager.track(
                    AddToCartEvent(
                        item.itemPrice.orZero(),
                        ItemPayloadBuilder.buildItemListPayloads(
                            item,
                            itemCategory.orEmpty(),
                            listName.orEmpty(),
                            listIndex,
                            quantity,
                            source
                        )
                    )
                )
                appsFlyerEventTracker.trackAddToCart(item, item.quantity, position)
                // firstPizza and secondPizza are nullable, and a missing half interpolates as the
                // text null, e.g. "12, null"; getItemPrice here takes the quantity directly, with
                // no orZero.
                trackFacebookEvent(
                    itemId = "${item.firstPizza?.itemId}, ${item.secondPizza?.itemId}",
                    quantity = quantity ?: item.quantity,
                    itemValue = item.getItemPrice(quantity ?: item.quantity).orZero()
                )
            }

            is BrandHighlightedItems -> {
                // BrandHighlightedItems is handled only on the add path, because trackItemRemoved
                // has no branch for it.
                analyticManager.track(
                    AddToCartEvent(
                        item.itemPrice.orZero(),
                        ItemPayloadBuilder.buildItemListPayloads(
                            item,
                            itemCategory.orEmpty(),
                            listName.orEmpty(),
                            listIndex,
                            quantity,
                            source
                        )
                    )
                )
                appsFlyerEventTracker.trackAddToCart(item, item.quantity, position)
                trackFacebookEvent(
                    itemId = item.itemId.toString(),
                    quantity = quantity ?: item.quantity,
                    itemValue = item.getItemPrice(quantity ?: item.quantity).orZero()
                )
            }
        }
    }

    /** Tracks an add-to-cart event when [quantity] exceeds the item's current quantity. */
    fun trackItemRemoved(item: Item, quantity: Int, itemCategory: String?, listIndex: Int?) {
        // Only Product, Pizza, PizzaHnH and BogoPizza are matched; any other item, including a
        // Promotion, produces no event.
        when (item) {
            is Product -> {
                // A null stored quantity counts as 0: quantity 2 over stored 1 fires, quantity 1
                // over stored 1 does not, and any positive quantity fires when the stored one is
                // null.
                if (quantity > item.quantity.orZero()) {
                    // Unlike the add path, no quantity or source is passed to the payload builder
                    // here.
                    analyticManager.track(
                        AddToCartEvent(
                            item.itemPrice.orZero(),
                            ItemPayloadBuilder.buildItemListPayloads(
                                item,
                                "",
                                itemCategory.orEmpty(),
                                listIndex
                            )
                        )
                    )
                    // No position is given here, and the count is the stored quantity, or 1 when
                    // it is null.
                    appsFlyerEventTracker.trackAddToCart(item, item.quantity ?: 1)
                    // The Facebook count and value use the stored quantity, not the larger
                    // requested one: with stored 1 and requested 3, it logs quantity 1 and
                    // getItemPrice(1).
                    trackFacebookEvent(
                        itemId = item.itemId.toString(),
                        quantity = item.quantity,
                        itemValue = item.getItemPrice(item.quantity.orZero()).orZero()
                    )
                }
            }

            is Pizza -> {
                if (quantity > item.quantity) {
                    analyticManager.track(
                        AddToCartEvent(
                            item.itemPrice.orZero(),
                            ItemPayloadBuilder.buildItemListPayloads(
                                item,
                                "",
                                itemCategory.orEmpty(),
                                listIndex
                            )
                        )
                    )
                    appsFlyerEventTracker.trackAddToCart(item, item.quantity)
                    trackFacebookEvent(
                        itemId = item.itemId.toString(),
                        quantity = item.quantity,
                        itemValue = item.getItemPrice(item.quantity.orZero()).orZero()
                    )
                }
            }

            is PizzaHnH -> {
                // This branch uses the same check and calls as Product, but the Facebook id
                // combines both half-pizza ids into one string.
                if (quantity > item.quantity.orZero()) {
                    analyticManager.track(
                        AddToCartEvent(
                            item.itemPrice.orZero(),
                            ItemPayloadBuilder.buildItemListPayloads(
                                item,
                                "",
                                itemCategory.orEmpty(),
                                listIndex
                            )
                        )
                    )

                    appsFlyerEventTracker.trackAddToCart(item, item.quantity ?: 1)
                    trackFacebookEvent(
                        itemId = "${item.leftPizza.itemId}, ${item.rightPizza.itemId}",
                        quantity = item.quantity,
                        itemValue = item.getItemPrice(item.quantity.orZero()).orZero()
                    )
                }
            }

            is BogoPizza -> {
                if (quantity > item.quantity) {
                    // BogoPizza is the only removal branch that hands the requested quantity to
                    // the payload builder.
                    analyticManager.track(
                        AddToCartEvent(
                            item.itemPrice.orZero(),
                            ItemPayloadBuilder.buildItemListPayloads(
                                item,
                                "",
                                itemCategory.orEmpty(),
                                listIndex,
                                quantity
                            )
                        )
                    )
                    appsFlyerEventTracker.trackAddToCart(item, item.quantity)
                    // Here the Facebook count is the requested quantity but the value is priced at
                    // the stored one: requested 3 and stored 2 log quantity 3 with
                    // getItemPrice(2).
                    trackFacebookEvent(
                        itemId = "${item.firstPizza?.itemId}, ${item.secondPizza?.itemId}",
                        quantity = quantity,
                        itemValue = item.getItemPrice(item.quantity).orZero()
                    )
                }
            }
        }
    }

    /**
     * Every branch ends here: a null quantity is sent as 1, the id goes through toJsonStringArray,
     * and the Int value is widened to Double, e.g. 1500 becomes 1500.0.
     */
    private fun trackFacebookEvent(itemId: String, quantity: Int?, itemValue: Int) {
        // logValue is used instead of logEvent so that the price travels as the event's value
        // alongside its params.
        facebookEventsManager.logValue(
            AddedToCartEvent(
                contentId = itemId.toJsonStringArray(),
                quantity = quantity ?: 1
            ),
            itemValue.toDouble()
        )
    }
}
