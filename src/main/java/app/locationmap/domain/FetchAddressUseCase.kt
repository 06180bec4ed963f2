/*
 * Asks the LocationMapPresenter to turn coordinates and a context string into a Location, passing
 * both callbacks through unchanged.
 */
package app.locationmap.domain

import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.locationmap.LocationMapPresenter
import com.lanlenia.retrofit.ErrorResponse

class FetchAddressUseCase(private val repository: LocationMapPresenter) {
    fun fetchAddress(
        latitude: Double,
        longitude: Double,
        context: String,
        successHandler: (Location) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit,
    ) {
        // The result arrives only through the callbacks, and the failure handler's type lets it
        // receive a null ErrorResponse.
        repository.requestLocation(
            latitude, longitude, context,
            successHandler,
            failureHandler
        )
    }
}
