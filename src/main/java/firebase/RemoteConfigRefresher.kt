/*
 * Refreshes remote config by calling initialize on the fetcher.
 */
package firebase

import app.remoteconfig.RemoteConfigFetcher

class RemoteConfigRefresher(
    private val remoteConfigRepository: RemoteConfigFetcher
) {
    fun refreshRemoteConfig() {
        remoteConfigRepository.initialize()
    }
}
