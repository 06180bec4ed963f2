/*
 * Uses the class name from RealtimeTrackerViewModelClass as the key, throwing via
 * checkNotNullFromProvides if it is null.
 */
package com.lanlenia.android.realtimetracker;

import dagger.internal.Preconditions;

public final class RealtimeTrackerViewModelKeyProvider {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(RealtimeTrackerViewModelClass.getViewModelClassName());
    }
}
