/*
 * Implements AccountService by pairing calls on PizzaApi with local state kept in UserManager,
 * PreferenceStorage and Cart. The callback methods enqueue a Retrofit call. On a successful body
 * they store the user in userManager before calling successHandler. On an HTTP error they pass the
 * converted ErrorResponse to failureHandler and then record it with CrashLogger. On a transport
 * failure they call failureHandler(null) unless the call was canceled. Flow methods wrap an API
 * call in flowErrorMapping, while the plain getters read userManager or preferences without any
 * network traffic.
 */
package app.analytics3

import analytics.CrashLogger
import analytics.CustomerSdk
import analytics.PamManager
import app.common.StringConstants
import errors.ErrorResponseException
import app.model.toAccountDeletion
import app.network.api.PizzaApi
import app.network.errors.toErrorResponse
import app.util.flowErrorMapping
import com.lanlenia.android.authentication.entity.UpdateUserRequest
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.common.entity.AccountDeletionRequest
import com.lanlenia.android.common.entity.RabbitBalance
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.common.entity.VerifyAccountDeletionRequest
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.common.entity.userdevice.AddUserDeviceRequest
import com.lanlenia.android.common.entity.userdevice.RemoveUserDeviceRequest
import com.lanlenia.android.common.model.AccountDeletion
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.retrofit.ErrorResponse
import kotlinx.coroutines.flow.Flow
import net.lordatro.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import storage.PreferenceStorage

/**
 * userManager.user is the shared state here: fetchUserByEmail, fetchUser, updateAccountDetails and
 * updateUser overwrite it, and getUser reads it back, so whichever response arrives last wins.
 */
