// Stand-in for the unserved Firebase Cloud Messaging SDK: the service base class. A test delivers a
// message by calling onMessageReceived (or onNewToken) on the service it set up.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called for each message delivered to this app. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when the registration token changes. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
