// Stand-in for the unserved OneSignal SDK (4.x API names): keeps what the app sets (app id, tags,
// email, handlers, log levels) in memory. A test opens a notification with notificationOpened(...).
package com.onesignal;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OneSignal {

    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent);
    }

    /** Told when an outcome has been sent; this stand-in sends none. */
    public interface OutcomeCallback {
        void onSuccess(Object outcomeEvent);
    }

    private static final Map<String, String> tags = new ConcurrentHashMap<>();
    private static volatile Context appContext;
    private static volatile String appId;
    private static volatile String email;
    private static volatile OSNotificationOpenedHandler notificationOpenedHandler;
    private static volatile boolean unsubscribeWhenNotificationsAreDisabled;
    private static volatile LOG_LEVEL logCatLevel = LOG_LEVEL.WARN;
    private static volatile LOG_LEVEL visualLevel = LOG_LEVEL.NONE;

    private OneSignal() {
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
    }

    public static void unsubscribeWhenNotificationsAreDisabled(boolean set) {
        unsubscribeWhenNotificationsAreDisabled = set;
    }

    public static void setLogLevel(LOG_LEVEL logCat, LOG_LEVEL visual) {
        logCatLevel = logCat;
        visualLevel = visual;
    }

    public static void sendTag(String key, String value) {
        tags.put(key, value);
    }

    public static void deleteTag(String key) {
        tags.remove(key);
    }

    public static void setEmail(String newEmail) {
        email = newEmail;
    }

    // Read back what the app set.

    public static Context getAppContext() {
        return appContext;
    }

    public static String getAppId() {
        return appId;
    }

    public static Map<String, String> getTags() {
        return tags;
    }

    public static String getEmail() {
        return email;
    }

    public static boolean getUnsubscribeWhenNotificationsAreDisabled() {
        return unsubscribeWhenNotificationsAreDisabled;
    }

    public static LOG_LEVEL getLogCatLevel() {
        return logCatLevel;
    }

    public static LOG_LEVEL getVisualLevel() {
        return visualLevel;
    }

    /** The user opened a notification: hands it to the app's handler, if one is set. */
    public static void notificationOpened(OSNotificationOpenedResult result) {
        OSNotificationOpenedHandler handler = notificationOpenedHandler;
        if (handler != null) {
            handler.notificationOpened(result);
        }
    }
}
