package app.loyalty.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body of the loyalty member request: the brand code, e.g. "PZ".
 */
@Keep
data class LoyaltyBrandRequest(
    @SerializedName("brand")
    val brand: String
)
