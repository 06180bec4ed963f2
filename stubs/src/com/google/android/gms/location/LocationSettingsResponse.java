// Stand-in for Play services location (see LocationServices): a passed settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
