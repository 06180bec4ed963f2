/*
 * Reads the banner group slug, API environment, maintenance switch and maintenance text from
 * Firebase Remote Config into one RemoteConfigValue.
 */
package app.util

import app.model.RemoteConfigValue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

fun FirebaseRemoteConfig.toBannerConfig(): RemoteConfigValue {
    val bannerGroupSlug = getString("banner_group_slug")
    val apiEnvSlug = getString("API_ENV")
    val maintenanceSwitch = getBoolean("MAINTENANCE_SWITCH")
    val maintenanceContent = getString("MAINTENANCE_CONTENT")
    return RemoteConfigValue(bannerGroupSlug, apiEnvSlug, maintenanceSwitch, maintenanceContent)
}
