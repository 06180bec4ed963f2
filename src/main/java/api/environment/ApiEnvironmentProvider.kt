/*
 * Parses API environments from a JSON array in remote config with Gson and returns them as a Flow
 * that emits one list.
 */
package api.environment

import com.google.gson.Gson
import com.lanlenia.android.more.entity.ApiEnvironment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import firebase.RemoteConfigProvider

class ApiEnvironmentProvider(
    private val getRemoteConfigValueUseCase: RemoteConfigProvider,
    private val gson: Gson
) {
    // Environments come from a JSON array in remote config; none configured gives an empty list.
    fun getEnvironments(): Flow<List<ApiEnvironment>> {
        // Config is read at call time, not on collection, so a later config change needs a fresh
        // call.
        val environmentsJson = getRemoteConfigValueUseCase.getRemoteConfig()?.apiEnvironmentSlug
            ?: return flowOf(emptyList())
        val environments: Array<ApiEnvironment>? =
            gson.fromJson(environmentsJson, Array<ApiEnvironment>::class.java)
        return flowOf((environments ?: emptyArray()).toList())
    }
}
