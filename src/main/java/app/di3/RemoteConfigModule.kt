package app.di3

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import app.remoteconfig.RemoteConfigFetcher
import app.remoteconfig.RemoteConfigRepository

@Module
class RemoteConfigModule {

    /**
     * Consumers ask for RemoteConfigFetcher and receive the Firebase-backed
     * RemoteConfigRepository.
     */
    @Provides
    fun provideRemoteConfig(firebaseRemoteConfig: FirebaseRemoteConfig): RemoteConfigFetcher {
        return RemoteConfigRepository(firebaseRemoteConfig)
    }
}
