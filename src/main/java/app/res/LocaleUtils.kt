package app.res

import android.content.Context
import android.content.res.Configuration
import androidx.core.content.edit
import android.preference.PreferenceManager
import java.util.Locale

private val LANGUAGE_KEY = "Locale.Selected.Language"


/**
 * Get current selected language - the system language if nothing is selected
 * @param defaultLanguage the default language used when nothing is selected
 * @return current language
 */
fun Context.getSavedLanguage(defaultLanguage: String = Locale.getDefault().language): String {
    val pref = PreferenceManager.getDefaultSharedPreferences(this)
    return pref.getString(LANGUAGE_KEY, defaultLanguage) ?: defaultLanguage
}

/**
 * Save the selected language
 * @param context the context to use
 * @param language the language to save
 */
private fun saveLanguage(context: Context, language: String) {
    PreferenceManager.getDefaultSharedPreferences(context).edit {
        putString(LANGUAGE_KEY, language)
    }
}

/**
 * Apply the saved language (or the system language) to this context
 * @return context with the resources in the saved language
 */
fun Context.applySavedLanguage() = updateLanguage(getSavedLanguage())


/**
 * Save the new language and update the resources to it
 * @param language the language to save
 * @return context with the resources in the right language
 */
fun Context.updateLanguage(language: String): Context {
    // This also runs on every applySavedLanguage call, so the first call saves the system language
    // and later system changes are ignored.
    saveLanguage(this, language)
    return createLocalizedContext(this, language)
}

/**
 * Create a new context with the correct language locale
 * @param context the context to create a new context of
 * @param language the language to use
 * @return new context with the correct language
 */
private fun createLocalizedContext(context: Context, language: String): Context {
    val locale = Locale(language)
    // This changes the process-wide default, so later Locale.getDefault() calls, including
    // getSavedLanguage's default argument, return this language.
    Locale.setDefault(locale)

    val res = context.resources
    // The configuration is copied so the source context's configuration object stays unchanged.
    val config = Configuration(res.configuration)
    config.setLocale(locale)
    // Only the returned context uses the new locale; the passed context keeps its resources.
    return context.createConfigurationContext(config)
}

/**
 * Entry point for the saved app language, over the Context extensions above.
 */
object LocaleUtils {

    fun getSavedLanguageWithDefault(context: Context): String = context.getSavedLanguage()

    fun getSavedLanguage(context: Context, defaultLanguage: String): String =
        context.getSavedLanguage(defaultLanguage)

    fun getLanguage(context: Context, defaultLanguage: String): String =
        context.getSavedLanguage(defaultLanguage)

    fun updateLanguage(context: Context, language: String): Context = context.updateLanguage(language)

    fun applySavedLanguage(context: Context): Context = context.applySavedLanguage()
}
