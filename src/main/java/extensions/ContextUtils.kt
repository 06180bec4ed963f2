/*
 * Context extensions that check a runtime permission, open a map location in the Maps app or a
 * browser, and test whether an intent has a handler.
 */
package extensions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat

fun Context.hasPermission(permission: String): Boolean {
    // An empty permission name is reported as not granted without asking the system.
    return if (permission.isEmpty()) false
    else ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

// Opens the location in Google Maps, or in a browser when the Maps app is not available.
fun Context.openMap(latitude: Double, longitude: Double, name: String) {
    // The geo URI centres at 0,0 and queries the coordinates with the label in parentheses, for
    // example 13.7,100.5 (Shop).
    var intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$latitude,$longitude ($name)"))
    intent.setPackage("com.google.android.apps.maps")
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else {
        // The browser fallback builds a new intent without the Maps package restriction.
        intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://maps.google.com/?q=$latitude,$longitude ($name)")
        startActivity(intent)
    }
}

fun Context.canResolveIntent(intent: Intent?): Boolean {
    // A null intent yields false.
    return intent?.resolveActivity(packageManager) != null
}
