package session

import com.lanlenia.android.common.Language
import com.lanlenia.android.common.entity.UserManager

/** The language the user chose for the app. */
class GetAppLanguageUseCase(private val userManager: UserManager) {
    operator fun invoke(): Language = getAppLanguage()

    fun getAppLanguage(): Language = userManager.language
}
