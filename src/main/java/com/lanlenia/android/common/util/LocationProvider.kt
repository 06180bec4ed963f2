/*
 * Gets one location fix from the fused location provider and ties the request to an Activity's
 * lifecycle. The constructor registers the object as a lifecycle observer. requestLocation checks
 * the lifecycle state and the fine-location permission before it asks for updates. The callback
 * passes the first non-empty batch to onLocation and onCoordinates and then stops the updates.
 * Pausing also stops updates, and destruction unregisters the observer. The companion offers
 * static helpers that pick the newest last known location without a request.
 */
package com.lanlenia.android.common.util

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.provider.Settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

import com.minorfoodgroup.one1112.one.R

class LocationProvider(
    val activity: Activity,
    private val lifeCycle: androidx.lifecycle.Lifecycle,
    val shouldShowLocationSettingsDialog: Boolean = true
) : LifecycleObserver {

    companion object LocationHelper {
        /**
         * Compares fix times. A tie keeps location1, and two nulls give null.
         */
        fun pickNewerLocation(location1: Location?, location2: Location?): Location? {
            return when {
                location1 == null -> location2
                location2 == null -> location1
                location2.time > location1.time -> location2
                else -> location1
            }
        }

        // Newest last known location over the best, GPS, network and passive providers
        fun getBestLastLocation(activity: Activity, locationManager: LocationManager): Location? {
            // Without fine permission this returns null and queries no provider.
            if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                val criteria = Criteria()
                criteria.accuracy = Criteria.ACCURACY_FINE
                // Each nested call keeps the newer fix. A missing fix, or a missing enabled best
                // provider, is skipped.
                return pickNewerLocation(
                    pickNewerLocation(
                        pickNewerLocation(
                            locationManager.getBestProvider(criteria, true)?.let { locationManager.getLastKnownLocation(it) },
                            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                        ), locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    ), locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
                )
            }
            return null
        }
    }

    /**
     * Created on first use, by a request or by a pause.
     */
    private val fusedLocationClient by lazy {
        LocationServices.getFusedLocationProviderClient(activity)
    }

    /**
     * The caller sets these before requestLocation. Any that are left null are skipped.
     */
    var onLocation: ((Location) -> Unit)? = null
    var onCoordinates: ((latitude: Double, longitude: Double) -> Unit)? = null
    var onPermissionDenied: (() -> Unit)? = null
    var onAvailabilityChanged: (() -> Unit)? = null

    /**
     * Being lazy, this is one instance for the whole object, so removeLocationUpdates removes the
     * same callback that was registered.
     */
    private val locationCallback: LocationCallback by lazy {
        object : LocationCallback() {
            override fun onLocationAvailability(availability: LocationAvailability) {
                onAvailabilityChanged?.invoke()
                // Every availability change reaches onAvailabilityChanged, but the dialog appears
                // only when location is unavailable and the constructor flag allows it.
                if (!availability.isLocationAvailable && shouldShowLocationSettingsDialog) promptLocationSettings()
            }

            override fun onLocationResult(locationResult: LocationResult) {
                if (locationResult.locations.isNotEmpty()) {
                    // A batch that arrives below STARTED is dropped and the updates keep running
                    // until a pause removes them.
                    if (lifeCycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        // Only one fix is needed, so updates stop after it arrives
                        val location = locationResult.locations.last()
                        fusedLocationClient.removeLocationUpdates(locationCallback)
                        onLocation?.invoke(location)
                        onCoordinates?.invoke(location.latitude, location.longitude)
                    }
                }
            }
        }
    }

    // Offers to open the system location settings
    private fun promptLocationSettings() {
        val alertDialog = androidx.appcompat.app.AlertDialog.Builder(activity)
            .setMessage(activity.resources.getString(R.string.gps_network_not_enable))
            .setPositiveButton(activity.resources.getString(R.string.open_location_setting)) { dialog, _ ->
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
            .setNegativeButton(activity.resources.getString(R.string.label_cancel)) { dialog, _ ->
                dialog.dismiss()
            }.create()
        // Showing a dialog for a finishing activity is skipped.
        if (!activity.isFinishing) alertDialog.show()
    }

    init {
        // Registering here means onPause and onDestroy run without any wiring by the caller.
        lifeCycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // A request stopped here does not resume on ON_RESUME, so requestLocation must be called
        // again.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifeCycle.removeObserver(this)
    }

    fun requestLocation() {
        // Calls made before CREATED do nothing and fire no callback.
        if (lifeCycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // A failed request is reported through onPermissionDenied, the same as a missing
                // permission.
                fusedLocationClient.requestLocationUpdates(LocationRequest.create(), locationCallback, null).addOnFailureListener {
                    onPermissionDenied?.invoke()
                }
            } else {
                onPermissionDenied?.invoke()
            }
        }
    }
}
