/*
 * Builds a GPlace from one JSON object by reading place_id at the top level and main_text and
 * secondary_text from the nested structured_formatting object. A missing field becomes an empty
 * string, and a null or non-object element yields null instead of a GPlace.
 */
package app.gson.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lanlenia.android.common.entity.GPlace
import java.lang.reflect.Type

class GPlaceDeserializer : JsonDeserializer<GPlace> {

    private val placeIdKey: String = "place_id"
    private val mainTextKey: String = "main_text"
    private val secondaryTextKey: String = "secondary_text"
    private val structuredFormattingKey: String = "structured_formatting"

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): GPlace? {

        if (json == null || !json.isJsonObject) {
            return null
        }

        val jsonObject = json.asJsonObject

        val placeId = jsonObject.asJsonObject.get(placeIdKey)?.asString ?: ""

        // The ?. chain stops at the first absent level, so a missing structured_formatting and a
        // missing main_text both end as an empty string.
        val mainText = jsonObject.asJsonObject.get(structuredFormattingKey)?.asJsonObject?.get(mainTextKey)?.asString ?: ""

        val secondaryText = jsonObject.asJsonObject.get(structuredFormattingKey)?.asJsonObject?.get(secondaryTextKey)?.asString ?: ""

        return GPlace(placeId, mainText, secondaryText)
    }
}
