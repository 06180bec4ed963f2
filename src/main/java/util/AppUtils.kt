package util

import android.app.Activity
import android.content.Intent

object AppUtils {
    /**
     * A launcher tap while the app's task already runs starts a second splash on top of it; that
     * launch is blocked so the running task is brought forward as it was.
     */
    fun isLaunchBlocked(activity: Activity): Boolean {
        val intent = activity.intent
        return !activity.isTaskRoot &&
            intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            Intent.ACTION_MAIN == intent.action
    }
}
