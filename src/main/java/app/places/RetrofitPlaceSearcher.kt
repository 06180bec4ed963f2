package app.places

import app.network.api.PizzaApi
import com.lanlenia.android.common.entity.GPlace
import com.lanlenia.retrofit.ErrorResponse
import net.lordatro.ResultCallback
import retrofit2.Call

/**
 * Implementation of PlaceSearcher that searches places through a retrofit call to the api.
 * Starting a new search cancels the pending one.
 */
class RetrofitPlaceSearcher(private val api: PizzaApi) : PlaceSearcher {
    private var pendingCall: Call<List<GPlace>>? = null

    override fun search(
        query: String,
        successHandler: (List<GPlace>) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // Cancel before starting so only the newest query's call is ever pending.
        cancel()
        val call = api.searchGooglePlaces(query)
        call.enqueue(ResultCallback(successHandler, failureHandler))
        // Completion doesn't clear this, so a finished call stays referenced until the next
        // search() or cancel().
        pendingCall = call;
    }

    override fun cancel() {
        pendingCall?.cancel()
        pendingCall = null
    }
}
