/*
 * Supplies the location map view model's fully qualified class name.
 */
package com.lanlenia.android.locationmap;

public final class LocationMapViewModelName {
  public static String getClassName() {
    return "com.lanlenia.android.locationmap.LocationMapViewModel";
  }
}
