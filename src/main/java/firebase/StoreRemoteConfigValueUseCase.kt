/*
 * Fetches remote config in a suspending call and stores the result on the user manager, where
 * RemoteConfigProvider reads it later.
 */
package firebase

import app.remoteconfig.RemoteConfigFetcher
import com.lanlenia.android.common.entity.UserManager

class StoreRemoteConfigValueUseCase(
    private val remoteConfigRepository: RemoteConfigFetcher,
    private val userManager: UserManager
) {
    suspend operator fun invoke() {
        this.userManager.firebaseRemoteConfigValue =
            remoteConfigRepository.fetchConfig()
    }
}
