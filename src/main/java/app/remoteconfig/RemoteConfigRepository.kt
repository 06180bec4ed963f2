/*
 * Wraps Firebase Remote Config so a coroutine can fetch the banner config. initialize applies the
 * one-hour fetch interval and the XML defaults. fetchConfig then suspends until fetchAndActivate
 * completes, and a private listener resumes it.
 */
package app.remoteconfig

import app.model.RemoteConfigValue
import app.util.toBannerConfig
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.minorfoodgroup.one1112.one.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RemoteConfigRepository(
        private val firebaseRemoteConfig: FirebaseRemoteConfig
) : RemoteConfigFetcher {

    override fun initialize() {
        val expiration: Long = getCacheExpirationSeconds()
        // Both settings calls are asynchronous and are not awaited here. Fetches made within the
        // interval are served from the cached values.
        firebaseRemoteConfig.setConfigSettingsAsync(remoteConfigSettings { minimumFetchIntervalInSeconds = expiration })
        firebaseRemoteConfig.setDefaultsAsync(R.xml.firebase_remote_config_defaults)
    }

    override suspend fun fetchConfig(): RemoteConfigValue? = suspendCoroutine { continuation ->
        firebaseRemoteConfig.fetchAndActivate()
        .addOnCompleteListener(FetchCompleteListener(continuation, this))
    }

    private fun fetchBrandConfig(): RemoteConfigValue {
        return firebaseRemoteConfig.toBannerConfig()
    }

    private class FetchCompleteListener(
        private val continuation: Continuation<RemoteConfigValue?>,
        private val repository: RemoteConfigRepository
    ) : OnCompleteListener<Boolean>
    {
        /**
         * Runs when the fetch-and-activate task ends and resumes the coroutine once. It passes the
         * config read from the activated values when the task succeeded, and null otherwise. The
         * task's Boolean result is ignored.
         */
        override fun onComplete(task: Task<Boolean>) {
            continuation.resume(
                if(task.isSuccessful) repository.fetchBrandConfig() else null
            )
        }
    }
}
