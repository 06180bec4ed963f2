package customtab

import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabsService

/**
 * Picks the browser that serves Custom Tabs.
 */
object CustomTabIntentHelper {
    /**
     * Sets the intent's package to the first installed browser offering a Custom Tabs service,
     * or clears it when there is none.
     */
    fun setPackage(context: Context, intent: Intent) {
        val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        val services = context.packageManager.queryIntentServices(serviceIntent, 0)
        intent.`package` = services.firstOrNull()?.serviceInfo?.packageName
    }
}
