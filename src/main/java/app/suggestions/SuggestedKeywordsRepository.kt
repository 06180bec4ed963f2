/*
 * Turns the stored config's comma-separated keyword string for the given language into a list of
 * trimmed keywords. A missing config, a missing string or an empty string gives an empty list.
 */
package app.suggestions

import com.lanlenia.android.common.Language
import storage.PreferenceStorage

class SuggestedKeywordsRepository(
    private val preferenceStorage: PreferenceStorage,
) {

    fun getSuggestedKeywords(language: Language): List<String> {
        val pizzaConfig = preferenceStorage.getPizzaConfig()
        return pizzaConfig?.let {
            val keywords = when (language) {
                Language.ENGLISH -> it.suggestedKeywordsEn
                Language.THAI -> it.suggestedKeywordsTh
            }
            keywords?.let {
                if (it.isEmpty()) {
                    emptyList()
                } else {
                    // For example, "a, b ,c" becomes [a, b, c], but "a,,b" keeps an empty keyword
                    // between a and b.
                    it.split(",").map { it.trim() }
                }
            }
        }.orEmpty()
    }
}
