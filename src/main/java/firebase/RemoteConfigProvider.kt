/*
 * Returns the remote config value last stored on the user manager.
 */
package firebase

import com.lanlenia.android.common.entity.UserManager

class RemoteConfigProvider(
    private val userManager: UserManager
) {
    fun getRemoteConfig() = userManager.firebaseRemoteConfigValue
}
