/*
 * Implements OrderStatusRepository over Retrofit. Order, survey, rabbit balance and submit
 * requests are enqueued asynchronously and answer through the caller's handlers. Email, customer
 * id, language and the rabbit binding come from UserManager, and the driver tracking switch comes
 * from the stored pizza config. Order fetches use OrderStatusCallback, which also logs server
 * errors; the others use ResultCallback. As a LifecycleObserver, it cancels the stored calls when
 * its owner is destroyed.
 */
package com.lanlenia.android.pizza.cyvorio.orderstatus

import analytics.CrashLogger
import android.content.pm.PackageInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.network.api.PizzaApi
import app.network.api.SurveyApi
import app.network.api.TrackingApi
import net.lordatro.ResultCallback
import net.lordatro.cancelQuietly
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.entity.OrderV3
import com.lanlenia.android.common.entity.RabbitBalance
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.rating.entity.SubmitSurveyForm
import com.lanlenia.android.rating.entity.SurveyForm
import com.lanlenia.android.realtimetracker.entity.TrackingInfo
import com.lanlenia.retrofit.ErrorResponse
import app.network.errors.toErrorResponse
import errors.ErrorResponseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import storage.PreferenceStorage

@Instrumented
class OrderStatusRepositoryImpl(private val trackerApi: TrackingApi,
                                private val api: PizzaApi,
                                private val surveyApi: SurveyApi,
                                private val userManager: UserManager,
                                private val preferenceStorage: PreferenceStorage,
                                private val info: PackageInfo,
                                gson: Gson) : OrderStatusRepository, LifecycleObserver {

    /**
     * Turns a Retrofit result for an order fetch into one call of the given handlers.
     */
    private class OrderStatusCallback(private val failure: (ErrorResponse?) -> Unit,
                                      private val success: (OrderV3?) -> Unit) : Callback<OrderV3?> {

        override fun onFailure(call: Call<OrderV3?>?, t: Throwable?) {
            // A cancelled call reports nothing, so cancelling on destroy fires no failure; other
            // transport errors pass a null ErrorResponse.
            if (call?.isCanceled != true) {
                failure.invoke(null)
            }
        }

        override fun onResponse(call: Call<OrderV3?>?, response: Response<OrderV3?>?) {
            // A null response calls neither handler.
            if (response == null) return
            if (response.isSuccessful) {
                // A successful status with no body passes null to success.
                success.invoke(response.body())
            } else {

                // Non-2xx responses become an ErrorResponse. It goes to failure first and is then
                // recorded through CrashLogger together with the request.
                val errorResponse = response.toErrorResponse()
                failure.invoke(errorResponse)
                call?.request()?.let {
                    CrashLogger.recordException(ErrorResponseException(errorResponse, it))
                }
            }
        }
    }

    /**
     * Calls kept so cancelRequests can stop them; each field holds only the latest call of its
     * kind.
     */
    private var trackingCall: Call<TrackingInfo?>? = null

    private var orderCall: Call<Order?>? = null

    private var surveyCall: Call<SurveyForm>? = null

    private var submitCall: Call<Void>? = null

    /**
     * Runs on the observed owner's ON_DESTROY once this object is registered with that lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancelRequests() {
        trackingCall?.cancelQuietly()
        orderCall?.cancelQuietly()
        surveyCall?.cancelQuietly()
        submitCall?.cancelQuietly()
    }

    /**
     * A missing email becomes an empty string, never null.
     */
    override fun getEmail(): String = userManager.email ?: ""

    override fun getVersionName(): String = info.versionName

    override fun fetchOrder(id: Int, successHandler: (OrderV3?) -> Unit,
                            failureHandler: (ErrorResponse?) -> Unit) {
        // Each fetch wraps the caller's handlers in a fresh OrderStatusCallback.
        api.getOrderTracker(id).enqueue(OrderStatusCallback(failureHandler, successHandler))
    }

    override fun fetchSurvey(id: Int, successHandler: (SurveyForm) -> Unit,
                             failureHandler: (ErrorResponse?) -> Unit) {
        // Passes the fixed value 1 and the user's language code. The call is stored in surveyCall
        // before it is enqueued, so cancelRequests can reach it.
        surveyApi.getSurveyForm(id, 1, userManager.language.code).apply {
            surveyCall = this
            this?.enqueue(ResultCallback(successHandler, failureHandler))
        }
    }

    /**
     * A missing customer id becomes an empty string.
     */
    override fun getCustomerId(): String = userManager.customerId ?: ""

    override fun fetchRabbitBalance(id: Int, successHandler: (RabbitBalance?) -> Unit,
                                    failureHandler: (ErrorResponse?) -> Unit) {
        // Server errors here go through ResultCallback and are not logged by OrderStatusCallback.
        api.calculateRabbitPoint(id).enqueue(ResultCallback(successHandler, failureHandler))
    }

    override fun submitSurvey(submitSurveyForm: SubmitSurveyForm, successHandler: (Void?) -> Unit,
                              failureHandler: (ErrorResponse?) -> Unit) {
        // Stored in submitCall before enqueueing, so cancelRequests can stop a pending submit.
        surveyApi.submitSurvey(submitSurveyForm).apply {
            submitCall = this
            this?.enqueue(ResultCallback(successHandler, failureHandler))
        }
    }

    override fun isRabbitRewardBound(): Boolean = userManager.isBindRabbitReward()

    /**
     * False when no pizza config is stored or its trackDriverEnabled is null.
     */
    override fun isTrackDriverEnabled(): Boolean = preferenceStorage.getPizzaConfig()?.trackDriverEnabled
            ?: false
}
