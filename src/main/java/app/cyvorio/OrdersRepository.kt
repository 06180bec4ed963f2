/*
 * Loads orders from PizzaApi asynchronously and stores the tracking-hint flag in preference
 * storage. A successful response hands its body to successHandler. An HTTP error is converted to
 * an ErrorResponse, passed to failureHandler and recorded with CrashLogger.
 */
package app.cyvorio

import analytics.CrashLogger
import app.common.PreferenceKey
import app.network.api.PizzaApi
import app.network.errors.toErrorResponse
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.retrofit.ErrorResponse
import errors.ErrorResponseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import storage.PreferenceStorage

class OrdersRepository(
    private val api: PizzaApi,
    private val userManager: UserManager,
    private val preferenceStorage: PreferenceStorage
) : OrdersDataSource {

    /**
     * The flag is read with a default of false, so it counts as not shown until it is first set.
     */
    override var isTrackingHintShown: Boolean
        get() = preferenceStorage.getBoolean(PreferenceKey.trackingHintKey, false)
        set(value) = preferenceStorage.putBoolean(PreferenceKey.trackingHintKey, value)

    override fun fetchOrders(successHandler: (list: List<Order>?) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        api.getOrders().enqueue(object : Callback<List<Order>> {
            override fun onResponse(call: Call<List<Order>>?, response: Response<List<Order>>?) {
                // A null response calls neither handler.
                if (response == null) return
                if (response.isSuccessful()) {
                    // The body goes through unchanged, so successHandler may get null.
                    successHandler(response.body())
                    return
                }

                val errorResponse = response.toErrorResponse()
                // The failure handler runs before logging, and the exception is recorded only when
                // the call can supply its request.
                failureHandler(errorResponse)
                val request = call?.request()
                if (request != null) {
                    CrashLogger.recordException(ErrorResponseException(errorResponse, request))
                }
            }

            override fun onFailure(call: Call<List<Order>>?, t: Throwable?) {
                // A canceled call reports nothing; any other transport failure calls
                // failureHandler with null instead of an error body.
                if (call?.isCanceled() != true) {
                    failureHandler(null)
                }
            }
        })
    }
}
