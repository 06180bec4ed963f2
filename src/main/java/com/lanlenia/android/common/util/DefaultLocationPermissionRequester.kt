package com.lanlenia.android.common.util

import android.Manifest
import androidx.fragment.app.Fragment

class DefaultLocationPermissionRequester : LocationPermissionRequester {

    /**
     * Only ACCESS_FINE_LOCATION is requested, with no coarse-location request.
     */
    override suspend fun requestLocationPermission(fragment: Fragment): m7.a_2 =
        n7.a_2.D.b(fragment, 1, Manifest.permission.ACCESS_FINE_LOCATION)

}
