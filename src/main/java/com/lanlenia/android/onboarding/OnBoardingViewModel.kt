/*
 * Turns OnBoardingIntent actions into one-shot view states and side effects. Skip, next and
 * give-location each post a Resource.Success carrying one true flag for the activity to observe,
 * and each sends its analytics event. Skip, give-location and complete also mark onboarding as
 * shown through the use case. The two screen intents only report a screen view for the given
 * activity.
 */
package com.lanlenia.android.onboarding

import android.app.Activity
import android.app.Application
import app.resource.Resource
import app.resource.SingleLiveEvent
import com.lanlenia.android.common.util.ScopeProvider
import givelocation.GiveLocationFragment
import intro.IntroFragment
import javax.inject.Inject
import screenevents.IntroScreenEvent
import screenevents.RequestLocationScreenEvent
import viewmodel.BaseViewModel

class OnBoardingViewModel @Inject constructor(
        private val setAlreadyShowOnBoardingUseCase: SetAlreadyShowOnBoardingUseCase,
        private val onBoardingEventTracker: OnBoardingEventTracker,
        application: Application,
        dispatchersProvider: ScopeProvider,
) : BaseViewModel(application, dispatchersProvider) {

    private val mutableState = SingleLiveEvent<Resource<OnboardingViewState>>()
    val state: SingleLiveEvent<Resource<OnboardingViewState>> = mutableState

    fun dispatch(intent: OnBoardingIntent) {
        when (intent) {
            is OnBoardingIntent.SkipIntent-> onSkip()
            is OnBoardingIntent.NextIntent -> onNext()
            is OnBoardingIntent.CompleteIntent -> setAlreadyShowOnBoardingUseCase.execute()
            is OnBoardingIntent.GiveLocationAccessIntent -> onGiveLocationAccess()
            is OnBoardingIntent.OnSetAnalyticScreenAsOnBoardingIntroIntent -> openIntroScreen(intent.activity)
            is OnBoardingIntent.OnSetAnalyticScreenAsOnBoardingRequestLocationAccessScreenIntent -> openGiveLocationScreen(intent.activity)
        }
    }

    private fun openGiveLocationScreen(activity: Activity) {
        // The tracked screen name is the simple class name of GiveLocationFragment, so renaming
        // that class changes the reported name.
        onBoardingEventTracker.trackScreen(activity, RequestLocationScreenEvent(GiveLocationFragment::class.java.simpleName))
    }

    private fun openIntroScreen(activity: Activity) {
        onBoardingEventTracker.trackScreen(activity, IntroScreenEvent(IntroFragment::class.java.simpleName))
    }

    private fun onSkip() {
        // Skip marks onboarding as shown here, so the activity's address map path begins with the
        // flag already written.
        mutableState.postValue(Resource.Success(OnboardingViewState(onSkip = true)))
        setAlreadyShowOnBoardingUseCase.execute()
        onBoardingEventTracker.trackSkip()
    }

    private fun onNext() {
        // Next does not mark onboarding as shown; that happens later through CompleteIntent when
        // the activity navigates to main.
        mutableState.postValue(Resource.Success(OnboardingViewState(onNext = true)))
        onBoardingEventTracker.trackNext()
    }

    private fun onGiveLocationAccess() {
        mutableState.postValue(Resource.Success(OnboardingViewState(onGiveLocationAccess = true)))
        setAlreadyShowOnBoardingUseCase.execute()
        onBoardingEventTracker.trackGiveLocation()
    }
}
