/*
 * Returns the fully qualified RealtimeTrackerViewModel class name as a string.
 */
package com.lanlenia.android.realtimetracker;

public final class RealtimeTrackerViewModelClass {
    public static String getViewModelClassName() {
        return "com.lanlenia.android.realtimetracker.RealtimeTrackerViewModel";
    }
}
