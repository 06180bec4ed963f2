/*
 * Implements the loyalty repository on top of PizzaApi, mixing a queued callback request with
 * suspending calls wrapped in tryApiCall.
 */
package app.loyalty

import app.common.tryApiCall
import app.loyalty.entity.LoyaltyMemberResponse
import app.loyalty.entity.LoyaltyBrandRequest
import app.network.api.PizzaApi
import com.lanlenia.android.loyaltymember.entity.LoyaltyListResponse
import com.lanlenia.android.loyaltymember.entity.LoyaltyQRResponse
import com.lanlenia.retrofit.ErrorResponse
import net.lordatro.ResultCallback

class LoyaltyRepositoryImpl(val api: PizzaApi) : LoyaltyRepository {

    override fun fetchLoyaltyCard(brand: String, successHandler: (result: LoyaltyMemberResponse) -> Unit, failureHandler: (error: ErrorResponse?) -> Unit) {
        // Wraps the brand in a request body and enqueues the call; results reach the handlers
        // through ResultCallback, not through a return value.
        api.createLoyaltyMember(LoyaltyBrandRequest(brand)).enqueue(ResultCallback(successHandler, failureHandler))
    }

    /**
     * Both suspending getters pass the API call through tryApiCall and return its value.
     */
    override suspend fun getLoyaltyQR(): LoyaltyQRResponse = tryApiCall {
        api.getLoyaltyQrCode()
    }

    override suspend fun getLoyaltyList(): LoyaltyListResponse = tryApiCall {
        api.getLoyaltyList()
    }

}
