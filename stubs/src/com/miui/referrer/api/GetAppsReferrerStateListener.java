// Stand-in for Xiaomi's GetApps install-referrer library (not served on Maven Central here): only the
// listener interface that the served AppsFlyer SDK implements. The SDK looks for the library's client
// class before using it and, not finding it, skips the Xiaomi referrer; this interface lets its classes
// load on the JVM (the JVM verifier needs to see the type, where Android's tolerates its absence).
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
