// Stand-in for the unserved Facebook SDK: the application context, which the real SDK takes from the
// running application when it starts itself.
package com.facebook;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static Context getApplicationContext() {
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            throw new FacebookException("The SDK has not been initialized: no running application.");
        }
        return application;
    }
}
