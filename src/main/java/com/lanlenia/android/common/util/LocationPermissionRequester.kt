package com.lanlenia.android.common.util

import androidx.fragment.app.Fragment
import permissions.PermissionResult

/**
 * Declares a suspending request for location permission on a fragment that yields a
 * PermissionResult.
 */
interface LocationPermissionRequester {
    suspend fun requestLocationPermission(fragment: Fragment): PermissionResult

}
