/*
 * Builds a RecentItem in two passes. A plain Gson pass fills the item, then its item field is
 * replaced with a concrete type chosen by the "type" string: pizza, product or
 * half_and_half_pizza. Each of these is deserialized through the context, so adapters registered
 * there apply. An unknown type or a null context sets item to null, and a missing type keeps what
 * plain Gson produced.
 */
package app.gson.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.recentitem.entity.RecentItem
import com.lanlenia.android.recentorder.entity.RecentOrderPizza
import com.lanlenia.android.recentorder.entity.RecentOrderPizzaHnH
import java.lang.reflect.Type

class RecentItemDeserializer : JsonDeserializer<RecentItem?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): RecentItem? {
        // The input must be a JSON object; null or any other element fails this cast.
        val jsonObject = json as JsonObject
        val itemTypeJson = jsonObject.get("type")
        val itemObject = jsonObject.get("item")
        // A new default Gson, which has no custom adapters, handles every field except the typed
        // item.
        val recentItem = Gson().fromJson(jsonObject, RecentItem::class.java)
        if (itemTypeJson != null) {
            val itemType: String? = itemTypeJson.asString
            if (recentItem != null) {
                var item: Item? = null
                // Item keeps its null start when type matches no branch, so the item from the
                // first pass is dropped.
                when (itemType) {
                    "pizza" -> item = context?.deserialize<RecentOrderPizza?>(itemObject, RecentOrderPizza::class.java)
                    "product" -> item = context?.deserialize<Item?>(itemObject, Product::class.java)
                    "half_and_half_pizza" -> item = context?.deserialize<Item?>(itemObject, RecentOrderPizzaHnH::class.java)
                }
                recentItem.item = item
            }
        }
        return recentItem
    }
}
