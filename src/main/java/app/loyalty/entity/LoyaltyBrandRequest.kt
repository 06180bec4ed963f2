package app.loyalty.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Body of the loyalty member request: the brand code, e.g. "PZ".
 */
@Keep
data class LoyaltyBrandRequest(
    @c_2("brand")
    val brand: String
)
