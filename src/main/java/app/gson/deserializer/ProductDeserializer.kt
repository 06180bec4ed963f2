/*
 * Turns a JSON object into a Product using a new default Gson, and returns null for null input,
 * JSON null, arrays and primitives.
 */
package app.gson.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lanlenia.android.common.entity.Product
import java.lang.reflect.Type

class ProductDeserializer : JsonDeserializer<Product?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Product? {
        if (json == null || !json.isJsonObject) return null
        // A new default Gson has no custom adapters registered.
        return Gson().fromJson(json, Product::class.java)
    }
}
