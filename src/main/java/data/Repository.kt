package data

import com.lanlenia.android.common.entity.UserManager

/**
 * The id the PAM inbox is keyed by: the signed-in user's customer id, null when signed out.
 */
class Repository(private val userManager: UserManager) {
    fun getPamToken(): String? = userManager.customerId
}
