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

        if (json == null || !json.o()) {
            return null
        }

        val jsonObject = json.asJsonObject

        val placeId = jsonObject.asJsonObject.u(placeIdKey)?.asString ?: ""

        val mainText = jsonObject.asJsonObject.u(structuredFormattingKey)?.asJsonObject?.u(mainTextKey)?.asString ?: ""

        val secondaryText = jsonObject.asJsonObject.u(structuredFormattingKey)?.asJsonObject?.u(secondaryTextKey)?.asString ?: ""

        return GPlace(placeId, mainText, secondaryText)
    }
}
