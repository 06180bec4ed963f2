/*
 * Updates a User through the repository's updateUser with no other work; the success handler takes
 * a nullable User and the failure handler an ErrorResponse.
 */
package app.auth.usecase

import auth.repository.AuthRepository
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.retrofit.ErrorResponse

class UpdateUser(private val repository: AuthRepository) {

    fun execute(user: User,
                successHandler: (User?) -> Unit,
                failureHandler: (ErrorResponse?) -> Unit) {
        repository.updateUser(user, successHandler, failureHandler)
    }
}
