/*
 * Passes a clear-location request straight to the held LocationMapPresenter.
 */
package app.locationmap.domain

import com.lanlenia.android.locationmap.LocationMapPresenter

class ClearLocationUseCase(private val repository: LocationMapPresenter) {
    fun clearLocation() {
        repository.clearLocation()
    }
}
