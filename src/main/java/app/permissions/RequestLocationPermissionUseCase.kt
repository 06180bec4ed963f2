/*
 * Wraps the location permission request for a fragment in a Flow of PermissionResult, running it
 * inside flowErrorMapping.
 */
package app.permissions

import androidx.fragment.app.Fragment
import app.util.flowErrorMapping
import com.lanlenia.android.common.util.LocationPermissionRequester
import kotlinx.coroutines.flow.Flow
import permissions.PermissionResult

class RequestLocationPermissionUseCase(private val permissionProvider: LocationPermissionRequester) {

    fun requestPermission(fragment: Fragment): Flow<PermissionResult> = flowErrorMapping {
        permissionProvider.requestLocationPermission(fragment)
    }

}