class MoreRepositoryImpl(
    private val api: PizzaApi,
    private val preferenceStorage: PreferenceStorage,
    private val userManager: UserManager,
    private val cart: Cart
) : AccountService {

    /**
     * Sends facebookUID to the connectToFacebook endpoint and, on success, replaces the cached
     * user with the returned one.
     */
    override fun fetchUserByEmail(
        facebookUID: String,
        successHandler: (User?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        api.connectToFacebook(facebookUID).enqueue(object : Callback<User> {
            override fun onResponse(call: Call<User>?, response: Response<User>?) {
                // A null response calls neither handler, so the caller is never notified in that
                // case.
                response?.let {
                    when {
                        it.isSuccessful -> {
                            // A 2xx response with an empty body is treated as a failure without an
                            // ErrorResponse.
                            it.body()?.let { user ->
                                userManager.user = user
                                successHandler(user)
                            } ?: failureHandler(null)
                        }
                        else -> {
                            val errorResponse = it.toErrorResponse()
                            // failureHandler runs before logging, and the exception is recorded
                            // only when the call still exposes its request.
                            failureHandler(errorResponse)
                            call?.request()?.let {
                                CrashLogger.recordException(
                                    ErrorResponseException(errorResponse, it)
                                )
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<User>?, t: Throwable?) {
                // A null call counts as not canceled; a canceled call reports nothing to either
                // handler.
                val isCanceled = call?.isCanceled ?: false
                if (!isCanceled) {
                    failureHandler(null)
                }
            }
        })
    }

    override fun fetchRabbitBalance(
        successHandler: (RabbitBalance?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // Both outcomes are handed to ResultCallback with the caller's handlers unchanged; no
        // local state is touched.
        api.getRabbitBalance().enqueue(ResultCallback(successHandler, failureHandler))
    }

    /**
     * Returns the cached user's lastName from userManager, or an empty string when it is null.
     */
    override fun getRefreshToken(): String = userManager.lastName.orEmpty()

    override fun searchLocation(
        lat: Double,
        lon: Double,
        context: String,
        successHandler: (Location?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // Coordinates are sent as Double.toString text, for example 13.75 becomes "13.75" and
        // 100.5 becomes "100.5".
        api.findAddress(lat.toString(), lon.toString(), context)
            .enqueue(ResultCallback(successHandler, failureHandler))
    }

    /**
     * Returns userManager.phone, or an empty string when it is null.
     */
    override fun getToken(): String = userManager.phone.orEmpty()

    override fun isAcceptOffersOptIn(): Boolean {
        return userManager.isAcceptOffersOptIn()
    }

    // Stored both as the temporary address and as the current address
    override fun saveLocation(tempAddress: Location) {
        // apply mutates the caller's Location in place, so the object written under addressKey
        // next also carries isDefault = true.
        preferenceStorage.setPersistenceObject(StringConstants.tempAddressKey(), tempAddress.apply {
            isDefault = true
        })
        preferenceStorage.setPersistenceObject(StringConstants.addressKey(), tempAddress)
    }

    override fun setNotificationsEnabled(isEnabled: Boolean) {
        // Only writes the local flag; no request is sent to the server.
        preferenceStorage.putBoolean(StringConstants.notificationsEnabledKey(), isEnabled)
    }

    override fun signOut(
        successHandler: (Void?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // Unbinds the rabbit reward on the server; the success handler receives the empty Void
        // body.
        api.unbindRabbitReward().enqueue(ResultCallback(successHandler, failureHandler))
    }

    override fun getUser(): User? {

        // No network call; returns whatever user the last successful fetch or update stored, or
        // null.
        return userManager.user
    }

    override fun fetchUser(
        successHandler: (User?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        api.getUser().enqueue(object : Callback<User> {
            override fun onResponse(call: Call<User>?, response: Response<User>?) {
                response?.let {
                    when {
                        it.isSuccessful -> {
                            it.body()?.let { user ->
                                // Keep the locally selected payment method on the fetched user
                                val currentPaymentMethod = userManager.paymentMethod
                                // The payment method is read before userManager.user is replaced,
                                // so it reflects the state from before this fetch.
                                user.paymentMethod = currentPaymentMethod
                                userManager.user = user
                                successHandler(user)
                            } ?: failureHandler(null)
                        }
                        else -> {
                            val errorResponse = it.toErrorResponse()
                            failureHandler(errorResponse)
                            call?.request()?.let {
                                CrashLogger.recordException(
                                    ErrorResponseException(errorResponse, it)
                                )
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<User>?, t: Throwable?) {
                val isCanceled = call?.isCanceled ?: false
                if (!isCanceled) {
                    failureHandler(null)
                }
            }
        })
    }

    override fun isBindRabbitReward(): Boolean = userManager.isBindRabbitReward()

    override fun isConnectedToFacebook(): Boolean = userManager.isConnectedToFacebook()

    override fun isGuest(): Boolean {
        // Reads the rewards-enabled flag, which defaults to true when it was never written;
        // setRewardsEnabled below writes the same key.
        return preferenceStorage.getBoolean(
            StringConstants.rewardsEnabledKey(),
            true
        )
    }

    override fun setRewardsEnabled(isEnabled: Boolean) {
        preferenceStorage.putBoolean(
            StringConstants.rewardsEnabledKey(), isEnabled
        )
    }

    override fun clearSession() {
        // Only isPopUpShown is reset. When no config is stored, setPizzaConfig is still called
        // with null.
        val config = preferenceStorage.getPizzaConfig()
        config?.isPopUpShown = false
        preferenceStorage.setPizzaConfig(config)
    }

    /**
     * Returns userManager.email, or an empty string when it is null.
     */
    override fun getCountryCode(): String = userManager.email.orEmpty()


    override fun isSignedIn(): Boolean {
        // Returns the stored config's enableOtp flag, or false when no config is stored.
        return preferenceStorage.getPizzaConfig()?.enableOtp ?: false
    }

    override fun clearCache() {
        // The sign-out request is only fired off. Its result affects nothing but
        // CustomerSdk.clearCustomerId on success, and an error is logged without reaching any
        // caller.
        api.signOut().enqueue(object : Callback<Unit> {
            override fun onResponse(call: Call<Unit>?, response: Response<Unit>?) {
                response?.let {
                    when {
                        it.isSuccessful -> {
                            CustomerSdk.clearCustomerId()
                        }
                        else -> {
                            val errorResponse = it.toErrorResponse()
                            call?.request()?.let {
                                CrashLogger.recordException(
                                    ErrorResponseException(errorResponse, it)
                                )
                            }
                        }
                    }
                }
            }

            // Transport failures are ignored whether or not the call was canceled.
            override fun onFailure(call: Call<Unit>?, t: Throwable?) {
                val isCanceled = call?.isCanceled ?: false
                if (!isCanceled) {
                }
            }
        })
        // These local resets run immediately after enqueueing, without waiting for the server, so
        // the session is cleared locally even if sign-out fails.
        preferenceStorage.putBoolean(StringConstants.verifiedKey(), true)
        preferenceStorage.putBoolean(StringConstants.rememberMeKey(), true)
        preferenceStorage.putBoolean(StringConstants.signedInKey(), false)
        preferenceStorage.removeItem(StringConstants.addressKey())
        preferenceStorage.removeItem(StringConstants.defaultAddressKey())
        preferenceStorage.removeItem(StringConstants.storeIdKey())
        // After this, isVerified, getUser and the string getters reflect whatever state
        // UserManager.clear leaves behind.
        userManager.clear()
        cart.clear()
        CrashLogger.logEmpty()
        PamManager.logAccountLogout()

    }

    /**
     * Delegates to userManager.isSignedIn; updateUser uses this to decide whether to call the
     * server at all.
     */
    override fun isVerified(): Boolean = userManager.isSignedIn()

    /**
     * Errors from the OTP request are mapped by flowErrorMapping, and the raw response is
     * converted with toAccountDeletion.
     */
    override fun requestAccountDeletion(): Flow<AccountDeletion> =
        flowErrorMapping {
            api.requestAccountDeletionOtp(
                AccountDeletionRequest()
            ).toAccountDeletion()
        }

    override fun updateAccountDetails(
        name: String, lastName: String,
        phoneNumber: String, email: String,
        currentPassword: String, newPassword: String,
        acceptOffersOptIn: Boolean,
        successHandler: (User?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // Arguments are positional, so their order must match the UpdateUserRequest constructor
        // exactly.
        val request = UpdateUserRequest(
            name,
            lastName,
            phoneNumber,
            email,
            currentPassword,
            newPassword,
            acceptOffersOptIn
        )
        api.updateUser(request).enqueue(object : Callback<User> {
            override fun onResponse(call: Call<User>?, response: Response<User>?) {
                response?.let {
                    when {
                        it.isSuccessful -> {
                            // Unlike fetchUser, this path keeps no local payment method or
                            // customerId; the server's user replaces the cached one as returned.
                            it.body()?.let { user ->
                                userManager.user = user
                                successHandler(user)
                            } ?: failureHandler(null)
                        }
                        else -> {
                            val errorResponse = it.toErrorResponse()
                            failureHandler(errorResponse)
                            call?.request()?.let {
                                CrashLogger.recordException(
                                    ErrorResponseException(errorResponse, it)
                                )
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<User>?, t: Throwable?) {
                val isCanceled = call?.isCanceled ?: false
                if (!isCanceled) {
                    failureHandler(null)
                }
            }
        })
    }

    override fun verifyAccountDeletion(
        phoneNumber: String,
        ref: String,
        code: String
    ): Flow<Unit> =
        flowErrorMapping {
            // The phone number, reference and code are passed through unchanged; the flow emits
            // the API result and no local state changes.
            api.verifyAccountDeletion(
                VerifyAccountDeletionRequest(phoneNumber, ref, code)
            )
        }

    override fun updateUser(
        language: String,
        successHandler: (User?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // Drop the locally stored profile fields before the language change
        preferenceStorage.removeAll(
            StringConstants.emailKey(),
            StringConstants.firstNameKey(),
            StringConstants.phoneNumberKey(),
            StringConstants.lastNameKey(),
            StringConstants.customerIdKey()
        )

        // The profile keys above are removed whether or not the user is verified. An unverified
        // user gets successHandler(null) synchronously, with no request sent.
        if (isVerified()) {
            api.updateLanguage(
                language
            ).enqueue(object : Callback<User> {
                override fun onResponse(call: Call<User>?, response: Response<User>?) {
                    response?.let {
                        when {
                            it.isSuccessful -> {
                                it.body()?.let { user ->
                                    val currentPaymentMethod = userManager.paymentMethod
                                    // customerId and paymentMethod are both read before
                                    // userManager.user is replaced, so the values come from the
                                    // previous session state.
                                    val customerId = userManager.customerId
                                    // customerId is copied onto the new user object before it is
                                    // stored, so it is carried in through the user itself.
                                    user.customerId = customerId
                                    userManager.user = user
                                    // The payment method is written back after the user is stored,
                                    // so it is set on top of the newly cached user.
                                    userManager.paymentMethod = currentPaymentMethod
                                    successHandler(user)
                                } ?: failureHandler(null)
                            }
                            else -> {
                                val errorResponse = it.toErrorResponse()
                                failureHandler(errorResponse)
                                call?.request()?.let {
                                    CrashLogger.recordException(
                                        ErrorResponseException(errorResponse, it)
                                    )
                                }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<User>?, t: Throwable?) {
                    val isCanceled = call?.isCanceled ?: false
                    if (!isCanceled) {
                        failureHandler(null)
                    }
                }
            })
        } else {
            successHandler(null)
        }
    }

    override fun getLanguage(): String {
        // Returns userManager.name, or an empty string when it is null.
        return userManager.name.orEmpty()
    }


    /**
     * Asks the server to unregister the device id; errors are mapped by flowErrorMapping.
     */
    override fun removeUserDevice(deviceId: String): Flow<Unit> =
        flowErrorMapping {
            api.removeUserDevice(
                RemoveUserDeviceRequest(deviceId)
            )
        }

    /**
     * Registers the FCM token against the device id on the server, with no local caching of either
     * value.
     */
    override fun addUserDevice(fcmToken: String, deviceId: String): Flow<Unit> =
        flowErrorMapping {
            api.addUserDevice(
                AddUserDeviceRequest(fcmToken, deviceId)
            )
        }

}
