/*
 * Drives the splash screen. On start it either emits a deep link from the intent's click_action
 * extra, or wipes stored preferences and loads the access token and app config at the same time.
 * It then picks one outcome (maintenance, forced update, main screen or onboarding) and exposes it
 * as a one-shot event. Coroutines started with this class's launch and async run on a Job it owns,
 * on the Main dispatcher, and are cancelled in onCleared. Remote config refresh uses
 * viewModelScope instead.
 */
package com.lanlenia.android.splashscreen

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanlenia.android.common.Language
import com.lanlenia.android.common.entity.AccessToken
import com.lanlenia.android.common.entity.PizzaConfig
import com.lanlenia.android.menu.entity.MaintenanceConfig
import com.lanlenia.android.splashscreen.entity.ForceUpdate
import app.common.PreferenceKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.menu.domain.MaintenanceConfigUseCase
import app.menu.domain.MaintenanceEnabledUseCase
import app.state.provider.AccessTokenSetter
import app.state.provider.CartHolder
import app.state.provider.LocaleProvider
import app.state.provider.PreferenceClearer
import app.state.provider.PreferenceWriter
import app.state.provider.SignedInChecker
import firebase.RemoteConfigRefresher
import firebase.StoreRemoteConfigValueUseCase
import app.resource.SingleLiveEvent
import splash.GetConfigUseCase
import splash.HasStickerTutorialShownUseCase
import splash.IsOnBoardingAlreadyShownUseCase
import splash.RefreshTokenUseCase
import splash.SetHasStickerTutorialShownUseCase
import splash.SetIsOnBoardingAlreadyShownUseCase
import splash.SetOneSignalCustomerIdUseCase
import kotlin.coroutines.CoroutineContext

