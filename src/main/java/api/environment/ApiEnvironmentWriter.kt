/*
 * Sets UserManager's API environment to the given value, which may be null.
 */
package api.environment

import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.more.entity.ApiEnvironment

class ApiEnvironmentWriter(private val userManager: UserManager) {
    fun setApiEnvironment(environment: ApiEnvironment?) {
        userManager.apiEnvironment = environment
    }
}
