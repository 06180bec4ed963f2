/*
 * Reads the maintenance switch from remote config and treats a missing config or switch as off.
 */
package app.menu.domain

import firebase.RemoteConfigProvider

class MaintenanceEnabledUseCase(
    private val remoteConfigUseCase: RemoteConfigProvider,
) {
    fun isMaintenanceEnabled() = remoteConfigUseCase.getRemoteConfig()?.maintenanceSwitch ?: false
}
