package usecase

import com.lanlenia.android.common.entity.UserManager

/** The signed-in user's customer id, or null. */
class GetUserCustomerIdUseCase(private val userManager: UserManager) {
    operator fun invoke(): String? = userManager.customerId
}
