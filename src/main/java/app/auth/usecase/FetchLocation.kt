/*
 * Fetches a Location through the repository's fetchLocations and passes both callbacks unchanged,
 * so the success handler gets a non-null Location.
 */
package app.auth.usecase

import auth.repository.AuthRepository
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.retrofit.ErrorResponse

class FetchLocation(private val repository: AuthRepository) {

    fun execute(
        successHandler: (Location) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        repository.fetchLocations(successHandler, failureHandler)
    }
}
