/*
 * Chooses the concrete Item subclass for one JSON object by passing its product_type string to
 * ItemType.from, then hands the whole object to the Gson given in the constructor to bind into
 * that class. The deserialization context passed in by Gson is not used, so all binding goes
 * through that constructor Gson. When no subclass can be chosen, the result is still a non-null
 * Item.
 */
package app.gson.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.lanlenia.android.common.entity.BrandHighlightedItems
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.ItemType
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.recentorder.entity.RecentOrderPizza
import com.lanlenia.android.recentorder.entity.RecentOrderPizzaHnH
import com.lanlenia.android.recentorder.entity.RecentOrderPromotion
import java.lang.reflect.Type

class ItemDeserializer(private val gson: Gson) : JsonDeserializer<Item> {

    // Picks the concrete Item type from the "product_type" field
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): Item {
        // The cast is unchecked, so a null or non-object element throws here instead of falling
        // back to a default Item.
        val productType = (json as JsonObject).get("product_type")
        val item = if (productType == null) {
            null
        } else {
            // This when is an expression with no else branch, so it must cover every ItemType
            // value, and adding a value to ItemType needs a new branch here or the code will not
            // compile.
            when (ItemType.from(productType.asString)) {
                ItemType.PIZZA -> gson.fromJson(json, Pizza::class.java)
                ItemType.PIZZAHNH -> gson.fromJson(json, PizzaHnH::class.java)
                ItemType.PRODUCT -> gson.fromJson(json, Product::class.java)
                ItemType.PROMOTION -> gson.fromJson(json, Promotion::class.java)
                ItemType.RECENT_ORDER_PIZZA -> gson.fromJson(json, RecentOrderPizza::class.java)
                ItemType.RECENT_ORDER_HNHPIZZA -> gson.fromJson(json, RecentOrderPizzaHnH::class.java)
                ItemType.RECENT_ORDER_PROMOTION -> gson.fromJson(json, RecentOrderPromotion::class.java)
                ItemType.BOGO_PIZZA -> gson.fromJson(json, BogoPizza::class.java)
                // NONE binds into the base Item class, keeping only the fields Item itself
                // declares.
                ItemType.NONE -> gson.fromJson(json, Item::class.java)
                ItemType.BRAND_HIGHLIGHTED_PRODUCTS -> gson.fromJson(json, BrandHighlightedItems::class.java)
            }
        }
        // A missing product_type leaves item null, and that case ends as an empty Item(), so
        // callers never receive null.
        return item ?: Item()
    }
}
