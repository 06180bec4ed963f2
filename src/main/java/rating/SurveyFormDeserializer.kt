package rating

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lanlenia.android.rating.entity.SurveyForm
import java.lang.reflect.Type

/**
 * Reads a SurveyForm from its JSON object by the entity's own field names; anything that is not an
 * object gives null. A separate Gson is used so this adapter does not call itself.
 */
class SurveyFormDeserializer : JsonDeserializer<SurveyForm> {

    private val gson = Gson()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SurveyForm? {
        if (json == null || !json.isJsonObject) {
            return null
        }
        return gson.fromJson(json, SurveyForm::class.java)
    }
}
