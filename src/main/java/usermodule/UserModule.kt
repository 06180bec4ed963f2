/*
 * Builds an AuthRepository by passing the given API client, user manager and preference storage
 * straight to its constructor.
 */
package usermodule

import auth.repository.AuthRepository
import com.lanlenia.android.common.entity.UserManager
import app.network.api.PizzaApi
import storage.PreferenceStorage

class UserModule {
  fun provideUserService(
    api: PizzaApi,
    userManager: UserManager,
    preferenceStorage: PreferenceStorage
  ): AuthRepository {
    return AuthRepository(api, userManager, preferenceStorage)
  }

}
