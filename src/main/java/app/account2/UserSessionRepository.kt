/*
 * Exposes session data from three sources: the customer ID and name from userManager, the pizza
 * config from preference storage, and the remote user fetched through the API as an API result.
 */
package app.account2

import app.network.api.PizzaApi
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.common.entity.UserManager
import net.lordatro.toApiResult
import storage.PreferenceStorage

class UserSessionRepository(
    private val preferenceStorage: PreferenceStorage,
    private val api: PizzaApi,
    private val userManager: UserManager
) {
    /**
     * A missing customer ID comes back as an empty string, so callers never get null here.
     */
    val customerId: String get() = userManager.customerId.orEmpty()
    val pizzaConfig get() = preferenceStorage.getPizzaConfig()
    val userName get() = userManager.name
    fun fetchUser() = api.getUser().toApiResult()
    fun setUser(user: User) { userManager.user = user }

}
