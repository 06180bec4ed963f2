/*
 * Requests fine location permission for the given fragment through PermissionManager, passing 1
 * with it, and returns the resulting PermissionResult.
 */
package com.lanlenia.android.common.util

import android.Manifest
import androidx.fragment.app.Fragment
import permissions.PermissionManager
import permissions.PermissionResult

class DefaultLocationPermissionRequester : LocationPermissionRequester {

    override suspend fun requestLocationPermission(fragment: Fragment): PermissionResult =
        PermissionManager.requestPermissions(fragment, 1, Manifest.permission.ACCESS_FINE_LOCATION)

}
