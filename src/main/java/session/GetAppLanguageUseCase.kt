package session

import android.content.Context
import app.res.getSavedLanguage

/** The language the user chose for the app. */
class GetAppLanguageUseCase(private val context: Context) {
    operator fun invoke(): String = getAppLanguage()

    fun getAppLanguage(): String = context.getSavedLanguage()
}
