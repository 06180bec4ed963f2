/*
 * Helpers for Google Maps. They build a marker with a drawable-resource icon at a coordinate, make
 * a camera update that fits a set of markers within a pixel padding, and move the camera instantly
 * to a point and zoom.
 */
package app.ui

import androidx.annotation.DrawableRes
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

fun createMarkerOptions(
    @DrawableRes pinDrawableId: Int,
    latitude: Double,
    longitude: Double
) = MarkerOptions().icon(BitmapDescriptorFactory.fromResource(pinDrawableId))
    .position(LatLng(latitude, longitude))

/**
 * LatLngBounds.Builder.build throws when no point was included, so at least one marker must be
 * passed.
 */
fun newBoundsCameraUpdate(
    padding: Int,
    vararg markers: Marker
): CameraUpdate = CameraUpdateFactory.newLatLngBounds(
    with(LatLngBounds.Builder()) {
        for (marker in markers) {
            include(marker.position)
        }
        build()
    }, padding
)

fun GoogleMap.moveCameraTo(
    latitude: Double,
    longitude: Double,
    zoom: Float
) {
    // moveCamera jumps without animation.
    moveCamera(
        CameraUpdateFactory.newLatLngZoom(
            LatLng(latitude, longitude),
            zoom
        )
    )
}
