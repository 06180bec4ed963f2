/*
 * Returns the API environment currently held by UserManager, or null when it has none.
 */
package api.environment

import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.more.entity.ApiEnvironment

class ApiEnvironmentReader(private val userManager: UserManager) {
    fun getApiEnvironment(): ApiEnvironment? =
        userManager.apiEnvironment
}
