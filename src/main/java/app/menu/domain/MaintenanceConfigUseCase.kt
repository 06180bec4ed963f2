/*
 * Parses the remote config's maintenanceContent JSON into a MaintenanceConfig with Gson. It
 * returns null when the config or that field is absent.
 */
package app.menu.domain

import firebase.RemoteConfigProvider
import com.google.gson.Gson
import com.lanlenia.android.menu.entity.MaintenanceConfig

class MaintenanceConfigUseCase(
    private val remoteConfigUseCase: RemoteConfigProvider,
    private val gson: Gson,
) {
    fun getMaintenanceConfig() = remoteConfigUseCase.getRemoteConfig()
        ?.maintenanceContent?.let { gson.fromJson(it, MaintenanceConfig::class.java) }
}
