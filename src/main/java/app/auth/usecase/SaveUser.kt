/*
 * Saves a User by passing it to the repository's updateUser, the same call UpdateUser makes; the
 * success handler may receive null.
 */
package app.auth.usecase

import auth.repository.AuthRepository
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.retrofit.ErrorResponse

class SaveUser(private val repository: AuthRepository) {

  fun execute(user: User,
              successHandler: (User?) -> Unit,
              failureHandler: (ErrorResponse?) -> Unit) {
    repository.updateUser(user, successHandler, failureHandler)
  }
}
