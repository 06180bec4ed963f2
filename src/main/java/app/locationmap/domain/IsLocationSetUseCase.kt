/*
 * Reports whether the LocationMapPresenter holds a location, returning its answer unchanged.
 */
package app.locationmap.domain

import com.lanlenia.android.locationmap.LocationMapPresenter

class IsLocationSetUseCase(private val repository: LocationMapPresenter) {
    fun isLocationSet(): Boolean {
        return repository.isLocationSet()
    }
}
