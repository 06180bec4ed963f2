/*
 * Three fixed states for the map screen: ready, error and loading.
 */
package com.lanlenia.android.locationmap

sealed class LocationMapState {
    object ReadyState : LocationMapState()
    object ErrorState : LocationMapState()
    object LoadingState : LocationMapState()
}
