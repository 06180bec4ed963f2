/*
 * Fetches the signed-in user from the session repository on the IO dispatcher and returns an
 * ApiResult holding either an ErrorResponse or the User.
 */
package app.rabbit

import app.account2.UserSessionRepository
import result.ApiResult
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.retrofit.ErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUserProfileUseCase(private val repository: UserSessionRepository) {
    suspend fun invoke(): ApiResult<ErrorResponse, User> {
        return withContext(Dispatchers.IO) {
            repository.fetchUser()
        }
    }
}
