/*
 * Runs a web-based member binding flow. It builds the start URL from the stored access token and
 * the device UUID, then checks each URL the page reports and either asks the screen to close or
 * refetches and saves the user profile. The hosting screen observes loading and closeEvent;
 * closeEvent fires once per call.
 */
package com.lanlenia.android.rabbit.ui.memberbinding

import android.net.Uri
import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minorfoodgroup.one1112.one.BuildConfig
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.retrofit.ErrorResponse
import app.resource.SingleLiveEvent
import kotlinx.coroutines.launch
import app.rabbit.GetUserProfileUseCase
import app.rabbit.SaveUserUseCase
import app.state.provider.AccessTokenProvider
import app.state.provider.UuidProvider

class RabbitMemberBindingViewModel @Inject constructor(
        private val getUuidUseCase: UuidProvider,
        private val getAccessTokenUseCase: AccessTokenProvider,
        private val getUserProfileUseCase: GetUserProfileUseCase,
        private val saveUserProfileUseCase: SaveUserUseCase
): ViewModel() {

    val loading: MutableLiveData<Boolean> = MutableLiveData()

    val closeEvent = SingleLiveEvent<Any>()

    companion object {
        // Picks the partner host by build type: only a build type exactly equal to "release" gets
        // the production host.
        private val BASE_URL = if (BuildConfig.BUILD_TYPE == "release") {
            "https://rewards-partner-webview.rabbit.co.th/v1/partners/PARTNER_ID"
        } else {
            "https://rewards-uat.rabbit.co.th/v1/partners/UAT_PARTNER_ID"
        }
        private val URL_TEMPLATE = "$BASE_URL?token=%s?&deviceid=%s"
        private val FINAL_URL = "$BASE_URL/final"
        private val LEAVE_URL = "$BASE_URL/leave"

        private const val FINAL_PATH = "final"
        private const val LEAVE_PATH = "leave"
    }

    fun buildWebUrl(): String {
        val token = getAccessTokenUseCase.getAccessToken()?.accessToken
        // When no access token is stored, the token is null and String.format inserts the text
        // "null" in its place.
        return String.format(URL_TEMPLATE, token, getUuidUseCase.getOrCreateUuid())
    }

    fun onGetUserProfileFail(response: ErrorResponse?) {
        loading.postValue(false)
    }

    /**
     * A null user only clears loading; a non-null user is also saved.
     */
    fun onGetUserProfileSuccess(user: User?) {
        loading.postValue(false)
        if (user != null) saveUserProfileUseCase.saveUser(user)
    }

    /**
     * The outcome depends on the last path segment. For final with close=true, or for leave,
     * closeEvent fires. For final without close=true, the profile is refetched. Any other URL is
     * ignored, and the method always returns false.
     */
    fun handleUrl(url: Uri): Boolean {
        when {
            (url.lastPathSegment == FINAL_PATH) -> {
                val close = url.getQueryParameter("close")
                if (close == "true") {
                    closeEvent.call()
                } else {
                    updateUserProfile()
                }
            }
            (url.lastPathSegment == LEAVE_PATH) -> {
                closeEvent.call()
            }
        }
        return false
    }

    /**
     * loading is set before the request. fold sends the result to the failure or success handler,
     * and both clear loading again. postValue can be called from any thread.
     */
    fun updateUserProfile() = viewModelScope.launch {
        loading.postValue(true)
        getUserProfileUseCase.invoke().fold(::onGetUserProfileFail, ::onGetUserProfileSuccess)
    }

}
