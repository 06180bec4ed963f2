package usecase

import com.lanlenia.android.common.entity.UserManager

/** The signed-in user's first name (UserManager.name, beside lastName), or null. */
class GetUserFirstNameUseCase(private val userManager: UserManager) {
    operator fun invoke(): String? = userManager.name
}
