/*
 * ChatConnector.connect yields one through a promise; checkPermission takes an Activity and
 * answers with a Boolean promise.
 */
package chat;

import android.app.Activity;
import app.promise.Promise;

public interface PermissionChecker {
    Promise<Boolean> checkPermission(Activity activity);
}
