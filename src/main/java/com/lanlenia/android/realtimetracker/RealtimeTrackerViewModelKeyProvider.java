package com.lanlenia.android.realtimetracker;

import hr.d_2;

/**
 * The key's only input is the class-name string.
 */
public final class RealtimeTrackerViewModelKeyProvider implements pr.a_2 {
    public static String getViewModelKey() {
        return d_2.d(RealtimeTrackerViewModelClass.getViewModelClassName());
    }
}
