/*
 * Turns the saved language code, or its default when none is saved, into a Language value.
 */
package app.state.provider

import android.content.Context
import app.res.LocaleUtils
import com.lanlenia.android.common.Language

class LocaleProvider(private val context: Context) {

    fun getLocale(): Language {
        return Language.Companion.fromCode(LocaleUtils.getSavedLanguageWithDefault(context))
    }
}
