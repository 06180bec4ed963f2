package app.location

import com.lanlenia.android.delivery.entity.Location

fun Location.distanceTo(newLocation: android.location.Location): Float {
    // A location without coordinates counts as 999999 metres away, so it never falls inside the
    // 100 metre radius.
    val androidLocation = toAndroidLocation() ?: return 999999f
    return androidLocation.distanceTo(newLocation)
}

/**
 * find nearest location in radius
 */
fun List<Location>?.findNearestLocation(location: android.location.Location? = null): Location? {
    this ?: return null

    if (isEmpty()) {
        return null
    }

    // Metres, the unit Location.distanceTo returns.
    val radius = 100f

    // with a known position only a location inside the radius counts, otherwise the first one is used
    val location = location?.let { location ->
        val locationList = this.filter { it.distanceTo(location) <= radius }
        // No match inside the radius gives null, with no fallback to the first entry.
        locationList.minByOrNull { it.distanceTo(location) } ?: return null
    } ?: return this.firstOrNull()
    return location
}

/**
 * Null unless both coordinates are set; name becomes the provider string.
 */
fun Location.toAndroidLocation() = if (latitude != null && longitude != null) {
    android.location.Location(name).apply {
        latitude = this@toAndroidLocation.latitude!!
        longitude = this@toAndroidLocation.longitude!!
    }
} else {
    null
}
