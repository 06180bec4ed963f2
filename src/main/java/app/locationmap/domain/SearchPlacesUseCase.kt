/*
 * Runs a place search through the LocationMapPresenter, passing the query and both callbacks
 * unchanged.
 */
package app.locationmap.domain

import com.lanlenia.android.common.entity.GPlace
import com.lanlenia.android.locationmap.LocationMapPresenter
import com.lanlenia.retrofit.ErrorResponse

class SearchPlacesUseCase(private val repository: LocationMapPresenter) {
    fun searchPlaces(
        query: String,
        successHandler: (List<GPlace>) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit,
    ) {
        // Named arguments bind successHandler to onSuccess and failureHandler to onError, so the
        // two callbacks cannot be swapped by parameter order.
        repository.searchPlaces(
            query,
            onSuccess = successHandler,
            onError = failureHandler
        )
    }
}
