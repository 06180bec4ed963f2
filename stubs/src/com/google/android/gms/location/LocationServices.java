// Stand-in for Play services location (the served 21.0.1 asks Google Play services' app, which a JVM
// does not have, and fails every call with SERVICE_INVALID). It answers from the phone's own location
// service (LocationManager): the settings check passes while location is on, else it fails with a
// resolution that opens the system location settings; fused updates are the GPS provider's fixes.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

public final class LocationServices {
    private LocationServices() {}

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
