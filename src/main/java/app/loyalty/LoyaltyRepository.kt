/*
 * Declares loyalty data access: one callback call that creates a loyalty member for a brand, and
 * two suspending calls that return the QR and list responses.
 */
package app.loyalty

import com.lanlenia.android.loyaltymember.entity.LoyaltyListResponse
import com.lanlenia.android.loyaltymember.entity.LoyaltyQRResponse
import com.lanlenia.retrofit.ErrorResponse
import app.loyalty.entity.LoyaltyMemberResponse

interface LoyaltyRepository {

    fun fetchLoyaltyCard(brand: String, successHandler: (result: LoyaltyMemberResponse) -> Unit, failureHandler: (error: ErrorResponse?) -> Unit)

    suspend fun getLoyaltyQR(): LoyaltyQRResponse

    suspend fun getLoyaltyList(): LoyaltyListResponse

}
