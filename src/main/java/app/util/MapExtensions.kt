package app.util

import android.location.Location
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

val DEFAULT_CENTER = LatLng(13.911572078500384, 100.47557318734131)

/**
 * Sets the map's bottom padding to the part of the container covered by the bottom sheet.
 */
internal fun GoogleMap.setBottomPadding(containerHeight: Int, bottomSheetView: View) {
    // E.g. container 1000 with the sheet top at 600 gives 400px of bottom padding.
    setPadding(0, 0, 0, containerHeight - bottomSheetView.top)
}

/**
 * Returns the distance in kilometres rounded up to one decimal, e.g. 1234 m gives 1.3.
 */
infix fun LatLng.currentLatLng(givenLatLng: LatLng): Double {
    val currentLocation = Location("Current Location")
    currentLocation.latitude = latitude
    currentLocation.longitude = longitude
    val destinationLoc = Location("Given Location")
    destinationLoc.latitude = givenLatLng.latitude
    destinationLoc.longitude = givenLatLng.longitude

    var distanceKm: Float = (currentLocation.distanceTo(destinationLoc))
    distanceKm = (distanceKm / 1000)

    // Fixed symbols keep '.' as the decimal separator so the text parses back to a Double
    val df = DecimalFormat("###.#", DecimalFormatSymbols(Locale.US))
    // CEILING rounds up, so the shown distance is never less than the actual distance.
    df.roundingMode = RoundingMode.CEILING

    return df.format(distanceKm).toDouble()
}
