/*
 * Lifecycle adapter that forwards ON_PAUSE events to the wrapped LocationProvider's onPause.
 */
package com.lanlenia.android.common.util;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LocationProvider_LifecycleAdapter implements GeneratedAdapter {
    final LocationProvider mReceiver;

    LocationProvider_LifecycleAdapter(LocationProvider locationProvider) {
        this.mReceiver = locationProvider;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean z, MethodCallsLogger methodCallsLogger) {
        boolean z2 = methodCallsLogger != null;
        // Calls onPause only when the boolean argument is false, the event is ON_PAUSE, and either
        // no logger is given or the logger approves the onPause call of kind 1.
        if (!z && event == Lifecycle.Event.ON_PAUSE && (!z2 || methodCallsLogger.approveCall("onPause", 1))) {
            this.mReceiver.onPause();
        }
    }
}
