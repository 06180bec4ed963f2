/*
 * Contract for setting up remote config and then fetching it by suspending; the result may be
 * null.
 */
package app.remoteconfig

import app.model.RemoteConfigValue

interface RemoteConfigFetcher {
    fun initialize()
    suspend fun fetchConfig(): RemoteConfigValue?
}
