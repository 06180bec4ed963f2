package deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.util.Date
import org.joda.time.DateTime

/**
 * Reads API dates given as ISO-8601 text ("2024-05-01T12:30:00+07:00", "2024-05-01"); a JSON
 * number is taken as epoch milliseconds. Empty text gives null.
 */
class DateDeserializer : JsonDeserializer<Date?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
        if (json == null || json.isJsonNull) return null
        val primitive = json.asJsonPrimitive
        if (primitive.isNumber) return Date(primitive.asLong)
        val text = primitive.asString
        if (text.isBlank()) return null
        return try {
            DateTime(text).toDate()
        } catch (e: IllegalArgumentException) {
            throw JsonParseException("Unparseable date: $text", e)
        }
    }
}
