/*
 * Stores a temporary address by passing the given Location to the presenter's setLocation.
 */
package app.locationmap.domain

import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.locationmap.LocationMapPresenter

class SaveTempAddressUseCase(private val repository: LocationMapPresenter) {
    fun saveTempAddress(tempAddress: Location) {
        repository.setLocation(tempAddress)
    }
}
