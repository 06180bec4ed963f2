package app.influence

import org.json.JSONObject

/**
 * The body of an outcome source (direct or indirect), as OutcomeSource puts it into its JSON.
 */
interface PreferenceStorage {
    fun toJson(): JSONObject
}
