/*
 * Turns PizzaApi's login, password, OTP and location calls into callback methods that take a
 * success handler and a failure handler. The login and user-creation methods chain two requests.
 * The first returns an access token, which is stored in the user manager. The second fetches the
 * user, who is then stored along with a logged-in flag in preference storage. Chained calls go
 * through the private then extension, while single calls are enqueued directly with a
 * ResultCallback. Location fetching picks the entry nearest the saved location and persists it
 * under a separate key.
 */
package auth.repository

import analytics.CrashLogger
import app.common.StringConstants
import app.network.api.PizzaApi
import app.network.errors.toErrorResponse
import com.lanlenia.android.authentication.entity.CreateOtpRequest
import com.lanlenia.android.authentication.entity.CreateOtpResponse
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.authentication.entity.VerifyOtpRequest
import com.lanlenia.android.common.entity.AccessToken
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.retrofit.ErrorResponse
import app.location.findNearestLocation
import app.location.toAndroidLocation
import net.lordatro.ResultCallback
import errors.ErrorResponseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import storage.PreferenceStorage

/**
 * Manages the authentication data of the user.
 */
class AuthRepository(
    private val api: PizzaApi,
    private val userManager: UserManager,
    private val preferenceStorage: PreferenceStorage
) {

    /**
     * Uses a password grant. The token is stored in the user manager before getUser is enqueued,
     * so it is already set when the user request is made.
     */
    fun logInWithEmail(email: String, password: String,
                       successHandler: (user: User) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        api.getAccessTokenByPassword("password", email, password).then({ token ->
            if (token == null) {
                // A successful response with an empty body is reported with a null error, the same
                // value a transport failure produces, so callers cannot tell the two apart.
                failureHandler(null)
            } else {
                userManager.accessToken = token
                // Fetch logged-in user
                api.getUser().then({ u ->
                    if (u == null) {
                        failureHandler(null)
                    } else {
                        userManager.user = u
                        // The logged-in flag is written only after both requests succeed. If
                        // getUser fails, the access token stays set in the user manager but the
                        // flag is not written.
                        preferenceStorage.putBoolean(StringConstants.loggedInKey, true)
                        successHandler(u)
                    }
                }, failureHandler)
            }
        }, failureHandler)
    }

    /**
     * Same two-step flow as the email login, but the token comes from an assertion grant for the
     * facebook provider. userId may be null and is passed through as is.
     */
    fun logInWithFacebook(token: String, userId: String?,
                          successHandler: (user: User) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        api.getAccessTokenBySocial("assertion", "facebook", token, userId).then({ accessToken ->
            if (accessToken == null) {
                failureHandler(null)
            } else {
                userManager.accessToken = accessToken
                // Fetch logged-in user
                api.getUser().then({ u ->
                    if (u == null) {
                        failureHandler(null)
                    } else {
                        userManager.user = u
                        preferenceStorage.putBoolean(StringConstants.loggedInKey, true)
                        successHandler(u)
                    }
                }, failureHandler)
            }
        }, failureHandler)

    }

    /**
     * Asynchronously requests a new OTP
     */
    fun requestOtp(createOtpRequest: CreateOtpRequest, successHandler: (response: CreateOtpResponse?) -> Unit,
                   failureHandler: (ErrorResponse?) -> Unit) {
        api.createOtp(createOtpRequest).enqueue(ResultCallback(successHandler, failureHandler))
    }

    fun resetPassword(email: String, pin: String, newPassword: String,
                      successHandler: Void?.() -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        api.resetPassword(email, pin, newPassword).enqueue(ResultCallback(successHandler, failureHandler))
    }

    fun sendPasswordResetEmail(email: String, successHandler: (Unit) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        api.validateEmail(email).enqueue(ResultCallback(successHandler, failureHandler))
    }

    /**
     * Asynchronously verifies the OTP code
     */
    fun verifyOtp(verifyOtpRequest: VerifyOtpRequest, successHandler: Void?.() -> Unit,
                  failureHandler: (ErrorResponse?) -> Unit) {
        api.verifyOtp(verifyOtpRequest).enqueue(ResultCallback(successHandler, failureHandler))
    }

    fun sendVerificationEmail(email: String, successHandler: (Unit) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        api.forgotPassword(email).enqueue(ResultCallback(successHandler, failureHandler))
    }

    // Creates the user, stores the returned access token and then fetches the user with it
    fun updateUser(user: User, successHandler: (user: User?) -> Unit,
                   failureHandler: (ErrorResponse?) -> Unit) {
        // Every failure path, including an empty token or user body, ends in failureHandler, so
        // exactly one handler runs unless the call is cancelled or gets a null response.
        api.createUser(user).then({ token ->
            if (token == null) {
                failureHandler(null)
            } else {
                userManager.accessToken = token
                api.getUser().then({ u ->
                    if (u == null) {
                        failureHandler(null)
                    } else {
                        userManager.user = u
                        preferenceStorage.putBoolean(StringConstants.loggedInKey, true)
                        successHandler(u)
                    }
                }, failureHandler)
            }
        }, failureHandler)
    }

    /**
     * May return null, in which case fetchLocations searches without a reference point.
     */
    private fun loadSavedLocation(): Location? {
        return preferenceStorage.getPersistenceObject(StringConstants.savedLocationKey, Location::class.java)
    }

    fun requestAccessToken(successHandler: (accessToken: AccessToken?) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        api.refreshAccessToken().enqueue(ResultCallback(successHandler, failureHandler))
    }

    fun fetchLocations(successHandler: (closest: Location) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        api.addresses.then({ locations ->
            if (locations == null) {
                failureHandler(null)
            } else {
                // The saved location is converted to an Android location only when present.
                // Otherwise findNearestLocation receives null.
                val closestLocation = locations.findNearestLocation(loadSavedLocation()?.let {
                    it.toAndroidLocation()
                })
                // When no nearest location is found, a null error is reported and nothing is
                // persisted.
                if (closestLocation == null) {
                    failureHandler(null)
                } else {
                    // The result is written under the last-location key, not the saved-location
                    // key read above. Later calls therefore still measure from the saved location.
                    preferenceStorage.setPersistenceObject(StringConstants.lastLocationKey, closestLocation)
                    successHandler(closestLocation)
                }
            }
        }, failureHandler)
    }

    fun getConfig() = preferenceStorage.getPizzaConfig()

    // Enqueues the call: a successful response passes its body on, a failed call that was not
    // cancelled reports a null error, and an unsuccessful response reports its parsed error,
    // which is also sent to the crash logger together with the request.
    private inline fun <T> Call<T>.then(crossinline success: (T?) -> Unit,
                                        crossinline failure: (ErrorResponse?) -> Unit) {
        enqueue(object : Callback<T> {
            override fun onFailure(call: Call<T>?, t: Throwable?) {
                // A cancelled call reports nothing, so neither handler runs. A null call counts as
                // not cancelled, because null != true, and reports a null error.
                if (call?.isCanceled != true) {
                    failure(null)
                }
            }

            override fun onResponse(call: Call<T>?, response: Response<T>?) {
                // A null response invokes neither handler.
                if (response != null) {
                    if (response.isSuccessful) {
                        success(response.body())
                    } else {
                        // The failure handler runs before the crash log entry is written. The
                        // exception is recorded only when both the call and its request are
                        // non-null.
                        val error = response.toErrorResponse()
                        failure(error)
                        call?.request()?.let { CrashLogger.recordException(ErrorResponseException(error, it)) }
                    }
                }
            }
        })
    }
}
