package app.suggestions

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.lanlenia.android.common.Language
import com.lanlenia.android.common.entity.SuggestedKeywordsWithUrl
import com.google.gson.reflect.TypeToken
import storage.PreferenceStorage

class SuggestedKeywordsWithUrlRepository(
    private val preferenceStorage: PreferenceStorage,
) {

    fun getSuggestedKeywordsWithUrl(language: Language): List<SuggestedKeywordsWithUrl> {
        val pizzaConfig = preferenceStorage.getPizzaConfig()
        return pizzaConfig?.let {
            val item = when (language) {
                Language.ENGLISH -> it.suggestedKeywordsWithUrlEn
                Language.THAI -> it.suggestedKeywordsWithUrlTh
            }
            // A null config, a null string or an empty string all yield an empty list.
            item?.let {
                if (it.isEmpty()) {
                    emptyList()
                } else {
                    // The string must hold a JSON array of objects. Malformed JSON or a JSON
                    // null yields an empty list.
                    val keywordsWithUrl: List<SuggestedKeywordsWithUrl>? = try {
                        Gson().fromJson(
                            it, object : TypeToken<ArrayList<SuggestedKeywordsWithUrl>>() {}.type
                        )
                    } catch (e: JsonParseException) {
                        null
                    }
                    // Only entries that have both a keyword and a url are kept
                    keywordsWithUrl?.filterNot { it.keyword.isNullOrEmpty() || it.url.isNullOrEmpty() }
                }
            }
        }.orEmpty()
    }
}