class SplashScreenViewModel(
    private val isSignedInUseCase: SignedInChecker,
    private val clearPreferenceStorageUseCase: PreferenceClearer,
    clearCartUseCase: CartHolder,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val saveAccessTokenUseCase: AccessTokenSetter,
    private val setOneSignalCustomerIdUseCase: SetOneSignalCustomerIdUseCase,
    private val getConfigUseCase: GetConfigUseCase,
    private val getAppLanguageUseCase: LocaleProvider,
    private val isOnBoardingAlreadyShownUseCase: IsOnBoardingAlreadyShownUseCase,
    private val setIsOnBoardingAlreadyShownUseCase: SetIsOnBoardingAlreadyShownUseCase,
    private val saveObjectToPreferenceUseCase: PreferenceWriter,
    private val hasStickerTutorialShownUseCase: HasStickerTutorialShownUseCase,
    private val setHasStickerTutorialShownUseCase: SetHasStickerTutorialShownUseCase,
    private val initRemoteConfigUseCase: RemoteConfigRefresher,
    private val storeRemoteConfigValueUseCase: StoreRemoteConfigValueUseCase,
    private val isShowMaintenanceUseCase: MaintenanceEnabledUseCase,
    private val getMaintenanceConfigUseCase: MaintenanceConfigUseCase
) : ViewModel(), CoroutineScope {

    /**
     * Parent of every coroutine started by this class's own launch and async; cancelling it in
     * onCleared stops any pending splash loading.
     */
    private val coroutineScope: Job = Job()

    /**
     * Combining the Job with Dispatchers.Main means getSplashDataAsynchronously, refreshToken and
     * the use cases they call start on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope + Dispatchers.Main

    /**
     * Both flags are read once at construction so clearPreferences can write them back after
     * wiping storage; later changes to the stored flags are not reflected in these fields.
     */
    private val wasOnBoardingShown: Boolean = isOnBoardingAlreadyShownUseCase.invoke()
    private val wasStickerTutorialShown: Boolean = hasStickerTutorialShownUseCase.invoke()
    // Version code of this build, compared with the remote app version for forced updates
    private var currentAppVersion = 36062

    /**
     * Evaluated once when the view model is created, so it keeps the locale seen at that moment.
     */
    val isEnglish = getAppLanguageUseCase.getLocale() == Language.ENGLISH

    private val _navigateToMainEvent = SingleLiveEvent<Any>()
    val navigateToMainEvent: SingleLiveEvent<Any> = _navigateToMainEvent

    private val _navigateToOnboardingEvent = SingleLiveEvent<Any>()
    val navigateToOnboardingEvent: SingleLiveEvent<Any> = _navigateToOnboardingEvent

    private val _forceUpdateEvent = SingleLiveEvent<ForceUpdate>()
    val forceUpdateEvent = _forceUpdateEvent

    private val deepLinkEvent = SingleLiveEvent<Uri>()
    private val deepLinkLiveData: LiveData<Uri> = deepLinkEvent

    private val maintenanceConfigEvent = SingleLiveEvent<MaintenanceConfig>()
    private val maintenanceConfigLiveData: LiveData<MaintenanceConfig> = maintenanceConfigEvent

    val deepLink: LiveData<Uri>
        get() = deepLinkLiveData

    val maintenanceConfig: LiveData<MaintenanceConfig>
        get() = maintenanceConfigLiveData

    /**
     * Missing remote values fall back to 0 and an empty string, and the message is picked by the
     * current locale; because when is used as an expression, it must cover every Language value.
     */
    fun postForceUpdate(config: PizzaConfig) {
        ForceUpdate(
            appVersion = config.appVersion ?: 0,
            appStoreUrl = config.appStoreUrl ?: ""
        ).apply {
           forceUpdateMessage = when (getAppLanguageUseCase.getLocale()) {
                Language.ENGLISH -> config.forceUpdateMsgEn ?: ""
                Language.THAI -> config.forceUpdateMsgTh ?: ""
            }
            _forceUpdateEvent.value = this
        }
    }

    override fun onCleared() {
        super.onCleared()
        coroutineScope.cancel()
    }

    /**
     * Both requests run at the same time: refreshToken starts its async before the config async is
     * created, and onSplashDataLoaded runs only after both have completed.
     */
    fun getSplashDataAsynchronously() = launch {
        val tokenDeferred = refreshToken()
        val configDeferred = async { getConfigUseCase.invoke() }
        onSplashDataLoaded(
            token = tokenDeferred.await(),
            config = configDeferred.await()
        )
    }

    /**
     * Wipes all preferences but keeps the two tutorial flags: if onboarding had been shown at
     * construction, true is written back, so the user is not sent to onboarding again.
     */
    fun clearPreferences() {
        clearPreferenceStorageUseCase.clearPreferences()
        setIsOnBoardingAlreadyShownUseCase.invoke(wasOnBoardingShown)
        setHasStickerTutorialShownUseCase.invoke(wasStickerTutorialShown)
    }

    fun handleIntent(intent: Intent) {
        // An intent with click_action only emits the parsed Uri and skips clearing and loading; if
        // that extra is not a String, getString yields null and nothing is emitted.
        if (intent.hasExtra("click_action")) {
            val bundle = intent.extras
            bundle?.getString("click_action")?.let { click ->
                deepLinkEvent.value = Uri.parse(click)
            }
        } else {
            clearPreferences()
            getSplashDataAsynchronously()
        }
    }

    /**
     * Runs on viewModelScope rather than this class's Job; storing the values starts only after
     * the refresh call returns.
     */
    fun initData() {
        viewModelScope.launch {
            initRemoteConfigUseCase.refreshRemoteConfig()
            storeRemoteConfigValueUseCase.invoke()
        }
    }

    /**
     * Decides exactly one outcome, in priority order: maintenance, then forced update, then main
     * or onboarding. A non-null config is saved before any of these checks.
     */
    fun onSplashDataLoaded(token: AccessToken?, config: PizzaConfig?) {
        config?.let {
            saveObjectToPreferenceUseCase.saveValue(
                key = PreferenceKey.appConfig,
                value = config,
                shared = true)
        }
        if (isShowMaintenanceUseCase.isMaintenanceEnabled()) {
            // When maintenance is on but no maintenance config is available, no event is posted,
            // yet the method still returns, so no navigation happens.
            getMaintenanceConfigUseCase.getMaintenanceConfig()?.let { maintenanceConfig ->
                maintenanceConfigEvent.postValue(maintenanceConfig)
            }
            return
        }
        // For example, with the flag on, a remote appVersion of 36100 exceeds 36062 and forces an
        // update; a null appVersion becomes 0 and never does.
        if (config?.isForceUpdateEnabled == true &&
            currentAppVersion < (config.appVersion ?: 0)) {
            postForceUpdate(config)
            return
        }
        when {
            // Reads the flag fresh from storage, not the value cached at construction.
            isOnBoardingAlreadyShownUseCase.invoke() -> navigateToMain()
            else -> navigateToOnboarding()
        }
    }

    fun navigateToOnboarding() {
        _navigateToOnboardingEvent.call()
    }

    fun navigateToMain() {
        _navigateToMainEvent.call()
    }

    /**
     * Signed-out users get null without calling OneSignal or the token use case; for a signed-in
     * user, a new token is saved before it is returned, while a null token is returned unsaved.
     */
    fun refreshToken() = async {
        if (!isSignedInUseCase.isUserSignedIn()) {
            return@async null
        }
        setOneSignalCustomerIdUseCase.invoke()
        refreshTokenUseCase.invoke()?.also {
            saveAccessTokenUseCase.setAccessToken(it)
        }
    }
}
